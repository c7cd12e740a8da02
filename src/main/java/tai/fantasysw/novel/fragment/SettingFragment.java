/*
 * Shows the settings page: it titles the top bar, opens feedback or one of two PrivacyActivity
 * pages, and lets the user switch personalized recommendations on or off. AdManager's personalized
 * flag is the shared state: initViews picks the toggle icon from it, and each tap on the toggle
 * flips the flag and swaps the icon to match. The toggle is visible only for one build channel,
 * read from the channel string resource.
 */
package tai.fantasysw.novel.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.ad.AdManager;
import tai.fantasysw.novel.activty.FeedbackActivity;
import tai.fantasysw.novel.activty.PrivacyActivity;
import tai.fantasysw.novel.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {

        topBar.setTitle("我的");
        // The open icon means the flag is on and the closed icon means it is off, so the first
        // frame already matches the stored state.
        if(AdManager.isPersonalizedEnabled()){
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        }else{
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        // Any other channel value hides the toggle, although its icon was still set above.
        if ("vivo".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.feedback,R.id.policy,R.id.layoutPrivacy, R.id.qib_user_notice})
    public void viewClick(View view) {
        int viewId = view.getId();
        if(viewId == R.id.feedback){
            startActivity(new Intent(getActivity(), FeedbackActivity.class));
        }else if(viewId == R.id.policy){
            // PrivacyActivity gets 1 here and 0 for layoutPrivacy; that number is the only thing
            // telling the two pages apart.
            PrivacyActivity.start(getContext(),1);
        }else if(viewId == R.id.layoutPrivacy){
            PrivacyActivity.start(getContext(),0);
        }else if (viewId == R.id.qib_user_notice) {
            // The flag is read again at tap time rather than cached, then the icon, the new flag
            // value and a short toast are set in turn (duration 0 is Toast.LENGTH_SHORT).
            if (AdManager.isPersonalizedEnabled()) {
                qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                AdManager.setPersonalizedEnabled(false);
                Toast.makeText(getActivity(), "个性化推荐已关闭", 0).show();
            } else {
                qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                AdManager.setPersonalizedEnabled(true);
                Toast.makeText(getActivity(), "个性化推荐已开启", 0).show();
            }
        }
    }



}
