package Chip.ZXC;

import Chip.ZXC.load.LoadActivity;
import Chip.ZXC.load.LoadResource;
import Chip.ZXC.mario.MarioView;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/** The host's part that Android plays and Robolectric does not: media info, services, files. */
public class Host {
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void media() {
        // Robolectric's MediaPlayer needs info for each data source. This gives every source a
        // 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    public static void write(String name, String text) throws Exception {
        FileOutputStream out = app().openFileOutput(name, Context.MODE_PRIVATE);
        out.write(text.getBytes("UTF-8"));
        out.close();
    }

    public static String read(String name) {
        return LoadResource.readFile(name, app());
    }

    /** Creates and starts each service the app asked for, as Android would. */
    public static void runServices() throws Exception {
        ShadowApplication shadow = shadowOf(app());
        Intent intent;
        // Rechecks the queue after each service, so services started by other services are run
        // too.
        while ((intent = shadow.getNextStartedService()) != null) {
            Class<?> service = Class.forName(intent.getComponent().getClassName());
            // Flags 0, start id 1.
            Robolectric.buildService(service.asSubclass(android.app.Service.class), intent).create().startCommand(0, 1);
        }
    }

    /** Icons for the ad dialogs, standing for what ImgService saves. */
    public static void icons() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "ZXC_Chip");
        dir.mkdirs();
        // Files are named app1 to app9 with no extension, as the ad dialogs look them up.
        for (int i = 1; i <= 9; i++) {
            FileOutputStream out = new FileOutputStream(new File(dir, "app" + i));
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }
    }

    /** Takes the icons away again, as when ImgService could not fetch them. */
    public static void noIcons() {
        // listFiles returns null when ZXC_Chip is missing, so call this only after icons().
        for (File icon : new File(Environment.getExternalStorageDirectory(), "ZXC_Chip").listFiles())
            icon.delete();
    }

    /** Waits for the last icon that ImgService saves, up to ten seconds. */
    public static void awaitIcons() throws Exception {
        File icon = new File(Environment.getExternalStorageDirectory(), "ZXC_Chip/app9");
        // Polls 1000 times at 10 ms each. A missing file also has length 0. On timeout it returns
        // quietly and the caller's assertions fail.
        for (int i = 0; i < 1000 && icon.length() == 0; i++)
            Thread.sleep(10);
    }

    /** Waits for a background thread's file, up to ten seconds. */
    public static void await(String name, String text) throws Exception {
        for (int i = 0; i < 1000 && !read(name).equals(text); i++)
            Thread.sleep(10);
    }

    /** Starts LoadActivity at the given level, as the title does, and waits for the game. */
    public static MarioView game(int level) throws Exception {
        media();
        // level.dat holds level * 365 + 365; level 3 writes 1460.
        write("level.dat", "" + (level * 365 + 365));
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
        // Each pass advances the main looper by 100 ms, so LoadActivity's posted steps run while
        // its loading finishes.
        for (int i = 0; i < 1000 && load.findViewById(R.id.mario_view) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return (MarioView) load.findViewById(R.id.mario_view);
    }
}
