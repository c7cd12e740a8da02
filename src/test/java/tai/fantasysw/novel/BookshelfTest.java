/*
 * Robolectric tests walk the bookshelf: they write text files into the emulated public Downloads
 * folder or save SjModel rows through LitePal, drive the screens with TestSupport helpers, and
 * then read the rows back to check what each action stored. Reading progress is checked through
 * the saved num (current page) and tatol (page count) fields, which the reader updates as the page
 * is tapped. Every test starts from TestSupport.reset with AdConfig.hideAd set.
 * answerStoragePermission has to run after AddsjActivity has asked for storage access and before
 * its file list is read.
 */
package tai.fantasysw.novel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.fantasysw.novel.TestSupport.follow;
import static tai.fantasysw.novel.TestSupport.tapRow;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nurmemet.readbook.widget.NurReaderView;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import tai.fantasysw.novel.activty.AddsjActivity;
import tai.fantasysw.novel.activty.SjActivity;
import tai.fantasysw.novel.activty.TurnBookActivity;
import tai.fantasysw.novel.ad.AdConfig;
import tai.fantasysw.novel.entity.DocumentModel;
import tai.fantasysw.novel.entity.SjModel;
import tai.fantasysw.novel.util.DatabaseCopier;

/** The bookshelf, adding a book from the Download folder, and the reader. */
@RunWith(RobolectricTestRunner.class)
public class BookshelfTest {
    /**
     * A heading line plus one sentence repeated 150 times, 1357 characters in all, so it spans
     * several pages of NurReaderView.PAGE_LENGTH characters; page counts below use the ceiling
     * division (length + PAGE_LENGTH - 1) / PAGE_LENGTH.
     */
    private static final String BOOK = "第一章 出发\n" + "清晨的风吹过小镇。".repeat(150);

    @Before
    public void setUp() throws Exception {
        // Each test needs a fresh state from reset, and ads are switched off so the flows here run
        // with hideAd true.
        TestSupport.reset();
        AdConfig.hideAd = true;
    }

