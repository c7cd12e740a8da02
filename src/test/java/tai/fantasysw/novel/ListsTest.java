/*
 * Tests the list screens against the data shipped in the app's database. setUp stores an ad code,
 * so ads are shown and every row tap first opens an ad; tapAndOpen checks that nothing starts
 * before that ad is closed, then checks the detail screen. Expected titles and contents are read
 * from the tapped adapter rows, and the counts asserted are those of the shipped data. more()
 * shows which category the category tab passes on, through FlActivity's type extra.
 */
package tai.fantasysw.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tai.fantasysw.novel.TestSupport.assertDetailShows;
import static tai.fantasysw.novel.TestSupport.closeAd;
import static tai.fantasysw.novel.TestSupport.follow;
import static tai.fantasysw.novel.TestSupport.nextStarted;
import static tai.fantasysw.novel.TestSupport.tapRow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.fantasysw.novel.activty.FlActivity;
import tai.fantasysw.novel.activty.MrActivity;
import tai.fantasysw.novel.activty.SearchActivity;
import tai.fantasysw.novel.activty.ZzActivity;
import tai.fantasysw.novel.ad.AdConfig;
import tai.fantasysw.novel.entity.DataModel;
import tai.fantasysw.novel.entity.XsModel;
import tai.fantasysw.novel.entity.Zzmodel;

