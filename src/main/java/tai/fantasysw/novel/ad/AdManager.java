/*
 * Wraps the ad SDK. init starts it with AdConfig.appKey, get returns the one shared instance, and
 * createAdNative builds a loader for an activity. The personalised-ads flag lives in the private
 * "AdManager" SharedPreferences file.
 */
package tai.fantasysw.novel.ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import tai.fantasysw.novel.App;

/**
 * Starts the ad SDK, makes its loaders and keeps the personalised-ads choice.
 */
public class AdManager {
    /**
     * Created eagerly when the class loads, so get never returns null.
     */
    private static final AdManager INSTANCE = new AdManager();

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), AdConfig.appKey, callback);
    }

    public static AdManager get() {
        return INSTANCE;
    }

    /**
     * Each call makes a new loader bound to the given activity. AdActivity.showAd asks for one per
     * ad.
     */
    public TTAdNative createAdNative(Activity activity) {
        return new TTAdNative(activity);
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("AdManager", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalizedEnabled() {
        // Defaults to true when the key has never been written, so personalised ads are on for a
        // fresh install.
        return prefs().getBoolean("personalized", true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        // apply writes to disk in the background, but a following isPersonalizedEnabled already
        // reads the new value from memory.
        prefs().edit().putBoolean("personalized", enabled).apply();
    }
}
