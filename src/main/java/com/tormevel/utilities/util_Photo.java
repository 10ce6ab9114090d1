package com.tormevel.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Pictures as FlexConnect stores them: Base64 text of the image file.
 */
public class util_Photo {

	/**
	 * The picture as a Bitmap, or null when pEncoded is null, empty or not a Base64 image.
	 */
	public static Bitmap decodeImage(String pEncoded) {
		if (pEncoded == null || pEncoded.equals("")) {
			return null;
		}
		try {
			byte[] bytes = Base64.decode(pEncoded, Base64.DEFAULT);
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
