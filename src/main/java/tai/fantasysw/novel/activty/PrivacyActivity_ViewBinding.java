package tai.fantasysw.novel.activty;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.fantasysw.novel.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
    /**
     * Fills webView and topBar from R.id.webView and R.id.topbar. The layout must have both ids
     * with these view types.
     */
    public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
        target.webView = c.c(source, R.id.webView, "field 'webView'", WebView.class);
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
