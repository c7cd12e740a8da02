/* Stand-in for the player manager under its shrunk name: keeps the current player; b() releases it. */
package com.xiao.nicevideoplayer;

public final class f_2 {
    private static final f_2 INSTANCE = new f_2();
    private NiceVideoPlayer current;

    private f_2() {
    }

    public static f_2 a() {
        return INSTANCE;
    }

    void setCurrent(NiceVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
