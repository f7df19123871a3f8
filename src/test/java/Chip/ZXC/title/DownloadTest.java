package Chip.ZXC.title;

import Chip.ZXC.Host;
import Chip.ZXC.R;
import Chip.ZXC.load.LoadActivity;
import Chip.ZXC.load.UpdateService_Second;
import Chip.ZXC.load.UpdateService_Start;

import adserver.AdServer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        Host.media();
        File folder = Files.createTempDirectory("ads").toFile();
        for (int i = 1; i <= 9; i++) {
            FileOutputStream icon = new FileOutputStream(new File(folder, "app" + i + ".jpg"));
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, icon);
            icon.close();
            Files.write(new File(folder, "app" + i + ".apk").toPath(), new byte[20000]);
            // Each txtN holds "GameN-10M" for the ad dialogs.
            Host.write("txt" + i, "Game" + i + "-10M");
        }
        RandomAccessFile king = new RandomAccessFile(new File(folder, "king.apk"), "rw");
        // 3000001 bytes; the first test waits for king.apk to reach this full length.
        king.setLength(3000001);
        king.close();
        server = new AdServer(folder);
        server.proxyAll();
        Host.write("open.dat", "0");
        // Same "url-name" form Store splits; the name is king.apk.
        Host.write("txt0", "http://store.example/king.apk-king.apk");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static TitleActivity title() {
        return Robolectric.buildActivity(TitleActivity.class).setup().get();
    }

    private static void touch(TitleActivity title, double x) {
        // Taps at fraction x of the width and 20% of the height; 0.1, 0.3 and 0.5 hit different
        // title areas.
        title.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                (float) (title.getWindowManager().getDefaultDisplay().getWidth() * x),
                (float) (title.getWindowManager().getDefaultDisplay().getHeight() * 0.2), 0));
    }

    /** Waits for the installer that a download service opens. */
    private static Intent installer(Activity activity) throws Exception {
        Intent intent = null;
        for (int i = 0; i < 1000 && intent == null; i++) {
            Thread.sleep(10);
            idle(10);
            intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", intent.getType());
        return intent;
    }

    /** game_open of DialogAD or DialogAD1, from 下载安装 through the download to the installer. */
    private static void download(Activity activity, Button open, String appFile) throws Exception {
        assertEquals("下载安装", open.getText().toString());
        open.performClick();
        // The service is only recorded here; it runs further down.
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        assertEquals(appFile, service.getStringExtra("app_file"));
        assertEquals(R.string.app_name, service.getIntExtra("titleId", 0));
        // Writing updatefile by hand shows that the dialog reads its progress from this file.
        Host.write("updatefile", "50%");
        idle(20);
        assertEquals("已完成50%", open.getText().toString());
        // Runs the real download of the 20000-byte app1 or app2.
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        Host.await("updatefile", "100%");
        idle(20);
        assertEquals("下载完成,安装应用完成解锁!", open.getText().toString());
        open.performClick();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets the full downloaded file.
        assertEquals(20000, new File(install.getData().getPath()).length());
    }

    @Test
    public void titleServicesFetchIconsAndStoreThenStoreOpensOverTheGame() throws Exception {
        TitleActivity title = title();
        Host.runServices();
        File king = new File(Environment.getExternalStorageDirectory(), "king/king.apk");
        // Waits up to 10 s for king.apk to be complete.
        for (int i = 0; i < 1000 && king.length() < 3000001; i++)
            Thread.sleep(10);
        Host.awaitIcons();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ZXC_Chip/app1").length() > 0);
        assertEquals(3000001, king.length());

        // A fresh title sees the store file and has written store.dat as "1".
        title = title();
        assertEquals("1", Host.read("store.dat"));
        touch(title, 0.1);
        // The tap opens Store and then LoadActivity.
        assertEquals(Store.class.getName(), shadowOf(title).getNextStartedActivity().getComponent().getClassName());
        assertEquals(LoadActivity.class.getName(), shadowOf(title).getNextStartedActivity().getComponent().getClassName());

        Store store = Robolectric.buildActivity(Store.class).setup().get();
        store.findViewById(R.id.king).performClick();
        assertEquals(Uri.fromFile(king), shadowOf(store).getNextStartedActivity().getData());
        store.findViewById(R.id.shaohou).performClick();
        assertTrue(store.isFinishing());
    }

    @Test
    public void quickUnlockDownloadsThroughDialogAD() throws Exception {
        Host.icons();
        TitleActivity title = title();
        // The two services the title starts are dropped unrun, so the next one found is the
        // dialog's.
        shadowOf(title).getNextStartedService();
        shadowOf(title).getNextStartedService();
        touch(title, 0.3);
        // Confirms the unlock, which opens DialogAD.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        download(title, (Button) ShadowDialog.getLatestDialog().findViewById(R.id.game_open), "app1");
    }

    @Test
    public void dialogAD1DownloadsTheSameWay() throws Exception {
        Host.icons();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogAD1.getInstance().show(activity, "2", "app2");
        download(activity, (Button) ShadowDialog.getLatestDialog().findViewById(R.id.game_open), "app2");
    }

    @Test
    public void installBroadcastUnlocksTheChosenLevel() throws Exception {
        Host.icons();
        // 1095 means level 2 is reached; the install should raise it to 1460.
        Host.write("zxc.dat", "" + (2 * 365 + 365));
        ActivityController<TitleActivity> shown = Robolectric.buildActivity(TitleActivity.class).setup();
        TitleActivity title = shown.get();
        touch(title, 0.5);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Returns to the title as if coming back from the installer.
        shown.pause().stop().restart().resume();
        // A package without a launcher activity still unlocks one level.
        title.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.nolauncher")));
        idle(0);
        assertEquals("" + (3 * 365 + 365), Host.read("zxc.dat"));
        ResolveInfo ad = new ResolveInfo();
        ad.activityInfo = new ActivityInfo();
        ad.activityInfo.packageName = "com.example.ad";
        ad.activityInfo.name = "com.example.ad.Main";
        shadowOf(title.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.ad"), ad);

        // With a launcher activity the level is not raised again; the new app is opened instead.
        title.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.ad")));
        idle(0);
        assertEquals("" + (3 * 365 + 365), Host.read("zxc.dat"));
        assertEquals("com.example.ad", shadowOf(title).getNextStartedActivity().getComponent().getPackageName());
        touch(title, 0.5);
        assertEquals(LoadActivity.class.getName(), shadowOf(title).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startDialogDownloadsAlternateBetweenTheTwoServices() throws Exception {
        Host.icons();
        TitleActivity title = title();
        shadowOf(title).getNextStartedService();
        shadowOf(title).getNextStartedService();
        title.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Tapping the start dialog starts UpdateService_Second; the next tap starts
        // UpdateService_Start.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_layout).performClick();
        Intent second = shadowOf(title).getNextStartedService();
        assertEquals(UpdateService_Second.class.getName(), second.getComponent().getClassName());
        title.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.startadimg).performClick();
        Intent start = shadowOf(title).getNextStartedService();
        assertEquals(UpdateService_Start.class.getName(), start.getComponent().getClassName());
        // downfile.dat records which service was used last.
        assertEquals("2", Host.read("downfile.dat"));

        Robolectric.buildService(UpdateService_Start.class, start).create().startCommand(0, 1);
        Intent install = installer(title);
        // UpdateService_Start saves to download/ under the intent's app_name plus ".apk".
        assertEquals(new File(Environment.getExternalStorageDirectory(), "download/" + start.getStringExtra("app_name") + ".apk"),
                new File(install.getData().getPath()));
        assertEquals(20000, new File(install.getData().getPath()).length());
    }
}
