/*
 * Each instance loads one sound into its own SoundPool and plays it at effectSize; effectSize and
 * the list of loaded IDs are static, so setVolume on any instance affects the volume used by all.
 */
package Mario.ZXC.VS.load;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;

public class GameSoundPool {
	private SoundPool soundPool;
	private  static List<Integer> saveGameID = new ArrayList<Integer>();
	public static float effectSize = 1.0f;
	public int  LoadGameMusic(Context appContext, int SP,int ResourcesID){
		// Each call creates a new pool and replaces the previous one, so Play reaches only the
		// sound loaded last on this instance.
		soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		SP = soundPool.load(appContext, ResourcesID, 1);
		saveGameID.add(SP);
		return SP;
	}
	public void Play(int ID){
		soundPool.play(ID, effectSize, effectSize, 0, 0, 1);
	}

	public void setVolume(float EffectSize){

		effectSize = EffectSize;
		     
				for(int i = 0; i < saveGameID.size(); i++){
		 
					if(soundPool != null)
						soundPool.setVolume(saveGameID.get(i),effectSize,effectSize);
				}
 

 
	}

	public static void RemoveAllMusicID(){ 
		saveGameID.removeAll(saveGameID);
	}
}
