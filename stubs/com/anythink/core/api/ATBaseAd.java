// Stand-in for the AnyThink SDK (an ad service, not rebuilt here): what its ad formats share. A load
// succeeds only after ATSDK.init and while the device has an active network; a shown ad is a plain
// view with the word "Ad" and a "Close" button. No network is used and no real ad is shown.
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public class ATBaseAd {
    private final Context context;
    public final ATAdInfo info;
    private boolean ready;
    private View view;

    public ATBaseAd(Context context, String placementId, String format) {
        this.context = context;
        this.info = new ATAdInfo(placementId, format);
    }

    /**
     * Hands the outcome on later, on the main looper: null when an ad is ready, else the cause.
     */
    public void load(final Consumer<AdError> done) {
        final AdError error = loadError();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                ready = true;
            }
            done.accept(error);
        });
    }

    private AdError loadError() {
        if (!ATSDK.inited) {
            return new AdError("the SDK is not initialised: ATSDK.init was not called");
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return new AdError("no active network");
        }
        return null;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Puts the ready ad into parent; a tap on it runs onClick, a tap on "Close" removes it and runs
     * onClose.
     */
    public void show(final ViewGroup parent, final Runnable onClick, final Runnable onClose) {
        ready = false;
        Context c = parent.getContext();
        FrameLayout ad = new FrameLayout(c);
        ad.setBackgroundColor(Color.rgb(30, 90, 200));
        TextView label = new TextView(c);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        ad.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        Button close = new Button(c);
        close.setText("Close");
        ad.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        ad.setOnClickListener(v -> onClick.run());
        close.setOnClickListener(v -> {
            parent.removeView(ad);
            onClose.run();
        });
        parent.addView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        view = ad;
    }

    /**
     * Shows the ready ad over the activity's content, as show does; gives the cause instead when the
     * activity is finishing or destroyed.
     */
    public AdError showOver(Activity activity, Runnable onClick, Runnable onClose) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return new AdError("the activity is finishing or destroyed");
        }
        show(activity.findViewById(android.R.id.content), onClick, onClose);
        return null;
    }

    public void remove() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
