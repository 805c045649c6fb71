/*
 * Base type for the sea creatures. It holds the shared state they read and write: position and its
 * bounds, speeds and speed factors, the current animation, the three bitmaps, and the rotation
 * angle and pivot. Subclasses implement the per-frame draw, the touch and release effects, point
 * hit testing and the finished flag. Sound playback is shared here and depends on the global sound
 * setting.
 */
package com.example.jellyfish.creature;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.jellyfish.BaseViewPannel;
import com.example.jellyfish.GameProperty;
import com.example.jellyfish.animation.Animation;

import org.androidsoft.utils.sound.SoundManager;

public abstract class SeaCreature {

   protected int x = 0;
   protected int y = 0;  

   protected int minPosX = 0;
   protected int minPosY = 0;
   protected int maxPosX = 0;
   protected int maxPosY = 0;
     
   /**
    * Public and owned by the subclass. In the subclasses shown, an ended animation stays here, so
    * they test isEnded rather than null to detect completion.
    */
   public  Animation _animation  = null;
   protected Bitmap _bmpImage ;
   protected Bitmap _bmpImageNormal ;
   protected Bitmap _bmpImageTouched ;
   protected  int _angle = 0;
   /**
    * Rotation and scale pivot; the subclasses shown set it to half the bitmap size.
    */
   protected  int _rotationX = 0;
   protected  int _rotationY = 0;
   private static BaseViewPannel baseGamePannel;
   
   protected int xSpeed; 
   protected int ySpeed; 
   
   protected int width;
   protected int height;
   protected int maxXSpeed;
   protected int maxYSpeed; 
   
   /**
    * Per-subclass meaning: PufferFish sets it to 1, while Seasnake uses it as the per-step travel
    * distance.
    */
   protected float xSpeedFactor;
   protected float ySpeedFactor;
   
   protected BaseViewPannel gameView;
   
   public enum SeaCreatureType{
       EaseInQuad, Fish, Whale, Turtle, Octopus, Submarine, Manta, Starfish, Squid, Seahorse, Crab, Oyster, Seasnake, Dolphin, Shark, PufferFish, FlyingFish
   }
   
   public abstract void draw(Canvas canvas, Paint paint); 
	 
   public abstract void setTouchEffect(int touchAction);
   
   public abstract void setTouchOutEffect(int touchAction);
	
   public abstract boolean isCollision(float x2, float y2);
   
   protected int getXScalledValue(int xValue)
   {
	   // Returns its input unchanged, so any screen scaling comes from the GameProperty
	   // target-size calls that wrap it.
	   return xValue;
   }

   protected int getYScalledValue(int yValue)
   {
	   return yValue;
   }
   
	public abstract boolean isFinished();
	
	protected void playSound(int soundId) {
		// Does nothing when sound is disabled, so callers need no check of their own.
		if (GameProperty.isSoundEnable()) {
			SoundManager.instance().playSound(soundId);
		}

	}
	
	protected void stopSound(int soundId) {
		if (GameProperty.isSoundEnable()) {
			SoundManager.instance().stopSound(soundId);
		}

	}
}
