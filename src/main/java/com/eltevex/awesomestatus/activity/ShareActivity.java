package com.eltevex.awesomestatus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.eltevex.awesomestatus.R;

/**
 * Shares the app's name and store link through the user's choice of app, then finishes.
 */
public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                getString(R.string.app_name) + " market://details?id=" + getPackageName());
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));
        finish();
    }
}
