/*
 * A quotes tab whose top bar has a "选择" button. The button launches a media picker for one image
 * with request code 1, through a launcher that init registers. The list RecyclerView is bound but
 * not set up here, and onAdClosed has an empty body.
 */
package tai.fantasysw.novel.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.ad.AdFragment;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void init() {
        topbar.setTitle("语录");
        // The listener reads pickLauncher only when clicked. Assigning it a few lines below works
        // because no click can arrive before init returns.
        topbar.addRightTextButton("选择", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerMediaParameter request = new PickerMediaParameter();
                request.image();
                // Request code 1 tags this pick and comes back in the result's getRequestCode, as
                // TestFragment reads it.
                request.requestCode(1);
                pickLauncher.launch(request);
            }
        });

        pickLauncher = registerForActivityResult(new PickerMediaContract(),
                new ActivityResultCallback<PickerMediaResult>() {
                    @Override
                    public void onActivityResult(PickerMediaResult result) {
                        result.isPicked();
                    }
                });


    }

    @Override
    protected void onAdClosed() {

    }
}
