package tai.fantasysw.novel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import g.a.a.a.a.a;

import tai.fantasysw.novel.R;

/**
 * Quotes, one text each.
 */
public class QuoteAdapter extends a<String, RecyclerView.ViewHolder> {
    public QuoteAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(View itemView, String item) {
        ((TextView) itemView.findViewById(R.id.text)).setText(item);
    }
}
