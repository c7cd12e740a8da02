/*
 * Builds a single-choice list of strings that marks the selected row with white text on a blue
 * background. The default constructor loads TextLoader.getCategories(), while subclasses may pass
 * their own names. setSelectedPosition redraws every row, and convert decides the mark by
 * comparing strings.
 */
package tai.fantasysw.novel.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.util.TextLoader;

/**
 * The category row (TextLoader.getCategories()); the selected name is marked.
 */
public class CategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first name is marked until a caller picks another one.
     */
    private int selectedPosition;

    public CategoryAdapter() {
        this(TextLoader.getCategories());
    }

    protected CategoryAdapter(List<String> names) {
        super(R.layout.item_text);
        setList(names);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds all rows so both the old and the new selection redraw. The rows themselves are
        // not changed.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView text = holder.getView(R.id.text);
        // The check compares text, not position. If two entries have the same name, both are
        // marked. An index outside the list gives null from getItemOrNull, so no row is marked.
        boolean selected = item.equals(getItemOrNull(selectedPosition));
        text.setText(item);
        text.setSelected(selected);
        text.setTextColor(selected ? Color.WHITE : Color.parseColor("#212121"));
        text.setBackgroundColor(selected ? Color.parseColor("#3F51B5") : Color.TRANSPARENT);
    }
}
