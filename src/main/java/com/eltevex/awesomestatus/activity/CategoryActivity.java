/*
 * Shows one swipeable tab per language, each a StatusFragment built with that language's category
 * list read from the bundled database. onCreate copies the database out of assets before opening
 * it. If the copy fails, the activity finishes before the pager gets an adapter. The adapter
 * queries the open helper whenever it builds a page, so the helper must stay open until onDestroy
 * closes it. Tab count and titles come from AwesomeStatusConstants.languageCategories, and the
 * queried table comes from tableCategories at the same index, so the two arrays must line up.
 */
package com.eltevex.awesomestatus.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.eltevex.awesomestatus.R;
import com.eltevex.awesomestatus.database.SqlLiteDbHelper;
import com.eltevex.awesomestatus.fragment.StatusFragment;
import com.eltevex.awesomestatus.utils.AwesomeStatusConstants;

import java.io.IOException;

/**
 * One tab per language; each tab is a StatusFragment listing that language's categories.
 */
public class CategoryActivity extends AppCompatActivity {

    ViewPager viewPager;
    SqlLiteDbHelper sqlLiteDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // Enters sliding in from the right; onBackPressed plays the mirror-image pair so leaving
        // slides the other way.
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);

        sqlLiteDbHelper = new SqlLiteDbHelper(this);
        // openDataBase opens the file read-only, which does not create it, so the copy out of
        // assets has to succeed first.
        try {
            sqlLiteDbHelper.CopyDataBaseFromAsset();
        } catch (IOException e) {
            e.printStackTrace();
            // Finishing and returning skips the open and the adapter; onDestroy still calls close,
            // which checks for a database that was never opened.
            finish();
            return;
        }
        sqlLiteDbHelper.openDataBase();

        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new LanguagePagerAdapter(getSupportFragmentManager()));
    }

    /**
     * Returns the index of the language tab in view.
     */
    public int getposition() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
    }

    @Override
    protected void onDestroy() {
        sqlLiteDbHelper.close();
        super.onDestroy();
    }

    /**
     * FragmentPagerAdapter keeps the fragments it builds in the FragmentManager, so getItem runs
     * only for a page whose fragment doesn't exist yet, and each such call runs a fresh query.
     */
    class LanguagePagerAdapter extends FragmentPagerAdapter {

        LanguagePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            // The categories travel as a parcelable list under the key "list", which is why
            // CategoryList implements Parcelable.
            args.putParcelableArrayList("list",
                    sqlLiteDbHelper.getCategories(AwesomeStatusConstants.tableCategories[position]));
            StatusFragment fragment = new StatusFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return AwesomeStatusConstants.languageCategories.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return AwesomeStatusConstants.languageCategories[position];
        }
    }
}