/** The list screens on the shipped data; every tap passes the stand-in ad first. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // With a code stored, ads are on for these tests, unlike the shelf tests where hideAd is
        // set.
        AdConfig.setVivoCode("900000002");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private static <T> T row(RecyclerView list, int position) {
        // getItemOrNull returns null past the end of the list, which the search test uses to show
        // an empty result.
        return (T) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItemOrNull(position);
    }

    /**
     * The detail screen must not start until the ad has closed; assertDetailShows then checks the
     * given title and content.
     */
    private void tapAndOpen(Activity activity, RecyclerView list, int position, String title, String content) {
        tapRow(list, position);
        assertNull("opened before the ad closed", nextStarted());
        closeAd(activity);
        assertDetailShows(title, content);
    }

    @Test
    public void homeListsOpenTheirRows() {
        View home = TestSupport.openTab(main, 0).getView();
        RecyclerView articles = list(home, R.id.rv1);
        RecyclerView novels = list(home, R.id.rv2);
        assertEquals(6, articles.getAdapter().getItemCount());
        assertEquals(6, novels.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            // The home novel list holds only books of type 玄幻.
            assertEquals("玄幻", this.<XsModel>row(novels, i).type);
        }
        Zzmodel author = row(articles, 2);
        tapAndOpen(main, articles, 2, author.name, author.content);
        XsModel novel = row(novels, 1);
        tapAndOpen(main, novels, 1, novel.name, novel.content);
    }

    /**
     * Clicks "更多", closes the ad it triggers, and returns the category screen that then opens.
     */
    private FlActivity more() {
        TestSupport.click(main, "更多");
        closeAd(main);
        return follow(FlActivity.class);
    }

    @Test
    public void categoryTabReloadsGridsAndOpensBooks() {
        View tab = TestSupport.openTab(main, 1).getView();
        assertEquals(6, list(tab, R.id.rv1).getAdapter().getItemCount());
        assertEquals(9, list(tab, R.id.rv2).getAdapter().getItemCount());
        // Before any category is picked, the screen is opened with type 0, which lists every book.
        assertEquals("before any pick: every book", 0, more().getIntent().getIntExtra("type", -1));
        // Tapping category row 5 reloads the two grids below with three books each; the second
        // grid's first id is above the first grid's last, so it continues where the first stops.
        tapRow(list(tab, R.id.rv2), 5);
        RecyclerView first = list(tab, R.id.rv3);
        RecyclerView second = list(tab, R.id.rv4);
        assertEquals(3, first.getAdapter().getItemCount());
        assertEquals(3, second.getAdapter().getItemCount());
        assertEquals("历史", this.<XsModel>row(second, 0).type);
        assertTrue(this.<XsModel>row(second, 0).id > this.<XsModel>row(first, 2).id);
        assertNull("a category tap opens nothing", nextStarted());
        XsModel book = row(second, 2);
        tapAndOpen(main, second, 2, book.name, book.content);
        XsModel random = row(list(tab, R.id.rv1), 0);
        tapAndOpen(main, list(tab, R.id.rv1), 0, random.name, random.content);

        // After that tap, "更多" passes 5, the picked category, even though a book row was tapped
        // since.
        assertEquals("the picked category, not the tapped row", 5, more().getIntent().getIntExtra("type", -1));

        // Row 8 of the category grid gives type 9, so the extra is not always the row position;
        // its list starts with a 玄幻 book.
        tapRow(list(tab, R.id.rv2), 8);
        FlActivity fantasy = more();
        assertEquals(9, fantasy.getIntent().getIntExtra("type", -1));
        assertEquals("玄幻", this.<XsModel>row(fantasy.findViewById(ViewIds.recyclerView), 0).type);
    }

    @Test
    public void categoryScreenListsOneTypeAndRankingListsRows221To240() {
        // Type 3 lists the 33 books of type 谍战.
        FlActivity category = Robolectric.buildActivity(FlActivity.class, new Intent().putExtra("type", 3)).setup().get();
        RecyclerView grid = category.findViewById(ViewIds.recyclerView);
        assertEquals(33, grid.getAdapter().getItemCount());
        XsModel book = row(grid, 5);
        assertEquals("谍战", book.type);
        tapAndOpen(category, grid, 5, book.name, book.content);

        // Type 8 is the ranking: 20 rows with ids 221 to 240 in order.
        FlActivity rank = Robolectric.buildActivity(FlActivity.class, new Intent().putExtra("type", 8)).setup().get();
        RecyclerView ranking = rank.findViewById(ViewIds.recyclerView);
        assertEquals(20, ranking.getAdapter().getItemCount());
        assertEquals(221, this.<XsModel>row(ranking, 0).id);
        assertEquals(240, this.<XsModel>row(ranking, 19).id);
        XsModel ranked = row(ranking, 19);
        tapAndOpen(rank, ranking, 19, ranked.name, ranked.content);
    }

    @Test
    public void famousPeopleOfAnEra() {
        // Era type 1 lists four people, all of 清代.
        MrActivity people = Robolectric.buildActivity(MrActivity.class, new Intent().putExtra("type", 1)).setup().get();
        RecyclerView list = people.findViewById(ViewIds.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        DataModel person = row(list, 3);
        assertEquals("清代", person.chaodai);
        tapAndOpen(people, list, 3, person.title, person.content);
    }

    @Test
    public void searchByNameOrTypeAndNothingShowsTheEmptyView() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.findViewById(ViewIds.searchInput);
        RecyclerView results = search.findViewById(ViewIds.recyclerView);
        // The search is run through the keyboard's search action; a name fragment gives 22 results
        // and a type gives 33.
        input.setText("远行");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(22, results.getAdapter().getItemCount());
        assertTrue(this.<XsModel>row(results, 0).name.contains("远行"));
        input.setText("修仙");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(33, results.getAdapter().getItemCount());
        XsModel book = row(results, 0);
        tapAndOpen(search, results, 0, book.name, book.content);

        // A search with no match leaves the list empty; after a measure and a layout at 1080 by
        // 1000 the empty view's text can be found.
        input.setText("没有这本书");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idle();
        assertNull(row(results, 0));
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1000);
        assertNotNull(TestSupport.findText(results, "没有找到相关书籍"));
    }

    @Test
    public void authorColumn() {
        ZzActivity authors = Robolectric.buildActivity(ZzActivity.class).setup().get();
        RecyclerView list = authors.findViewById(ViewIds.recyclerView);
        // The author column lists every Zzmodel row in the database.
        assertEquals(LitePal.findAll(Zzmodel.class).size(), list.getAdapter().getItemCount());
        Zzmodel author = row(list, 7);
        tapAndOpen(authors, list, 7, author.name, author.content);
    }
}
