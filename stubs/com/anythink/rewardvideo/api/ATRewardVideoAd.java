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
        if (activity.isFinishing() || activity.isDestroyed()) {
            listener.onRewardedVideoAdPlayFailed(new AdError("the activity is finishing or destroyed"), ad.info);
            return;
        }
        ad.show(activity.findViewById(android.R.id.content), () -> listener.onRewardedVideoAdPlayClicked(ad.info), () -> {
            listener.onRewardedVideoAdPlayEnd(ad.info);
            listener.onReward(ad.info);
            listener.onRewardedVideoAdClosed(ad.info);
        });
        listener.onRewardedVideoAdPlayStart(ad.info);
    }
}
