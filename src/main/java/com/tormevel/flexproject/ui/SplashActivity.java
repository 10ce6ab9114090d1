/*
 * Shows a splash layout, then one second after each resume runs a background task that calls
 * Helper_Sync.bulkUpdateStatus with ConnectControl.CONNECT_ENABLE and 1. When the task completes,
 * it opens PersonalHomeActivity and closes the splash screen. Because exceptions from the update
 * are swallowed, the home screen opens whether or not the update succeeded.
 */
package com.tormevel.flexproject.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import com.tormevel.flexlibrary.content.helper.Helper_Sync;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.utils.ConnectControl;

public class SplashActivity extends Activity {
	public static final String TAG = SplashActivity.class.getSimpleName();
	Context context;
	Long F_MINUTE = 1 * 60 * 1000L;
	ConnectionState cState = null;
	final Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_splash);
		context = getApplicationContext();

	}

	@Override
    protected void onResume() {

		super.onResume();

		// The one-second delay keeps the splash visible; onPause cancels it if the user leaves
		// first.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				SyncUpdateTask st = new SyncUpdateTask(context);
				st.execute();

			}
		}, 1 * 1000);

	}

	@Override
	protected void onPause() {
		// A pending update is dropped here; the next resume posts it again.
		handler.removeCallbacksAndMessages(null);
		super.onPause();
	}
	private class SyncUpdateTask extends AsyncTask<Void, Void, String> {
		Context context;

		SyncUpdateTask(Context c) {
			context = c;
		}

		@Override
		public String doInBackground(Void... params) {

			try {

				// Any exception is caught and ignored, so a failed update never blocks navigation.
				Helper_Sync.bulkUpdateStatus(context, ConnectControl.CONNECT_ENABLE, 1);

			} catch (Exception e) {

			}

			// The result is always "SUCCESS", and onPostExecute does not read it.
			return "SUCCESS";

		}

		@Override
		public void onPostExecute(String result) {

			// Runs on the main thread after doInBackground; finish keeps the splash out of the
			// back stack.
			Intent intent = new Intent(getApplicationContext(), PersonalHomeActivity.class);
			startActivity(intent);
			finish();

		}

	}
}
