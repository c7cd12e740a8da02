package tai.fantasysw.novel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import g.a.a.a.a.a;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.entity.DataModel;

/**
 * Famous people (DataModel rows) by title.
 */
public class FamousAdapter extends a<DataModel, RecyclerView.ViewHolder> {
    public FamousAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(View itemView, DataModel item) {
        ((TextView) itemView.findViewById(R.id.text)).setText(item.title);
    }
}
