/*
 * Wraps one Bitmap reference that can be read and replaced through a getter and a setter.
 */
package com.tormevel.flexproject.utils;

import android.graphics.Bitmap;

public class ImageSwapper {
	private Bitmap image;
	public ImageSwapper(Bitmap image)
	{
		this.image=image;
	}
	public Bitmap getImage(){return image;}
	public void setImage(Bitmap image){ this.image=image;}
}
