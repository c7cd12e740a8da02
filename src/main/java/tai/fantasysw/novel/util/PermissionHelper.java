/*
 * Requests a set of runtime permissions through XXPermissions and reports back only on full
 * success: callback.onGranted runs when every permission is granted. A partial grant or a denial
 * instead shows a single dialog whose confirming action sends the user to the permission settings
 * page, while the other action just dismisses it.
 */
package tai.fantasysw.novel.util;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

public class PermissionHelper {

    public static void requestPermissions(Activity activity,PermissionCallback callback, String... permissions) {
        XXPermissions.with(activity)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    // A flag kept for each request, so a request that reports both some grants and
                    // some denials shows the dialog at most once.
                    boolean handled = false;
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // With a null callback a full grant does nothing, and the caller gets no
                        // signal either way.
                        if (allGranted) {
                            // 所有权限已被授予，执行相关操作
                            if(callback != null){
                                callback.onGranted();
                            }
                        } else if(!handled){
                            showPermissionDialog(activity, permissions);
                            handled = true;
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean neverAskAgain) {
                        // neverAskAgain is not read; the same dialog appears whether or not the
                        // system will ask again.
                        if(!handled){
                            showPermissionDialog(activity, permissions);
                            handled = true;
                        }
                    }
                });
    }

    private static void showPermissionDialog(Activity activity,List<String> permissions) {
           new QMUIDialog.MessageDialogBuilder(activity)
                    .setMessage("未授予相关权限，功能无法正常使用，是否去授权？")
                    .addAction("否", (dialog, index) -> dialog.dismiss())
                    .addAction("是", (dialog, index) -> {
                        dialog.dismiss();
                        XXPermissions.startPermissionActivity(activity, permissions);
                    })
                    .show();

    }

     /**
      * Callers implement this to run work that needs the permissions; it has no method for
      * failure.
      */
     public interface PermissionCallback {
        void onGranted();
    }
}
