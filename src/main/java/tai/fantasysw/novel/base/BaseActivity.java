/*
 * Serves as the base of every screen. onCreate sets getLayoutId as the content, binds ButterKnife
 * fields, and then calls initView and initViews in that order. It also keeps activity and context
 * references to itself and manages at most one loading dialog.
 */
package tai.fantasysw.novel.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId, binds the views, then runs the init hooks the screens override.
 */
public abstract class BaseActivity extends FragmentActivity {
    protected Activity activity;
    protected Context context;
    private ProgressDialog loading;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        // The layout must be set before ButterKnife.bind, which looks up annotated views in it.
        // The init hooks then find bound fields already filled.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initViews();
    }

    protected void showLoading(String message) {
        // Dismisses any earlier dialog first. Without this, repeated calls would leave an older
        // dialog on screen with no reference left to close it.
        hideLoading();
        loading = ProgressDialog.show(this, null, message);
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
