/*
 * Shows a splash layout, sleeps two seconds on a background thread, then starts StartPageActivity
 * and finishes itself. A new timer starts in onCreate and in onRestart, and onStop cancels it. So
 * leaving the splash stops the navigation, and returning starts a full wait again.
 */
package com.eltevex.lovelystatus.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.eltevex.awesomestatus.R;

public class WelcomeSplashActivity extends AppCompatActivity{

    public class TimerTask extends AsyncTask<Void, Void, Void > {
        long sleepInMillis = 2000L;
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // cancel(true) interrupts this sleep; the exception is swallowed, and
                // onPostExecute does not run for a cancelled task.
                Thread.sleep(sleepInMillis);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // Runs on the main thread once the sleep completes uncancelled.
                startActivity(new Intent(WelcomeSplashActivity.this, StartPageActivity.class));
                finish();
            }catch ( Exception e){
                e.printStackTrace();
            }
        }
    }

    TimerTask timerTask;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_welcome_splash);
        timerTask = new TimerTask();
        timerTask.execute();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // An AsyncTask can execute only once, so each restart needs a new instance.
        timerTask = new TimerTask();
        timerTask.execute();
    }

    @Override
    protected void onStop() {
        super.onStop();
        timerTask.cancel(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.slid_in_left,R.anim.slid_out_right);
    }
}
