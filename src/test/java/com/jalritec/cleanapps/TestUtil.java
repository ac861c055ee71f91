/*
 * Helpers for Robolectric tests that drive the app as a user would. They follow a started intent
 * to the next activity, click views and then run the main looper so the work a click posts
 * happens, and wait for results that background threads post back. They also read a screen's or
 * dialog's visible texts. The assert-based helpers fail the test with a message naming what was
 * missing.
 */
package com.jalritec.cleanapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Follows the app from screen to screen the way a user would. */
public final class TestUtil {
    private TestUtil() {
    }

    /** Starts the activity that `from` started last, checking that it is of the given class. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Takes the intent from the shadow's queue of started activities, so each call consumes it
        // and a second follow for the same start finds nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        // Compares class names because the shadow records only the intent, not a live activity.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() takes the new activity through create, start, resume and visible, the state a
        // user would reach.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static void idle(long millis) {
        // Advances the looper clock by the given time and runs every task due by then, so
        // postDelayed work and animations fire.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper until the condition holds, for work that a background thread hands back. */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        // The limit is ten seconds of wall-clock time, not looper time, because the awaited work
        // runs on real background threads.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            // Runs what background threads have posted so far. Without this, a result delivered on
            // the main thread would never make the condition true.
            ShadowLooper.idleMainLooper();
            try {
                // Sleeps briefly so the loop does not spin while background threads work.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Turns an interrupt into a test failure, since waitFor declares no checked
                // exception.
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks the view and lets the main looper run what the click posted. */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the view under root that shows the text. */
    public static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the string, ignoring case, so a
        // partial text can match a longer label.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no view shows " + text, found.isEmpty());
        // With several matches, the first in view-tree order is clicked.
        click(found.get(0));
    }

    public static Dialog latestDialog() {
        // The latest dialog may already be dismissed, so callers check isShowing where that
        // matters.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    /** The texts a user can see under the view, in order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so blank labels add no entries.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are walked in index order, so texts come out depth-first in tree order,
            // e.g. a row's texts before those of a later sibling.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Prints the screen reached: the activity, the texts it shows, and any dialog on top. */
    public static void printScreen(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("Texts: " + visibleTexts(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Prints only a dialog still showing, since getLatestDialog also returns dismissed ones.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + visibleTexts(dialog.getWindow().getDecorView()));
        }
    }
}
