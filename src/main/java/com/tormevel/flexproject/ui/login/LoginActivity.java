/*
 * Runs the login screen, where the user enters a username and password. Each must be non-empty
 * after trimming before a login starts. A valid entry switches the flipper to child 0 and starts a
 * util_Login task built with this activity and the credentials. The interface method loginResult
 * takes the outcome: it shows child 1 again and, on success, opens PersonalHomeActivity and closes
 * this screen.
 */
package com.tormevel.flexproject.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.tormevel.flexproject.R;
import com.tormevel.flexproject.ui.PersonalHomeActivity;
import com.tormevel.utilities.Interface_LoginComplete;
import com.tormevel.utilities.util_Login;

import java.util.Locale;

public class LoginActivity extends Activity implements Interface_LoginComplete {

	public static final String TAG = LoginActivity.class.getSimpleName();	
	EditText mUsername;
	EditText mPassword;	
	Button mLoginButton;
	ViewFlipper flipper;	

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);			
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// The forceLogout extra defaults to false when absent, and when true the activity
			// finishes straight away.
			boolean logout = extras.getBoolean("forceLogout", false);
			if (logout)
				finish();
		}

		flipper = (ViewFlipper) findViewById(R.id.flipper);
		// Child 1 is shown at rest, and child 0 is shown only while a login task runs.
		flipper.setDisplayedChild(1);
		mUsername = (EditText) findViewById(R.id.customer_id);
		mPassword = (EditText) findViewById(R.id.customer_passcode);
		mLoginButton = (Button) findViewById(R.id.customer_setup_button);
		mLoginButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				// Both checks trim, so a field of only spaces counts as empty; the first empty
				// field gets focus and nothing is sent.
				if (mUsername.getText().toString().trim().length() == 0) {
					Toast.makeText(LoginActivity.this.getApplication(),"Username cannot be empty", Toast.LENGTH_SHORT)
							.show();
					mUsername.requestFocus();
				} else if (mPassword.getText().toString().trim().length() == 0) {
					Toast.makeText(LoginActivity.this.getApplication(),"Password cannot be empty", Toast.LENGTH_SHORT)
					.show();
					mPassword.requestFocus();			
				} else {
				
					// The username is trimmed and lowercased in the root locale, but the
					// password is sent as typed, so surrounding spaces stay part of it. An
					// all-space password is still rejected by the trimmed check above.
					String username = mUsername.getText().toString()
							.trim().toLowerCase(Locale.ROOT);
					String password = mPassword.getText().toString();
					if (username.length() > 0 && password != null) {
						flipper.setDisplayedChild(0);
						util_Login loginTask = new util_Login(LoginActivity.this,username, password);
						loginTask.execute();					
					}				
				} 
			}
		});		
	}

	@Override
	public void loginResult(Boolean result) {
		Log.i("LOG", "in");	
		flipper.setDisplayedChild(1);
		// On false the screen stays open with child 1 showing, so the user can try again.
		if (result) {
			Intent intent = new Intent(LoginActivity.this,PersonalHomeActivity.class);
			startActivity(intent);		
			finish();
		}
	}
}
