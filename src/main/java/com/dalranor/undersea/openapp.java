/*
 * Shows a splash image with a fade-in, then runs a handler timeline: sound code 10 at 430 ms,
 * MainActivity at 980 ms, and finishing itself at 1880 ms. The flags finish and opened are shared
 * by the runnables and the lifecycle methods, so a pause before the main screen opens cancels the
 * timeline and a later resume restarts it.
 */
package com.dalranor.undersea;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.example.jellyfish.MainActivity;

public class openapp extends Activity {

	Handler myHandler2 = new Handler();
	/**
	 * Set while paused before the main screen opened, so a callback that is already running does
	 * nothing.
	 */
	boolean finish = false;
	/**
	 * Once this is true, the pause caused by MainActivity covering this screen no longer cancels
	 * the pending close.
	 */
	boolean opened = false;
	
	private Runnable openapplist = new Runnable() {
		public void run(){
			if(!finish) {
				Intent leaveIntent = new Intent(openapp.this, MainActivity.class);
				startActivity(leaveIntent);
				opened = true;
			}
		}
	};
	
	private Runnable saykissta = new Runnable() {
		public void run(){
			if(!finish) {
				Playsound2.play(openapp.this, 10);
			}
		}
	};
	private Runnable close = new Runnable() {
		public void run(){
			// Runs 900 ms after the main screen opens, so the splash leaves the activity stack
			// behind it.
			openapp.this.finish();
		}
	};
	@Override
	/*** activates the fade-in animation *****/
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		setContentView(R.layout.openapp);
		
		Animation an1 = AnimationUtils.loadAnimation(this, R.anim.fadein);
		ImageView splashimagetoanimate = (ImageView) findViewById(R.id.imageView1);
		splashimagetoanimate.startAnimation(an1);
		myHandler2.postDelayed(saykissta, 430);
		myHandler2.postDelayed(openapplist, 980);
		myHandler2.postDelayed(close, 1880);
		
	}
	
	
	// back is ignored while the splash screen is shown
	@Override
	public void onBackPressed() {
	}


	// Left (home, say) before the main screen opened: nothing plays or opens while away, and the
	// delays start over when the splash shows again.
	@Override
	public void onPause() {
		super.onPause();
		if(!opened) {
			finish = true;
			// Passing null removes every pending runnable and message on this handler.
			myHandler2.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// True only after onPause cancelled the timeline, so the first resume after onCreate does
		// not post the runnables twice.
		if(finish) {
			finish = false;
			myHandler2.postDelayed(saykissta, 430);
			myHandler2.postDelayed(openapplist, 980);
			myHandler2.postDelayed(close, 1880);
		}
	}

}
