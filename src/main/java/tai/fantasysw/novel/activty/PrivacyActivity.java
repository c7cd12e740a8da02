/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the "type" extra
 * that start() puts on the intent. For type 0, loadPolicy fetches the policy from the server and
 * falls back to a bundled asset page when the reply is unusable or the request fails. Any other
 * type loads the bundled agreement page directly. Every page that finishes loading is then
 * customised by JavaScript calls that pass in the company and app names from string resources.
 */
package tai.fantasysw.novel.activty;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.base.BaseActivity;
import tai.fantasysw.novel.entity.PolicyModel;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    /**
     * Callers pass 0 for the privacy policy; any other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, PrivacyActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to 0, so the privacy policy is shown.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript must be enabled for the page functions called in onPageFinished to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The names are spliced into single-quoted JavaScript string literals, and the
                // empty callbacks ignore the returned values.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
                // The extra notice is injected only when the channel string resource equals this
                // one channel value.
                if ("vivo".equals(getString(R.string.channel))) {
                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                }
            }
        });

        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPolicy();
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    /**
     * Shows a loading indicator, requests the policy with a GET that carries a fixed package id
     * parameter, and renders the result; each outcome calls hideLoading.
     */
    private void loadPolicy() {
        showLoading("加载中...");
        RxHttp request = RxHttp.get("api/getPolicy");
        // RxLife.toMain on the next statement delivers callbacks on the main thread and binds the
        // subscription to this activity's lifecycle, which lets onNext touch the WebView directly.
        request.add("umengid", "tai.fantasysw.novel");
        ((RxHttpNoBodyParam) request).asClass(PolicyModel.class).to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyModel>() {
                    @Override
                    public void onNext(PolicyModel policyModel) {
                        hideLoading();
                        // Server content is used only when code is 200, obj is present and
                        // privContent is non-empty. Every other case, like an error, loads the
                        // bundled privacy_policy.html.
                        if (policyModel.code == 200 && policyModel.obj != null) {
                            String content = policyModel.obj.privContent;
                            if (!TextUtils.isEmpty(content)) {
                                // Html.fromHtml parses the markup into styled text and toString
                                // keeps only its characters. Those characters are then loaded as
                                // an HTML document with no base URL.
                                String detail = Html.fromHtml(content).toString();
                                webView.loadDataWithBaseURL(null, detail, "text/html", "UTF-8", null);
                            } else {
                                webView.loadUrl("file:///android_asset/privacy_policy.html");
                            }
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }

                    @Override
                    public void onComplete() {
                        // On success hideLoading runs in both onNext and onComplete, so it must cope
                        // with being called twice.
                        hideLoading();
                    }
                });
    }

    private void onBackClick(View v) {
        finish();
    }
}
