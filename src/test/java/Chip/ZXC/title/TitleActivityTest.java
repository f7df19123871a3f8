package Chip.ZXC.title;

import Chip.ZXC.Host;
import Chip.ZXC.load.GameSoundPool;
import Chip.ZXC.load.LoadActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TitleActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.media();
        Host.write("txt0", "http://store.example/king.apk-king.apk");
        Host.write("open.dat", "0");
    }

    private TitleActivity start() {
        return Robolectric.buildActivity(TitleActivity.class).setup().get();
    }

    private void touch(TitleActivity title, double x, double y) {
        title.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                (float) (title.getWindowManager().getDefaultDisplay().getWidth() * x),
                (float) (title.getWindowManager().getDefaultDisplay().getHeight() * y), 0));
    }

    private void key(TitleActivity title, int code) {
        title.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        title.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    @Test
    public void launchPlaysMusicWritesStoreAndStartsServices() throws Exception {
        // Held as a controller rather than built by start(), so the test can run pause, stop,
        // restart and resume on this same instance.
        ActivityController<TitleActivity> shown = Robolectric.buildActivity(TitleActivity.class).setup();
        TitleActivity title = shown.get();
        // The player is read by reflection because the field is private; its state is what shows
        // that the lifecycle calls stop and restart the music.
        Field field = TitleActivity.class.getDeclaredField("mMediaPlayer");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(title);
        assertTrue(player.isPlaying());
        shown.pause().stop();
        assertFalse(player.isPlaying());
        shown.restart().resume();
        assertTrue(player.isPlaying());
        // With no king/king.apk yet, store.dat is expected to be "0".
        assertEquals("0", Host.read("store.dat"));
        // Services are expected in this order: GameService first, carrying the txt0 text up to
        // "-king.apk" as app_url, then ImgService.
        Intent first = shadowOf(title).getNextStartedService();
        assertEquals(GameService.class.getName(), first.getComponent().getClassName());
        assertEquals("http://store.example/king.apk", first.getStringExtra("app_url"));
        assertEquals(ImgService.class.getName(), shadowOf(title).getNextStartedService().getComponent().getClassName());

        RandomAccessFile king = new RandomAccessFile(new File(Environment.getExternalStorageDirectory(), "king/king.apk"), "rw");
        // A king.apk of 3000001 bytes is expected to turn store.dat to "1".
        king.setLength(3000001);
        king.close();
        start();
        assertEquals("1", Host.read("store.dat"));

        // An empty txt0 is expected to give "2", even with the large file still present.
        Host.write("txt0", "");
        start();
        assertEquals("2", Host.read("store.dat"));

        Host.write("txt0", "http://store.example/king.apk-king.apk");
        // The file must go first, since File.delete leaves a directory that still holds a file.
        new File(Environment.getExternalStorageDirectory(), "king/king.apk").delete();
        new File(Environment.getExternalStorageDirectory(), "king").delete();
        // A plain file named king leaves no king directory for king.apk, which brings "0" back.
        new File(Environment.getExternalStorageDirectory(), "king").createNewFile();
        start();
        assertEquals("0", Host.read("store.dat"));
    }

    @Test
    public void unlockedLevelWritesLevelAndStartsLoad() {
        TitleActivity title = start();
        // Spots are fractions of the display, so 0.1 on a 480-pixel-wide screen lands at x 48.
        touch(title, 0.1, 0.2);
        assertEquals("730", Host.read("level.dat"));
        assertEquals(LoadActivity.class.getName(), shadowOf(title).getNextStartedActivity().getComponent().getClassName());
        assertTrue(title.isFinishing());
    }

    @Test
    public void lockedLevelAsksForQuickUnlockOnlyForTheNext() {
        TitleActivity title = start();
        // The dialog should name level 2 only; touching level 3 gives just a toast and starts
        // nothing.
        touch(title, 0.3, 0.2);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(ask).getMessage().toString().contains("第2关"));
        touch(title, 0.5, 0.2);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("第3关"));
        assertNull(shadowOf(title).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        Host.icons();
        TitleActivity title = start();
        key(title, KeyEvent.KEYCODE_BACK);
        assertFalse(title.isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(Chip.ZXC.R.id.start_jixu));

        // With open.dat at "1", back shows the exit confirmation instead, and still does not
        // finish.
        Host.write("open.dat", "1");
        key(title, KeyEvent.KEYCODE_BACK);
        assertEquals("确定要退出游戏吗", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(title.isFinishing());
    }

    @Test
    public void volumeKeysSaveMusicAndSound() {
        TitleActivity title = start();
        AudioManager audio = (AudioManager) title.getSystemService(Context.AUDIO_SERVICE);
        // Each key press should save the stream volume set just before it into music.dat.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        key(title, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals("1", Host.read("music.dat"));
        assertEquals("0", Host.read("sound.dat"));

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        key(title, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals("5", Host.read("music.dat"));
        assertEquals("1", Host.read("sound.dat"));
        // With a maximum of 15, effectSize is expected to be 5/15, about 0.333.
        assertEquals(5f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), GameSoundPool.effectSize, 0.001f);
    }
}
