/*
 * Plain JUnit checks of Animation's linear value and its end test, run through the three
 * subclasses.
 */
package com.example.jellyfish.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AnimationTest {

	@Test
	public void valueRunsAtAConstantRateAndHoldsItsEnd() {
		Animation rising = new TranslateXAnimation();
		rising.mDuration = 3000;
		rising.mStartValue = 1;
		rising.mEndValue = 200;
		// Halfway through, the value is 1+199*1500/3000=100.5; past the duration it stays at 200.
		assertEquals(1f, rising.getCurrentValue(0), 0.001f);
		assertEquals(100.5f, rising.getCurrentValue(1500), 0.001f);
		assertEquals(200f, rising.getCurrentValue(3000), 0.001f);
		assertEquals(200f, rising.getCurrentValue(4500), 0.001f);

		Animation falling = new AlphaAnimation();
		falling.mDuration = 1000;
		falling.mStartValue = 255;
		falling.mEndValue = 100;
		// 255+(100-255)*500/1000=177.5.
		assertEquals(177.5f, falling.getCurrentValue(500), 0.001f);
		assertEquals(100f, falling.getCurrentValue(1200), 0.001f);
	}

	@Test
	public void endsOnceTheClockReachesTheEndTime() {
		Animation animation = new ScaleXAnimation();
		animation.mEndTime = System.currentTimeMillis() + 60000;
		assertFalse(animation.isEnded());
		// isEnded compares with >=, so an end time equal to now already counts as ended.
		animation.mEndTime = System.currentTimeMillis();
		assertTrue(animation.isEnded());
	}
}
