package tai.fantasysw.novel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import g.a.a.a.a.a;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.entity.XsModel;

/**
 * Books (XsModel rows) with a cover placeholder and the name.
 */
public class BookGridAdapter extends a<XsModel, RecyclerView.ViewHolder> {
    public BookGridAdapter() {
        super(R.layout.item_book);
    }

    @Override
    protected void convert(View itemView, XsModel item) {
        ((TextView) itemView.findViewById(R.id.name)).setText(item.name);
    }
}
