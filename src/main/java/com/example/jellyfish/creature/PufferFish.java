/*
 * A puffer fish that crosses the screen horizontally from a randomly chosen side, inflates while
 * it is held and deflates with a trail of bubbles when let go. Each frame, draw calls update,
 * which moves x and samples the current ScaleX animation into animFactor; draw then copies that
 * value into resizeFactor and builds a matrix that mirrors, moves and scales the bitmap. A touch
 * starts a 3 s grow animation and parks the fish; a release, or the end of the grow animation,
 * restores its speed and starts a 1 s shrink animation. Both animations start from the current
 * resizeFactor, so releasing mid-growth shrinks from the size already reached.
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

public class PufferFish extends SeaCreature{

	/**
	 * Last value sampled from the animation; draw only copies it into resizeFactor while it is
	 * positive.
	 */
	float animFactor = 1.0f;
	
	/**
	 * Set on the first ACTION_DOWN and cleared by the release or by the grow animation ending, so
	 * repeated down events cannot restart the grow.
	 */
	boolean hasTouched = false;
	
	private int animRepeateCount = 0;
	 
	boolean isReverseAnim = false;
	

	private int startPosX = 0;
	private int endPosX = 0;
	private int startPosY = 0;
	private int endPosY = 0;
	
	/**
	 * Speed saved at touch time and restored on release; getMatrix and generateBubble read it for
	 * facing direction because xSpeed is zero while the fish is held.
	 */
	private int previousXSpeed = 0;
	
	float resizeFactor = 1.0f;
	private int moveDirection = 1;
	private int pufferFishBubblePosX = 0;
	private int pufferFishBubblePosY = 0;
	private int bubbleWidth = 0;
	private int bubbleHeight = 0;
	/**
	 * Time of the last bubble; starting at 0 lets the first bubble come out at once.
	 */
	long bubbleStartTime = 0;
	BaseViewPannel _gameView;
	
	private boolean isFinished = false;
	
	public PufferFish(BaseViewPannel context, Bitmap bmpNormal, Bitmap bmpTouched) {
		 
		_gameView = context;
		_animation = null;
		
		// Only the magnitude is set here; setInitialPos negates it when the fish starts on the
		// right.
		xSpeed = GameProperty.getInstance().getTargetWidth(getXScalledValue(CreatureProperty.pufferFishXSpeed), true);
		xSpeedFactor = 1.0f;
		 
		this._bmpImageNormal = bmpNormal;
		this._bmpImageTouched = bmpTouched;
		width = bmpNormal.getWidth();
		height = bmpNormal.getHeight(); 
		gameView = context;
		_bmpImage = bmpNormal;
		_rotationX = width / 2;
		_rotationY = height / 2;
		
		// Must run after width and height are set, because the bounds and the vertical band are
		// computed from them.
		setInitialPos();
	}

	private void update() { 
		updateXPosition();
		updateAnimation();
	}
	
	private void updateXPosition() {
		// The bound is tested before moving, so the fish goes one step past it. With maxPosX 800
		// and xSpeed 5, x reaches 805, the speed flips to -5, the fish is marked finished, and x
		// returns to 800.
		if (x > maxPosX || x < minPosX) {
			xSpeed = -xSpeed; 
			isFinished = true;
		}
		x = x + xSpeed;
	}
	
	private void updateYPosition() { 
	}
	
	private void updateRotationAngle() {
		 
	}

	private void updateAnimation() {
		if (_animation != null && !_animation.isEnded()) {
			
			if (_animation.mType == Animation.Type.ScaleX) {
				// Elapsed milliseconds since the animation started select the current scale.
				animFactor = _animation.getCurrentValue(System.currentTimeMillis()
						- _animation.mStartTime);
			}
			
			// bubbles are only released while deflating
			if (isReverseAnim)
			{
				generateBubble();
			}
		}

		// An ended animation stays in _animation, so this branch runs on every later frame. If the
		// fish is still held, it was the grow that ended, and the shrink starts on its own.
		// Otherwise only the bubble flag is cleared.
		if (_animation != null && _animation.isEnded()) {
			 
			 if (hasTouched)
			 {
				 hasTouched = false;
				 xSpeed = previousXSpeed;
				 startReverseAnim();
			 }
			 else
			 {
				 isReverseAnim = false;
			 }
		}
	}
	
	private void startAnim()
	{
		_animation = null; 
		isReverseAnim = false;
		
		_animation = new ScaleXAnimation();
		// Grows from the current size to 2.0 over 3000 ms.
		_animation.mDuration = 3000;
		_animation.mStartTime = System.currentTimeMillis();
		_animation.mEndTime = _animation.mStartTime
				+ _animation.mDuration;
		_animation.mStartValue = resizeFactor;
		_animation.mEndValue = 2.0f;
	}
	
	private void startReverseAnim()
	{
		_animation = null;
		isReverseAnim = true;
		playSound(CreatureProperty.puffer2Sound);
		
		_animation = new ScaleXAnimation();
		// Shrinks back to 1.0 over 1000 ms, faster than the grow.
		_animation.mDuration = 1000;
		_animation.mStartTime = System.currentTimeMillis();
		_animation.mEndTime = _animation.mStartTime
				+ _animation.mDuration;
		_animation.mStartValue = resizeFactor;
		_animation.mEndValue = 1.0f; 
	}
	
	@Override
	public void setTouchEffect(int touchAction)
	{
		if (touchAction == MotionEvent.ACTION_DOWN)
		{
			System.out.println("hasTouched  " + hasTouched);
			if (!hasTouched)
			{
				startAnim();
				// The speed is saved before it is zeroed, so that release can restore it.
				previousXSpeed = xSpeed;
				xSpeed = 0;
				hasTouched = true;
				playSound(CreatureProperty.puffer1Sound);
			}
		}
	}
	
	@Override
	public void setTouchOutEffect(int touchAction)
	{
		if (touchAction == MotionEvent.ACTION_UP)
		{
			// If the grow has already ended and the shrink started on its own, hasTouched is false
			// and the release does nothing.
			if (hasTouched)
			{
				hasTouched = false;
				xSpeed = previousXSpeed;
				startReverseAnim();
			}
		}
	}	

	@Override
	public boolean isCollision(float x2, float y2){
		boolean collided = false;

		// Strict bounds on the unscaled bitmap: edge points miss, and the inflated part drawn
		// beyond width by height does not count.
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
		
		if (animFactor > 0)
		{
			resizeFactor = animFactor;
		}
		// A fresh matrix each frame, so transforms from earlier frames do not build up.
		Matrix m_tempTrans = new Matrix();
		m_tempTrans = getMatrix(m_tempTrans); 
		canvas.drawBitmap(_bmpImage, m_tempTrans, paint);

	}
	
	private Matrix getMatrix(Matrix mMatrix)
	{
		if (xSpeed > 0 || previousXSpeed > 0) {
			mMatrix = getMirrorMatrix(mMatrix);
		}
		
		// The scale is applied after the translate and pivots on the sprite centre at its current
		// position, so the fish grows in place.
		mMatrix.postTranslate(x, y);
		if (resizeFactor != 1) {	
			// only half of the animated growth is applied to the sprite
			float fact = 1 + (resizeFactor - 1)/2;
			mMatrix.postScale(fact, fact, x + _rotationX, y + _rotationY);
		}
		return mMatrix;
	}

		private Matrix getMirrorMatrix(Matrix mMatrix) {
		// Flipping about x = 0 and then shifting right by width puts the mirrored image back in
		// 0..width before the position translate.
		mMatrix.postScale(-1.0f, 1.0f);
		mMatrix.postTranslate(width, 0);
		_bmpImage.setDensity(DisplayMetrics.DENSITY_DEFAULT);
		return mMatrix;
	}

	private void setInitialPos()
	{
		// 0 starts the fish at the left; any other value starts it at the right.
		int rndx = GameProperty.randInt(0, 1);
		// The bounds lie one full width beyond the left edge and at the right edge, so the fish
		// starts and finishes just off screen.
		minPosX = -width;
		maxPosX = GameProperty.getInstance().getWidth();
		if (rndx == 0)
		{
			x = minPosX;
			xSpeed = xSpeed;
		}
		else
		{
			x = maxPosX;
			xSpeed = -xSpeed;
		}
		
		minPosY = GameProperty.getInstance().getTargetHeight(getXScalledValue(CreatureProperty.fishMinPosY), false);
		maxPosY = GameProperty.getInstance().getTargetHeight(getXScalledValue(CreatureProperty.fishMaxPosY), false) - height;
		// If the configured band is empty, a quarter-height band is used. For example, minPosY
		// 300, maxPosY 290 and height 80 give maxPosY 320.
		if (minPosY >= maxPosY)
		{
			maxPosY = minPosY + height/4;
		}
		y = GameProperty.randInt(minPosY, maxPosY);
		
		pufferFishBubblePosX = GameProperty.getInstance().getTargetHeight(getXScalledValue(CreatureProperty.pufferFishBubblePosX), false);
		pufferFishBubblePosY = GameProperty.getInstance().getTargetHeight(getYScalledValue(CreatureProperty.pufferFishBubblePosY), false);
		bubbleWidth = GameProperty.getInstance().getTargetHeight(getXScalledValue(CreatureProperty.bubbleWidth), false);
		bubbleHeight = GameProperty.getInstance().getTargetHeight(getYScalledValue(CreatureProperty.bubbleHeight), false);
	}
	 
	public void generateBubble()
	{
		
		int xPos = 0;
		int yPos = 0;
		
		// When the fish faces right it is mirrored, so the mouth offset is measured from the right
		// edge. Either way the bubble is centred on that point by subtracting half its size.
		if (previousXSpeed > 0)
		{
			 xPos = this.x + width - pufferFishBubblePosX - bubbleWidth/2;
			 yPos = this.y + pufferFishBubblePosY - bubbleHeight/2;
		}
		else
		{
			 xPos = this.x + pufferFishBubblePosX - bubbleWidth/2;
			 yPos = this.y + pufferFishBubblePosY - bubbleHeight/2;
		}
		
		// Throttles bubbles to one per 350 ms, so a 1000 ms shrink releases about three.
		if (System.currentTimeMillis() - bubbleStartTime > 350)
		{
			bubbleStartTime = System.currentTimeMillis();
			Bubble c_bubble = new Bubble(xPos, yPos);
		 	_gameView.addBubble(c_bubble);
		}
	}
 
	@Override
	public boolean isFinished()
	{
		return isFinished;
	}
}
