package tai.fantasysw.novel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import g.a.a.a.a.a;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.entity.Zzmodel;

/**
 * Author entries (Zzmodel rows) by name.
 */
public class ArticleAdapter extends a<Zzmodel, RecyclerView.ViewHolder> {
    public ArticleAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(View itemView, Zzmodel item) {
        ((TextView) itemView.findViewById(R.id.text)).setText(item.name);
    }
}
