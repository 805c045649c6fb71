/*
 * Marks a value animation as the TranslateX kind, for sideways movement.
 */
package com.example.jellyfish.animation;

public class TranslateXAnimation extends Animation {

	public TranslateXAnimation() {
		mType = Type.TranslateX;
	}
}
