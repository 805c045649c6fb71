/*
 * Maps coordinates and sizes between a fixed virtual design resolution and the real screen, either
 * stretched per axis or uniformly scaled and centred. It also provides a random-integer helper and
 * a global sound toggle. setScreenSize must run before any mapping call, since every scale field
 * starts at zero. All state is static, so every caller shares one mapping no matter which instance
 * it goes through.
 */
package com.example.jellyfish;

import android.graphics.Point;

import java.util.Random;

public class GameProperty
{	
	private static float _scaleFactor;
	private static float _scaleX;
	private static float _scaleY;
	private static float _initialX;
	private static float _initialY;
	private static float _aspectRatioVirtual;
	private static float _aspectRatioActual;
	public static float _virtualWidth;
	public static float _virtualHeight;
	public static float _targetWidth;
	public static float _targetHeight;
	
	public static volatile GameProperty gameProperty = new GameProperty();
	// Game Control
	private static boolean soundEnable = true; 
	
	public static GameProperty getInstance()
	{
		return gameProperty;
	}
		
	/**
	 * Picks the smaller axis scale so the virtual area fits inside the screen, then centres it.
	 * For example, mapping 1280x800 onto 1280x1024 gives an aspect of 1.6 > 1.25, so the factor is
	 * scaleX 1.0 and _initialY is (1024 - 800)/2 = 112.
	 */
	public  void setScreenSize (int virtualWidth, int virtualHeight, int targetWidth, int targetHeight)
	{
		_virtualWidth=  virtualWidth;
		_virtualHeight= virtualHeight;
		_targetWidth = targetWidth;
		_targetHeight = targetHeight;
		_scaleFactor =1.0f;
		_scaleX =1.0f;
		_scaleY =1.0f;
		_initialX=0.0f;
		_initialY=0.0f;
		
		_aspectRatioVirtual = _virtualWidth/_virtualHeight;
		_aspectRatioActual = _targetWidth/_targetHeight;		
		_scaleX = _targetWidth/_virtualWidth ;
		_scaleY = _targetHeight/ _virtualHeight;
		
		if (_aspectRatioVirtual > _aspectRatioActual )
			_scaleFactor = _scaleX;
		else
			_scaleFactor = _scaleY;

		_initialX = (_targetWidth - (_virtualWidth * _scaleFactor))/2;
		_initialY = (_targetHeight - (_virtualHeight * _scaleFactor))/2;
	}
	
	public Point getTargetPos(int x, int y, boolean isStreachable)
	{
		Point point = new Point(0,0);
		if(isStreachable)
		{
			point.x = (int)(x*_scaleX);
			point.y = (int)(y*_scaleY);
		}
		else
		{
			point.x = (int)((x*_scaleFactor) + _initialX);
			point.y = (int)((y*_scaleFactor) + _initialY);
		}
		return point;
	}
	
	public  Point getTargetSize(int width, int height, boolean isStreachable)
	{
		Point point = new Point(0,0);
		if(isStreachable)
		{
			point.x = (int)(width*_scaleX);
			point.y = (int)(height*_scaleY);
		}
		else
		{
			point.x =  (int)(width*_scaleFactor);
			point.y =  (int)(height*_scaleFactor);
		}
		// Writes every size conversion to standard output.
		System.out.println(" ( "+ width+","+height+") ("+_scaleX+","+_scaleY+") ("+ point.x +"," + point.y +")");
		return point;
	}
	
	/**
	 * Inverse of getTargetPos. With the example above, screen y 512 maps back to (512 - 112)/1.0 =
	 * 400.
	 */
	public Point getReverseTargetPos(int x, int y, boolean isStreachable)
	{
		Point point = new Point(0,0);
		if(isStreachable)
		{
			point.x = (int)(x/_scaleX);
			point.y = (int)(y/_scaleY);
		}
		else
		{
			point.x = (int)((x - _initialX)/_scaleFactor);
			point.y = (int)((y - _initialY)/_scaleFactor);
		}
		return point;
	}
	
	public int getTargetWidth(int width, boolean isStreachable)
	{
		int targetW = 0;
		if(isStreachable)
		{
			targetW = (int)(width * _scaleX);
		}
		else
		{
			targetW = (int)(width*_scaleFactor);
		}
		return targetW;
	}
	
	public int getTargetHeight(int height, boolean isStreachable)
	{
		int targetH = 0;
		if(isStreachable)
			targetH = (int)(height * _scaleY);
		else
			targetH = (int)(height*_scaleFactor);
		return targetH;
	}	
	
	public int getWidth()
	{
		return (int)_targetWidth;
	}
	
	public int getHeight()
	{
		return (int)_targetHeight;
	}
	
    /**
     * Returns a value from min to max, both inclusive, using a fresh Random on each call;
     * randInt(0, 7) yields one of eight values. When max is less than min, the bound passed to
     * nextInt is zero or negative, and nextInt throws IllegalArgumentException.
     */
    public static int randInt(int min, int max) 
    {

        Random rand = new Random();

           int randomNum = rand.nextInt((max - min) + 1) + min;

           return randomNum;
       }
    public static void setSound()
    {
    	soundEnable = !soundEnable;
    }
    
    public static boolean isSoundEnable()
    {
    	return soundEnable;
    }
}
