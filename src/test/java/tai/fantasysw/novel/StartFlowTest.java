package tai.fantasysw.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tai.fantasysw.novel.TestSupport.follow;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tai.fantasysw.novel.activty.LauncherActivity;
import tai.fantasysw.novel.activty.PrivacyActivity;
import tai.fantasysw.novel.activty.StartActivity;
import tai.fantasysw.novel.fragment.HomeFrament;
import tai.fantasysw.novel.view.PrivacyDialog;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    @Before
    public void setUp() throws Exception {
        // Robolectric gives each test a fresh application and preferences; reset adds fresh config
        // server data and puts the ad settings back, so no test leans on another's ad state.
        TestSupport.reset();
    }

    @Test
    public void firstLaunchAgreeReachesMainWithSixTabs() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        dialog.findViewById(R.id.positive).performClick();
        assertTrue(start.isFinishing());
        // The default true stands for a key never written, so reading false proves the agreement
        // was saved.
        assertFalse(start.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).getBoolean("first", true));

        LauncherActivity launcher = follow(LauncherActivity.class);
        // The launcher is expected to start MainActivity only once the ad's close control is
        // clicked, so follow must come after closeAd.
        TestSupport.closeAd(launcher);
        MainActivity main = follow(MainActivity.class);
        assertEquals(6, ((LinearLayout) main.findViewById(R.id.main_tabs)).getChildCount());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof HomeFrament);
    }

    @Test
    public void dialogLinksOpenTheAgreementAndThePolicy() {
        Robolectric.buildActivity(StartActivity.class).setup();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        // Both links are expected as ClickableSpans anywhere in the message text.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(message);
            // nextStarted removes the intent it returns, so each pass checks the activity started
            // by its own click.
            Intent page = TestSupport.nextStarted();
            assertEquals(PrivacyActivity.class.getName(), page.getComponent().getClassName());
            // With i = 0 the first span must carry type 1, and with i = 1 the second must carry
            // type 0, in the order getSpans returns them.
            assertEquals(1 - i, page.getIntExtra("type", -1));
        }
    }

    @Test
    public void laterLaunchGoesStraightToTheLauncher() {
        // The flag is written before StartActivity is built, so its startup reads a returning
        // user; commit writes at once, unlike apply.
        RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("first", false).commit();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Null means no dialog at all was shown during this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(start.isFinishing());
        follow(LauncherActivity.class);
    }

    @Test
    public void rejectCloses() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.negtive).performClick();
        assertTrue(start.isFinishing());
        // Null means rejecting started no activity.
        assertNull(TestSupport.nextStarted());
    }
}
