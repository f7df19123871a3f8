package Chip.ZXC.load;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Downloads the app a DialogStart* dialog advertises as app_name + ".apk", then opens the
 * installer: the second of the two services DialogStartEX and DialogStartRE alternate.
 */
public class UpdateService_Second extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		Chip.ZXC.title.UpdateService.downloadApp(this, intent);
		return super.onStartCommand(intent, flags, startId);
	}
}
