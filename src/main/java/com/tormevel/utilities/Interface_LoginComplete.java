package com.tormevel.utilities;

/**
 * Implemented by the activity that starts util_Login; called on the UI thread with the outcome.
 */
public interface Interface_LoginComplete {

	void loginResult(Boolean result);
}
