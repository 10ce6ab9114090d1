/*
 * Opens a project profile from a broadcast carrying a projectid. The id is logged and looked up as
 * a project location, and the activity starts only when a location record exists. The activity
 * gets that record's project id rather than the requested id.
 */
package com.tormevel.flexproject.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tormevel.flexlibrary.content.helper.data.Helper_ProjectLocations;
import com.tormevel.flexlibrary.content.model.data.ProjectLocations;
import com.tormevel.utilities.L;

public class ProjectView extends BroadcastReceiver {

	public ProjectView() {
		super();
	}
	
	@Override
	public void onReceive(Context context, Intent i) {
		
		// This is -1 when the extra, or every extra, is absent; the location lookup below then decides whether
		// anything opens.
		int id = i.getIntExtra("projectid", -1);
		
		L.i("PRO_VIEW", "REQUEST ID: " + id);
		
		ProjectLocations p = Helper_ProjectLocations.getProjectLocationsForId(context, id);
		
		if(p != null){
			
			//request
			Intent intent = new Intent();
			intent.setClassName("com.tormevel.flexproject", "com.tormevel.flexproject.ui.profiles.PROJActivity");
			Bundle b = new Bundle();
			b.putInt("projectid",p.getProjectid());
			intent.putExtras(b);
			// NEW_TASK is needed because the start comes from a receiver's context.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
