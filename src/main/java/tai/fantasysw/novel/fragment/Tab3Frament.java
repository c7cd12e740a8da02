/*
 * Shows a quotes screen. A horizontal tab strip (rv1) selects a tab3type entry, and the text at
 * that entry's path is loaded through TextLoader into the quote list (rv2). Tapping a quote copies
 * it to the clipboard and shows a tip. The four tv views do not open anything directly. Each sets
 * selectedTab and shows an ad, and onAdClosed then starts MrActivity with that index and sets
 * selectedTab back to -1.
 */
package tai.fantasysw.novel.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.activty.MrActivity;
import tai.fantasysw.novel.ad.AdFragment;
import tai.fantasysw.novel.adapter.QuoteAdapter;
import tai.fantasysw.novel.adapter.TabAdapter;
import tai.fantasysw.novel.entity.tab3type;
import tai.fantasysw.novel.util.TextLoader;

public class Tab3Frament extends AdFragment {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    TabAdapter tabAdapter;
    QuoteAdapter quoteAdapter;
    /**
     * Holds 0 to 3 after a tap on tv1 to tv4, and -1 once onAdClosed has used it. onAdClosed skips
     * navigation when it is -1.
     */
    int selectedTab;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void init() {
        topbar.setTitle("名人名言");
        rv1.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        tabAdapter = new TabAdapter();
        rv1.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The highlight moves first, then the list content is replaced for that tab.
                tabAdapter.setSelectedPosition(position);
                loadQuotesForTab(position);
            }
        });

        rv2.setLayoutManager(new LinearLayoutManager(activity));
        quoteAdapter = new QuoteAdapter();

        rv2.setAdapter(quoteAdapter);

        quoteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The copied text is quoteAdapter.getItem(position). "simple text" is only the clip's
                // label, not its content.
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(
                        Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("simple text",
                        quoteAdapter.getItem(position));
                // This replaces whatever the system clipboard held as its primary clip.
                cmb.setPrimaryClip(myClip);
                // The tip is anchored on rv1, the tab strip, rather than on the tapped row.
                showSuccessTip(rv1, "复制成功");

            }
        });
        // Loads tab 0 at start so the quote list is filled before any tab tap.
        loadQuotesForTab(0);
    }
    // 当某个 tab 被选中时加载对应的名言数据
    private void loadQuotesForTab(int tabIndex) {
        // 获取 tab3type 对象并使用它的 path 来加载内容
        tab3type t3 = (tab3type) tab3type.getlist().get(tabIndex);
        // tabIndex must be a valid index into tab3type.getlist(); otherwise get() throws before
        // anything loads.
        ArrayList<String> quotes = TextLoader.loadLines(t3.getPath()); // 加载该 tab 的内容
        // setList replaces the previous tab's quotes rather than appending to them.
        quoteAdapter.setList(quotes); // 渲染到 RecyclerView

    }
    /**
     * A view id outside tv1 to tv4 returns early, so no ad is shown and selectedTab is unchanged.
     */
    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv1:
                selectedTab = 0;
                break;
            case R.id.tv2:
                selectedTab = 1;
                break;
            case R.id.tv3:
                selectedTab = 2;
                break;
            case R.id.tv4:
                selectedTab = 3;
                break;
            default:
                return;
        }
        // The ad is shown only after selectedTab holds the new index that onAdClosed will read.
        showAd();
    }
    @Override
    protected void onAdClosed() {
        // post moves the navigation onto the UI thread after the ad's close callback returns.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // A -1 value means no tv tap is pending, so this close starts nothing.
                if (selectedTab != -1) {
                    MrActivity.Companion.start(activity, selectedTab);
                }
                selectedTab = -1; // 重置，避免重复触发
            }
        });
    }
}
