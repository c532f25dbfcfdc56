// Stand-in for the AnyThink SDK (an ad service, not rebuilt here): the tracking report, which
// this stand-in only logs (8 is an impression, 9 a click).
package com.anythink.basead.a;

import android.util.Log;

import com.anythink.basead.c.h;
import com.anythink.core.common.d.j;

public class a {
    public static void a(int type, j offer, h info) {
        Log.i("AnyThinkTracking", "event " + type + " of request " + info.a);
    }
}
