// Stands in for SlidingMenu of the SlidingMenu library (com.jeremyfeinstein.slidingmenu.lib),
// which no registry here serves. Written from this app's callers only.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A frame holding the content above and the menu (the behind view) on its left. The menu is
 * shown over the content, as wide as the frame less the behind offset, or hidden. Mode, touch
 * mode, shadow, fade and scroll scale are only kept.
 */
public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;

	private final FrameLayout mContent;
	private final FrameLayout mBehind;
	private boolean mSlidingEnabled = true;
	private int mMode = LEFT;
	private int mTouchModeAbove = TOUCHMODE_FULLSCREEN;
	private int mShadowDrawable;
	private int mShadowWidth;
	private float mFadeDegree;
	private float mBehindScrollScale;

	public SlidingMenu(Context pContext) {
		super(pContext);
		mContent = new FrameLayout(pContext);
		mBehind = new FrameLayout(pContext);
		mBehind.setVisibility(View.GONE);
		addView(mContent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		addView(mBehind, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Puts the screen's own view in the content slot. */
	public void setContent(View pView) {
		mContent.removeAllViews();
		mContent.addView(pView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Puts the menu view in the behind slot. */
	public void setMenu(View pView) {
		mBehind.removeAllViews();
		mBehind.addView(pView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void showMenu() {
		mBehind.setVisibility(View.VISIBLE);
	}

	public void showContent() {
		mBehind.setVisibility(View.GONE);
	}

	public void toggle() {
		if (isMenuShowing()) {
			showContent();
		} else {
			showMenu();
		}
	}

	public boolean isMenuShowing() {
		return mBehind.getVisibility() == View.VISIBLE;
	}

	/** There is no secondary menu. */
	public boolean isSecondaryMenuShowing() {
		return false;
	}

	public void setSlidingEnabled(boolean pEnabled) {
		mSlidingEnabled = pEnabled;
	}

	public boolean isSlidingEnabled() {
		return mSlidingEnabled;
	}

	/** The menu leaves this much of the content uncovered on its right. */
	public void setBehindOffsetRes(int pResId) {
		LayoutParams lp = (LayoutParams) mBehind.getLayoutParams();
		lp.rightMargin = getContext().getResources().getDimensionPixelSize(pResId);
		mBehind.setLayoutParams(lp);
	}

	public void setMode(int pMode) {
		mMode = pMode;
	}

	public void setTouchModeAbove(int pMode) {
		mTouchModeAbove = pMode;
	}

	public void setShadowDrawable(int pResId) {
		mShadowDrawable = pResId;
	}

	public void setShadowWidthRes(int pResId) {
		mShadowWidth = getContext().getResources().getDimensionPixelSize(pResId);
	}

	public void setFadeDegree(float pDegree) {
		mFadeDegree = pDegree;
	}

	public void setBehindScrollScale(float pScale) {
		mBehindScrollScale = pScale;
	}
}
