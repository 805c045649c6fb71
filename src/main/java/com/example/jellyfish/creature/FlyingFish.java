/*
 * A flying fish swims across at a fixed height and, on its first touch, speeds up and leaps to a
 * higher line. The touch sets a climb rate from the speed and the height band. Each draw call
 * moves it horizontally and reverses and finishes it at the bounds. It also raises y while the
 * fish is inside a climb window measured from where it was touched. It starts at maxPosY and never
 * descends.
 */
package com.example.jellyfish.creature;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.example.jellyfish.BaseViewPannel;
import com.example.jellyfish.CreatureProperty;
import com.example.jellyfish.GameProperty;

public class FlyingFish extends SeaCreature {
	boolean hasTouched = false;

	private int startPosX = 0;
	private int endPosX = 0;

	private int startPosY = 0;
	private int endPosY = 0;

	private int moveDirection = 1;
	private boolean isFinished = false;

	public FlyingFish(BaseViewPannel gameView, Bitmap bmpNormal,
			Bitmap bmpTouched) {
		xSpeed = GameProperty.getInstance().getTargetWidth(
				getXScalledValue(CreatureProperty.flyingFishXSpeed), true);
		xSpeedFactor = CreatureProperty.flyingFishXSpeedFactor;
		_bmpImageNormal = bmpNormal;
		_bmpImageTouched = bmpTouched;
		this.width = bmpNormal.getWidth();
		this.height = bmpNormal.getHeight();
		this.gameView = gameView;
		this._bmpImage = bmpNormal;
		_rotationX = width / 2;
		_rotationY = height / 2;

		setInitialPos();
	}

	private void update() {
		updateXPosition();
		updateYPosition();
	}

	private void updateXPosition() {
		if (x > maxPosX || x < minPosX) {
			xSpeed = -xSpeed;
			isFinished = true;
		}
		x += xSpeed;
	}

	private void updateYPosition() {
		if (hasTouched) {
			// Heading right, it climbs over the first eighth of the screen width after the touch
			// point and stops once y reaches minPosY, which it can pass by up to one step.
			int xrange = GameProperty.getInstance().getWidth() / 8;
			if (xSpeed > 0) {
				if (y > minPosY && x - startPosX < xrange) {
					y -= ySpeedFactor;
				}
				if (x >= endPosX) {

				}
			} else if (xSpeed < 0) {
				// Heading left, it climbs only between one and three eighths of the width past the
				// touch point. The look-ahead test keeps y below minPosY, so it never passes that
				// line.
				if (y - ySpeedFactor > minPosY && x < startPosX - xrange
						&& x > startPosX - xrange * 3) {
					y -= ySpeedFactor;
				}
				if (x <= startPosX - xrange * 4) {

				}
			}

		}
	}

	private void updateRotationAngle() {

	}

	static float animFactor = 0;

	private void updateAnimation() {
	}

	@Override
	public void setTouchEffect(int actionDown) {
		if (actionDown == MotionEvent.ACTION_DOWN) {
			System.out.println("hasTouched  " + hasTouched);
			if (!hasTouched) {
				// The cast binds to xSpeedFactor alone, so a fractional factor is truncated before
				// multiplying.
				int changedSped = (int) xSpeedFactor * xSpeed;

				xSpeed = changedSped;
				startPosX = x;
				endPosX = x + GameProperty.getInstance().getWidth() / 2;

				startPosY = y;
				endPosY = minPosY;
				// The rate lets a climb over width/8 of travel cover the band. With speed 12, a
				// 150 px band and a 1200 px width, it is 12*8*150/1200 = 12 px, so 150 px of
				// travel takes about 13 frames. The sign is dropped, and 0 becomes 1 so a slow
				// fish still climbs.
				ySpeedFactor = (xSpeed * 8 * (maxPosY - minPosY))
						/ GameProperty.getInstance().getWidth();
				if (ySpeedFactor < 0) {
					ySpeedFactor = -ySpeedFactor;
				}
				if (ySpeedFactor == 0) {
					ySpeedFactor = 1;
				}
				// Nothing in this class clears hasTouched, so the leap happens once for each fish.
				hasTouched = true;

				playSound(CreatureProperty.flyingfishSound);
			}
		}
	}

	@Override
	public boolean isCollision(float pX, float pY) {
		boolean value;
		value = pX > x && pX < x + width && pY > y && pY < y + height;
		if (value) {
			System.out.println(" isCollide " + value);
		}
		return value;
	}

	@Override
	public void draw(Canvas canvas, Paint mPaint) {
		update();

		Matrix m_tempTrans = new Matrix();
		m_tempTrans = getMatrix(m_tempTrans);

		canvas.drawBitmap(_bmpImage, m_tempTrans, mPaint);
	}

	private Matrix getMatrix(Matrix mMatrix) {
		if (xSpeed > 0)
			mMatrix = getMirrorMatrix(mMatrix);
		mMatrix.postTranslate(x, y);
		mMatrix.postRotate(_angle, x + _rotationX, y + _rotationY);
		return mMatrix;
	}

	private Matrix getMirrorMatrix(Matrix mMatrix) {
		mMatrix.postScale(-1.0f, 1.0f);
		mMatrix.postTranslate(width, 0);
		_bmpImage.setDensity(DisplayMetrics.DENSITY_DEFAULT);
		return mMatrix;
	}

	private void setInitialPos() {

		int rndx = GameProperty.randInt(0, 1);
		minPosX = -width;
		maxPosX = GameProperty.getInstance().getWidth() + width;
		if (rndx == 0) {
			x = (minPosX);
			xSpeed = +xSpeed;
		} else {
			x = (maxPosX);
			xSpeed = -xSpeed;
		}
		// The band reaches half a height above the flyingFishMinPosY line and half a height below
		// the flyingFishPosY line, and the fish starts at its bottom edge.
		minPosY = GameProperty.getInstance().getTargetHeight(
				getXScalledValue(CreatureProperty.flyingFishMinPosY), false)
				- height / 2;
		maxPosY = GameProperty.getInstance().getTargetHeight(
				getXScalledValue(CreatureProperty.flyingFishPosY), false)
				+ height / 2;
		y = (maxPosY);
	}
	@Override
	public boolean isFinished() {
		return isFinished;
	}
	@Override
	public void setTouchOutEffect(int actionUp) {
		// Do Nothing
		
	}
}
