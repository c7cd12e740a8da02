/*
 * Entry screen that routes to LauncherActivity, going through the privacy dialog when
 * showIfFirstLaunch reports that it is shown. On agreement the launcher opens and this activity
 * closes; on rejection this activity just closes.
 */
package tai.fantasysw.novel.activty;

import android.content.Intent;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.base.BaseActivity;
import tai.fantasysw.novel.view.PrivacyDialog;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        if (!PrivacyDialog.showIfFirstLaunch(this, new PrivacyDialog.Listener() {
            @Override
            public void onAgree() {
                Intent intent = new Intent(activity, LauncherActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onReject() {
                finish();
            }
        })) {
            // A false result means no dialog was shown, so navigation happens at once without
            // waiting for the listener.
            Intent intent = new Intent(this, LauncherActivity.class);
            startActivity(intent);
            finish();
        }
    }

}
