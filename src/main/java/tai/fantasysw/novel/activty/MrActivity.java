/*
 * Lists famous people from the LitePal DataModel table in a three-column grid, filtered by era
 * through the "type" intent extra that Companion.start sets. A tap records the item's position and
 * calls showInterstitialAd; the onLoad override later opens ArticleDetailActivity with that item's
 * title and content and resets the position. The adapter sits behind a getter that throws until
 * setPeopleAdapter has run, and views come from getCachedView, which memoizes findViewById per id.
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
import tai.fantasysw.novel.adapter.FamousAdapter;
import tai.fantasysw.novel.entity.DataModel;

public final class MrActivity extends AdActivity {
    public static final Companion Companion = new Companion(null);
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public FamousAdapter peopleAdapter;
    /**
     * Position waiting to be opened; -1 means none, and onLoad resets it after each use so one tap
     * opens the detail screen at most once.
     */
    private int selectedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mr;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = (QMUITopBarLayout) getCachedView(ViewIds.topBar);
        topBar.setTitle("名人");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Must run before any getPeopleAdapter call below, since the getter throws while the field
        // is null.
        setPeopleAdapter(new FamousAdapter());
        RecyclerView list = (RecyclerView) getCachedView(ViewIds.recyclerView);
        list.setLayoutManager(new GridLayoutManager(context, 3));
        list.setAdapter(getPeopleAdapter());
        getPeopleAdapter().setOnItemClickListener((adapter, view, position) -> {
            selectedPosition = position;
            showInterstitialAd();
        });
        // Runs after the listener is attached; a recorded position indexes this list, which is set
        // only here.
        loadData();
    }

    @Override
    protected void onLoad() {
        super.onLoad();
        RecyclerView list = (RecyclerView) getCachedView(ViewIds.recyclerView);
        list.post(() -> {
            if (selectedPosition != -1) {
                ArticleDetailActivity.start(context, getPeopleAdapter().getItem(selectedPosition).title, getPeopleAdapter().getItem(selectedPosition).content);
            }
            selectedPosition = -1;
        });
    }

    private void loadData() {
        // Types 0 to 3 select the Tang, Qing, modern and foreign values of the chaodai column; a
        // missing extra means 0, and any other value sets no list.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                getPeopleAdapter().setList(LitePal.where("chaodai = ? ", "唐代").find(DataModel.class));
                break;
            case 1:
                getPeopleAdapter().setList(LitePal.where("chaodai = ? ", "清代").find(DataModel.class));
                break;
            case 2:
                getPeopleAdapter().setList(LitePal.where("chaodai = ? ", "现代").find(DataModel.class));
                break;
            case 3:
                getPeopleAdapter().setList(LitePal.where("chaodai = ? ", "外国").find(DataModel.class));
                break;
        }
    }

    public final FamousAdapter getPeopleAdapter() {
        FamousAdapter famousAdapter = peopleAdapter;
        if (famousAdapter != null) {
            return famousAdapter;
        }
        // throwUninitializedPropertyAccessException always throws, with "madapter" in its message,
        // so the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("madapter");
        throw null;
    }

    public final void setPeopleAdapter(FamousAdapter famousAdapter) {
        Intrinsics.checkNotNullParameter(famousAdapter, "<set-?>");
        peopleAdapter = famousAdapter;
    }

    public static final class Companion {
        private Companion() {
        }

        public void start(Context context, int type) {
            Intrinsics.checkNotNullParameter(context, "context");
            AnkoInternals.internalStartActivity(context, MrActivity.class, new Pair[]{TuplesKt.to("type", type)});
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Any view id works here; a null lookup is not cached, so an id absent from the layout is
     * searched again on every call.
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
