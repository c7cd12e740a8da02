/* Plain stand-in for the analytics SDK's page collection setting (an outside service, not rebuilt). */
package com.umeng.analytics;

public final class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    private static PageMode pageMode;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
