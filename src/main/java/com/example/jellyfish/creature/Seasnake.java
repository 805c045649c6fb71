/*
 * A sea snake in the bottom-right corner that, when tapped, slides right and down until 40% of its
 * width and half its height lie past the GameProperty width and height, waits, then slides back.
 * Each draw call runs update, which steps x and y, stops each axis once it passes its bound,
 * starts the wait once both axes are out, and sends the snake back when the wait ends or when a
 * tap comes while it is out. Getting back home clears hasTouched so it can be tapped again. The
 * step sizes come from setInitialPos, so each trip takes about 15 steps.
 */
package com.example.jellyfish.creature;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.example.jellyfish.BaseViewPannel;
import com.example.jellyfish.CreatureProperty;
import com.example.jellyfish.GameProperty;

public class Seasnake extends SeaCreature{

	CountDownTimer startTimer;
	float animFactor = 1.0f;
	
	private boolean canResetSpeed = false;
	private boolean waitTimeStarted = false;
	private boolean waitTimeFinished = false;
	/**
	 * Wait window in milliseconds. mEndTime starts at 0, so isEnded is true until a wait is set.
	 */
	public long mStartTime = 0;
	public long mEndTime = 0;
	boolean hasTouched = false;

	private int startPosX = 0;
	private int endPosX = 0;
	private int startPosY = 0;
	private int endPosY = 0;
	
	float resizeFactor = 1.0f;
	private int moveDirection = 1;
	private boolean isFinished = false;
	
	public Seasnake(BaseViewPannel context, Bitmap bmpNormal, Bitmap bmpTouched) {
		 
		_animation = null;
		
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
		updateXPosition();
	}
	
	private void updateXPosition() {
		// The bound is tested after moving, so an axis stops one step past it. With minPosX 700,
		// maxPosX 740 and step 2, x is 740 after 20 steps (not past the bound), then 742, and only
		// then does xSpeed stop.
		x = x + xSpeed;
		if (x > maxPosX || x < minPosX) {
			xSpeed = 0;
		}
		y = y + ySpeed;
		if (y > maxPosY || y < minPosY) {
			ySpeed = 0;
		}
		
		// fully out: wait before retreating
		if (hasTouched && x >= maxPosX && y >= maxPosY)
		{
			// waitTimeStarted makes only the first call per outing set the window, even though
			// this runs every frame while the snake is out.
			initWaitTime(CreatureProperty.seasnakeWaitTime);
		}

		if (hasTouched && isEnded()
				&& waitTimeStarted && x >= maxPosX && y >= maxPosY) {
			xSpeed = -(int)xSpeedFactor;
			ySpeed = -(int)ySpeedFactor;
			// Setting the snake just inside the max corner (742 becomes 740 - 2 = 738) makes the
			// next frame's out test fail, so the return is not triggered again.
			x = maxPosX + xSpeed;
			y = maxPosY + ySpeed;
		}
		
		// The return also stops one step past home; snapping to the min corner and clearing
		// hasTouched re-arms the tap.
		if (hasTouched && x <= minPosX && y <= minPosY) {
			hasTouched = false;
			x = minPosX;
			y = minPosY;
		}
	}

	private void updateYPosition() { 
	}
	
	private void updateRotationAngle() { 
		 
	}

	private void initWaitTime(int duration)
	{
		if (!waitTimeStarted)
		{
			waitTimeStarted = true;
			mStartTime = System.currentTimeMillis();
			// The duration is in seconds.
			mEndTime = mStartTime + duration * 1000;
		}
	}	

	public boolean isEnded() {
		return System.currentTimeMillis() >= mEndTime;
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
				// The float factors are truncated to whole-pixel steps. Resetting the wait flags
				// lets the next time out start a fresh wait.
				xSpeed = (int)xSpeedFactor;
				ySpeed = (int)ySpeedFactor;
				waitTimeStarted = false;
				waitTimeFinished = false;
				hasTouched = true;
				playSound(CreatureProperty.seasnakeSound);
			}
			else if (x >= maxPosX && y >= maxPosY)
			{
				xSpeed = -(int)xSpeedFactor;
				ySpeed = -(int)ySpeedFactor;
				x = maxPosX + xSpeed;
				y = maxPosY + ySpeed;
				playSound(CreatureProperty.seasnakeSound);
				// end the wait right away
				mEndTime = System.currentTimeMillis() - 2;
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
		// Translated only; this sprite is never mirrored or rotated.
		mMatrix.postTranslate(x, y);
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
		// The home corner shows the whole sprite; the out corner is 0.4 width further right and
		// 0.5 height further down.
		minPosX = GameProperty.getInstance().getWidth() - width;
		maxPosX = GameProperty.getInstance().getWidth() - width * 6/10;
		x = minPosX;
		xSpeed = 0;
		
		minPosY = GameProperty.getInstance().getHeight() - height;
		maxPosY = GameProperty.getInstance().getHeight() - height/2;
		y = minPosY;
		
		
		// Integer division before the float store. For example, width 100 gives a band of 40 and a
		// step of 40/15 = 2, and height 80 gives 40/14 = 2.
		xSpeedFactor = (maxPosX - minPosX)/15;
		ySpeedFactor = (maxPosY - minPosY)/14;
		
		// A floor of 1 keeps small sprites moving. For example, width 30 gives 12/15 = 0, which is
		// raised to 1.
		if (xSpeedFactor  < 1)
		{
			xSpeedFactor = 1;
		}
		if (ySpeedFactor  < 1)
		{
			ySpeedFactor = 1;
		}
	}


	@Override
	public boolean isFinished() {
		return isFinished;
	}


	@Override
	public void setTouchOutEffect(int touchAction) {
		
	}
}
