package com.tormevel.utilities;

import android.content.Context;
import android.content.Intent;

import com.tormevel.flexlibrary.content.model.utilities.Session;

/**
 * Ends the stored session.
 */
public class util_Session {

	/**
	 * Stores a logged-out Session (eid -1) and opens pLogin as a fresh task, so nothing of the
	 * old screens stays behind it.
	 */
	public static void killSession(Context pContext, Class<?> pLogin) {
		Session sess = new Session();
		sess.setSession_eid(-1);
		util_Persist.storeSession(pContext, sess);

		Intent intent = new Intent(pContext, pLogin);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		pContext.startActivity(intent);
	}
}
