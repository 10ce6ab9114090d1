package com.tormevel.flexproject.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectSuppliers extends BroadcastReceiver {

	public ProjectSuppliers() {
		super();
	}
	
	@Override
	public void onReceive(Context context, Intent i) {
		
		// A missing projectid, or no extras at all, becomes -1 and is passed on to the activity unchanged.
		int projectid = i.getIntExtra("projectid", -1);
		
		//request
		Intent intent = new Intent();
		intent.setClassName("com.tormevel.flexproject", "com.tormevel.flexproject.ui.profiles.PROJActivity");
		Bundle b = new Bundle();
		b.putInt("projectid",projectid);
		intent.putExtras(b);
		// NEW_TASK is needed when starting an activity from a receiver's context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);

	}
}
