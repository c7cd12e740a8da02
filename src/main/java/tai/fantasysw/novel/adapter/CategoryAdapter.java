package tai.fantasysw.novel.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import g.a.a.a.a.a;

import java.util.List;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.util.TextLoader;

/**
 * The category row (TextLoader.getCategories()); the selected name is marked.
 */
public class CategoryAdapter extends a<String, RecyclerView.ViewHolder> {
    private int selectedPosition;

    public CategoryAdapter() {
        this(TextLoader.getCategories());
    }

    protected CategoryAdapter(List<String> names) {
        super(R.layout.item_text);
        L(names);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(View itemView, String item) {
        TextView text = itemView.findViewById(R.id.text);
        boolean selected = item.equals(w(selectedPosition));
        text.setText(item);
        text.setSelected(selected);
        text.setTextColor(selected ? Color.WHITE : Color.parseColor("#212121"));
        text.setBackgroundColor(selected ? Color.parseColor("#3F51B5") : Color.TRANSPARENT);
    }
}
