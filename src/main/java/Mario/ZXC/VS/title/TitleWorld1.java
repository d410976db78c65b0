/*
 * Full-screen activity that shows the ad dialog for entry 1 and, while it lives, listens for
 * package installs. The first install it hears writes 1000 into yaoxi_coin.dat, which MarioView
 * reads as the Yoshi unlock. Back leaves for the loading screen instead of the previous activity.
 */
package Mario.ZXC.VS.title;

import Mario.ZXC.VS.load.LoadActivity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.FileOutputStream;

/**
 * The Yoshi unlock: installing the advertised app lets Yoshi hatch (yaoxi_coin.dat 1000).
 */
public class TitleWorld1 extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		DialogAD.getInstance().show(this, "1", "app1");
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent i = new Intent(TitleWorld1.this, LoadActivity.class);
			startActivity(i);
			finish();
		}
		// Back is always reported as handled, after the loading screen has been started.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			// The filter names no package, so any app installed while the receiver is registered
			// triggers the unlock.
			Toast.makeText(context, "安装完成,小恐龙腰西诞生啦!", Toast.LENGTH_LONG).show();
			writeFile("yaoxi_coin.dat", "1000");
		}
	};

	protected void onStart() {
		super.onStart();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		intentFilter.addDataScheme("package");
		// The receiver is registered in onStart and unregistered in onDestroy.
		registerReceiver(broadcastReceiver, intentFilter);
	}

	protected void onDestroy() {
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	public void writeFile(String fileName, String writestr) {
		try {
			FileOutputStream fout = openFileOutput(fileName, MODE_PRIVATE);
			byte[] bytes = writestr.getBytes();
			fout.write(bytes);
			fout.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
