/*
 * Full-screen activity that hosts the game view. The Back key does not leave; it opens the
 * continue or restart dialog, passing one of eight ad entries picked at random.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.DialogStartRE;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import java.util.Random;

public class MarioActivity extends Activity {
	MarioView mv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mv = new MarioView(this);
		setContentView(mv);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 继续游戏 / 重新开始
			int app_num = 1 + new Random().nextInt(8);
			DialogStartRE.getInstance().show(this, "" + app_num, "app" + app_num);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
