// Stand-in for the AnyThink SDK (an ad service, not rebuilt here): its start, and the EU-traffic
// and GDPR answers, taken from the device's locale and the app's settings.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class ATSDK {
    private static final String TAG = "ATSDK";
    private static final List<String> EU_EEA = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK",
            "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO",
            "SK", "SI", "ES", "SE", "IS", "LI", "NO");

    static boolean inited;

    public static void init(Context context, String appId, String appKey) {
        inited = true;
        Log.i(TAG, "init appId=" + appId);
    }

    /**
     * Answers later on the main looper: whether the device's country is in the EU or EEA.
     */
    public static void checkIsEuTraffic(Context context, final NetTrafficeCallback callback) {
        final String country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (country.isEmpty()) {
                callback.onErrorCallback("the device's locale has no country");
            } else {
                callback.onResultCallback(EU_EEA.contains(country));
            }
        });
    }

    /**
     * The consent level kept in the app's settings; 2 (not decided) while none is kept.
     */
    public static int getGDPRDataLevel(Context context) {
        return context.getSharedPreferences("anythink_sdk", Context.MODE_PRIVATE).getInt("gdpr_level", 2);
    }

    public static void showGdprAuth(Context context) {
        Log.i(TAG, "showGdprAuth: consent is asked");
    }
}
