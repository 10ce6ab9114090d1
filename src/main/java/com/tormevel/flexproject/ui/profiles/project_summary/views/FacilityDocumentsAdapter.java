/*
 * ArrayAdapter that renders each ProjectDocuments entry as a row with its filename and an
 * open-file icon. When the document's directory is a valid URL, the icon carries it as a tag;
 * otherwise the icon is hidden. A separate view is tagged with the document's projdocsid, so click
 * handling can read both values from the row.
 */
package com.tormevel.flexproject.ui.profiles.project_summary.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormevel.flexlibrary.content.model.data.ProjectDocuments;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.flexproject.R;
import com.tormevel.utilities.util_Persist;

public class FacilityDocumentsAdapter extends ArrayAdapter<ProjectDocuments> {
	Context context;
	ProjectDocuments[] types;
	int layoutType;
	ConnectionState cState;
	Session sess;
	int pp;

	public FacilityDocumentsAdapter(Context context, int textViewResourceId, ProjectDocuments[] objects) {
		super(context, textViewResourceId, objects);
		this.layoutType = textViewResourceId;
		this.types = objects;
		this.context = context;
		this.cState = util_Persist.retrieveConnectionState(context);
	}

	public View getCustomView(int position, View view, ViewGroup parent) {
		// pp holds the most recently rendered position, not necessarily the one the user touches.
		pp = position;
		ProjectDocuments type = this.types[position];
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View rowView = inflater.inflate(layoutType, parent, false);
		TextView vName = (TextView) rowView.findViewById(R.id.file_name);
		ImageView vOpenDocument = (ImageView) rowView
				.findViewById(R.id.open_file);
		String PDF = type.getDirectory();
		// INVISIBLE hides the icon but keeps its space, so rows without a usable URL keep the same
		// layout.
		if(PDF != "" && URLUtil.isValidUrl(PDF)){
			vOpenDocument.setTag(PDF);
		}else{
			vOpenDocument.setVisibility(View.INVISIBLE);
		}

		View viewTagId = rowView.findViewById(R.id.documents_listview_element_table_id_tag);
		// A null filename leaves whatever text the layout defines.
		if(type.getFilename()!=null){
			vName.setText(type.getFilename());
		}
		// The id is stored as a tag on the id view rather than displayed.
		viewTagId.setTag(type.getProjdocsid());

		return rowView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);

	}
}
