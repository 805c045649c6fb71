/*
 * A submarine sprite that crosses the screen from a random side and, once pressed, speeds up and
 * trails bubbles. Each draw call first runs update, which moves x and, after the first press, has
 * generateBubble hand a Bubble to the game view at most every 300 ms. setTouchEffect boosts the
 * speed and saves it in previousXSpeed, and setTouchOutEffect puts xSpeed back from that saved
 * value and stops the sound. Leaving the horizontal bounds marks the creature finished, which
 * isFinished reports.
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

public class Submarine extends SeaCreature {
	
	/**
	 * Game view that receives the bubbles built by generateBubble; the constructor also assigns it
	 * to gameView.
	 */
	BaseViewPannel _gameView ;
	private int inkImgWidth = 0;
	private int inkImgHeight = 0;

	/**
	 * Last value read from a running ScaleX animation; set to 0 when a touch ends.
	 */
	float animFactor = 1f;
	boolean hasTouched = false;
	/**
	 * Set by the first press and never cleared in this class, so from then on every frame tries to
	 * emit a bubble.
	 */
	boolean hasTouchedOnce = false;
	private int animRepeateCount = 0;
	
	boolean isReverseAnim = true;
	
	private int startPosX = 0;
	private int endPosX = 0;
	private int startPosY = 0;
	private int endPosY = 0;
	/**
	 * Boosted speed saved at the last press; it restores xSpeed on release and keeps the sprite
	 * mirrored while it is positive.
	 */
	private int previousXSpeed = 0;
	
	float resizeFactor = 1;
	float targetInkSize = 2.5f;
	private int moveDirection = 1;
	
	private int bubblePosX = 0;
	private int bubblePosY = 0;
	private int bubbleWidth = 0;
	private int bubbleHeight = 0;
	
	long bubbleStartTime = 0L;
	private boolean isFinished = false;

	public Submarine(BaseViewPannel c_gameView, Bitmap c_bmpNormal, Bitmap c_bmpTouched) {
		
		_gameView = c_gameView;
		_animation = null;

		// Base speed and per-press boost are both scaled to the screen width; setInitialPos may
		// then negate xSpeed.
		xSpeed = GameProperty.getInstance().getTargetWidth(getXScalledValue(CreatureProperty.submarineXSpeed), true);
		xSpeedFactor = GameProperty.getInstance().getTargetWidth(getXScalledValue(CreatureProperty.submarineXSpeedOnTouch), true);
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
		updateXPosition();
		updateAnimation();
	}
	
	private void updateXPosition()
	{
		// Once the submarine leaves the screen bounds it is marked finished
		if (x > maxPosX || x < minPosX)
		{
			// The checks are strict, so the start position set by setInitialPos, exactly on
			// minPosX or maxPosX, does not end the run on the first frame.
			xSpeed = -xSpeed;
			isFinished = true;
		}
		
		x += xSpeed;
	}
	
	private void updateYPosition() {
		
	}
	
	/**
	 * Maps animFactor to a spin angle: 0 to 50 gives one full turn forward and 50 to 150 one turn
	 * back, so 25 gives 180 and 100 gives -180, negated when the saved speed is leftward.
	 */
	private void updateRotationAngle() {
	
		if(_animation != null && (!_animation.isEnded()) && _animation.mType== Animation.Type.ScaleX) 
		{
			animFactor = _animation.getCurrentValue(System.currentTimeMillis() - _animation.mStartTime);
		}
		if(_animation != null && _animation.isEnded() && hasTouched) {
			hasTouched = false;
			xSpeed = previousXSpeed;
			animFactor = 0f;
		}
		
		if(animFactor > 0) {
			if(animFactor >0 && animFactor <= 50)
				_angle = (int) (animFactor * 360f/50);
			else if(animFactor >50 && animFactor <= 150) 
				_angle = (int) (-(animFactor - 50) * 360f/100 );
			
			if(animFactor == 0) {
				_angle = 0;
			}
			if(previousXSpeed < 0 && _angle != 0)
				_angle = - _angle;
		}
	
	}
	

	/**
	 * The animation is read only while one exists and is running; once it has ended after a press,
	 * the speed returns to the saved value.
	 */
	private void updateAnimation() {
		
		if(_animation != null && (!_animation.isEnded()) && _animation.mType== Animation.Type.ScaleX) 
		{
				animFactor = _animation.getCurrentValue(System.currentTimeMillis() - _animation.mStartTime);
		}
		
		if(_animation != null && _animation.isEnded() && hasTouched) {
			hasTouched = false;
			xSpeed = previousXSpeed;
			animFactor = 0f;
		}
		if(hasTouchedOnce) {
			generateBubble();		
		}
	}
	
	/**
	 * Replaces any current animation with a ScaleX run timed from now, going from 1 to 150 over
	 * one second.
	 */
	private void startAnim() {
		
		_animation = null;
		_animation =  new ScaleXAnimation();

		_animation.mDuration = 1000;
		_animation.mStartTime = System.currentTimeMillis();
		_animation.mEndTime = _animation.mStartTime + _animation.mDuration;
		_animation.mStartValue = 1;
		_animation.mEndValue = 150;
		
	}
	
	/**
	 * Same as startAnim but runs from resizeFactor back to 1 over three seconds.
	 */
	private void startReverseAnim() {
		
		_animation = null;
		_animation =  new ScaleXAnimation();

		_animation.mDuration = 3000;
		_animation.mStartTime = System.currentTimeMillis();
		_animation.mEndTime = _animation.mStartTime + _animation.mDuration;
		_animation.mStartValue = resizeFactor;
		_animation.mEndValue = 1;
		
	}
	
	@Override
	public void setTouchEffect(int touchAction)
	{
		if(touchAction == MotionEvent.ACTION_DOWN)
		{
			System.out.println("hasTouched  "+hasTouched);
			if (hasTouched ==false)
			{
				
				// The boost keeps the sign: xSpeed -5 with factor 3 becomes -8, and a zero speed
				// stays zero. hasTouched blocks repeat presses until release, but each new press
				// after a release adds the boost again.
				if(xSpeed > 0) {
				xSpeed = (int) (xSpeed + xSpeedFactor);
				} else if(xSpeed < 0) {
					xSpeed = (int) (xSpeed - xSpeedFactor);
				}
				
				previousXSpeed = xSpeed;
				hasTouched = true;
				hasTouchedOnce = true;
				playSound(CreatureProperty.submarineSound);
			}
		}
	}
	
	
	@Override
	public void setTouchOutEffect(int touchAction)
	{
		if(touchAction == MotionEvent.ACTION_UP)
		{
			// xSpeed goes back to the value saved at the press, which is the boosted one, so the
			// extra speed is kept; clearing the flag lets the next press boost again.
			if(hasTouched) {
				hasTouched = false;
				xSpeed = previousXSpeed;
				animFactor = 0f;
				if(_animation != null)
					_animation.mFinish = false;
				stopSound(CreatureProperty.submarineSound);
			}
		}
	}
	
	
	@Override
	public boolean isCollision(float cur_x, float cur_y) {
		boolean isCollide = false; 
		// Strict comparisons against the unrotated box, so points exactly on an edge do not count
		// as a hit.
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
		canvas.drawBitmap(_bmpImage, m_tempTrans , paint);	
	}
	 
	private Matrix getMatrix(Matrix matrix){
		// The sprite faces right while moving right, or while the saved speed is positive even if
		// xSpeed has since changed sign.
		if(xSpeed > 0 || previousXSpeed > 0) {
			matrix = getMirrorMatrix(matrix);
		}
			matrix.postTranslate(x, y);
		 
		return matrix;
	}
	
	// Flips the sprite horizontally so it faces its direction of travel
	private Matrix getMirrorMatrix(Matrix matrix){
		 // Scaling by -1 flips the image to span -width to 0; shifting by width brings it back to
		 // 0 to width before the move to (x, y).
		 matrix.postScale(-1, 1);
		 matrix.postTranslate(width,0);
		 _bmpImage.setDensity(DisplayMetrics.DENSITY_DEFAULT);
		return matrix;
	}
	
	private void setInitialPos() {
		
		// A 0 starts off the left edge moving right with the scaled speed; a 1 starts at the right
		// edge with the speed negated.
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
		// Subtracting height keeps the sprite's bottom within the upper limit; if the range
		// collapses, e.g. min 300 and max 280 with height 80, max becomes 320 so randInt still has
		// room.
		maxPosY = GameProperty.getInstance().getTargetHeight(getXScalledValue(CreatureProperty.fishMaxPosY),false) - height;
		if(minPosY >= maxPosY) {
			maxPosY = minPosY + height/4;
		}
		y= GameProperty.randInt(minPosY, maxPosY);
		bubblePosX = GameProperty.getInstance().getTargetHeight(getXScalledValue(CreatureProperty.submarineBubblePosX),false);
		bubblePosY = GameProperty.getInstance().getTargetHeight(getYScalledValue(CreatureProperty.submarineBubblePosY),false);
		// Clamping keeps the bubble anchor within the sprite width.
		if(bubblePosX>width)
			bubblePosX = width;
		bubbleWidth = GameProperty.getInstance().getTargetHeight(getXScalledValue(CreatureProperty.bubbleWidth),false);
		bubbleHeight = GameProperty.getInstance().getTargetHeight(getYScalledValue(CreatureProperty.bubbleHeight),false);
	}
	
	public void generateBubble() {
		
		int xPos;
		int yPos;
		// A right-moving sprite is mirrored, so the anchor is measured from the right edge.
		// bubbleWidth/2 centres the bubble, and its bottom sits at bubblePosY. With x 200, width
		// 100, bubblePosX 20 and bubbleWidth 10, this gives 275 facing right and 215 otherwise.
		if(previousXSpeed > 0) {
			 xPos = this.x + (width - bubblePosX) - bubbleWidth/2;
			 yPos = this.y + bubblePosY - bubbleHeight;
		} else {
			 xPos = this.x + bubblePosX - bubbleWidth/2;
			 yPos = this.y + bubblePosY - bubbleHeight;
		}
         
		 // Emit at most one bubble every 300 ms
		 if(System.currentTimeMillis() - bubbleStartTime > 300) {
				// bubbleStartTime starts at 0, so the first call emits at once.
				bubbleStartTime = System.currentTimeMillis();
				Bubble c_bubble = new Bubble(xPos, yPos);							

				_gameView.addBubble(c_bubble);
		 }
	}

	@Override
	public boolean isFinished() {
		return isFinished;
	}

}
