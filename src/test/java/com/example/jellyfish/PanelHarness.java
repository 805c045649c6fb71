package com.example.jellyfish;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.dalranor.undersea.openapp;
import com.example.jellyfish.creature.Bubble;
import com.example.jellyfish.creature.SeaCreature;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.androidsoft.utils.sound.SoundManager;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app from its launcher intent, and plays the device's part for the panel: a surface
 * whose canvas draws into a Bitmap, and the tracks that MediaPlayer can open.
 */
public class PanelHarness {

	public static DataSource track(String name) {
		return DataSource.toDataSource("android.resource://com.dalranor.undersea/raw/" + name);
	}

	/**
	 * Every MediaPlayer made since the latest launch, oldest first.
	 */
	public static final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	/**
	 * The splash screen, launched as the launcher does, opens the main screen at 980 ms.
	 */
	public static ActivityController<MainActivity> launchMainScreen() {
		for (String name : new String[] {"dalranor", "background", "exit2"}) {
			ShadowMediaPlayer.addMediaInfo(track(name), new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
		players.clear();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dalranor.undersea");
		openapp splash = Robolectric.buildActivity(openapp.class, launch).setup().get();
		ShadowLooper.idleMainLooper(980, TimeUnit.MILLISECONDS);
		Intent main = shadowOf(splash).getNextStartedActivity();
		return Robolectric.buildActivity(MainActivity.class, main).setup();
	}

	public static MediaPlayer lastPlayer() {
		return players.get(players.size() - 1);
	}

	public static BaseViewPannel panel(MainActivity activity) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		return (BaseViewPannel) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	@SuppressWarnings("unchecked")
	public static List<SeaCreature> sprites(BaseViewPannel panel) {
		return (List<SeaCreature>) field(panel, "sprites");
	}

	@SuppressWarnings("unchecked")
	public static List<Bubble> bubbles(BaseViewPannel panel) {
		return (List<Bubble>) field(panel, "bubbles");
	}

	private static Object field(BaseViewPannel panel, String name) {
		try {
			Field f = BaseViewPannel.class.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(panel);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * The pool that SoundManager plays the creature sounds from.
	 */
	public static ShadowSoundPool soundPool() {
		try {
			Field f = SoundManager.class.getDeclaredField("mSoundPool");
			f.setAccessible(true);
			return shadowOf((SoundPool) f.get(SoundManager.instance()));
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public static void touch(BaseViewPannel panel, int action, float x, float y) {
		panel.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/**
	 * A surface over a Bitmap. The render loop draws each frame while it holds this object, so a
	 * test that holds it too sees whole frames and still creatures.
	 */
	public static class FrameHolder extends ShadowSurfaceView.FakeSurfaceHolder {
		public final Bitmap frame = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
		private volatile int frames = 0;

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return new Canvas(frame);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			frames++;
		}

		public void awaitFrames(int count) throws InterruptedException {
			int target = frames + count;
			long deadline = System.currentTimeMillis() + 20000;
			while (frames < target && System.currentTimeMillis() < deadline) {
				Thread.sleep(5);
			}
			assertTrue("frames drawn", frames >= target);
		}
	}
}
