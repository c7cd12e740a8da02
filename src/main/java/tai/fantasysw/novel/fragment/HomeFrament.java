/*
 * Builds the home screen from LitePal in initViews: a horizontal row of up to six Zzmodel entries,
 * a two-page ViewPager, and a three-column grid of up to six XsModel entries of one category.
 * Every clickable target records a code in clickType, plus the row in clickPosition for list
 * items, and then calls showAd() instead of navigating. openSelectedItem() later reads those two
 * fields and starts the matching screen. The code numbers set in the click handlers and the cases
 * in its switch must therefore stay in step.
 */
package tai.fantasysw.novel.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.activty.ArticleDetailActivity;
import tai.fantasysw.novel.activty.FlActivity;
import tai.fantasysw.novel.activty.SearchActivity;
import tai.fantasysw.novel.activty.SjActivity;
import tai.fantasysw.novel.activty.ZzActivity;
import tai.fantasysw.novel.ad.AdFragment;
import tai.fantasysw.novel.adapter.ArticleAdapter;
import tai.fantasysw.novel.adapter.BookGridAdapter;
import tai.fantasysw.novel.base.BaseFragment;
import tai.fantasysw.novel.entity.XsModel;
import tai.fantasysw.novel.entity.Zzmodel;

public class HomeFrament extends AdFragment {


    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tvzq)
    TextView tvzq;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.viewpage)
    ViewPager viewPager;
    @BindView(R.id.tvxh)
    TextView tvxh;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    private ArticleAdapter articleAdapter;
    private BookGridAdapter novelAdapter;

    // 记录点击的入口和位置，在 openSelectedItem() 中处理
    private int clickType = -1;
    /**
     * Both fields start at -1, meaning nothing has been chosen yet.
     */
    private int clickPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {

        // A horizontal, non-reversed layout, so the article row scrolls sideways.
        rv1.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        articleAdapter = new ArticleAdapter();
        rv1.setAdapter(articleAdapter);
        // An item click only records code 0 and the row; the article opens later, from
        // openSelectedItem().
        articleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                clickType = 0;
                clickPosition = position;
                showAd();
            }
        });
        // Reads at most six rows with no ordering given; an empty table simply leaves the row
        // empty.
        List<Zzmodel> listdata = LitePal.limit(6).find(Zzmodel.class);
        articleAdapter.setList(listdata);

        // Page 0 is a blank EmptyFragment and page 1 is sjFragment; the child fragment manager
        // ties both pages to this fragment.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new EmptyFragment());
        fragments.add(new sjFragment());
        viewPager.setAdapter(new HomeFragmentAdapter(getChildFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moving back to the blank page hides the whole pager, and nothing in this class
                // makes it visible again.
                if(position == 0){
                    viewPager.setVisibility(View.GONE);
                }
            }
        });
        // Opens on sjFragment, so the blank page is reached only by moving back to it.
        viewPager.setCurrentItem(1);

        // Three columns, so with the six-row limit below the grid shows at most two rows.
        rv2.setLayoutManager(new GridLayoutManager(activity, 3));
        novelAdapter = new BookGridAdapter();
        rv2.setAdapter(novelAdapter);
        novelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                clickType = 3;
                clickPosition = position;
                showAd();
            }
        });
        // Filters on the type column using the same label that ends TextLoader.getCategories(),
        // again capped at six rows.
        List<XsModel> list = LitePal.where("type = ?", "玄幻").limit(6).find(XsModel.class);
        novelAdapter.setList(list);

    }

    @Override
    protected void openSelectedItem(){
        // Posting to rv1 runs the dispatch on the main thread, in a later pass of its message
        // queue, rather than inside the caller's stack.
        rv1.post(new Runnable() {
            @Override
            public void run() {
                // The codes are 0 for an article row, 1 for tv2, 2 for tv1, 3 for a novel grid
                // cell, 4 for qib2, 5 for qib1 and 6 for tv3; for example, tapping qib1 sets 5 and
                // opens FlActivity with 8.
                switch (clickType) {
                    case 0:
                        // clickPosition indexes the adapter's current list, so that list must be
                        // the one the click was made on.
                        ArticleDetailActivity.start(activity, articleAdapter.getItem(clickPosition).name, articleAdapter.getItem(clickPosition).content);
                        break;
                    case 1:
                        ZzActivity.Companion.start(activity);
                        break;
                    case 2:
                        SearchActivity.Companion.start(activity);
                        break;
                    case 3:
                        ArticleDetailActivity.start(activity, novelAdapter.getItem(clickPosition).name, novelAdapter.getItem(clickPosition).content);
                        break;
                    case 4:
                        SjActivity.Companion.start(activity);
                        break;
                    case 5:
                        FlActivity.Companion.start(activity, 8);
                        break;
                    case 6:
                        FlActivity.Companion.start(activity, 9);
                        break;
                    // Any other value, including the initial -1, opens nothing.
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Button clicks set only clickType; clickPosition keeps its last value, which cases 1, 2, 4, 5
     * and 6 never read.
     */
    @OnClick({R.id.qib2, R.id.tv2, R.id.tv1, R.id.tv3, R.id.qib1})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.qib2) {
            clickType = 4;
            showAd();
        } else if (i == R.id.tv2) {
            clickType = 1;
            showAd();
        } else if (i == R.id.tv1) {
            clickType = 2;
            showAd();
        } else if (i == R.id.tv3) {
            clickType = 6;
            showAd();
        } else if (i == R.id.qib1) {
            clickType = 5;
            showAd();
        }
    }

    /**
     * Serves a fixed, prebuilt list of fragments, so the pager has exactly as many pages as that
     * list has entries.
     */
    private class HomeFragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public HomeFragmentAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the same prebuilt instance each time rather than creating a new one.
            return fragments.get(position);
        }
    }
}
