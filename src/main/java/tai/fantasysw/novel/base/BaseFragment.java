/*
 * Serves as the base of the tabs. onAttach stores the host, onCreateView inflates getLayoutId, and
 * onViewCreated binds ButterKnife to that view before calling init, initView and initViews in that
 * order. The tip helpers show short toasts.
 */
package tai.fantasysw.novel.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId, binds the views, then runs the init hooks the tabs override.
 */
public abstract class BaseFragment extends Fragment {
    protected FragmentActivity activity;
    protected FragmentActivity mActivity;
    protected Context context;

    protected abstract int getLayoutId();

    protected void init() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast requires the host to be a FragmentActivity; any other Context throws
        // ClassCastException here.
        activity = (FragmentActivity) context;
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding to the inflated view, not the activity, ties the ButterKnife fields to this
        // fragment's own layout. The init hooks run only after these fields are set.
        ButterKnife.bind(this, view);
        init();
        initView();
        initViews();
    }

    protected void showNormalTip(View anchor, String text) {
        // The anchor is ignored; the text always appears as a short toast on the attached context.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    protected void showSuccessTip(View anchor, String text) {
        showNormalTip(anchor, text);
    }
}
