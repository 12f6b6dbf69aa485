/*
 * Landing screen with a start button, share and rate shortcuts, a banner ad and an interstitial
 * ad. init looks up the views and creates the interstitial with its unit id. listener must run
 * after init, because it attaches click handlers to those views and sets the interstitial's
 * listener before the first load. Pressing start shows the interstitial if one has loaded, and the
 * category list then opens only when the ad is closed; otherwise the list opens at once. Each
 * closed interstitial starts a fresh load so the next press can show one.
 */
package com.eltevex.awesomestatus.activity;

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

public class StartPageActivity extends AppCompatActivity implements View.OnClickListener{

    Button buttonLetsGo = null;
    ImageView imageRateUs, imageShare;
    /**
     * Shared by the click handler, which checks isLoaded, and the ad listener, which reloads after
     * each close.
     */
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);
        init();
        listener();
    }

    public void init(){
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);
        this.buttonLetsGo = findViewById(R.id.btn_lets_go);
        this.imageShare = findViewById(R.id.image_share);
        this.imageRateUs = findViewById(R.id.image_rate_us);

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
        // The listener is set before the first requestNewInterstitial so the close callback is
        // already in place for the first ad that loads.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The next ad starts loading before navigation, so one can be ready when the user
                // comes back and presses start again.
                requestNewInterstitial();
                Intent intent = new Intent(StartPageActivity.this, CategoryActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);

            }
        });

        requestNewInterstitial();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.image_rate_us:
                Intent intentRate = new Intent(StartPageActivity.this, RateActivity.class);
                startActivity(intentRate);
                break;

            case R.id.image_share:
                Intent intentShare = new Intent(StartPageActivity.this, ShareActivity.class);
                startActivity(intentShare);
                break;

            case R.id.btn_lets_go:
                // An ad that is still loading or failed to load is skipped rather than waited for,
                // so pressing start always leads on to the category list.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent intent = new Intent(StartPageActivity.this, CategoryActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
                }

                break;

        }
    }


    /**
     * Each call builds a new request with the resource device id marked as a test device. loadAd
     * runs asynchronously, and isLoaded becomes true only once it succeeds.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.test_device_id))
                .build();
        mInterstitialAd.loadAd(adRequest);
    }


}
