/* Stand-in for the media picker's picked item under its shrunk name. */
package com.quexin.pickmedialib;

public class s {
    private final String path;

    s(String path) {
        this.path = path;
    }

    /** The item's path. */
    public String f() {
        return path;
    }
}
