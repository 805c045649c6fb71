/*
 * Marks a value animation as the ScaleX kind, for horizontal stretching.
 */
package com.example.jellyfish.animation;

public class ScaleXAnimation extends Animation {

	public ScaleXAnimation() {
		mType = Type.ScaleX;
	}
}
