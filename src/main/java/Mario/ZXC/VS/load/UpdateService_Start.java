/*
 * Reuses the parent service's download and, when it succeeds, hands the saved APK to the system
 * package installer through a view intent.
 */
package Mario.ZXC.VS.load;

import Mario.ZXC.VS.title.UpdateService;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * DialogStartRE's download: the same as UpdateService, then the installer opens.
 */
public class UpdateService_Start extends UpdateService {
	@Override
	protected void Done(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// A service has no activity task of its own, so the installer activity must be started in
		// a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
}
