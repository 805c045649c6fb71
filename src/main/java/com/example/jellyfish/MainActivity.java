package com.example.jellyfish;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;

import com.dalranor.undersea.Playsound2;
import com.dalranor.undersea.R;

import org.androidsoft.utils.sound.SoundManager;

/**
 * The main screen: BaseViewPannel full screen with the sound switch on top, and the background
 * track while the screen is shown.
 */
public class MainActivity extends Activity {

	public int SCREEN_WIDTH;
	public int SCREEN_HEIGHT;

	private Button soundButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The panel scales everything to the screen size, and its sounds load through
		// SoundManager, so both are set before it is made.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		SCREEN_WIDTH = metrics.widthPixels;
		SCREEN_HEIGHT = metrics.heightPixels;
		SoundManager.instance().initSounds(this);

		FrameLayout layout = new FrameLayout(this);
		layout.addView(new BaseViewPannel(this));

		soundButton = new Button(this);
		soundButton.setText(R.string.button_sound);
		soundButton.setTextColor(Color.WHITE);
		soundButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GameProperty.setSound();
				showSoundState();
			}
		});
		showSoundState();
		layout.addView(soundButton, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		setContentView(layout);
	}

	private void showSoundState() {
		soundButton.setBackgroundResource(GameProperty.isSoundEnable() ? R.drawable.sound_on_button : R.drawable.sound_off_button);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// the background track loops until the screen is left
		Playsound2.play(this, 799);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Back has already started the exit sound, which the closing must not cut off.
		if (!isFinishing()) {
			Playsound2.stop();
		}
	}

	@Override
	public void onBackPressed() {
		Playsound2.play(this, 699);
		finish();
	}
}
