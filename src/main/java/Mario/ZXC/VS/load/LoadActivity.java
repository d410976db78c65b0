package Mario.ZXC.VS.load;

import Mario.ZXC.VS.menu.MenuView;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Sets the screen size that every class reads, loads the pictures and sounds away from the UI
 * thread while showing how far LoadResource.loadCount has counted, then shows the menu.
 */
public class LoadActivity extends Activity {
	/**
	 * Static so that every class can read the size set here. It stays 0 until onCreate has run.
	 */
	public static int ScreenWidth;
	public static int ScreenHeight;
	MenuView mv;
	final Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Android requires requestWindowFeature before setContentView, which is called below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Display display = getWindowManager().getDefaultDisplay();
		ScreenWidth = display.getWidth();
		ScreenHeight = display.getHeight();
		final TextView progress = new TextView(this);
		progress.setGravity(Gravity.CENTER);
		progress.setTextSize(32);
		setContentView(progress);
		// Reposts itself every 100 ms on the UI thread until mv is set, then stops. Example: a
		// loadCount of 149 shows "Loading 50%".
		mHandler.post(new Runnable() {
			public void run() {
				if (mv == null) {
					progress.setText("Loading " + LoadResource.loadCount * 100 / 298 + "%");
					mHandler.postDelayed(this, 100);
				}
			}
		});
		// Loading runs on its own thread. The menu is built and set back on the UI thread through
		// mHandler, because views must be handled there.
		new Thread() {
			public void run() {
				LoadResource.LoadImage(LoadActivity.this);
				LoadResource.LoadMusic(LoadActivity.this);
				mHandler.post(new Runnable() {
					public void run() {
						mv = new MenuView(LoadActivity.this);
						setContentView(mv);
						// the menu takes the keys (volume) while it has the focus
						mv.requestFocus();
					}
				});
			}
		}.start();
	}
}
