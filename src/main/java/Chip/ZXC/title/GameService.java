package Chip.ZXC.title;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;

/**
 * Fetches the store app from app_url into king/ as app_name, where TitleActivity looks for it.
 */
public class GameService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		// Both app_url and app_name are read from the intent. The file is saved under king/ on
		// external storage.
		UpdateService.download(this, intent.getStringExtra("app_url"),
				new File(Environment.getExternalStorageDirectory() + "/king/", intent.getStringExtra("app_name")), 0, false);
		return super.onStartCommand(intent, flags, startId);
	}
}
