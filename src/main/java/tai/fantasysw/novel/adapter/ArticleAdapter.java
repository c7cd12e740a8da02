/*
 * Shows each Zzmodel row's name in the shared single-text item layout.
 */
package tai.fantasysw.novel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.entity.Zzmodel;

/**
 * Author entries (Zzmodel rows) by name.
 */
public class ArticleAdapter extends BaseQuickAdapter<Zzmodel, BaseViewHolder> {
    public ArticleAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(BaseViewHolder holder, Zzmodel item) {
        // Sets only the name; the row shows no other Zzmodel field.
        holder.setText(R.id.text, item.name);
    }
}
