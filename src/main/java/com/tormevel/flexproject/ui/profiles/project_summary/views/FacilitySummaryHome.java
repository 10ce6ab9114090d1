/*
 * Fragment showing one project's profile. It reads "projectid" from its arguments and loads the
 * project through Helper_Project. It fills the text views and icon tags with the project's
 * details, then asks the host, via SetTitle, to show "<site> Profile". onAttach must run first to
 * capture the host as mCallback. If there is no valid id or no project is found, it returns the
 * error layout without setting a title.
 */
package com.tormevel.flexproject.ui.profiles.project_summary.views;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_Project;
import com.tormevel.flexlibrary.content.model.data.Project;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.util_String;

/**
 * The project profile's home: the project's name and details with its contact views, whose clicks
 * the host activity handles (android:onClick="onClick" in the layout). The host must implement
 * SetTitle.
 */
public class FacilitySummaryHome extends Fragment {
	/**
	 * Set in onAttach, which the fragment lifecycle runs before onCreateView, so it is non-null at
	 * the updateTitle call.
	 */
	SetTitle mCallback;
	private Activity context;
	private Project mProject = null;

	public interface SetTitle {
		public void updateTitle(String title);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		context = getActivity();
		// getArguments() must be non-null here. A missing projectid reads as 0, which skips the
		// lookup and leads to the error layout.
		int projectid = getArguments().getInt("projectid", 0);
		if (projectid > 0) {
			mProject = Helper_Project.getProjectForId(context, projectid);
		}
		// mProject stays null when the id is 0 or less, or when the lookup finds nothing.
		if (mProject == null) {
			return inflater.inflate(R.layout.list_error, container, false);
		}
		View view = inflater.inflate(R.layout.facility_summary_home, container, false);

		((TextView) view.findViewById(R.id.profile_name)).setText(util_String.cleanName(mProject.getSitename()));
		((TextView) view.findViewById(R.id.profile_reference)).setText(mProject.getProjectReference());
		((TextView) view.findViewById(R.id.profile_region)).setText(mProject.getRegion());
		((TextView) view.findViewById(R.id.profile_country)).setText(mProject.getCountry());

		// The host reads the number, site and "lat,lng" from the icons' tags, and the address and
		// emergency number from the texts.
		((TextView) view.findViewById(R.id.profile_telephone)).setText(mProject.getTelephone());
		((ImageView) view.findViewById(R.id.profile_telephone_icon)).setTag(mProject.getTelephone());

		((TextView) view.findViewById(R.id.profile_email)).setText(mProject.getEmail());

		((TextView) view.findViewById(R.id.profile_emergency_contact_number)).setText(mProject.getEmergencycontact());

		((TextView) view.findViewById(R.id.profile_website)).setText(mProject.getWebsite());
		((ImageView) view.findViewById(R.id.profile_web_icon)).setTag(mProject.getWebsite());

		((TextView) view.findViewById(R.id.profile_coordinates)).setText(mProject.getCoordinates());
		((ImageView) view.findViewById(R.id.profile_coordinates_icon)).setTag(mProject.getCoordinates());

		// The host's title is set only on the success path; the error return above leaves it
		// unchanged.
		mCallback.updateTitle(util_String.cleanName(mProject.getSitename()) + " Profile");
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that does not implement SetTitle fails here, at attach time, rather than
			// later at the updateTitle call.
			mCallback = (SetTitle) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement SetTitle");
		}
	}

}
