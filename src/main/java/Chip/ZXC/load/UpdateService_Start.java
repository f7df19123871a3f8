package Chip.ZXC.load;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Downloads the app a DialogStart* dialog advertises as app_name + ".apk", then opens the
 * installer. DialogStartEX and DialogStartRE alternate it with UpdateService_Second.
 */
public class UpdateService_Start extends Service {

	/**
	 * This service is only started, never bound, so binding gets no interface.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Every start request runs one download with the extras that intent carried.
	 */
	public int onStartCommand(Intent intent, int flags, int startId) {
		Chip.ZXC.title.UpdateService.downloadApp(this, intent);
		return super.onStartCommand(intent, flags, startId);
	}
}
