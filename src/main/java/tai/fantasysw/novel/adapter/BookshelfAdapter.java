package tai.fantasysw.novel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.entity.SjModel;

/**
 * Shelf books (SjModel rows) with a cover placeholder and the name.
 */
public class BookshelfAdapter extends BaseQuickAdapter<SjModel, BaseViewHolder> {
    public BookshelfAdapter() {
        super(R.layout.item_book);
    }

    @Override
    protected void convert(BaseViewHolder holder, SjModel item) {
        holder.setText(R.id.name, item.name);
    }
}
