/*
 * Runs an animated undersea scene on a SurfaceView. The constructor sizes the game from a
 * background resource, loads bitmaps and sounds, and seeds the first creatures. surfaceCreated
 * then starts a render thread that, about 30 times a second, applies the latest touch, draws the
 * scene, and prunes finished creatures and bubbles. Touch events arrive on the UI thread and are
 * stored in TouchData; onTouchEvent and setTouchEffect both lock the panel, so a frame never reads
 * a half-written touch. The static isSurfaceReady flag links the two threads: surface callbacks
 * set it, the render loop runs while it is true, and surfaceDestroyed clears it and waits for the
 * thread to end.
 */
package com.example.jellyfish;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.example.jellyfish.creature.Bubble;
import com.example.jellyfish.creature.SeaCreature;
import com.dalranor.undersea.R;

import java.util.ArrayList;
import java.util.List;

import org.androidsoft.utils.sound.SoundManager;

public class BaseViewPannel extends SurfaceView  implements SurfaceHolder.Callback, Runnable{

	
    private static final String TAG = BaseViewPannel.class.getSimpleName();

    /**
     * Written by the surface callbacks on the UI thread and read by the render thread, hence
     * volatile. Being static, it is a single flag shared by every panel instance.
     */
    private static volatile boolean isSurfaceReady = false;

    /**
     * Set in surfaceCreated before the render thread starts; the thread locks and posts its canvas
     * through it.
     */
    SurfaceHolder _holder;
    
    public  Bitmap mBitmapBg = null;
    public  Bitmap mBitmapBgUp = null;
    
    public boolean isStop = false;
    
    Thread threadBaseViewPannel = null ;
    
    /**
     * Index in sprites of the creature last hit by a down or move touch, or -1 if none. update
     * shifts it when earlier entries are removed, so it keeps pointing at the same creature.
     */
    boolean isprevCollideDetected=false;
    int prevCollisionSpriteId=-1;
    
    public Bitmap mBitmapSquid = null;
    public Bitmap mBitmapInk = null;
    
    /**
     * Horizontal offset of the swaying top layer, moved by speed2 pixels each frame. speed2 flips
     * between 4 and -4 at the two ends of its range.
     */
    private float    x_pos2 = 0;
    private int  speed2 = 4;

    
    /**
     * Creatures are drawn in list order, so later ones appear on top; setTouchEffect scans from
     * the end so that it hits the topmost creature first.
     */
    private List<SeaCreature> sprites = new ArrayList<SeaCreature>();
    private List<Bubble> bubbles  = new ArrayList<Bubble>();
    
 
    MainActivity _mContext;
    
    BitmapLoader bmpLoader;
    
    Creature _mCreature;
    TouchData _touchData;
    
    
    /**
     * Time of the last bubble made by either generateBubble overload; both rate limits are
     * measured from it.
     */
    long bubbleStartTime =0;
    
    /**
     * Order matters here. setBaseView feeds GameProperty its sizes, and SetContext gives the
     * loader its resources. Both must happen before initBackgroundSource and loadData scale any
     * bitmap.
     */
    public BaseViewPannel(MainActivity context) {
        super(context);
        
        _mContext = context;
        _mCreature = new Creature(this);
        setBaseView(R.drawable.background_base,false);

        BitmapLoader.getInstance();
        BitmapLoader.SetContext(_mContext);
        bmpLoader = BitmapLoader.getInstance();
        
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        initBackgroundSource();
        setFocusable(true);
        loadData();
		// The flag is static, so a value left true by an earlier panel is cleared here; the
		// surface callbacks set it again.
		isSurfaceReady = false;

		initSound();
		generateInitialSprite();
		generateRandomSprite();
		// Created after the sprites. The surface callbacks that call reset on it only come once
		// the view has a surface.
		_touchData = new TouchData();

    }
    
    /**
     * With isFixed false, only the bounds of baseBmpId are read, since inJustDecodeBounds decodes
     * no pixels. Its width and height then go to GameProperty together with the activity's screen
     * size. With true, a fixed 1920×1200 base is used instead. The constructor passes false.
     */
    private void setBaseView(int baseBmpId,boolean isFixed){
    	if(!isFixed){
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), baseBmpId,options);
            
