// Stands in for SlidingFragmentActivity of the SlidingMenu library
// (com.jeremyfeinstein.slidingmenu.lib.app), which no registry here serves. Written from this
// app's callers only.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * A FragmentActivity whose window holds a SlidingMenu: the views given to setContentView go in
 * its content slot and the one given to setBehindContentView in its menu slot, so fragments can
 * be placed in either right after they are set.
 */
public class SlidingFragmentActivity extends FragmentActivity {

	private SlidingMenu mSlidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSlidingMenu = new SlidingMenu(this);
		super.setContentView(mSlidingMenu);
	}

	@Override
	public void setContentView(int layoutResID) {
		setContentView(getLayoutInflater().inflate(layoutResID, mSlidingMenu, false));
	}

	@Override
	public void setContentView(View v) {
		mSlidingMenu.setContent(v);
	}

	public void setBehindContentView(int layoutResID) {
		setBehindContentView(getLayoutInflater().inflate(layoutResID, mSlidingMenu, false));
	}

	public void setBehindContentView(View v) {
		mSlidingMenu.setMenu(v);
	}

	public SlidingMenu getSlidingMenu() {
		return mSlidingMenu;
	}
}
