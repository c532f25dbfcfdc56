// Stand-in for the AnyThink SDK (an ad service, not rebuilt here): the splash ad, shown in the
// container the app gives. The default setting and the timeout are taken and not modelled.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.anythink.core.api.ATBaseAd;

public class ATSplashAd {
    private final ATBaseAd ad;
    private ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, String defaultConfig, ATSplashAdListener listener, int fetchAdTimeout) {
        this.ad = new ATBaseAd(context, placementId, "splash");
        this.listener = listener;
    }

    public static void checkSplashDefaultConfigList(Context context, String placementId, String defaultConfig) {
        Log.i("ATSplashAd", "checkSplashDefaultConfigList " + placementId + ": "
                + (defaultConfig == null ? "no default setting given" : "default setting given"));
    }

    public boolean isAdReady() {
        return ad.isReady();
    }

    public void loadAd() {
        ad.load(error -> {
            if (listener == null) {
                return;
            }
            if (error == null) {
                listener.onAdLoaded();
            } else {
                listener.onNoAdError(error);
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ad.isReady() || listener == null) {
            return;
        }
        ad.show(container, () -> listener.onAdClick(ad.info), () -> listener.onAdDismiss(ad.info));
        listener.onAdShow(ad.info);
    }

    public void onDestory() {
        listener = null;
        ad.remove();
    }
}
