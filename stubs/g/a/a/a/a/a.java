/*
 * Stand-in for the quick RecyclerView adapter library under its shrunk name: one item layout,
 * a list of rows, an item-click listener and an empty view shown while the list is empty.
 */
package g.a.a.a.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import g.a.a.a.a.c.d_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class a<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int EMPTY_VIEW = -1;
    private final int layoutResId;
    private final List<T> data = new ArrayList<>();
    private d_2 listener;
    private int emptyLayoutResId;

    protected a(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /** Fills the item view with one row. */
    protected abstract void convert(View itemView, T item);

    /** Replaces the rows. */
    public void L(Collection<? extends T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** The row at position, or null past the end. */
    public T w(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void P(d_2 listener) {
        this.listener = listener;
    }

    /** Sets the layout shown while there are no rows. */
    public void I(int layoutResId) {
        emptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    private boolean showsEmptyView() {
        return data.isEmpty() && emptyLayoutResId != 0;
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == EMPTY_VIEW ? emptyLayoutResId : layoutResId;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        if (viewType != EMPTY_VIEW) {
            view.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.c(this, v, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!showsEmptyView()) {
            convert(holder.itemView, data.get(position));
        }
    }
}
