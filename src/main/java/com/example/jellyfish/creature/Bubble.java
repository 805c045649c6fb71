/*
 * A bubble rises from a given point. Each draw call first moves it by ySpeed, which setup makes
 * zero or negative, and then paints its bitmap translated to (_x, _y). The bitmap, the upper limit
 * minPosY and the default speed come from the loader and property singletons, scaled to the target
 * screen. maxPosY is the screen height. The owner polls isFinished to learn when the bubble has
 * left that vertical band.
 */
package com.example.jellyfish.creature;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import com.example.jellyfish.BitmapLoader;
import com.example.jellyfish.CreatureProperty;
import com.example.jellyfish.GameProperty;

public class Bubble {
	protected Bitmap _bmpImage;

	protected int _x = 0;
	protected int _y = 0;

	// Width and Height of Character Image
	protected int _width;
	protected int _height;

	protected int minPosY = 0;
	protected int maxPosY = 0;

	protected int xSpeed;
	protected int ySpeed;

	private boolean isFinished = false;

	public Bubble(int x, int y) {
		setInitialPos(x, y);
	}
	public Bubble(int x, int y, int Yspeed) {
		setInitialPos(x, y);
		setYSpeed(Yspeed);
	}
	public void draw(Canvas canvas, Paint mPaint) {
		update();
		Matrix m_tempTrans = new Matrix();

		m_tempTrans = getMatrix(m_tempTrans);
		canvas.drawBitmap(_bmpImage, m_tempTrans, mPaint);
	}

	private Matrix getMatrix(Matrix mMatrix) {
		mMatrix.postTranslate(_x, _y);
		return mMatrix;
	}

	private Matrix getMirrorMatrix(Matrix mMatrix) {
		mMatrix.postScale(-1.0f, 1.0f);
		mMatrix.postTranslate(_width, 0);
		_bmpImage.setDensity(DisplayMetrics.DENSITY_DEFAULT);
		return mMatrix;
	}

	public void update() {
		// The bound test runs before the move, so leaving the band is reported one frame late. y
		// keeps changing afterwards, because nothing here stops the motion.
		if (_y > maxPosY || _y < minPosY) {
			isFinished = true;
		}

		_y += ySpeed;
	}

	private void setInitialPos(int xPos, int yPos) {
		_bmpImage = BitmapLoader.getInstance().getScalledImage(
				CreatureProperty.SearCreaturResource.get(CreatureProperty.normalResourceIdBubble), false);
		_x = xPos;
		_y = yPos;
		minPosY = GameProperty.getInstance()
				.getTargetHeight(getXScalledValue(CreatureProperty.bubbleMinPosY), true);
		ySpeed = -GameProperty.getInstance().getTargetWidth(
				getXScalledValue(CreatureProperty.bubbleYSpeed), true);
		maxPosY = GameProperty.getInstance().getHeight();
		_width = _bmpImage.getWidth();
		_height = _bmpImage.getHeight();
	}
	
	private void setYSpeed(int Yspeed) {
		ySpeed = Yspeed;
		// Forces an upward or zero speed: 5 becomes -5, while -5 and 0 stay as they are.
		if(ySpeed>0){
			ySpeed=-ySpeed;
		}
	}

	/**
	 * Returns its input unchanged. Subclasses can override it to rescale the property values read
	 * in setInitialPos.
	 */
	protected int getXScalledValue(int value) {
		return value;
	}

	protected int getYScalledValue(int value) {
		return value;
	}
	public boolean isFinished() {
		return isFinished;
	}
}
