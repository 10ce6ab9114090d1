/*
 * Feeds an expandable list of training records grouped under titled parents. Each
 * FacilityQualificationParent supplies a group title and a list of children, and each child is
 * cast to EmployeeTrainingRecord when its row is drawn. Group rows show the title on a rounded
 * background tinted with the persisted light colour. Child rows show the certificate number,
 * expiry and completion dates, the employee's name and photo, and a certificate button when the
 * certificate number is a URL.
 */
package com.tormevel.flexproject.ui.profiles.project_summary.listadapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.helper.data.Helper_Employee;
import com.tormevel.flexlibrary.content.model.data.Employee;
import com.tormevel.flexlibrary.content.model.data.training.EmployeeTrainingRecord;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.util_Date;
import com.tormevel.utilities.util_Persist;
import com.tormevel.utilities.util_PhotoManipulation;

import java.util.ArrayList;

public class FacilityQualificationAdapter extends BaseExpandableListAdapter {

	private LayoutInflater inflater;
	/**
	 * Held by reference, so changes to the caller's list appear in the counts on the next call.
	 * Children must be EmployeeTrainingRecord instances for getChildView's cast to succeed.
	 */
	private ArrayList<FacilityQualificationParent> mParent;
	private Context context;

	public FacilityQualificationAdapter(Context context, ArrayList<FacilityQualificationParent> parent) {
		mParent = parent;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getGroupCount() {
		return mParent.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mParent.get(groupPosition).getArrayChildren().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mParent.get(groupPosition).getTitle();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mParent.get(groupPosition).getArrayChildren().get(childPosition);
	}

	/**
	 * Group and child ids are their positions. A child id is therefore unique only within its
	 * group, and ids shift when items are inserted or removed.
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {

		// Inflates a new view only when there is no recycled one; a recycled view is reused and
		// its text and background are rewritten below.
		if (view == null) {
			view = inflater.inflate(R.layout.supplier_item_parent, parent, false);
		}
		
		ConnectionState cState = util_Persist.retrieveConnectionState(context);
		
		TextView tv = (TextView) view.findViewById(R.id.menu_list_item_parent_text_view);
		tv.setText(getGroup(groupPosition).toString());

		GradientDrawable shape=new GradientDrawable();
        shape.setCornerRadius(12);
        shape.setColor(Color.parseColor(cState.getColour_light()));
        tv.setBackgroundDrawable(shape);

		return view;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view,
			ViewGroup parent) {
		
		if (view == null) {
			view = inflater.inflate(R.layout.supplier_training_item_child, parent, false);
		}
		
		final TextView view1=(TextView)view.findViewById(R.id.menu_list_item_text_child);
        // The cast throws ClassCastException if a child of any other type was added to the parent.
        final EmployeeTrainingRecord tr = (EmployeeTrainingRecord)mParent.get(groupPosition).getArrayChildren().get(childPosition);
        
        final TextView vEmployee = (TextView)view.findViewById(R.id.row_employee);	
		final TextView vCertNo = (TextView)view.findViewById(R.id.row_employee_training_certificateno);
		final TextView vExpiry = (TextView)view.findViewById(R.id.row_employee_training_expiry);
		final TextView vComplete = (TextView)view.findViewById(R.id.row_employee_training_complete);
		final ImageButton vCert = (ImageButton)view.findViewById(R.id.row_employee_training_certificate);
		final ImageView mPhotoId = (ImageView)view.findViewById(R.id.sel_preview_photoID);
			
		vCertNo.setText(tr.getCertno());
		
		// An expiry of zero or less is shown as "Non-Expiring". A missing completion date is
		// written as empty text so a recycled row does not keep an old date.
		if(tr.getDateexpiry()>0){
			vExpiry.setText(util_Date.getDatePHP(tr.getDateexpiry(), "", false));
		}else{
			vExpiry.setText("Non-Expiring");
		}
			
		if(tr.getDatecompleted()>0){
			vComplete.setText(util_Date.getDatePHP(tr.getDatecompleted(), "", false));
		}else{
			vComplete.setText("");
		}
		
		// Reset first so a record whose employee is not found shows no name. The photo is replaced
		// only when the employee is found.
		vEmployee.setText("");
		Employee emp = Helper_Employee.getEmployee(context, tr.getEmployeeid());
		if(emp!=null){
			vEmployee.setText(emp.getSurname()+", "+emp.getFirstname());
			
			mPhotoId.setScaleType(ImageView.ScaleType.FIT_CENTER);
			mPhotoId.setImageDrawable(util_PhotoManipulation.getImageDrawable(context, emp.getProfilepicture(), ""));
			
		}
			
		// The certificate button is shown only when the certificate number is itself a URL that
		// URLUtil accepts, with that URL kept as the button's tag. Visibility is set in both
		// branches because child views are recycled.
		if(tr.getCertno()==""||!URLUtil.isValidUrl(tr.getCertno())){
			vCert.setVisibility(View.INVISIBLE);
		}else {
			vCert.setTag(tr.getCertno());
			vCert.setVisibility(View.VISIBLE);
		}
		
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Delegates to the base class unchanged.
	 */
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		super.registerDataSetObserver(observer);
	}

}
