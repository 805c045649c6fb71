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

public class Shark extends SeaCreature 
{
	float 				animFactor					= 0;
	boolean 			hasTouched					= false;
	private int 		startPosX 					= 0;
	private int 		endPosX 					= 0;
	private int 		startPosY 					= 0;
	private int 		endPosY 					= 0;
	private int 		previousXSpeed 				= 0;
	float 				resizeFactor 				= 1;
	private int 		moveDirection 				= 1;		//LEFT TO RIGHT
	protected int 		initialY					= 0;
	private boolean		isFinished					= false;
	
	/**
	 * Width and height come from the normal bitmap and must be set before setInitialPos, which
	 * uses them for the off-screen limits and the vertical band.
	 */
	public Shark(BaseViewPannel gameView,Bitmap bmpNormal ,Bitmap bmpTouched)
	{
		this._animation 	= null;
		this.xSpeed 		= 0;
		this._bmpImageNormal  		= bmpNormal;
		this._bmpImageTouched  		= bmpTouched;
		this.width				= bmpNormal.getWidth();
		this.height				= bmpNormal.getHeight();
		this.gameView			= gameView;
		this._bmpImage				= bmpNormal;
		this._rotationX        	=0;
		this._rotationY         =0;
		setInitialPos();
	}
	
	
	/*
	 * UPDATE THE MOVEMENT OF FISH ...X AND Y DIRECTION
	 */
	private void update()
	{
		// Order matters here: updateRotationAngle sets ySpeed before updateYPosition applies it in
		// the same frame.
		updateXPosition();
		updateRotationAngle();
		updateYPosition();
	}
	
	
	/**
	 * UPDATE THE X DIRECTION..LEFT TO RIGHT AS WELL AS RIGHT TO LEFT
	 */
	private void updateXPosition()
	{
		// The limits are checked before moving and with strict comparisons, so starting exactly at
		// minPosX or maxPosX does not turn the shark at once. Once it passes either limit,
		// isFinished stays true.
		if(x > maxPosX || x < minPosX )
        {	
       		xSpeed *=-1;
       		isFinished = true;
       }
               
       x += xSpeed ;
	}
	
	/**
	 * UPDATE THE Y DIRECTION...TOP TO BOTTOM AND BOTTOM TO TOP
	 */
	private void updateYPosition()
	{
		if(hasTouched){
			y+=ySpeed;
		}
	}
	
	
	/*
	 * UPDATE THE ROTATION AS PR TOUCH
	 */
	private void updateRotationAngle()
	{
		if(_animation != null && !_animation.isEnded())
		{
			if(_animation.mType == Animation.Type.TranslateX)
			{
				animFactor = _animation.getCurrentValue(System.currentTimeMillis() - _animation.mStartTime);
			}
		}
		if(animFactor > 0)
		{
			// Taking the value modulo 100 gives two wobbles over the 1 to 200 run. Each wobble
			// tilts to sharkRotationAngle at 25, back to 0 at 50, to minus the angle at 75, and
			// back to 0 at 100. For example, animFactor 130 gives 30, which is (50-30)/25 = 0.8 of
			// the maximum. Values of 1 or less leave _angle as last set.
			float rotationFactor = animFactor%100; // rotation angle factor..
			if(rotationFactor > 1 &&rotationFactor <= 25)
			{
				_angle =(int) ((rotationFactor*CreatureProperty.sharkRotationAngle)/25);
			}else if(rotationFactor > 25 &&rotationFactor <= 50)
			{
				_angle = (int) (((50-rotationFactor)*CreatureProperty.sharkRotationAngle)/25);
			}else if(rotationFactor > 50 &&rotationFactor <= 75)
			{
				_angle =-(int) (((rotationFactor-50)*CreatureProperty.sharkRotationAngle)/25);
			}else if(rotationFactor > 75 &&rotationFactor <= 100)
			{
				_angle = -(int) (((100-rotationFactor)*CreatureProperty.sharkRotationAngle)/25);
			}
			
			if(previousXSpeed<0)
			{
				_angle = _angle;
				_rotationX = width/2;
				_rotationY = height/2;
			}else{
				_rotationX=0;
				_angle = -_angle;
				_rotationX = width/2;
				_rotationY = height/2;
			}
			
			// The shark rises below 50 and above 150 and sinks between them, by a 25th of the band
			// per frame. For example, a 250 pixel band gives 10 pixels per frame. Exactly 50 or
			// 150 keeps the previous speeds.
			if(animFactor < 50 || animFactor > 150)
			{
				ySpeed = -(maxPosY-minPosY)/25;
				xSpeed = Integer.signum(previousXSpeed)*width/50;
			}else if(animFactor > 50 && animFactor <150)
			{
				ySpeed = (maxPosY-minPosY)/25;
				xSpeed = Integer.signum(previousXSpeed)*width/50;
			}
			if(animFactor>=200)
			{
				_angle = 0;
				ySpeed=0;
			}
		}
		// Resetting animFactor to 0 keeps the tilt block idle, and clearing hasTouched lets the
		// next touch start again.
		if(_animation != null && _animation.isEnded())
		{
			xSpeed = previousXSpeed;
			ySpeed = 0;
			_angle =0;
			animFactor = 0;
			hasTouched = false;
			_bmpImage = _bmpImageNormal;
		}
	}
	
