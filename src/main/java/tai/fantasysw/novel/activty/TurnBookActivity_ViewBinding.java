package tai.fantasysw.novel.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.c;

import com.nurmemet.readbook.widget.NurReaderView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.fantasysw.novel.R;

public class TurnBookActivity_ViewBinding implements Unbinder {
    /**
     * Fills topbar and nurReaderView from R.id.topbar and R.id.nurReaderView. Both must exist in
     * the layout with these types.
     */
    public TurnBookActivity_ViewBinding(TurnBookActivity target, View source) {
        target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.nurReaderView = c.c(source, R.id.nurReaderView, "field 'nurReaderView'", NurReaderView.class);
    }

    @Override
    public void unbind() {
    }
}
