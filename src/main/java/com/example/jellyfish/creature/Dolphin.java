/*
 * A dolphin swims across the screen at a fixed height and loops once when touched. Spawning picks
 * a random edge. Each draw call runs update, which moves it by xSpeed and ySpeed and flips it at
 * the far bound, marking it finished. update then turns the animation progress into a rotation
 * angle and into per-frame speeds that trace the loop. previousXSpeed holds the cruising speed
 * during the loop, both to restore it afterwards and to keep the image facing one way.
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
import com.example.jellyfish.animation.Animation;
import com.example.jellyfish.animation.TranslateXAnimation;

public class Dolphin extends SeaCreature {
	private int previousXSpeed = 0;
	
	boolean hasTouched = false;

	private int startPosX = 0;
	private int endPosX = 0;

	private int startPosY = 0;
	private int endPosY = 0;

	private int center_X = 0;
	private int center_Y = 0;

	float resizeFactor = 1.0f;
	private int moveDirection = 1;
	protected int initialY = 0;
	private int circleRadius = 0;
	private boolean isFinished = false;

	public Dolphin(BaseViewPannel gameView, Bitmap bmpNormal, Bitmap bmpTouched) {
		_animation = null;
		xSpeed = 0;

		_bmpImageNormal = bmpNormal;
		_bmpImageTouched = bmpTouched;
		this.width = bmpNormal.getWidth();
		this.height = bmpNormal.getHeight();
		this.gameView = gameView;
		this._bmpImage = bmpNormal;
		_rotationX = width;

		setInitialPos();
	}

	private void update() {
		updateXPosition();
		updateYPosition();
		updateRotationAngle();
	}

	private void updateXPosition() {
		// Spawn points sit exactly on a bound, and the strict test lets them pass. Crossing the
		// far bound reverses the speed and sets the finished flag.
		if (x > maxPosX || x < minPosX) {
			xSpeed = -xSpeed;
			isFinished = true;
		}
		x += xSpeed;
		y += ySpeed;
	}

	private void updateYPosition() {
		
	}

	float animFactor = 0;

	private void updateRotationAngle() {
		if (_animation != null && !_animation.isEnded()
				&& _animation.mType == Animation.Type.TranslateX) {
			animFactor = _animation.getCurrentValue(System
					.currentTimeMillis()
					- _animation.mStartTime);
		}

		// Ending restores the cruising speed and clears the loop state. _animation is not cleared,
		// so this reset repeats on every later frame until a touch starts a new animation. It runs
		// before the block below, so the loop stops on the frame where the animation ends.
		if (_animation != null && _animation.isEnded()) {
			hasTouched = false;
			xSpeed = previousXSpeed;
			ySpeed = 0;
			_bmpImage = _bmpImageNormal;
			_angle = 0;
			animFactor = 0;
		}

		if (animFactor > 0) {

			if (animFactor > 0 && animFactor <= 100)
				_angle = (int) (animFactor * 360 / 100);

			// A dolphin moving left turns about its right edge with a positive angle. One moving
			// right turns about its left edge with the angle negated.
			if (previousXSpeed < 0) {
				_angle = _angle;
				_rotationX = width;
			} else {
				_rotationX = 0;
				_angle = -_angle;
			}

			// Forward in the first and last quarters and back in the middle, up in the first half
			// and down in the second. This traces a loop with circleRadius px per frame on each
			// axis.
			if ((animFactor > 0 && animFactor < 25)
					|| (animFactor > 75 && animFactor < 100)) {
				xSpeed = circleRadius;
			} else if (animFactor >= 25 && animFactor < 75) {
				xSpeed = -circleRadius;
			}

			if (animFactor > 0 && animFactor < 50) {
				ySpeed = -circleRadius;
			} else if (animFactor >= 50 && animFactor < 100) {
				ySpeed = circleRadius;
			}
					
			// The speed pattern above is set for rightward travel and is mirrored for a dolphin
			// heading left.
			if(previousXSpeed < 0)
				xSpeed=-xSpeed;
			
		}
	}

	/**
	 * Progress runs from 1 to 100 over 3000 ms, the range updateRotationAngle expects.
	 */
	private void startAnim() {
		_animation = null;
		_animation = new TranslateXAnimation();
		_animation.mDuration = 3000;
		_animation.mStartTime = System.currentTimeMillis();
		_animation.mEndTime = _animation.mStartTime + _animation.mDuration;
		_animation.mStartValue = 1;
		_animation.mEndValue = 100;
	}

	private void updateAnimation() {

	}

	@Override
	public void setTouchEffect(int actionDown) {
		if (actionDown == MotionEvent.ACTION_DOWN) {
			System.out.println("hasTouched  "+hasTouched);
			if (!hasTouched) {
				hasTouched = true;

				playSound(CreatureProperty.dolphinSound);
				
				// The cruising speed is saved and horizontal motion stopped before the loop
				// animation starts.
				previousXSpeed = xSpeed;
				xSpeed = 0;
				center_X = (x);
				center_Y = (y - (width / 2));
				startAnim();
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
		// Facing follows previousXSpeed rather than xSpeed, so the image does not flip while the
		// loop reverses xSpeed.
		if (previousXSpeed > 0)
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
		maxPosX = GameProperty.getInstance().getWidth();
		xSpeed = GameProperty.getInstance().getTargetWidth(
				getXScalledValue(CreatureProperty.dolphinXSpeed), true);
		ySpeed = 0;
		ySpeedFactor = GameProperty.getInstance().getTargetWidth(
				getXScalledValue(CreatureProperty.dolphinXSpeed), true);
		if (rndx == 0) {
			x = (minPosX);
			xSpeed = +xSpeed;
		} else {
			x = (maxPosX);
			xSpeed = -xSpeed;
		}
		previousXSpeed=xSpeed;

		minPosY = GameProperty.getInstance().getTargetHeight(
				getXScalledValue(CreatureProperty.fishMinPosY), false);
		maxPosY = GameProperty.getInstance().getTargetHeight(
				getXScalledValue(CreatureProperty.dolphinMaxPosY), false);

		// An empty or inverted band gets maxPosY set to minPosY plus a quarter of the height. The
		// dolphin starts halfway between the two.
		if (minPosY >= maxPosY)
			maxPosY = minPosY + height / 4;

		if (minPosY >= maxPosY)
			maxPosY = minPosY + height / 4;

		// A 150 px tall dolphin gets 3 px per frame. Below 50 px this is 0, and the loop only
		// rotates in place.
		circleRadius = height / 50;
		y = (maxPosY + minPosY) / 2;
		initialY = y;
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
