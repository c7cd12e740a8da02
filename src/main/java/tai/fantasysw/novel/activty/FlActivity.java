/*
 * Shows a three-column grid of books read from the LitePal XsModel table, filtered by the "type"
 * intent extra that Companion.start sets. Tapping a book stores it in selectedBook and calls
 * showInterstitialAd; the onLoad override later consumes that stored book, opening
 * ArticleDetailActivity with its name and content and then clearing it. Views are fetched through
 * getCachedView, which memoizes findViewById results per id in viewCache.
 */
package tai.fantasysw.novel.activty;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.ViewIds;
import tai.fantasysw.novel.ad.AdActivity;
import tai.fantasysw.novel.adapter.BookGridAdapter;
import tai.fantasysw.novel.adapter.RankAdapter;
import tai.fantasysw.novel.entity.XsModel;

public final class FlActivity extends AdActivity {
    public static final Companion Companion = new Companion(null);
    public Map<Integer, View> viewCache = new LinkedHashMap();

    private BookGridAdapter categoryAdapter = new BookGridAdapter();
    private RankAdapter rankAdapter = new RankAdapter();
    /**
     * Book waiting to be opened: set only by an item tap, then read and reset to null in onLoad,
     * so one tap opens the detail screen at most once.
     */
    private XsModel selectedBook;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fl;
    }

    @Override
    protected void initView() {
        RecyclerView bookGrid = (RecyclerView) getCachedView(ViewIds.recyclerView);
        bookGrid.setLayoutManager(new GridLayoutManager(context, 3));
        bookGrid.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            XsModel book = categoryAdapter.getItem(position);
            selectedBook = book;
            showInterstitialAd();
        });
        QMUITopBarLayout topBar = (QMUITopBarLayout) getCachedView(ViewIds.topBar);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.setTitle("书籍分类");
        // Type 0, also the default when the extra is missing, lists every book; 1 to 7 and 9
        // filter on the type column; 8 switches to the ranking list. Any other value sets no list,
        // leaving the grid empty.
        int category = getIntent().getIntExtra("type", 0);
        switch (category) {
            case 0:
                categoryAdapter.setList(LitePal.findAll(XsModel.class));
                break;
            case 1:
                categoryAdapter.setList(LitePal.where("type = ?", "武侠").find(XsModel.class));
                break;
            case 2:
                categoryAdapter.setList(LitePal.where("type = ?", "修仙").find(XsModel.class));
                break;
            case 3:
                categoryAdapter.setList(LitePal.where("type = ?", "谍战").find(XsModel.class));
                break;
            case 4:
                categoryAdapter.setList(LitePal.where("type = ?", "科幻").find(XsModel.class));
                break;
            case 5:
                categoryAdapter.setList(LitePal.where("type = ?", "历史").find(XsModel.class));
                break;
            case 6:
                categoryAdapter.setList(LitePal.where("type = ?", "青春").find(XsModel.class));
                break;
            case 7:
                categoryAdapter.setList(LitePal.where("type = ?", "娱乐圈小说").find(XsModel.class));
                break;
            case 8:
                topBar.setTitle("排行榜");
                bookGrid.setLayoutManager(new GridLayoutManager(context, 3));
                // The ranking adapter replaces categoryAdapter on the same RecyclerView, so in
                // this mode taps reach only the listener set just below.
                bookGrid.setAdapter(rankAdapter);
                rankAdapter.setOnItemClickListener((adapter, view, position) -> {
                    XsModel book = rankAdapter.getItem(position);
                    selectedBook = book;
                    showInterstitialAd();
                });
                // Skips the first 220 rows in the table's default order and takes the next 20,
                // rows 221 to 240, or fewer if the table is shorter.
                rankAdapter.setList(LitePal.limit(20).offset(220).find(XsModel.class));
                break;
            case 9:
                categoryAdapter.setList(LitePal.where("type = ?", "玄幻").find(XsModel.class));
                break;
        }
    }

    @Override
    protected void onLoad() {
        super.onLoad();
        RecyclerView bookGridLate = (RecyclerView) getCachedView(ViewIds.recyclerView);
        // The lambda runs later from the view's message queue, after onLoad returns; selectedBook
        // is cleared even when nothing was pending.
        bookGridLate.post(() -> {
            if (selectedBook != null) {
                ArticleDetailActivity.start(context, selectedBook.name, selectedBook.content);
            }
            selectedBook = null;
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public void start(Context context, int type) {
            Intrinsics.checkNotNullParameter(context, "context");
            AnkoInternals.internalStartActivity(context, FlActivity.class, new Pair[]{TuplesKt.to("type", type)});
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The parameter takes any view id, not only a list. A null result is not cached, so an id
     * absent from the layout runs findViewById again on every call.
     */
    public View getCachedView(int recyclerView) {
        Map<Integer, View> cached = viewCache;
        View view = cached.get(recyclerView);
        if (view == null && (view = findViewById(recyclerView)) != null) {
            cached.put(recyclerView, view);
        }
        return view;
    }
}
