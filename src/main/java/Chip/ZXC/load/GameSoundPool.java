/*
 * Wraps one SoundPool per instance for short sound effects, while the static saveGameID list
 * collects the IDs loaded by all instances so setVolume can apply one level to them. LoadGameMusic
 * must run before Play or setVolume on the same instance.
 */
package Chip.ZXC.load;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;

public class GameSoundPool {
	private SoundPool sp;
	public static float effectSize = 1.0f;
	private static List saveGameID = new ArrayList();//用于保存所有游戏ID 音效声音改变的时候  用它
	
    public int LoadGameMusic(Context context,int ID,int MusicID)
    {
    	// Each call builds a new pool with up to three streams, replacing any earlier pool on this
    	// instance.
    	sp = new SoundPool(3,AudioManager.STREAM_MUSIC,0); 
        int load =  sp.load(context, MusicID,1);
        saveGameID.add(load);//添加新加载的id
        return load;
    }
    public void Play(int ID)
    {
    	sp.play(ID,effectSize,effectSize,0,0,1); 
    }
    public void setVolume(float EffectSize)
    {
    	effectSize = EffectSize;
    	for(int i=0;i<saveGameID.size();i++)
    	{
    		if(sp!=null)//如果sp不为空
    		sp.setVolume((Integer)saveGameID.get(i), effectSize, effectSize);
    	}
    }
    public static void RemoveAllMusicID()
    {
    	saveGameID.removeAll(saveGameID);//移除所有id
    }
}
