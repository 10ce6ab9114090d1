/*
 * Fragment that shows a project's audits. It loads the project from the "projectid" argument and
 * queries the audit provider for that project's rows with status above zero. Matching rows go into
 * FacilityAuditListAdapter; otherwise an error layout names the site. The host activity must
 * implement SetTitle, which receives the screen title.
 */
package com.tormevel.flexproject.ui.profiles.project_summary.views;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.database.Cursor;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_Project;
import com.tormevel.flexlibrary.content.model.data.Project;
import com.tormevel.flexlibrary.content.provider.data.audits.Provider_IAAudit;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.ui.profiles.project_summary.listadapters.FacilityAuditListAdapter;
import com.tormevel.utilities.util_String;

import java.util.ArrayList;
import java.util.HashMap;

public class FacilityAudit  extends Fragment {
	ArrayList<HashMap<String, String>> Items;
	SetTitle mCallback;
	private Activity context;
	private Project mProject = null;
	
	public interface SetTitle {
		public void updateTitle(String title);
	}
	/**
	 * Empty column and view mappings, so the from/to mechanism binds no columns automatically.
	 */
	private String[] getFromDetails() {
		String[] from = new String[0];
		return from;
	}

	private int[] getToDetails() {
		int[] to = new int[0];
		return to;
	}

	FacilityAuditListAdapter mAdapterDetails;
	

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
		
		context = getActivity();
		int projectid = getArguments().getInt("projectid", 0);
		if (projectid > 0) {
			mProject = Helper_Project.getProject(context, projectid);
		}
		// A projectid of 0 or less, or an unknown project, returns a bare error layout without
		// setting the title.
		if (mProject == null) {
			return inflater.inflate(R.layout.list_error, container, false);
		}
		View view = null;
		ContentProviderClient mCpc = context.getContentResolver().acquireContentProviderClient(Provider_IAAudit.CONTENT_URI);
		String query = "projectid='"+mProject.getProjectid()+"' AND status>'0'";
		Cursor mCursor =null;
		try {
			// On RemoteException the cursor stays null, and the empty-state branch below handles
			// it.
			mCursor = mCpc.query(Provider_IAAudit.CONTENT_URI, null, query, null, null);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// The client is released straight after the query while the returned cursor is kept for
		// the adapter.
		mCpc.release();
		
		// A cursor with rows is handed to the adapter, which keeps using it. An empty cursor is
		// closed here because nothing else will read it.
		if(mCursor != null && mCursor.getCount()>0){
			mAdapterDetails = new FacilityAuditListAdapter(context,R.layout.facility_audit_item, mCursor,getFromDetails(), getToDetails(), 0);
			view = inflater.inflate(R.layout.list, null);
			((ListView)view).setAdapter(mAdapterDetails);
		}else{
			if (mCursor != null) mCursor.close();
			view = inflater.inflate(R.layout.list_error,container,false);
			TextView error = (TextView)view.findViewById(R.id.error_box);
			error.setText(util_String.cleanName(mProject.getSitename()) + " has no audits");
		}
		
		// The title is set in both the list and the no-audits cases.
		mCallback.updateTitle(util_String.cleanName(mProject.getSitename())+"'s Audits");
		return view;
	}
	
	@Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
        try {
        	mCallback = (SetTitle) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement SetTitle");
        }
    	
    }
	
}
