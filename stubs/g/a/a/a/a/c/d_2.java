/* Stand-in for the quick adapter library's item-click listener under its shrunk name. */
package g.a.a.a.a.c;

import android.view.View;

import g.a.a.a.a.a;

public interface d_2 {
    void c(a<?, ?> adapter, View view, int position);
}
