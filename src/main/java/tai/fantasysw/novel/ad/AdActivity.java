package tai.fantasysw.novel.ad;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import tai.fantasysw.novel.base.BaseActivity;

/**
 * A screen whose taps pass an ad first: showAd shows one over the screen, and onStartPostponed and
 * onLoad run once it closes, or at once when ads are hidden or the last one ended inside
 * adTimeoutMs.
 */
public abstract class AdActivity extends BaseActivity {
    /** How long after an ad ends no other ad is shown. */
    public static int adTimeoutMs;
    public static long adStartTime;
    public static long adEndTime;
    /** While false, taps pass without an ad. */
    public static boolean adEnabled = true;

    /** Shows an ad over the activity's content, then runs afterAd. */
    public static void showAd(Activity activity, Runnable afterAd) {
        if (AdConfig.hideAd || !adEnabled || SystemClock.elapsedRealtime() - adEndTime < adTimeoutMs) {
            afterAd.run();
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout overlay = new FrameLayout(activity);
        content.addView(overlay, new ViewGroup.LayoutParams(-1, -1));
        Runnable close = () -> {
            content.removeView(overlay);
            afterAd.run();
        };
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getCodeId()).build();
        AdManager.get().createAdNative(activity).loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                close.run();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                adStartTime = SystemClock.elapsedRealtime();
                ad.showSplashView(overlay);
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        adEndTime = SystemClock.elapsedRealtime();
                        close.run();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                close.run();
            }
        }, 3500);
    }

    protected void showAd() {
        showAd(this, () -> {
            onStartPostponed();
            onLoad();
        });
    }

    protected void showInterstitialAd() {
        showAd();
    }

    /** Runs after the ad that a tap asked for. */
    protected void onStartPostponed() {
    }

    /** Runs after the ad that a tap asked for. */
    protected void onLoad() {
    }

    /** Shows a banner placeholder in each container unless ads are hidden. */
    protected void showBanner(ViewGroup container, ViewGroup container2) {
        for (ViewGroup slot : new ViewGroup[]{container, container2}) {
            if (!AdConfig.hideAd && slot != null) {
                TextView banner = new TextView(this);
                banner.setText("广告");
                banner.setBackgroundColor(0xFFFFF59D);
                banner.setPadding(24, 24, 24, 24);
                slot.addView(banner);
            }
        }
    }
}
