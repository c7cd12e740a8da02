/*
 * Binds DataModel rows to the single-text item layout by their title field only.
 */
package tai.fantasysw.novel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.entity.DataModel;

/**
 * Famous people (DataModel rows) by title.
 */
public class FamousAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public FamousAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        // A null title leaves the text view empty.
        holder.setText(R.id.text, item.title);
    }
}
