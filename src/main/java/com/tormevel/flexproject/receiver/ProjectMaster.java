/*
 * On any broadcast it starts this package's personal home activity by explicit class name and
 * ignores the incoming intent and its extras.
 */
package com.tormevel.flexproject.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProjectMaster extends BroadcastReceiver {

	public ProjectMaster() {
		
	}
	
	@Override
	public void onReceive(Context context, Intent i) {
		//request
        Intent intent = new Intent();
        intent.setClassName("com.tormevel.flexproject", "com.tormevel.flexproject.ui.PersonalHomeActivity");
        // NEW_TASK is needed because the start comes from a receiver's context, not from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
	}
}
