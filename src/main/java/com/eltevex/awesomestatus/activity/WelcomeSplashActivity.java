package com.eltevex.awesomestatus.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.eltevex.awesomestatus.R;

/**
 * Splash screen held for about two seconds, then replaced by StartPageActivity.
 */
public class WelcomeSplashActivity extends AppCompatActivity
{
	TimerTask timerTask;

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);

		setContentView(R.layout.activity_welcome_splash);

		timerTask = new TimerTask();
		timerTask.execute();
	}

	// Leaving the splash stops the wait, so the start page does not pull the app back up;
	// coming back starts it again.
	@Override
	protected void onRestart()
	{
		super.onRestart();
		timerTask = new TimerTask();
		timerTask.execute();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		timerTask.cancel(true);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
	}

	public class TimerTask extends AsyncTask<Void, Void, Void>
	{
		long sleepInMillis = 2000;

		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
				// An interruption only cuts the wait short; navigation still follows unless the task
				// was cancelled.
				Thread.sleep(sleepInMillis);
			}
			catch (InterruptedException e)
			{
			}
			return null;
		}

		@Override
		protected void onCancelled()
		{
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			try
			{
				startActivity(new Intent(WelcomeSplashActivity.this, StartPageActivity.class));
				// The splash is finished after launching, so back from the start page does not
				// return here.
				WelcomeSplashActivity.this.finish();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
