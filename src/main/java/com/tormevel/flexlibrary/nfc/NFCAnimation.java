package com.tormevel.flexlibrary.nfc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a phone coming down onto an NFC tag, one step per changePage; on the last frame the
 * phone touches the tag and the tag lights up.
 */
public class NFCAnimation extends View {

	private static final int FRAMES = 4;

	private int mPage = 0;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mRect = new RectF();

	public NFCAnimation(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	/**
	 * Moves to the next frame (the previous one when pForward is false), starting over after the
	 * last.
	 */
	public void changePage(boolean pForward) {
		mPage = (mPage + (pForward ? 1 : FRAMES - 1)) % FRAMES;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float w = getWidth();
		float h = getHeight();
		float unit = Math.min(w, h) / 4f;
		float cx = w / 2f;

		// the tag, a square at the bottom
		mPaint.setColor(mPage == FRAMES - 1 ? Color.rgb(0x4C, 0xAF, 0x50) : Color.GRAY);
		canvas.drawRect(cx - unit / 2f, h - unit, cx + unit / 2f, h, mPaint);

		// the phone, moving from the top until its bottom edge reaches the middle of the tag
		float phoneH = unit * 2f;
		float end = h - unit / 2f - phoneH;
		float top = end * mPage / (FRAMES - 1);
		mRect.set(cx - unit * 0.6f, top, cx + unit * 0.6f, top + phoneH);
		mPaint.setColor(Color.DKGRAY);
		canvas.drawRoundRect(mRect, unit / 5f, unit / 5f, mPaint);
		mRect.inset(unit / 8f, unit / 4f);
		mPaint.setColor(Color.rgb(0x90, 0xCA, 0xF9));
		canvas.drawRect(mRect, mPaint);
	}
}
