// Stand-in for the AnyThink SDK (an ad service, not rebuilt here): the banner view, which shows
// its ad inside itself once loaded. Auto-refresh is not modelled.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATBaseAd;

public class ATBannerView extends FrameLayout {
    private ATBaseAd ad;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        ad = new ATBaseAd(getContext(), placementId, "banner");
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ad.load(error -> {
            if (error != null) {
                listener.onBannerFailed(error);
                return;
            }
            listener.onBannerLoaded();
            ad.remove();
            ad.show(this, () -> listener.onBannerClicked(ad.info), () -> listener.onBannerClose(ad.info));
            listener.onBannerShow(ad.info);
        });
    }
}
