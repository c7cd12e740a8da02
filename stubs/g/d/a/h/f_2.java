/* Stand-in for the paged text reader's settings under their shrunk name; it keeps the context it is given. */
package g.d.a.h;

import android.content.Context;

public final class f_2 {
    private final Context context;

    public f_2(Context context) {
        this.context = context;
    }
}
