/*
 * Covers the launcher splash, the start page's three buttons and the Rate and Share activities
 * those buttons start, all under Robolectric. The splash test resolves the launcher activity
 * through the package manager rather than naming a class. It then polls for up to ten seconds
 * until the splash finishes and has started StartPageActivity. click builds a fresh start page,
 * taps one view and returns the intent that tap started. The rate and share tests feed that intent
 * to RateActivity and ShareActivity and check the store intents they send.
 */
package com.eltevex.awesomestatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.eltevex.awesomestatus.activity.CategoryActivity;
import com.eltevex.awesomestatus.activity.RateActivity;
import com.eltevex.awesomestatus.activity.ShareActivity;
import com.eltevex.awesomestatus.activity.StartPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Splash, start page, rate and share. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashThenStartPage() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.eltevex.awesomestatus");
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Nothing is started during setup, so the move to the start page must come later.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The ten-second cap ends the wait if the splash never finishes; each pass sleeps 100 ms
        // and then runs whatever the main looper has queued.
        long end = System.currentTimeMillis() + 10000;
        while (!splash.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked after the loop because it may also have ended on the time limit.
        assertTrue(splash.isFinishing());
        assertEquals(StartPageActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void letsGoOpensCategories() {
        assertEquals(CategoryActivity.class.getName(), click(R.id.btn_lets_go).getComponent().getClassName());
    }

    @Test
    public void rateOpensStorePage() {
        Intent rate = click(R.id.image_rate_us);
        Activity activity = Robolectric.buildActivity(RateActivity.class, rate).setup().get();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The store link is the fixed prefix followed by the app's package name.
        assertEquals("market://details?id=com.eltevex.awesomestatus", view.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsStoreLink() {
        Intent share = click(R.id.image_share);
        Activity activity = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the app name, a space, and the same store link that RateActivity
        // opens.
        assertEquals("Awesome Status market://details?id=com.eltevex.awesomestatus",
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }

    /** Taps a view of the start page and returns the intent that it started. */
    private static Intent click(int id) {
        // A new start page for each call keeps intents started by an earlier tap out of the
        // result.
        StartPageActivity start = Robolectric.setupActivity(StartPageActivity.class);
        start.findViewById(id).performClick();
        return shadowOf(start).getNextStartedActivity();
    }
}
