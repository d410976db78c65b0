/*
 * Checks the ad side of the title package against a local HTTP server that Screens.server starts
 * before each test and that is stopped after it. TxtService fetches texts and icons, DialogAD's
 * open button starts UpdateService to download an app, and a PACKAGE_ADDED broadcast grants
 * unlocks to screens that are still alive. A world screen unlocks only with coins and the earlier
 * world. Results are read back from the app's files and from external storage.
 */
package Mario.ZXC.VS.title;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Mario.ZXC.VS.R;
import Mario.ZXC.VS.Screens;
import Mario.ZXC.VS.load.LoadActivity;
import Mario.ZXC.VS.load.LoadResource;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Button;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The ad texts and icons, the unlock download, and the unlocks that a PACKAGE_ADDED broadcast grants. */
@RunWith(RobolectricTestRunner.class)
public class AdTest {
	Application app;
	HttpServer server;

	@Before
	public void start() throws Exception {
		app = RuntimeEnvironment.getApplication();
		server = Screens.server(app);
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void txtServiceFetchesTextsAndIcons() throws Exception {
		// the first text is answered only once the service's start has returned
		CountDownLatch started = new CountDownLatch(1);
		// waited[0] becomes true only if the latch times out after 5 s; the answer is then a 404
		// with no body (-1).
		boolean[] waited = new boolean[1];
		server.createContext("/qxt/app/icon/txt1.txt", exchange -> {
			try {
				waited[0] = !started.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		Robolectric.buildService(TxtService.class).create().startCommand(0, 1);
		// If startCommand fetched on the calling thread, the handler would hold that request until
		// the 5 s timeout, since the latch falls only after the call returns;
		// assertFalse(waited[0]) rules that out.
		started.countDown();
		Screens.awaitTexts();
		assertFalse(waited[0]);
		// txt2 must still be saved although txt1 got a 404, so one failed text does not stop the
		// rest.
		assertEquals("Star Racer-2.4M", LoadResource.readFile("txt2", app));
		assertTrue(new File(Environment.getExternalStorageDirectory(), "ZXC_MarioVS/app2").length() > 0);
	}

	@Test
	public void dialogDownloadWritesProgressAndTheApp() throws Exception {
		Activity title = Robolectric.buildActivity(TitleActivity.class).setup().get();
		// The service is built from the Intent the title activity started, not from a fresh one.
		Robolectric.buildService(TxtService.class, shadowOf(title).getNextStartedService()).create().startCommand(0, 1);
		Screens.awaitTexts();
		DialogAD.getInstance().show(title, "2", "app2");
		Button open = ShadowDialog.getLatestDialog().findViewById(R.id.game_open);
		open.performClick();
		Intent download = shadowOf(title).getNextStartedService();
		assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
		Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
		// Polls up to 100 × 50 ms = 5 s for the progress file to read 100%, then runs 50 ms of
		// main-looper time so the button's new text, which is posted, gets applied.
		for (int i = 0; i < 100 && !LoadResource.readFile("updatefile", app).equals("100%"); i++) {
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		assertEquals("下载完成,安装应用完成解锁!", open.getText().toString());
		// The saved file is named from the download Intent's app_name_file extra and must match
		// the served apk in length.
		File apk = new File(Environment.getExternalStorageDirectory(), "download/" + download.getStringExtra("app_name_file") + ".apk");
		assertTrue(apk.getName().startsWith("Star Racer"));
		assertEquals(new File("stubs/adserver/qxt/app/app2.apk").length(), apk.length());
	}

	@Test
	public void packageAddedUnlocksWorldAndYoshi() throws Exception {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "com.example.ad";
		info.activityInfo.name = "com.example.ad.Main";
		// Registering a launcher activity for com.example.ad makes that package resolvable;
		// com.example.plain has none.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.ad"), info);
		Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.ad"));

		ActivityController<TitleActivity> title = Robolectric.buildActivity(TitleActivity.class).setup();
		ActivityController<TitleWorld> world = Robolectric.buildActivity(TitleWorld.class, new Intent().putExtra("level", "3")).setup();
		// a package with nothing to launch grants nothing, and crashes nothing
		app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.plain")));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("0", LoadResource.readFile("vs.dat", app));
		assertEquals("0", LoadResource.readFile("coin_zxc.dat", app));
		app.sendBroadcast(added);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1", LoadResource.readFile("vs.dat", app));
		assertEquals("400", LoadResource.readFile("coin_zxc.dat", app));
		// With TitleActivity and TitleWorld alive, the broadcast grants vs.dat 1, coin_zxc.dat 400
		// and zxc.dat 1460.
		assertEquals("1460", LoadResource.readFile("zxc.dat", app));

		// screens that are gone listen no more
		title.destroy();
		world.destroy();
		UpdateService.writeFile("vs.dat", "0", app);
		UpdateService.writeFile("coin_zxc.dat", "0", app);
		Screens.fetchTexts();
		Robolectric.buildActivity(TitleWorld1.class).setup();
		app.sendBroadcast(added);
		shadowOf(Looper.getMainLooper()).idle();
		// Only TitleWorld1 is alive now, so only yaoxi_coin.dat changes; vs.dat and coin_zxc.dat
		// stay at the reset 0.
		assertEquals("1000", LoadResource.readFile("yaoxi_coin.dat", app));
		assertEquals("0", LoadResource.readFile("vs.dat", app));
		assertEquals("0", LoadResource.readFile("coin_zxc.dat", app));
	}

	@Test
	public void worldUnlockNeedsCoinsAndThePreviousWorld() {
		UpdateService.writeFile("coin_zxc.dat", "400", app);
		UpdateService.writeFile("zxc.dat", "730", app);
		TitleWorld world = Robolectric.buildActivity(TitleWorld.class, new Intent().putExtra("level", "3")).setup().get();
		MotionEvent corner = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, Screens.W - 10, Screens.H - 10, 0);
		world.onTouchEvent(corner);
		// 400 coins with zxc.dat at 730 start nothing from the corner.
		assertEquals(null, shadowOf(world).getNextStartedActivity());

		UpdateService.writeFile("zxc.dat", "1095", app);
		// Built again after zxc.dat turns 1095, the world screen's corner touch starts
		// LoadActivity and sets level.dat and zxc.dat to 1460.
		world = Robolectric.buildActivity(TitleWorld.class, new Intent().putExtra("level", "3")).setup().get();
		world.onTouchEvent(corner);
		assertEquals(LoadActivity.class.getName(), shadowOf(world).getNextStartedActivity().getComponent().getClassName());
		assertEquals("1460", LoadResource.readFile("level.dat", app));
		assertEquals("1460", LoadResource.readFile("zxc.dat", app));
	}
}
