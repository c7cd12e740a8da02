/*
 * Full-screen splash entry point that loads remote ad settings, then either shows a splash ad or
 * goes straight to MainActivity. initView resets the AdActivity timing fields and picks one of two
 * config requests; each reply writes static AdConfig and AdActivity fields and calls
 * scheduleAdInit, while errors retry until three requests have failed. scheduleAdInit waits 500 ms
 * and runs initAdSdk, which jumps to goToMain when ads are hidden, otherwise starts analytics and
 * the ad SDK and loads the splash. Splash load or render failure, SDK init failure and splash
 * close all end in goToMain.
 */
package tai.fantasysw.novel.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

import tai.fantasysw.novel.MainActivity;
import tai.fantasysw.novel.R;
import tai.fantasysw.novel.ad.AdActivity;
import tai.fantasysw.novel.ad.AdConfig;
import tai.fantasysw.novel.ad.AdManager;
import tai.fantasysw.novel.ad.ScreenUtils;
import tai.fantasysw.novel.base.BaseActivity;
import tai.fantasysw.novel.entity.AdConfigModel;

public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * 请求失败重试次数
     */
    private int retryCount = 1;

    /**
     * 进入主页
     */
    private void goToMain() {
        // Clearing the container removes the splash view that showSplashView placed there before
        // this activity finishes.
        Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
        startActivity(intent);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * 获取远程广告配置
     */
    private void fetchConfig() {
        // RxLife.toMain delivers the reply on the main thread and disposes the request with this
        // activity's lifecycle, so the callbacks can call getString and start activities.
        RxHttp httpParams = RxHttp.get("api/queryConfigByKey");
        httpParams.add("key", AdConfig.getSwitchStatus());
        ((RxHttpNoBodyParam) httpParams)
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>()

                {

                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> adConfig = adConfigModel.getObj();
                            if (adConfig != null) {
                                String status = adConfig.get("status");
                                // Shortcut: with status "0" and the obj entry under this build's
                                // channel name equal to "1.1" in any case, ads are hidden
                                // outright.
                                if ("0".equals(status) && "1.1".equalsIgnoreCase(adConfig.get(getString(R.string.channel)))) {
                                    AdConfig.hideAd = true;
                                } else {
                                    String channel = getString(R.string.channel);
                                    // Otherwise closeAd -1 hides only when the channel entry is
                                    // "1.1"; huawei and vivo builds hide when closeAd is 1; every
                                    // other channel ignores closeAd and uses the "1.1" entry.
                                    // Example: channel xiaomi, closeAd 1 and xiaomi entry "1.0"
                                    // give hideAd false.
                                    AdConfig.hideAd = adConfigModel.getCloseAd() == -1 ?
                                            "1.1".equalsIgnoreCase(adConfig.get(getString(R.string.channel))) :
                                            channel.equals("huawei") || channel.equals("vivo") ?
                                                    adConfigModel.getCloseAd() == 1 :
                                                    "1.1".equalsIgnoreCase(adConfig.get(getString(R.string.channel)));
                                }
                                AdConfig.vacation = adConfigModel.getVacation();
                                // Order matters: status "0" forces vacation to 0, but a meizu
                                // value of "1" or "2", applied afterwards, wins over both the
                                // server value and that reset.
                                if ("0".equals(status)) {
                                    AdConfig.vacation = 0;
                                }
                                String meizu = adConfig.get("meizu");
                                if ("1".equals(meizu)) {
                                    AdConfig.vacation = 1;
                                } else if ("2".equals(meizu)) {
                                    AdConfig.vacation = 2;
                                }
                                String third = adConfig.get("baidu");
                                if (!TextUtils.isEmpty(third)) {
                                    try {
                                        // The baidu value is in minutes and becomes milliseconds,
                                        // e.g. "3" gives 180000; a non-number leaves adTimeoutMs
                                        // unchanged, and values above 35791 overflow int.
                                        AdActivity.adTimeoutMs = 60 * 1000 * Integer.parseInt(third);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // With no obj map, or below with a non-200 code, only closeAd
                                // decides: 1 hides ads, anything else shows them.
                                AdConfig.hideAd = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.hideAd = adConfigModel.getCloseAd() == 1;
                        }
                        // Reached for every reply, whatever its code or content.
                        scheduleAdInit();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // retryCount starts at 1 and is shared with fetchConfigWithApp without
                        // reset: the first two errors raise it to 2 and then 3, each with a new
                        // request, and the third error (3 > 2) moves on with hideAd left as it
                        // was.
                        if (retryCount > 2) {
                            scheduleAdInit();
                        } else {
                            retryCount++;
                            fetchConfig();
                        }
                    }
                });
    }

    /**
     * 初始化友盟统计
     */
    private void initUmeng() {
        // Runs only from initAdSdk when ads are not hidden, so a launch with ads hidden does not
        // start Umeng here.
        UMConfigure.init(this, AdConfig.appKey, getString(R.string.channel), 1, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 初始化广告SDK
     */
    private void initAdSdk() {
        if (!AdConfig.hideAd) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            // An SDK that already reports successful init goes straight to the splash; otherwise
            // AdManager initializes it first and the callback continues.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd2();
            } else {
                AdManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        // Marks ads hidden before leaving, so the shared flag matches the failed
                        // init.
                        AdConfig.hideAd = true;
                        goToMain();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd2();
                    }
                });
            }
        } else {
            goToMain();
        }
    }

    /**
     * 加载穿山甲广告
     */
    private void loadSplashAd2() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int realWidth = ScreenUtils.getScreenWidth(LauncherActivity.this);
        int realHeight = ScreenUtils.getScreenHeight(LauncherActivity.this);
        float density = ScreenUtils.getDensity(LauncherActivity.this);
        // The express size is given in dp, the pixel width divided by density (e.g. 1080 / 3.0 =
        // 360), while the image size stays in raw pixels.
        float expressViewHeight = ScreenUtils.getExpressHeight(LauncherActivity.this, realHeight);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(realWidth / density, expressViewHeight)
                .setImageAcceptedSize(realWidth, realHeight)
                .build();
        TTAdNative mTTAdNative = AdManager.get().createAdNative(this);
        // The trailing 3500 is the load timeout handed to loadSplashAd, in milliseconds.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    return;
                }
                mSplashContainer.setVisibility(View.VISIBLE);
                // The container is made visible before the SDK renders into it; a close of any
                // type then leads to goToMain.
                csjSplashAd.showSplashView(mSplashContainer);
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        goToMain();
                    }
                });
            }

            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                goToMain();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                goToMain();
            }
        }, 3500);
    }

    /**
     * 按包名获取广告配置
     */
    private void fetchConfigWithApp() {
        RxHttp httpParams = RxHttp.get("api/queryConfigByKey");
        // Keys the request by the package name; the reply's app name and per-store ad codes go
        // into AdConfig, then the same hideAd, vacation and timeout rules as fetchConfig apply,
        // without fetchConfig's status-first shortcut for hideAd.
        httpParams.add("key", "tai.fantasysw.novel");
        ((RxHttpNoBodyParam) httpParams)
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> adConfig = adConfigModel.getObj();
                            if (adConfig != null) {
                                AdConfig.setAppName(adConfig.get("appName"));
                                AdConfig.setHuaweiCode(adConfig.get("huawei"));
                                AdConfig.setVivoCode(adConfig.get("vivo"));
                                AdConfig.setXiaomiCode(adConfig.get("xiaomi"));
                                AdConfig.setOppoCode(adConfig.get("oppo"));
                                AdConfig.setThreeCode(adConfig.get("three"));
                                String channel = getString(R.string.channel);
                                AdConfig.hideAd = adConfigModel.getCloseAd() == -1 ?
                                        "1.1".equalsIgnoreCase(adConfig.get(getString(R.string.channel))) :
                                        channel.equals("huawei") || channel.equals("vivo") ?
                                                adConfigModel.getCloseAd() == 1 :
                                                "1.1".equalsIgnoreCase(adConfig.get(getString(R.string.channel)));
                                AdConfig.vacation = adConfigModel.getVacation();
                                if ("0".equals(adConfig.get("status"))) {
                                    AdConfig.vacation = 0;
                                }
                                String meizu = adConfig.get("meizu");
                                if ("1".equals(meizu)) {
                                    AdConfig.vacation = 1;
                                } else if ("2".equals(meizu)) {
                                    AdConfig.vacation = 2;
                                }
                                String third = adConfig.get("baidu");
                                if (!TextUtils.isEmpty(third)) {
                                    try {
                                        AdActivity.adTimeoutMs = 60 * 1000 * Integer.parseInt(third);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.hideAd = adConfigModel.getCloseAd() == 1;
                            }

                        } else {
                            AdConfig.hideAd = adConfigModel.getCloseAd() == 1;
                        }
                        scheduleAdInit();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shares retryCount with fetchConfig, so failures from both requests count
                        // toward the same limit.
                        if (retryCount > 2) {
                            scheduleAdInit();
                        } else {
                            retryCount++;
                            fetchConfigWithApp();
                        }
                    }
                });

    }

    /**
     * 延迟初始化加载广告SDK
     */
    private void scheduleAdInit() {
        // Checked after the config reply, which may have supplied ad codes: with still no code id,
        // ads are forced off and initAdSdk goes straight to MainActivity.
        if (TextUtils.isEmpty(AdConfig.getCodeId())) {
            AdConfig.hideAd = true;
        }
        // new Handler() binds to the calling thread's looper, the main thread here because replies
        // arrive through RxLife.toMain.
        new Handler().postDelayed(this::initAdSdk, 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        // When the launch intent only brings an existing task to the front, the launcher closes at
        // once instead of running the splash flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        AdActivity.adStartTime = 0;
        AdActivity.adEndTime = 0;
        AdActivity.adEnabled = true;
        // Switch status "1" or a missing code id selects the package-keyed request, which also
        // stores the ad codes; otherwise the request keyed by switch status is used.
        if ("1".equals(AdConfig.getSwitchStatus()) || TextUtils.isEmpty(AdConfig.getCodeId())) {
            fetchConfigWithApp();
        } else {
            fetchConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        //去除Activity切换的动画效果
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window calls run before super.onCreate, ahead of any content the base class sets,
        // because requestWindowFeature must precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
