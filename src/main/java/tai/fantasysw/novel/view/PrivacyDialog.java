/*
 * Shows a non-cancellable consent dialog whose text holds two tappable ranges that open
 * PrivacyActivity, and whose two image buttons report the user's choice to a Listener.
 * showIfFirstLaunch reads the boolean first from the LuckyPrivacy preferences, defaulting to true,
 * and only then builds and shows the dialog. Agreeing writes false to that key, so later checks
 * return false without showing anything, while rejecting writes nothing. The text view and buttons
 * are looked up in initViews during onCreate, and both setupAgreementText and bindClickListeners
 * rely on those fields being set first.
 */
package tai.fantasysw.novel.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.activty.PrivacyActivity;

public class PrivacyDialog extends Dialog {
    private ImageView messageView;                  // 拒绝按钮
    private ImageView positiveView;                 // 同意按钮
    private TextView negativeView;                  // 协议文本
    public Listener listener;               // 用户选择的回调接口

    // 用户选择回调接口
    public interface Listener {
        void onAgree();     // 同意用户协议
        void onReject();    // 拒绝用户协议
    }

    // 构造方法
    public PrivacyDialog(Context context, Listener listener) {
        super(context, R.style.CustomDialog);  // 使用自定义主题
        this.listener = listener;
    }
    
    // 初始化视图组件
    private void initViews() {
        // The reject button comes from R.id.negtive and the message text from R.id.message,
        // whatever the field names suggest.
        messageView = findViewById(R.id.negtive);
        positiveView = findViewById(R.id.positive);
        negativeView = findViewById(R.id.message);
        SpannableStringBuilder sp = new SpannableStringBuilder();
        sp.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");
        ClickableSpan  userA = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Passes 1 for the user-agreement link; the privacy-policy link passes 0.
                PrivacyActivity.start(PrivacyDialog.this.getContext(), 1);
            }
        };
        ClickableSpan  userP = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(PrivacyDialog.this.getContext(), 0);
            }
        };
        // Offsets count characters of the text above: 用户协议 runs from 9 to 13 and 隐私政策 from 16 to
        // 20, end exclusive, so each link covers exactly the four characters inside its brackets.
        sp.setSpan(userA, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(userP, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        negativeView.setText(sp); // 确保使用SpannableStringBuilder
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#7A46FF"));
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#7A46FF")), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(span, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        negativeView.setMovementMethod(LinkMovementMethod.getInstance());
        negativeView.setText(sp);  // 显示协议文本和点击链接
    }

    // 绑定点击事件监听器
    private void bindClickListeners() {
        positiveView.setOnClickListener(this::onAgreeClicked);
        messageView.setOnClickListener(this::onRejectClicked);
    }

    // 同意按钮点击事件
    private void onAgreeClicked(View v) {
        // 保存用户已同意的状态到SharedPreferences
        getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)
                .edit().putBoolean("first", false).apply();
        // The flag is written before the callback runs; apply saves it to disk asynchronously.
        listener.onAgree();  // 调用同意回调
        dismiss();          // 关闭对话框
    }

    // 拒绝按钮点击事件
    private void onRejectClicked(View v) {
        // Unlike agreeing, rejecting leaves the stored flag untouched, so showIfFirstLaunch will
        // show the dialog again on its next call.
        listener.onReject();  // 调用拒绝回调
        dismiss();            // 关闭对话框
    }

    // 设置协议文案(含可点击跳转的”用户协议“、”隐私政策“)
    private void setupAgreementText() {
        SpannableStringBuilder sp = new SpannableStringBuilder();
        sp.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");

        ClickableSpan userA = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 1);
            }
            // Overriding updateDrawState replaces ClickableSpan's default link styling, so both
            // links draw in this fixed color with no underline or shadow.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FD7B7F"));  // 设置链接文字颜色
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        ClickableSpan userP = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 0);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FD7B7F"));  // 设置链接文字颜色
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        sp.setSpan(userA, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(userP, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpans; without it the
        // spans would only change how the text looks.
        negativeView.setMovementMethod(LinkMovementMethod.getInstance());
        // A fresh builder passed to setText replaces whatever text and spans the view held before,
        // including those set in initViews.
        negativeView.setText(sp);  // 显示协议文本和点击链接
    }

    // 静态方法，检查是否是首次启动并决定是否显示隐私协议对话框
    public static boolean showIfFirstLaunch(Context context, PrivacyDialog.Listener listener) {
        boolean isFirstLaunch = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)
                .getBoolean("first", true);
        if (isFirstLaunch) {
            PrivacyDialog dialog = new PrivacyDialog(context, listener);
            dialog.show();  // 如果是首次启动则显示协议对话框
        }
        // True means a dialog was just shown; false means the stored flag was already false and
        // nothing was shown.
        return isFirstLaunch;
    }

    // 创建对话框时调用
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);  // 设置协议布局
        // 不允许点击外部取消
        setCanceledOnTouchOutside(false);
        // With both cancel paths disabled, the dialog closes only through the agree or reject
        // buttons, each of which calls dismiss.
        setCancelable(false);
        initViews();           // 初始化视图组件
        setupAgreementText();  // 设置协议文本
        bindClickListeners();  // 绑定点击监听器

    }

    @Override
    public void show() {
        super.show(); // 调用父类方法
        // Dialog.show runs onCreate on the first display, so negativeView is already set here, and
        // the text is rebuilt on every show.
        setupAgreementText(); // 确保每次显示时都设置文本
    }
}
