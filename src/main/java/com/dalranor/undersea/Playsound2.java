/*
 * Plays one sound at a time, chosen by code (10, 699 or 799), through MediaPlayer instances kept
 * in a shared static set. play calls stop and then starts a fresh player, and each player releases
 * itself when it completes.
 */
package com.dalranor.undersea;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;
import java.util.HashSet;

public class Playsound2 {
	
	/**
	 * Holds every player that has started and not yet completed or been stopped, so stop can
	 * release all of them.
	 */
	private static HashSet<MediaPlayer> mpSet = new HashSet<MediaPlayer>();
	public static void play(final Context context, final int resId) {
		try {
			// Called first so a new sound replaces whatever is playing.
			stop();
			MediaPlayer mp = new MediaPlayer();
			if(resId == 10) {
				mp.setDataSource(context, Uri.parse("android.resource://com.dalranor.undersea/raw/dalranor"));
			} else if(resId == 699) {
				mp.setDataSource(context, Uri.parse("android.resource://com.dalranor.undersea/raw/exit2"));
			} else if(resId == 799 ) {
				mp.setDataSource(context, Uri.parse("android.resource://com.dalranor.undersea/raw/background"));			
			} 
			
			mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(final MediaPlayer mp) {
					mpSet.remove(mp);
					mp.stop();
					mp.release();
					// the background track loops
					if(resId == 799) {
						play(context,799);
					}
				}
			});
			mp.prepare();
			// Added only after prepare succeeds, so a player whose resource failed to load is
			// never tracked.
			mpSet.add(mp);
			mp.start();
		} catch (final IOException e) {
			// sound is optional; ignore load failures
		} 
	}
	
	
	public static void stop() {
		if(mpSet != null) {
			for(MediaPlayer mp : mpSet) {
				if(mp != null) {
					mp.stop();
					mp.release();
				}
			}
		}
		// Clearing after the loop, rather than removing inside it, avoids changing the set while
		// iterating over it.
		mpSet.clear();
	}
}
