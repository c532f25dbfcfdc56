/*
 * Wires a set of views to the ad object g held by the superclass, reporting a single show event
 * and handling clicks. Both a(View) and a(View, List) first pass the root view to k, which is
 * created once from the view's context, along with a callback that runs reportImpression. That
 * method reports at most once per instance, guarded by n. Every bound view shares the click
 * listener o, which reports event 9, notifies the listener a and hands the click to l, built
 * lazily. k() stops k and drops a, l and k, so binding again creates fresh ones.
 */
package com.anythink.basead.g;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.basead.c.h;
import com.anythink.basead.f.a;
import com.anythink.core.common.d.i;

import java.util.List;
import java.util.Map;

/**
 * Only the shown members of this class are described; the inherited fields c, d and g come
 * from the superclass.
 */
public final class e extends c {
    a a;
    com.anythink.basead.d.c k;
    com.anythink.basead.a.b l;
    View m;
    boolean n;
    private final String p = getClass().getSimpleName();

    public e(Context context, i config, String value, boolean flag) {
        super(context, config, value, flag);
    }

    private static View l() {
        return null;
    }

    /**
     * This getter and the five below return an empty string instead of throwing when g is unset.
     */
    public final String h() {
        if (g != null) {
            return g.j();
        }
        return "";
    }

    public final String e() {
        if (g != null) {
            return g.h();
        }
        return "";
    }

    public final String f() {
        if (g != null) {
            return g.l();
        }
        return "";
    }

    public final String g() {
        if (g != null) {
            return g.i();
        }
        return "";
    }

    public final String i() {
        if (g != null) {
            return g.k();
        }
        return "";
    }

    public final String b() {
        if (g != null) {
            return g.g();
        }
        return "";
    }

    @Override
    public final void a(Map<String, Object> map) {
    }

    public final void a(a listener) {
        this.a = listener;
    }

    /**
     * When list is non-null, only its views get o and view itself does not, so an empty list
     * leaves no click listener at all. A null list puts o on view alone.
     */
    public final void a(View view, List<View> list) {
        trackImpression(view);
        if (list != null) {
            for (View clickView : list) {
                clickView.setOnClickListener(this.o);
            }
            return;
        }
        view.setOnClickListener(this.o);
    }

    public final void a(View view) {
        trackImpression(view);
        setClickListenerOnLeaves(view, this.o);
    }

    // Sets the listener on every leaf view below the given view
    private void setClickListenerOnLeaves(View view, View.OnClickListener onClickListener) {
        // Example: a FrameLayout holding an ImageView and a LinearLayout with a TextView sets o on
        // the ImageView and the TextView only. An empty ViewGroup gets nothing.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                setClickListenerOnLeaves(viewGroup.getChildAt(index), onClickListener);
            }
            return;
        }
        view.setOnClickListener(onClickListener);
    }

    public final void j() {
        if (this.k != null) {
            this.k.a();
        }
    }

    private void trackImpression(View view) {
        this.m = view;
        com.anythink.basead.d.a impressionCallback = new com.anythink.basead.d.a() {
            @Override
            public final void a() {
                e.this.reportImpression();
            }
        };
        // k is kept across bindings, so binding a second view reuses the object made from the
        // first view's context.
        if (this.k == null) {
            this.k = new com.anythink.basead.d.c(view.getContext());
        }
        this.k.a(view, impressionCallback);
    }

    // Reports the impression only once
    private void reportImpression() {
        // n is never cleared, not even by k(), so rebinding the same instance reports nothing
        // more.
        if (this.n) {
            return;
        }
        this.n = true;
        com.anythink.basead.g.a.b.a(this.c).a(this.g);
        // Event 8 is sent here and event 9 on click, each with d.d wrapped in an h.
        com.anythink.basead.a.a.a(8, this.g, new h(this.d.d, ""));
        if (this.a != null) {
            this.a.onAdShow();
        }
    }

    public final void k() {
        // j() must run before k is nulled, or k.a() would be skipped.
        j();
        this.a = null;
        this.l = null;
        this.k = null;
    }

    View.OnClickListener o = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            // l survives across clicks and is rebuilt only after k() clears it.
            if (e.this.l == null) {
                e.this.l = new com.anythink.basead.a.b(e.this.c, e.this.d, e.this.g);
            }
            if (e.this.a != null) {
                e.this.a.onAdClick();
            }
            com.anythink.basead.a.a.a(9, e.this.g, new h(e.this.d.d, ""));
            // Only the boolean callback does anything: it forwards its result to the listener if
            // one is still set.
            com.anythink.basead.a.b.a callback = new com.anythink.basead.a.b.a() {
                @Override
                public final void a() {
                }

                @Override
                public final void b() {
                }

                @Override
                public final void a(boolean z) {
                    if (e.this.a != null) {
                        e.this.a.onDeeplinkCallback(z);
                    }
                }
            };
            e.this.l.a(new h(e.this.d.d, ""), callback);
        }
    };
}
