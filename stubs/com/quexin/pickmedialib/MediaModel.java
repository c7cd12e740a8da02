/* Stand-in for the media picker's picked item. */
package com.quexin.pickmedialib;

public class MediaModel {
    private final String path;

    MediaModel(String path) {
        this.path = path;
    }

    /** The item's path. */
    public String getPath() {
        return path;
    }
}
