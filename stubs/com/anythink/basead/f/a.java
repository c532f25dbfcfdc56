// Stand-in for the AnyThink SDK (an ad service, not rebuilt here): what a native ad tells its user.
package com.anythink.basead.f;

public interface a {
    void onAdShow();

    void onAdClick();

    void onDeeplinkCallback(boolean success);
}
