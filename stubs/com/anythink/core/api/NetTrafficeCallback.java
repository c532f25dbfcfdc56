// Stand-in for the AnyThink SDK (an ad service, not rebuilt here): the EU-traffic answer.
package com.anythink.core.api;

public interface NetTrafficeCallback {
    void onResultCallback(boolean isEU);

    void onErrorCallback(String errorMsg);
}
