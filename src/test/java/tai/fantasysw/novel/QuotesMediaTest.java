/*
 * Tests the quote tab, TextLoader, the media picker buttons, SimplePlayer and ProgressView's
 * drawing. The picker helper clicks a button, checks the ACTION_GET_CONTENT request it started,
 * sends a result back through ShadowActivity.receiveResult and returns the toast shown. The player
 * test follows back presses out of full screen and then out of the activity, and the ProgressView
 * test records drawRect's right edge on a canvas.
 */
package tai.fantasysw.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.fantasysw.novel.TestSupport.tapRow;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import tai.fantasysw.novel.activty.SimplePlayer;
import tai.fantasysw.novel.util.TextLoader;
import tai.fantasysw.novel.view.ProgressView;

/** Quotes, media picking, the video player and ProgressView. */
@RunWith(RobolectricTestRunner.class)
public class QuotesMediaTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static String row(RecyclerView list, int position) {
        return ((BaseQuickAdapter<String, ?>) list.getAdapter()).getItem(position);
    }

    @Test
    public void quoteTabLoadsAFileAndCopiesAQuote() {
        View quotes = TestSupport.openTab(main, 2).getView();
        RecyclerView list = quotes.findViewById(R.id.rv2);
        // The quote list first shows the lines of a default file; tapping row 1 of the file list
        // loads another file of three lines.
        assertEquals("每天进步一点点，终会走得很远。", row(list, 0));
        tapRow(quotes.findViewById(R.id.rv1), 1);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("喜欢一个人，是想和他分享每一个平常的日子。", row(list, 0));
        // Tapping a quote copies its text to the clipboard and shows "复制成功".
        tapRow(list, 2);
        ClipData clip = ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertEquals("温柔的人，会被世界温柔以待。", clip.getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textLoaderSkipsShortLinesAndDropsTheNumbers() {
        // Short lines are skipped and leading numbers removed; a missing file gives an empty list
        // rather than an error.
        List<String> lines = TextLoader.loadLines("lizhi.txt");
        assertEquals(Arrays.asList("每天进步一点点，终会走得很远。", "把小事做好，就是了不起的开始。", "路虽远，行则将至。", "今天的努力，是明天的底气。"), lines);
        assertTrue(TextLoader.loadLines("missing.txt").isEmpty());
    }

    /** Clicks the button, answers the picker it opens with data, and returns the tip shown. */
    private String pick(View button, String mimeType, boolean multiple, Intent data) {
        // Idling first lets the tab finish its pending work before the button is clicked.
        TestSupport.idle();
        button.performClick();
        ShadowActivity shadow = shadowOf(main);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals(mimeType, request.intent.getType());
        // Single-item buttons must not set EXTRA_ALLOW_MULTIPLE; the multi-item ones must set it
        // true.
        assertEquals(multiple, request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // The result goes back to the activity as RESULT_OK, then idle lets it handle it and show
        // the toast.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, data);
        TestSupport.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void pickerButtonsOpenThePickerAndShowWhatWasPicked() {
        View test = TestSupport.openTab(main, 4).getView();
        // A single pick arrives as the intent's data and its URI is shown as is; a multiple pick
        // arrives as ClipData with two items and the toast counts them.
        Intent one = new Intent().setData(Uri.parse("content://media/external/images/7"));
        Intent two = new Intent();
        two.setClipData(ClipData.newRawUri("a", Uri.parse("content://media/1")));
        two.getClipData().addItem(new ClipData.Item(Uri.parse("content://media/2")));
        assertEquals("content://media/external/images/7", pick(test.findViewById(ViewIds.pickImageButton), "image/*", false, one));
        assertEquals("选择了2张图片", pick(test.findViewById(ViewIds.pickImagesButton), "image/*", true, two));
        assertEquals("选择了2个视频", pick(test.findViewById(ViewIds.pickVideosButton), "video/*", true, two));
        assertEquals("选择了2个音频", pick(test.findViewById(ViewIds.pickAudiosButton), "audio/*", true, two));

        View quotesTab = TestSupport.openTab(main, 3).getView();
        // The quote tab's top bar button also opens the image picker.
        quotesTab.findViewById(R.id.topbar_right_btn).performClick();
        assertEquals("image/*", shadowOf(main).getNextStartedActivityForResult().intent.getType());
    }

    @Test
    public void playerPlaysTheAddressAndBackLeavesFullScreenFirst() {
        // The rawId extra holds the address the player loads into its VideoView.
        Intent intent = new Intent().putExtra("title", "示例视频").putExtra("rawId", "file:///sdcard/Movies/demo.mp4");
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        SimplePlayer player = controller.get();
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        VideoView view = (VideoView) video.getChildAt(0);
        assertEquals("file:///sdcard/Movies/demo.mp4", shadowOf(view).getVideoURIString());
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
        assertTrue(TestSupport.findText(player.getWindow().getDecorView(), "示例视频") != null);
        TestSupport.click(player, "全屏");
        assertTrue(video.isFullScreen());
        // The first back press only leaves full screen and puts the player back in the layout next
        // to bannerView; the second finishes the activity.
        player.onBackPressed();
        assertFalse(video.isFullScreen());
        assertFalse(player.isFinishing());
        assertTrue(((ViewGroup) player.findViewById(R.id.bannerView).getParent()).indexOfChild(video) >= 0);
        player.onBackPressed();
        assertTrue(player.isFinishing());
        // Destroying the activity stops playback.
        controller.destroy();
        assertEquals(org.robolectric.shadows.ShadowVideoView.STOP, shadowOf(view).getCurrentVideoState());
    }

    @Test
    public void progressViewFillsItsShareOfTheWidth() {
        ProgressView progress = new ProgressView(main);
        progress.layout(0, 0, 300, 20);
        progress.setProgress(45);
        float[] right = new float[1];
        // A Canvas subclass records the right edge of the rectangle drawn, without drawing
        // anything.
        progress.draw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float r, float bottom, Paint paint) {
                right[0] = r;
            }
        });
        // At 300px wide, progress 45 gives 300 * 45 / 100 = 135 as the right edge.
        assertEquals(135f, right[0], 0f);
    }
}
