/*
 * Shows one project's profile in a sliding-menu activity. onCreate loads the Project by id, taken
 * from saved state or else the intent extras, into the static mProject, and installs FacilityTabs
 * as the behind menu. processAction and processActionTraining build a content fragment for a menu
 * id and hand it to switchContent. The static ActiveFragment records which view is shown;
 * onSaveInstanceState stores it together with the project id, list scroll positions and training
 * name, onCreate reads them back, and onResume rebuilds the view from them. onClick dispatches
 * taps from the fragments' views by id to calls, email, links, maps and NFC tag writing.
 */
package com.tormevel.flexproject.ui.profiles;

import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_ACTIVEORDERS;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_AUDITS;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_CLOSEDORDERS;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_COMPLETEEQUIPMENTLIST;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_DOCUMENTS;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_FACILITYEMPLOYEES;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_FACILITYQUALIFICATIONS;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_FACILITYSUPERVISORS;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_FACILITYUSERS;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_HOME;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_INCIDENTREPORTS;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_MANDATORY;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_MONTHLYINSPECTIONS;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_SUBCONTRACTORS;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_SUBLOCATION;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_WEEKLYINSPECTIONS;
import static com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityConstants.T_WORKPLACEINSPECTIONS;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevel.flexlibrary.content.helper.data.Helper_Project;
import com.tormevel.flexlibrary.content.model.data.Project;
import com.tormevel.flexproject.R;
import com.tormevel.flexproject.nfc.NFCWriteDialog;
import com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityActions;
import com.tormevel.flexproject.ui.profiles.project_summary.slidingmenu.FacilityTabs;
import com.tormevel.flexproject.ui.profiles.project_summary.views.FacilityAudit;
import com.tormevel.flexproject.ui.profiles.project_summary.views.FacilityQualifications;
import com.tormevel.flexproject.ui.profiles.project_summary.views.FacilitySummaryHome;
import com.tormevel.flexproject.ui.profiles.project_summary.views.FacilityWorkplaceInspection;
import com.tormevel.flexproject.ui.profiles.project_summary.views.Facility_ActiveWorkOrders;
import com.tormevel.flexproject.ui.profiles.project_summary.views.Facility_ClosedWorkOrders;
import com.tormevel.flexproject.ui.profiles.project_summary.views.Facility_CompleteEquipmentList;
import com.tormevel.flexproject.ui.profiles.project_summary.views.Facility_Documents;
import com.tormevel.flexproject.ui.profiles.project_summary.views.Facility_Employees;
import com.tormevel.flexproject.ui.profiles.project_summary.views.Facility_IncidentReports;
import com.tormevel.flexproject.ui.profiles.project_summary.views.Facility_MandatoryTraining;
import com.tormevel.flexproject.ui.profiles.project_summary.views.Facility_MonthlySafetyInspections;
import com.tormevel.flexproject.ui.profiles.project_summary.views.Facility_Sublocations;
import com.tormevel.flexproject.ui.profiles.project_summary.views.Facility_Supervisors;
import com.tormevel.flexproject.ui.profiles.project_summary.views.Facility_Suppliers;
import com.tormevel.flexproject.ui.profiles.project_summary.views.Facility_Users;
import com.tormevel.flexproject.ui.profiles.project_summary.views.Facility_WeeklySafetyInspections;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_NFC;
import com.tormevel.utilities.util_Persist;
import com.tormevel.utilities.util_String;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

public class PROJActivity extends SlidingFragmentActivity implements FacilityTabs.PROJMenuaction,FacilityTabs.PROJMenuTraining,FacilityActions.PROJMenuaction, FacilitySummaryHome.SetTitle, Facility_Employees.SetTitle, Facility_MandatoryTraining.SetTitle, Facility_Supervisors.SetTitle,Facility_Users.SetTitle,FacilityQualifications.SetTitle,Facility_MonthlySafetyInspections.SetTitle,Facility_WeeklySafetyInspections.SetTitle,Facility_IncidentReports.SetTitle,Facility_ActiveWorkOrders.SetTitle,Facility_ClosedWorkOrders.SetTitle,Facility_CompleteEquipmentList.SetTitle,Facility_Suppliers.SetTitle,FacilityWorkplaceInspection.SetTitle,FacilityAudit.SetTitle,Facility_Sublocations.SetTitle,Facility_Sublocations.setParent,Facility_Documents.setParentDocument,Facility_Documents.SetTitle,Facility_ActiveWorkOrders.scrollUpdate,Facility_ClosedWorkOrders.scrollUpdateClosed,Facility_CompleteEquipmentList.scrollUpdateEQ {

