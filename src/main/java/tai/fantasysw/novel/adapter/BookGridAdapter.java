/*
 * Binds XsModel rows to the item_book layout, filling in only the name text.
 */
package tai.fantasysw.novel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.entity.XsModel;

/**
 * Books (XsModel rows) with a cover placeholder and the name.
 */
public class BookGridAdapter extends BaseQuickAdapter<XsModel, BaseViewHolder> {
    public BookGridAdapter() {
        super(R.layout.item_book);
    }

    @Override
    protected void convert(BaseViewHolder holder, XsModel item) {
        // Other views in item_book keep their layout defaults, which is where the cover
        // placeholder comes from.
        holder.setText(R.id.name, item.name);
    }
}
