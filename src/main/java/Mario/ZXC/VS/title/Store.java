/*
 * Asks on launch whether to install the app that was downloaded. The install button opens the
 * system installer on king/ZXC_DownLoad.apk under external storage and the other button only
 * closes; either button finishes the activity, so it never stays open on its own.
 */
package Mario.ZXC.VS.title;

import Mario.ZXC.VS.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;

/**
 * Offers to install the ZXC_DownLoad.apk that ZXCStore fetched.
 */
public class Store extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage("要安装下载好的应用吗?")
				.setPositiveButton("安装", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						// This path must match where ZXCStore saves the download.
						intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
								"king/ZXC_DownLoad.apk")), "application/vnd.android.package-archive");
						startActivity(intent);
						finish();
					}
				})
				.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).show();
	}
}
