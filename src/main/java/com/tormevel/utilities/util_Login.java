package com.tormevel.utilities;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;

import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.flexlibrary.content.provider.Provider_Base;
import com.tormevel.flexlibrary.content.provider.data.Provider_EmployeeContent;

/**
 * Checks a username and password against FlexConnect's employee rows, then its subcontractor
 * employee rows. A match stores a Session (an hour ahead) and the activity, which must implement
 * Interface_LoginComplete, gets loginResult(true); otherwise loginResult(false) and nothing is
 * stored.
 */
public class util_Login extends AsyncTask<Void, Void, Boolean> {

	public static String TAG = util_Login.class.getSimpleName();
	private Activity pActivity;
	private String pUsername;
	private String pPassword;

	public util_Login(Activity pActivity, String pUsername, String pPassword) {
		this.pActivity = pActivity;
		this.pUsername = pUsername;
		this.pPassword = pPassword;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		String where = "username=? AND password=?";
		String[] args = new String[]{pUsername, pPassword};

		// Own employees have company 0.
		Cursor c = pActivity.getContentResolver().query(Provider_EmployeeContent.CONTENT_URI, null, where, args, null);
		if (c != null) {
			if (c.moveToFirst()) {
				storeSession(c.getInt(c.getColumnIndex("_id")), 0, c.getInt(c.getColumnIndex("usergroup")));
				c.close();
				return true;
			}
			c.close();
		}

		// Subcontractor employees have their subcontractor's id as company.
		c = pActivity.getContentResolver().query(Provider_Base.getUri("subemployees"), null, where, args, null);
		if (c != null) {
			if (c.moveToFirst()) {
				storeSession(c.getInt(c.getColumnIndex("_id")), c.getInt(c.getColumnIndex("subid")), c.getInt(c.getColumnIndex("usergroup")));
				c.close();
				return true;
			}
			c.close();
		}
		return false;
	}

	private void storeSession(int pEid, int pCompany, int pUsergroup) {
		Session sess = new Session();
		sess.setSession_eid(pEid);
		sess.setCompany(pCompany);
		sess.setSession_usergroup(pUsergroup);
		sess.setSession_timeout(System.currentTimeMillis() + 3600000);
		util_Persist.storeSession(pActivity, sess);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		L.i(TAG, "login " + pUsername + " " + result);
		((Interface_LoginComplete) pActivity).loginResult(result);
	}
}