    /**
     * Creates the Downloads folder if it is absent and writes the text as UTF-8; a file with the
     * same name is overwritten.
     */
    private static void write(String name, String text) throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        Files.write(new File(downloads, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * save() gives the row its id, which the tests later pass to LitePal.find to reread the stored
     * progress.
     */
    private static SjModel shelve(String name, int num, int tatol) {
        SjModel book = new SjModel();
        book.name = name;
        book.num = num;
        book.tatol = tatol;
        book.save();
        return book;
    }

    /**
     * A down and an up event at the same instant make a tap at 10px from the top: for a 1000px
     * wide view, x is 750 on the right side or 250 on the left.
     */
    private static void tapSide(View view, boolean right) {
        float x = right ? view.getWidth() * 0.75f : view.getWidth() * 0.25f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }

    /** Checks that the storage permission was asked of the system and answers it as the user would. */
    private static void answerStoragePermission(AddsjActivity add, boolean granted) {
        // Fails with "no permission request" unless the activity has already asked, so this must
        // follow the screen's start.
        ShadowActivity.PermissionsRequest request = shadowOf(add).getLastRequestedPermission();
        assertNotNull("no permission request", request);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        if (granted) {
            // The grant is made in the shadow application before the callback, so code that checks
            // the permission while handling the result sees it granted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // The result is sent with the request's own code, then idle runs any work the activity
        // posted in response.
        add.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        TestSupport.idle();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void addABookFromHomeReadItAndTheShelfSortsIt() throws Exception {
        // Two text files and one image; the list below must show two rows, so only the .txt files
        // are listed.
        write("长夜.txt", BOOK);
        write("短歌.txt", "短短的一首歌。");
        write("封面.jpg", "not a book");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The qib2 button on the home tab starts the shelf, whose intent nextStarted returns to
        // build the shelf activity with.
        TestSupport.openTab(main, 0).getView().findViewById(R.id.qib2).performClick();
        TestSupport.idle();
        ActivityController<SjActivity> shelfController = Robolectric.buildActivity(SjActivity.class, TestSupport.nextStarted()).setup();
        SjActivity shelf = shelfController.get();
        shelf.findViewById(R.id.topbar_right_btn).performClick();
        TestSupport.idle();
        AddsjActivity add = follow(AddsjActivity.class);
        // No dialog may appear while the permission request is still unanswered.
        assertNull("asked before the system answered", ShadowDialog.getLatestDialog());
        answerStoragePermission(add, true);
        assertNull(ShadowDialog.getLatestDialog());
        RecyclerView files = add.findViewById(ViewIds.recyclerView);
        assertEquals(2, files.getAdapter().getItemCount());
        assertNotNull(TestSupport.findText(files, "长夜.txt"));
        // The two files may be listed in either order, so the row to tap is found by its title.
        int position = ((BaseQuickAdapter<DocumentModel, ?>) files.getAdapter()).getItem(0).getTitle().equals("长夜.txt") ? 0 : 1;
        tapRow(files, position);
        assertTrue(add.isFinishing());
        // Pausing and resuming the shelf makes it show the book just added; without this the count
        // below is not checked against fresh data.
        shelfController.pause().resume();
        RecyclerView books = shelf.findViewById(ViewIds.shelfRecyclerView);
        assertEquals(1, books.getAdapter().getItemCount());
        SjModel added = LitePal.findAll(SjModel.class).get(0);
        // A newly added book starts at num 0, meaning no page has been read yet.
        assertEquals(0, added.num);

        tapRow(books, 0);
        TurnBookActivity reader = follow(TurnBookActivity.class);
        NurReaderView page = reader.findViewById(R.id.nurReaderView);
        // The reader opens on page 1, the first PAGE_LENGTH characters of the file.
        assertEquals(BOOK.substring(0, NurReaderView.PAGE_LENGTH), page.getText().toString());
        tapSide(page, true);
        SjModel read = LitePal.find(SjModel.class, added.id);
        // One tap on the right moves to page 2, and num stores that page number; tatol is set to
        // the full page count once the reader has split the text.
        assertEquals(2, read.num);
        assertEquals((BOOK.length() + NurReaderView.PAGE_LENGTH - 1) / NurReaderView.PAGE_LENGTH, read.tatol);
    }

    @Test
    public void readerPageNumbersAtTheFirstAndLastPage() throws Exception {
        write("长夜.txt", BOOK);
        SjModel book = shelve("长夜", 0, 0);
        Intent open = new Intent().putExtra("path", new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "长夜.txt").getPath())
                .putExtra("title", "长夜").putExtra("id", book.id);
        TurnBookActivity reader = Robolectric.buildActivity(TurnBookActivity.class, open).setup().get();
        NurReaderView page = reader.findViewById(R.id.nurReaderView);
        // Ceiling division: a remainder shorter than PAGE_LENGTH still counts as one more page.
        int pages = (BOOK.length() + NurReaderView.PAGE_LENGTH - 1) / NurReaderView.PAGE_LENGTH;
        // A left tap on page 1 leaves num at 0, then right and left taps go to page 2 and back to
        // page 1, storing 1.
        tapSide(page, false);
        assertEquals("no page before the first", 0, LitePal.find(SjModel.class, book.id).num);
        tapSide(page, true);
        tapSide(page, false);
        assertEquals(1, LitePal.find(SjModel.class, book.id).num);
        // Two taps more than the number of pages, to show num stops at the last page instead of
        // going past it.
        for (int i = 0; i < pages + 2; i++) {
            tapSide(page, true);
        }
        SjModel last = LitePal.find(SjModel.class, book.id);
        assertEquals(pages, last.num);
        assertEquals(pages, last.tatol);
        // The last page holds whatever is left after (pages - 1) full pages.
        assertEquals(BOOK.substring((pages - 1) * NurReaderView.PAGE_LENGTH), page.getText().toString());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void shelfFiltersAndSaveUpdatesItsRow() throws Exception {
        // Three books: one unread (0 of 0), one in progress (2 of 5) and one finished (5 of 5).
        SjModel fresh = shelve("未读", 0, 0);
        shelve("在读", 2, 5);
        shelve("读完", 5, 5);
        // Saving an already-saved row updates it in place, so the count stays at 3 and the new
        // name is stored.
        fresh.name = "未读（改名）";
        assertTrue(fresh.save());
        assertEquals(3, LitePal.findAll(SjModel.class).size());
        assertEquals("未读（改名）", LitePal.find(SjModel.class, fresh.id).name);
        // Initialising LitePal again with DatabaseCopier's database must keep the rows already
        // saved.
        LitePal.initialize(new DatabaseCopier().openDatabase());
        assertEquals("an existing database is not copied over", 3, LitePal.findAll(SjModel.class).size());

        SjActivity shelf = Robolectric.buildActivity(SjActivity.class).setup().get();
        // loadBooks is private and is reached by reflection; its int picks the filter the shelf
        // applies.
        Method loadBooks = SjActivity.class.getDeclaredMethod("loadBooks", int.class);
        loadBooks.setAccessible(true);
        RecyclerView books = shelf.findViewById(ViewIds.shelfRecyclerView);
        // Expected names joined in save order for type 0 (all books), 1 (unread), 2 (in progress)
        // and 3 (finished).
        String[] expected = {"未读（改名）在读读完", "未读（改名）", "在读", "读完"};
        for (int type = 0; type < 4; type++) {
            loadBooks.invoke(shelf, type);
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < books.getAdapter().getItemCount(); i++) {
                names.append(((BaseQuickAdapter<SjModel, ?>) books.getAdapter()).getItem(i).name);
            }
            assertEquals(expected[type], names.toString());
        }
    }

    @Test
    public void homeShelfStripOpensTheBookAndMore() {
        SjModel book = shelve("长夜", 0, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = TestSupport.openTab(main, 0).getView();
        // The home strip is looked up only after waitFor sees it exist, as it is not present as
        // soon as the tab opens.
        TestSupport.waitFor(() -> home.findViewById(ViewIds.sjList) != null);
        RecyclerView strip = home.findViewById(ViewIds.sjList);
        assertEquals(1, strip.getAdapter().getItemCount());
        tapRow(strip, 0);
        TurnBookActivity reader = follow(TurnBookActivity.class);
        // The reader is opened with the shelved row's id, which it uses to save progress back to
        // that row.
        assertEquals((long) book.id, reader.getIntent().getLongExtra("id", 0));
        home.findViewById(ViewIds.sjButton).performClick();
        TestSupport.idle();
        follow(SjActivity.class);
    }

    @Test
    public void refusedPermissionShowsTheDialog() {
        AddsjActivity add = Robolectric.buildActivity(AddsjActivity.class).setup().get();
        // With the request refused, the activity shows a dialog asking whether to go and grant the
        // permission.
        answerStoragePermission(add, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(TestSupport.findText(dialog.getWindow().getDecorView(), "未授予相关权限，功能无法正常使用，是否去授权？"));
        TestSupport.findText(dialog.getWindow().getDecorView(), "是").performClick();
        // Choosing "是" opens the app's details page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, TestSupport.nextStarted().getAction());
        // The file list adapter still reports one item when no files could be read.
        assertEquals(1, ((RecyclerView) add.findViewById(ViewIds.recyclerView)).getAdapter().getItemCount());
    }
}
