/*
 * Runs CategoryActivity under Robolectric against the real bundled database and checks the
 * language tabs, the category rows they show and what a row tap starts. The list helper finds a
 * tab's fragment by the tag FragmentPagerAdapter gives it, so a tab must have been built before it
 * is looked up. rows reads the title text of every attached row. The last test drives
 * SqlLiteDbHelper directly in the copy-then-open order it needs.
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.eltevex.awesomestatus.activity.CategoryActivity;
import com.eltevex.awesomestatus.activity.MessagePageActivity;
import com.eltevex.awesomestatus.database.SqlLiteDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The language tabs, their categories from the bundled database, and a tap on one. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Test
    public void showsTenLanguagesWithEnglishCategoriesFirst() {
        CategoryActivity activity = Robolectric.setupActivity(CategoryActivity.class);
        // Runs the main looper's pending work so the pager's fragment transactions have finished
        // before the lists are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(10, pager.getAdapter().getCount());
        assertEquals("PUNJABI", pager.getAdapter().getPageTitle(9));
        // Only the rows attached to the list are counted, so this expects exactly these three
        // categories in id order.
        assertEquals(Arrays.asList("Love", "Friendship", "Motivation"), rows(list(activity, 0)));
    }

    @Test
    public void tapOnSecondTabOpensItsCategoryMessages() {
        CategoryActivity activity = Robolectric.setupActivity(CategoryActivity.class);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Switching without smooth scrolling makes tab 1 current at once; the idle that follows
        // lets its fragment be created.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = list(activity, 1);
        View row = list.getChildAt(1);
        // Aims at the middle of the second row: x is half its width, and y is its top plus half
        // its height, in the list's coordinates.
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at the same point 50 ms apart form a single tap rather than a scroll or long
        // press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessagePageActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent carries the tapped category's id, title and the message table of the
        // second language.
        assertEquals(2, intent.getIntExtra("catId", 0));
        assertEquals("दोस्ती", intent.getStringExtra("catTitle"));
        assertEquals("hindi_status", intent.getStringExtra("tableName"));
    }

    @Test
    public void categoryWithoutMessagesGivesEmptyList() throws Exception {
        SqlLiteDbHelper helper = new SqlLiteDbHelper(RuntimeEnvironment.getApplication());
        helper.CopyDataBaseFromAsset();
        helper.openDataBase();
        // An id with no rows gives an empty list, not null.
        assertTrue(helper.getMessageLimit("99", "english_status").isEmpty());
    }

    private static RecyclerView list(CategoryActivity activity, int tab) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>"; for an
        // unbuilt tab findFragmentByTag returns null and getView throws.
        return (RecyclerView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab).getView();
    }

    /** The texts that a list's rows show. */
    static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++)
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.text_view_title_main)).getText().toString());
        return texts;
    }
}
