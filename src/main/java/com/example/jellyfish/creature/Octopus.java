/*
 * Moves an octopus across the screen from a random side. When tapped, it halts while its paint
 * alpha fades down and back up. draw runs update, which steps x unless touched, sets isFinished
 * once x leaves the widened bounds, and advances the fade. It then draws the bitmap through a
 * mirror, translate and rotate matrix with the faded alpha. setTouchEffect saves the speed, zeros
 * it and starts the fade-out; update chains the fade-back and restores the speed when both are
 * done.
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

public class Octopus extends SeaCreature{
	
	public Octopus(BaseViewPannel view, Bitmap bmpnormal, Bitmap bmptouched) {
		xSpeed= GameProperty.getInstance().getTargetWidth(getXScalledValue(CreatureProperty.octopusXSpeed), true);
		xSpeedFactor =  CreatureProperty.turtleXSpeedFactor;
		_bmpImageNormal = bmpnormal;
		_bmpImageTouched = bmptouched;
		width = bmpnormal.getWidth();
		height = bmpnormal.getHeight();
		gameView = view;
		_bmpImage = _bmpImageNormal;
		_rotationX = width/2;
		_rotationY = height/2;
		setInitialPos();
	}
	/**
	 * Static, so one fade value is shared by every Octopus instance. Each touched instance writes
	 * it in update and reads it in draw.
	 */
	static float animFactor = 0;
	boolean hasTouched = false;
	private int animRepeateCount = 1;
	boolean isReverseAnim = true;
	private int targetAlpha = 100;
	private int targetAlphaFactor = 100;
	private int alphaTimeInSecond = 1;
	private int previousXSpeed = 0;
	private boolean isFinished = false;
	
	private void update(){
		// Checked before the step, so a start at exactly minPosX or maxPosX is not past the bound.
		if(x >  maxPosX || x < minPosX) {
			isFinished = true;
		}
		// Movement is skipped while touched, in addition to xSpeed being zeroed.
		if(!hasTouched){
			x +=xSpeed;
		}
		if(_animation != null){
			if(!_animation.isEnded()){
				if(_animation.mType == Animation.Type.Alpha){
					// animFactor is the alpha for the elapsed time. It runs from 255 down to
					// targetAlphaFactor, then back up to 255.
					animFactor = _animation.getCurrentValue(System.currentTimeMillis()  - _animation.mStartTime);
				}
			}
		}
		if(_animation != null){
			if(_animation.isEnded()){
				// animRepeateCount starts at 1, so each touch runs one fade out and one fade
				// back, then restores speed. With alphaTimeInSecond 1 the octopus stays stopped
				// for 2000 ms. The count is set back and the animation dropped for the next touch.
				if(hasTouched && animRepeateCount <= 0  ){
					xSpeed = previousXSpeed;
					hasTouched = false;
					animRepeateCount = 1;
					_animation = null;
				}
				else{
					animRepeateCount--;
					startReverseAnim();
				}
			}
		}
	}
	private void startAnim()
	{
		_animation = null;
		_animation = new AlphaAnimation();
		// Duration scales with alphaTimeInSecond, which setInitialPos reads from CreatureProperty,
		// so setInitialPos must run first, as the constructor does.
		_animation.mDuration = alphaTimeInSecond*1000;
		_animation.mStartTime =  System.currentTimeMillis();			
		_animation.mEndTime = _animation.mStartTime +_animation.mDuration;
		
		_animation.mStartValue = 255;
		_animation.mEndValue = targetAlphaFactor;
	}
	private void startReverseAnim()
	{
		_animation = null;
		_animation = new AlphaAnimation();
		_animation.mDuration = alphaTimeInSecond*1000;
		_animation.mStartTime =  System.currentTimeMillis();			
		_animation.mEndTime = _animation.mStartTime +_animation.mDuration;
		
		_animation.mStartValue = targetAlphaFactor;
		_animation.mEndValue = 255;
	}

	@Override
	public void draw(Canvas canvas, Paint mPaint) {
		update();
		Matrix m_tempTrans = new Matrix();
		m_tempTrans = getMatrix(m_tempTrans);
		
		// Alpha is saved and restored after drawing, so the shared paint leaves this call
		// unchanged. The float fade value is truncated to an int for the 0..255 alpha.
		int prevAlpha = mPaint.getAlpha();
		if(hasTouched){
			mPaint.setAlpha((int)animFactor);
		}
		
		canvas.drawBitmap(_bmpImage, m_tempTrans,mPaint);
		
		mPaint.setAlpha(prevAlpha);
	}
	private Matrix getMatrix(Matrix mMatrix)
	{
		
		// Mirrors while moving right, or while stopped after moving right, so the octopus keeps
		// facing its travel direction during the fade.
		if((xSpeed > 0 || previousXSpeed > 0)){
			mMatrix = getMirrorMatrix(mMatrix);
		}
		mMatrix.postTranslate(x, y);
		// Rotation is applied after translation, so the pivot is the bitmap's centre in screen
		// coordinates.
		mMatrix.postRotate(_angle, x+_rotationX, y +_rotationY);
		return mMatrix;
		
	}
	
	private Matrix getMirrorMatrix(Matrix mMatrix)
	{
		mMatrix.postScale(-1, 1);
		mMatrix.postTranslate(width, 0);
		_bmpImage.setDensity(DisplayMetrics.DENSITY_DEFAULT);
		return mMatrix;
	}
	

	
	private void setInitialPos() {
		int rndx = GameProperty.randInt(0, 1); 
		
		// It spawns two widths past the left edge or four past the right, and the random side sets
		// the direction.
		minPosX = - width*2;
		maxPosX = GameProperty.getInstance().getWidth() + (width*4) ;
		
		// rndx 0 starts on the left and keeps the speed's sign; 1 starts on the right with the
		// sign flipped.
		if(rndx == 0){
			x = minPosX;
			xSpeed = xSpeed;
		}else{
			x = maxPosX;
			xSpeed = - xSpeed;
		}
	
		minPosY = GameProperty.getInstance().getTargetHeight(getXScalledValue(CreatureProperty.fishMinPosY), false);
		maxPosY = GameProperty.getInstance().getTargetHeight(getXScalledValue(CreatureProperty.fishMaxPosY), false) - height;
		if(minPosY >= maxPosY){
			maxPosY = minPosY + height/4;
		}
		y = GameProperty.randInt(minPosY,maxPosY);
		targetAlpha = 100;
		targetAlphaFactor = CreatureProperty.octopusTargetAlphaValue;
		alphaTimeInSecond = CreatureProperty.octopusTargetAlphaInSecond;
	}

	@Override
	public boolean isCollision(float px, float py) {
		boolean isCollide = false;
			if((px > x 
					&& px < (x + width) ) 
					&& (py > y &&  py < (y + height) )){
				isCollide = true;
			}	
			if(isCollide){
				System.out.println(" isCollide "+ isCollide);
			}
		return isCollide;
	}

	

	@Override
	public void setTouchEffect(int touchEvent) {
		switch (touchEvent) {
		case MotionEvent.ACTION_DOWN:
			if(!hasTouched){
				// Speed is saved before being zeroed, and update restores it from previousXSpeed
				// after the fade-back.
				previousXSpeed = xSpeed;
				xSpeed = 0;
				startAnim();
				hasTouched = true;
				playSound(CreatureProperty.octopusSound);
			}
			break;
		}
	}

	@Override
	public void setTouchOutEffect(int touchEvent) {
		
	}

	@Override
	public boolean isFinished() {
		return isFinished;
	}

	
}
