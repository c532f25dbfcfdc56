// Stand-in for the AnyThink SDK (an ad service, not rebuilt here): the app's one record of how
// often each offer was seen.
package com.anythink.basead.g.a;

import android.content.Context;

import com.anythink.core.common.d.j;

import java.util.HashMap;
import java.util.Map;

public class b {
    private static b record;
    private final Map<j, Integer> impressions = new HashMap<>();

    public static synchronized b a(Context context) {
        if (record == null) {
            record = new b();
        }
        return record;
    }

    public synchronized void a(j offer) {
        impressions.merge(offer, 1, Integer::sum);
    }
}
