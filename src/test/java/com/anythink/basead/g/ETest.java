/*
 * Checks under Robolectric what the native ad e is expected to do: report an impression, attach
 * click listeners to chosen views, pass clicks and deeplink outcomes to its listener, and hand out
 * the offer's texts. Each test builds an ad over an offer j wrapped in a request setting i, with a
 * listener that records every callback in heard. It then sets a FrameLayout with two TextView
 * children as the activity's content. The main looper is idled explicitly, because layout and
 * posted work run only then.
 */
package com.anythink.basead.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.common.d.i;
import com.anythink.core.common.d.j;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The ad SDK's native ad e, as the SDK uses it. */
@RunWith(RobolectricTestRunner.class)
public class ETest {

    private Activity activity;
    /**
     * Callbacks in arrival order; ads built in the same test share it, so tests clear it between
     * cases.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The offer may be null, as the getter test uses it, to cover an ad with nothing served.
     */
    private e ad(j offer) {
        e ad = new e(activity, new i("request-1", offer), "placement-1", false);
        ad.a(new com.anythink.basead.f.a() {
            @Override
            public void onAdShow() {
                heard.add("show");
            }

            @Override
            public void onAdClick() {
                heard.add("click");
            }

            @Override
            public void onDeeplinkCallback(boolean success) {
                heard.add("deeplink " + success);
            }
        });
        return ad;
    }

    /**
     * The first argument is the deeplink, null for none; the six texts g to l are what the getters
     * are expected to return.
     */
    private static j offer(String deeplink) {
        return new j(deeplink, "g", "h", "i", "j", "k", "l");
    }

    /** A root on the screen with two leaf views. */
    private FrameLayout root() {
        FrameLayout root = new FrameLayout(activity);
        root.addView(new TextView(activity), new FrameLayout.LayoutParams(100, 50));
        root.addView(new TextView(activity), new FrameLayout.LayoutParams(100, 50));
        // Setting the root as content attaches it to the window, so it can count as shown once
        // laid out.
        activity.setContentView(root);
        return root;
    }

    @Test
    public void reportsOneImpression() {
        e ad = ad(offer(null));
        FrameLayout root = root();
        ad.a(root, null);
        // Nothing is heard synchronously; the impression arrives only after the looper runs a
        // pass.
        assertEquals(Collections.emptyList(), heard);
        ShadowLooper.idleMainLooper();
        // Hiding and re-showing root and registering it again would give a second "show" if every
        // return to the screen counted; the test expects exactly one.
        root.setVisibility(View.GONE);
        ShadowLooper.idleMainLooper();
        root.setVisibility(View.VISIBLE);
        ad.a(root);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("show"), heard);
    }

    @Test
    public void registersClicksOnTheGivenViews() {
        e ad = ad(offer(null));
        FrameLayout root = root();
        // With a list, only the listed views get a click listener; the root and the other child
        // get none.
        ad.a(root, Arrays.asList(root.getChildAt(1)));
        assertFalse(root.hasOnClickListeners() || root.getChildAt(0).hasOnClickListeners());
        assertTrue(root.getChildAt(1).hasOnClickListeners());

        // A fresh root is needed for each case, because listeners set by the previous call stay on
        // the old views.
        root = root();
        ad.a(root, new ArrayList<>());
        assertFalse(root.hasOnClickListeners() || root.getChildAt(0).hasOnClickListeners() || root.getChildAt(1).hasOnClickListeners());

        root = root();
        ad.a(root, null);
        assertTrue(root.hasOnClickListeners());
        assertFalse(root.getChildAt(0).hasOnClickListeners() || root.getChildAt(1).hasOnClickListeners());

        // The one-argument form is expected to put listeners on each leaf child and none on the
        // root.
        root = root();
        ad.a(root);
        assertFalse(root.hasOnClickListeners());
        assertTrue(root.getChildAt(0).hasOnClickListeners() && root.getChildAt(1).hasOnClickListeners());
    }

    @Test
    public void clickTellsTheListenerAndOpensTheDeeplink() {
        FrameLayout root = root();
        // A click is expected to reach onAdClick first and then the deeplink outcome, and to start
        // an ACTION_VIEW intent for the offer's URI.
        ad(offer("happycup://offer")).a(root, null);
        root.performClick();
        assertEquals(Arrays.asList("click", "deeplink true"), heard);
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("happycup://offer", opened.getDataString());

        heard.clear();
        e ad = ad(offer(null));
        // The same root is reused; a view holds one OnClickListener, so the second ad's listener
        // replaces the first, and only one click and one deeplink entry are heard.
        ad.a(root, null);
        root.performClick();
        assertEquals(Arrays.asList("click", "deeplink false"), heard);

        heard.clear();
        // After k(), the test expects a click on root to reach no callback at all.
        ad.k();
        root.performClick();
        assertEquals(Collections.emptyList(), heard);
    }

    @Test
    public void gettersGiveTheOfferTextsOrNothing() {
        e ad = ad(offer(null));
        // The getters b, e, g, h, i and f give the offer's six texts in that order.
        assertEquals("g h i j k l", String.join(" ", ad.b(), ad.e(), ad.g(), ad.h(), ad.i(), ad.f()));
        ad = ad(null);
        // With a null offer, each getter gives an empty string, so joining six of them gives five
        // spaces.
        assertEquals("     ", String.join(" ", ad.b(), ad.e(), ad.g(), ad.h(), ad.i(), ad.f()));
    }
}
