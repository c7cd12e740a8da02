/* Stand-in for the paged text reader's book source under its shrunk name: b() gives the text; g and h keep what they are given. */
package g.d.a.f;

import android.content.Context;

import g.d.a.h.f_2;

public abstract class b {
    private final Context context;
    private f_2 config;
    private boolean flag;

    public b(Context context) {
        this.context = context;
    }

    /** The whole text of the book. */
    public abstract String b();

    public abstract String e();

    public void g(f_2 config) {
        this.config = config;
    }

    public void h(boolean flag) {
        this.flag = flag;
    }
}