	/**
	 * START ANIMATION OF SHARK
	 */
	private void startAnim()
	{
		_animation = null;
		_animation 				= new TranslateXAnimation();
		// The duration is given in seconds and converted to milliseconds. The 1 to 200 range
		// matches the breakpoints in updateRotationAngle.
		_animation.mDuration 	=CreatureProperty.sharkAnimationTime*1000;
		_animation.mStartTime 	= System.currentTimeMillis();
		_animation.mEndTime 	= _animation.mStartTime + _animation.mDuration;
		_animation.mStartValue  = 1;
		_animation.mEndValue 	= 200;
	}
	
	private void updateAnimation()
	{
		
	}
	
	
	/**
	 * SET EFFECT AS PER TOUCH 
	 */
	@Override
	public void setTouchEffect(int touchAction)
	{
		// Only a press while no animation runs reacts, so repeated taps do not restart it.
		if( touchAction == MotionEvent.ACTION_DOWN && !hasTouched)
		{
			ySpeed =(int)ySpeedFactor;
			hasTouched = true;
			// The speed is saved before xSpeed is zeroed so it can be restored when the animation
			// ends.
			previousXSpeed = xSpeed;
			_bmpImage = _bmpImageTouched;
			startAnim();
			xSpeed = 0;
			ySpeed = 0;
			playSound(CreatureProperty.sharkSound);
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
	 * TRANSFORM IMAGE TO NEW ANGLE ,MIRROR IMAGE TO LEFT TO RIGHT AND RIGHT TO LEFT
	 * @param mMatrix
	 * @return
	 */
	private Matrix	getMatrix(Matrix mMatrix)
	{
		// Facing follows previousXSpeed rather than xSpeed, so it does not change while the
		// animation overwrites xSpeed.
		if(previousXSpeed > 0)
		{
			mMatrix = getMirrorMatrix(mMatrix);
		}
		mMatrix.postTranslate(x, y);
		mMatrix.postRotate(_angle, x + _rotationX, y + _rotationY);
	    return mMatrix;
	}
	
	
	/**
	 *  Mirror image horizontally
	 * @param mMatrix
	 */
	private Matrix getMirrorMatrix(Matrix mMatrix)
	{
		// Scaling by -1 puts the bitmap at -width..0. The shift by width brings it back to
		// 0..width, so the later translate places it as if unmirrored.
		mMatrix.postScale(-1, 1);
		mMatrix.postTranslate(width, 0);
		_bmpImage.setDensity(DisplayMetrics.DENSITY_DEFAULT);
	    return mMatrix;
	}
	
	private void setInitialPos()
	{
	   int rndx = GameProperty.randInt(0, 1);
	   
       // A minPosX of -width starts the shark fully off the left edge, and maxPosX starts it just
       // off the right.
       minPosX = -width;
       maxPosX = GameProperty.getInstance().getWidth();
       xSpeed  =  GameProperty.getInstance().getTargetWidth(getXScalledValue(CreatureProperty.sharkXSpeed), true);
       ySpeed = 0;
       ySpeedFactor= GameProperty.getInstance().getTargetWidth(getXScalledValue(CreatureProperty.sharkXSpeed), true);
       if(rndx ==0)
       {
    	   x = minPosX;
    	   xSpeed=  xSpeed;
       }
       else
       {
    	   x = maxPosX;
    	   xSpeed =-xSpeed;
       }
  	 
       System.out.println(" rndx "+rndx+" x "+x);
       
       this.minPosY = GameProperty.getInstance().getTargetHeight(getXScalledValue(CreatureProperty.fishMinPosY), false);
       this.maxPosY= GameProperty.getInstance().getTargetHeight(getXScalledValue(CreatureProperty.sharkMaxPosY), false) - height/2;
       // An empty or inverted band is replaced by one a quarter of the bitmap high.
       if(minPosY<maxPosY)
       {
       }
       else
       {
    	   maxPosY =  minPosY + height/4; 
       }
       // The shark starts centred in the band; for example, 100 and 300 give 200.
       this.y = (minPosY + maxPosY  )/2;
       initialY = y;
       previousXSpeed  =xSpeed;
	}
	


	/**
	 * here we return true if the shark has completed its full traversal from one end to another.
	 */
	@Override
	public boolean isFinished()
	{
		return isFinished;
	}
	
	

}
