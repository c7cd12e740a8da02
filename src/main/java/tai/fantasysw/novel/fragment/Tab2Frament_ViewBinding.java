/*
 * A ButterKnife binder for Tab2Frament. Its constructor finds each bound view in source by id and
 * casts it to the field's type; findRequiredViewAsType and findRequiredView throw if the id is
 * missing or has the wrong type. Both "more" links get a DebouncingOnClickListener that forwards
 * to target.onClick, where the view id selects the action. unbind has an empty body, so it clears
 * no fields and removes no listeners.
 */
package tai.fantasysw.novel.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.fantasysw.novel.R;

public class Tab2Frament_ViewBinding implements Unbinder {
  public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.tvrm = Utils.findRequiredViewAsType(source, R.id.tvrm, "field 'tvrm'", TextView.class);
    // One local holds each clickable view. It is needed twice: once cast into the field and once
    // to attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.qibmore, "field 'qibmore' and method 'onClick'");
    target.qibmore = Utils.castView(view, R.id.qibmore, "field 'qibmore'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RecyclerView.class);
    target.tvxs = Utils.findRequiredViewAsType(source, R.id.tvxs, "field 'tvxs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qibmore1, "field 'qibmore1' and method 'onClick'");
    target.qibmore1 = Utils.castView(view, R.id.qibmore1, "field 'qibmore1'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv4 = Utils.findRequiredViewAsType(source, R.id.rv4, "field 'rv4'", RecyclerView.class);
  }

  /**
   * Nothing is released here, so the fragment keeps its view references after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
