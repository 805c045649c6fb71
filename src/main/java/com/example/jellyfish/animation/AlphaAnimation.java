/*
 * Marks a value animation as the Alpha kind, for creatures that fade.
 */
package com.example.jellyfish.animation;

public class AlphaAnimation extends Animation {

	public AlphaAnimation() {
		mType = Type.Alpha;
	}
}
