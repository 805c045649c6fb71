/*
 * A whale sprite that swims across the screen at a fixed depth from a random side and tilts when
 * first pressed. update, run from every draw, moves it and marks it finished once it leaves the
 * horizontal bounds. setTouchEffect swaps the image, sets a tilt angle and plays a sound, and
 * getMatrix applies that tilt about the sprite centre.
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

public class Whale extends SeaCreature {
	
	/**
	 * Never reset in this class, so only the first press has any effect.
	 */
	boolean hasTouched = false;
	private boolean isFinished = false;

	public Whale(BaseViewPannel c_gameView, Bitmap c_bmpNormal, Bitmap c_bmpTouched) {
		
		xSpeed = GameProperty.getInstance().getTargetWidth(getXScalledValue(CreatureProperty.whaleXSpeed), true);
		// Derived from four times the already scaled speed, passed through getTargetWidth again.
		maxXSpeed = GameProperty.getInstance().getTargetWidth(xSpeed*4, true);
		
		_bmpImageNormal = c_bmpNormal;
		_bmpImageTouched = c_bmpTouched;
		
		width = c_bmpNormal.getWidth();
		height = c_bmpNormal.getHeight();
		gameView = c_gameView;
		_bmpImage = c_bmpNormal;
		_rotationX = width / 2;
		_rotationY = height / 2;
		setInitialPos();
	}

	private void update()
	{
		if (x > maxPosX || x < minPosX)
		{
			xSpeed = -xSpeed;
			isFinished = true;
		}
		x += xSpeed;
	}
	
	@Override
	public void setTouchEffect(int touchAction)
	{
		if(touchAction == MotionEvent.ACTION_DOWN)
		{
			if (hasTouched==false){
				_bmpImage = _bmpImageTouched; hasTouched = true; 
				// The tilt sign follows the direction: a right-moving whale gets the negative
				// angle, a left-moving one the positive, and with zero speed the angle is left as
				// it was. A press does not change the speed.
				if(xSpeed > 0) 
					_angle = -CreatureProperty.whaleRotationAngleOnTouch;
				if(xSpeed < 0) 
					_angle = CreatureProperty.whaleRotationAngleOnTouch;
					
				_rotationX = width / 2;
				_rotationY = height / 2;
				hasTouched = true; 
				playSound(CreatureProperty.whaleSound);	
			}
		}
	}
	
	
	@Override
	public void setTouchOutEffect(int touchAction) {}
	
	@Override
	public boolean isCollision(float cur_x, float cur_y) {
		boolean isCollide = false; 
		if(cur_x > x &&  cur_x < x + width &&  cur_y > y && cur_y < y + height)
			isCollide = true;
		
		if(isCollide) {
			System.out.println(" isCollide "+isCollide);

		}
		return isCollide;
		
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		
		
		update();
		
		Matrix m_tempTrans = new Matrix();
		m_tempTrans = getMatrix(m_tempTrans);
		// The paint argument is not used.
		canvas.drawBitmap(_bmpImage, m_tempTrans , null);	
	 
	}
	 
	private Matrix getMatrix(Matrix matrix){
		 
		 if(xSpeed > 0)
			 matrix = getMirrorMatrix(matrix);
         
			matrix.postTranslate(x, y);
			// Rotation comes after mirroring and translation, so the tilt pivots on the sprite's
			// centre as drawn.
			matrix.postRotate(_angle, x + _rotationX, y + _rotationY);
			
		 
		return matrix;
	}
	
	// Flips the sprite horizontally so it faces its direction of travel
	private Matrix getMirrorMatrix(Matrix matrix){
		 matrix.postScale(-1, 1);
		 matrix.postTranslate(width,0);
		 _bmpImage.setDensity(DisplayMetrics.DENSITY_DEFAULT);
		return matrix;
	}
	
	private void setInitialPos() {
		
		int rndx = GameProperty.randInt(0, 1);
		// A 0 starts off the left edge moving right, a 1 at the right edge moving left.
		minPosX=  -width;
		maxPosX = GameProperty.getInstance().getWidth();
		if(rndx == 0)
		{
			x =  minPosX;
			xSpeed = xSpeed;
		}
		else
		{
			x =  maxPosX;
			xSpeed = -xSpeed ;
		}
		minPosY = GameProperty.getInstance().getTargetHeight(getXScalledValue(CreatureProperty.whaleYPos),false);

		// Unlike the other creatures, y is fixed at the scaled whaleYPos rather than chosen at
		// random.
		y= minPosY;
	}

	@Override
	public boolean isFinished() {
		return isFinished;
	}

}
