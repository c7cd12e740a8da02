/* Stand-in for the paged text reader's settings; it keeps the context it is given. */
package com.nurmemet.readbook.util;

import android.content.Context;

public final class ReaderConfig {
    private final Context context;

    public ReaderConfig(Context context) {
        this.context = context;
    }
}
