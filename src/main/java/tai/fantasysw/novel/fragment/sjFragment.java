/*
 * Shows up to six saved SjModel books in a horizontal list plus a separate button, and sends both
 * kinds of click through showAd before anything is opened. The click handlers only record a
 * pending action in actionType and, for a book, its list position in selectedPosition. onPostInit
 * posts a task on the list that reads those fields and opens TurnBookActivity for the chosen book
 * or SjActivity for the button. Views are looked up through findCachedView, whose cache is emptied
 * when the fragment's view is destroyed.
 */
package tai.fantasysw.novel.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.litepal.LitePal;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.ViewIds;
import tai.fantasysw.novel.activty.SjActivity;
import tai.fantasysw.novel.activty.TurnBookActivity;
import tai.fantasysw.novel.ad.AdFragment;
import tai.fantasysw.novel.adapter.SjAdapter;
import tai.fantasysw.novel.entity.SjModel;

public final class sjFragment extends AdFragment {
    private SjAdapter adapter;
    /**
     * Maps a view id to the view found for it in the current fragment view; only successful
     * lookups are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    // 待打开的列表位置，-1 表示没有
    private int selectedPosition = -1;
    // 待执行的操作：0 打开选中的书，1 打开 SjActivity
    private int actionType = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sj;
    }

    @Override
    protected void initView() {
        super.initView();
        ((RecyclerView) findCachedView(ViewIds.sjList))
                .setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));

        adapter = new SjAdapter();
        ((RecyclerView) findCachedView(ViewIds.sjList)).setAdapter(adapter);
        if (adapter != null) {
            adapter.setOnItemClickListener((adapter, view, position) -> {
                // Only the position is kept, so onPostInit has to fetch the item from the adapter
                // again at that position.
                selectedPosition = position;
                actionType = 0;
                showAd();
            });
        }
        if (adapter != null) {
            // Loads at most six SjModel rows from the LitePal database, in whatever order the
            // query returns them.
            adapter.setList(LitePal.limit(6).find(SjModel.class));
        }
        ((TextView) findCachedView(ViewIds.sjButton)).setOnClickListener(v -> {
            actionType = 1;
            showAd();
        });
        if (adapter != null) {
            adapter.setEmptyView(R.layout.empty);
        }
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        ((RecyclerView) findCachedView(ViewIds.sjList)).post(() -> {
            switch (actionType) {
                case 0:
                    if (selectedPosition != -1) {
                        BaseQuickAdapter baseAdapter = adapter;
                        if (baseAdapter != null) {
                            SjModel m = ((SjModel) baseAdapter.getItemOrNull(selectedPosition));
                            if (m != null) {
                                Number id = m.id;
                                // A book with a null id is skipped entirely, while a null name or
                                // path is still passed on to TurnBookActivity.start as is.
                                if (id != null) {
                                    long bookId = id.longValue();
                                    FragmentActivity activity = getActivity();
                                    BaseQuickAdapter nameAdapter = adapter;
                                    SjModel nameModel = (nameAdapter != null) ? ((SjModel) nameAdapter.getItemOrNull(selectedPosition)) : null;
                                    String name = (nameModel != null) ? nameModel.name : null;
                                    BaseQuickAdapter pathAdapter = adapter;
                                    SjModel pathModel = (pathAdapter != null) ? ((SjModel) pathAdapter.getItemOrNull(selectedPosition)) : null;
                                    String path = (pathModel != null) ? pathModel.path : null;
                                    TurnBookActivity.start(activity, name, path, bookId);
                                }
                            }
                        }
                    }
                    // Cleared whether or not a book was opened, so a later run of this task does
                    // not reopen the same position.
                    selectedPosition = -1;
                    break;

                case 1:
                    SjActivity.Companion.start(mActivity);
                    break;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views here keeps findCachedView from returning views of a destroyed
        // hierarchy once the view is recreated.
        clearViewCache();
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    public View findCachedView(int id) {
        // Returns null when the fragment has no view yet or the id is not in it; such misses are
        // not cached, so the next call looks again.
        Map<Integer, View> viewmb = viewCache;
        View view = viewmb.get(id);
        if (view == null) {
            view = getView();
            if (view != null) {
                view = view.findViewById(id);
                if (view != null) {
                    viewmb.put(id, view);
                }
            } else {
                view = null;
            }
        }
        return view;
    }
}
