/*
 * Feedback screen with a text box, a submit button and a banner ad slot; ButterKnife fills the
 * fields and routes the submit click to onViewClick, and the top bar's back button closes the
 * screen. Blank or whitespace-only text shows a warning toast and keeps the screen open, while any
 * other text shows a success toast and finishes.
 */
package tai.fantasysw.novel.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.ad.AdActivity;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("问题反馈");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        // Passes both banner containers to the ad base class: bannerView, bound by ButterKnife,
        // and bannerView2, looked up directly here.
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        // The binding class wires only btnSubmit to this method, so this check always passes when
        // called from there.
        if (view.getId() == R.id.btnSubmit) {
            if (etContent.getText().toString().trim().isEmpty()) {
                Toast.makeText(context, "未输入内容", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
