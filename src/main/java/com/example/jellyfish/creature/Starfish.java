/*
 * Drives a sea creature that crosses the screen horizontally and, when touched, stops and spins in
 * place before moving on. A touch saves xSpeed in previousXSpeed, sets xSpeed to 0 and starts a
 * 2-second animation from 1 to 150. Each draw runs update, which maps that value to _angle, and
 * getMatrix rotates the body about its center only while hasTouched is set. When the animation
 * ends, the saved speed is restored, animFactor drops to 0 and hasTouched is cleared.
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

public class Starfish extends SeaCreature 
{
	
	private int 		inkImgWidth 				= 0;
	private int 		inkImgHeight 				= 0;
	float 				animFactor					= 1;
	boolean 			hasTouched					= false;
	private int 		animRepeateCount 			= 0;
	boolean 			isReverseAnim 				= true; 
	private int 		startPosX 					= 0;
	private int 		endPosX 					= 0;
	private int 		startPosY 					= 0;
	private int 		endPosY 					= 0;
	/**
	 * Speed before the touch; it is restored when the spin ends, and its sign sets the spin
	 * direction and keeps the mirroring.
	 */
	private int 		previousXSpeed 				= 0;
	float 				resizeFactor 				= 1;
	float 				targetInkSize 				= 2.5f ;
	private int 		moveDirection 				= 1;		//LEFT TO RIGHT
	private boolean		isFinished					= false;
	
	public Starfish(BaseViewPannel gameView,Bitmap bmpNormal ,Bitmap bmpTouched)
	{
		this._animation 	= null;
		this.xSpeed 		= GameProperty.getInstance().getTargetWidth(getXScalledValue(CreatureProperty.starFishXSpeed), true);
		this.xSpeedFactor	= 1;
		this._bmpImageNormal  		= bmpNormal;
		this._bmpImageTouched  		= bmpTouched;
		this.width				= bmpNormal.getWidth();
		this.height				= bmpNormal.getHeight();
		this.gameView			= gameView;
		this._bmpImage				= bmpNormal;
		this._rotationX        	= width/2;
		this._rotationY         = height/2;
		// setInitialPos needs xSpeed to already hold the positive scaled speed, because it negates
		// it for a start from the right edge.
		setInitialPos();
	}
	
	
	/*
	 * UPDATE THE X MOVEMENT AND THE ROTATION
	 */
	private void update()
	{
		updateXPosition();
		updateRotationAngle();
	}
	
	/**
	 * UPDATE THE X DIRECTION..LEFT TO RIGHT AS WELL AS RIGHT TO LEFT
	 */
	private void updateXPosition()
	{
		// Strict comparisons mean the starting edge position does not count as a bounce; passing
		// either edge reverses xSpeed and sets isFinished for good.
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
	
	
	/*
	 * UPDATE THE ROTATION AS PR TOUCH
	 */
	private void updateRotationAngle()
	{
		if(_animation != null && !_animation.isEnded())
		{
			if(_animation.mType == Animation.Type.ScaleX)
			{
				animFactor = _animation.getCurrentValue(System.currentTimeMillis() - _animation.mStartTime);
			}
		}
		// The end check runs before the angle mapping, so on the frame the spin ends animFactor is
		// already 0 and the angle block is skipped; _angle keeps its last value, but getMatrix no
		// longer applies it.
		if(_animation != null && _animation.isEnded() && hasTouched)
		{
			{
				hasTouched = false;
				xSpeed = previousXSpeed;
				animFactor = 0;
			}
		}
		if(animFactor > 0)
		{
			// One run gives two turns: 0 to 50 maps to 0 to 360 degrees, and 50 to 150 maps to 0
			// to -360. For example, 25 gives 180 and 100 gives -(50*360)/100 = -180.
			if(animFactor > 0 && animFactor <= 50)
			{
				_angle =(int) ((animFactor*360)/50);
			}else if(animFactor > 50 && animFactor <= 150)
			{
				_angle = -(int) (((animFactor-50)*360)/100);
			}
			if(animFactor == 0)
			{
				_angle = 0;
			}
			// A starfish that was moving left spins the other way.
			if( previousXSpeed < 0)
			{
				if(_angle != 0)
				{
					_angle = -_angle;
				}
			}
		}
	}
	private void updateAnimation()
	{
		
	}
	
	private void startAnim()
	{
		_animation = null;
		_animation 				= new ScaleXAnimation();
		_animation.mDuration 	= 2000;
		_animation.mStartTime 	= System.currentTimeMillis();
		_animation.mEndTime 	= _animation.mStartTime + _animation.mDuration;
		_animation.mStartValue  = 1;
		// The 1 to 150 range matches the breakpoints at 50 and 150 in updateRotationAngle.
		_animation.mEndValue 	= 150;
		
	}
	
	private void startReverseAnim()
	{
		_animation = null;
		_animation 				= new ScaleXAnimation();
		_animation.mDuration 	= 3000;
		_animation.mStartTime 	= System.currentTimeMillis();
		_animation.mEndTime 	= _animation.mStartTime + _animation.mDuration;
		_animation.mStartValue  = resizeFactor;
		_animation.mEndValue 	= 1;
		
	}
	
	@Override
	public void setTouchEffect(int touchAction)
	{
		if(touchAction == MotionEvent.ACTION_DOWN )
		{
			System.out.println("hasTouched  "+hasTouched);
			if(!hasTouched )
			{
				startAnim();
				// previousXSpeed must be saved before xSpeed is zeroed, or the restore at the end
				// of the spin would leave the starfish stopped.
				previousXSpeed = xSpeed;
				xSpeed = 0;
				hasTouched =true;
				playSound(CreatureProperty.starfishSound);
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
		// The hit box is the unrotated body with its edges excluded; the parameters shadow the
		// fields, so this.x and this.y are needed.
		isCollide = (x > this.x  && x <  this.x+width && y  > this.y &&y  <  this.y + height) ? true :false;
		if(isCollide )
		{
			System.out.println(" isCollide "+isCollide);
		}
		return isCollide;
	}
	
	
	@Override
	public void setTouchOutEffect(int touchAction)
	{
	
	}
	
	
	
	
	/**
	 * DRAW THE CREATURE 
	 */
	@Override
	public void draw (Canvas canvas, Paint paint) 
	{
		update();
		
		Matrix m_tempTrans         = new Matrix();
		m_tempTrans = getMatrix(m_tempTrans);
		canvas.drawBitmap(_bmpImage, m_tempTrans, paint);
		
	}
	
	/**
	 * GET MATRIX FOR TRANSFORM IMAGE TO NEW ANGLE ,MIRROR IMAGE TO LEFT TO RIGHT AND RIGHT TO LEFT
	 * @param mMatrix
	 * @return
	 */
	private Matrix	getMatrix(Matrix mMatrix)
	{
		// previousXSpeed keeps a left-moving starfish mirrored while it spins in place.
		if(xSpeed < 0 || previousXSpeed < 0)
		{
			mMatrix = getMirrorMatrix(mMatrix);
		}
		mMatrix.postTranslate(x, y);
		if(hasTouched)
		{
			// Rotating after the translation puts the pivot in screen coordinates at the body's
			// center.
			mMatrix.postRotate(_angle, x + _rotationX, y + _rotationY);
		}
	    return mMatrix;
	}
	
	/**
	 *  Mirror image horizontally
	 * @param mMatrix
	 */
	private Matrix getMirrorMatrix(Matrix mMatrix)
	{
		// Flipping about x = 0 and then shifting by width keeps the mirrored body within 0..width
		// before getMatrix moves it to x, y.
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
           // becomes minPosY + height/4 so randInt gets a span.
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
	
	

}
