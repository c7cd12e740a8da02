/* Stand-in for the paged text reader's book source: getContent() gives the text; setConfig and h keep what they are given. */
package com.nurmemet.readbook.reader;

import android.content.Context;

import com.nurmemet.readbook.util.ReaderConfig;

public abstract class BookReader {
    private final Context context;
    private ReaderConfig config;
    private boolean flag;

    public BookReader(Context context) {
        this.context = context;
    }

    /** The whole text of the book. */
    public abstract String getContent();

    public abstract String e();

    public void setConfig(ReaderConfig config) {
        this.config = config;
    }

    public void h(boolean flag) {
        this.flag = flag;
    }
}
