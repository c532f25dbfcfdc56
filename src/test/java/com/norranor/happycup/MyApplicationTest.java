/*
 * Checks the consent step of the app's start under three locale qualifiers. Robolectric creates
 * the application before each test body, so the start has already run when a test begins. Each
 * test idles the looper and then counts ATSDK log lines that mention showGdprAuth. A German locale
 * with no stored level should prompt once. A French locale with a stored level, and a US locale,
 * should not prompt.
 */
package com.norranor.happycup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The app's start (Robolectric runs MyApplication.onCreate before each test). */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    private static long consentAsked() {
        // Idling first lets posted start-up work log before the count is taken.
        ShadowLooper.idleMainLooper();
        return ShadowLog.getLogsForTag("ATSDK").stream().filter(log -> log.msg.contains("showGdprAuth")).count();
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void euTrafficWithUndecidedLevelAsksForConsent() {
        assertTrue(ShadowLog.getLogsForTag("ATSDK").stream().anyMatch(log -> log.msg.equals("init appId=YOUR_APP_ID")));
        assertEquals(1, consentAsked());
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void euTrafficWithDecidedLevelAsksNothing() {
        // The level is written before the looper is idled, and the test then expects no prompt.
        RuntimeEnvironment.getApplication().getSharedPreferences("anythink_sdk", Context.MODE_PRIVATE)
                .edit().putInt("gdpr_level", 0).commit();
        assertEquals(0, consentAsked());
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void otherTrafficAsksNothing() {
        assertEquals(0, consentAsked());
    }
}
