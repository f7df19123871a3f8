package Chip.ZXC;

import Chip.ZXC.title.TitleActivity;

import adserver.AdServer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: launches the manifest's launcher activity as Android would, runs the
 * services it starts against the ad-server stand-in, and saves the screen to target/title.png.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        File folder = new File("target/adserver");
        folder.mkdirs();
        for (int i = 1; i <= 9; i++) {
            Bitmap icon = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            // Hues of 40 to 360 degrees, so the nine icons look different in the screenshot.
            icon.eraseColor(Color.HSVToColor(new float[] {i * 40, 0.8f, 0.9f}));
            FileOutputStream out = new FileOutputStream(new File(folder, "app" + i + ".jpg"));
            icon.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // 1 KB of zeros gives each app file a body to serve.
            Files.write(new File(folder, "app" + i + ".apk").toPath(), new byte[1024]);
        }
        AdServer server = new AdServer(folder);
        // Must run before TitleActivity starts the services that fetch from the server.
        server.proxyAll();
        Host.media();
        Activity title = Robolectric.buildActivity(TitleActivity.class).setup().get();
        Host.runServices();
        Host.awaitIcons();
        // Stopped only after awaitIcons, so the icons are already on disk.
        server.stop();

        View screen = title.getWindow().getDecorView();
        // Copies the decor view at its laid-out size. NATIVE graphics mode makes the drawing
        // produce real pixels.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        FileOutputStream png = new FileOutputStream("target/title.png");
        shot.compress(Bitmap.CompressFormat.PNG, 100, png);
        png.close();
        System.out.println("Title screen saved to target/title.png");
    }
}
