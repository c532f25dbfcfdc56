// Stand-in for the AnyThink SDK (an ad service, not rebuilt here): the setting of one ad request,
// with its request id d and the offer e served for it.
package com.anythink.core.common.d;

public class i {
    public String d;
    public j e;

    public i(String requestId, j offer) {
        this.d = requestId;
        this.e = offer;
    }
}
