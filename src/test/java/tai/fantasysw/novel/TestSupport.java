package tai.fantasysw.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import configserver.ConfigServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import tai.fantasysw.novel.activty.ArticleDetailActivity;
import tai.fantasysw.novel.ad.AdActivity;
import tai.fantasysw.novel.ad.AdConfig;

/** Shared steps: the config server stand-in, waiting on the main looper, following started activities. */
public final class TestSupport {
    /** The folder the test config server answers from; tests write their own answers into it. */
    public static final File DATA = new File(System.getProperty("java.io.tmpdir"), "novel-config-" + ProcessHandle.current().pid());
    private static ConfigServer server;

    private TestSupport() {
    }

    /** Starts the config server on the port of api.baseUrl with the shipped data, and resets the ad state. */
    public static void reset() throws IOException {
        for (String endpoint : new String[]{"queryConfigByKey", "getPolicy"}) {
            File dir = new File(DATA, endpoint);
            dir.mkdirs();
            for (File old : dir.listFiles()) {
                old.delete();
            }
            for (File shipped : new File("stubs/configserver/data", endpoint).listFiles()) {
                Files.copy(shipped.toPath(), new File(dir, shipped.getName()).toPath());
            }
        }
        if (server == null) {
            server = new ConfigServer(Integer.parseInt(System.getProperty("api.baseUrl").replaceAll(".*:(\\d+)/.*", "$1")), DATA);
            server.start();
        }
        AdConfig.hideAd = false;
        AdConfig.vacation = 0;
        AdConfig.setHuaweiCode(null);
        AdConfig.setVivoCode(null);
        AdConfig.setXiaomiCode(null);
        AdConfig.setOppoCode(null);
        AdConfig.setThreeCode(null);
        AdActivity.adTimeoutMs = 0;
        AdActivity.adStartTime = 0;
        AdActivity.adEndTime = 0;
        AdActivity.adEnabled = true;
    }

    /** Stops the config server, as if it were down; the next reset starts it again. */
    public static void stopServer() {
        server.stop();
        server = null;
    }

    /** Writes the answer the config server gives for one key or id. */
    public static void answer(String endpoint, String key, String json) throws IOException {
        Files.write(new File(new File(DATA, endpoint), key + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                fail("condition not reached in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that the app started last, which must be of the given class. */
    public static <T extends Activity> T follow(Class<T> expected) {
        Intent intent = nextStarted();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The first view under root showing exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the text's view in the activity, failing if it isn't there. */
    public static void click(Activity activity, String text) {
        TextView view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        idle();
    }

    /** Opens MainActivity's bottom tab at index and returns its fragment. */
    public static Fragment openTab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(index).performClick();
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Waits for the stand-in ad in the activity and closes it. */
    public static void closeAd(Activity activity) {
        waitFor(() -> findText(activity.getWindow().getDecorView(), "关闭") != null);
        click(activity, "关闭");
    }

    /** Follows the started ArticleDetailActivity and checks that it shows the title and content. */
    public static void assertDetailShows(String title, String content) {
        ArticleDetailActivity detail = follow(ArticleDetailActivity.class);
        assertNotNull(findText(detail.getWindow().getDecorView(), title));
        assertEquals(content, ((TextView) detail.findViewById(R.id.article_content)).getText().toString());
    }

    /** Taps the row at position of the list. */
    public static void tapRow(RecyclerView list, int position) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, row);
        row.itemView.performClick();
        idle();
    }
}
