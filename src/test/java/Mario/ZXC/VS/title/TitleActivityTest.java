/*
 * Launches the title activity and checks its layout, its start of TxtService, its dialogs, and how
 * the back key behaves on the title and in the game. Back must show a dialog rather than finish;
 * backDialogButton presses back and returns the dialog's start_tuichu button for the checks.
 */
package Mario.ZXC.VS.title;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Mario.ZXC.VS.R;
import Mario.ZXC.VS.Screens;
import Mario.ZXC.VS.load.DialogStartEX;

import Mario.ZXC.VS.mario.MarioActivity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The start: the launcher activity shows the title screen, saved as target/screens/title.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TitleActivityTest {
	@Test
	public void launcherShowsTheTitleLayout() throws Exception {
		TitleActivity title = Robolectric.buildActivity(TitleActivity.class).setup().get();
		ViewGroup content = title.findViewById(android.R.id.content);
		ViewGroup layout = (ViewGroup) content.getChildAt(0);
		// The layout has two children, the first a TextView with Castle in its text; the decor
		// view is then drawn and saved as the title screen.
		assertEquals(2, layout.getChildCount());
		assertTrue(((TextView) layout.getChildAt(0)).getText().toString().contains("Castle"));
		assertEquals(TxtService.class.getName(), shadowOf(title).getNextStartedService().getComponent().getClassName());
		Screens.save(Screens.draw(title.getWindow().getDecorView()), "title");

		// before TxtService has fetched the icons, both dialogs still show
		DialogAD.getInstance().show(title, "2", "app2");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		DialogStartEX.getInstance().show(title, "2", "app2");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// with no king folder to be had (a file stands in its place), the title still starts
		File king = new File(Environment.getExternalStorageDirectory(), "king");
		// File.delete removes only a file or an empty directory, so this needs the first launch to
		// have left king as an empty folder before a plain file takes its name.
		assertTrue(king.delete() && king.createNewFile());
		assertFalse(Robolectric.buildActivity(TitleActivity.class).setup().get().isFinishing());
	}

	static Button backDialogButton(Activity activity) {
		// Both down and up are sent, as a full back press; afterwards the dialog must show and the
		// activity stay open.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(activity.isFinishing());
		return dialog.findViewById(R.id.start_tuichu);
	}

	@Test
	public void backShowsExitOnTitleAndStartAgainInGame() throws Exception {
		TitleActivity title = Robolectric.buildActivity(TitleActivity.class).setup().get();
		// Texts are fetched once from the local server, which is then stopped.
		HttpServer server = Screens.server(title);
		Screens.fetchTexts();
		server.stop(0);

		try (FileOutputStream out = title.openFileOutput("level.dat", 0)) {
			out.write("730".getBytes());
		}
		Screens.load(title);
		// In the game, with level 730 loaded, back gives a dialog whose start_tuichu button reads
		// 重新开始.
		Button again = backDialogButton(Robolectric.buildActivity(MarioActivity.class).setup().get());
		assertEquals("重新开始", again.getText().toString());

		backDialogButton(title);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// start_jixu must close the dialog and keep the title open; a second back then offers
		// 退出游戏, which finishes the title.
		dialog.findViewById(R.id.start_jixu).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(title.isFinishing());
		Button exit = backDialogButton(title);
		assertEquals("退出游戏", exit.getText().toString());
		exit.performClick();
		assertTrue(title.isFinishing());
	}
}
