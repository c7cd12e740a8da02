/*
 * Provides a test screen with four buttons that launch a media picker. The buttons request one
 * image, up to nine images, up to nine videos, or up to nine audio files, and each request is
 * tagged with request code 1 to 4. One launcher, registered in onAttach, handles every result: it
 * switches on that code and shows a tip on the top bar. Views are found by id through
 * findCachedView, which stores hits in viewCache. onDestroyView clears that cache so a rebuilt
 * view hierarchy is not served views from the old one.
 */
package tai.fantasysw.novel.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.ViewIds;
import tai.fantasysw.novel.base.BaseFragment;

public final class TestFragment extends BaseFragment {

    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;
    /**
     * Maps view ids to found views in insertion order. It is filled only by findCachedView and
     * emptied by clearViewCache.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initViews() {

        ((QMUITopBarLayout) findCachedView(ViewIds.topbar)).setTitle(R.string.app_name);
        ((Button) findCachedView(ViewIds.pickImageButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the launch if no launcher has been registered yet.
                if (pickLauncher != null) {
                    PickerMediaParameter request = new PickerMediaParameter();
                    request.image();
                    request.requestCode(1);
                    pickLauncher.launch(request);
                }
            }
        });
        ((Button) findCachedView(ViewIds.pickImagesButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickLauncher != null) {
                    PickerMediaParameter request = new PickerMediaParameter();
                    request.image();
                    // max(9) caps how many items can be picked. The single-image request above
                    // sets no max.
                    request.max(9);
                    request.requestCode(2);
                    pickLauncher.launch(request);
                }
            }
        });
        ((Button) findCachedView(ViewIds.pickVideosButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickLauncher != null) {
                    PickerMediaParameter request = new PickerMediaParameter();
                    request.video();
                    request.max(9);
                    // Each button uses its own request code, 1 to 4, which is the only way the
                    // shared callback tells the four kinds of pick apart.
                    request.requestCode(3);
                    pickLauncher.launch(request);
                }
            }
        });
        ((Button) findCachedView(ViewIds.pickAudiosButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickLauncher != null) {
                    PickerMediaParameter request = new PickerMediaParameter();
                    request.audio();
                    request.max(9);
                    request.requestCode(4);
                    pickLauncher.launch(request);
                }
            }
        });

    }

    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering in onAttach happens before the fragment is created, which
        // registerForActivityResult requires; the launcher is then ready before initViews attaches
        // the buttons.
        pickLauncher = registerForActivityResult(new PickerMediaContract(), (result) -> {
            // A result that was not picked, such as a cancelled picker, shows no tip. A request
            // code other than 1 to 4 matches no case and is ignored.
            if (result.isPicked()) {
                int mediaType = result.getRequestCode();
                switch (mediaType) {
                    case 1:
                        // Only the first entry of result.getResultData() is shown. An empty list would
                        // make get(0) throw.
                        showNormalTip((QMUITopBarLayout) findCachedView(ViewIds.topbar),
                                result.getResultData().get(0).getPath());
                        break;
                    case 2:
                        // The tip reports the size of the result list; for example, picking three
                        // images gives "选择了3张图片".
                        showNormalTip((QMUITopBarLayout) findCachedView(ViewIds.topbar),
                                "选择了" + result.getResultData().size() + "张图片");
                        break;
                    case 3:
                        showNormalTip((QMUITopBarLayout) findCachedView(ViewIds.topbar),
                                "选择了" + result.getResultData().size() + "个视频");
                        break;
                    case 4:
                        showNormalTip((QMUITopBarLayout) findCachedView(ViewIds.topbar),
                                "选择了" + result.getResultData().size() + "个音频");
                        break;
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy. Without this clear, findCachedView
        // would return them for the next view instead of looking up the new ones.
        clearViewCache();
    }

    /**
     * Returns the cached view for id if there is one. Otherwise it calls findViewById on the
     * current root and caches a non-null hit. It returns null when the fragment has no view or the
     * id is not found, and misses are not cached, so a later call searches again.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null && getView() != null) {
            view = getView().findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }
}
