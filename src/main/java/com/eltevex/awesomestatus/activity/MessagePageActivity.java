/*
 * Shows the messages of one category as a scrolling list and passes the chosen message on to a
 * paging screen. onCreate runs init, which copies and opens the bundled database, reads the
 * category id, table name and title from the launching intent, and requests a banner ad. process
 * runs only if init did not finish the activity. loadData fills messageList, and that same list
 * object goes to the adapter and later, with the tapped position, to StatusMainActivity. The
 * database helper stays open until onDestroy closes it.
 */
package com.eltevex.awesomestatus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.eltevex.awesomestatus.R;
import com.eltevex.awesomestatus.adapter.CategoryItemAdapter;
import com.eltevex.awesomestatus.database.SqlLiteDbHelper;

import java.io.IOException;
import java.util.ArrayList;

public class MessagePageActivity extends AppCompatActivity {


    Toolbar toolbar;
    RecyclerView recyclerView;
    CategoryItemAdapter categoryItemAdapter;
    LinearLayoutManager linearLayoutManager;
    SqlLiteDbHelper sqlLiteDbHelper = new SqlLiteDbHelper(this);
    ArrayList<String> messageList = new ArrayList<String>();

    String catTitle;
    int catId;
    String tableName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_page);
        init();
        // init calls finish when the database copy fails, so skipping process here avoids querying
        // a database that was never opened.
        if (!isFinishing())
            process();

    }

    public void init(){

        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);

        recyclerView = findViewById(R.id.recyclerviewTab);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sqlLiteDbHelper = new SqlLiteDbHelper(this);
        // The database is copied from assets before it is opened. If the copy fails there is
        // nothing to list, so the screen closes.
        try {
            sqlLiteDbHelper.CopyDataBaseFromAsset();
        } catch (IOException e) {
            e.printStackTrace();
            finish();
            return;
        }
        sqlLiteDbHelper.openDataBase();

        Intent intent = getIntent();
        // A missing catId falls back to 1, while tableName has no fallback and goes to the query
        // as it is.
        catId = intent.getIntExtra("catId", 1);
        tableName = intent.getStringExtra("tableName");
        catTitle = intent.getStringExtra("catTitle");
        if(catTitle != null)
            setTitle(catTitle);
        else
            setTitle(getString(R.string.header));

        linearLayoutManager = new LinearLayoutManager(this);
        AdView mAdView = findViewById(R.id.adView);
        // The device id read from resources is registered as a test device, so that device is
        // served test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.test_device_id))
                .build();
        mAdView.loadAd(adRequest);

    }



    public void process(){

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The list is filled before the adapter is attached, so the first layout already counts
        // every row. loadData appends, so running process twice would repeat every message.
        loadData();
        categoryItemAdapter = new CategoryItemAdapter(this, messageList, catTitle);
        categoryItemAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(categoryItemAdapter);
    }

    /**
     * The adapter calls this from a row click with the row's layout position, which indexes
     * messageList directly because rows are bound in list order. The whole list goes into the
     * intent so the next screen can page through every message, starting at pos.
     */
    public void messageItemClick(int pos){
        Intent intent = new Intent(MessagePageActivity.this, StatusMainActivity.class);
        intent.putExtra("messageList", messageList);
        intent.putExtra("position", pos);
        intent.putExtra("catTitle", catTitle);
        startActivity(intent);
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);

    }

    public void loadData(){
        // Concatenating with an empty string turns the id into text, for example 3 becomes "3".
        // The results are appended to messageList and do not replace earlier entries.
        messageList.addAll(sqlLiteDbHelper.getMessageLimit(catId + "", tableName));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow (android.R.id.home) behaves like the back key, including its
        // slide animation. Other items get the default handling.
        boolean valueToReturn = true;
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                valueToReturn = super.onOptionsItemSelected(item);
                break;
        }
        return valueToReturn;
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
    }

    @Override
    protected void onDestroy() {
        // Closes the database helper that init opened, before the activity is torn down.
        sqlLiteDbHelper.close();
        super.onDestroy();
    }
}
