/*
 * Drives a sea creature that crosses the screen horizontally and, when touched, squirts ink that
 * grows and then fades. Each draw call first advances the position and the animation state, then
 * builds matrices for the body and ink bitmaps from x, y, xSpeed and resizeFactor. The ink runs in
 * two phases that share animFactor: a 3-second scale from resizeFactor to targetInkSize, then a
 * 1-second fade from 255 to 0 that is used as the ink's paint alpha. hasTouched stays set through
 * both phases, so further touches are ignored until the fade ends.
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

public class Squid extends SeaCreature 
{
	
	/**
	 * Size of the touched bitmap, which is drawn as the ink; getInkMatrix uses it to center the
	 * ink on the body and to shift it as it grows.
	 */
	private int 		inkImgWidth 				= 0;
	private int 		inkImgHeight 				= 0;
	/**
	 * Current animated value: a scale factor from 1 to 2.5 while the ink grows, then an alpha from
	 * 255 down to 0 while it fades.
	 */
	float 				animFactor					= 1;
	boolean 			hasTouched					= false;
	private int 		animRepeateCount 			= 0;
	boolean 			isReverseAnim 				= false; 
	private int 		startPosX 					= 0;
	private int 		endPosX 					= 0;
	private int 		startPosY 					= 0;
	private int 		endPosY 					= 0;
	float 				resizeFactor 				= 1;
	float 				targetInkSize 				= 2.5f ;
	private int 		moveDirection 				= 1;		//LEFT TO RIGHT
	private boolean		isFinished					= false;

	public Squid(BaseViewPannel gameView,Bitmap bmpNormal ,Bitmap bmpTouched)
	{
		this._animation 	= null;
		this.xSpeed 		= GameProperty.getInstance().getTargetWidth(getXScalledValue(CreatureProperty.squidFishXSpeed), true);
		this.xSpeedFactor	= 1;
		this._bmpImageNormal  		= bmpNormal;
		this._bmpImageTouched  		= bmpTouched;
		this.width				= bmpNormal.getWidth();
		this.height				= bmpNormal.getHeight();
		this.gameView			= gameView;
		this._bmpImage				= bmpNormal;
		this.inkImgWidth 		= bmpTouched.getWidth();
		this.inkImgHeight 		= bmpTouched.getHeight();
		this._rotationX        	= width/2;
		this._rotationY         = height/2;
		// setInitialPos needs xSpeed to already hold the positive scaled speed, because it negates
		// it for a start from the right edge.
		setInitialPos();
	}
	
	/*
	 * UPDATE THE X MOVEMENT AND THE INK ANIMATION
	 */
	private void update()
	{
		updateXPosition();
		updateAnimation();
	}
	
	/**
	 * UPDATE THE X DIRECTION..LEFT TO RIGHT AS WELL AS RIGHT TO LEFT
	 */
	private void updateXPosition()
	{
		// The edge test runs before the move and uses strict comparisons, so a squid placed
		// exactly at minPosX or maxPosX starts moving without bouncing; once it passes either edge
		// it turns around and isFinished stays true.
		if(x > maxPosX || x < minPosX )
        {	
       		xSpeed *=-1;
       		isFinished = true;
       }
               
       x += xSpeed ;
	}
	
	private void updateYPosition()
	{
	}
	
	
	private void updateRotationAngle()
	{
		
	}
	private void updateAnimation()
	{
		if(_animation != null && !_animation.isEnded())
		{
			if(_animation.mType == Animation.Type.ScaleX)
			{
				animFactor = _animation.getCurrentValue(System.currentTimeMillis() - _animation.mStartTime);
			}
		}
		// Requiring hasTouched means the ended fade is handled once: the reset clears hasTouched,
		// so later frames skip this block.
		if(_animation != null && _animation.isEnded()&& hasTouched)
		{
			if(isReverseAnim)
			{
				hasTouched = false;
				isReverseAnim = false;
				resizeFactor = 1;
				animFactor =1;
			}
			else
			{
				// The fade starts at full alpha, and the isReverseAnim flag set by
				// startReverseAnim stops draw from copying 255 into resizeFactor, so the ink keeps
				// its grown size while it fades.
				animFactor = 255;
				startReverseAnim();
			}
		}
	}
	
	
	private void startAnim()
	{
		_animation = null;
		_animation 				= new ScaleXAnimation();
		_animation.mDuration 	= 3000;
		_animation.mStartTime 	= System.currentTimeMillis();
		_animation.mEndTime 	= _animation.mStartTime + _animation.mDuration;
		_animation.mStartValue  = resizeFactor;
		_animation.mEndValue 	= targetInkSize;
		
	}
	
	private void startReverseAnim()
	{
		
		isReverseAnim = true;
		_animation = null;
		_animation 				= new ScaleXAnimation();
		_animation.mDuration 	= 1000;
		_animation.mStartTime 	= System.currentTimeMillis();
		_animation.mEndTime 	= _animation.mStartTime + _animation.mDuration;
		// These are alpha values, not scales; draw applies animFactor to the paint only while
		// isReverseAnim is set.
		_animation.mStartValue  = 255;
		_animation.mEndValue 	= 0;
		
	}
	
	@Override
	public void setTouchEffect(int touchAction)
	{
		if(touchAction == MotionEvent.ACTION_DOWN)
		{
			System.out.println("hasTouched  "+hasTouched);
			if(!hasTouched)
			{
				startAnim();
				hasTouched =true;
				playSound(CreatureProperty.squidSound);
			}
			
		}
	}
	/*
	 * Check for collision 
	 */
	@Override
	public boolean isCollision(float x, float y)
	{
		boolean isCollide = false;
		isCollide = (x > this.x  && x <  this.x+width && y  > this.y &&y  <  this.y + height) ? true :false;
		if(isCollide )
		{
			System.out.println(" isCollide "+isCollide);
		}
		return isCollide;
	}
	
	
	/**
	 * DRAW THE CREATURE 
	 */
	@Override
	public void draw (Canvas canvas, Paint paint) 
	{
		update();
		// update runs first so that this frame's animFactor is copied; during the fade
		// resizeFactor keeps its last grown value.
		if(animFactor > 0 && !isReverseAnim )
		{
			resizeFactor = animFactor;
		}
		Matrix m_tempTrans         = new Matrix();
		m_tempTrans = getMatrix(m_tempTrans);
		canvas.drawBitmap(_bmpImage, m_tempTrans, paint);
		if(hasTouched)
		{
			m_tempTrans.reset();
			m_tempTrans = getInkMatrix(m_tempTrans);
			// The caller's alpha is saved and restored so that only the ink is faded, not later
			// draws that use the same Paint.
			int prevAlpha = paint.getAlpha();
			
			if(isReverseAnim && hasTouched)
			{
				paint.setAlpha((int) animFactor);
			}
			canvas.drawBitmap(_bmpImageTouched, m_tempTrans, paint);
			if(isReverseAnim && hasTouched)
			{
				paint.setAlpha(prevAlpha);
			}
		}
	}
	
	/**
	 * GET MATRIX FOR MIRRORING THE IMAGE LEFT TO RIGHT AND RIGHT TO LEFT AND TRANSLATING IT
	 * @param mMatrix
	 * @return
	 */
	private Matrix	getMatrix(Matrix mMatrix)
	{
		if(xSpeed < 0)
		{
			mMatrix = getMirrorMatrix(mMatrix);
		}
		mMatrix.postTranslate(x, y);
	    return mMatrix;
	}
	
	
	/**
	 * GET MATRIX FOR TRANSLATE ,MIRROR ,SCALE THE INK .
	 * @param mMatrix
	 * @return
	 */
	private Matrix	getInkMatrix(Matrix mMatrix)
	{
		// The ink is mirrored in the opposite case from the body, which getMatrix mirrors when
		// xSpeed is negative.
		if(xSpeed > 0)
		{
			mMatrix = getMirrorMatrix(mMatrix);
		}
		int dx = (inkImgWidth -width)/2;
		// dy centers the ink vertically on the body: an ink bitmap 60 pixels taller than the body
		// is moved up by 30.
		int dy = (inkImgHeight -height)/2;
		int factor = 0;

		if(xSpeed>0)
		{
			factor = -dx;
		}
		mMatrix.postTranslate(x, y - dy);
		
		if(resizeFactor <= targetInkSize && resizeFactor !=1)
		{	
				// The scale is resizeFactor minus 1 about the body's center, so a factor of 2.5
				// draws the ink at 1.5 times its size.
				mMatrix.postScale( resizeFactor-1, resizeFactor-1, x + _rotationX, y + _rotationY);	
		}
		// The shift shrinks as the ink grows: with width 90, inkImgWidth 120 and resizeFactor 2.5,
		// tx is 45 - 60 = -15, and it becomes 15 when moving left.
		int tx = (int) (width/2 - ((resizeFactor-1)*inkImgWidth)/3);
		if(xSpeed<0)
		{
			tx = -tx;
		}
		mMatrix.postTranslate(tx, 0);
	    return mMatrix;
	}
	
	/**
	 *  Mirror image horizontally
	 * @param mMatrix
	 */
	private Matrix getMirrorMatrix(Matrix mMatrix)
	{
		mMatrix.postScale(-1, 1);
		mMatrix.postTranslate(width, 0);
		_bmpImage.setDensity(DisplayMetrics.DENSITY_DEFAULT);
	    return mMatrix;
	}
	
	private void setInitialPos()
	{
	   int rndx = GameProperty.randInt(0, 1);
       minPosX = -width;
       maxPosX = GameProperty.getInstance().getWidth();
       if(rndx ==0)
       {
    	   x = minPosX;
    	   xSpeed =  xSpeed;
       }
       else
       {
    	   x = maxPosX;
    	   xSpeed =-xSpeed;
       }
       {
           this.minPosY = GameProperty.getInstance().getTargetHeight(getXScalledValue(CreatureProperty.fishMinPosY), false);
           // Subtracting height keeps the body above fishMaxPosY; if that leaves no range, maxPosY
           // becomes minPosY + height/4 so the random pick below has a span.
           this.maxPosY= GameProperty.getInstance().getTargetHeight(getXScalledValue(CreatureProperty.fishMaxPosY), false) - height;
           if(minPosY<maxPosY)
           {
           }
           else
           {
        	   maxPosY =  minPosY + height/4; 
           }
           y = GameProperty.randInt(minPosY, maxPosY);
       }
	}
	@Override
	public boolean isFinished()
	{
		return isFinished;
	}
	
	@Override
	public void setTouchOutEffect(int touchAction)
	{
	
	}


}
