/* Stand-in for the player manager: keeps the current player; releaseNiceVideoPlayer() releases it. */
package com.xiao.nicevideoplayer;

/**
 * Unlike the library's manager, this stub has no suspend, resume or back-press handling and only
 * keeps the current player so it can release it.
 */
public final class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();
    private NiceVideoPlayer current;

    private NiceVideoPlayerManager() {
    }

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    void setCurrent(NiceVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
