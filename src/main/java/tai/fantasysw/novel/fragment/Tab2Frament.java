/*
 * Builds a category browsing screen from LitePal queries over XsModel rows. The screen has a
 * horizontal strip of six books read from a random offset, a horizontal category picker, and two
 * three-column grids that show two slices of the chosen category. Category taps reload the grids
 * at once. Book taps and the two "more" links do not navigate. Instead they store a code in
 * pendingAction, store the tapped row in selectedPosition, and call showAd(). onAdClosed later
 * reads those fields and opens ArticleDetailActivity or FlActivity, so whatever the fields hold
 * when the ad closes decides the target.
 */
package tai.fantasysw.novel.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Random;

import org.litepal.LitePal;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.activty.ArticleDetailActivity;
import tai.fantasysw.novel.activty.FlActivity;
import tai.fantasysw.novel.ad.AdFragment;
import tai.fantasysw.novel.adapter.BookGridAdapter;
import tai.fantasysw.novel.adapter.CategoryAdapter;
import tai.fantasysw.novel.adapter.RandomBookAdapter;
import tai.fantasysw.novel.entity.XsModel;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.tvrm)
    TextView tvrm;
    @BindView(R.id.qibmore)
    TextView qibmore;
    @BindView(R.id.rv3)
    RecyclerView rv3;
    @BindView(R.id.tvxs)
    TextView tvxs;
    @BindView(R.id.qibmore1)
    TextView qibmore1;
    @BindView(R.id.rv4)
    RecyclerView rv4;
    /**
     * categoryAdapter drives rv2 and randomBookAdapter drives rv1. firstBookAdapter fills rv3 and
     * secondBookAdapter fills rv4; the two grids split one category query into its first three
     * rows and the next three.
     */
    CategoryAdapter categoryAdapter;
    RandomBookAdapter randomBookAdapter;
    BookGridAdapter firstBookAdapter, secondBookAdapter;
    private int pendingAction = -1; // 0:nav, 1:firstBook, 2:secondBook, 3:random
    /**
     * Row index read by onAdClosed for the book taps; each book tap handler sets it.
     */
    private int selectedPosition = -1;
    private int categoryPosition = 0; // 当前加载的分类索引，方便点击加载更多时使用
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void init() {
        topbar.setTitle("分类");
        rv1.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        randomBookAdapter = new RandomBookAdapter();
        rv1.setAdapter(randomBookAdapter);
        // nextInt(259) gives an offset from 0 to 258, and the strip shows up to six consecutive
        // rows from that point in the order the query returns them. If fewer than six rows remain
        // past the offset, the strip shows fewer. A new Random is made on each init, so the
        // starting row can change every time the view is built.
        randomBookAdapter.setList(LitePal.limit(6).offset(new Random().nextInt(259)).
                find(XsModel.class));
        randomBookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tap only records code 3 and the row. The detail screen opens in onAdClosed,
                // which looks up randomBookAdapter by this row.
                pendingAction = 3;
                selectedPosition = position;
                showAd();
            }
        });

        rv2.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        categoryAdapter = new CategoryAdapter();
        rv2.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The highlight moves and the grids reload before categoryPosition is updated. A
                // later "more" tap therefore sends FlActivity the index of the category now shown.
                categoryAdapter.setSelectedPosition(position);
                loadBooksByCategory(position);
                categoryPosition = position;
            }
        });
        // Three columns match the limit(3) of each query, so each grid fills exactly one row when
        // the category has enough books.
        rv3.setLayoutManager(new GridLayoutManager(activity, 3));
        firstBookAdapter = new BookGridAdapter();
        secondBookAdapter = new BookGridAdapter();
        rv3.setAdapter(firstBookAdapter);
        firstBookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                pendingAction = 1;
                selectedPosition = position; // 记录哪个条目被点击
                showAd();
            }
        });
        rv4.setLayoutManager(new GridLayoutManager(activity, 3));
        rv4.setAdapter(secondBookAdapter);
        secondBookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                pendingAction = 2; selectedPosition = position; showAd();
            }
        });
        // The first load matches categoryPosition's default of 0. A "more" tap before any category
        // tap therefore opens FlActivity with index 0.
        loadBooksByCategory(0);
    }
    /**
     * Maps a category index to a pair of queries. Index 0 reads unfiltered rows, and 1 to 8 filter
     * on the type column with a fixed label. Each case fills firstBookAdapter with limit(3) and
     * secondBookAdapter with limit(3).offset(3), which are rows 1–3 and 4–6 of the same result
     * order. For example, a type with four matching books gives three in the first grid and one in
     * the second. An index outside 0–8 matches no case and leaves both grids unchanged.
     */
    private void loadBooksByCategory(int pos) {
        switch (pos) {
            // Category 0 has no where clause, so it shows the first six rows of the whole table.
            case 0:
                firstBookAdapter.setList(
                        LitePal.limit(3).find(XsModel.class)
                );
                secondBookAdapter.setList(LitePal.limit(3).offset(3).find(XsModel.class));
                break;
            case 1:
                firstBookAdapter.setList(
                        LitePal.where("type = ?", "武侠").limit(3).find(XsModel.class)
                );
                secondBookAdapter.setList(
                        LitePal.where("type = ?", "武侠").limit(3).offset(3)
                                .find(XsModel.class)
                );
                break;
            case 2:
                firstBookAdapter.setList(
                        LitePal.where("type = ?", "修仙").limit(3).find(XsModel.class)
                );
                secondBookAdapter.setList(
                        LitePal.where("type = ?","修仙").
                                limit(3).
                                offset(3).
                                find(XsModel.class)
                );
                break;
            case 3:
                firstBookAdapter.setList(
                        LitePal.where("type = ?", "谍战").limit(3).find(XsModel.class)
                );
                secondBookAdapter.setList(
                        LitePal.where("type = ?","谍战").
                                limit(3).
                                offset(3).
                                find(XsModel.class)
                );
                break;
            case 4:
                firstBookAdapter.setList(
                        LitePal.where("type = ?", "科幻").limit(3).find(XsModel.class)
                );
                secondBookAdapter.setList( LitePal.where("type = ?","科幻").
                        limit(3).
                        offset(3).
                        find(XsModel.class)
                );
                break;
            case 5:
                firstBookAdapter.setList(
                        LitePal.where("type = ?", "历史").limit(3).find(XsModel.class)
                );
                secondBookAdapter.setList( LitePal.where("type = ?","历史").
                        limit(3).
                        offset(3).
                        find(XsModel.class)
                );
                break;
            case 6:
                firstBookAdapter.setList(
                        LitePal.where("type = ?", "青春").limit(3).find(XsModel.class)
                );
                secondBookAdapter.setList( LitePal.where("type = ?","青春").
                        limit(3).
                        offset(3).
                        find(XsModel.class)
                );
                break;
            case 7:
                firstBookAdapter.setList(
                        LitePal.where("type = ?", "娱乐圈小说").limit(3).find(XsModel.class)
                );
                secondBookAdapter.setList( LitePal.where("type = ?","娱乐圈小说").
                        limit(3).
                        offset(3).
                        find(XsModel.class)
                );
                break;
            case 8:
                firstBookAdapter.setList(
                        LitePal.where("type = ?", "玄幻").limit(3).find(XsModel.class)
                );
                secondBookAdapter.setList( LitePal.where("type = ?","玄幻").
                        limit(3).
                        offset(3).
                        find(XsModel.class)
                );
                break;
        }

    }
    @Override
    protected void onAdClosed() {

        // post queues the navigation on the UI thread, so it runs after the current callback
        // returns rather than inside the ad's close handling.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // 执行跳转
                switch (pendingAction) {
                    // categoryPosition 0 to 7 is passed through unchanged, for example 3 becomes
                    // 3. Only 8 is remapped, to 9.
                    case 0:
                        // FlActivity lists 玄幻 as type 9 (its type 8 is the ranking).
                        FlActivity.Companion.start(activity, categoryPosition == 8 ? 9 : categoryPosition);
                        break;

                    // getItem reads the adapter's list as it is when the ad closes. If a category
                    // tap reloads the grid in between, the stored row refers to the new list.
                    case 1:
                        ArticleDetailActivity.start(activity,
                                firstBookAdapter.getItem(selectedPosition).name,
                                firstBookAdapter.getItem(selectedPosition).content
                        );
                        break;
                    case 2:
                        ArticleDetailActivity.start(activity,
                                secondBookAdapter.getItem(selectedPosition).name,
                                secondBookAdapter.getItem(selectedPosition).content
                        );
                        break;
                    case 3:
                        ArticleDetailActivity.start(activity,
                                randomBookAdapter.getItem(selectedPosition).name,
                                randomBookAdapter.getItem(selectedPosition).content
                        );
                        break;

                    // pendingAction starts at -1, so an ad closing before any tap opens nothing.
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Both "more" links share code 0. The category sent to FlActivity is read from
     * categoryPosition only when the ad closes.
     */
    @OnClick({R.id.qibmore,R.id.qibmore1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qibmore:
            case R.id.qibmore1:
                pendingAction = 0; // 标记动作
                showAd();
                // 注意：这里不要直接调用 跳转
                break;
        }
    }
}
