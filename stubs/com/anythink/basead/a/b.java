// Stand-in for the AnyThink SDK (an ad service, not rebuilt here): the click handler, which opens
// the offer's deeplink and says whether it opened.
package com.anythink.basead.a;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.anythink.basead.c.h;
import com.anythink.core.common.d.i;
import com.anythink.core.common.d.j;

public class b {
    private final Context context;
    private final j offer;

    public interface a {
        void a();

        void b();

        void a(boolean deeplinkOpened);
    }

    public b(Context context, i setting, j offer) {
        this.context = context;
        this.offer = offer;
    }

    public void a(h info, a callback) {
        callback.a();
        boolean opened = false;
        if (offer != null && offer.m() != null) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offer.m()))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                opened = true;
            } catch (ActivityNotFoundException e) {
                // Nothing on the device opens this deeplink.
            }
        }
        callback.a(opened);
        callback.b();
    }
}
