package com.norranor.happycup.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class PGSoulUtil {

    private static final String TAG = "---PGSoulUtil";

    public static void loge(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * 隐藏导航栏: immersive, so a swipe shows it for a moment and it hides again.
     */
    public static void hideNavigationBar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
