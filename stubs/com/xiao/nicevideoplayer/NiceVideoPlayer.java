/*
 * Stand-in for the video player view: plays the given address with android.widget.VideoView under
 * a controller, and can fill the whole window (full screen) and go back to its place.
 */
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private int playerType;
    private String url;
    private Map<String, String> headers;
    private ViewGroup normalParent;
    private ViewGroup.LayoutParams normalParams;
    private int normalIndex;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(-1, -1));
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    /** Sets the address to play and the request headers. */
    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        controller.setPlayer(this);
        addView(controller, new LayoutParams(-1, -1));
    }

    public void start() {
        NiceVideoPlayerManager.instance().setCurrent(this);
        if (headers == null) {
            videoView.setVideoURI(Uri.parse(url));
        } else {
            videoView.setVideoURI(Uri.parse(url), headers);
        }
        videoView.start();
    }

    void release() {
        videoView.stopPlayback();
    }

    /** Whether the player fills the window. */
    public boolean isFullScreen() {
        return normalParent != null;
    }

    void enterFullScreen() {
        if (isFullScreen()) {
            return;
        }
        normalParent = (ViewGroup) getParent();
        normalParams = getLayoutParams();
        normalIndex = normalParent.indexOfChild(this);
        normalParent.removeView(this);
        ((ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content)).addView(this, new LayoutParams(-1, -1));
    }

    /** Leaves full screen; returns whether it was in full screen. */
    public boolean exitFullScreen() {
        if (!isFullScreen()) {
            return false;
        }
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        normalParent = null;
        return true;
    }
}
