package com.tormevel.flexproject.utils;

import android.graphics.Bitmap;

/**
 * Mutable holder for one Bitmap reference, stored as given with no copy.
 */
public class ImageSwapper {
	private Bitmap b;
	public ImageSwapper(Bitmap b)
	{
		this.b=b;
	}
	public Bitmap getImage(){return b;}
	public void setImage(Bitmap b){ this.b=b;}
}
