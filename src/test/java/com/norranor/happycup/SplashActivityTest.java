/*
 * Launches the manifest's launcher activity fresh for each test, with counters zeroed, and checks
 * the splash screen. The screen starts MainActivity at once with a fade, hides the navigation bar
 * and finishes after five seconds. It also sizes its ad container by orientation, counts splash ad
 * loads and shows, and reacts to permission results. Tests that look for a later start first drain
 * the one recorded at launch, because the shadow hands out started intents in order.
 */
package com.norranor.happycup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.norranor.happy.cup.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The splash screen, its ad and the permission results. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private SplashActivity splash;
    private ShadowActivity shadow;

    @Before
    public void launch() throws Exception {
        AppHost.resetCounts();
        splash = (SplashActivity) AppHost.launch().get();
        shadow = shadowOf(splash);
    }

    private boolean openedMainActivity() {
        // This takes the next recorded start, so each call uses one up; the result is false when
        // none is left or another class was started.
        Intent next = shadow.getNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
    }

    @Test
    public void opensMainActivityWithFadeAndFinishesFiveSecondsLater() {
        assertTrue(openedMainActivity());
        assertEquals(R.anim.alpha_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.alpha_out, shadow.getPendingTransitionExitAnimationResourceId());
        assertTrue((splash.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        assertFalse(splash.isFinishing());
        // The splash is not finishing until five seconds of looper time have passed.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void sizesTheContainerByOrientation() throws Exception {
        ViewGroup.LayoutParams portrait = splash.findViewById(R.id.splash_ad_container).getLayoutParams();
        assertEquals(320, portrait.width);
        assertEquals(399, portrait.height);
        // The new qualifier only applies to activities launched after it, so a second splash is
        // launched to read the landscape size.
        RuntimeEnvironment.setQualifiers("+land");
        ViewGroup.LayoutParams landscape = AppHost.launch().get().findViewById(R.id.splash_ad_container).getLayoutParams();
        assertEquals(423, landscape.width);
        assertEquals(320, landscape.height);
    }

    @Test
    public void loadsThenShowsTheSplashAdAndCountsIt() {
        shadow.getNextStartedActivity();
        ViewGroup container = splash.findViewById(R.id.splash_ad_container);
        splash.loadAndShowSplashAd();
        // The load reports through a posted task, so the container stays empty until the looper
        // runs.
        assertEquals(0, container.getChildCount());
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        assertEquals("1,0,1,0", MyApplication.showSplashCounts());
        // Tapping Close removes the ad view and is expected to start MainActivity.
        AppHost.tapClose(container);
        assertTrue(openedMainActivity());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void loadFailureOpensMainActivityOnceEvenWhenDismissFollows() {
        shadow.getNextStartedActivity();
        ConnectivityManager cm = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // Without an active network the load fails; the splash then counts a failure in the second
        // number and opens MainActivity.
        shadowOf(cm).setActiveNetworkInfo(null);
        splash.loadAndShowSplashAd();
        ShadowLooper.idleMainLooper();
        assertEquals("0,1,0,0", MyApplication.showSplashCounts());
        assertTrue(openedMainActivity());

        shadowOf(cm).setActiveNetworkInfo(network);
        // Once the network is back, a second load shows an ad and the first and third numbers
        // rise.
        splash.loadAndShowSplashAd();
        ShadowLooper.idleMainLooper();
        assertEquals("1,1,1,0", MyApplication.showSplashCounts());
        AppHost.tapClose(splash.findViewById(R.id.splash_ad_container));
        // MainActivity was already opened by the failure, so dismissing this ad starts nothing
        // more.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void grantedPermissionsOpenMainActivityAndDeniedOnesDoNot() {
        shadow.getNextStartedActivity();
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // With every permission denied, nothing is started.
        splash.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(shadow.getNextStartedActivity());
        // A mixed result with CAMERA granted is enough to open MainActivity.
        splash.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(openedMainActivity());
    }
}
