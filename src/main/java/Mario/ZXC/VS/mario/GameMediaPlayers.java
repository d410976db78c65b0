/*
 * Wraps one MediaPlayer held in mp. LoadMusic must run first, since the start and pause methods do
 * nothing while mp is null.
 */
package Mario.ZXC.VS.mario;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class GameMediaPlayers extends MediaPlayer {
	public MediaPlayer mp;

	public void LoadMusic(Context context, int musicID) {
		mp = MediaPlayer.create(context, musicID);
	}

	public void StartMusic(boolean isLoop) {
		if (mp != null)
			mp.start();
		if(mp != null && isLoop){
			mp.setLooping(true);
		}
	}
	public void PauseMusic(boolean isBack) {
		if (mp != null)
			mp.pause();
		// With isBack the track also rewinds, so the next StartMusic plays from the beginning.
		if(mp != null && isBack){
			mp.seekTo(0);
		}
	}

	/**
	 * 设置音量大小
	 * 
	 * @param act
	 *            传递一个Activity对象
	 * @param Size
	 *            设定音量大小
	 */
	public static void SetVolumeSize(Activity act, int Size) {
		AudioManager aManager = (AudioManager) act
				.getSystemService(Context.AUDIO_SERVICE);
		act.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Flags of 0 change the music volume without showing the system volume panel, and Size is
		// taken as that stream's volume index.
		aManager.setStreamVolume(AudioManager.STREAM_MUSIC, Size, 0);// 设置音量大小
	}

}