	private static final String TAG = PROJActivity.class.getSimpleName();
	/**
	 * Static so getProject and updateProject can read and replace it without this instance;
	 * onCreate sets it from the id it resolves.
	 */
	private static Project mProject;
	private Fragment mContent;
	Context context;
	protected Fragment mFrag;
	boolean mDialogDisplayed = false;
	public static final String ARG_STRING_ITEM_ID = "projectid";
	int projectID;
	/**
	 * Static, so it outlives this instance. T_HOME is the summary home, T_MANDATORY is training,
	 * and 0 means nothing is rebuilt on resume.
	 */
	private static long ActiveFragment = 0;
	/**
	 * Last top positions reported by the active-orders, closed-orders and equipment lists; every
	 * processAction bundle passes all three on.
	 */
	int lastTopScroll = 0;
	int lastTopScrollClosed = 0;
	int lastTopScrollEQ = 0;
	/**
	 * Name of the training type last shown, kept so the training view can be rebuilt with the same
	 * TYPE.
	 */
	String trainingName = "";


	public static Project getProject() {
		return mProject;
	}

	public static void updateProject(Project pro) {
		mProject = pro;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_frame);
		context = getApplicationContext();	
		// A fresh launch starts at the summary; restored state below overrides this.
		ActiveFragment = T_HOME;
		
		if (savedInstanceState != null) {
			// A saved id of -1 means none was stored, so the intent extra is used instead.
			projectID = savedInstanceState.getInt(ARG_STRING_ITEM_ID, -1);			
			if (projectID == -1) {
				projectID = getIntent().getExtras().getInt("projectid", -1);				
			}
			ActiveFragment = T_HOME;
			ActiveFragment = savedInstanceState.getLong("activeView", T_HOME);
			L.i("FRAG", "Active = "+ ActiveFragment);
			lastTopScroll = savedInstanceState.getInt("LAST_SCROLL", 0);		
			lastTopScrollClosed = savedInstanceState.getInt("LAST_SCROLL_CLOSED", 0);
			lastTopScrollEQ = savedInstanceState.getInt("LAST_SCROLL_EQ", 0);
			// getString returns null if TYPE was never saved.
			trainingName = savedInstanceState.getString("TYPE");
		} else {
			projectID = getIntent().getExtras().getInt("projectid", -1);			
		}

		// No lookup is made for an id of 0 or less, so mProject then keeps its previous static
		// value.
		if (projectID > 0) {
			mProject = Helper_Project.getProjectForId(getApplicationContext(),projectID);
		}

		// Without a project the activity closes after the toast, and the menu setup is skipped.
		if (mProject == null) {
			Toast.makeText(context, "Project Not Found", Toast.LENGTH_SHORT).show();
			finish();
		}else {
						
			setBehindContentView(R.layout.menu_frame);

			getSlidingMenu().setMode(SlidingMenu.LEFT);
			getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
			Bundle bundle = new Bundle();
			// The menu fragment gets the same project id as each content fragment.
			bundle.putInt("projectid", mProject.getProjectid());

			Fragment menu = new FacilityTabs();
			menu.setArguments(bundle);
			getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, menu).commit();

