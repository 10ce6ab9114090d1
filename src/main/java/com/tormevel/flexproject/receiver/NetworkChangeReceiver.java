/*
 * Passes the receiving context to NetworkUtil.getConnectivityStatusString on every broadcast it
 * gets and sends nothing back to the sender.
 */
package com.tormevel.flexproject.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tormevel.utilities.NetworkUtil;

public class NetworkChangeReceiver extends BroadcastReceiver {

	
	public NetworkChangeReceiver() {
		super();
	}
	
    @Override
    public void onReceive(final Context context, final Intent intent) {

        NetworkUtil.getConnectivityStatusString(context);

    }
}
