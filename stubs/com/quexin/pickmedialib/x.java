/* Stand-in for the media picker's result under its shrunk name. */
package com.quexin.pickmedialib;

import java.util.List;

public class x {
    private final int type;
    private final List<s> items;

    x(int type, List<s> items) {
        this.type = type;
        this.items = items;
    }

    /** Whether anything was picked. */
    public boolean d() {
        return !items.isEmpty();
    }

    /** The request's type. */
    public int b() {
        return type;
    }

    public List<s> c() {
        return items;
    }
}
