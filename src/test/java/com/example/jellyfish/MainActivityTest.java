/*
 * Robolectric tests of the main screen, reached through the splash exactly as a launch from the
 * launcher would reach it. They check the panel's size and its starting creatures, the pixels of
 * real frames drawn on a bitmap surface, the sound switch, and how the background and exit tracks
 * play. Two more tests cover GameProperty's mapping from the 1280x800 base to other screen sizes,
 * and BitmapLoader's scaling of resources.
 */
package com.example.jellyfish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalranor.undersea.R;
import com.example.jellyfish.creature.Crab;
import com.example.jellyfish.creature.Fish;
import com.example.jellyfish.creature.Oyster;
import com.example.jellyfish.creature.SeaCreature;
import com.example.jellyfish.creature.Seahorse;
import com.example.jellyfish.creature.Seasnake;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/**
 * At mdpi one dp is one pixel, so the screen measures exactly 1280x800, and native graphics lets
 * the frames be drawn for real.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityTest {

	@Test
	public void mainScreenShowsThePanelWithItsCreaturesAndDrawsFrames() throws Exception {
		MainActivity activity = PanelHarness.launchMainScreen().get();
		assertEquals(1280, activity.SCREEN_WIDTH);
		assertEquals(800, activity.SCREEN_HEIGHT);
		BaseViewPannel panel = PanelHarness.panel(activity);
		assertEquals(1280, panel.getWidth());
		assertEquals(800, panel.getHeight());

		List<SeaCreature> sprites = PanelHarness.sprites(panel);
		// The first five creatures always come in this order; the random ones follow after them.
		Class<?>[] starting = {Crab.class, Seasnake.class, Seahorse.class, Fish.class, Oyster.class};
		for (int i = 0; i < starting.length; i++) {
			assertEquals(starting[i], sprites.get(i).getClass());
		}
		// one random creature at least joins them, and at most two
		assertTrue(sprites.size() == 6 || sprites.size() == 7);

		PanelHarness.FrameHolder holder = new PanelHarness.FrameHolder();
		// Starts the render loop on the fake surface, and finally hands the surface back even if
		// an assertion fails.
		panel.surfaceCreated(holder);
		try {
			holder.awaitFrames(3);
			// The loop holds the holder while it draws, so these pixels all come from one whole
			// frame.
			synchronized (holder) {
				assertEquals(0xff003c78, holder.frame.getPixel(640, 790)); // background
				assertEquals(0xff288cc8, holder.frame.getPixel(640, 150)); // its top layer
				assertEquals(0xffdc281e, holder.frame.getPixel(780, 740)); // the crab
			}
		} finally {
			panel.surfaceDestroyed(holder);
		}
	}

	@Test
	public void soundButtonSwitchesCreatureSoundsAndShowsTheState() {
		MainActivity activity = PanelHarness.launchMainScreen().get();
		// The FrameLayout holds the panel as child 0 and the button as child 1, in the order
		// onCreate adds them.
		Button button = (Button) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
		assertEquals("Sound", button.getText().toString());
		// The sound setting is static, and two clicks put it back as it was.
		assertTrue(GameProperty.isSoundEnable());
		assertEquals(R.drawable.sound_on_button, shadowOf(button.getBackground()).getCreatedFromResId());

		button.performClick();
		assertFalse(GameProperty.isSoundEnable());
		assertEquals(R.drawable.sound_off_button, shadowOf(button.getBackground()).getCreatedFromResId());
		button.performClick();
		assertTrue(GameProperty.isSoundEnable());
		assertEquals(R.drawable.sound_on_button, shadowOf(button.getBackground()).getCreatedFromResId());
	}

	@Test
	public void backgroundTrackLoopsAndStopsWhenTheAppIsLeft() {
		ActivityController<MainActivity> controller = PanelHarness.launchMainScreen();
		// The latest player is the background track, which onStart started.
		MediaPlayer first = PanelHarness.lastPlayer();
		assertEquals(PanelHarness.track("background"), shadowOf(first).getDataSource());
		assertTrue(first.isPlaying());

		// the 1000 ms track ends and starts again
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		MediaPlayer again = PanelHarness.lastPlayer();
		// Each loop of the track uses a new MediaPlayer rather than the same one again.
		assertTrue(again != first);
		assertEquals(PanelHarness.track("background"), shadowOf(again).getDataSource());
		assertTrue(again.isPlaying());

		controller.pause().stop();
		// Leaving the screen, when it is not finishing, releases the track's player.
		assertEquals(State.END, shadowOf(again).getState());
	}

	@Test
	public void backPlaysTheExitSoundAndCloses() {
		ActivityController<MainActivity> controller = PanelHarness.launchMainScreen();
		MediaPlayer background = PanelHarness.lastPlayer();
		// Back ends the background player and starts the exit sound before the screen finishes.
		controller.get().onBackPressed();
		assertTrue(controller.get().isFinishing());
		assertEquals(State.END, shadowOf(background).getState());

		MediaPlayer exit = PanelHarness.lastPlayer();
		assertEquals(PanelHarness.track("exit2"), shadowOf(exit).getDataSource());
		// Because the activity is finishing, onStop skips Playsound2.stop, so the exit sound
		// outlives the destroy.
		controller.pause().stop().destroy();
		assertTrue(exit.isPlaying());
	}

	@Test
	public void gamePropertyMapsStretchedAndUniformWithBorders() {
		GameProperty property = GameProperty.getInstance();
		// wider screen: the uniform scale is the height's, 1.35, with 96 px borders left and right
		property.setScreenSize(1280, 800, 1920, 1080);
		// Stretched mapping scales each axis by itself: 100*1.5=150 and 100*1.35=135.
		assertEquals(new Point(150, 135), property.getTargetPos(100, 100, true));
		// Uniform mapping: 100*1.35+96=231 across, 135 down; the base corner 1280 gives
		// 1728+96=1824.
		assertEquals(new Point(231, 135), property.getTargetPos(100, 100, false));
		assertEquals(new Point(1824, 1080), property.getTargetPos(1280, 800, false));
		// The reverse mapping undoes this: (231-96)/1.35=100.
		assertEquals(new Point(100, 100), property.getReverseTargetPos(231, 135, false));
		assertEquals(new Point(100, 100), property.getReverseTargetPos(150, 135, true));
		// Sizes scale by 1.35 and leave out the border: 200 becomes 270.
		assertEquals(new Point(270, 135), property.getTargetSize(200, 100, false));
		assertEquals(1920, property.getWidth());
		// taller screen: the uniform scale is the width's, 1, with 112 px borders above and below
		property.setScreenSize(1280, 800, 1280, 1024);
		// With a scale of 1, the 800 px base leaves (1024-800)/2=112 px above, so 100 maps to 212.
		assertEquals(new Point(100, 212), property.getTargetPos(100, 100, false));
		// The stretched height scale is 1024/800=1.28.
		assertEquals(128, property.getTargetHeight(100, true));
		assertEquals(100, property.getTargetHeight(100, false));
	}

	@Test
	public void bitmapLoaderScalesResourcesToTheScreen() {
		PanelHarness.launchMainScreen();
		// Half the base on both axes, so uniform and stretched scaling agree here.
		GameProperty.getInstance().setScreenSize(1280, 800, 640, 400);
		Bitmap exact = BitmapLoader.getInstance().getScalledImage(R.drawable.background, 320, 100);
		assertEquals(320, exact.getWidth());
		assertEquals(100, exact.getHeight());
		Bitmap uniform = BitmapLoader.getInstance().getScalledImage(R.drawable.kisstasplashtm, false);
		assertEquals(240, uniform.getWidth());
		assertEquals(160, uniform.getHeight());
		// the same id comes from the cache
		assertTrue(uniform == BitmapLoader.getInstance().getScalledImage(R.drawable.kisstasplashtm, false));
		// Now widths scale by 1.5 and heights by 1.25, and stretched scaling applies each of them
		// separately.
		GameProperty.getInstance().setScreenSize(1280, 800, 1920, 1000);
		Bitmap stretched = BitmapLoader.getInstance().getScalledImage(R.drawable.sound_on_button, true);
		assertEquals(240, stretched.getWidth());
		assertEquals(80, stretched.getHeight());
	}
}
