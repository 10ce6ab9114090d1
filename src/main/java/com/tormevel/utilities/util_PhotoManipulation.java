package com.tormevel.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.tormevel.flexproject.R;

/**
 * Pictures for list rows and profiles.
 */
public class util_PhotoManipulation {

	/**
	 * The decoded picture, or when there is none a placeholder for pType: "PP" project logo, "EQ"
	 * equipment, "SUB" subcontractor logo, anything else a person.
	 */
	public static Drawable getImageDrawable(Context pContext, String pEncoded, String pType) {
		Bitmap bitmap = util_Photo.decodeImage(pEncoded);
		if (bitmap != null) {
			return new BitmapDrawable(pContext.getResources(), bitmap);
		}
		int placeholder = R.drawable.ic_blank_employee;
		if (pType.equals("PP")) {
			placeholder = R.drawable.icon_chartclip;
		} else if (pType.equals("EQ")) {
			placeholder = R.drawable.icon_nametag4;
		} else if (pType.equals("SUB")) {
			placeholder = R.drawable.icon_truck4;
		}
		return pContext.getResources().getDrawable(placeholder);
	}
}
