/*
 * Shows a title and a text passed to it in the launching intent. start writes the "title" and
 * "content" extras, and initViews reads the same keys back.
 */
package tai.fantasysw.novel.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.base.BaseActivity;

/**
 * Shows one entry: its title in the top bar and its content below.
 */
public class ArticleDetailActivity extends BaseActivity {

    /**
     * Callers must use this method, or the same two extra keys, for initViews to find the data.
     */
    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("title", title).putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        // If the intent lacks "title", getStringExtra gives null, and the top bar and text are set
        // from null rather than from a string.
        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.article_content)).setText(getIntent().getStringExtra("content"));
    }
}
