package tai.fantasysw.novel.ad;

import android.content.Context;

/**
 * Screen sizes for the ad slots, from the display metrics.
 */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** The express ad's height in dp for a height in pixels. */
    public static float getExpressHeight(Context context, int heightPx) {
        return heightPx / getDensity(context);
    }
}
