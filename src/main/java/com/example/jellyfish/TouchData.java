package com.example.jellyfish;

import android.view.MotionEvent;

/**
 * The newest touch. onTouchEvent fills it on the UI thread, and the render thread applies it once a
 * frame and then resets it.
 */
public class TouchData {

	/**
	 * Matches none of ACTION_DOWN, ACTION_MOVE and ACTION_UP, so a reset touch is not applied.
	 */
	private static final int NO_ACTION = -1;

	private volatile int action = NO_ACTION;
	private volatile float x = 0;
	private volatile float y = 0;

	public void reset() {
		action = NO_ACTION;
	}

	/**
	 * Keeps the event's position only. setTouch gives the action that is applied.
	 */
	public void setOnTouchEvent(MotionEvent event) {
		x = event.getX();
		y = event.getY();
	}

	public void setTouch(float x, float y, int action) {
		this.x = x;
		this.y = y;
		this.action = action;
	}

	public int getAction() {
		return action;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
