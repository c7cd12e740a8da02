/*
 * Tests the ad step under Robolectric. Taps that open a screen must wait for the ad to close,
 * unless ads are hidden or the last ad ended within AdActivity.adTimeoutMs. It also checks the
 * settings tab's personalised-ads switch, links and feedback form. Each test starts from
 * TestSupport.reset and a freshly set-up MainActivity, and TestSupport helpers read the next
 * started intent and close the showing ad.
 */
package tai.fantasysw.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.fantasysw.novel.TestSupport.click;
import static tai.fantasysw.novel.TestSupport.closeAd;
import static tai.fantasysw.novel.TestSupport.follow;
import static tai.fantasysw.novel.TestSupport.nextStarted;
import static tai.fantasysw.novel.TestSupport.tapRow;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import tai.fantasysw.novel.activty.ArticleDetailActivity;
import tai.fantasysw.novel.activty.FeedbackActivity;
import tai.fantasysw.novel.activty.FlActivity;
import tai.fantasysw.novel.activty.MrActivity;
import tai.fantasysw.novel.activty.PrivacyActivity;
import tai.fantasysw.novel.activty.SearchActivity;
import tai.fantasysw.novel.activty.SjActivity;
import tai.fantasysw.novel.activty.ZzActivity;
import tai.fantasysw.novel.ad.AdActivity;
import tai.fantasysw.novel.ad.AdConfig;
import tai.fantasysw.novel.ad.AdManager;

/** The ad step before every move, banners and the personalised-ads switch. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Gives the vivo channel an ad code before the main screen starts, so getCodeId has a
        // value if the test build uses that channel.
        AdConfig.setVivoCode("900000002");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Takes the next started intent and checks both its target class and its "type" extra.
     * getIntExtra returns -1 when the extra is absent, so -1 asserts that no type was sent.
     */
    private static void assertStarted(Class<?> activity, int type) {
        Intent intent = nextStarted();
        assertNotNull(intent);
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getIntExtra("type", -1));
    }

    @Test
    public void homeButtonsReachTheirTargetsAfterTheAdCloses() {
        View home = TestSupport.openTab(main, 0).getView();
        int[] buttons = {R.id.qib2, R.id.tv2, R.id.tv1, R.id.qib1, R.id.tv3};
        Class<?>[] targets = {SjActivity.class, ZzActivity.class, SearchActivity.class, FlActivity.class, FlActivity.class};
        int[] types = {-1, -1, -1, 8, 9};
        // For each button, the tap alone starts nothing, because the ad is still up. Only closeAd
        // lets the target start. For example, qib1 reaches FlActivity with type 8, and tv3 reaches
        // it with type 9.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            TestSupport.idle();
            assertNull(nextStarted());
            closeAd(main);
            assertStarted(targets[i], types[i]);
        }
    }

    @Test
    public void quoteTabButtonsOpenTheirEraAtOnceWithAdsHidden() {
        // With hideAd set, showAd runs its follow-up at once, so each click starts its screen
        // without a closeAd step.
        AdConfig.hideAd = true;
        View quotes = TestSupport.openTab(main, 2).getView();
        int[] buttons = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4};
        for (int i = 0; i < buttons.length; i++) {
            quotes.findViewById(buttons[i]).performClick();
            TestSupport.idle();
            // Button i opens MrActivity with type i; for example tv3 sends type 2.
            assertStarted(MrActivity.class, i);
        }
    }

    @Test
    public void hookWaitsForTheCloseRunsOnceNotOnRestartAndSkipsInsideTheTimeout() {
        ActivityController<ZzActivity> controller = Robolectric.buildActivity(ZzActivity.class).setup();
        ZzActivity authors = controller.get();
        RecyclerView list = authors.findViewById(ViewIds.recyclerView);
        tapRow(list, 0);
        // A full stop-and-restart while the ad is pending must not fire the hook by itself. Only
        // the close may start the detail screen.
        controller.pause().stop().restart().start().resume();
        TestSupport.idle();
        assertNull("the hook waits for the close", nextStarted());
        closeAd(authors);
        follow(ArticleDetailActivity.class);
        assertNull("the hook ran once", nextStarted());
        // After the hook has run once, another lifecycle pass must not open the detail screen
        // again.
        controller.pause().stop().restart().start().resume();
        TestSupport.idle();
        assertNull("a plain restart opens nothing", nextStarted());

        // With a 60-second window, the tap right after the last close skips the ad. That is why
        // follow succeeds below without a closeAd.
        AdActivity.adTimeoutMs = 60_000;
        tapRow(list, 1);
        follow(ArticleDetailActivity.class);
        // Advancing the main looper by 61 seconds moves the clock past the 60-second window, so
        // the next tap has to show an ad again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        tapRow(list, 1);
        assertNull("past the timeout the ad shows again", nextStarted());
        closeAd(authors);
        follow(ArticleDetailActivity.class);
    }

    @Test
    public void settingsSwitchLinksAndFeedback() {
        View settings = TestSupport.openTab(main, 5).getView();
        ImageView notice = settings.findViewById(R.id.qib_user_notice);
        // Personalised ads start enabled, so the switch shows the open icon.
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(notice.getDrawable()).getCreatedFromResId());
        notice.performClick();
        assertFalse(AdManager.isPersonalizedEnabled());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(notice.getDrawable()).getCreatedFromResId());
        // Idling between taps lets the first click's posted work finish before the second click is
        // checked.
        TestSupport.idle();
        notice.performClick();
        assertTrue(AdManager.isPersonalizedEnabled());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());

        int[] links = {R.id.policy, R.id.layoutPrivacy};
        for (int i = 0; i < links.length; i++) {
            TestSupport.idle();
            settings.findViewById(links[i]).performClick();
            // The links send opposite types: policy opens PrivacyActivity with type 1 and
            // layoutPrivacy with type 0, since 1 - i flips the index.
            assertStarted(PrivacyActivity.class, 1 - i);
        }
        TestSupport.idle();
        settings.findViewById(R.id.feedback).performClick();
        FeedbackActivity feedback = follow(FeedbackActivity.class);
        // The feedback screen's banner container must hold exactly one child, with ads not hidden
        // in this test.
        assertEquals(1, ((FrameLayout) feedback.findViewById(R.id.bannerView)).getChildCount());
        EditText text = feedback.findViewById(R.id.etContent);
        // Input of spaces only counts as empty: the screen shows 未输入内容 and stays open. Real text
        // shows 提交成功 and finishes.
        text.setText("   ");
        click(feedback, "提交");
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        text.setText("翻页有点慢");
        click(feedback, "提交");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
