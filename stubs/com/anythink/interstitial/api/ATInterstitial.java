// Stand-in for the AnyThink SDK (an ad service, not rebuilt here): the interstitial, shown over
// the activity's content.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.AdError;

/**
 * Passes load results to the listener, and on show reports an error, or reports show and video
 * start at once, with video end then close when dismissed.
 */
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
        AdError error = ad.showOver(activity, () -> listener.onInterstitialAdClicked(ad.info), () -> {
            listener.onInterstitialAdVideoEnd(ad.info);
            listener.onInterstitialAdClose(ad.info);
        });
        if (error != null) {
            listener.onInterstitialAdVideoError(error);
            return;
        }
        listener.onInterstitialAdShow(ad.info);
        listener.onInterstitialAdVideoStart(ad.info);
    }
}
