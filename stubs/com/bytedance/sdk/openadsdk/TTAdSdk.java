/* Plain stand-in for the ad SDK (an outside ad service, not rebuilt): init succeeds for any non-empty app id, with no network. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public final class TTAdSdk {
    private static boolean initSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    public static void init(Context context, String appId, InitCallback callback) {
        initSuccess = !TextUtils.isEmpty(appId);
        if (initSuccess) {
            callback.success();
        } else {
            callback.fail(4000, "app id is empty");
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }
}
