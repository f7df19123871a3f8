/*
 * Holds one MediaPlayer in mp; StartMusic and PauseMusic do nothing until LoadMusic has set it.
 * Pausing with isback rewinds to 0, so the next start plays from the beginning.
 */
package Chip.ZXC.mario;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 管理各种音乐
 *
 */
public class GameMediaPlayers extends MediaPlayer{
    public MediaPlayer mp;

    public void LoadMusic(Context context,int music_id){
        mp = MediaPlayer.create(context,music_id);//从资源文件中加载音乐
    }

    /**
     * Looping is only switched on, never off, here.
     */
    public void StartMusic(boolean isloop){
        if(mp!=null){
            mp.start();
            if(isloop){
                mp.setLooping(true);
            }
        }
    }
    public void PauseMusic(boolean isback){
        if(mp!=null){
            mp.pause();
            if(isback){
                mp.seekTo(0);
            }
        }
    }
    /**
     * Makes the activity's volume keys control the music stream, then sets that stream to value
     * with no flags, so no volume UI is shown.
     */
    public static void SetVolumeSize(Activity activity,int value){
        AudioManager ad = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);//设置当前activity控制的是哪个声音
        ad.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);//设置声音大小
    }
}
