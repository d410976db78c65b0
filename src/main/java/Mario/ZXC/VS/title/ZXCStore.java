/*
 * Service that downloads ZXC_DownLoad.apk into king/ on external storage once per start, then
 * stops itself. Progress is off, so updatefile is left untouched.
 */
package Mario.ZXC.VS.title;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;

/**
 * Fetches ZXC_DownLoad.apk into king/ on external storage, the file TitleActivity looks for.
 */
public class ZXCStore extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new Thread() {
			public void run() {
				UpdateService.Download(ZXCStore.this, TxtService.Server(ZXCStore.this) + "/qxt/app/ZXC_DownLoad.apk",
						new File(Environment.getExternalStorageDirectory(), "king/ZXC_DownLoad.apk"), false);
				// The result of Download is not checked; the service stops either way.
				stopSelf();
			}
		}.start();
		return START_NOT_STICKY;
	}
}
