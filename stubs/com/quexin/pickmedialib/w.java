/* Stand-in for the media picker's request under its shrunk name: the kind of media, how many and a type handed back with the result. */
package com.quexin.pickmedialib;

public class w {
    String mimeType = "image/*";
    int max = 1;
    int type;

    /** Images. */
    public w k() {
        mimeType = "image/*";
        return this;
    }

    /** Videos. */
    public w m() {
        mimeType = "video/*";
        return this;
    }

    /** Audios. */
    public w d() {
        mimeType = "audio/*";
        return this;
    }

    /** At most this many items. */
    public w j(int max) {
        this.max = max;
        return this;
    }

    /** The type the result hands back. */
    public w l(int type) {
        this.type = type;
        return this;
    }
}
