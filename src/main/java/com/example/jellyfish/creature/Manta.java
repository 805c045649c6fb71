/*
 * Moves a manta ray across the screen from the right edge. When tapped, it stops and plays a
 * one-second skew wobble, then swims on. Each draw first runs update, which steps x and reads the
 * touch animation's current value, then draws the bitmap through a matrix that mirrors, translates
 * and skews it. setTouchEffect starts the animation, saves the speed in previousXSpeed and zeros
 * xSpeed. updateRotationAngle restores that speed once the animation has ended. isFinished turns
 * true once x is past either horizontal bound.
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

public class Manta extends SeaCreature {

	
	public Manta(BaseViewPannel view,Bitmap bmpnormal, Bitmap bmptouched) {
		_animation = null;
		// Speed is scaled to the target screen width. setInitialPos then flips its sign for the
		// leftward start.
		xSpeed = GameProperty.getInstance().getTargetWidth(getXScalledValue(CreatureProperty.starFishXSpeed), true);
		xSpeedFactor =  1.0f;
		_bmpImageNormal = bmpnormal;
		_bmpImageTouched = bmptouched;
		width = bmpnormal.getWidth();
		height = bmpnormal.getHeight();
		gameView = view;
		_bmpImage = _bmpImageNormal;
		// The centre pivot is used by the skew in getMatrix when the manta moves right.
		_rotationX = width/2;
		_rotationY = height/2;
		
		setInitialPos();
	}
	
	private int inkImgWidth = 0;
	private int inkImgHeight = 0;
	float animFactor = 1;
	float skewness = 0;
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
	private boolean isFinished = false;
	
	private void update()
	{
		updateXPosition();
		updateRotationAngle();
	}
	
	private void updateXPosition() {
		// Bounds are checked before the step, so the first frame at exactly maxPosX is not
		// flagged. Once x drops below minPosX, a full width off the left edge, the flag is set and
		// the speed reverses.
		if(x >  maxPosX || x < minPosX) {
			xSpeed = - xSpeed;
			isFinished = true;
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
					// animFactor follows the ScaleX animation from 1 to 100, driven by the
					// milliseconds elapsed since mStartTime.
					animFactor = _animation.getCurrentValue(System.currentTimeMillis()  - _animation.mStartTime);
				}
			}
		}
		if(_animation != null){
			if(_animation.isEnded()){
				// hasTouched makes the restore run once per touch. Setting animFactor to 0 then
				// turns off the skew block below.
				if(hasTouched){
					hasTouched = false;
					xSpeed = previousXSpeed;
					animFactor = 0;
				}
			}
		}
		if(animFactor > 0){			
			
			if(animFactor > 0 && animFactor < 100)
			{
				// skew runs through a 0..1 cycle every 50 animation units
				skewness = (float)((animFactor %50)/50);
				
				// Example: animFactor 75 gives skewness 0.5 and _angle 25*360/50 = 180. animFactor
				// 30 gives 0.6, which is negated to -0.6 below because it is under 50.
				_angle = (int) ((animFactor %50)*360/50);
				if(skewness >= 1)
				{
					skewness = 0;
				}
				
				if(animFactor < 50){
					skewness = -skewness;
				}
			}			
			
			if(animFactor == 0){
				skewness = 0;
			}			
			
			// The sign flips again under the same rightward condition that mirrors the bitmap in
			// getMatrix.
			if( (previousXSpeed > 0) &&  (_angle != 0)){
				skewness = -skewness;
			}
		}
	}
	
	private void updateAnimation() {
	}
	
	private void startAnim()
	{
		_animation = null;
		_animation = new ScaleXAnimation();
		_animation.mDuration = 1000;
		_animation.mStartTime =  System.currentTimeMillis();			
		_animation.mEndTime = _animation.mStartTime +_animation.mDuration;
		
		_animation.mStartValue = 1.0f;
		_animation.mEndValue = 100.0f;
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
		// Mirrors while moving right, and also while stopped by a touch after moving right, so the
		// facing holds through the wobble.
		if((xSpeed > 0 || previousXSpeed > 0)){
			mMatrix = getMirrorMatrix(mMatrix);
		}
		mMatrix.postTranslate(x, y);
		if(hasTouched){
			if(xSpeed > 0){
				mMatrix.preSkew(-(skewness), -(skewness), x+_rotationX, y +_rotationY);
			}else{
				// Skews horizontally only, pivoting on the left edge at the vertical centre.
				mMatrix.postSkew((skewness), 0, x, y +_rotationY);
			}
			
		}
		return mMatrix;
	}
	
	private Matrix getMirrorMatrix(Matrix mMatrix)
	{
		// Flipping about x = 0 puts the image in [-width, 0]. The width translate brings it back
		// to [0, width] before the position translate.
		mMatrix.postScale(-1, 1);
		mMatrix.postTranslate(width, 0);
		_bmpImage.setDensity(DisplayMetrics.DENSITY_DEFAULT);
		return mMatrix;
	}	
	
	private void setInitialPos() {
		int rndx = GameProperty.randInt(0, 1); 
		
		minPosX = - width;
		maxPosX = GameProperty.getInstance().getWidth();
		
		// always enters from the right edge
		x = maxPosX;
		xSpeed = - xSpeed;
	
		minPosY = GameProperty.getInstance().getTargetHeight(getXScalledValue(CreatureProperty.fishMinPosY), false);
		// Subtracting height keeps the bitmap inside the band. If the band is empty, a
		// quarter-height range keeps randInt from getting min >= max.
		maxPosY = GameProperty.getInstance().getTargetHeight(getXScalledValue(CreatureProperty.fishMaxPosY), false) - height;
		if(minPosY >= maxPosY){
			maxPosY = minPosY + height/4;
		}
		y = GameProperty.randInt(minPosY,maxPosY);
	}
	

	@Override
	public boolean isCollision(float px, float py) {
		boolean isCollide = false;
			// Strict comparisons against the unskewed bitmap box at (x, y), so a point exactly on
			// an edge does not collide.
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
			// Ignored while an effect is running, so repeated taps neither restart it nor
			// overwrite previousXSpeed with the zeroed speed.
			if(!hasTouched){
				startAnim();
				previousXSpeed = xSpeed;
				xSpeed = 0;
				hasTouched = true;
				playSound(CreatureProperty.mantaraySound);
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
