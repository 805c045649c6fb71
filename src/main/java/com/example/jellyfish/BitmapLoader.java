/*
 * Decodes drawable resources into bitmaps sized for the game in two steps: a power-of-two
 * subsampled decode chosen from the resource bounds and GameProperty's size, then an exact scale.
 * One eagerly created shared instance serves all callers. SetContext must be called before any
 * load, because every decode reads resources through the stored activity. Only the id-and-flag
 * variant caches its results, keyed by resource id.
 */
package com.example.jellyfish;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import java.util.Hashtable;

public class BitmapLoader
{  
	public static volatile BitmapLoader _bmpLoader = new BitmapLoader(); 
	private static MainActivity _mContext;
	  
	private BitmapLoader(){}
	
    /**
     * Maps a resource id, boxed as Integer, to its scaled Bitmap. It is filled only by
     * getScalledImage(int, boolean).
     */
    protected Hashtable m_Resources = new Hashtable();
	public static BitmapLoader getInstance() { return _bmpLoader; }  
	
	public static void SetContext(MainActivity context) { _mContext = context; }
	
	/**
	 * Not cached: each call decodes the resource again and stretches it to exactly xSize by ySize,
	 * whatever its aspect ratio.
	 */
	public Bitmap getScalledImage(int Id, int xSize, int ySize)
	{
		
		Bitmap scalledBitmap;
		Size size = getRoughSize(_mContext.getResources(),Id);
		scalledBitmap = roughScaleImage(_mContext.getResources(),Id,size);
		Bitmap targetBmp = Bitmap.createScaledBitmap(scalledBitmap,xSize,ySize, false);
		return targetBmp;
	}
	
	/**
	 * The cache key is the id alone, so a later call with the other streached value gets the
	 * bitmap cached from the first call. A failed decode or scale returns null and caches nothing,
	 * so the next call tries again.
	 */
	public Bitmap getScalledImage(int Id, boolean streached)
	{
		
     	Bitmap target = null;
		Bitmap scalledBitmap = null;

        if (!m_Resources.containsKey(Id))
        {
        		Size size = getRoughSize(_mContext.getResources(),Id);
                try 
                {
                	scalledBitmap = roughScaleImage(_mContext.getResources(),Id,size);
                	target = scaleImage(scalledBitmap,streached);
     
                    if (target == null) return target;
                } 
                catch (Exception ex)
                {
                    return target;
                } 
                // only successfully scaled images are cached
                m_Resources.put(Id,target);
        }
        else
        {
                target = (Bitmap)m_Resources.get(Id);
        }
        return target;
	}	
	
	
	private Size getRoughSize(Resources resources, int Id){
		   final BitmapFactory.Options o = new BitmapFactory.Options();

	        o.inJustDecodeBounds = true;
	        BitmapFactory.decodeResource(resources,Id, o);
	        Size size =  getRoughSize(o.outWidth, o.outHeight);
	        return size;
	}

	/**
	 * Finds the largest power-of-two sample that keeps both dimensions at least GameProperty's
	 * size. For a 4000×2400 image and a size of 1280×800, halving once gives 2000×1200, but
	 * halving again gives 1000×600, which falls short, so sample is 2. Images already smaller than
	 * the target keep a sample of 1.
	 */
	private Size getRoughSize(int outWidth, int outHeight){	
  		    Size size = new Size();
  		
	        int targetWidth = GameProperty.getInstance().getWidth();
	        int targetHeight = GameProperty.getInstance().getHeight();
		
	        int width_tmp=outWidth ;
	        int height_tmp=outHeight;
			
			size.sample=1;
			while(true){
			    if(width_tmp/2>=targetWidth && height_tmp/2>=targetHeight){
			        width_tmp/=2;
			        height_tmp/=2;
			        size.sample*=2;
			    }else{
			        break; 
			    }
			}
			return size;
	}
	    
	private Bitmap roughScaleImage(Resources resources, int Id, Size size){
		Bitmap scalledBitmap;
        final BitmapFactory.Options scaledOptions = new BitmapFactory.Options();
        scaledOptions.inSampleSize=size.sample;
        scalledBitmap = BitmapFactory.decodeResource(resources, Id,scaledOptions);
        return scalledBitmap;

	}
	
	
	private Bitmap scaleImage(Bitmap scalledBitmap,boolean streached){
		
		
		// GameProperty chooses the final size from the subsampled dimensions and the streached
		// flag.
		Point target = GameProperty.getInstance().getTargetSize(scalledBitmap.getWidth(),scalledBitmap.getHeight(),streached);
		Bitmap targetBmp = Bitmap.createScaledBitmap(scalledBitmap,target.x,target.y, false);
		return targetBmp;
	}
	
	/**
	 * Reads only the bounds, so no pixel memory is allocated; the result is the size a plain
	 * decode of the resource would report.
	 */
	public Point getBmpSize(int resId) {
		Point bmpSize = new Point(0,0);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(_mContext.getResources(), resId,options);
        bmpSize.x = options.outWidth;
        bmpSize.y = options.outHeight;
 		return bmpSize;
	}
	
	  private static class Size{
		  		int sample;
	  }
}
