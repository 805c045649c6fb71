/*
 * A turtle sprite that swims across the screen from a random side and reacts to a press with a
 * two-second speed change. setTouchEffect multiplies the speed, swaps to the touched image and
 * starts a TranslateX animation. update, run from every draw, moves the turtle and, once that
 * animation has ended, puts back the base speed and the normal image. Leaving the horizontal
 * bounds marks it finished.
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

public class Turtle extends SeaCreature {
	
	/**
	 * Static, so the value read from the animation is shared by every Turtle instance.
	 */
	static float animFactor = 0;

	boolean hasTouched = false;
	private boolean isFinished = false;
	
	public Turtle(BaseViewPannel c_gameView, Bitmap c_bmpNormal, Bitmap c_bmpTouched) {
		xSpeed = GameProperty.getInstance().getTargetWidth(getXScalledValue(CreatureProperty.turtleXSpeed), true);
		// The multiplier is taken unscaled, unlike the speed.
		xSpeedFactor = CreatureProperty.turtleXSpeedFactor;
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
		// Strict checks let the edge start position from setInitialPos move inward instead of
		// finishing at once.
		if (x > maxPosX || x < minPosX)
		{
			xSpeed = -xSpeed;
			isFinished = true;
		}
		
		x += xSpeed;
		
		if(_animation != null && (!_animation.isEnded()) && _animation.mType == Animation.Type.TranslateX) 
		{
			animFactor = _animation.getCurrentValue(System.currentTimeMillis() - _animation.mStartTime);
		}
		// When the touch animation ends, restore the normal speed and image
		if(_animation != null && _animation.isEnded() && hasTouched) {
			
			// The speed is rebuilt from the base setting and given the current sign: base 4 with
			// xSpeed -10 gives -4. A zero xSpeed takes the negative branch.
			int changedSped = GameProperty.getInstance().getTargetWidth(getXScalledValue(CreatureProperty.turtleXSpeed), true);
			if(xSpeed > 0)
				xSpeed = changedSped;
			else
				xSpeed = -changedSped;
			System.out.println("xSpeed2222 "+ xSpeed);
			// Clearing the flag allows the next press, so the effect lasts as long as the
			// animation, not the press.
			hasTouched = false;
			_bmpImage = _bmpImageNormal;
		}
	}
	
	private void startAnim() {
		
		_animation = null;
		_animation =  new TranslateXAnimation();

		_animation.mDuration = 2000;
		_animation.mStartTime = System.currentTimeMillis();
		_animation.mEndTime = _animation.mStartTime + _animation.mDuration;
		_animation.mStartValue = 0;
		_animation.mEndValue = 1;
	}
	
	
	@Override
	public void setTouchEffect(int touchAction)
	{
		if(touchAction == MotionEvent.ACTION_DOWN)
		{
			if ( !hasTouched )
			{
				// The cast truncates: xSpeed -4 with factor 2.5 gives -10, and 3 with 1.5 gives 4.
				int changedSped = (int) (xSpeedFactor*xSpeed);
				xSpeed = changedSped;
				startAnim();
				_bmpImage = _bmpImageTouched;
				hasTouched = true;
				playSound(CreatureProperty.turtleSound);
			} 
		}
			
	}
	
	
	/**
	 * Release does nothing; the effect ends only when the animation runs out in update.
	 */
	@Override
	public void setTouchOutEffect(int touchAction) {
	
	}
	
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
		// The paint argument is ignored; drawing passes null.
		canvas.drawBitmap(_bmpImage, m_tempTrans , null);	
	 
	}
	 
	private Matrix getMatrix(Matrix matrix){
		 
		 if(xSpeed > 0)
			 matrix = getMirrorMatrix(matrix);
         
			matrix.postTranslate(x, y);
			// Rotation is applied last, about the sprite's centre at its current position, after
			// any mirror flip.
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
		
		// A 0 starts at the left edge moving right, a 1 at the right edge moving left.
		int rndx = GameProperty.randInt(0, 1);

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
		
		minPosY = GameProperty.getInstance().getTargetHeight(getXScalledValue(CreatureProperty.fishMinPosY),false);
		maxPosY = GameProperty.getInstance().getTargetHeight(getXScalledValue(CreatureProperty.fishMaxPosY),false) - height;
		// Keeps the range for randInt non-empty when the Y limits cross.
		if(minPosY >= maxPosY) {
			maxPosY = minPosY + height/4;
		}
		y= GameProperty.randInt(minPosY, maxPosY);
	}

	@Override
	public boolean isFinished() {
		return isFinished;
	}

}
