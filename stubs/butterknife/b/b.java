/* Stand-in for ButterKnife's debouncing click listener under its shrunk name; hands on to butterknife.internal.DebouncingOnClickListener. */
package butterknife.b;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class b extends DebouncingOnClickListener {
    public abstract void a(View v);

    @Override
    public final void doClick(View v) {
        a(v);
    }
}
