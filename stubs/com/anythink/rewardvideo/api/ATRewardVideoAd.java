// Stand-in for the AnyThink SDK (an ad service, not rebuilt here): the rewarded video, shown over
// the activity's content; closing it ends the play and gives the reward.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private final ATBaseAd ad;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        ad = new ATBaseAd(context, placementId, "rewardVideo");
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ad.load(error -> {
            if (error == null) {
                listener.onRewardedVideoAdLoaded();
            } else {
                listener.onRewardedVideoAdFailed(error);
            }
        });
    }

    public boolean isAdReady() {
        return ad.isReady();
    }

    public void show(Activity activity) {
        AdError error = ad.showOver(activity, () -> listener.onRewardedVideoAdPlayClicked(ad.info), () -> {
            listener.onRewardedVideoAdPlayEnd(ad.info);
            listener.onReward(ad.info);
            listener.onRewardedVideoAdClosed(ad.info);
        });
        if (error != null) {
            listener.onRewardedVideoAdPlayFailed(error, ad.info);
            return;
        }
        listener.onRewardedVideoAdPlayStart(ad.info);
    }
}
