package com.tormevel.utilities;

import android.content.Context;

/**
 * Default uncaught-exception handler: records the time of the crash under "APP_CRASH" (read back
 * by CGAApp on the next start), then hands the crash on to the handler that was there before.
 */
public class CrashErrorReporter implements Thread.UncaughtExceptionHandler {

	public static String TAG = CrashErrorReporter.class.getSimpleName();
	private Context pContext;
	private Thread.UncaughtExceptionHandler mPrevious;

	public CrashErrorReporter(Context pContext) {
		this.pContext = pContext;
		this.mPrevious = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread pThread, Throwable pError) {
		util_Persist.storeLong(pContext, "APP_CRASH", System.currentTimeMillis());
		L.i(TAG, "crash " + pError);
		if (mPrevious != null) {
			mPrevious.uncaughtException(pThread, pError);
		}
	}
}
