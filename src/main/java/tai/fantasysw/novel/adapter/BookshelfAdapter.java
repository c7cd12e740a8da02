package tai.fantasysw.novel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import g.a.a.a.a.a;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.entity.SjModel;

/**
 * Shelf books (SjModel rows) with a cover placeholder and the name.
 */
public class BookshelfAdapter extends a<SjModel, RecyclerView.ViewHolder> {
    public BookshelfAdapter() {
        super(R.layout.item_book);
    }

    @Override
    protected void convert(View itemView, SjModel item) {
        ((TextView) itemView.findViewById(R.id.name)).setText(item.name);
    }
}
