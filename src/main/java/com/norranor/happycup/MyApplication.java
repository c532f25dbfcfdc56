/*
 * Prepares per-process WebView storage, asks ATSDK whether the traffic falls under GDPR, then
 * initializes ATSDK with the app id and key. It also holds process-wide placement ids and ad
 * counters as public statics. SplashActivity, for one, reads the splash id and bumps the splash
 * counters. Each show*Counts method logs one group of four counters and returns it as a
 * comma-separated string.
 */
package com.norranor.happycup;

import android.app.Application;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.NetTrafficeCallback;
import com.norranor.happycup.utils.PGSoulUtil;

public class MyApplication extends Application {

    private static final String TAG = "---MyApplication";

    /**
     * SplashActivity passes splashTopOnPlacementID both to the ATSplashAd constructor and to
     * checkSplashDefaultConfigList.
     */
    public static final String splashTopOnPlacementID = "YOUR_SPLASH_PLACEMENT_ID";
    public static final String bannerTopOnPlacementID = "YOUR_BANNER_PLACEMENT_ID";
    public static final String interstitialTopOnPlacementID = "YOUR_INTERSTITIAL_PLACEMENT_ID";

    /**
     * One reward video placement id per ad network suffix.
     */
    public static final String videoOnPlacementID_ironsource = "YOUR_IRONSOURCE_VIDEO_PLACEMENT_ID";
    public static final String videoOnPlacementID_mtg = "YOUR_MTG_VIDEO_PLACEMENT_ID";
    public static final String videoOnPlacementID_vungle = "YOUR_VUNGLE_VIDEO_PLACEMENT_ID";
    public static final String videoOnPlacementID_unityads = "YOUR_UNITYADS_VIDEO_PLACEMENT_ID";

    /**
     * Counters are plain static ints, so each process has its own copies starting at zero, and
     * nothing in this class resets them.
     */
    public static int splashLoadSuccessCounts = 0;
    public static int splashLoadFailCounts = 0;
    public static int splashShowSuccessCounts = 0;
    public static int splashShowFailCounts = 0;

    public static int bannerLoadSuccessCounts = 0;
    public static int bannerLoadFailCounts = 0;
    public static int bannerShowSuccessCounts = 0;
    public static int bannerShowFailCounts = 0;

    public static int interstitialLoadSuccessCounts = 0;
    public static int interstitialLoadFailCounts = 0;
    public static int interstitialShowSuccessCounts = 0;
    public static int interstitialShowFailCounts = 0;

    /**
     * Reward video counters come in four numbered sets, each read by the show method with the same
     * suffix.
     */
    public static int rewardVideoLoadSuccessCounts_1 = 0;
    public static int rewardVideoLoadFailCounts_1 = 0;
    public static int rewardVideoShowSuccessCounts_1 = 0;
    public static int rewardVideoShowFailCounts_1 = 0;
    public static int rewardVideoLoadSuccessCounts_2 = 0;
    public static int rewardVideoLoadFailCounts_2 = 0;
    public static int rewardVideoShowSuccessCounts_2 = 0;
    public static int rewardVideoShowFailCounts_2 = 0;
    public static int rewardVideoLoadSuccessCounts_3 = 0;
    public static int rewardVideoLoadFailCounts_3 = 0;
    public static int rewardVideoShowSuccessCounts_3 = 0;
    public static int rewardVideoShowFailCounts_3 = 0;
    public static int rewardVideoLoadSuccessCounts_4 = 0;
    public static int rewardVideoLoadFailCounts_4 = 0;
    public static int rewardVideoShowSuccessCounts_4 = 0;
    public static int rewardVideoShowFailCounts_4 = 0;



