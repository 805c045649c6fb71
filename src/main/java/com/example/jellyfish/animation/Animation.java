package com.example.jellyfish.animation;

/**
 * A value that runs from mStartValue to mEndValue at a constant rate over mDuration ms. The
 * creatures set every field themselves, with times from System.currentTimeMillis(), and read the
 * value once a frame.
 */
public abstract class Animation {

	public enum Type {
		Alpha, ScaleX, TranslateX
	}

	public Type mType;
	public long mDuration;
	public long mStartTime;
	public long mEndTime;
	public float mStartValue;
	public float mEndValue;
	public boolean mFinish;

	/**
	 * True once the current time reaches mEndTime.
	 */
	public boolean isEnded() {
		return System.currentTimeMillis() >= mEndTime;
	}

	/**
	 * The value after elapsed ms. For example, 1 to 200 over 3000 ms gives 100.5 at 1500 ms. Once
	 * the duration is up it stays at mEndValue.
	 */
	public float getCurrentValue(long elapsed) {
		if (elapsed >= mDuration) {
			return mEndValue;
		}
		return mStartValue + (mEndValue - mStartValue) * elapsed / mDuration;
	}
}
