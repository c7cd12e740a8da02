/*
 * Lists every stored Zzmodel author entry in a three-column grid, loaded once in initViews. A tap
 * stores the position and calls showAd. onStartPostponed posts openSelectedArticle, which opens
 * ArticleDetailActivity with that entry's name and content and then clears the position.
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
import java.util.Map;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.ViewIds;
import tai.fantasysw.novel.ad.AdActivity;
import tai.fantasysw.novel.adapter.AuthorAdapter;
import tai.fantasysw.novel.entity.Zzmodel;

public final class ZzActivity extends AdActivity {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            AnkoInternals.internalStartActivity(context, ZzActivity.class, new Pair[0]);
        }
    }

    /**
     * Set in initViews; reading it through getAdapter before then throws.
     */
    public AuthorAdapter adapter;

    /**
     * Throws an uninitialized-property exception instead of returning null when no adapter has
     * been set yet.
     */
    public final AuthorAdapter getAdapter() {
        AuthorAdapter authorAdapter = this.adapter;
        if (authorAdapter != null) {
            return authorAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("madapter");
        throw null;
    }

    /**
     * Rejects null, so once set the adapter can only be replaced by another instance.
     */
    public final void setAdapter(AuthorAdapter authorAdapter) {
        Intrinsics.checkNotNullParameter(authorAdapter, "<set-?>");
        this.adapter = authorAdapter;
    }

    /**
     * -1 means there is no pending entry to open.
     */
    private int selectedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zz;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findViewCached(ViewIds.topBar)).setTitle("作者专栏");
        ((QMUITopBarLayout) findViewCached(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(this::onBackClick);
        ((RecyclerView) findViewCached(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(activity, 3));
        setAdapter(new AuthorAdapter());
        ((RecyclerView) findViewCached(ViewIds.recyclerView)).setAdapter(getAdapter());

        getAdapter().setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));

        // The list is read only here, so entries saved while the activity is alive appear only
        // after it is recreated.
        getAdapter().setList(LitePal.findAll(Zzmodel.class));
    }

    @Override
    protected void onStartPostponed() {
        super.onStartPostponed();
        ((QMUITopBarLayout) findViewCached(ViewIds.topBar)).post(() -> {
            openSelectedArticle();
        });
    }

    private void openSelectedArticle() {
        if (this.selectedPosition != -1) {
            ArticleDetailActivity.start(this.activity, getAdapter().getItem(this.selectedPosition).name, getAdapter().getItem(this.selectedPosition).content);
        }
        // Reset after each attempt so that a later start without a new tap opens nothing.
        selectedPosition = -1;
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
        selectedPosition = ((position));
        showAd();
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Found views are memoised by id; null results are not stored and are looked up again next
     * time.
     */
    public View findViewCached(int id) {
        Map<Integer, View> findViewById = this.viewCache;
        View view = findViewById.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view == null) {
                return null;
            }
            findViewById.put(id, view);
        }
        return view;
    }
}
