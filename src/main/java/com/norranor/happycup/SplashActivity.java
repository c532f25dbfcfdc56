/*
 * Shows a splash screen that sizes its ad container to the current orientation, builds the splash
 * ad and then moves on to MainActivity. onCreate reaches startNextActivity straight through
 * requestPermissions, so MainActivity opens at once and this activity finishes itself 5000 ms
 * later. loadAndShowSplashAd and the listener methods form the ad path: a ready ad is shown at
 * once, otherwise a load starts and onAdLoaded shows the ad. A failed load or a dismissed ad leads
 * to jumpToMainActivity, which navigates at most once. Load and show results are counted in
 * MyApplication's static counters.
 */
package com.norranor.happycup;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.norranor.happy.cup.R;
import com.norranor.happycup.utils.MyEasyPermissions;
import com.norranor.happycup.utils.PGSoulUtil;

import java.util.List;

public class SplashActivity extends Activity implements MyEasyPermissions.PermissionCallbacks, ATSplashAdListener {

    private static final String TAG = "---SplashActivity";
    private ATSplashAd splashAd;
    private FrameLayout container;
    /**
     * canShow turns false only when loadAndShowSplashAd had to start a load, telling onAdLoaded to
     * show the ad itself.
     */
    boolean canShow = true;
    /**
     * Set by the first jumpToMainActivity call so later ad callbacks do not start MainActivity
     * again.
     */
    boolean hasHandleJump = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_ad_show);
        configSplashInfo();
        PGSoulUtil.hideNavigationBar(this);//隐藏导航栏
        requestPermissions();
    }

    private void configSplashInfo() {
        container = findViewById(R.id.splash_ad_container);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        Configuration configuration = getResources().getConfiguration();
        int orientation = configuration.orientation;
        Log.e(TAG, "configSplashInfo: orientation=" + configuration.orientation);

        // Example at 1080x2340 portrait: width 1080, height (int)(2340*0.85)=1989. At 2340x1080
        // landscape: width (int)(2340*0.9)=2106, height 1080. The requested sensor orientation
        // keeps the current one but allows either way up.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {      //  横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);//6
            layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            layoutParams.height = getResources().getDisplayMetrics().heightPixels;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);//7
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
        }


        // The ad is only built here; loading or showing happens in loadAndShowSplashAd.
        splashAd = new ATSplashAd(this, MyApplication.splashTopOnPlacementID, null, this, 5000);
    }

    private void requestPermissions() {
        startNextActivity();
    }

    public void loadAndShowSplashAd() {
        PGSoulUtil.loge("-------loadAndShowSplashAd");
        if (splashAd.isAdReady()) {
            Log.i(TAG, "SplashAd is ready to show.");
            splashAd.show(this, container);
        } else {
            Log.i(TAG, "SplashAd isn't ready to show, start to request.");
            splashAd.loadAd();
            canShow = false;
        }
        ATSplashAd.checkSplashDefaultConfigList(this, MyApplication.splashTopOnPlacementID, null);
    }

    /********************* ATSplashAdlistener 开屏广告监听  开始  **********************************/
    @Override
    public void onAdLoaded() {
        Log.e(TAG, "onAdLoaded");
        // If the ad was already loaded before loadAndShowSplashAd ran, canShow stays true and
        // nothing is shown here, but the success counter still increases.
        if (!canShow) {
            splashAd.show(this, container);
        }
        MyApplication.splashLoadSuccessCounts++;
    }

    @Override
    public void onNoAdError(AdError adError) {
        Log.e(TAG, "onNoAdError:" + adError.getFullErrorInfo());
        MyApplication.splashLoadFailCounts++;
        jumpToMainActivity();
    }

    @Override
    public void onAdShow(ATAdInfo entity) {
        Log.e(TAG, "onAdShow:\n" + entity.toString());
        MyApplication.splashShowSuccessCounts++;
    }

    @Override
    public void onAdClick(ATAdInfo entity) {
        Log.e(TAG, "onAdClick:\n" + entity.toString());
    }

    @Override
    public void onAdDismiss(ATAdInfo entity) {
        Log.e(TAG, "onAdDismiss:\n" + entity.toString());
        jumpToMainActivity();
    }

    /********************* ATSplashAdlistener 开屏广告监听  结束  **********************************/

    public void jumpToMainActivity() {
        // Only calls through this method check the flag; requestPermissions and
        // onPermissionsGranted call startNextActivity directly.
        if (hasHandleJump) {
            return;
        }

        hasHandleJump = true;
        startNextActivity();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            splashAd.onDestory();
        }
    }

    private void startNextActivity() {
        // Removes any splash ad view from the container before leaving.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        PGSoulUtil.loge("startNextActivity");

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // getIdentifier returns 0 when an animation is missing, and a 0 resource means no
        // animation for that side.
        overridePendingTransition(getResourceId("alpha_in", "anim"), getResourceId("alpha_out", "anim"));

        // Finishing is delayed 5000 ms on the main looper, so this activity stays in the back
        // stack during MainActivity's first seconds.
        new Handler(this.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.this.finish();
                PGSoulUtil.loge("run:  SplashActivity.this.finish()");
            }
        }, 5000);
    }

    private int getResourceId(String name, String defType) {
        return getResources().getIdentifier(name, defType, getPackageName());
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        PGSoulUtil.loge("-------onPermissionsGranted:" + requestCode);
        startNextActivity();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        PGSoulUtil.loge("-------onPermissionsDenied:" + requestCode);
        // A denial only logs each permission; no navigation happens here.
        for (String p : perms) {
            PGSoulUtil.loge("-------onPermissionsDenied:" + p);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The framework handling runs first, then the result goes to MyEasyPermissions with this
        // activity as the callbacks target.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //每次回调给MyEasyPermissions
        MyEasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
