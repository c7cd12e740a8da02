/*
 * Tests for how LauncherActivity fetches its config and applies it, and for where PrivacyActivity
 * gets its policy page. TestSupport answers each request method and key with canned JSON or is
 * stopped to make requests fail; launch then waits until the launcher has either finished and
 * moved on to MainActivity or put the splash ad into its container. Outcomes are read from
 * AdConfig's static fields and AdActivity.adTimeoutMs, and failed requests are counted from RxHttp
 * log lines. The privacy tests check whether the WebView loaded server HTML or a bundled asset
 * page.
 */
package tai.fantasysw.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.fantasysw.novel.TestSupport.answer;
import static tai.fantasysw.novel.TestSupport.follow;
import static tai.fantasysw.novel.TestSupport.waitFor;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import tai.fantasysw.novel.activty.LauncherActivity;
import tai.fantasysw.novel.activty.PrivacyActivity;
import tai.fantasysw.novel.ad.AdActivity;
import tai.fantasysw.novel.ad.AdConfig;

/** LauncherActivity's config fetch and rules, and PrivacyActivity's policy, against the config server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchConfigTest {
    /**
     * The key PrivacyActivity's policy request is answered by; it is the app's package name.
     */
    private static final String PACKAGE_KEY = "tai.fantasysw.novel";

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /** Launches and waits until the launcher has left for MainActivity or shows the splash ad. */
    private LauncherActivity launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        FrameLayout splash = launcher.findViewById(R.id.splash_container);
        // The config fetch runs asynchronously, so the helper waits for one of the two end states
        // instead of checking at once.
        waitFor(() -> launcher.isFinishing() || splash.getChildCount() > 0);
        return launcher;
    }

    private static long failedRequests() {
        // Counts the RxHttp log entries containing "failed" that ShadowLog holds at the moment of
        // the call.
        return ShadowLog.getLogsForTag("RxHttp").stream().filter(log -> log.msg.contains("failed")).count();
    }

    @Test
    public void firstLaunchAsksByPackageNameThenShowsTheSplashAd() {
        LauncherActivity launcher = launch();
        // With no code stored, the launcher asks by package name, and the answer supplies the ad
        // code and app name.
        assertEquals("900000002", AdConfig.getCodeId());
        assertEquals("奇幻小说", AdConfig.getAppName());
        assertFalse(AdConfig.hideAd);
        // The launcher stays open while the splash ad shows, and moves on to MainActivity only
        // once the ad is closed.
        assertFalse(launcher.isFinishing());
        TestSupport.closeAd(launcher);
        follow(MainActivity.class);
    }

    @Test
    public void launchWithACodeStoredAsksBySwitchKey() throws Exception {
        AdConfig.setVivoCode("900000002");
        // With a code stored, the request is made by the switch key; closeAd 1 hides ads and the
        // launcher finishes without a splash.
        answer("queryConfigByKey", AdConfig.getSwitchStatus(), "{\"code\":200,\"closeAd\":1,\"vacation\":2,\"obj\":{\"status\":\"1\"}}");
        assertTrue(launch().isFinishing());
        assertEquals(2, AdConfig.vacation);
        assertTrue(AdConfig.hideAd);
        follow(MainActivity.class);
    }

    @Test
    public void serverDownIsAskedThreeTimesAndALaterFailureReadsTheCache() throws Exception {
        TestSupport.stopServer();
        // With the server down, the request is tried three times in all, then ads are hidden and
        // MainActivity opens anyway.
        assertTrue(launch().isFinishing());
        assertEquals(3, failedRequests());
        assertTrue(AdConfig.hideAd);
        follow(MainActivity.class);

        TestSupport.reset();
        // A successful launch stores the config, so the failing launch after it still finds the ad
        // code in that cache.
        launch();
        TestSupport.reset();
        TestSupport.stopServer();
        launch();
        assertEquals(4, failedRequests());
        assertEquals("900000002", AdConfig.getCodeId());
    }

    /** Answers the switch key with json (a code is stored, so the launcher asks by it) and launches. */
    private void launchWithSwitchAnswer(String json) throws Exception {
        AdConfig.setVivoCode("900000002");
        // hideAd is reset to false before each launch, so a true value afterwards can only come
        // from this answer.
        AdConfig.hideAd = false;
        answer("queryConfigByKey", AdConfig.getSwitchStatus(), json);
        launch();
    }

    @Test
    public void hideAdVacationAndTimeoutRules() throws Exception {
        // The vacation sent is not copied as is: 2 becomes 0 here, and in the fifth answer, with
        // status 0 and another channel key set to "1", it becomes 1.
        launchWithSwitchAnswer("{\"code\":200,\"closeAd\":0,\"vacation\":2,\"obj\":{\"status\":\"0\",\"vivo\":\"1.1\"}}");
        assertTrue("status 0 with the channel at 1.1 hides ads", AdConfig.hideAd);
        assertEquals(0, AdConfig.vacation);
        launchWithSwitchAnswer("{\"code\":200,\"closeAd\":-1,\"obj\":{\"status\":\"1\",\"vivo\":\"1.1\"}}");
        assertTrue("closeAd -1 defers to the channel entry", AdConfig.hideAd);
        launchWithSwitchAnswer("{\"code\":200,\"closeAd\":0,\"obj\":{\"status\":\"1\",\"vivo\":\"1.1\"}}");
        assertFalse("on vivo closeAd decides", AdConfig.hideAd);
        launchWithSwitchAnswer("{\"code\":200,\"closeAd\":1,\"obj\":{\"status\":\"1\"}}");
        assertTrue(AdConfig.hideAd);
        launchWithSwitchAnswer("{\"code\":200,\"vacation\":2,\"obj\":{\"status\":\"0\",\"meizu\":\"1\"}}");
        assertEquals(1, AdConfig.vacation);
        // A channel value of "3" sets the ad timeout to 180000 ms, three minutes.
        launchWithSwitchAnswer("{\"code\":200,\"obj\":{\"baidu\":\"3\"}}");
        assertEquals(180000, AdActivity.adTimeoutMs);
        launchWithSwitchAnswer("{\"code\":200,\"obj\":{\"baidu\":\"soon\"}}");
        assertEquals("a non-number keeps the timeout", 180000, AdActivity.adTimeoutMs);
        launchWithSwitchAnswer("{\"code\":200,\"closeAd\":1}");
        assertTrue("no obj: closeAd 1 hides ads", AdConfig.hideAd);
        // With a code other than 200, obj is ignored and closeAd alone decides whether ads are
        // hidden.
        launchWithSwitchAnswer("{\"code\":500,\"closeAd\":0,\"obj\":{\"vivo\":\"1.1\"}}");
        assertFalse("code other than 200: only closeAd counts", AdConfig.hideAd);
        launchWithSwitchAnswer("{\"code\":500,\"closeAd\":1}");
        assertTrue(AdConfig.hideAd);
    }

    /**
     * Opens the page with the type extra (0 policy, 1 agreement) and waits until the WebView has
     * loaded either a URL or HTML data.
     */
    private static ShadowWebView openPolicy(int type) {
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("type", type)).setup().get();
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webView));
        waitFor(() -> web.getLastLoadedUrl() != null || web.getLastLoadDataWithBaseURL() != null);
        return web;
    }

    @Test
    public void privacyPolicyFromTheServerWithPageCalls() {
        ShadowWebView web = openPolicy(0);
        assertTrue(web.getLastLoadDataWithBaseURL().data.startsWith("<h2>隐私政策</h2>"));
        // Finishing the page load makes the activity call the page's setNotice function through
        // JavaScript.
        web.getWebViewClient().onPageFinished(null, null);
        assertTrue(web.getLastEvaluatedJavascript().startsWith("setNotice('"));
    }

    @Test
    public void bundledPagesWhenTheServerFailsOrSendsNothingAndForTheAgreement() throws Exception {
        // An empty privContent from the server makes the page fall back to the bundled policy
        // asset, as a failed request does.
        answer("getPolicy", PACKAGE_KEY, "{\"code\":200,\"obj\":{\"privContent\":\"\"}}");
        assertEquals("file:///android_asset/privacy_policy.html", openPolicy(0).getLastLoadedUrl());
        TestSupport.stopServer();
        assertEquals("file:///android_asset/privacy_policy.html", openPolicy(0).getLastLoadedUrl());
        // Type 1 loads the bundled agreement asset even while the server is stopped.
        assertEquals("file:///android_asset/user_agreement.html", openPolicy(1).getLastLoadedUrl());
    }
}
