/*
 * Service that downloads one advertised APK on a background thread and stops itself when done. The
 * static Download and writeFile are shared with ZXCStore; progress goes into the private file
 * updatefile for DialogAD to read. Subclasses override Done to act on a successful download.
 */
package Mario.ZXC.VS.title;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the advertised app named by app_file from the ad server into
 * download/<app_name_file>.apk on external storage, writing the progress ("37%", at last "100%")
 * into the private file updatefile that DialogAD polls.
 */
public class UpdateService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		final String app_file = intent.getStringExtra("app_file");
		// app_name_file is optional and only names the saved file; without it the name falls back
		// to app_file.
		String name = intent.getStringExtra("app_name_file");
		final File file = new File(Environment.getExternalStorageDirectory(), "download/"
				+ (name != null ? name : app_file) + ".apk");
		new Thread() {
			public void run() {
				if (Download(UpdateService.this, TxtService.Server(UpdateService.this) + "/qxt/app/"
						+ app_file + ".apk", file, true)) {
					// Done is called only when Download returned true, and the service stops
					// itself either way.
					Done(file);
				}
				stopSelf();
			}
		}.start();
		// The service is not restarted after being killed, so a lost download is not resumed.
		return START_NOT_STICKY;
	}

	// 下载完成
	protected void Done(File file) {
	}

	public static boolean Download(Context context, String url, File file, boolean progress) {
		try {
			file.getParentFile().mkdirs();
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// -1 when the server sends no length; then only the final "100%" is written.
			long total = conn.getContentLength();
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			long count = 0;
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
				count += n;
				if (progress && total > 0) {
					// The division uses long, so large files do not overflow: 1,500,000 of
					// 4,000,000 bytes gives "37%".
					writeFile("updatefile", count * 100 / total + "%", context);
				}
			}
			in.close();
			out.close();
			if (progress) {
				writeFile("updatefile", "100%", context);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception is printed and reported as false.
			return false;
		}
	}

	public static void writeFile(String fileName, String writestr, Context context) {
		try {
			FileOutputStream fout = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			byte[] bytes = writestr.getBytes();
			fout.write(bytes);
			fout.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
