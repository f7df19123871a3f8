package Chip.ZXC.title;

import Chip.ZXC.R;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the advertised app (app_file + ".apk" from ImgService's folder) into download/ as
 * app_name_file + ".apk", writing its progress into updatefile for DialogAD and DialogAD1.
 */
public class UpdateService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Passes install as false, so this path only downloads and leaves opening the installer to the
	 * caller. A missing titleId reads as 0, which turns off both the notification and updatefile.
	 */
	public int onStartCommand(Intent intent, int flags, int startId) {
		download(this, ImgService.filePath() + intent.getStringExtra("app_file") + ".apk",
				new File(Environment.getExternalStorageDirectory() + "/download/", intent.getStringExtra("app_name_file") + ".apk"),
				intent.getIntExtra("titleId", 0), false);
		// The start mode is whatever Service's default returns.
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * The download of UpdateService_Start and UpdateService_Second, whose dialogs pass no
	 * app_name_file: app_name + ".apk", then the installer.
	 */
	public static void downloadApp(Service service, Intent intent) {
		download(service, ImgService.filePath() + intent.getStringExtra("app_file") + ".apk",
				new File(Environment.getExternalStorageDirectory() + "/download/", intent.getStringExtra("app_name") + ".apk"),
				intent.getIntExtra("titleId", 0), true);
	}

	/**
	 * Fetches url into file off the UI thread. With a titleId it shows a notification under that
	 * title and writes "N%" up to "100%" into updatefile; with install it then opens the installer.
	 */
	static void download(final Service service, final String url, final File file, final int titleId, final boolean install) {
		final NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		new Thread() {
			public void run() {
				try {
					// Creates download/ or king/ first; without it, the FileOutputStream below
					// throws FileNotFoundException.
					file.getParentFile().mkdirs();
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(5 * 1000);
					// This is -1 when the server sends no length. The total > 0 check then skips
					// all progress, and only the final "100%" is written.
					int total = conn.getContentLength();
					InputStream in = conn.getInputStream();
					FileOutputStream out = new FileOutputStream(file);
					byte[] buffer = new byte[8192];
					int len, done = 0, percent = -1;
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
						done += len;
						// done * 100L is computed in long because done * 100 overflows int past
						// about 21 MB. Progress is written only when the percentage changes, so
						// there are at most 101 writes. For example, 8192 of 20000 bytes gives 40.
						if (titleId != 0 && total > 0 && done * 100L / total != percent) {
							percent = (int) (done * 100L / total);
							writeFile(service, "updatefile", percent + "%");
							nm.notify(titleId, new Notification.Builder(service).setSmallIcon(R.drawable.icon)
									.setContentTitle(service.getString(titleId)).setContentText(percent + "%").build());
						}
					}
					out.close();
					in.close();
					// Written again after the loop so "100%" appears even without a known length.
					// DownloadTest waits for exactly this text.
					if (titleId != 0)
						writeFile(service, "updatefile", "100%");
					if (install) {
						// The installer is started from the main looper. FLAG_ACTIVITY_NEW_TASK is
						// required because a Service, not an Activity, starts it.
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							public void run() {
								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								service.startActivity(intent);
							}
						});
					}
				} catch (Exception e) {
					// A timeout (5 s to connect) or any other failure is only logged, and the file
					// may be left partial.
					e.printStackTrace();
				}
				// Runs after both success and failure. When called through downloadApp, it stops
				// the calling service.
				service.stopSelf();
			}
		}.start();
	}

	/**
	 * MODE_PRIVATE truncates the file, so it only ever holds the last value written.
	 */
	static void writeFile(Context context, String fileName, String writestr) {
		try {
			FileOutputStream fout = context.openFileOutput(fileName, MODE_PRIVATE);
			fout.write(writestr.getBytes());
			fout.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
