/*
 * Runs the app's main screen, a bottom bar of six text tabs that swaps one fragment into a
 * container. initViews builds one tab per TITLES entry, and each tab's click calls select with its
 * own index. select recolours every tab and replaces the container's fragment with
 * fragments[index]. Tab i always shows fragments[i], so both arrays must keep the same length and
 * order.
 */
package tai.fantasysw.novel;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import tai.fantasysw.novel.base.BaseActivity;
import tai.fantasysw.novel.fragment.HomeFrament;
import tai.fantasysw.novel.fragment.SettingFragment;
import tai.fantasysw.novel.fragment.Tab2Frament;
import tai.fantasysw.novel.fragment.Tab3Frament;
import tai.fantasysw.novel.fragment.Tab4Fragment;
import tai.fantasysw.novel.fragment.TestFragment;

/**
 * The main screen: one bottom tab per fragment, 首页 first.
 */
public class MainActivity extends BaseActivity {
    private static final String[] TITLES = {"首页", "分类", "名言", "语录", "选择", "我的"};
    /**
     * The fragments are built once per activity instance. Each select hands the same instance back
     * to replace, so switching back to a tab reuses that fragment object and does not create a new
     * one.
     */
    private final Fragment[] fragments = {new HomeFrament(), new Tab2Frament(), new Tab3Frament(),
            new Tab4Fragment(), new TestFragment(), new SettingFragment()};
    private LinearLayout tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        tabs = findViewById(R.id.main_tabs);
        for (int i = 0; i < TITLES.length; i++) {
            // The lambda captures this copy of i. The loop variable itself cannot be captured
            // because it changes on each pass.
            int index = i;
            TextView tab = new TextView(this);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> select(index));
            // A width of 0 with weight 1 splits the bar's width evenly: with six tabs, each takes
            // one sixth.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // This opens the first tab (首页) as soon as the bar is built. Without it the container
        // stays empty until a tap.
        select(0);
    }

    /**
     * Walks the bar's children, not TITLES, so it assumes every child is one of the TextViews
     * added in initViews. The cast fails on any other view.
     */
    private void select(int index) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#3F51B5") : Color.parseColor("#757575"));
        }
        // replace removes whatever fragment the container held and adds the chosen one. Selecting
        // the tab already shown replaces the fragment with itself.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragments[index]).commit();
    }
}