            GameProperty.getInstance().setScreenSize(options.outWidth,options.outHeight,_mContext.SCREEN_WIDTH,_mContext.SCREEN_HEIGHT);	
    	}else{
            GameProperty.getInstance().setScreenSize(1920,1200,_mContext.SCREEN_WIDTH,_mContext.SCREEN_HEIGHT);
    		
    	}
    }
    
    /**
     * The background is stretched to GameProperty's width and height. The top layer keeps its
     * resource height but is made 3/2 of that width, e.g. 1920 wide for a width of 1280; the extra
     * width is the room drawBg sways it across.
     */
    private void initBackgroundSource()
    {
    	 mBitmapBg = bmpLoader.getScalledImage(R.drawable.background,GameProperty.getInstance().getWidth(),GameProperty.getInstance().getHeight());
    	 Point upImgSize  = bmpLoader.getBmpSize(R.drawable.backgroundtopmoves);
    	 upImgSize.x =  GameProperty.getInstance().getWidth() * 3/2;
    	 mBitmapBgUp = bmpLoader.getScalledImage(R.drawable.backgroundtopmoves,upImgSize.x,upImgSize.y);
    	 	
    	 Log.d(TAG,  "initBackgroundSource ");
    	
    }
	 
    /**
     * Runs on the UI thread. Each event overwrites the stored touch, so only the last event before
     * a frame is seen by setTouchEffect. Returning true consumes every event, which Android
     * requires to keep delivering the move and up events that follow a down.
     */
    @Override
    public synchronized boolean onTouchEvent(MotionEvent event) {
    	
    	_touchData.reset();
    	
		_touchData.setOnTouchEvent(event);
		
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			_touchData.setTouch(event.getX(), event.getY(), MotionEvent.ACTION_DOWN);

		if (event.getAction() == MotionEvent.ACTION_MOVE)
			_touchData.setTouch(event.getX(), event.getY(), MotionEvent.ACTION_MOVE);
		if (event.getAction() == MotionEvent.ACTION_UP)
		  _touchData.setTouch(event.getX(), event.getY(), MotionEvent.ACTION_UP);
		
		
		return true;
	}
    
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		isSurfaceReady = true;
		Log.d(TAG,  "Surface is being changed");
	}
    
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isSurfaceReady = true;
        _holder = holder;
        _touchData.reset();

          // A new thread is made on each creation, because a finished Thread cannot be restarted.
          threadBaseViewPannel = new Thread(this);
          threadBaseViewPannel.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        boolean retry = true;
    	// Clearing the flag first makes the render loop leave its while. join then waits for the
    	// thread, retrying if this thread is interrupted, so nothing draws on the surface after
    	// this method returns.
    	isSurfaceReady = false;
        
        while(retry) {
            try {
            	threadBaseViewPannel.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
        
        Log.d(TAG,  "Surface is being destroyed");
        Log.d(TAG,  "Thread was shut down cleanly");
    }
    
    /**
     * Called by the render thread after each draw. Each finished creature is replaced through
     * generateRandomSprite, and finished bubbles are simply dropped.
     */
    private void update(){	
    	
    	if(isSurfaceReady ){
 	
    		// Walking backwards keeps removal from skipping entries. Creatures that
    		// generateRandomSprite appends land past i and are not visited in this pass.
    		for(int i = sprites.size()-1; i >= 0; i--)
    		{
    			SeaCreature sprite = sprites.get(i);
    			if( sprite.isFinished()){
    	    		sprites.remove(sprite);
    	    		// If the remembered touched creature is the one removed, the touch tracking is
    	    		// cleared; if it came after it, its index moves down with it.
    	    		if(isprevCollideDetected && prevCollisionSpriteId == i){
    	    	    	isprevCollideDetected = false;
    	    	    	prevCollisionSpriteId =-1;
    	    		}else if(prevCollisionSpriteId > i){
    	    			prevCollisionSpriteId--;
    	    		}
    	    		
    				generateRandomSprite();
    			}
    		}
    		for(int i = bubbles.size()-1; i >= 0; i--)
    		{
    			Bubble bubble = bubbles.get(i);
    			if( bubble.isFinished()){
    				bubbles.remove(i);
    			}
    		}
        }
    	
    }

    /**
     * Applies the stored touch on the render thread, holding the same lock as onTouchEvent. A down
     * or move hits at most one creature, the topmost, and marks it as the tracked one. Later
     * events then tell that creature when the finger lifts (1) or slides off it (2).
     */
    private synchronized void setTouchEffect(){
    	if(isSurfaceReady ){
        	if( _touchData == null ){
        		_touchData = new TouchData();
        	}else{
        		
        		boolean isCollideDetected = false;
        		if(_touchData.getAction() == MotionEvent.ACTION_MOVE || _touchData.getAction() == MotionEvent.ACTION_DOWN){
        			
        		for(int i = sprites.size()-1; i >= 0; i--)
        		{
        			SeaCreature sprite = sprites.get(i);
        			if( sprite.isCollision(_touchData.getX(), _touchData.getY()) ){
        				sprite.setTouchEffect(0);
        				isprevCollideDetected = true;
        				isCollideDetected = true;
        				prevCollisionSpriteId = i;
        				break;
        			}
        		}}
        		
        		// touches that hit no creature release a bubble
        		if(!isCollideDetected && (_touchData.getAction() == MotionEvent.ACTION_DOWN || _touchData.getAction() == MotionEvent.ACTION_MOVE)){
        			generateBubble((int)_touchData.getX(),(int)_touchData.getY());	
       			}
        		// The range check guards against the tracked index having fallen outside the list.
        		// Any exception from the creature calls is caught and ignored, which keeps the
        		// render loop running.
        		if((_touchData.getAction() == MotionEvent.ACTION_MOVE || _touchData.getAction() == MotionEvent.ACTION_UP )&& isprevCollideDetected  && prevCollisionSpriteId >= 0 && sprites.size() > prevCollisionSpriteId){
        			try {
            			SeaCreature  sprite = sprites.get(prevCollisionSpriteId);
            			if(_touchData.getAction() == MotionEvent.ACTION_UP ){
            				
            				sprite.setTouchOutEffect(1);
            			}
            			else if(!sprite.isCollision(_touchData.getX(), _touchData.getY())){
            				sprite.setTouchOutEffect(2);
            			}
       				} catch (Exception e) {
       			}
        		}
        		
        		_touchData.reset();
        	}
       }    	
    	
    	
    }
	/**
	 * At 30 FPS the frame budget is 1000/30 = 33 ms. After touch, draw and update, the thread
	 * sleeps for the rest of it, e.g. 13 ms after a 20 ms frame. It never sleeps less than 10 ms,
	 * so a 30 ms frame still sleeps 10.
	 */
	@Override
	public void run() {
		
		long timeStart = System.currentTimeMillis();
		int  FPS = getSystemFPS();
		long ticksPS = 1000 / FPS;
		while(isSurfaceReady){
			long startTime = System.currentTimeMillis();
			Canvas c = null;
			try {
				// Drawing happens inside the holder lock. The finally block posts the canvas even
				// if a step throws, which releases the surface for the next frame.
				c = _holder.lockCanvas(null);
				synchronized (_holder) {
					// Within a frame the touch is applied, the scene drawn, and then finished
					// items are removed and replaced, so new creatures first appear on the
					// following frame.
					setTouchEffect();
					
					draw(c);
			        update();

				}
			} finally {
				if (c != null)
					_holder.unlockCanvasAndPost(c);
			}
			long sleepTime = ticksPS-(System.currentTimeMillis() - startTime);
		    try {
		    	if(sleepTime>10)
		    		Thread.sleep(sleepTime);
		    	else
		    		Thread.sleep(10);
		    } 
		    catch (InterruptedException e) {}
		}
	}

	private int getSystemFPS(){
		return 30;
	}
	
	/**
	 * These go through the loader's id-keyed cache, so later requests for these resource ids reuse
	 * the same bitmaps.
	 */
	private void loadData(){
		this.mBitmapSquid = bmpLoader.getScalledImage(R.drawable.squid,false);
		this.mBitmapInk = bmpLoader.getScalledImage(R.drawable.ink,false);		
	}
	/**
	 * Clears to transparent, then paints the background, the creatures in list order and the
	 * bubbles last, so bubbles always lie over creatures. Nothing is drawn while the surface flag
	 * is false.
	 */
	@Override
	public void draw(Canvas canvas) {
		if(isSurfaceReady ){
			super.draw(canvas);
			canvas.save();
			canvas.drawColor(0, PorterDuff.Mode.CLEAR);
			Paint p = new Paint();
			drawBg(canvas,p);
			for(SeaCreature sCreature: sprites){
				
				sCreature.draw(canvas, p);
			}
	 		for(Bubble bubbleCur: bubbles){
	 			bubbleCur.draw(canvas, p);
	 		}
			canvas.restore();
		}
	}
	
	/**
	 * Returns its input unchanged. drawBg passes the top layer's y through it, so a subclass
	 * overriding this method moves that layer.
	 */
	protected int getXScalledValue(int xValue){
		return xValue;
	}
	
	/**
	 * The top layer is placed so that 9/10 of its height lies above CreatureProperty.upBgPosY,
	 * then mapped to screen space by GameProperty. Its x offset runs from -x_margin to about 0, so
	 * one of its edges always meets the view's edge. With a 1620-pixel layer on a 1080-pixel view,
	 * x_margin is 540, and at 4 pixels a frame one sweep takes 135 frames, about 4.5 s at 30 FPS.
	 */
	private void drawBg(Canvas canvas, Paint p){	
 		
		int upImgPosY = CreatureProperty.upBgPosY;
 		upImgPosY = upImgPosY - mBitmapBgUp.getHeight() * 9 / 10;
 		int y_pos = GameProperty.getInstance().getTargetHeight(getXScalledValue(upImgPosY),true);
 		Point pos = GameProperty.getInstance().getTargetPos(0,y_pos,true);
        
        float x_margin = mBitmapBgUp.getWidth() - this.getWidth() ;
    
        // the top layer sways back and forth between its edges
        if(x_pos2 >= mBitmapBgUp.getWidth() - this.getWidth() )
            speed2 = -4;
     
        if(x_pos2 <=0)
            speed2 = 4;
     
        x_pos2= x_pos2 + speed2;
 		// The full background is drawn first so that the top layer covers it.
 		canvas.drawBitmap(mBitmapBg, 0, 0, p);

        canvas.drawBitmap(mBitmapBgUp, x_pos2 - x_margin, pos.y, p);

	}

 	
 	
	/**
	 * Seeds one each of five fixed kinds. A null from createSprite is skipped, so fewer than five
	 * may be added.
	 */
	private void generateInitialSprite()
	{
 		SeaCreature creature;
 		
		creature = createSprite(SeaCreature.SeaCreatureType.Crab);
		if(creature != null)sprites.add(creature);
		creature = createSprite(SeaCreature.SeaCreatureType.Seasnake);
		if(creature != null)sprites.add(creature);
		creature = createSprite(SeaCreature.SeaCreatureType.Seahorse);
		if(creature != null)sprites.add(creature);
		creature = createSprite(SeaCreature.SeaCreatureType.Fish);
		if(creature != null)sprites.add(creature);
		creature = createSprite(SeaCreature.SeaCreatureType.Oyster);
		if(creature != null)sprites.add(creature);
		
	}
	
	/**
	 * Adds nothing once sprites holds MAX_CREATURE_IN_BOARD. Values 1 to 12 pick one kind. Any
	 * other value adds a Fish and then lets generateNextSprite try for a second creature, which it
	 * adds without checking the cap, so the list can end one above it.
	 */
	public void generateRandomSprite(){
		if(sprites.size() >= CreatureProperty.MAX_CREATURE_IN_BOARD) return;
		int rnd1;
		rnd1 = GameProperty.randInt(0,15);
		
		SeaCreature creature;
		switch(rnd1){	
			case 1: creature = createSprite(SeaCreature.SeaCreatureType.Fish);
					if(creature != null)sprites.add(creature);
					break;
			case 2: creature = createSprite(SeaCreature.SeaCreatureType.Turtle);
					if(creature != null)sprites.add(creature);
					break;
			case 3: creature = createSprite(SeaCreature.SeaCreatureType.Octopus);
				if(creature != null)sprites.add(creature);
				break;
			case 4: creature = createSprite(SeaCreature.SeaCreatureType.Whale);
				if(creature != null)sprites.add(creature);
				break;
			case 5: creature = createSprite(SeaCreature.SeaCreatureType.FlyingFish);
				if(creature != null)sprites.add(creature);
				break;
			case 6: creature = createSprite(SeaCreature.SeaCreatureType.PufferFish);
				if(creature != null)sprites.add(creature);
				break;
			case 7: creature = createSprite(SeaCreature.SeaCreatureType.Dolphin);
				if(creature != null)sprites.add(creature);
				break;
			case 8: creature = createSprite(SeaCreature.SeaCreatureType.Shark);
				if(creature != null)sprites.add(creature);
				break;
			case 9: creature = createSprite(SeaCreature.SeaCreatureType.Squid);
				if(creature != null)sprites.add(creature);
				break;
			case 10: creature = createSprite(SeaCreature.SeaCreatureType.Starfish);
				if(creature != null)sprites.add(creature);
				break;
			case 11: creature = createSprite(SeaCreature.SeaCreatureType.Manta);
				if(creature != null)sprites.add(creature);
				break;
			case 12: creature = createSprite(SeaCreature.SeaCreatureType.Submarine);
				if(creature != null)sprites.add(creature);
				break;
	
			default: 
					 creature = createSprite(SeaCreature.SeaCreatureType.Fish);
							if(creature != null)sprites.add(creature);
			
					generateNextSprite();
				break;
		}	
	}
	
	/**
	 * Draws from 1 to 200 and adds a creature only for 1 to 12, using the same mapping as
	 * generateRandomSprite; every other value adds nothing.
	 */
	private void generateNextSprite(){
		int rnd1 = GameProperty.randInt(1,200);	
		
		SeaCreature creature;
		switch(rnd1){	

			case 1: creature = createSprite(SeaCreature.SeaCreatureType.Fish);
					if(creature != null)sprites.add(creature);
					break;
			case 2: creature = createSprite(SeaCreature.SeaCreatureType.Turtle);
					if(creature != null)sprites.add(creature);
					break;
			case 3: creature = createSprite(SeaCreature.SeaCreatureType.Octopus);
				if(creature != null)sprites.add(creature);
				break;
			case 4: creature = createSprite(SeaCreature.SeaCreatureType.Whale);
				if(creature != null)sprites.add(creature);
				break;
			case 5: creature = createSprite(SeaCreature.SeaCreatureType.FlyingFish);
				if(creature != null)sprites.add(creature);
				break;
			case 6: creature = createSprite(SeaCreature.SeaCreatureType.PufferFish);
				if(creature != null)sprites.add(creature);
				break;
			case 7: creature = createSprite(SeaCreature.SeaCreatureType.Dolphin);
				if(creature != null)sprites.add(creature);
				break;
			case 8: creature = createSprite(SeaCreature.SeaCreatureType.Shark);
				if(creature != null)sprites.add(creature);
				break;
			case 9: creature = createSprite(SeaCreature.SeaCreatureType.Squid);
				if(creature != null)sprites.add(creature);
				break;
			case 10: creature = createSprite(SeaCreature.SeaCreatureType.Starfish);
				if(creature != null)sprites.add(creature);
				break;
			case 11: creature = createSprite(SeaCreature.SeaCreatureType.Manta);
				if(creature != null)sprites.add(creature);
				break;
			case 12: creature = createSprite(SeaCreature.SeaCreatureType.Submarine);
				if(creature != null)sprites.add(creature);
				break;

			default:
				break;
		}
		
	}
	
	/**
	 * May return null; every caller checks for null before adding.
	 */
	private SeaCreature createSprite(SeaCreature.SeaCreatureType creatureType)
	{
		
		
		return _mCreature.createSeaCreature(creatureType);		
		
	}
	
	/**
	 * Both generateBubble overloads share bubbleStartTime, so either one delays the other. This one
	 * allows a bubble every 200 ms with at most 100 alive.
	 */
	public void generateBubble(int x,int y, int yspeed){
		if(System.currentTimeMillis()- bubbleStartTime > 200 && bubbles.size() < 100){
			bubbleStartTime = System.currentTimeMillis();
		    Bubble c_bubble = new Bubble(x, y,yspeed);
	 		bubbles.add(c_bubble);	
		}	
	}
	
	/**
	 * Used for touches that miss a creature. It allows at most one bubble every 350 ms, and none
	 * while 100 are alive.
	 */
	public void generateBubble(int x,int y){
		if(System.currentTimeMillis()- bubbleStartTime > 350 && bubbles.size() < 100){
			bubbleStartTime = System.currentTimeMillis();
		    Bubble c_bubble = new Bubble(x, y);
	 		bubbles.add(c_bubble);	
		}	
	}
	
	/**
	 * Adds directly, bypassing both the time gap and the 100-bubble cap of generateBubble.
	 */
	public void addBubble(Bubble c_bubble){
 		bubbles.add(c_bubble);	
	}

	/**
	 * setSoundResources is called before any lookup in SearCreaturSound. Each addSound then
	 * registers a sound key with the resource found under that key.
	 */
	private void initSound() {

		CreatureProperty.setSoundResources();
		SoundManager.instance().addSound(CreatureProperty.bubbleSound,
				CreatureProperty.SearCreaturSound.get(CreatureProperty.bubbleSound));
	  	
		SoundManager.instance().addSound(CreatureProperty.crabSound,
				CreatureProperty.SearCreaturSound.get(CreatureProperty.crabSound));
	  	
		SoundManager.instance().addSound(CreatureProperty.dolphinSound,
				CreatureProperty.SearCreaturSound.get(CreatureProperty.dolphinSound));
	  	
		SoundManager.instance().addSound(CreatureProperty.fishesSound,
				CreatureProperty.SearCreaturSound.get(CreatureProperty.fishesSound));
	  	
		SoundManager.instance().addSound(CreatureProperty.flyingfishSound,
				CreatureProperty.SearCreaturSound.get(CreatureProperty.flyingfishSound));
	  	
		SoundManager.instance().addSound(CreatureProperty.mantaraySound,
				CreatureProperty.SearCreaturSound.get(CreatureProperty.mantaraySound));
	  	
		SoundManager.instance().addSound(CreatureProperty.octopusSound,
				CreatureProperty.SearCreaturSound.get(CreatureProperty.octopusSound));
	  	
		SoundManager.instance().addSound(CreatureProperty.oysterSound,
				CreatureProperty.SearCreaturSound.get(CreatureProperty.oysterSound));
	  	
		SoundManager.instance().addSound(CreatureProperty.puffer1Sound,
				CreatureProperty.SearCreaturSound.get(CreatureProperty.puffer1Sound));
	  	
		SoundManager.instance().addSound(CreatureProperty.puffer2Sound,
				CreatureProperty.SearCreaturSound.get(CreatureProperty.puffer2Sound));
	  	
		SoundManager.instance().addSound(CreatureProperty.seahorseSound,
				CreatureProperty.SearCreaturSound.get(CreatureProperty.seahorseSound));
	  	
		SoundManager.instance().addSound(CreatureProperty.seasnakeSound,
				CreatureProperty.SearCreaturSound.get(CreatureProperty.seasnakeSound));
	  	
		SoundManager.instance().addSound(CreatureProperty.sharkSound,
				CreatureProperty.SearCreaturSound.get(CreatureProperty.sharkSound));
	  	
		SoundManager.instance().addSound(CreatureProperty.squidSound,
				CreatureProperty.SearCreaturSound.get(CreatureProperty.squidSound));
	  	
		SoundManager.instance().addSound(CreatureProperty.starfishSound,
				CreatureProperty.SearCreaturSound.get(CreatureProperty.starfishSound));
	  	
		SoundManager.instance().addSound(CreatureProperty.submarineSound,
				CreatureProperty.SearCreaturSound.get(CreatureProperty.submarineSound));
	  	
		SoundManager.instance().addSound(CreatureProperty.turtleSound,
				CreatureProperty.SearCreaturSound.get(CreatureProperty.turtleSound));
	  	
		SoundManager.instance().addSound(CreatureProperty.whaleSound,
				CreatureProperty.SearCreaturSound.get(CreatureProperty.whaleSound));
	  	
		
	}
    
}
