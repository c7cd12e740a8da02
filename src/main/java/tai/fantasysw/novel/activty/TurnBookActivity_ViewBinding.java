/*
 * Assigns TurnBookActivity's top bar and reader view from the inflated layout by id. A missing or
 * wrongly typed view makes binding fail at once, and unbind leaves the fields untouched.
 */
package tai.fantasysw.novel.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nurmemet.readbook.widget.NurReaderView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.fantasysw.novel.R;

public class TurnBookActivity_ViewBinding implements Unbinder {
    public TurnBookActivity_ViewBinding(TurnBookActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.nurReaderView = Utils.findRequiredViewAsType(source, R.id.nurReaderView, "field 'nurReaderView'", NurReaderView.class);
    }

    @Override
    public void unbind() {
    }
}
