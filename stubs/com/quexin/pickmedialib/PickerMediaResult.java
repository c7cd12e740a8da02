/* Stand-in for the media picker's result. */
package com.quexin.pickmedialib;

import java.util.List;

public class PickerMediaResult {
    private final int requestCode;
    private final List<MediaModel> items;

    PickerMediaResult(int requestCode, List<MediaModel> items) {
        this.requestCode = requestCode;
        this.items = items;
    }

    /** Whether anything was picked. */
    public boolean isPicked() {
        return !items.isEmpty();
    }

    /** The request code of the request. */
    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaModel> getResultData() {
        return items;
    }
}
