package tai.fantasysw.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tai.fantasysw.novel.TestSupport.follow;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tai.fantasysw.novel.activty.LauncherActivity;
import tai.fantasysw.novel.activty.StartActivity;
import tai.fantasysw.novel.fragment.HomeFrament;
import tai.fantasysw.novel.view.PrivacyDialog;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void firstLaunchAgreeReachesMainWithSixTabs() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        dialog.findViewById(R.id.positive).performClick();
        assertTrue(start.isFinishing());
        assertFalse(start.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).getBoolean("first", true));

        LauncherActivity launcher = follow(LauncherActivity.class);
        TestSupport.closeAd(launcher);
        MainActivity main = follow(MainActivity.class);
        assertEquals(6, ((LinearLayout) main.findViewById(R.id.main_tabs)).getChildCount());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof HomeFrament);
    }

    @Test
    public void rejectCloses() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.negtive).performClick();
        assertTrue(start.isFinishing());
        assertNull(TestSupport.nextStarted());
    }
}
