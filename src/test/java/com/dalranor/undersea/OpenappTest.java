/*
 * Drives the splash screen, openapp, on Robolectric's main looper and checks its timeline against
 * exact clock times. Counted from creation, the splash plays the intro track at 430 ms, starts
 * MainActivity at 980 ms and finishes at 1880 ms. Each step is checked one millisecond early and
 * then on time. The second test stops the splash before any step runs, and shows that nothing
 * fires until it is shown again; the timeline then counts from the moment it is shown.
 */
package com.dalranor.undersea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.widget.ImageView;

import com.example.jellyfish.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class OpenappTest {

	@Test
	public void splashPlaysIntroOpensMainScreenAndClosesOnTime() {
		DataSource intro = DataSource.toDataSource("android.resource://com.dalranor.undersea/raw/dalranor");
		// Gives the intro track a 5000 ms length and no preparation delay, so it is still playing
		// when checked.
		ShadowMediaPlayer.addMediaInfo(intro, new ShadowMediaPlayer.MediaInfo(5000, 0));
		final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// Records every MediaPlayer as it is made, so the test can see when the intro's player
		// appears.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

		// frames then wait for the clock instead of moving it on
		ShadowChoreographer.setPaused(true);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dalranor.undersea");
		// The launcher intent has to resolve to the splash, not to the main screen.
		assertEquals(openapp.class.getName(), launch.getComponent().getClassName());
		ActivityController<openapp> controller = Robolectric.buildActivity(openapp.class, launch).create();
		// Every deadline below adds its offset to this time, taken straight after create.
		long created = SystemClock.uptimeMillis();
		controller.start().postCreate(null).resume().visible();
		openapp splash = controller.get();
		ImageView image = (ImageView) splash.findViewById(R.id.imageView1);
		// The splash image must come from the kisstasplashtm drawable and have an animation
		// attached.
		assertEquals(R.drawable.kisstasplashtm, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertNotNull(image.getAnimation());

		// Back comes before any step has run, yet the intro, the launch and the late finish all
		// follow, and isFinishing stays false until 1880 ms.
		splash.onBackPressed();
		idleUntil(created + 429);
		assertTrue(players.isEmpty());
		idleUntil(created + 430);
		assertEquals(1, players.size());
		assertEquals(intro, shadowOf(players.get(0)).getDataSource());
		assertTrue(players.get(0).isPlaying());

		// At 979 ms nothing has been started yet, and at 980 ms the intent for MainActivity is
		// there.
		idleUntil(created + 979);
		assertNull(shadowOf(splash).getNextStartedActivity());
		idleUntil(created + 980);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		// Launching the main screen leaves the splash open, and it finishes only at 1880 ms.
		idleUntil(created + 1879);
		assertFalse(splash.isFinishing());
		idleUntil(created + 1880);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashLeftEarlyOpensNothingUntilItShowsAgain() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.dalranor.undersea/raw/dalranor"),
				new ShadowMediaPlayer.MediaInfo(5000, 0));
		final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		ShadowChoreographer.setPaused(true);
		// setup() runs create, start, postCreate, resume and visible in one go.
		ActivityController<openapp> controller = Robolectric.buildActivity(openapp.class).setup();
		openapp splash = controller.get();
		// home, before the sound
		controller.pause().stop();
		// 3000 ms is longer than the whole 1880 ms timeline, so any step that was still pending
		// would have run by now.
		ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
		assertTrue(players.isEmpty());
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		// Once restarted and resumed, both the sound and the launch are due 980 ms after this
		// moment.
		controller.restart().resume();
		long shown = SystemClock.uptimeMillis();
		idleUntil(shown + 980);
		assertEquals(1, players.size());
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		// the launch pauses it, and it still closes on time
		controller.pause();
		idleUntil(shown + 1880);
		assertTrue(splash.isFinishing());
	}

	/**
	 * Advances the main looper to an absolute uptime and runs every task due by then; callers pass
	 * times later than the current clock.
	 */
	private static void idleUntil(long uptime) {
		ShadowLooper.idleMainLooper(uptime - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
	}
}
