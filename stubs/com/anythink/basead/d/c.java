// Stand-in for the AnyThink SDK (an ad service, not rebuilt here): the impression tracker. Each
// view it watches calls back whenever it comes on screen, laid out and shown.
package com.anythink.basead.d;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashMap;
import java.util.Map;

public class c {
    private final Map<View, ViewTreeObserver.OnPreDrawListener> watched = new HashMap<>();

    public c(Context context) {
    }

    public void a(final View view, final a callback) {
        ViewTreeObserver.OnPreDrawListener listener = new ViewTreeObserver.OnPreDrawListener() {
            boolean onScreen;

            @Override
            public boolean onPreDraw() {
                boolean now = view.isShown() && view.getGlobalVisibleRect(new Rect());
                if (now && !onScreen) {
                    callback.a();
                }
                onScreen = now;
                return true;
            }
        };
        view.getViewTreeObserver().addOnPreDrawListener(listener);
        watched.put(view, listener);
    }

    public void a() {
        for (Map.Entry<View, ViewTreeObserver.OnPreDrawListener> entry : watched.entrySet()) {
            entry.getKey().getViewTreeObserver().removeOnPreDrawListener(entry.getValue());
        }
        watched.clear();
    }
}
