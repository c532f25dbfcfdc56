// Stand-in for the AnyThink SDK (an ad service, not rebuilt here): the tracking info of one event.
package com.anythink.basead.c;

public class h {
    public final String a;
    public final String b;

    public h(String requestId, String extra) {
        this.a = requestId;
        this.b = extra;
    }
}
