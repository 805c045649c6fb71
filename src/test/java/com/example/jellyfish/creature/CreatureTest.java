/*
 * Makes creatures with the panel's Creature factory and calls their draw on an offscreen canvas,
 * with no render thread running. One test checks that a touch on each of the sixteen kinds plays
 * its own raw sound through SoundManager's pool. The others follow a single kind frame by frame
 * after a touch. Tests whose motion depends on Animation's wall-clock times sleep 33 ms between
 * frames, close to the render loop's pace.
 */
package com.example.jellyfish.creature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.dalranor.undersea.R;
import com.example.jellyfish.BaseViewPannel;
import com.example.jellyfish.Creature;
import com.example.jellyfish.GameProperty;
import com.example.jellyfish.PanelHarness;
import com.example.jellyfish.creature.SeaCreature.SeaCreatureType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Creatures made by the panel's factory, touched and drawn frame by frame as the render loop does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CreatureTest {

	private BaseViewPannel panel;
	/**
	 * The canvas matches the 1280x800 screen in the configured qualifiers.
	 */
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888));
	private final Paint paint = new Paint();

	@Before
	public void launch() {
		// Each test starts from a freshly launched main screen, whose panel the factory needs.
		panel = PanelHarness.panel(PanelHarness.launchMainScreen().get());
	}

	private SeaCreature create(SeaCreatureType type) {
		return new Creature(panel).createSeaCreature(type);
	}

	private void frames(SeaCreature creature, int count) {
		for (int i = 0; i < count; i++) {
			creature.draw(canvas, paint);
		}
	}

	/**
	 * Frames at the render loop's pace for about ms milliseconds.
	 */
	private void framesFor(SeaCreature creature, long ms) throws InterruptedException {
		// The loop ends on wall-clock time, since the animations compare against
		// System.currentTimeMillis().
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			creature.draw(canvas, paint);
			Thread.sleep(33);
		}
	}

	@Test
	public void everyKindTouchedPlaysItsOwnSound() {
		// Each pair is a creature kind and the raw resource it should play.
		Object[][] kinds = {
				{SeaCreatureType.Fish, R.raw.fishes}, {SeaCreatureType.Whale, R.raw.whale},
				{SeaCreatureType.Turtle, R.raw.tutle}, {SeaCreatureType.Octopus, R.raw.octopus},
				{SeaCreatureType.Crab, R.raw.crab}, {SeaCreatureType.FlyingFish, R.raw.flyingfish},
				{SeaCreatureType.PufferFish, R.raw.puffer1}, {SeaCreatureType.Seasnake, R.raw.seasnake},
				{SeaCreatureType.Dolphin, R.raw.dolphin}, {SeaCreatureType.Shark, R.raw.shark},
				{SeaCreatureType.Seahorse, R.raw.seahorse}, {SeaCreatureType.Squid, R.raw.squid},
				{SeaCreatureType.Starfish, R.raw.starfish}, {SeaCreatureType.Oyster, R.raw.oyster},
				{SeaCreatureType.Manta, R.raw.mantaray}, {SeaCreatureType.Submarine, R.raw.submarine}};
		ShadowSoundPool pool = PanelHarness.soundPool();
		for (Object[] kind : kinds) {
			SeaCreature creature = create((SeaCreatureType) kind[0]);
			// One frame before the touch shows the sound has not been played yet; the check after
			// the touch follows one more frame.
			frames(creature, 1);
			assertFalse(kind[0] + " before", pool.wasResourcePlayed((Integer) kind[1]));
			creature.setTouchEffect(MotionEvent.ACTION_DOWN);
			frames(creature, 1);
			assertTrue(kind[0] + " sound", pool.wasResourcePlayed((Integer) kind[1]));
		}
	}

	@Test
	public void touchedOctopusStopsFadesAndSwimsOnAtItsOldSpeed() throws Exception {
		Octopus octopus = (Octopus) create(SeaCreatureType.Octopus);
		// On a 1280x800 screen the octopus swims at 7 px per frame, in either direction.
		int speed = octopus.xSpeed;
		assertEquals(7, Math.abs(speed));
		octopus.setTouchEffect(MotionEvent.ACTION_DOWN);
		int x = octopus.x;
		framesFor(octopus, 500);
		assertEquals(x, octopus.x);
		// animFactor is static, so every Octopus shares it; after 500 ms it is partway through the
		// fade.
		assertTrue(Octopus.animFactor < 255 && Octopus.animFactor > 100);
		// one second to fade out and one to fade back
		framesFor(octopus, 1700);
		// About 2.2 s after the touch the reaction is over and the old speed is back.
		assertFalse(octopus.hasTouched);
		assertEquals(speed, octopus.xSpeed);
		x = octopus.x;
		float alpha = Octopus.animFactor;
		framesFor(octopus, 1200);
		// no fade starts again on its own
		assertEquals(alpha, Octopus.animFactor, 0f);
		assertTrue(octopus.x != x);

		// a second touch fades it out and back just the same
		octopus.setTouchEffect(MotionEvent.ACTION_DOWN);
		x = octopus.x;
		framesFor(octopus, 1500);
		assertTrue(octopus.hasTouched);
		assertEquals(x, octopus.x);
		assertTrue(Octopus.animFactor > 100);
		framesFor(octopus, 700);
		assertFalse(octopus.hasTouched);
		assertEquals(speed, octopus.xSpeed);
	}

	@Test
	public void octopusStartsOffScreenOnEitherSide() {
		for (int i = 0; i < 20; i++) {
			Octopus octopus = (Octopus) create(SeaCreatureType.Octopus);
			// Its starting box lies wholly to the right of the screen or wholly to the left of it.
			assertTrue(octopus.x >= 1280 || octopus.x + octopus.width <= 0);
		}
	}

	@Test
	public void touchedCrabWalksAndRocksBothWaysWithinItsAngle() {
		Crab crab = (Crab) create(SeaCreatureType.Crab);
		crab.setTouchEffect(MotionEvent.ACTION_DOWN);
		int back = 0;
		int forward = 0;
		// At most 200 frames, stopping once the reaction ends; the check after the loop requires
		// that it ends within them.
		for (int i = 0; i < 200 && crab.hasTouched; i++) {
			frames(crab, 1);
			assertTrue("angle " + crab._angle, Math.abs(crab._angle) <= 15);
			back += crab._angle < 0 ? 1 : 0;
			forward += crab._angle > 0 ? 1 : 0;
		}
		assertFalse(crab.hasTouched);
		assertTrue(back > 0 && forward > 0);
		// Frames leaning back and leaning forward are roughly even, with their difference no more
		// than a quarter of the forward count.
		assertTrue(Math.abs(back - forward) <= forward / 4);
	}

	@Test
	public void touchedFlyingFishTriplesItsSpeedAndClimbs() {
		FlyingFish fish = (FlyingFish) create(SeaCreatureType.FlyingFish);
		// start a little inside, on either side, so that the climb has room
		fish.x = fish.xSpeed > 0 ? 100 : 1100;
		int speed = fish.xSpeed;
		int y = fish.y;
		fish.setTouchEffect(MotionEvent.ACTION_DOWN);
		// The speed triples at once, before any frame is drawn.
		assertEquals(3 * speed, fish.xSpeed);
		// a fish going left climbs from one eighth of the screen past the touch
		frames(fish, 20);
		assertTrue(fish.y < y);
		assertEquals(3 * speed, fish.xSpeed);
	}

	@Test
	public void sharkCrossesAtItsSpeedAndTiltsRisesAndSinksWhenTouched() throws Exception {
		Shark shark = (Shark) create(SeaCreatureType.Shark);
		// Creates sharks until one heads left.
		while (shark.xSpeed > 0) {
			shark = (Shark) create(SeaCreatureType.Shark);
		}
		// A shark heading left starts at the right edge, x=1280.
		assertEquals(1280, shark.x);
		frames(shark, 80);
		// 80 frames at 10 px each: 1280-800=480.
		assertEquals(1280 - 80 * 10, shark.x);
		assertFalse(shark.isFinished());

		int y = shark.y;
		shark.setTouchEffect(MotionEvent.ACTION_DOWN);
		int top = y;
		int bottom = y;
		boolean tilted = false;
		int left = shark.x;
		// Draws frames for 3.2 s at 33 ms steps, keeping the extremes of y and noting any tilt.
		long end = System.currentTimeMillis() + 3200;
		while (System.currentTimeMillis() < end) {
			frames(shark, 1);
			// it keeps heading left
			assertTrue(shark.x <= left);
			left = shark.x;
			top = Math.min(top, shark.y);
			bottom = Math.max(bottom, shark.y);
			tilted |= shark._angle != 0;
			Thread.sleep(33);
		}
		assertTrue(tilted);
		assertTrue(top < y);
		assertTrue(bottom > top);
		int x = shark.x;
		frames(shark, 2);
		assertEquals(0, shark._angle);
		// After the reaction it is level again and moves 2*10=20 px in two frames.
		assertEquals(x - 20, shark.x);
	}

	@Test
	public void fishSpeedsUpOnEachTouchUpToItsCap() {
		Fish fish = (Fish) create(SeaCreatureType.Fish);
		int speed = fish.xSpeed;
		fish.setTouchEffect(MotionEvent.ACTION_DOWN);
		// Each touch doubles the speed until it reaches four times the start, and a third touch
		// changes nothing.
		assertEquals(2 * speed, fish.xSpeed);
		fish.setTouchEffect(MotionEvent.ACTION_DOWN);
		assertEquals(4 * speed, fish.xSpeed);
		fish.setTouchEffect(MotionEvent.ACTION_DOWN);
		assertEquals(4 * speed, fish.xSpeed);

		// on a bigger screen, four times its bigger speed
		GameProperty.getInstance().setScreenSize(1280, 800, 1920, 1200);
		fish = (Fish) create(SeaCreatureType.Fish);
		speed = fish.xSpeed;
		assertEquals(9, Math.abs(speed));
		for (int i = 0; i < 3; i++) {
			fish.setTouchEffect(MotionEvent.ACTION_DOWN);
		}
		assertEquals(4 * speed, fish.xSpeed);
	}

	@Test
	public void seasnakeSlidesOutAndATouchSendsItBack() {
		Seasnake snake = (Seasnake) create(SeaCreatureType.Seasnake);
		int restX = snake.x;
		int restY = snake.y;
		snake.setTouchEffect(MotionEvent.ACTION_DOWN);
		frames(snake, 20);
		// Within 20 frames it reaches both maxPosX and maxPosY.
		assertTrue(snake.x >= snake.maxPosX && snake.y >= snake.maxPosY);
		// it waits out there, unless touched again
		frames(snake, 10);
		assertTrue(snake.x >= snake.maxPosX);
		snake.setTouchEffect(MotionEvent.ACTION_DOWN);
		frames(snake, 20);
		// A second touch brings it back to its exact resting place, and the reaction ends.
		assertEquals(restX, snake.x);
		assertEquals(restY, snake.y);
		assertFalse(snake.hasTouched);
	}
}
