/*
 * A crab stays still until touched, then walks sideways while rocking. A touch flips its
 * direction, gives it the crab speed, swaps to the touched bitmap and plays a sound. Each draw
 * call runs update, which moves it, brings it back to rest at either end of its walk range and
 * derives a tilt angle from how far it has walked. getMatrix then mirrors the image when it moves
 * right, places it and rotates it about its centre. hasTouched gates both the movement and new
 * touches.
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
import com.example.jellyfish.animation.AlphaAnimation;
import com.example.jellyfish.animation.Animation;
import com.example.jellyfish.animation.TranslateXAnimation;

public class Crab extends SeaCreature {
	boolean hasTouched = false;
	private int animRepeateCount = 0;
	

	boolean isReverseAnim = true;
	private int moveDirection = 1;
	private boolean isFinished = false;

	public Crab(BaseViewPannel gameView, Bitmap bmpNormal, Bitmap bmpTouched) {
		xSpeed = 0;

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

		// Leaving [minPosX, maxPosX] ends the walk: speed, touch state and bitmap go back to rest,
		// so the next touch can start a new walk.
		if (x > maxPosX || x < minPosX) {
			xSpeed = 0;
			hasTouched = false;
			isFinished = false;
			_bmpImage = _bmpImageNormal;
		}

		if (hasTouched) {
			x += xSpeed;
		}

		// One rocking cycle for each third of the crab width walked. A 600 px range and a 90 px
		// width give 20. The floor of 1 keeps a narrow range rocking once.
		int numberOfRotations = (maxPosX - minPosX) / (width / 3);
		if (numberOfRotations < 1) {
			numberOfRotations = 1;
		}
		// Integer maths gives the position within the current cycle as 0 to 99. With 20 cycles
		// over 600 px, a crab 5 px from maxPosX gets 5*20*100/600 = 16.
		float changeInXFactor = ((maxPosX - x) * numberOfRotations * 100 / (maxPosX - minPosX)) % 100;

		int angle = 0;
		// At 0 and 50 the previous angle is kept. Otherwise the shifted value runs from -50 to 49
		// and forms a triangle wave: 0 to -maxAngle and back to 0, then 0 to maxAngle and back to
		// 0. From 16 the shift gives -34, and with maxAngle 10 the last branch yields -(10 -
		// 10*9/25) = -6.4, stored as -6.
		if (changeInXFactor % 50 != 0) {
			int maxAngle = GameProperty.getInstance().getTargetWidth(
					getXScalledValue(CreatureProperty.crabRotationAngle), true);

			changeInXFactor -= 50;
			// -1 in the first half of the cycle, where the crab tips back, and 1 in the second.
			int direction = changeInXFactor < 0 ? -1 : 1;

			if (changeInXFactor == -25 || changeInXFactor == 25) {
				angle = direction * maxAngle;
			} else if (changeInXFactor == 50 || changeInXFactor == 100
					|| changeInXFactor == 0) {
				angle = 0;
			} else if (changeInXFactor < 25 && changeInXFactor > 0) {
				angle = (int) (maxAngle * changeInXFactor / 25);
			} else if (changeInXFactor > 25 && changeInXFactor < 50) {
				angle = (int) (maxAngle - (maxAngle * (changeInXFactor - 25) / 25));
			} else if (changeInXFactor > -25 && changeInXFactor < 0) {
				angle = (int) ((maxAngle * changeInXFactor) / 25);
			} else if (changeInXFactor < -25 && changeInXFactor > -50) {
				angle = (int) (direction * (maxAngle - ((maxAngle * (direction
						* changeInXFactor - 25)) / 25)));
			}
			_angle = angle;
		}
		
		if (_animation != null && !_animation.isEnded()
				&& _animation.mType == Animation.Type.TranslateX) {
			
			animFactor = _animation.getCurrentValue(System
					.currentTimeMillis()
					- _animation.mStartTime);
		}

		// When the current animation has ended, a touched crab with no repeats left has its speed
		// magnitude reset to the crab speed, keeping the sign, and drops hasTouched. Otherwise the
		// count goes down by one and the reverse alpha animation starts.
		if (_animation != null && _animation.isEnded()) {
						if (hasTouched && animRepeateCount <= 0) {
				int changedSped = GameProperty.getInstance().getTargetWidth(
						getXScalledValue(CreatureProperty.crabXSpeed), true);
				if (xSpeed > 0)
					xSpeed = changedSped;
				else
					xSpeed = -changedSped;
				hasTouched = false;
			} else {
				animRepeateCount--;
				startReverseAnim();
			}
		}
	}
	/**
	 * Static, so every Crab shares the latest value read from an animation.
	 */
	static float animFactor = 0;
	private void startAnim() {
		_animation = null;
		_animation = new TranslateXAnimation();
		_animation.mDuration = 3000;
		_animation.mStartTime = System.currentTimeMillis();
		_animation.mEndTime = _animation.mStartTime + _animation.mDuration;
		_animation.mStartValue = 255;
		_animation.mEndValue = 225;
	}
	private void startReverseAnim() {
		_animation = null;
		_animation = new AlphaAnimation();
		_animation.mDuration = 1000;
		_animation.mStartTime = System.currentTimeMillis();
		_animation.mEndTime = _animation.mStartTime + _animation.mDuration;
		_animation.mStartValue = 225;
		_animation.mEndValue = 255;
	}

	@Override
	public void setTouchEffect(int actionDown) {
		if (actionDown == MotionEvent.ACTION_DOWN) {
			if (!hasTouched) {
				int changedSped = GameProperty.getInstance().getTargetWidth(
						getXScalledValue(CreatureProperty.crabXSpeed), true);
				// The first touch turns moveDirection from 1 to -1, so a crab starting at maxPosX
				// walks left. The step taken right after moves it on the touch frame itself.
				moveDirection = -moveDirection;
				xSpeed = moveDirection * changedSped;
				x += xSpeed;
				_bmpImage = _bmpImageTouched;
				hasTouched = true;
				playSound(CreatureProperty.crabSound);
			}
		}
	}
	@Override
	public boolean isCollision(float pX, float pY) {
		boolean value;
		// An axis-aligned hit box built from the bitmap size, with strict edges; rotation and
		// mirroring are ignored.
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

	/**
	 * Mirroring comes first, so the flip happens in the bitmap's own space and the width shift
	 * puts it back at 0..width before it is placed and rotated.
	 */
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
		minPosX = GameProperty.getInstance().getWidth() / 4;
		// On a 1200 px screen with a 100 px crab, the walk runs from 300 to 700. The crab starts
		// at the right end with its bottom on the scaled crabPosY line.
		maxPosX = GameProperty.getInstance().getWidth() * 3 / 4 - width * 2;
		x = maxPosX;
		minPosY = GameProperty.getInstance().getTargetHeight(
				getXScalledValue(CreatureProperty.crabPosY), false);
		y = minPosY - height;
	}
	@Override
	public boolean isFinished() {
		// The field is only ever set to false, so this returns false.
		return isFinished;
	}
	@Override
	public void setTouchOutEffect(int actionUp) {
		// Do Nothing
		
	}
}
