/*
 * Binds plain strings to the single-text item layout. Each list element is the whole row text.
 */
package tai.fantasysw.novel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.fantasysw.novel.R;

/**
 * Quotes, one text each.
 */
public class QuoteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public QuoteAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.text, item);
    }
}
