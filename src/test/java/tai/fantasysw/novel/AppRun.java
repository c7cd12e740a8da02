/*
 * Drives a first launch end to end and prints every visible text of each screen. StartActivity's
 * privacy dialog is accepted, and then the launcher is awaited until it finishes by itself or
 * shows a 关闭 button. After that, each bottom tab of MainActivity is opened in turn and its
 * container's texts are printed.
 */
package tai.fantasysw.novel;

import static tai.fantasysw.novel.TestSupport.click;
import static tai.fantasysw.novel.TestSupport.findText;
import static tai.fantasysw.novel.TestSupport.follow;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tai.fantasysw.novel.activty.LauncherActivity;
import tai.fantasysw.novel.activty.StartActivity;

/**
 * The app's start, run by start.sh against the config server it starts (not part of the test
 * suite): a fresh install from the launcher activity, printing what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() {
        Robolectric.buildActivity(StartActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        print("StartActivity: PrivacyDialog", dialog.getWindow().getDecorView());
        // Accepting the dialog is what leads on to LauncherActivity; follow then takes over the
        // screen it started.
        dialog.findViewById(R.id.positive).performClick();
        LauncherActivity launcher = follow(LauncherActivity.class);
        View splash = launcher.getWindow().getDecorView();
        // Either outcome ends the wait: the launcher finishing alone, or a splash with a 关闭
        // button. The branch below closes the splash only in the second case.
        TestSupport.waitFor(() -> launcher.isFinishing() || findText(splash, "关闭") != null);
        print("LauncherActivity", splash);
        if (!launcher.isFinishing()) {
            click(launcher, "关闭");
        }
        MainActivity main = follow(MainActivity.class);
        ViewGroup tabs = main.findViewById(R.id.main_tabs);
        // The loop runs over the tab bar's children, so every tab MainActivity built is printed
        // with its own title.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TestSupport.openTab(main, i);
            print("MainActivity, tab " + ((TextView) tabs.getChildAt(i)).getText(), main.findViewById(R.id.main_container));
        }
    }

    /**
     * Prints a "== screen" header line and then the collected texts joined by " | " on one line.
     */
    private static void print(String screen, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + screen + "\n" + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        // Only shown, non-empty TextViews are kept. isShown also checks ancestors, so texts inside
        // hidden groups are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
