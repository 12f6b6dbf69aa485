/*
 * Pages through a list of messages handed in by intent and shares the one showing. onCreate reads
 * "messageList", the optional "catTitle" and "position" from the intent, builds a ViewPagerAdapter
 * over the list and jumps to that position. The viewPager and viewPagerAdapter fields set there
 * are read again in onClick, which asks the adapter for the text at the pager's current item. Back
 * and the toolbar's up arrow both leave through onBackPressed, which plays the reverse slide.
 */
package com.eltevex.awesomestatus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.eltevex.awesomestatus.R;
import com.eltevex.awesomestatus.adapter.ViewPagerAdapter;

import java.util.ArrayList;

/**
 * Pages through a category's messages, starting at the tapped one, and shares the one in view.
 */
public class StatusMainActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    ViewPager viewPager;
    ViewPagerAdapter viewPagerAdapter;
    Button buttonShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_main);
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // messageList must be present: its size() is taken below without a null check, so an
        // intent lacking it fails in onCreate.
        ArrayList<String> messageList = intent.getStringArrayListExtra("messageList");
        String catTitle = intent.getStringExtra("catTitle");
        // Without a title extra the activity keeps its default title.
        if (catTitle != null)
            setTitle(catTitle);

        viewPager = findViewById(R.id.viewpager);
        viewPagerAdapter = new ViewPagerAdapter(this, messageList.size(), messageList);
        viewPager.setAdapter(viewPagerAdapter);
        // Defaults to the first message; a tap on the second row of a list arrives here as 1.
        viewPager.setCurrentItem(intent.getIntExtra("position", 0));

        buttonShare = findViewById(R.id.btn_share);
        buttonShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Uses the pager's current item rather than the starting position, so sharing follows
        // swipes: started at 1 and swiped once left, it shares item 2.
        sendIntent.putExtra(Intent.EXTRA_TEXT, viewPagerAdapter.getSelectedContent(viewPager.getCurrentItem()));
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home is the up arrow enabled in onCreate; routing it through onBackPressed gives it the
        // same exit animation as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
