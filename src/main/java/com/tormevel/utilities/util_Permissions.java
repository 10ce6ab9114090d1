package com.tormevel.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;

import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.flexlibrary.content.provider.Provider_Base;

/**
 * Permission checks against FlexConnect's permissions rows (usergroup, code, level).
 */
public class util_Permissions {

	private static final Uri CONTENT_URI = Provider_Base.getUri("permissions");

	/**
	 * True when the stored session's user group has a row for pCode whose level is at least
	 * pLevel. No row means no permission.
	 */
	public static boolean checkP(Context pContext, String pCode, int pLevel) {
		Session sess = util_Persist.retrieveSession(pContext);
		boolean allowed = false;
		Cursor c = pContext.getContentResolver().query(CONTENT_URI, null, "usergroup=? AND code=?",
				new String[]{String.valueOf(sess.getSession_usergroup()), pCode}, null);
		if (c != null) {
			if (c.moveToFirst()) {
				allowed = c.getInt(c.getColumnIndex("level")) >= pLevel;
			}
			c.close();
		}
		return allowed;
	}

	/**
	 * A dialog holding pMessage and an OK button that dismisses it. The caller shows it.
	 */
	public static AlertDialog permissionsWarning(Activity pActivity, String pMessage) {
		return new AlertDialog.Builder(pActivity)
				.setTitle("Permissions")
				.setMessage(pMessage)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.create();
	}
}