			// customize the SlidingMenu
			SlidingMenu sm = getSlidingMenu();
			sm.setShadowWidthRes(R.dimen.shadow_width);
			sm.setShadowDrawable(R.drawable.shadow);
			sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
			sm.setFadeDegree(0.35f);
			sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);

			setTitle(util_String.cleanName(mProject.getSitename())+" Profile");
		}
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Training needs its TYPE name, so it is rebuilt through processActionTraining with
		// trainingName. Any other positive id is rebuilt through processAction. The content
		// fragment is recreated on every resume, and errors are ignored.
		if (ActiveFragment == T_MANDATORY) {			
			try {
				L.i("FRAG", ActiveFragment+" onREsume");
				processActionTraining(ActiveFragment,trainingName);
				L.i("FRAG", ActiveFragment+" onREsume"+trainingName);
			} catch (Exception e) {

			}
		} else {
			if (ActiveFragment > 0) {
				try {
					L.i("FRAG", ActiveFragment+" onREsume");
					processAction(ActiveFragment);
				} catch (Exception e) {

				}
			}
		}
	}
	
	@Override
	public void processActionTraining(long id,String name) {		
		// This bundle carries no scroll positions, only the project id and the TYPE name.
		Bundle bundle = new Bundle();
		bundle.putInt("projectid", mProject.getProjectid());
		// Stored before the fragment is built, so onSaveInstanceState and onResume see the same
		// name.
		trainingName = name;
		bundle.putString("TYPE",name);
		L.i("TAG_training","name1"+trainingName+name);

		SlidingMenu sm = getSlidingMenu();
		// Closes whichever menu side is open, so the new content is visible.
		if (sm.isMenuShowing() || sm.isSecondaryMenuShowing()) {
			getSlidingMenu().toggle();
		}
	

		int type = (int) id;
		// onResume calls this method again only when the stored id equals T_MANDATORY.
		ActiveFragment = type;
		Fragment newContent = new Facility_MandatoryTraining();
		newContent.setArguments(bundle);
		switchContent(newContent);			
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putInt(ARG_STRING_ITEM_ID,mProject.getProjectid());	
		savedInstanceState.putLong("activeView", ActiveFragment);
		savedInstanceState.putInt("LAST_SCROLL", lastTopScroll);
		savedInstanceState.putInt("LAST_SCROLL_CLOSED", lastTopScrollClosed);
		savedInstanceState.putInt("LAST_SCROLL_EQ", lastTopScrollEQ);
		savedInstanceState.putString("TYPE", trainingName);
		
	}

	@Override
	//Loads the fragment for the chosen menu action into the content frame
	public void processAction(long id) {
		Bundle bundle = new Bundle(); 
		bundle.putInt("projectid", mProject.getProjectid());
		// Each fragment gets all three scroll positions, whichever list it shows.
		bundle.putInt("LAST_SCROLL", lastTopScroll);
		bundle.putInt("LAST_SCROLL_CLOSED", lastTopScrollClosed);
		bundle.putInt("LAST_SCROLL_EQ", lastTopScrollEQ);

		SlidingMenu sm = getSlidingMenu();
		if (sm.isMenuShowing() || sm.isSecondaryMenuShowing()) {
			getSlidingMenu().toggle();
		}

		// Narrowed to int so the switch can use the T_ constants as case labels.
		int type = (int) id;
		// Stored before the switch, so an id with no case is still recorded, even though no
		// fragment is swapped in.
		ActiveFragment = type;		
		switch (type) {
		case T_HOME:
			Fragment newContent = new FacilitySummaryHome();
			newContent.setArguments(bundle);
			switchContent(newContent);								
			break;		
		case T_FACILITYSUPERVISORS:			
			Fragment newContent1 = new Facility_Supervisors();
			newContent1.setArguments(bundle);
			switchContent(newContent1);								
			break;
		case T_FACILITYUSERS:
			Fragment newContent2 = new Facility_Users();
			newContent2.setArguments(bundle);
			switchContent(newContent2);								
			break;	
		case T_FACILITYEMPLOYEES:
			// Zeroed after the choice so onResume does not recreate this view. Back still returns
			// to the summary because 0 differs from T_HOME.
			ActiveFragment = 0;
			Fragment newContent3 = new Facility_Employees();
			newContent3.setArguments(bundle);
			switchContent(newContent3);								
			break;
		case T_FACILITYQUALIFICATIONS:
			Fragment newContent4 = new FacilityQualifications();
			newContent4.setArguments(bundle);
			switchContent(newContent4);								
			break;
		case T_AUDITS:
			Fragment newContent7 = new FacilityAudit();
			newContent7.setArguments(bundle);
			switchContent(newContent7);								
			break;						
		case T_INCIDENTREPORTS:
			Fragment newContent9 = new Facility_IncidentReports();
			newContent9.setArguments(bundle);
			switchContent(newContent9);								
			break;
		case T_ACTIVEORDERS:
			Fragment newContent10 = new Facility_ActiveWorkOrders();
			newContent10.setArguments(bundle);
			switchContent(newContent10);								
			break;
		case T_CLOSEDORDERS:
			Fragment newContent11 = new Facility_ClosedWorkOrders();
			newContent11.setArguments(bundle);
			switchContent(newContent11);								
			break;
		case T_COMPLETEEQUIPMENTLIST:
			Fragment newContent12 = new Facility_CompleteEquipmentList();
			newContent12.setArguments(bundle);
			switchContent(newContent12);								
			break;
		case T_SUBCONTRACTORS:
			Fragment newContent13 = new Facility_Suppliers();
			newContent13.setArguments(bundle);
			switchContent(newContent13);								
			break;
			
		// Reached from the menu without a TYPE name; processActionTraining is the path that passes
		// one.
		case T_MANDATORY:
			Fragment newContent14 = new Facility_MandatoryTraining();
			newContent14.setArguments(bundle);
			switchContent(newContent14);							
			break;	
			
		case T_SUBLOCATION:
			Fragment newContent15 = new Facility_Sublocations();
			newContent15.setArguments(bundle);
			switchContent(newContent15);							
			break;	
			
		case T_DOCUMENTS:
			// Zeroed for the same reason as the employees view, so onResume leaves the documents
			// view alone.
			ActiveFragment = 0;
			Fragment newContent16 = new Facility_Documents();
			newContent16.setArguments(bundle);
			switchContent(newContent16);							
			break;	
			
		case T_WORKPLACEINSPECTIONS:
			Fragment newContent17 = new FacilityWorkplaceInspection();
			newContent17.setArguments(bundle);
			switchContent(newContent17);							
			break;	
		case T_MONTHLYINSPECTIONS:
			Fragment newContent18 = new Facility_MonthlySafetyInspections();
			newContent18.setArguments(bundle);
			switchContent(newContent18);
			break;
		case T_WEEKLYINSPECTIONS:
			Fragment newContent19 = new Facility_WeeklySafetyInspections();
			newContent19.setArguments(bundle);
			switchContent(newContent19);
			break;
		}
	}

	/**
	 * Exceptions are printed and not thrown again, so callers go on as if the swap worked.
	 */
	public void switchContent(Fragment fragment) {	
		try {			
			// Set before the transaction, so it holds the new fragment even if the commit throws.
			mContent = fragment;
			try {
				// commit schedules the replace rather than running it at once.
				getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
			} catch (Exception ex) {
				ex.printStackTrace();
			}			
			// Slides the menu away so the content frame is in view.
			getSlidingMenu().showContent();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	

	public void updateTitle(String title) {
		setTitle(title);
	}	
	
	public void onClick(View v) {
		// Each case reads its target from the tapped view's tag or text; when no app can handle
		// the intent, ActivityNotFoundException is caught and ignored.
		switch (v.getId()) {
		
		case R.id.profile_telephone_icon:
			// findViewById on a view with its own id returns that view, so mTel is v.
			ImageView mTel = (ImageView) v.findViewById(v.getId());
			if (mTel != null) {
				String tel = mTel.getTag().toString();
				L.i("PROFILE",tel);				
				if (tel.length() > 0) {
					// A number without a leading plus sign gets one; for example "123" becomes
					// "+123" and the dial URI is "tel:+123".
					String first = String.valueOf(tel.charAt(0));
					if (!"+".equals(first)) {
						tel = "+" + tel;
					}
					try {
						// ACTION_CALL dials straight away rather than opening the dialer.
						Intent callIntent = new Intent(Intent.ACTION_CALL);
						callIntent.setData(Uri.parse("tel:" + tel));
						startActivity(callIntent);
					} catch (android.content.ActivityNotFoundException ex) {
					}
				}
			}
			break;

		case R.id.profile_email:
			TextView mEmail = (TextView) v.findViewById(R.id.profile_email);
			String email = (String) mEmail.getText();
			try {
				// The address becomes a mailto URI, and the chooser lets the user pick the mail
				// app.
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO,Uri.fromParts("mailto", email, null));				
				startActivity(Intent.createChooser(emailIntent,"Send email..."));
			} catch (ActivityNotFoundException e) {

			}
			break;

		case R.id.profile_emergency_contact_number:
			TextView mTel1 = (TextView) v.findViewById(R.id.profile_emergency_contact_number);
			if (mTel1 != null && mTel1.getText().length() > 0) {
				String tel1 = (String) mTel1.getText();
				// Same "+" rule as the telephone icon; an empty number places no call.
				String first1 = String.valueOf(tel1.charAt(0));
				if (!"+".equals(first1)) {
					tel1 = "+" + tel1;
				}
				try {
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:" + tel1));
					startActivity(callIntent);
				} catch (android.content.ActivityNotFoundException ex) {
				}
			}
			break;

		case R.id.open_file:
			 ImageButton openPDF = (ImageButton) v.findViewById(R.id.open_file);
			 // The tag holds the document's URI string, which is opened with whatever app handles
			 // it.
			 String urldocument = (String) openPDF.getTag();				
				try {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(urldocument));
					startActivity(i);
				} catch (android.content.ActivityNotFoundException ex) {

				}			
			break;

		case R.id.row_employee_training_certificate:
			 ImageButton mCert = (ImageButton) v.findViewById(R.id.row_employee_training_certificate);
			 String url = (String) mCert.getTag();				
				try {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				} catch (android.content.ActivityNotFoundException ex) {

				}
			
			break;

		case R.id.row_project_monthly_safety_inspections_fullreport:
			ImageButton mPDF = (ImageButton) v.findViewById(R.id.row_project_monthly_safety_inspections_fullreport);
			 String url1 = (String) mPDF.getTag();				
				try {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url1));
					startActivity(i);
				} catch (android.content.ActivityNotFoundException ex) {

				}
			
			break;
		
		case R.id.profile_web_icon:
			ImageView vWebsite = (ImageView) v.findViewById(R.id.profile_web_icon);
			 String ur = vWebsite.getTag().toString();
			 if (!ur.startsWith("http://") && !ur.startsWith("https://"))
				 ur = "http://" + ur;
			
				try {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(ur));
					startActivity(i);
				} catch (android.content.ActivityNotFoundException ex) {

				}
			break;	

		case R.id.profile_coordinates_icon:
			ImageView coordinates = (ImageView) v.findViewById(R.id.profile_coordinates_icon);
			if (coordinates != null) {
				String p = coordinates.getTag().toString();
				L.i("PROFILE",p);
				// The tag is the map query and the site name its label; for example tag
				// "43.6,-79.4" with site "Main" gives "geo:0,0?q=43.6,-79.4(Main)".
				String gps = "geo:0,0?q="+p+"("+mProject.getSitename()+")";
				L.i("PROFILE",gps);
				try {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(gps));
					startActivity(i);
				} catch (android.content.ActivityNotFoundException ex) {
				
				}
			}
			break;
			
		case R.id.write_location_tag:
			PackageManager pm = getPackageManager();
			// Devices without NFC hardware only get the toast.
			if (pm.hasSystemFeature(PackageManager.FEATURE_NFC)) {
				// Zeroed so that coming back from the NFC dialog does not rebuild the content on
				// resume.
				ActiveFragment = 0;
				ImageView mlocationTag = (ImageView) v.findViewById(v.getId());
				String tagId = mlocationTag.getTag().toString();
				// The tag must be an integer string, or Integer.valueOf throws
				// NumberFormatException.
				int bundleArg = Integer.valueOf(tagId);
				String nfcTag = util_NFC.generateUID("07",util_Persist.retrieveConnectionState(getApplicationContext()).getCustomerid(), bundleArg);				
				L.i("NFC",nfcTag);
				
				Intent nfcDialogActivity = new Intent(this, NFCWriteDialog.class);
				nfcDialogActivity.putExtra("tagInfo", nfcTag);
				// NEW_TASK is needed because the dialog is started from the application context
				// rather than an activity.
				nfcDialogActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getApplicationContext().startActivity(nfcDialogActivity);
			} else {
				Toast.makeText(this, "NFC not supported", Toast.LENGTH_SHORT).show();				
			}
			
			break;

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back on any view but the summary, including a zeroed ActiveFragment, goes to the
		// summary; a repeat count of 0 skips auto-repeats from a held key.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && ActiveFragment != T_HOME) {	
			processAction(T_HOME);
			// Returning without calling super keeps the activity open, and back from the summary
			// falls through to the default handling.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	

	@Override
	public void setParent(int ID) {
		// Drills into the children of one sublocation; ActiveFragment is left as it was, so a
		// resume rebuilds the top-level sublocation list.
		Bundle bundle = new Bundle();
		bundle.putInt("projectid", mProject.getProjectid());
		bundle.putInt("parent", ID);
		Fragment newContent = new Facility_Sublocations();
		newContent.setArguments(bundle);
		switchContent(newContent);								
	}

	@Override
	public void setParentDocument(int ID) {
		Bundle bundle = new Bundle();
		bundle.putInt("projectid", mProject.getProjectid());
		bundle.putInt("parentDocument", ID);
		Fragment newContent = new Facility_Documents();
		newContent.setArguments(bundle);
		switchContent(newContent);								
	}

	@Override
	public void updateScroll(int _id) {
		// Only positive positions are kept, so a report of 0 after 37 leaves 37 stored.
		if (_id > 0) {
			 lastTopScroll = _id;
		}
	}

	@Override
	public void updateScrollClosed(int _id) {
		if (_id > 0) {
			 lastTopScrollClosed = _id;
		}
	}
	
	@Override
	public void updateScrollEQ(int _id) {
		if (_id > 0) {
			 lastTopScrollEQ = _id;
		}
	}
	
}
