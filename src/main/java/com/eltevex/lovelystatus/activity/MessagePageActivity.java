/*
 * Lists the messages of one category. onCreate calls init, then process. init sets up the toolbar
 * with an Up button, copies the bundled database from assets and opens it, and reads catId,
 * tableName and catTitle from the launching intent; it also loads a banner ad. If the copy fails,
 * init finishes the activity, and onCreate then skips process. process fills messageList through
 * getMessageLimit and attaches the adapter. messageItemClick passes the whole list and the chosen
 * index to StatusMainActivity. onDestroy closes the database.
 */
package com.eltevex.lovelystatus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.eltevex.awesomestatus.R;
import com.eltevex.awesomestatus.activity.StatusMainActivity;
import com.eltevex.lovelystatus.adapter.CategoryItemAdapter;
import com.eltevex.awesomestatus.database.SqlLiteDbHelper;

import java.io.IOException;
import java.util.ArrayList;

public class MessagePageActivity extends AppCompatActivity{

    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    CategoryItemAdapter categoryItemAdapter;
    ArrayList<String> messageList = new ArrayList<String>();
    Toolbar toolbar;
    int catId;
    String tableName;
    String catTitle;

    /**
     * This field initializer runs before onCreate; init assigns a new helper before any database
     * use.
     */
    SqlLiteDbHelper sqlLiteDbHelper = new SqlLiteDbHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_page);
        
        init();
        // After a failed database copy, init has called finish(), and the database is not open, so
        // loading is skipped.
        if (!isFinishing())
            process();
    }

    public void init(){
        // override the existing transition
        overridePendingTransition(R.anim.slid_in_right,R.anim.slid_out_left);
        //Initialize
        recyclerView = findViewById(R.id.recyclerviewTab);
        // add to the toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();
        // Enable the Up button
        ab.setDisplayHomeAsUpEnabled(true);

        //Initialize SqlLiteDatabase Handler
        sqlLiteDbHelper=new SqlLiteDbHelper(MessagePageActivity.this);

        //get database
        try {sqlLiteDbHelper.CopyDataBaseFromAsset();} catch (IOException e) {e.printStackTrace(); finish(); return;}
        sqlLiteDbHelper.openDataBase();

        // get parent id
        Intent intent=getIntent();
        // Falls back to category 1 when the intent carries no catId.
        catId=intent.getIntExtra("catId",1);
        tableName=intent.getStringExtra("tableName");
        catTitle=intent.getStringExtra("catTitle");

        if(catTitle!=null){
            setTitle(catTitle);
        }else{
            // Without a catTitle extra, the generic header string is used.
            setTitle(getString(R.string.header));
        }
        linearLayoutManager = new LinearLayoutManager(this);//Vertical layout

        //This is for the AdView
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.test_device_id))
                .build();
        mAdView.loadAd(adRequest);
    }
    public void process(){


        linearLayoutManager = new LinearLayoutManager(this);//Vertical layout
        recyclerView.setLayoutManager(linearLayoutManager);

        // Add the details
        loadData();
        // The adapter receives catTitle together with the messages.
        categoryItemAdapter = new CategoryItemAdapter(this,messageList,catTitle);
        categoryItemAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(categoryItemAdapter);
    }

    public void messageItemClick(int pos){
        Intent intent = new Intent(MessagePageActivity.this,
                StatusMainActivity.class);
        // An ArrayList of strings is Serializable, so the whole list travels in the intent.
        intent.putExtra("messageList",messageList);
        intent.putExtra("position",pos);
        intent.putExtra("catTitle",catTitle);
        startActivity(intent);
        overridePendingTransition(R.anim.slid_in_left,R.anim.slid_out_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slid_in_left,R.anim.slid_out_right);
    }

    public void loadData(){
        // The id becomes a string by concatenation, e.g. 3 gives "3". addAll appends, so calling
        // this twice would duplicate the entries.
        messageList.addAll(sqlLiteDbHelper.getMessageLimit(catId + "", tableName));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean returnVal = true;
        switch (item.getItemId()) {
            // The toolbar Up button acts like Back, with the same slide animation.
            case android.R.id.home:
                onBackPressed();
                returnVal = true;
                break;
            default:
                returnVal = super.onOptionsItemSelected(item);
        }
        return returnVal;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Applies the slide animation when the activity is left by any route, not just Back.
        overridePendingTransition(R.anim.slid_in_left,R.anim.slid_out_right);
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy, while the helper is still usable.
        sqlLiteDbHelper.close();
        super.onDestroy();
    }
}
