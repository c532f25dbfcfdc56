package com.norranor.happycup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as its users run it, with Robolectric as the Android host: the application, the
 * manifest's launcher activity, the activity it opens, and 5 s of the clock. Then it plays Unity's
 * part: each line on stdin, "Class method [args...]", calls that public static method as Unity's
 * AndroidJavaClass.CallStatic does, prints what it returns and runs the main looper until idle.
 * The README's start command runs it; surefire's name patterns skip it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    public static void main(String[] args) {
        JUnitCore.main(AppHost.class.getName());
    }

    /** Opens the activity the intent names, as far as resumed and visible. */
    static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Opens the manifest's launcher activity. */
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Launches the app and opens the game screen that the launcher starts. */
    static MainActivity startGame() throws ClassNotFoundException {
        ActivityController<? extends Activity> splash = launch();
        MainActivity game = (MainActivity) open(shadowOf(splash.get()).getNextStartedActivity()).get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        splash.pause().stop().destroy();
        return game;
    }

    /** Sets the ad counters, which live as long as the process, back to 0. */
    static void resetCounts() throws IllegalAccessException {
        for (Field field : MyApplication.class.getFields()) {
            if (field.getType() == int.class && !Modifier.isFinal(field.getModifiers())) {
                field.setInt(null, 0);
            }
        }
    }

    /** Taps the Close button of the ad shown last under root, as a user does, and runs the looper. */
    static void tapClose(View root) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "Close", View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void run() throws Exception {
        startGame();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words.length < 2) {
                continue;
            }
            Class<?>[] types = new Class<?>[words.length - 2];
            Arrays.fill(types, String.class);
            try {
                Method method = Class.forName(words[0]).getMethod(words[1], types);
                if (!Modifier.isStatic(method.getModifiers())) {
                    throw new NoSuchMethodException(words[1] + " is not static");
                }
                System.out.println("=> " + method.invoke(null, (Object[]) Arrays.copyOfRange(words, 2, words.length)));
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                System.out.println("unknown: " + e.getMessage());
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
