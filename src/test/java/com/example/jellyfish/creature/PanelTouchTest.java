/*
 * Runs the main screen's real render loop into a FrameHolder, and sends touches through the
 * panel's onTouchEvent from the test thread. The loop then applies each touch in one of its own
 * frames. Reads and changes of the panel's sprites and bubbles lists happen while the test holds
 * the holder, which the loop holds during each frame, so they fall between frames. The tests cover
 * bubbles made by touches on open water, creature sounds and the sound switch, the puffer fish and
 * the submarine, and how the panel replaces creatures that have finished.
 */
package com.example.jellyfish.creature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.dalranor.undersea.R;
import com.example.jellyfish.BaseViewPannel;
import com.example.jellyfish.Creature;
import com.example.jellyfish.GameProperty;
import com.example.jellyfish.PanelHarness;
import com.example.jellyfish.creature.SeaCreature.SeaCreatureType;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Touches handed to the running main screen's panel, applied by its own render loop.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PanelTouchTest {

	private BaseViewPannel panel;
	private List<SeaCreature> sprites;
	private List<Bubble> bubbles;
	/**
	 * Draws into a 1280x800 bitmap and counts the frames posted.
	 */
	private final PanelHarness.FrameHolder holder = new PanelHarness.FrameHolder();

	@Before
	public void startRendering() {
		panel = PanelHarness.panel(PanelHarness.launchMainScreen().get());
		sprites = PanelHarness.sprites(panel);
		bubbles = PanelHarness.bubbles(panel);
		// Starting the loop here and ending it in @After brackets each test with one render
		// thread.
		panel.surfaceCreated(holder);
	}

	@After
	public void stopRendering() {
		panel.surfaceDestroyed(holder);
	}

	/**
	 * Adds a creature on top of the others, at x, y.
	 */
	private SeaCreature add(SeaCreatureType type, int x, int y) {
		SeaCreature creature = new Creature(panel).createSeaCreature(type);
		// Placing and adding inside the lock keeps the loop from iterating a list that is being
		// changed.
		synchronized (holder) {
			creature.x = x;
			creature.y = y;
			sprites.add(creature);
		}
		return creature;
	}

	private void touchCentre(SeaCreature creature, int action) {
		synchronized (holder) {
			// The touch lands on the middle of the creature's box.
			PanelHarness.touch(panel, action, creature.x + creature.width / 2, creature.y + creature.height / 2);
		}
	}

	@Test
	public void touchOnOpenWaterReleasesABubbleThatRisesAndIsDropped() throws Exception {
		holder.awaitFrames(1);
		// 640,120 lands on open water, where no creature is hit.
		PanelHarness.touch(panel, MotionEvent.ACTION_DOWN, 640, 120);
		holder.awaitFrames(2);
		int y;
		synchronized (holder) {
			assertEquals(1, bubbles.size());
			y = bubbles.get(0)._y;
			// The bubble rises, so its y is smaller than the touch's.
			assertTrue(y < 120);
		}
		// within 350 ms of the last one, a touch adds none
		PanelHarness.touch(panel, MotionEvent.ACTION_MOVE, 600, 130);
		holder.awaitFrames(2);
		synchronized (holder) {
			assertEquals(1, bubbles.size());
			assertTrue(bubbles.get(0)._y < y);
		}
		// Waits up to 20 s for the bubble to leave and be dropped from the list.
		long end = System.currentTimeMillis() + 20000;
		while (!bubbles.isEmpty() && System.currentTimeMillis() < end) {
			holder.awaitFrames(1);
		}
		assertTrue(bubbles.isEmpty());
	}

	@Test
	public void touchedCreatureReactsWithItsSoundUnlessSoundIsOff() throws Exception {
		holder.awaitFrames(1);
		ShadowSoundPool pool = PanelHarness.soundPool();
		// Index 0 is always the crab, and index 2 the seahorse.
		Crab crab = (Crab) sprites.get(0);
		int x = crab.x;
		touchCentre(crab, MotionEvent.ACTION_DOWN);
		holder.awaitFrames(3);
		synchronized (holder) {
			assertTrue(crab.hasTouched);
			// Within three frames the crab has moved more than 14 px to the left.
			assertTrue(crab.x < x - 14);
		}
		assertTrue(pool.wasResourcePlayed(R.raw.crab));
		// A touch on a creature releases no bubble.
		assertTrue(bubbles.isEmpty());

		// setSound toggles the static setting, and the finally block toggles it back for the other
		// tests.
		GameProperty.setSound();
		try {
			Seahorse seahorse = (Seahorse) sprites.get(2);
			touchCentre(seahorse, MotionEvent.ACTION_DOWN);
			holder.awaitFrames(3);
			assertTrue(seahorse.hasTouched);
			assertFalse(pool.wasResourcePlayed(R.raw.seahorse));
		} finally {
			GameProperty.setSound();
		}
	}

	@Test
	public void liftedTouchDeflatesThePufferFishWithBubbles() throws Exception {
		PufferFish puffer = (PufferFish) add(SeaCreatureType.PufferFish, 500, 300);
		holder.awaitFrames(1);
		// Holding the touch down stops the puffer fish and makes it grow, with no bubbles yet.
		touchCentre(puffer, MotionEvent.ACTION_DOWN);
		holder.awaitFrames(10);
		synchronized (holder) {
			assertEquals(0, puffer.xSpeed);
			assertTrue(puffer.resizeFactor > 1);
			assertTrue(bubbles.isEmpty());
		}
		// Lifting the touch starts the reverse animation, restores a speed of 7 and releases
		// bubbles.
		touchCentre(puffer, MotionEvent.ACTION_UP);
		holder.awaitFrames(15);
		synchronized (holder) {
			assertTrue(puffer.isReverseAnim);
			assertEquals(7, Math.abs(puffer.xSpeed));
			assertFalse(bubbles.isEmpty());
		}
		Thread.sleep(1000);
		holder.awaitFrames(2);
		synchronized (holder) {
			// back to its size, to within the last frame's step
			assertEquals(1f, puffer.resizeFactor, 0.05f);
		}
	}

	@Test
	public void submarineTrailsBubblesFromItsFirstTouchOn() throws Exception {
		Submarine submarine = (Submarine) add(SeaCreatureType.Submarine, 400, 250);
		// Ten frames untouched show that a submarine trails nothing.
		holder.awaitFrames(10);
		assertTrue(bubbles.isEmpty());
		int speed = submarine.xSpeed;
		touchCentre(submarine, MotionEvent.ACTION_DOWN);
		holder.awaitFrames(2);
		synchronized (holder) {
			// A touch adds 3 in its direction of travel, e.g. -5 becomes -8.
			assertEquals(speed + Integer.signum(speed) * 3, submarine.xSpeed);
			assertEquals(1, bubbles.size());
		}
		assertTrue(PanelHarness.soundPool().wasResourcePlayed(R.raw.submarine));
		touchCentre(submarine, MotionEvent.ACTION_UP);
		holder.awaitFrames(2);
		assertFalse(submarine.hasTouched);
		Thread.sleep(700);
		holder.awaitFrames(1);
		// The trail goes on after the touch is lifted: about 700 ms later there are at least three
		// bubbles.
		assertTrue(bubbles.size() >= 3);
	}

	@Test
	public void finishedCreaturesMakeRoomForNewOnesUpToTheCap() throws Exception {
		holder.awaitFrames(1);
		Creature factory = new Creature(panel);
		SeaCreature gone = factory.createSeaCreature(SeaCreatureType.Fish);
		// A position past maxPosX makes the fish count as finished.
		gone.x = gone.maxPosX + 1;
		synchronized (holder) {
			// Cuts the list back to the five starting creatures before adding the finished one.
			sprites.subList(5, sprites.size()).clear();
			sprites.add(gone);
		}
		holder.awaitFrames(2);
		synchronized (holder) {
			assertFalse(sprites.contains(gone));
			// The finished fish is dropped, and one or two new creatures take its place.
			assertTrue(sprites.size() == 6 || sprites.size() == 7);
			while (sprites.size() < 7) {
				sprites.add(factory.createSeaCreature(SeaCreatureType.Fish));
			}
			gone = factory.createSeaCreature(SeaCreatureType.Fish);
			gone.x = gone.maxPosX + 1;
			// Seven creatures plus a finished one: it is dropped, and none is added beyond the cap
			// of seven.
			sprites.add(gone);
		}
		holder.awaitFrames(2);
		synchronized (holder) {
			assertFalse(sprites.contains(gone));
			assertEquals(7, sprites.size());
		}
	}
}
