/*
 * Plays real levels by calling MarioView.Logic once per frame, with no drawing loop, and checks
 * scrolling, enemies, items, level changes and the end of the game. Each test writes level.dat and
 * builds MarioActivity through start, then moves Mario by setting his fields or by feeding
 * multi-touch events to the view. MarioView.gameState and Level's mushRoom and flower lists are
 * static, and each start replaces mv and mario.
 */
package Mario.ZXC.VS.mario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import Mario.ZXC.VS.Screens;
import Mario.ZXC.VS.load.LoadResource;
import Mario.ZXC.VS.title.TitleActivity;

import android.app.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The game as MarioActivity joins it, stepped frame by frame; a screen is saved as target/screens/game.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarioViewTest {
	static final float GROUND = 576;// top of row 9 on a 1280x720 screen
	static final float[] LEFT = {50, 670}, RIGHT = {200, 670}, JUMP = {1190, 670};
	MarioView mv;
	Mario_2 mario;

	/**
	 * level.dat is written before Screens.load and the activity build so the game opens on that
	 * level; after 61 frames the state must be 0, and 61 frames are stepped again after the level
	 * change below.
	 */
	void start(String level) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		try (FileOutputStream out = app.openFileOutput("level.dat", 0)) {
			out.write(level.getBytes());
		}
		Screens.load(app);
		mv = Robolectric.buildActivity(MarioActivity.class).setup().get().mv;
		mario = mv.getMario();
		step(61);
		assertEquals(0, MarioView.gameState);
	}

	void step(int frames) {
		for (int i = 0; i < frames; i++) {
			mv.Logic();
		}
	}

	/** The fingers down after the event: each pair is x, y. */
	void touch(int action, float[]... fingers) {
		MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[fingers.length];
		MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[fingers.length];
		for (int i = 0; i < fingers.length; i++) {
			p[i] = new MotionEvent.PointerProperties();
			// Pointer ids follow finger order, so the index shifted into a POINTER_DOWN or
			// POINTER_UP action names which finger changed.
			p[i].id = i;
			c[i] = new MotionEvent.PointerCoords();
			c[i].x = fingers[i][0];
			c[i].y = fingers[i][1];
		}
		mv.onTouchEvent(MotionEvent.obtain(0, 0, action, fingers.length, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** Mario stands under the block and presses JUMP. */
	void jumpUnder(Tile block) {
		mario.x = block.x;
		// 96 is Mario's height throughout these tests, so this stands him on the ground; one frame
		// passes before the jump.
		mario.y = GROUND - 96;
		step(1);
		touch(MotionEvent.ACTION_DOWN, JUMP);
		touch(MotionEvent.ACTION_UP, JUMP);
	}

	Tile tile(int type) {
		for (Tile t : mv.getNowLevel().getTile()) {
			if (t.getType() == type) {
				return t;
			}
		}
		return null;
	}

	@Test
	public void runningRightScrollsTheLevel() throws Exception {
		start("730");
		step(20);
		Bitmap screen = Bitmap.createBitmap(Screens.W, Screens.H, Bitmap.Config.ARGB_8888);
		mv.sh = Screens.holder(screen);
		mv.Draw();
		Screens.save(screen, "game");

		// With enemies gone, 90 frames of RIGHT must hold Mario within 8 px of the screen middle
		// while the first tile moves left by Tile.count, so the level scrolls instead of Mario.
		mv.getNowLevel().getEnemy().clear();
		Tile first = mv.getNowLevel().getTile().get(0);
		float x = first.x;
		touch(MotionEvent.ACTION_DOWN, RIGHT);
		step(90);
		assertEquals(Screens.W / 2, mario.x, 8);
		assertTrue(Tile.count > 0);
		assertEquals(x - Tile.count, first.x, 0.5f);
	}

	@Test
	public void stompSquashesATriangle() throws Exception {
		start("730");
		mv.getNowLevel().getEnemy().clear();
		Triangle triangle = new Triangle(300, GROUND - 48, LoadResource.enemy.get(0));
		mv.getNowLevel().getEnemy().add(triangle);
		mario.x = 300;
		// A 60 px gap above the triangle lets Mario fall onto it; up to 20 frames run until its
		// state leaves "没扁".
		mario.y = GROUND - 48 - 96 - 60;
		for (int i = 0; i < 20 && triangle.state.equals("没扁"); i++) {
			step(1);
		}
		assertEquals("扁了", triangle.state);
		assertEquals(1, mario.hp);
	}

	@Test
	public void sideHitCostsPowerThenALife() throws Exception {
		start("730");
		mv.getNowLevel().getEnemy().clear();
		step(30);
		mario.level = 2;
		mv.getNowLevel().getEnemy().add(new Bigtriangle(mario.x + 100, GROUND - 72, LoadResource.enemy.get(29)));
		step(20);
		assertEquals(1, mario.level);
		assertEquals(1, mario.hp);
		// After the first hit dropped level 2 to 1, zeroing noCheckCollisionTime lets the next
		// contact take hp to 0, and within 200 frames the game reaches state 4 with lifevalue 5.
		mario.noCheckCollisionTime = 0;
		step(1);
		assertEquals(0, mario.hp);
		for (int i = 0; i < 200 && MarioView.gameState == 0; i++) {
			step(1);
		}
		assertEquals(4, MarioView.gameState);
		assertEquals(5, mario.getLifevalue());
	}

	@Test
	public void itemBlocksRaiseMariosLevel() throws Exception {
		start("730");
		mv.getNowLevel().getEnemy().clear();
		Tile block = tile(50);
		Tile.Move_tile(mv, (int) block.x - 400);
		jumpUnder(block);
		for (int i = 0; i < 30 && Level.mushRoom.isEmpty(); i++) {
			step(1);
		}
		assertEquals(1, Level.mushRoom.size());
		// the mushroom slides right off the block to Mario
		mario.x = block.x + 96;
		for (int i = 0; i < 80 && mario.level == 1; i++) {
			step(1);
		}
		assertEquals(2, mario.level);

		// With value 1 the same block must give a flower; Mario placed 60 px above it reaches
		// level 3 within two frames.
		block.value = 1;
		jumpUnder(block);
		step(40);
		Flower flower = Level.flower.get(0);
		mario.x = flower.x;
		mario.y = flower.y - 60;
		step(2);
		assertEquals(3, mario.level);
	}

	@Test
	public void finishingLevelOneLeadsToLevelTwoAndItsWin() throws Exception {
		start("730");
		mv.getNowLevel().getEnemy().clear();
		// the key block opens the door
		Tile key = tile(45);
		Tile.Move_tile(mv, (int) key.x - 400);
		jumpUnder(key);
		step(30);
		// Holding the key, Mario at the door must see the level become 2 within 300 frames, with
		// zxc.dat still at 730.
		assertEquals(1, mario.key);
		Tile door = tile(48);
		mario.x = door.x;
		mario.y = door.y;
		for (int i = 0; i < 300 && mv.getNowLevel().Level == 1; i++) {
			step(1);
		}
		assertEquals(2, mv.getNowLevel().Level);
		assertEquals("730", mv.readFile("zxc.dat"));
		step(61);

		// level 2: run right and jump over Koopa to the pole
		touch(MotionEvent.ACTION_DOWN, RIGHT);
		Enemy koopa = mv.getNowLevel().getEnemy().get(0);
		for (int i = 0; i < 600 && MarioView.gameState == 0; i++) {
			if (mario.isOnLand() && koopa.x - mario.x < 110 && koopa.x > mario.x) {
				// POINTER_DOWN is 5 and the index shift is 8, so this action is 5 | 256 = 261:
				// finger 1, JUMP, goes down while finger 0 keeps RIGHT, and the release below
				// works the same way.
				touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), RIGHT, JUMP);
				touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), RIGHT, JUMP);
			}
			step(1);
		}
		assertEquals(1, mario.hp);
		assertEquals(2, MarioView.gameState);
		assertEquals("1", mv.readFile("vs.dat"));
		assertEquals("3285", mv.readFile("zxc.dat"));
	}

	@Test
	public void kickedShellsFireAndStarKnockEnemiesOff() throws Exception {
		start("730");
		java.util.ArrayList<Enemy> enemies = mv.getNowLevel().getEnemy();
		enemies.clear();
		step(30);
		mario.x = 320;// clear of the block at column 5
		Bigblack turtle = new Bigblack(mario.x, GROUND - 72, LoadResource.enemy.get(32));
		Bigtriangle target = new Bigtriangle(mario.x + 400, GROUND - 72, LoadResource.enemy.get(29));
		enemies.add(turtle);
		enemies.add(target);
		mario.y = turtle.y - 96 - 60;
		// Landing from 60 px above must turn "黑乌龟" into "黑壳" within 40 frames, at no cost to hp.
		for (int i = 0; i < 40 && turtle.state.equals("黑乌龟"); i++) {
			step(1);
		}
		assertEquals("黑壳", turtle.state);
		assertEquals(1, mario.hp);
		// touching the still shell kicks it into the other enemy, which falls off the screen
		mario.y = turtle.y + turtle.image.getHeight() - 96;
		mario.x = turtle.x - 40;
		step(1);
		assertEquals(16, turtle.xSpeed);
		for (int i = 0; i < 100 && enemies.contains(target); i++) {
			step(1);
		}
		assertTrue(target.hitbullet_or_tortoise);
		assertTrue(!enemies.contains(target));
		// a moving shell passes through a piranha plant
		Piranha plant = new Piranha(turtle.x, turtle.y, LoadResource.enemy.get(8));
		enemies.add(plant);
		int score = mario.score;
		// Calling CollisionWithEnemy on its own runs just the shell's check: the plant must stay
		// unhit and the score unchanged.
		turtle.CollisionWithEnemy(mv);
		assertEquals(score, mario.score);
		assertTrue(!plant.hitbullet_or_tortoise);

		enemies.clear();
		Bigtriangle shot = new Bigtriangle(mario.x + 300, GROUND - 72, LoadResource.enemy.get(29));
		enemies.add(shot);
		// At level 3, the touch at (1050, 670) fires one bullet, which must hit the walker 300 px
		// ahead within 30 frames.
		mario.level = 3;
		touch(MotionEvent.ACTION_DOWN, new float[] {1050, 670});
		assertEquals(1, mario.getBullet().size());
		for (int i = 0; i < 30 && !shot.hitbullet_or_tortoise; i++) {
			step(1);
		}
		assertTrue(shot.hitbullet_or_tortoise);

		Bigtriangle walker = new Bigtriangle(mario.x + 60, GROUND - 72, LoadResource.enemy.get(29));
		enemies.add(walker);
		// With star set, a walker 60 px away must be knocked within 10 frames while Mario keeps
		// level 3.
		mario.star = 1;
		mario.noCheckCollisionTime = 300;
		step(10);
		assertTrue(walker.hitbullet_or_tortoise);
		assertEquals(3, mario.level);
	}

	@Test
	public void groundEnemiesLandAndTurnAtWalls() throws Exception {
		// Level 1095 starts its first enemy at y = 0; within 60 frames it must stand with its
		// bottom on GROUND.
		start("1095");
		Enemy koopa = mv.getNowLevel().getEnemy().get(0);
		assertEquals(0, koopa.y, 0);
		mario.x = 96;
		step(60);
		assertTrue(koopa.onLand);
		assertEquals(GROUND - koopa.image.getHeight(), koopa.y, 0);

		start("730");
		Tile pillar = tile(34);
		// A thorn 80 px left of the type-34 pillar must turn to dir 1 within 20 frames and stay
		// more than 72 px short of the pillar.
		Bigthorn thorn = new Bigthorn(pillar.x - 80, GROUND - 72, LoadResource.enemy.get(35));
		mv.getNowLevel().getEnemy().clear();
		mv.getNowLevel().getEnemy().add(thorn);
		mario.x = 900;
		step(20);
		assertEquals(1, thorn.dir);
		assertTrue(thorn.x < pillar.x - 72);
	}

	@Test
	public void piranhaKeepsItsPlaceAndWaitsWhileMarioStandsOnItsPipe() throws Exception {
		start("730");
		mv.getNowLevel().getEnemy().clear();
		Piranha plant = new Piranha(600, 400, LoadResource.enemy.get(8));
		// 705 Move calls with no frame stepped must bring the plant back to y = 400.
		for (int i = 0; i < 3 * 235; i++) {
			plant.Move(mv);
		}
		assertEquals(400, plant.y, 0);

		step(30);
		// A type-14 tile under Mario's feet sets Piranha_value to 1, after which a Move must leave
		// the plant at 400.
		mv.getNowLevel().getTile().add(new Tile(mario.x, mario.y + 96, LoadResource.tile.get(13), 14));
		step(2);
		assertEquals(1, mario.Piranha_value);
		plant.Move(mv);
		assertEquals(400, plant.y, 0);
	}

	@Test
	public void ghostsAndBackgroundsTurnOnTheirBounds() throws Exception {
		start("730");
		Ghost ghost = new Ghost(600, Screens.H / 4, LoadResource.enemy.get(26));
		ghost.Move_fish_ghost();
		assertEquals(Screens.H / 4 + 8, ghost.y, 0);
		ghost.y = Screens.H;
		ghost.Move_fish_ghost();
		assertEquals(Screens.H - 8, ghost.y, 0);

		Background bg = new Background(-Screens.W, 0, LoadResource.map.get(1));
		mario.state = "右停";
		// From one screen width to the left, a move with Mario stopped and then one with him
		// running must leave the background at W − 8.
		bg.Move(2, mv);
		mario.state = "右跑";
		bg.Move(2, mv);
		assertEquals(Screens.W - 8, bg.x, 0);
	}

	@Test
	public void theGameIsOverWhenTheLivesAreGone() throws Exception {
		start("730");
		mario.lifevalue = 1;
		// With one life left and time set to 1, the time must run out, take the last life and end
		// the game in state 3 within 200 frames.
		mv.getNowLevel().time = 1;
		for (int i = 0; i < 200 && MarioView.gameState == 0; i++) {
			step(1);
		}
		assertEquals(0, mario.getLifevalue());
		assertEquals(3, MarioView.gameState);
	}

	@Test
	public void aTouchAfterTheEndGoesBackToTheTitle() throws Exception {
		start("730");
		MarioView.gameState = 3;
		SecurityManager before = System.getSecurityManager();
		// The SecurityManager turns System.exit into an exception so the test JVM lives on; its
		// empty checkPermission allows everything else, and the finally block restores the old
		// manager.
		System.setSecurityManager(new SecurityManager() {
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			public void checkPermission(java.security.Permission permission) {
			}
		});
		try {
			touch(MotionEvent.ACTION_DOWN, RIGHT);
			fail("the process goes on");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		Activity game = (Activity) mv.getContext();
		assertTrue(game.isFinishing());
		assertEquals(TitleActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}
}
