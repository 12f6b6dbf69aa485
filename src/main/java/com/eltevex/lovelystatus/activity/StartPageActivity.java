/*
 * Start screen with a banner ad and three controls. The share and rate images open ShareActivity
 * and RateActivity. The "lets go" button opens CategoryActivity, showing a loaded interstitial
 * first. init finds the views and creates the interstitial, so listener must run after it.
 * listener attaches the click handlers and the ad listener, then requests the first interstitial.
 * When an ad closes, another is requested and CategoryActivity is started from there.
 */
package com.eltevex.lovelystatus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.eltevex.awesomestatus.R;
import com.eltevex.awesomestatus.activity.CategoryActivity;
import com.eltevex.awesomestatus.activity.RateActivity;
import com.eltevex.awesomestatus.activity.ShareActivity;

public class StartPageActivity extends AppCompatActivity implements View.OnClickListener{

    Button buttonLetsGo=null;
    ImageView imageShare,imageRateUs;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);

        // Order matters: listener dereferences the views and the ad created in init.
        init();
        listener();
    }

    public void init(){
        // override the existing transition
        overridePendingTransition(R.anim.slid_in_right,R.anim.slid_out_left);

        //Initialize
        buttonLetsGo=findViewById(R.id.btn_lets_go);
        imageShare=findViewById(R.id.image_share);
        imageRateUs=findViewById(R.id.image_rate_us);

        //This is for the AdView
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.test_device_id))
                .build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interestial_ad_unit_id));
    }

    public void listener(){
        imageShare.setOnClickListener(this);
        imageRateUs.setOnClickListener(this);
        buttonLetsGo.setOnClickListener(this);
        // Registered before the first load, so every show of this ad ends by opening
        // CategoryActivity.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
                Intent catIntent = new Intent(StartPageActivity.this,
                        CategoryActivity.class);
                startActivity(catIntent);
                overridePendingTransition(R.anim.slid_in_left,R.anim.slid_out_right);
            }
        });
        requestNewInterstitial();
    }
    
    @Override
    public void onClick(View v) {
        // One handler serves all three controls, dispatching by view id.
        int id=v.getId();
        if(id==R.id.image_rate_us){
            Intent intentRate = new Intent(StartPageActivity.this,
                    RateActivity.class);
            startActivity(intentRate);

        }else if(id==R.id.image_share){
            Intent intentShare = new Intent(StartPageActivity.this,
                    ShareActivity.class);
            startActivity(intentShare);

        }else if(id==R.id.btn_lets_go){
            // Without a loaded ad, navigation happens at once instead of waiting on a load.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }else {
                Intent catIntent = new Intent(StartPageActivity.this,
                        CategoryActivity.class);
                startActivity(catIntent);
                overridePendingTransition(R.anim.slid_in_left,R.anim.slid_out_right);
            }
        }
    }

    /**
     * Each load is tagged with the configured test device id.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.test_device_id))
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
