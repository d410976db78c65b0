/*
 * Drives the title screen, the loader and the menu under Robolectric with native graphics, so
 * drawing lands in real bitmaps. The first test hands the Intent that the title starts to a built
 * LoadActivity and waits for its menu view. It then checks the loaded resources, saves a drawn
 * frame and sends the menu a key and a touch. The other tests build MenuView after Screens.load
 * and read back the files its touches write.
 */
package Mario.ZXC.VS.load;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import Mario.ZXC.VS.Screens;
import Mario.ZXC.VS.mario.MarioActivity;
import Mario.ZXC.VS.menu.MenuView;
import Mario.ZXC.VS.title.TitleActivity;
import Mario.ZXC.VS.title.UpdateService;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** From the title screen's left half through the loading to the menu, saved as target/screens/menu.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoadActivityTest {
	/**
	 * Sends one single-pointer event, with zero times and meta state, through dispatchTouchEvent,
	 * so it reaches the view's touch handling as a real touch would.
	 */
	static void touch(android.view.View view, int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void titleLeftHalfLoadsTheMenuThatStartsTheGame() throws Exception {
		TitleActivity title = Robolectric.buildActivity(TitleActivity.class).setup().get();
		title.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 360, 0));
		Intent load = shadowOf(title).getNextStartedActivity();
		assertEquals(LoadActivity.class.getName(), load.getComponent().getClassName());
		assertEquals("730", LoadResource.readFile("level.dat", title));

		Screens.reset();
		LoadActivity activity = Robolectric.buildActivity(LoadActivity.class, load).setup().get();
		// Waits at most 600 × 50 ms = 30 s, idling the main looper each turn so posted work runs,
		// until the activity has set mv.
		for (int i = 0; i < 600 && activity.mv == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(298, LoadResource.loadCount);
		// The twelve list sizes must add up to 259, which is checked apart from the 298 counted
		// loads.
		assertEquals(25 + 16 + 42 + 24 + 8 + 21 + 7 + 3 + 100 + 3 + 5 + 5, LoadResource.mario.size() + LoadResource.yaoxi.size()
				+ LoadResource.enemy.size() + LoadResource.bg.size() + LoadResource.coin.size() + LoadResource.blast.size()
				+ LoadResource.food.size() + LoadResource.map.size() + LoadResource.tile.size() + LoadResource.weapon.size()
				+ LoadResource.ui.size() + LoadResource.button.size());
		MenuView menu = activity.mv;
		Bitmap screen = Bitmap.createBitmap(Screens.W, Screens.H, Bitmap.Config.ARGB_8888);
		menu.sh = Screens.holder(screen);
		menu.Draw();
		Screens.save(screen, "menu");

		// the volume key reaches the menu once
		java.lang.reflect.Field music = MenuView.class.getDeclaredField("music");
		music.setAccessible(true);
		// Starting at 5, one volume-up must give exactly 6, so a second delivery of the same key
		// would fail the test.
		music.setInt(menu, 5);
		activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(6, music.getInt(menu));
		touch(menu, MotionEvent.ACTION_DOWN, 1100, 680);
		assertEquals(MarioActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void soundToggleIsKeptInYX() {
		TitleActivity title = Robolectric.buildActivity(TitleActivity.class).setup().get();
		Screens.load(title);
		MenuView menu = new MenuView(title);
		// x is where ui image 2 begins when it is set against the right edge, and y is 251; both
		// touches land on that icon, so the second flips the value the first stored.
		float x = Screens.W - LoadResource.ui.get(2).getWidth(), y = 168 + 73 + 10;
		touch(menu, MotionEvent.ACTION_DOWN, x + 10, y);
		assertEquals("0", LoadResource.readFile("YX.dat", title));
		touch(menu, MotionEvent.ACTION_DOWN, Screens.W - 5, y);
		assertEquals("1", LoadResource.readFile("YX.dat", title));
	}

	@Test
	public void yoshiButtonSharesOnceYoshiIsBorn() {
		TitleActivity title = Robolectric.buildActivity(TitleActivity.class).setup().get();
		Screens.load(title);
		UpdateService.writeFile("yaoxi_coin.dat", "1500", title);
		// With yaoxi_coin.dat at 1500, a touch at (W − 100, 0.7 H) must send a share, which the
		// WeChat stub starts as an Intent aimed at com.tencent.mm.
		touch(new MenuView(title), MotionEvent.ACTION_DOWN, Screens.W - 100, Screens.H * 0.7f);
		assertEquals("com.tencent.mm", shadowOf(title).getNextStartedActivity().getPackage());
	}
}
