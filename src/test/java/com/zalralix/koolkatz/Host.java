package com.zalralix.koolkatz;

import android.view.View;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part that Robolectric leaves out, and waiting for answers from other threads.
 */
public final class Host {

    private Host() {
    }

    /**
     * A phone creates the manifest's content providers before any activity; Robolectric does not.
     */
    public static void createContentProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.zalralix.koolkatz.com.squareup.picasso");
    }

    public static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A click, then the looper: ButterKnife's clicks stay off until a message of theirs has run.
     */
    public static void tap(View view) {
        view.performClick();
        idle(100);
    }

    /**
     * Runs the main looper until the condition holds, for answers that come from other threads.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
