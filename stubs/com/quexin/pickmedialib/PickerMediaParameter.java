/* Stand-in for the media picker's request: the kind of media, how many and a request code handed back with the result. */
package com.quexin.pickmedialib;

public class PickerMediaParameter {
    String mimeType = "image/*";
    int max = 1;
    int requestCode;

    /** Images. */
    public PickerMediaParameter image() {
        mimeType = "image/*";
        return this;
    }

    /** Videos. */
    public PickerMediaParameter video() {
        mimeType = "video/*";
        return this;
    }

    /** Audios. */
    public PickerMediaParameter audio() {
        mimeType = "audio/*";
        return this;
    }

    /** At most this many items. */
    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    /** The request code the result hands back. */
    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
