/*
 * Test helpers that load the game's pictures and sounds at a fixed 1280×720 screen, serve files
 * from stubs/adserver over a local HTTP server, wait for the ad texts and icons to arrive, and
 * render views or surface drawing into PNG files under target/screens.
 */
package Mario.ZXC.VS;

import Mario.ZXC.VS.load.LoadActivity;
import Mario.ZXC.VS.load.LoadResource;
import Mario.ZXC.VS.title.TxtService;

import com.sun.net.httpserver.HttpServer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import org.robolectric.Robolectric;

/** Test helpers: loading the game's pictures and sounds, and saving screens as PNG under target/screens. */
public class Screens {
	public static final int W = 1280, H = 720;

	/** Empties LoadResource's lists, as a new process has them. */
	public static void reset() {
		LoadResource.loadCount = 0;
		// These lists are static, so without clearing them a second load in the same JVM would
		// append duplicates.
		for (ArrayList<Bitmap> l : new ArrayList[] {LoadResource.mario, LoadResource.yaoxi, LoadResource.enemy, LoadResource.coin,
				LoadResource.bg, LoadResource.blast, LoadResource.food, LoadResource.map, LoadResource.tile, LoadResource.weapon,
				LoadResource.ui, LoadResource.button}) {
			l.clear();
		}
	}

	public static void load(Context context) {
		reset();
		// The static screen size is set before loading, as LoadActivity would have set it.
		LoadActivity.ScreenWidth = W;
		LoadActivity.ScreenHeight = H;
		LoadResource.LoadImage(context);
		LoadResource.LoadMusic(context);
	}

	/** Serves stubs/adserver on this machine and points the game's server setting at it. */
	public static HttpServer server(Context context) throws Exception {
		// Port 0 lets the system choose a free port, read back through getAddress().
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			File f = new File("stubs/adserver" + exchange.getRequestURI().getPath());
			byte[] body = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
			// A missing file gets 404 with an empty body; length -1 tells the server no body
			// follows.
			exchange.sendResponseHeaders(f.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// The base URL with the chosen port is written into the private server.dat.
		try (FileOutputStream out = context.openFileOutput("server.dat", 0)) {
			out.write(("http://127.0.0.1:" + server.getAddress().getPort()).getBytes());
		}
		return server;
	}

	/** Starts TxtService as the title does and waits for the last icon it fetches. */
	public static void fetchTexts() throws Exception {
		Robolectric.buildService(TxtService.class).create().startCommand(0, 1);
		awaitTexts();
	}

	public static void awaitTexts() throws Exception {
		File last = new File(Environment.getExternalStorageDirectory(), "ZXC_MarioVS/app8");
		// Polls up to 200 times at 50 ms (10 s) until the local copy of app8 is as long as its
		// stub, then returns quietly even on timeout.
		for (int i = 0; i < 200 && last.length() < new File("stubs/adserver/qxt/app/icon/app8").length(); i++) {
			Thread.sleep(50);
		}
	}

	/** A surface holder whose canvas draws into the bitmap. */
	public static SurfaceHolder holder(final Bitmap bitmap) {
		// lockCanvas returns a canvas over the bitmap and every other method returns null, so
		// unlockCanvasAndPost does nothing and drawing stays in the bitmap.
		return (SurfaceHolder) Proxy.newProxyInstance(Screens.class.getClassLoader(), new Class[] {SurfaceHolder.class},
				(proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas(bitmap) : null);
	}

	public static Bitmap draw(View view) {
		Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
		// The view is measured and laid out at exactly W×H before drawing, as a window would have
		// done.
		view.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, W, H);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	public static void save(Bitmap bitmap, String name) throws Exception {
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			// PNG is lossless, so the quality of 100 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
