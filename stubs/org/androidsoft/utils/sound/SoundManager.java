/*
 * Stand-in for org.androidsoft.utils.sound.SoundManager, an outside library that no registry here
 * serves. Written from its callers only: each raw resource is loaded into a SoundPool under the
 * caller's index, played on playSound and its stream stopped on stopSound.
 */
package org.androidsoft.utils.sound;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

public class SoundManager {

	private static final SoundManager sInstance = new SoundManager();

	private Context mContext;
	private SoundPool mSoundPool;
	private final SparseIntArray mSoundIds = new SparseIntArray();
	private final SparseIntArray mStreamIds = new SparseIntArray();

	public static SoundManager instance() {
		return sInstance;
	}

	/**
	 * Gives the context that the sounds are loaded through, with a new pool for them.
	 */
	public void initSounds(Context context) {
		if (mSoundPool != null) {
			mSoundPool.release();
		}
		mContext = context;
		mSoundPool = new SoundPool.Builder().setMaxStreams(4).build();
	}

	public void addSound(int index, int resId) {
		mSoundIds.put(index, mSoundPool.load(mContext, resId, 1));
	}

	public void playSound(int index) {
		mStreamIds.put(index, mSoundPool.play(mSoundIds.get(index), 1f, 1f, 1, 0, 1f));
	}

	public void stopSound(int index) {
		mSoundPool.stop(mStreamIds.get(index));
	}
}
