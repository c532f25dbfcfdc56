/*
 * Starts the app as a user does and sends game events through Event.SendEventToNative, then checks
 * the views added under the content and the Unity player, plus the four-number count strings
 * MyApplication keeps for each ad format. The counters are static, so they are reset before every
 * start, or earlier tests would leak into the expected strings. After each event the main looper
 * is idled, because ad loads report back through posted tasks. The last test checks the
 * quick-click guard on the AdvEvent singleton.
 */
package com.norranor.happycup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.norranor.happycup.adv.AdvEvent;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;


/** The game screen, the game's events, the ads they show and their counts. */
@RunWith(RobolectricTestRunner.class)
public class AdvEventTest {

    private MainActivity game;
    private UnityPlayer player;
    private ViewGroup content;

    @Before
    public void startGame() throws Exception {
        AppHost.resetCounts();
        game = AppHost.startGame();
        // The content frame's first child is the Unity player that MainActivity set as its
        // content.
        content = game.findViewById(android.R.id.content);
        player = (UnityPlayer) content.getChildAt(0);
    }

    private static void send(String eventId, String eventData) {
        // Every handled or unhandled event is expected to return an empty string.
        assertEquals("", Event.SendEventToNative(eventId, eventData));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Banners are added to the player, not to content; null means no banner is attached, which the
     * close checks rely on.
     */
    private ATBannerView banner() {
        for (int i = 0; i < player.getChildCount(); i++) {
            if (player.getChildAt(i) instanceof ATBannerView) {
                return (ATBannerView) player.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Log lines accumulate, so tests compare this count against a value read before the event.
     */
    private static long successMessages() {
        return ShadowLog.getLogsForTag("Unity").stream().filter(log -> log.msg.equals("UnitySendMessage G.M(success)")).count();
    }

    @Test
    public void gameScreenHoldsThePlayerAndPreloadsTheAds() {
        assertEquals(1, content.getChildCount());
        assertNotNull(banner());
        // Right after start, one load has already been counted for the interstitial and for both
        // reward video slots, and nothing has been shown.
        assertEquals("1,0,0,0", MyApplication.showInterstitialCounts());
        assertEquals("1,0,0,0", MyApplication.showRewardVideoCounts_1());
        assertEquals("1,0,0,0", MyApplication.showRewardVideoCounts_4());
    }

    @Test
    public void unknownEventDoesNothing() {
        // "splash" is not a game event here: nothing is added and the banner counts stay at zero.
        send("splash", "");
        assertEquals(1, content.getChildCount());
        assertEquals("0,0,0,0", MyApplication.showBannerCounts());
        assertEquals("1,0,0,0", MyApplication.showInterstitialCounts());
    }

    @Test
    public void bannerAttachesAtTheBottomAndDetachesOnClose() {
        send("banner", "");
        ATBannerView first = banner();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) first.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        // The height is the screen width divided by 6.4 and truncated; a 320 px wide screen gives
        // 50 px.
        assertEquals((int) (game.getResources().getDisplayMetrics().widthPixels / 6.4f), params.height);
        // The single child is the ad view shown inside the banner.
        assertEquals(1, first.getChildCount());
        assertEquals("1,0,1,0", MyApplication.showBannerCounts());

        send("closeBanner", "");
        assertNull(banner());
        send("banner", "");
        // A banner event after closeBanner attaches a new banner view rather than the old one.
        assertNotSame(first, banner());
        AppHost.tapClose(banner());
        assertNull(banner());
        assertEquals("2,0,2,0", MyApplication.showBannerCounts());
    }

    @Test
    public void interstitialShowsWhenReadyAndElseOnlyLoads() {
        // The preloaded interstitial is ready, so it is shown over the content as a second child.
        send("interstitial", "");
        assertEquals(2, content.getChildCount());
        assertEquals("1,0,1,0", MyApplication.showInterstitialCounts());
        AppHost.tapClose(content);
        assertEquals(1, content.getChildCount());
        // Closing moves the first number to 2, so a new load is counted after the ad is dismissed.
        assertEquals("2,0,1,0", MyApplication.showInterstitialCounts());

        send("interstitial", "");
        send("interstitial", "");
        // The first send shows the reloaded ad; the second finds none ready and only loads, so
        // just one ad sits over the content.
        assertEquals(2, content.getChildCount());
        assertEquals("3,0,2,0", MyApplication.showInterstitialCounts());

        game.finish();
        send("interstitial", "");
        // Showing over a finishing activity fails, and only the fourth number rises.
        assertEquals("3,0,2,1", MyApplication.showInterstitialCounts());
    }

    @Test
    public void rewardVideoOfTypeOneSendsSuccessWhenItEnds() {
        long before = successMessages();
        // The data is three comma-separated fields; the success message goes to G's method M, and
        // the last field selects the reward slot.
        send("rewardVideo", "G,M,1");
        assertEquals("1,0,1,0", MyApplication.showRewardVideoCounts_1());
        AppHost.tapClose(content);
        assertEquals(before + 1, successMessages());
        assertEquals("2,0,1,0", MyApplication.showRewardVideoCounts_1());

        // Type 2 is shown and counted in its own slot but sends no success message when closed.
        send("rewardVideo", "G,M,2");
        AppHost.tapClose(content);
        assertEquals("2,0,1,0", MyApplication.showRewardVideoCounts_2());
        assertEquals(before + 1, successMessages());

        send("rewardVideo", "G,M,5");
        // Type 5 shows nothing over the content.
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void quickClickGuardCountsFromTheLastAcceptedClick() throws InterruptedException {
        AdvEvent guard = AdvEvent.getInstance();
        // An interval of -1 is exceeded by any elapsed time, so the click is accepted whatever
        // earlier tests left in the shared guard, and its time becomes the reference.
        assertTrue(guard.preventQuickClick(-1));
        assertFalse(guard.preventQuickClick(60_000));
        Thread.sleep(30);
        assertFalse(guard.preventQuickClick(60_000));
        // True after sleeping 30 ms shows that the two rejected calls did not move the reference
        // time; had they moved it, under 20 ms would have passed.
        assertTrue(guard.preventQuickClick(20));
    }
}
