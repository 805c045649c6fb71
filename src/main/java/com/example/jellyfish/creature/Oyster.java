/*
 * Keeps an oyster on a fixed line, drifting back and forth over half its width. When tapped, it
 * stops and blinks between its touched and normal bitmaps for animTimeInSecond seconds. draw runs
 * update, which moves x and advances the blink from a ScaleX animation's value, then draws the
 * current bitmap translated to (x, y), rotated about its centre while touched. setTouchEffect
 * saves the speed, zeros it, swaps to the touched bitmap and starts the animation. updateAnimation
 * restores the speed and the normal bitmap once the animation ends.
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
import com.example.jellyfish.animation.ScaleXAnimation;

public class Oyster extends SeaCreature {
	
	public Oyster(BaseViewPannel view,Bitmap bmpnormal, Bitmap bmptouched) {
		_animation = null;
		xSpeed= GameProperty.getInstance().getTargetWidth(getXScalledValue(CreatureProperty.oysterXSpeed), true);
		xSpeedFactor =  1.0f;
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
	
	private int inkImgWidth = 0;
	private int inkImgHeight = 0;
	float animFactor = 0;
	boolean hasTouched = false;
	private int animRepeateCount = 0;
	boolean isReverseAnim = true;
	private int startPosX=0;
	private int endPosX = 0;
	private int startPosY = 0;
	private int endPosY = 0;
	private int previousXSpeed = 0;
	float resizeFactor = 1;
	float targetInkSize = 2.5f;
	private int moveDirection = 1;
	private int numberOfBlinkPerSecond = 1;
	private int animTimeInSecond = 1;
	private boolean isFinished = false;
	
	private void update()
	{
		updateXPosition();
		updateAnimation();
	}
	
	private void updateXPosition() {
		// Reverses once x is past a bound and then steps, so x can overshoot by up to one step.
		// Example: minPosX 200 and width 80 give a range of 200 to 240.
		if(x >  maxPosX || x < minPosX) {
			xSpeed = - xSpeed;
		}
		x +=xSpeed;
	}
	private void updateYPosition() {
	}
	private void updateRotationAngle()
	{
		if(_animation != null){
			if(!_animation.isEnded()){
				if(_animation.mType == Animation.Type.ScaleX){
					animFactor = _animation.getCurrentValue(System.currentTimeMillis()  - _animation.mStartTime);
				}
			}
		}
		if(_animation != null){
			if(_animation.isEnded()){
				if(hasTouched){
					hasTouched = false;
					xSpeed = previousXSpeed;
					animFactor = 0;
				}
			}
		}
		
		if(animFactor > 0){
			
			if(animFactor > 0 && animFactor <= 50)
			{
				_angle = (int) (animFactor*360/50);
			}
			else if(animFactor > 50 && animFactor <= 50+100)
			{
				_angle = (int) (-(animFactor-50)*360/100);
			}			
			
			if(animFactor == 0){
				_angle = 0;
			}			
			
			if( (previousXSpeed < 0) &&  (_angle != 0)){
				_angle = -_angle;
			}
		}
	}
	
	private void updateAnimation() {
		if(_animation != null){
			if(!_animation.isEnded()){
				if(_animation.mType == Animation.Type.ScaleX){
					// animFactor runs from 1 to animTimeInSecond*100 over animTimeInSecond*1000
					// ms, about 100 units per second.
					animFactor = _animation.getCurrentValue(System.currentTimeMillis()  - _animation.mStartTime);
				}
			}
		}
		if(_animation != null){
			if(_animation.isEnded()){
				// hasTouched makes this restore run once per touch. Setting animFactor to 0 stops
				// the blink block below.
				if(hasTouched){
					hasTouched = false;
					xSpeed = previousXSpeed;
					animFactor = 0;
					_bmpImage = _bmpImageNormal;
				}
			}
		}
		
		if(animFactor > 0){
			// blink: second half of each blink period shows the normal image
			int factorTime = 100/numberOfBlinkPerSecond;
			float animFactorTemp = (animFactor%(100/numberOfBlinkPerSecond)); 
			if(animFactorTemp > factorTime/2 &&  animFactorTemp < (factorTime)) {
				_bmpImage = _bmpImageNormal;
			} 
			else if(animFactor > 0  &&  animFactor < (animTimeInSecond*100) -50)
			{
				_bmpImage = _bmpImageTouched;
			}
			else
			{
				_bmpImage = _bmpImageNormal;
			}
			
		}
	}
	private void startAnim()
	{
		_animation = null;
		_animation = new ScaleXAnimation();
		// Duration and end value both scale with animTimeInSecond, keeping the rate near 100 units
		// per second whatever the length.
		_animation.mDuration = animTimeInSecond*1000;
		_animation.mStartTime =  System.currentTimeMillis();			
		_animation.mEndTime = _animation.mStartTime +_animation.mDuration;
		
		_animation.mStartValue = 1;
		_animation.mEndValue = animTimeInSecond*100;
	}
	private void startReverseAnim()
	{
		_animation = null;
		_animation = new ScaleXAnimation();
		_animation.mDuration = 3000;
		_animation.mStartTime =  System.currentTimeMillis();			
		_animation.mEndTime = _animation.mStartTime +_animation.mDuration;
		
		_animation.mStartValue = resizeFactor;
		_animation.mEndValue = 1.0f;
	}

	
	@Override
	public void draw(Canvas canvas, Paint mPaint) {
		update();
		Matrix m_tempTrans = new Matrix();
		m_tempTrans = getMatrix(m_tempTrans);
		canvas.drawBitmap(_bmpImage, m_tempTrans,mPaint);
		
	}
	private Matrix getMatrix(Matrix mMatrix)
	{
		mMatrix.postTranslate(x, y);
		// Rotation about the centre is applied only while touched; otherwise the bitmap is just
		// translated, never mirrored.
		if(hasTouched){
			mMatrix.postRotate(_angle, x+_rotationX, y +_rotationY);
		}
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
		// The horizontal range starts at the scaled oysterPosX and is only half a width wide.
		minPosX = GameProperty.getInstance().getTargetWidth(getXScalledValue(CreatureProperty.oysterPosX), false) ;
		maxPosX =  minPosX + width/2;
		
		
		if(rndx == 0){
			x = minPosX;
			xSpeed = xSpeed;
		}else{
			x = maxPosX;
			xSpeed = - xSpeed;
		}
	
		// y is later fixed at minPosY, which puts the bitmap's bottom edge on the scaled
		// oysterPosY line.
		minPosY = GameProperty.getInstance().getTargetHeight(getXScalledValue(CreatureProperty.oysterPosY), false) - height;
		maxPosY = minPosY + height;
		if(minPosY >= maxPosY){
			maxPosY = minPosY + height/4;
		}
		// Blink rate and duration are read here, so startAnim relies on setInitialPos having run
		// first, as the constructor does.
		numberOfBlinkPerSecond = CreatureProperty.oysterNumberOfBlinkInOneSecond;
		animTimeInSecond = CreatureProperty.oysterAnimationTime;
		y = minPosY;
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
			System.out.println("hasTouched  "+  hasTouched);
			if(!hasTouched){
				startAnim();
				// Swapping the bitmap right away shows the touched image on this frame, before
				// updateAnimation takes over the blinking.
				_bmpImage = _bmpImageTouched;
				previousXSpeed = xSpeed;
				xSpeed = 0;
				hasTouched = true;
				playSound(CreatureProperty.oysterSound);
			}
			
			break;
		// Move and up events only log; they change no state.
		case MotionEvent.ACTION_MOVE:
			System.out.println("hasTouched  "+  hasTouched);
			break;
			
		case MotionEvent.ACTION_UP:
			System.out.println("MotionEvent.ACTION_UP  "+  hasTouched);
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
