/*
 * Opens a local text file in the reader view and keeps the bookshelf entry's reading progress up
 * to date. The file path, title and SjModel id arrive as intent extras from start(). initViews
 * builds a BookReader whose content is the file's text and registers this activity as the page
 * listener. Each page change then saves num and tatol back to that row.
 */
package tai.fantasysw.novel.activty;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.nurmemet.readbook.listener.PageChangeListener;
import com.nurmemet.readbook.reader.BookReader;
import com.nurmemet.readbook.util.FileUtil;
import com.nurmemet.readbook.util.ReaderConfig;
import com.nurmemet.readbook.widget.NurReaderView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.litepal.LitePal;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.ad.AdActivity;
import tai.fantasysw.novel.entity.SjModel;

public class TurnBookActivity extends AdActivity implements PageChangeListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.nurReaderView)
    NurReaderView nurReaderView;

    /**
     * id must be the id of an existing SjModel row, because onChange() loads that row on every page
     * change.
     */
    public static void start(Context context, String name, String path, long id) {
        Intent intent = new Intent(context, TurnBookActivity.class);
        intent.putExtra("path", path).putExtra("title", name).putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turn_book;
    }

    @Override
    protected void initViews() {
        String title = getIntent().getStringExtra("title");
        topbar.setTitle(title);
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String path = getIntent().getStringExtra("path");
        // The anonymous reader reads the whole file through FileUtil.readFile whenever getContent
        // is called, using the path captured from the intent.
        BookReader reader = new BookReader(TurnBookActivity.this) {
            @Override
            public String getContent() {
                return FileUtil.readFile(path);
            }

            @Override
            public String e() {
                return "";
            }
        };

        // The configuration is set before the reader is handed to the view.
        reader.setConfig(new ReaderConfig(this));
        reader.h(false);
        nurReaderView.setReader(reader);
        nurReaderView.setmPageChangeListeners(this);
    }

    @Override
    public void onChange(int num, int tatol, float lastPer) {
        Log.i("8899", "onChange: " + num);
        // A missing id extra falls back to 0L. Each page change costs one find and one save on the
        // database.
        SjModel model = LitePal.find(SjModel.class, getIntent().getLongExtra("id", 0L));
        // Saving num and tatol is what lets the bookshelf filters group this book as unread, in
        // progress or finished.
        model.num = num;
        model.tatol = tatol;
        model.save();
    }
}
