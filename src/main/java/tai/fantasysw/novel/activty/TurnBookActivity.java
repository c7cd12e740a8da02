package tai.fantasysw.novel.activty;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.nurmemet.readbook.widget.NurReaderView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import g.d.a.f.b;
import g.d.a.h.e_2;
import g.d.a.h.f_2;

import org.litepal.LitePal;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.ad.AdActivity;
import tai.fantasysw.novel.entity.SjModel;

/**
 * Reads the book at the "path" extra and saves reading progress into its SjModel row on every page
 * change.
 */
public class TurnBookActivity extends AdActivity implements g.d.a.g.a {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.nurReaderView)
    NurReaderView nurReaderView;

    /**
     * id must be the id of an existing SjModel row, because c() loads that row on every page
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
        b reader = new b(TurnBookActivity.this) {
            @Override
            public String b() {
                // The book text comes from the "path" extra.
                return e_2.a(path);
            }

            @Override
            public String e() {
                return "";
            }
        };

        reader.g(new f_2(this));
        reader.h(false);
        nurReaderView.h(reader);
        nurReaderView.setmPageChangeListeners(this);
    }

    @Override
    public void c(int num, int tatol, float lastPer) {
        Log.i("8899", "onChange: " + num);
        // A missing "id" extra gives 0. The row is assumed to exist, because model is used without
        // a null check.
        SjModel model = LitePal.find(SjModel.class, getIntent().getLongExtra("id", 0L));
        // num and tatol are the values SjActivity filters on.
        model.num = num;
        model.tatol = tatol;
        model.save();
    }
}
