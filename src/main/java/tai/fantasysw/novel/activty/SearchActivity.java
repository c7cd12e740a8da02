/*
 * Searches the locally stored books by name or type and shows the matches in a three-column grid.
 * Tapping a result only records it and calls showAd. The record is read back in onStartPostponed,
 * on a runnable posted to the list, which opens the article and clears the selection. Views are
 * looked up through findViewCached, which memoises each found view by id.
 */
package tai.fantasysw.novel.activty;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.ViewIds;
import tai.fantasysw.novel.ad.AdActivity;
import tai.fantasysw.novel.adapter.BookGridAdapter;
import tai.fantasysw.novel.entity.XsModel;

public final class SearchActivity extends AdActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * The book tapped last, held until openSelectedArticle consumes it; null means nothing is
     * pending.
     */
    private XsModel selectedItem;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private BookGridAdapter adapter = new BookGridAdapter();

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Starts the activity with no extras.
            AnkoInternals.internalStartActivity(context, SearchActivity.class, new Pair[0]);
        }
    }

    /**
     * Clearing selectedItem after use means a later start of this activity, without a new tap,
     * opens nothing.
     */
    private void openSelectedArticle() {
        XsModel xsModel = this.selectedItem;
        if (xsModel != null) {
            ArticleDetailActivity.start(this.activity, xsModel.name, this.selectedItem.content);
        }
        this.selectedItem = null;
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
        this.selectedItem = this.adapter.getItem(position);
        showAd();
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // 3 is the keyboard's search action
        if (actionId == 3) {
            String[] conditions = new String[3];
            conditions[0] = "name like ? or type like ?";
            // The typed text, wrapped in % wildcards, fills both placeholders so one LIKE pattern
            // is tried against both columns. For input "fire" the query is name like '%fire%' or
            // type like '%fire%'. An empty box gives '%%', which matches every row with a non-null
            // name or type.
            conditions[1] = "%" + ((EditText) findViewCached(ViewIds.searchInput)).getText() + "%";
            conditions[2] = "%" + ((EditText) findViewCached(ViewIds.searchInput)).getText() + "%";
            List list = LitePal.where(conditions).find(XsModel.class);
            // setList replaces the shown results; an empty list makes the adapter show its empty
            // view.
            this.adapter.setList(list);
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        ((QMUIAlphaImageButton) findViewCached(ViewIds.backButton)).setOnClickListener(this::onBackClick);
        ((RecyclerView) findViewCached(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(this.activity, 3));
        ((RecyclerView) findViewCached(ViewIds.recyclerView)).setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_uibook);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        ((EditText) findViewCached(ViewIds.searchInput))
                .setOnEditorActionListener((view, actionId, event) -> onSearchAction(view, actionId, event));
    }

    @Override
    protected void onStartPostponed() {
        super.onStartPostponed();
        ((RecyclerView) findViewCached(ViewIds.recyclerView)).post(() -> {
            openSelectedArticle();
        });
    }

    /**
     * Returns the cached view for id, or looks it up and caches it. A null lookup is not cached,
     * so it is retried on the next call.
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
}
