/*
 * Checks MessagePageActivity's list of a category's messages and StatusMainActivity's pager under
 * Robolectric. open builds a MessagePageActivity for category 3 of english_status, with or without
 * a title, and idles the main looper so the list is filled before assertions. The list tests
 * compare its rows, and the intent a row tap starts, against MOTIVATION. The pager test feeds
 * StatusMainActivity a hand-built list and swipes left with raw touch events. It then checks that
 * share sends the page now in view.
 */
package com.eltevex.awesomestatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;

import com.eltevex.awesomestatus.activity.MessagePageActivity;
import com.eltevex.awesomestatus.activity.StatusMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;

/** A category's message list, and the pager that shares one message. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * The messages of category 3 in english_status, in id order; the same list is expected both as
     * the shown rows and as the intent's messageList.
     */
    private static final ArrayList<String> MOTIVATION = new ArrayList<String>(Arrays.asList(
            "Small steps every day lead to big results.", "Believe in yourself and keep going."));

    @Test
    public void listsCategoryMessagesUnderItsTitle() {
        MessagePageActivity activity = open("Motivation");
        assertEquals("Motivation", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(MOTIVATION, CategoryTest.rows(activity.findViewById(R.id.recyclerviewTab)));

        // With no catTitle extra the toolbar falls back to "Status".
        assertEquals("Status", ((Toolbar) open(null).findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void tapOnMessageOpensPagerAtIt() {
        MessagePageActivity activity = open("Motivation");
        RecyclerView list = activity.findViewById(R.id.recyclerviewTab);
        // Clicks the card of the second message, which should start the pager positioned on it.
        list.getChildAt(1).findViewById(R.id.card_view).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatusMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(MOTIVATION, intent.getStringArrayListExtra("messageList"));
        // The position passed on equals the index of the tapped row, here 1.
        assertEquals(1, intent.getIntExtra("position", 0));
        assertEquals("Motivation", intent.getStringExtra("catTitle"));

        // The up arrow must be reported as handled and must end the activity.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pagerSharesMessageInViewAfterSwipe() {
        ArrayList<String> messages = new ArrayList<String>(Arrays.asList("one", "two", "three"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusMainActivity.class)
                .putExtra("messageList", messages).putExtra("position", 1).putExtra("catTitle", "Numbers");
        StatusMainActivity activity = Robolectric.buildActivity(StatusMainActivity.class, intent).setup().get();
        // Lets work posted during setup run before the pager's size and position are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Numbers", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());

        long now = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // Fractions of the pager width: the finger drags from 90% to 10%, a leftward drag across
        // 80% of the page over 300 ms of moves, enough to advance one page.
        float[] xs = {0.9f, 0.8f, 0.5f, 0.1f};
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, xs[0] * pager.getWidth(), y, 0));
        for (int i = 1; i < xs.length; i++)
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 100 * i, MotionEvent.ACTION_MOVE, xs[i] * pager.getWidth(), y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, xs[3] * pager.getWidth(), y, 0));
        // One page forward from 1 is 2, whose text is "three".
        assertEquals(2, pager.getCurrentItem());

        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the actual send intent in EXTRA_INTENT, so the shared text is read
        // from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("three", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static MessagePageActivity open(String catTitle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessagePageActivity.class)
                .putExtra("catId", 3).putExtra("tableName", "english_status");
        // Leaving the title out lets a test check the activity's fallback title.
        if (catTitle != null)
            intent.putExtra("catTitle", catTitle);
        MessagePageActivity activity = Robolectric.buildActivity(MessagePageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
