/*
 * A fish swims straight across at a random height, entering and leaving fully off screen. Each
 * draw call advances x, marks the fish finished once it passes either bound and draws it mirrored
 * when heading right. A touch plays a sound and speeds it up, within a cap of four times the base
 * speed.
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

public class Fish extends SeaCreature {
	
	private boolean isFinished = false;

	public Fish(BaseViewPannel gameView, Bitmap bmpNormal, Bitmap bmpTouched) {
		xSpeed = GameProperty.getInstance().getTargetWidth(
				getXScalledValue(CreatureProperty.fishXSpeed), true);

		xSpeedFactor = CreatureProperty.fishXSpeedFactor;
		// The cap is the scaled base speed times 4.
		maxXSpeed = xSpeed * 4;
		 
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

		// The bounds lie one width beyond each screen edge, so the fish is fully out of view
		// before it is marked finished.
		if (x > maxPosX || x < minPosX) {
			xSpeed = -xSpeed;
			isFinished = true;
		}
		x += xSpeed;
	}

	@Override
	public void setTouchEffect(int actionDown) {
		if (actionDown == MotionEvent.ACTION_DOWN) {

			// The cast binds to xSpeedFactor alone, so a factor of 2.5 counts as 2. With base
			// speed 6 and factor 2, taps give 12, then 24, and then stay at the cap of 24.
			// Leftward speeds clamp at -24 the same way.
			int changedSped = (int) xSpeedFactor * xSpeed;
			playSound(CreatureProperty.fishesSound);
			if (xSpeed > 0)
				xSpeed = Math.min(changedSped, maxXSpeed);
			else
				xSpeed = Math.max(changedSped, -maxXSpeed);
		}
	}

	@Override
	public boolean isCollision(float pX, float pY) {
		return pX > x && pX < x + width && pY > y && pY < y + height;
	}

	@Override
	public void draw(Canvas canvas, Paint mPaint) {
		update();
		Matrix m_tempTrans = new Matrix();

		if (xSpeed > 0)
			m_tempTrans = getMirrorMatrix(m_tempTrans);
		m_tempTrans.postTranslate(x, y);
		m_tempTrans
				.postRotate(_angle, x + _rotationX, y + _rotationY);

		// The Paint passed in is not used; the bitmap is drawn with a null paint.
		canvas.drawBitmap(_bmpImage, m_tempTrans, null);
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

		minPosY = GameProperty.getInstance().getTargetHeight(
				getXScalledValue(CreatureProperty.fishMinPosY), false);
		// The height is subtracted so the whole fish fits above the fishMaxPosY line. An empty
		// band is widened to a quarter of the height.
		maxPosY = GameProperty.getInstance().getTargetHeight(
				getXScalledValue(CreatureProperty.fishMaxPosY), false)
				- height;

		if (minPosY >= maxPosY)
			maxPosY = minPosY + height / 4;

		y = GameProperty.randInt(minPosY, maxPosY);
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
