/*
 * Holds process-wide static ad settings: the hide switch, the app key and one ad code per store
 * channel. Setters fill the codes and getCodeId picks one by the channel string in the app's
 * resources. Until a setter has run, its code is null.
 */
package tai.fantasysw.novel.ad;

import tai.fantasysw.novel.App;
import tai.fantasysw.novel.R;

/**
 * The ad settings that LauncherActivity fetches, kept for the life of the process.
 */
public class AdConfig {
    /**
     * When true, AdActivity.showAd skips straight to its follow-up and showBanner adds no
     * placeholder.
     */
    public static boolean hideAd;
    public static int vacation;
    /**
     * Passed to TTAdSdk.init by AdManager.init.
     */
    public static String appKey = "tai.fantasysw.novel";
    private static String appName;
    private static String huaweiCode;
    private static String vivoCode;
    private static String xiaomiCode;
    private static String oppoCode;
    private static String threeCode;

    /** The server key of this app's ad switch. */
    public static String getSwitchStatus() {
        return "novel_ad_switch";
    }

    /** The ad code of the channel in R.string.channel. */
    public static String getCodeId() {
        // The channel comes from the string resource, so each build variant's resource value
        // chooses the code. For example, "vivo" returns the value given to setVivoCode.
        switch (App.getContext().getString(R.string.channel)) {
            case "huawei":
                return huaweiCode;
            case "vivo":
                return vivoCode;
            case "xiaomi":
                return xiaomiCode;
            case "oppo":
                return oppoCode;
            // Any channel other than the four names, including an empty string, falls back to
            // threeCode.
            default:
                return threeCode;
        }
    }

    public static String getAppName() {
        return appName;
    }

    public static void setAppName(String name) {
        appName = name;
    }

    public static void setHuaweiCode(String code) {
        huaweiCode = code;
    }

    public static void setVivoCode(String code) {
        vivoCode = code;
    }

    public static void setXiaomiCode(String code) {
        xiaomiCode = code;
    }

    public static void setOppoCode(String code) {
        oppoCode = code;
    }

    public static void setThreeCode(String code) {
        threeCode = code;
    }
}
