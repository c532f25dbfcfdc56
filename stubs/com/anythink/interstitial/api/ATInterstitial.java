// Stand-in for the AnyThink SDK (an ad service, not rebuilt here): the interstitial, shown over
// the activity's content.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final ATBaseAd ad;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        ad = new ATBaseAd(context, placementId, "interstitial");
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        ad.load(error -> {
            if (error == null) {
                listener.onInterstitialAdLoaded();
            } else {
                listener.onInterstitialAdLoadFail(error);
            }
        });
    }

    public boolean isAdReady() {
        return ad.isReady();
    }

    public void show(Activity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            listener.onInterstitialAdVideoError(new AdError("the activity is finishing or destroyed"));
            return;
        }
        ad.show(activity.findViewById(android.R.id.content), () -> listener.onInterstitialAdClicked(ad.info), () -> {
            listener.onInterstitialAdVideoEnd(ad.info);
            listener.onInterstitialAdClose(ad.info);
        });
        listener.onInterstitialAdShow(ad.info);
        listener.onInterstitialAdVideoStart(ad.info);
    }
}
