package com.tormevel.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.Session;

/**
 * Keeps the Session, the ConnectionState and single long values in the "flexproject"
 * SharedPreferences. Objects are stored as Gson JSON.
 */
public class util_Persist {

	public static final String PREFS = "flexproject";
	private static final String KEY_SESSION = "session";
	private static final String KEY_STATE = "connectionstate";

	private static SharedPreferences getPrefs(Context pContext) {
		return pContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static void storeSession(Context pContext, Session pSession) {
		getPrefs(pContext).edit().putString(KEY_SESSION, new Gson().toJson(pSession)).commit();
	}

	/**
	 * Never null: a new Session (eid 0) when none is stored.
	 */
	public static Session retrieveSession(Context pContext) {
		String json = getPrefs(pContext).getString(KEY_SESSION, null);
		return json == null ? new Session() : new Gson().fromJson(json, Session.class);
	}

	public static void storeConnectionState(Context pContext, ConnectionState pState) {
		getPrefs(pContext).edit().putString(KEY_STATE, new Gson().toJson(pState)).commit();
	}

	/**
	 * Never null: a new ConnectionState when none is stored.
	 */
	public static ConnectionState retrieveConnectionState(Context pContext) {
		String json = getPrefs(pContext).getString(KEY_STATE, null);
		return json == null ? new ConnectionState() : new Gson().fromJson(json, ConnectionState.class);
	}

	/**
	 * Written with commit() so the value is on disk before the caller goes on (CrashErrorReporter
	 * stores just before the process dies).
	 */
	public static void storeLong(Context pContext, String pKey, long pValue) {
		getPrefs(pContext).edit().putLong(pKey, pValue).commit();
	}

	/**
	 * 0 when nothing is stored under pKey.
	 */
	public static long retrieveLong(Context pContext, String pKey) {
		return getPrefs(pContext).getLong(pKey, 0L);
	}
}