    /**
     * Both are passed to ATSDK.init at the end of onCreate.
     */
    private static final String APP_ID = "YOUR_APP_ID";
    private static final String APP_KEY = "YOUR_APP_KEY";

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "------------onCreate");
        // From Android P a WebView data directory cannot be shared by two processes. So every
        // process other than the main one, whose name equals the package name, gets a suffix equal
        // to its own process name; a process named pkg:remote uses the suffix pkg:remote. This
        // must come before any WebView is created in the process, so it runs first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            String packageName = getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // The GDPR dialog is shown only when the traffic is reported as EU and the stored data
        // level equals 2. Errors are only logged, and init below is called without waiting for
        // either callback.
        ATSDK.checkIsEuTraffic(this, new NetTrafficeCallback() {
            @Override
            public void onResultCallback(boolean gdpr) {
                if (gdpr && ATSDK.getGDPRDataLevel(MyApplication.this) == 2) {
                    ATSDK.showGdprAuth(MyApplication.this);
                }
                Log.i(TAG, "onResultCallback:" + gdpr);
            }

            @Override
            public void onErrorCallback(String msg) {
                Log.i(TAG, "onErrorCallback:" + msg);
            }
        });
        ATSDK.init(this, APP_ID, APP_KEY);
    }

    /**
     * Returns the counters in fixed order: load success, load fail, show success, show fail. For
     * example, 3 loads, 1 load failure, 2 shows and 0 show failures give "3,1,2,0".
     */
    public static String showSplashCounts() {
        PGSoulUtil.loge("splashLoadSuccessCounts: " + splashLoadSuccessCounts);
        PGSoulUtil.loge("splashLoadFailCounts: " + splashLoadFailCounts);
        PGSoulUtil.loge("splashShowSuccessCounts: " + splashShowSuccessCounts);
        PGSoulUtil.loge("splashShowFailCounts: " + splashShowFailCounts);
        return splashLoadSuccessCounts + "," + splashLoadFailCounts + "," + splashShowSuccessCounts + "," + splashShowFailCounts;
    }

    /**
     * Same format as showSplashCounts, for the banner counters.
     */
    public static String showBannerCounts() {
        PGSoulUtil.loge("bannerLoadSuccessCounts: " + bannerLoadSuccessCounts);
        PGSoulUtil.loge("bannerLoadFailCounts: " + bannerLoadFailCounts);
        PGSoulUtil.loge("bannerShowSuccessCounts: " + bannerShowSuccessCounts);
        PGSoulUtil.loge("bannerShowFailCounts: " + bannerShowFailCounts);
        return bannerLoadSuccessCounts + "," + bannerLoadFailCounts + "," + bannerShowSuccessCounts + "," + bannerShowFailCounts;
    }

    /**
     * Same four-field order, for interstitials.
     */
    public static String showInterstitialCounts() {
        PGSoulUtil.loge("interstitialLoadSuccessCounts: " + interstitialLoadSuccessCounts);
        PGSoulUtil.loge("interstitialLoadFailCounts: " + interstitialLoadFailCounts);
        PGSoulUtil.loge("interstitialShowSuccessCounts: " + interstitialShowSuccessCounts);
        PGSoulUtil.loge("interstitialShowFailCounts: " + interstitialShowFailCounts);
        return interstitialLoadSuccessCounts + "," + interstitialLoadFailCounts + "," + interstitialShowSuccessCounts + "," + interstitialShowFailCounts;
    }

    /**
     * Reward video set 1 in the same order; sets 2 to 4 below differ only in suffix.
     */
    public static String showRewardVideoCounts_1() {
        PGSoulUtil.loge("rewardVideoLoadSuccessCounts_1: " + rewardVideoLoadSuccessCounts_1);
        PGSoulUtil.loge("rewardVideoLoadFailCounts_1: " + rewardVideoLoadFailCounts_1);
        PGSoulUtil.loge("rewardVideoShowSuccessCounts_1: " + rewardVideoShowSuccessCounts_1);
        PGSoulUtil.loge("rewardVideoShowFailCounts_1: " + rewardVideoShowFailCounts_1);
        return rewardVideoLoadSuccessCounts_1 + "," + rewardVideoLoadFailCounts_1 + "," + rewardVideoShowSuccessCounts_1 + "," + rewardVideoShowFailCounts_1;
    }

    public static String showRewardVideoCounts_2() {
        PGSoulUtil.loge("rewardVideoLoadSuccessCounts_2: " + rewardVideoLoadSuccessCounts_2);
        PGSoulUtil.loge("rewardVideoLoadFailCounts_2: " + rewardVideoLoadFailCounts_2);
        PGSoulUtil.loge("rewardVideoShowSuccessCounts_2: " + rewardVideoShowSuccessCounts_2);
        PGSoulUtil.loge("rewardVideoShowFailCounts_2: " + rewardVideoShowFailCounts_2);
        return rewardVideoLoadSuccessCounts_2 + "," + rewardVideoLoadFailCounts_2 + "," + rewardVideoShowSuccessCounts_2 + "," + rewardVideoShowFailCounts_2;
    }

    public static String showRewardVideoCounts_3() {
        PGSoulUtil.loge("rewardVideoLoadSuccessCounts_3: " + rewardVideoLoadSuccessCounts_3);
        PGSoulUtil.loge("rewardVideoLoadFailCounts_3: " + rewardVideoLoadFailCounts_3);
        PGSoulUtil.loge("rewardVideoShowSuccessCounts_3: " + rewardVideoShowSuccessCounts_3);
        PGSoulUtil.loge("rewardVideoShowFailCounts_3: " + rewardVideoShowFailCounts_3);
        return rewardVideoLoadSuccessCounts_3 + "," + rewardVideoLoadFailCounts_3 + "," + rewardVideoShowSuccessCounts_3 + "," + rewardVideoShowFailCounts_3;
    }

    /**
     * Last reward video set; like the others, the string holds four numbers and three commas.
     */
    public static String showRewardVideoCounts_4() {
        PGSoulUtil.loge("rewardVideoLoadSuccessCounts_4: " + rewardVideoLoadSuccessCounts_4);
        PGSoulUtil.loge("rewardVideoLoadFailCounts_4: " + rewardVideoLoadFailCounts_4);
        PGSoulUtil.loge("rewardVideoShowSuccessCounts_4: " + rewardVideoShowSuccessCounts_4);
        PGSoulUtil.loge("rewardVideoShowFailCounts_4: " + rewardVideoShowFailCounts_4);
        return rewardVideoLoadSuccessCounts_4 + "," + rewardVideoLoadFailCounts_4 + "," + rewardVideoShowSuccessCounts_4 + "," + rewardVideoShowFailCounts_4;
    }
}
