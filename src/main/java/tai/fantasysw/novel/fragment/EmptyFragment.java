/*
 * A blank page built on AdFragment that shows only the fragment_empty layout; HomeFrament uses it
 * as the first pager page, and it empties its public view cache whenever its view is destroyed.
 */
package tai.fantasysw.novel.fragment;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.ad.AdFragment;

public final class EmptyFragment extends AdFragment {
    public Map<Integer,View> viewCache = new LinkedHashMap<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_empty;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the parent has torn the view down, so no cached view outlives the destroyed
        // view.
        clearViews();
    }

    public void clearViews(){
        viewCache.clear();
    }
}
