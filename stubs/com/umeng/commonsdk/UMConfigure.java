/* Plain stand-in for the analytics SDK (an outside service, not rebuilt): init only records that it ran. */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init " + appKey + " on " + channel);
    }
}
