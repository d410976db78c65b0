/*
 * Runs the game on a SurfaceView, with a thread that calls Logic then Draw under the view's lock
 * about every 30 ms. Touches take the same lock, so input never changes Mario halfway through a
 * frame. Logic steps Mario, tiles, shells, items, bullets and enemies, removes what is spent and
 * lets the level advance. Most sprite lists are static fields of Level and Tile, shared across
 * levels, which is why RemoveAllSprite must clear them. Progress and unlocks come from small
 * private files read at construction.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadActivity;
import Mario.ZXC.VS.load.LoadResource;
import Mario.ZXC.VS.title.TitleActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.apache.http.util.EncodingUtils;

/**
 * The game: a thread steps and draws the level about every 30 ms. gameState 0 is playing, 2 the
 * win after the last level, 3 game over and 4 the level start that shows the name and the lives.
 */
public class MarioView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	public static int gameState;
	int level_zxc;
	boolean isallreadyingame;
	int yaoxi;
	int yaoxi_coin;
	int stoptime;
	Typeface mFace = Typeface.DEFAULT_BOLD;
	ArrayList<Level> level = new ArrayList<Level>();
	Level nowLevel;
	private Mario_2 mario;
	private Panel panel = new Panel();
	public SurfaceHolder sh;
	public Paint paint;
	public boolean flag;
	public Thread t;
	private int startTime;// 关卡开始画面的帧数
	private boolean faceLeft;
	private boolean jumpHeld;
	// 踩不得的敌人
	private static final String SPIKY = "背刺怪食人花火焰火球库巴幽灵乌贼";

	public MarioView(Context context) {
		super(context);
		sh = getHolder();
		sh.addCallback(this);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextSize(40 * Mario_2.dpi());
		setFocusable(true);
		setFocusableInTouchMode(true);
		setKeepScreenOn(true);
		try {
			// The stored number is turned into an index as (v - 365) / 365, so "730" gives 1; a
			// missing or unparsable file leaves 0.
			level_zxc = (Integer.parseInt(readFile("zxc.dat")) - 365) / 365;
		} catch (Exception e) {
		}
		try {
			yaoxi_coin = Integer.parseInt(readFile("yaoxi_coin.dat"));
		} catch (Exception e) {
		}
		// TitleWorld1 writes 1000 into this file, which turns yaoxi on here.
		if (yaoxi_coin >= 1000) {
			yaoxi = 1;
		}
		// Mario must exist before RemoveAllSprite, which also clears his bullet list.
		mario = new Mario_2(96, 0, LoadResource.mario.get(0));
		RemoveAllSprite();
		level.add(new Level(1, context));
		level.add(new Level(2, context));
		// This parse is not guarded like the two above, so level.dat must hold a number whose
		// index comes out 0 or 1; "365" gives -1 and "1095" gives 1, the second level.
		nowLevel = level.get((Integer.parseInt(readFile("level.dat")) - 365) / 365 - 1);
		// Every game opens on the level-start screen with the world name and lives.
		gameState = 4;
	}

	public Mario_2 getMario() {
		return mario;
	}

	public Level getNowLevel() {
		return nowLevel;
	}

	public static void PlayMusic(int id) {
		LoadResource.gs[id].Play(LoadResource.musicID[id]);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceCreated(SurfaceHolder holder) {
		flag = true;
		// The loop below keeps running only while flag is true; surfaceDestroyed clears it.
		t = new Thread(this);
		t.start();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// Music stops with the surface, and clearing flag ends the loop after the frame in
		// progress.
		nowLevel.getGm().PauseMusic(false);
		flag = false;
	}

	public void run() {
		while (flag) {
			long s = System.currentTimeMillis();
			// Shares the view's lock with onTouchEvent, so a frame's step and drawing see one
			// consistent input state.
			synchronized (this) {
				Logic();
				Draw();
			}
			long e = System.currentTimeMillis();
			try {
				// Pads each frame to 30 ms: a frame that took 12 ms sleeps 18, and one that took
				// 40 ms does not sleep at all.
				if (e - s < 30)
					Thread.sleep(30 - (e - s));
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * One step of the game.
	 */
	public void Logic() {
		if (gameState == 4) {
			// Only the first frame of the start screen pauses every level's music.
			if (startTime == 0) {
				for (Level l : level) {
					l.getGm().PauseMusic(true);
				}
			}
			// The increment comes before the test, so frames 1 to 60 return and the 61st switches
			// to play, about 1.8 s at 30 ms a frame.
			if (++startTime <= 60) {
				return;
			}
			startTime = 0;
			gameState = 0;
			isallreadyingame = true;
			nowLevel.getGm().StartMusic(true);
		}
		// Win and game over keep the music paused and skip all game logic.
		if (gameState != 0) {
			nowLevel.getGm().PauseMusic(false);
			return;
		}
		int w = LoadActivity.ScreenWidth;
		int h = LoadActivity.ScreenHeight;
		// Mario's collision rectangle is refreshed before his logic and movement use it.
		mario.ChangeRectSize(this);
		mario.Logic(this);
		mario.Move(this);
		mario.ChangeImage(this);
		// A dead Mario is reset only after he has fallen past twice the screen height; with lives
		// left the level restarts with 300 time, otherwise the game is over.
		if (mario.hp == 0 && mario.y > h * 2) {
			mario.Back(this);
			stoptime = 0;
			nowLevel.time = 300;
			gameState = mario.getLifevalue() > 0 ? 4 : 3;
		}
		panel.Logic(this);
		for (int i = 0; i < nowLevel.getTile().size(); i++) {
			Tile t = nowLevel.getTile().get(i);
			t.Jump();
			t.ChangeImage();
			t.flag_move();
			// Only tiles that are horizontally on screen may fire at Mario.
			if (t.x > -t.image.getWidth() && t.x < w) {
				t.Fire(mario);
			}
		}
		// This and the other removal loops run backwards so that remove(i) does not skip the next
		// element.
		for (int i = Tile.shell.size() - 1; i >= 0; i--) {
			Shell s = Tile.shell.get(i);
			s.Move();
			// Only a moving shell (movedir at least 1) counts; a star or a stomp stops it for 100
			// points, any other touch kills Mario unless he is in his grace time.
			if (mario.hp > 0 && s.getMovedir() >= 1 && s.MoreRectangle_CollisionWithSprite(mario.x, mario.y, mario.getRect())) {
				if (mario.star == 1 || Stomp(s.y, s.image)) {
					s.setMovedir(0);
					mario.score += 100;
					if (mario.star != 1) {
						Bounce();
					}
				} else if (mario.getNoCheckCollisionTime() == 0) {
					mario.Dead(this);
				}
			}
			if (s.hp == 0 || s.y > h) {
				Tile.shell.remove(i);
			}
		}
		for (int i = nowLevel.coin.size() - 1; i >= 0; i--) {
			Coin c = nowLevel.coin.get(i);
			c.Jump();
			c.ChangeImage();
			if (c.hp == 0) {
				nowLevel.coin.remove(i);
			}
		}
		for (int i = Level.mushRoom.size() - 1; i >= 0; i--) {
			MushRoom m = Level.mushRoom.get(i);
			m.Move();
			// Items first rise out of their tile until count reaches 48 * dpi (96 at dpi 2) and
			// only then move and collect.
			if (m.getCount() >= 48 * Mario_2.dpi()) {
				m.Logic(this);
				m.UpDownMove();
				if (mario.hp > 0 && m.MoreRectangle_CollisionWithSprite(mario.x, mario.y, mario.getRect())) {
					// Math.max keeps a fire Mario (level 3) from dropping to 2 when he takes a
					// mushroom.
					mario.level = Math.max(mario.level, 2);
					m.hp = 0;
				}
			}
			if (m.hp == 0 || m.y > h) {
				Level.mushRoom.remove(i);
			}
		}
		for (int i = Level.flower.size() - 1; i >= 0; i--) {
			Flower f = Level.flower.get(i);
			f.Move();
			// A flower never leaves after rising, so it is removed only when taken.
			if (mario.hp > 0 && f.getCount() >= 48 * Mario_2.dpi()
					&& f.MoreRectangle_CollisionWithSprite(mario.x, mario.y, mario.getRect())) {
				mario.level = 3;
				Level.flower.remove(i);
			}
		}
		for (int i = Level.star.size() - 1; i >= 0; i--) {
			Star s = Level.star.get(i);
			s.Move();
			if (s.getCount() >= 48 * Mario_2.dpi()) {
				s.Logic(this);
				s.Jump();
				s.UpDownMove();
				if (mario.hp > 0 && s.MoreRectangle_CollisionWithSprite(mario.x, mario.y, mario.getRect())) {
					// 无敌: star lasts as long as noCheckCollisionTime
					mario.star = 1;
					mario.noCheckCollisionTime = 300;
					s.hp = 0;
				}
			}
			if (s.hp == 0 || s.y > h) {
				Level.star.remove(i);
			}
		}
		ArrayList<Enemy> en = nowLevel.getEnemy();
		for (int i = mario.getBullet().size() - 1; i >= 0; i--) {
			Bullet b = mario.getBullet().get(i);
			b.Move();
			// The loop ends at the first hit because the bullet's hp drops to 0; a bullet moving
			// right knocks the enemy towards direction 2.
			for (int j = 0; j < en.size() && b.hp > 0; j++) {
				Enemy e = en.get(j);
				if (!e.hitbullet_or_tortoise && Overlap(b.x, b.y, b.image, e.x, e.y, e.image)) {
					Knock(e, b.xSpeed > 0 ? 2 : 1);
					b.hp = 0;
				}
			}
			if (b.hp == 0) {
				mario.getBullet().remove(i);
			}
		}
		for (int i = 0; i < en.size(); i++) {
			Enemy e = en.get(i);
			// 只有屏幕附近的敌人才动, and none while Mario is dying
			if (stoptime == 1 || e.x > w || e.x + e.image.getWidth() < -w) {
				continue;
			}
			e.ChangeImage();
			if (!e.hitbullet_or_tortoise) {
				e.Move();
				e.Move(this);
				e.Move_ink_blaze();
				e.Move_fish_ghost();
				e.ThrowFire(this);
				e.ThrowThornBlame(this);
				e.ChangeStateTime();
				// Only an enemy at speed 16 or more, such as a kicked shell, checks hits on other
				// enemies.
				if (e.xSpeed >= 16) {
					e.CollisionWithEnemy(this);
				}
			}
			e.Logic(this);
			// Mario's rectangle is offset from his position, so his box starts at x + left, y +
			// top.
			if (mario.hp > 0 && e.hp > 0 && !e.hitbullet_or_tortoise && Overlap(mario.x + mario.getRect().left,
					mario.y + mario.getRect().top, mario.getRect().width(), mario.getRect().height(), e.x, e.y,
					e.image.getWidth(), e.image.getHeight())) {
				Touch(e);
			}
		}
		// Dead enemies are removed after the update loop so its indices stay valid.
		for (int i = en.size() - 1; i >= 0; i--) {
			if (en.get(i).hp <= 0) {
				en.remove(i);
			}
		}
		for (int i = 0; i < Level.flag.size(); i++) {
			Level.flag.get(i).ChangeImage();
			Level.flag.get(i).UpMove(this);
		}
		for (int i = Level.brick.size() - 1; i >= 0; i--) {
			Level.brick.get(i).ChangeImage();
			if (Level.brick.get(i).hp == 0) {
				Level.brick.remove(i);
			}
		}
		for (int i = Level.blast.size() - 1; i >= 0; i--) {
			Level.blast.get(i).ChangeImage();
			if (Level.blast.get(i).hp == 0) {
				Level.blast.remove(i);
			}
		}
		nowLevel.GotoNextLevel(this);
	}

	// 马里奥碰到敌人: a star knocks it off, a stomp squashes, shells or kicks it, anything else hurts
	private void Touch(Enemy e) {
		// While the star is on, any touch knocks the enemy away from Mario and he is never hurt.
		if (mario.star == 1) {
			Knock(e, mario.x < e.x ? 2 : 1);
			return;
		}
		boolean stomp = Stomp(e.y, e.image);
		// A black turtle whose state has changed and that is not yet moving at 16 is a resting
		// shell, so touching it kicks it away from Mario.
		if (e.name.equals("黑乌龟") && !e.state.equals("黑乌龟") && e.xSpeed < 16) {
			// 踢乌龟壳
			e.xSpeed = 16;
			e.dir = mario.x < e.x ? 2 : 1;
			// The kicked shell is moved just outside Mario's rectangle so it does not touch him
			// again on the next frame.
			e.x = e.dir == 2 ? mario.x + mario.getRect().right + 1 : mario.x + mario.getRect().left - e.image.getWidth() - 1;
			if (stomp) {
				Bounce();
			}
			PlayMusic(16);
		} else if (stomp && SPIKY.indexOf(e.name) == -1) {
			if (e.name.equals("黑乌龟")) {
				e.ChangeState();
			} else {
				e.Dead();
			}
			mario.score += 100;
			Bounce();
		} else if (!e.state.equals("扁了") && mario.getNoCheckCollisionTime() == 0) {
			mario.Dead(this);
		}
	}

	// 踩到后弹起, higher while the jump button is held
	private void Bounce() {
		// Jump1 is used while the jump button is held, Jump2 otherwise.
		if (jumpHeld) {
			mario.Jump1();
		} else {
			mario.Jump2();
		}
	}

	// Mario falls onto it with his feet in its upper half
	private boolean Stomp(float y, Bitmap image) {
		// Mario must be in the air with his feet above the middle of the target: for y 200 and
		// height 32 his feet must be above 216.
		return !mario.isOnLand() && mario.y + mario.image.getHeight() < y + image.getHeight() / 2f;
	}

	private void Knock(Enemy e, int dir) {
		e.hitbullet_or_tortoise = true;
		e.hit_bullet_or_tortoise_dir = dir;
		mario.score += 100;
		PlayMusic(16);
	}

	private static boolean Overlap(float x1, float y1, Bitmap i1, float x2, float y2, Bitmap i2) {
		return Overlap(x1, y1, i1.getWidth(), i1.getHeight(), x2, y2, i2.getWidth(), i2.getHeight());
	}

	private static boolean Overlap(float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2) {
		// Shared edges count as overlap, since only strict gaps on one axis rule it out.
		return !(x1 + w1 < x2 || y1 + h1 < y2 || x2 + w2 < x1 || y2 + h2 < y1);
	}

	/**
	 * Draws in back-to-front order: background, items that rise from behind tiles, tiles, effects,
	 * enemies, shells, bullets, flags, Mario, the panel and the touch buttons on top. Other states
	 * draw one centred line of text.
	 */
	public void Draw() {
		Canvas canvas = sh.lockCanvas();
		if (canvas == null) {
			return;
		}
		int w = LoadActivity.ScreenWidth;
		canvas.drawColor(Color.BLACK);
		if (gameState == 0) {
			for (Background b : nowLevel.background) {
				if (b.x < w && b.x + b.image.getWidth() > 0) {
					b.Draw(canvas);
				}
			}
			for (MushRoom m : Level.mushRoom) {
				m.Draw(canvas);
			}
			for (Flower f : Level.flower) {
				f.Draw(canvas);
			}
			for (Star s : Level.star) {
				s.Draw(canvas);
			}
			for (Tile t : nowLevel.getTile()) {
				if (t.x < w && t.x + t.image.getWidth() > 0) {
					t.Draw(canvas);
				}
			}
			for (Coin c : nowLevel.coin) {
				c.Draw(canvas);
			}
			for (Brick b : Level.brick) {
				b.Draw(canvas);
			}
			for (Blast b : Level.blast) {
				b.Draw(canvas);
			}
			for (Enemy e : nowLevel.getEnemy()) {
				if (e.x < w && e.x + e.image.getWidth() > 0) {
					e.Draw(canvas);
				}
			}
			for (Shell s : Tile.shell) {
				s.Draw(canvas);
			}
			for (Bullet b : mario.getBullet()) {
				b.Draw(canvas);
			}
			for (Flag f : Level.flag) {
				f.Draw(canvas);
			}
			for (Winpic p : Level.winpic) {
				p.Draw(canvas);
			}
			mario.Draw(canvas, this);
			panel.Draw(this, canvas, paint);
			for (int i = 0; i < 5; i++) {
				canvas.drawBitmap(LoadResource.button.get(i), ButtonX(i), ButtonY(), null);
			}
		} else {
			String text = gameState == 4 ? "World : " + nowLevel.getLevel_name() + "    Mario x " + mario.getLifevalue()
					: gameState == 2 ? "You win!" : "Game over";
			canvas.drawText(text, (w - paint.measureText(text)) / 2, LoadActivity.ScreenHeight / 2, paint);
		}
		sh.unlockCanvasAndPost(canvas);
	}

	// 按钮: 0 left, 1 right, 2 crouch at the bottom left; 3 jump, 4 fire at the bottom right
	private float ButtonX(int i) {
		float bw = LoadResource.button.get(0).getWidth();
		float m = 10 * Mario_2.dpi();
		// With buttons 100 wide and dpi 2 (margin 20), buttons 0 to 2 sit at 20, 140 and 260, jump
		// at W - 120 and fire at W - 240.
		return i < 3 ? m + i * (bw + m) : LoadActivity.ScreenWidth - (i - 2) * (bw + m);
	}

	private float ButtonY() {
		return LoadActivity.ScreenHeight - LoadResource.button.get(0).getHeight() - 10 * Mario_2.dpi();
	}

	private int Button(float x, float y) {
		for (int i = 0; i < 5; i++) {
			// Only the top edge of the button row bounds y, and the first button that matches
			// wins; -1 means none.
			if (x >= ButtonX(i) && x < ButtonX(i) + LoadResource.button.get(i).getWidth() && y >= ButtonY()) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		synchronized (this) {
			int action = event.getActionMasked();
			if (gameState == 2 || gameState == 3) {
				// On win or game over any tap returns to the title and ends the process.
				if (action == MotionEvent.ACTION_DOWN) {
					// 回到标题画面
					Intent intent = new Intent(getContext(), TitleActivity.class);
					getContext().startActivity(intent);
					((Activity) getContext()).finish();
					System.exit(0);
				}
				return true;
			}
			// Input is ignored unless playing, while Mario is dead, or while a finish flag is
			// animating.
			if (gameState != 0 || mario.hp <= 0 || !Level.flag.isEmpty()) {
				return true;
			}
			if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
				// Only the finger that just went down can trigger a jump or a shot, so holding a
				// button does not repeat it.
				int b = Button(event.getX(event.getActionIndex()), event.getY(event.getActionIndex()));
				if (b == 3) {
					mario.Jump();
				} else if (b == 4) {
					mario.Fire(this);
				}
			}
			// the fingers still down pick the state
			boolean left = false, right = false, down = false;
			jumpHeld = false;
			for (int i = 0; i < event.getPointerCount(); i++) {
				// The finger leaving is left out, and a cancel drops all of them, so the held
				// buttons are rebuilt from what remains.
				if (action == MotionEvent.ACTION_CANCEL || ((action == MotionEvent.ACTION_UP
						|| action == MotionEvent.ACTION_POINTER_UP) && i == event.getActionIndex())) {
					continue;
				}
				int b = Button(event.getX(i), event.getY(i));
				left |= b == 0;
				right |= b == 1;
				down |= b == 2;
				jumpHeld |= b == 3;
			}
			if (left || right) {
				// With no direction held Mario keeps facing the way he last faced.
				faceLeft = left;
			}
			// The state joins the facing with crouch, run or stop, crouch winning over running.
			mario.state = (faceLeft ? "左" : "右") + (down ? "蹲" : left || right ? "跑" : "停");
		}
		return true;
	}

	/**
	 * These lists are static and outlive a level, so they must be emptied and the tile counter
	 * reset before a new one starts.
	 */
	public void RemoveAllSprite() {
		Level.flower.clear();
		Level.mushRoom.clear();
		Level.star.clear();
		Level.blast.clear();
		Level.brick.clear();
		Level.flag.clear();
		Level.winpic.clear();
		Tile.shell.clear();
		Tile.count = 0;
		mario.getBullet().clear();
	}

	public void writeFile(String fileName, String writestr) {
		try {
			FileOutputStream fout = getContext().openFileOutput(fileName, Context.MODE_PRIVATE);
			byte[] bytes = writestr.getBytes();
			fout.write(bytes);
			fout.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String readFile(String fileName) {
		// Any failure to open or read the file is printed and yields an empty string.
		String res = "";
		try {
			FileInputStream fin = getContext().openFileInput(fileName);
			// available() is taken as the whole size of the private file, which is then read in
			// one call.
			int length = fin.available();
			byte[] buffer = new byte[length];
			fin.read(buffer);
			res = EncodingUtils.getString(buffer, "UTF-8");
			fin.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}
}
