/*
 * Shows the bookshelf, which is the SjModel rows stored with LitePal, in a three-column grid and
 * reloads it on every resume. A tap on a book or on the add button records the wanted action in
 * clickAction, plus the position for a book, and calls showAd. onStartPostponed later posts
 * handleClickAction, which opens the book in TurnBookActivity or starts AddsjActivity.
 * TurnBookActivity saves reading progress into the same rows, so reloading in onResume shows the
 * updated progress on return.
 */
package tai.fantasysw.novel.activty;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.FluentQuery;
import org.litepal.LitePal;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.ViewIds;
import tai.fantasysw.novel.ad.AdActivity;
import tai.fantasysw.novel.adapter.BookshelfAdapter;
import tai.fantasysw.novel.entity.SjModel;

public final class SjActivity extends AdActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * The filter passed to loadBooks on resume; in this class it keeps its default of 0, which
     * means all books.
     */
    private int filterType;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private BookshelfAdapter adapter = new BookshelfAdapter();
    // 1 = open the selected book, 2 = add a book
    private int clickAction = -1;
    /**
     * Index into the adapter list used for action 1; it is -1 until a book is tapped.
     */
    private int selectedPosition = -1;

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            AnkoInternals.internalStartActivity(context, SjActivity.class, new Pair[0]);
        }
    }

    /**
     * Any value other than 1 or 2, such as the initial -1, does nothing.
     */
    private void handleClickAction() {
        int action = this.clickAction;
        if (action != 1) {
            if (action == 2) {
                AddsjActivity.Companion companion = AddsjActivity.Companion;
                companion.start(this.activity);
            }
        } else {
            // The row at selectedPosition supplies the title, file path and database id that
            // TurnBookActivity needs to open and update the book.
            String name = adapter.getItem(selectedPosition).name;
            String path = adapter.getItem(selectedPosition).path;
            Number id = adapter.getItem(selectedPosition).id;
            TurnBookActivity.start(this.activity, name, path, id.longValue());
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onAddClick(View v) {
        clickAction = 2;
        showAd();
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
        clickAction = 1;
        selectedPosition = position;
        showAd();
    }

    /**
     * Filters by reading progress, where num is the current page and tatol the total, as saved by
     * TurnBookActivity. Type 0 shows all rows, 1 those with num 0, 2 those begun but unfinished,
     * and 3 those finished with a non-zero num. A book at num 5 of tatol 20 appears under 2, and
     * one at 20 of 20 under 3. Any other type returns without changing the list.
     */
    private void loadBooks(int type) {
        BookshelfAdapter target;
        List list;
        if (type != 0) {
            FluentQuery query;
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        return;
                    }
                    target = this.adapter;
                    // The "num <> ?" check with "0" keeps a book with num 0 and tatol 0 from
                    // matching num = tatol and counting as finished.
                    query = LitePal.where("num = tatol and num <> ?", "0");
                } else {
                    target = this.adapter;
                    query = LitePal.where("num <> tatol and num <> ?", "0");
                }
            } else {
                target = this.adapter;
                query = LitePal.where("num = ?", "0");
            }
            list = query.find(SjModel.class);
        } else {
            target = this.adapter;
            list = LitePal.findAll(SjModel.class);
        }
        target.setList(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sj;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findViewCached(ViewIds.topBar)).addLeftImageButton(R.mipmap.sj_back, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(this::onBackClick);
        ((QMUITopBarLayout) findViewCached(ViewIds.topBar)).setTitle("书架");
        ((QMUITopBarLayout) findViewCached(ViewIds.topBar)).addRightImageButton(R.mipmap.sj_add, R.id.topbar_right_btn)
                .setOnClickListener(this::onAddClick);
        ((RecyclerView) findViewCached(ViewIds.shelfRecyclerView)).setLayoutManager(new GridLayoutManager(this.activity, 3));
        ((RecyclerView) findViewCached(ViewIds.shelfRecyclerView)).setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        adapter.setEmptyView(R.layout.empty);
    }

    @Override
    protected void onStartPostponed() {
        super.onStartPostponed();
        ((RecyclerView) findViewCached(ViewIds.shelfRecyclerView)).post(() -> {
            handleClickAction();
        });
    }

    /**
     * Found views are memoised by id; null results are not stored and are looked up again on the
     * next call.
     */
    public View findViewCached(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view == null) {
                return null;
            }
            cache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up the num and tatol values that TurnBookActivity wrote while the
        // book was open.
        this.loadBooks(this.filterType);
    }
}
