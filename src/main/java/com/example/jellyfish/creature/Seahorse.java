/*
 * A seahorse fixed at a configured spot. When tapped, it bobs up, down and up again while tilting
 * from side to side, then rests until it is tapped again. A TranslateX animation from 1 to 200 is
 * used only as a phase counter: updateRotationAngle maps animFactor to a tilt angle and a vertical
 * speed, and updateYPosition applies that speed while hasTouched is set. Each draw call runs
 * update and then draws the bitmap translated to x, y and rotated about its centre. When the
 * animation ends, speed, angle and phase all reset to rest.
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

public class Seahorse extends SeaCreature{

	float animFactor = 1.0f;
	
	boolean hasTouched = false;

	private int startPosX = 0;
	private int endPosX = 0;
	private int startPosY = 0;
	private int endPosY = 0;
	
	float resizeFactor = 1.0f;
	private int moveDirection = 1;
	
	protected int initialY = 0;
	private boolean isFinished = false;
	
	public Seahorse(BaseViewPannel context, Bitmap bmpNormal, Bitmap bmpTouched) {
		 
		_animation = null;
		
		// xSpeed is only ever zeroed or negated from zero, so it stays 0 and getMatrix never
		// mirrors this sprite.
		xSpeed = 0;
		 
		this._bmpImageNormal = bmpNormal;
		this._bmpImageTouched = bmpTouched;
		width = bmpNormal.getWidth();
		height = bmpNormal.getHeight(); 
		gameView = context;
		_bmpImage = bmpNormal;
		_rotationX = width / 2;
		_rotationY = height / 2;
		setInitialPos();
	}
 
	
	private void update() { 
		updateRotationAngle();
		updateYPosition();
	}
	
	private void updateXPosition() {
		if (x > maxPosX || x < minPosX) {
			xSpeed = -xSpeed; 
			isFinished = true;
		}
		x = x + xSpeed;
	}
	
	private void updateYPosition() { 
		// Moves only during an outing; at rest, y stays put whatever ySpeed holds.
		if (hasTouched)
		{
			y = y + ySpeed;
		}
	}
	
	private void updateRotationAngle() { 
		if (_animation != null && !_animation.isEnded()) {
			
			if (_animation.mType == Animation.Type.TranslateX) {
				animFactor = _animation.getCurrentValue(System.currentTimeMillis()
						- _animation.mStartTime);
			}
		}
		
		
	// animFactor is 0 at rest, from setInitialPos and from the end-of-animation reset, which skips
	// all the mapping.
	if (animFactor > 0 )
	{
		
		// each 100 units of the animation tilt left, back, right and back again
		float rotationFactor = animFactor % 100;
		
		if (rotationFactor > 1 && rotationFactor <= 25)
		{
			_angle = -(int)(CreatureProperty.seaHorseRotationAngle * rotationFactor/25);
		}
		else if (rotationFactor > 25 && rotationFactor <= 50)
		{
			_angle = -(int)(CreatureProperty.seaHorseRotationAngle * (50 - rotationFactor)/25);
		}
		else if (rotationFactor > 50 && rotationFactor <= 75)
		{
			_angle = (int)(CreatureProperty.seaHorseRotationAngle * (rotationFactor - 50)/25);
		}
		else if (rotationFactor > 75 && rotationFactor <= 100)
		{
			_angle = (int)(CreatureProperty.seaHorseRotationAngle * (100 - rotationFactor)/25);
		}
		
		// It rises below 50 and above 150 and sinks in between. At exactly 50 or 150 the speed is
		// kept. The band is half the height tall, so a 100 px sprite moves 50/50 = 1 px per step,
		// and a smaller one 1 px as well.
		if (animFactor < 50 || animFactor > 150)
		{
			ySpeed = -Math.max(1, (maxPosY - minPosY)/50);
		}
		else if (animFactor > 50 && animFactor < 150)
				{
			ySpeed = Math.max(1, (maxPosY - minPosY)/50);
		}
		// Reaching the end value levels the seahorse and stops it.
		if (animFactor >= 200)
		{
			_angle = 0;
			ySpeed = 0;
		}
	}
	// Reset to rest. animFactor 0 disables the mapping and clearing hasTouched lets the next tap
	// start a new outing.
	if (_animation != null && _animation.isEnded()) {
		 
		xSpeed = 0;
		ySpeed = 0;
		_angle = 0;
		animFactor = 0.0f;
		hasTouched = false;
	}
	}

	private void startAnim()
	{
		_animation = null; 
		
		_animation = new TranslateXAnimation(); 
 
		// The configured time is in seconds.
		_animation.mDuration = CreatureProperty.seaHorseAnimationTime * 1000;
		_animation.mStartTime = System.currentTimeMillis();
		_animation.mEndTime = _animation.mStartTime
				+ _animation.mDuration;
		_animation.mStartValue = 1f;
		// The span 1..200 gives two 100-unit tilt cycles and the rise, sink, rise sequence.
		_animation.mEndValue = 200f;
	}
	
	private void updateAnimation() {
	}
	
	@Override
	public void setTouchEffect(int touchAction)
	{
		if (touchAction == MotionEvent.ACTION_DOWN)
		{
			 System.out.println("hasTouched  " + hasTouched);
			if (!hasTouched)
			{
				int changedSped = 2;
				// The direction flips on every accepted tap. On the first tap it goes 1 to -1, so
				// ySpeed is -2 and y moves 2 px up at once; the next frame's mapping then replaces
				// ySpeed.
				moveDirection = -moveDirection;
				ySpeed = moveDirection * changedSped; 
				startAnim();
				y = y + ySpeed;
				hasTouched = true;
				playSound(CreatureProperty.seahorseSound);
			}
		 
		}
	}


	@Override
	public boolean isCollision(float x2, float y2){
		boolean collided = false;

		if (x2 > x && x2 < (x + width) && (y2 > y)
				&& y2 < (y + height)) { 
			collided = true;
		} 
		if (collided)
		{
			System.out.println(" isCollide " + collided );
		}
		return collided;

	}
	 

	@Override
	public void draw(Canvas canvas, Paint paint) {
		update();
		Matrix m_tempTrans = new Matrix();
		m_tempTrans = getMatrix(m_tempTrans); 
		canvas.drawBitmap(_bmpImage, m_tempTrans, paint);

	}
	
	private Matrix getMatrix(Matrix mMatrix)
	{
		if (xSpeed > 0) {
			mMatrix = getMirrorMatrix(mMatrix);
		}
		
		mMatrix.postTranslate(x, y); 
		// Rotation is applied after the translate, about the sprite centre at its current
		// position.
		mMatrix.postRotate(_angle, x + _rotationX, y + _rotationY);
		return mMatrix;
	}

		private Matrix getMirrorMatrix(Matrix mMatrix) {
		mMatrix.postScale(-1.0f, 1.0f);
		mMatrix.postTranslate(width, 0);
		_bmpImage.setDensity(DisplayMetrics.DENSITY_DEFAULT);
		return mMatrix;
	}

	private void setInitialPos()
	{
		GameProperty.randInt(0, 1);
		// The horizontal position is fixed here, since x is never moved afterwards.
		minPosX =  GameProperty.getInstance().getTargetHeight(getXScalledValue(CreatureProperty.seaHorsePosX), false);
		ySpeed = 0;
		ySpeedFactor = GameProperty.getInstance().getTargetWidth(getXScalledValue(CreatureProperty.dolphinXSpeed), true);
		
		x = minPosX;
		
		// The band runs from 1.5 heights to one height above the configured line. For example, a
		// line at 600 and a height of 100 give minPosY 450 and maxPosY 500.
		minPosY = GameProperty.getInstance().getTargetHeight(getXScalledValue(CreatureProperty.seaHorsePosY), false) - height * 15/10;
		maxPosY = GameProperty.getInstance().getTargetHeight(getXScalledValue(CreatureProperty.seaHorsePosY), false) - height ;
		
		
		if (minPosY >= maxPosY)
		{
			maxPosY = minPosY + height/4;
		}		
		
		// The seahorse starts at rest at the bottom of its band.
		y = maxPosY;
		animFactor = 0;
		initialY = y;
		
	}


	@Override
	public boolean isFinished() {
		return isFinished;
	}


	@Override
	public void setTouchOutEffect(int touchAction) {
		
	}
}
