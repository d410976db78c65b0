/*
 * Builds one playable stage from a level number: the constructor picks a tile grid, turns every
 * nonzero cell into a Tile, places background images and enemies, and loads background music,
 * while the game view reads the results through the getters. Grid positions are turned into pixels
 * as cell index times 48 times Mario_2.dpi(), and rows are shifted down by SetTile_y() so a 12-row
 * grid ends at the bottom of the screen. Once isWin is true, repeated calls to GotoNextLevel count
 * down and then move the MarioView to the following Level or to the end state, writing progress
 * values to private files. readFile reads those small files back, and the constructor reads
 * level.dat through it. Several entity lists are static, so every Level instance shares them.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.R;
import Mario.ZXC.VS.load.LoadActivity;
import Mario.ZXC.VS.load.LoadResource;
import Mario.ZXC.VS.map.MarioMap7;
import Mario.ZXC.VS.map.MarioMap8;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileInputStream;
import java.util.ArrayList;

import org.apache.http.util.EncodingUtils;

/**
 * Holds two kinds of state: per-instance lists (tile, coin, background, enemy) filled by the
 * constructor for this stage only, and static lists (flower, mushRoom, star, blast, brick, flag,
 * winpic) that belong to the class and are shared by all Level objects, so anything added to them
 * outlives a level switch unless other code clears them.
 */
public class Level {
	/**
	 * Win flag for this stage; nothing in this class assigns it, and GotoNextLevel does nothing
	 * until it is true.
	 */
	boolean isWin;

	/**
	 * Music player created only in cases 1 and 2 of the constructor; for any other level number it
	 * stays null and getGm returns null.
	 */
	private GameMediaPlayers gm; // 音乐播放游戏声音

	/**
	 * Countdown of GotoNextLevel calls after a win: it starts at 80, so the switch happens on the
	 * 80th call with isWin set, and it is set back to 80 after a normal switch.
	 */
	private int goToNextLevelTime = 80;

	private String level_name; // 关卡名

	/**
	 * Both levels built here start at 300; the value is only set in the constructor and read
	 * through getTime, so changing the countdown itself is left to the caller.
	 */
	int time; // 倒计时

	/**
	 * Filled by CreatTile in grid order, row by row and left to right; CreatTile appends, so a
	 * second call would add a second copy of every tile.
	 */
	private ArrayList<Tile> tile = new ArrayList<Tile>();// 方块

	/**
	 * The constructor adds nothing here, so the list starts empty for both levels; getCoin hands
	 * out this same list object.
	 */
	ArrayList<Coin> coin = new ArrayList<Coin>();// 金币

	/**
	 * Drawn images for the stage: screen-wide backdrop copies first, then decorations placed at
	 * grid positions.
	 */
	ArrayList<Background> background = new ArrayList<Background>();// 背景图片

	/**
	 * Enemies placed by the constructor; getEnemy returns this same list, so removals made through
	 * it change the level's own enemy set.
	 */
	private ArrayList<Enemy> enemy = new ArrayList<Enemy>();// 敌人

	/**
	 * Static like the lists below it: one list for all Level instances, never filled in this
	 * class.
	 */
	static ArrayList<Flower> flower = new ArrayList<Flower>();

	static ArrayList<MushRoom> mushRoom = new ArrayList<MushRoom>();

	static ArrayList<Star> star = new ArrayList<Star>();

	static ArrayList<Blast> blast = new ArrayList<Blast>();

	/**
	 * Number of columns in the first row of the chosen grid; case 1 uses it to decide how many
	 * backdrop copies span the map.
	 */
	int maplength;

	/**
	 * Static and shared across levels; this class neither fills nor clears it.
	 */
	static ArrayList<Brick> brick = new ArrayList<Brick>();// 砖头

	static ArrayList<Flag> flag = new ArrayList<Flag>();// 旗子

	static ArrayList<Winpic> winpic = new ArrayList<Winpic>();// 胜利画面

	/**
	 * The number this stage was built for; GotoNextLevel compares it with 2 and also uses it as an
	 * index into MarioView's level list.
	 */
	int Level;

	/**
	 * Builds the stage for Level; only 1 and 2 produce content, any other value returns early with
	 * empty lists, a null name, time 0 and no music. Order matters inside each case: CreatTile and
	 * maplength come before the backdrop loop, which needs maplength.
	 */
	public Level(int Level, Context context) {
		// level.dat must already hold a decimal integer; readFile returns an empty string when it
		// cannot read the file, and Integer.parseInt then throws NumberFormatException out of the
		// constructor.
		String vs = readFile("level.dat",context);
		// Reverses the value GotoNextLevel writes to zxc.dat: a stored 730 gives (730 - 365) / 365
		// = 1, and 365 gives 0.
		int level_zxc = (Integer.parseInt(vs)-365)/365;

		// Stored before the switch so the field is set even when the default branch returns early.
		this.Level = Level;

		switch (Level) {

			// Long scrolling stage: grid from MarioMap7, a row of repeated backdrop bitmaps,
			// decorations on grid row 9, and many enemies.
			case 1:
				level_name = "Castle";
				time = 300;
				// Fills tile from the grid before anything else, so every later position uses the
				// same 48 × dpi cell size and SetTile_y() offset.
				CreatTile(MarioMap7.map);
				maplength = MarioMap7.map[0].length;
				// Lays backdrop copies side by side until the map's pixel width is covered; for
				// example 400 columns at dpi 1 on an 800-wide screen gives 400 × 48 / 800 = 24
				// copies at x = 0, 800, … , 18400.
				for (int i = 0; i < maplength * 48 * Mario_2
						.dpi() / LoadActivity.ScreenWidth; i++) {
					background.add(new Background(LoadActivity.ScreenWidth * i,
							0, LoadResource.map.get(1)));
				}
				// Each of these decorations uses bitmap 12 at a grid column and row 9, so its x is
				// column × 48 × dpi and its y matches the top of a row-9 tile; for column 20 at
				// dpi 1 and a 720-high screen that is x = 960, y = 432 + 144 = 576.
				background.add(new Background(20 * 48 * Mario_2.dpi(),
						9 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.bg.get(12)));
				background.add(new Background(31 * 48 * Mario_2.dpi(),
						9 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.bg.get(12)));
				background.add(new Background(41 * 48 * Mario_2.dpi(),
						9 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.bg.get(12)));
				background.add(new Background(90 * 48 * Mario_2.dpi(),
						9 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.bg.get(12)));
				background.add(new Background(97 * 48 * Mario_2.dpi(),
						9 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.bg.get(12)));
				background
						.add(new Background(104 * 48 * Mario_2.dpi(),
								9 * 48 * Mario_2.dpi() + SetTile_y(),
								LoadResource.bg.get(12)));
				background
						.add(new Background(111 * 48 * Mario_2.dpi(),
								9 * 48 * Mario_2.dpi() + SetTile_y(),
								LoadResource.bg.get(12)));
				background
						.add(new Background(133 * 48 * Mario_2.dpi(),
								9 * 48 * Mario_2.dpi() + SetTile_y(),
								LoadResource.bg.get(12)));
				background
						.add(new Background(140 * 48 * Mario_2.dpi(),
								9 * 48 * Mario_2.dpi() + SetTile_y(),
								LoadResource.bg.get(12)));
				background
						.add(new Background(175 * 48 * Mario_2.dpi(),
								9 * 48 * Mario_2.dpi() + SetTile_y(),
								LoadResource.bg.get(12)));
				background
						.add(new Background(200 * 48 * Mario_2.dpi(),
								9 * 48 * Mario_2.dpi() + SetTile_y(),
								LoadResource.bg.get(12)));
				background
						.add(new Background(207 * 48 * Mario_2.dpi(),
								9 * 48 * Mario_2.dpi() + SetTile_y(),
								LoadResource.bg.get(12)));
				background
						.add(new Background(214 * 48 * Mario_2.dpi(),
								9 * 48 * Mario_2.dpi() + SetTile_y(),
								LoadResource.bg.get(12)));
				background
						.add(new Background(229 * 48 * Mario_2.dpi(),
								9 * 48 * Mario_2.dpi() + SetTile_y(),
								LoadResource.bg.get(12)));
				background
						.add(new Background(236 * 48 * Mario_2.dpi(),
								9 * 48 * Mario_2.dpi() + SetTile_y(),
								LoadResource.bg.get(12)));
				background
						.add(new Background(245 * 48 * Mario_2.dpi(),
								9 * 48 * Mario_2.dpi() + SetTile_y(),
								LoadResource.bg.get(12)));
				background
						.add(new Background(252 * 48 * Mario_2.dpi(),
								9 * 48 * Mario_2.dpi() + SetTile_y(),
								LoadResource.bg.get(12)));
				background
						.add(new Background(259 * 48 * Mario_2.dpi(),
								9 * 48 * Mario_2.dpi() + SetTile_y(),
								LoadResource.bg.get(12)));
				background
						.add(new Background(266 * 48 * Mario_2.dpi(),
								9 * 48 * Mario_2.dpi() + SetTile_y(),
								LoadResource.bg.get(12)));
				background
						.add(new Background(300 * 48 * Mario_2.dpi(),
								9 * 48 * Mario_2.dpi() + SetTile_y(),
								LoadResource.bg.get(12)));
				background
						.add(new Background(307 * 48 * Mario_2.dpi(),
								9 * 48 * Mario_2.dpi() + SetTile_y(),
								LoadResource.bg.get(12)));
				background
						.add(new Background(314 * 48 * Mario_2.dpi(),
								9 * 48 * Mario_2.dpi() + SetTile_y(),
								LoadResource.bg.get(12)));
				background
						.add(new Background(321 * 48 * Mario_2.dpi(),
								9 * 48 * Mario_2.dpi() + SetTile_y(),
								LoadResource.bg.get(12)));
				background
						.add(new Background(328 * 48 * Mario_2.dpi(),
								9 * 48 * Mario_2.dpi() + SetTile_y(),
								LoadResource.bg.get(12)));
				background
						.add(new Background(335 * 48 * Mario_2.dpi(),
								9 * 48 * Mario_2.dpi() + SetTile_y(),
								LoadResource.bg.get(12)));
				background
						.add(new Background(352 * 48 * Mario_2.dpi(),
								9 * 48 * Mario_2.dpi() + SetTile_y(),
								LoadResource.bg.get(12)));
				background
						.add(new Background(359 * 48 * Mario_2.dpi(),
								9 * 48 * Mario_2.dpi() + SetTile_y(),
								LoadResource.bg.get(12)));
				background
						.add(new Background(367 * 48 * Mario_2.dpi(),
								9 * 48 * Mario_2.dpi() + SetTile_y(),
								LoadResource.bg.get(12)));

				// Placed half a cell right of column 393 (plus 32 × dpi) and two rows above grid
				// row 0, since 4 × 48 − 6 × 48 = −96 × dpi; at dpi 1 and a 720-high screen its y
				// is −96 + 144 = 48.
				background.add(new Background(393 * 48 * Mario_2.dpi()
						+ 32 * Mario_2.dpi(), 4 * 48
						* Mario_2.dpi() + SetTile_y()
						- 6 * 48 * Mario_2.dpi(), LoadResource.bg.get(14)));

				// Blaze positions use grid columns for x, but y is a small multiple of dpi (0, 1,
				// 11 or 15) with no SetTile_y() offset, so their start height is measured from the
				// top of the screen, not from the tile grid.
				enemy.add(new Blaze(23 * 48 * Mario_2.dpi(),
						1 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(34 * 48 * Mario_2.dpi(),
						11 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(43 * 48 * Mario_2.dpi(),
						0 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(92 * 48 * Mario_2.dpi(),
						15 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(98 * 48 * Mario_2.dpi(),
						0 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(104 * 48 * Mario_2.dpi(),
						15 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(110 * 48 * Mario_2.dpi(),
						15 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(134 * 48 * Mario_2.dpi(),
						0 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(138 * 48 * Mario_2.dpi(),
						15 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(142 * 48 * Mario_2.dpi(),
						0 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(178 * 48 * Mario_2.dpi(),
						15 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(201 * 48 * Mario_2.dpi(),
						1 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(206 * 48 * Mario_2.dpi(),
						15 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(212 * 48 * Mario_2.dpi(),
						0 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(231 * 48 * Mario_2.dpi(),
						15 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(237 * 48 * Mario_2.dpi(),
						0 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(246 * 48 * Mario_2.dpi(),
						15 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(252 * 48 * Mario_2.dpi(),
						0 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(258 * 48 * Mario_2.dpi(),
						15 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(264 * 48 * Mario_2.dpi(),
						0 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(313 * 48 * Mario_2.dpi(),
						15 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(318 * 48 * Mario_2.dpi(),
						0 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(332 * 48 * Mario_2.dpi(),
						15 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(337 * 48 * Mario_2.dpi(),
						0 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(353 * 48 * Mario_2.dpi(),
						15 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(357 * 48 * Mario_2.dpi(),
						0 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(361 * 48 * Mario_2.dpi(),
						15 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				enemy.add(new Blaze(369 * 48 * Mario_2.dpi(),
						0 * Mario_2.dpi(), LoadResource.enemy
								.get(26)));

				// Ghosts are spread at wide column gaps, each starting 9 × dpi from the top of the
				// screen rather than on a grid row.
				enemy.add(new Ghost(28 * 48 * Mario_2.dpi(), 9
						* Mario_2.dpi(), LoadResource.enemy
						.get(28)));
				enemy.add(new Ghost(48 * 48 * Mario_2.dpi(), 9
						* Mario_2.dpi(), LoadResource.enemy
						.get(28)));
				enemy.add(new Ghost(68 * 48 * Mario_2.dpi(), 9
						* Mario_2.dpi(), LoadResource.enemy
						.get(28)));
				enemy.add(new Ghost(88 * 48 * Mario_2.dpi(), 9
						* Mario_2.dpi(), LoadResource.enemy
						.get(28)));
				enemy.add(new Ghost(122 * 48 * Mario_2.dpi(), 9
						* Mario_2.dpi(), LoadResource.enemy
						.get(28)));
				enemy.add(new Ghost(182 * 48 * Mario_2.dpi(), 9
						* Mario_2.dpi(), LoadResource.enemy
						.get(28)));
				enemy.add(new Ghost(202 * 48 * Mario_2.dpi(), 9
						* Mario_2.dpi(), LoadResource.enemy
						.get(28)));
				enemy.add(new Ghost(252 * 48 * Mario_2.dpi(), 9
						* Mario_2.dpi(), LoadResource.enemy
						.get(28)));
				enemy.add(new Ghost(272 * 48 * Mario_2.dpi(), 9
						* Mario_2.dpi(), LoadResource.enemy
						.get(28)));
				enemy.add(new Ghost(292 * 48 * Mario_2.dpi(), 9
						* Mario_2.dpi(), LoadResource.enemy
						.get(28)));
				enemy.add(new Ghost(332 * 48 * Mario_2.dpi(), 9
						* Mario_2.dpi(), LoadResource.enemy
						.get(28)));
				enemy.add(new Ghost(372 * 48 * Mario_2.dpi(), 9
						* Mario_2.dpi(), LoadResource.enemy
						.get(28)));

				// From here the larger enemies sit on grid rows, with SetTile_y() added like
				// tiles; row 8 at dpi 1 on a 720-high screen is y = 384 + 144 = 528.
				enemy.add(new Bigtriangle(16 * 48 * Mario_2.dpi(),
						8 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(29)));

				enemy.add(new Bigblack(56 * 48 * Mario_2.dpi(),
						8 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(32)));

				enemy.add(new Bigblack(65 * 48 * Mario_2.dpi(),
						8 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(32)));

				enemy.add(new Bigblack(77 * 48 * Mario_2.dpi(),
						8 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(32)));

				enemy.add(new Bigblack(87 * 48 * Mario_2.dpi(),
						8 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(32)));

				enemy.add(new Bigtriangle(117 * 48 * Mario_2.dpi(),
						8 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(29)));

				enemy.add(new Bigblack(127 * 48 * Mario_2.dpi(),
						8 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(32)));

				// This group between columns 150 and 172 starts on grid row 1, far higher than the
				// row-8 groups before it.
				enemy.add(new Bigtriangle(150 * 48 * Mario_2.dpi(),
						1 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(29)));

				enemy.add(new Bigblack(154 * 48 * Mario_2.dpi(),
						1 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(32)));

				enemy.add(new Bigblack(160 * 48 * Mario_2.dpi(),
						1 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(32)));

				enemy.add(new Bigblack(164 * 48 * Mario_2.dpi(),
						1 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(32)));

				enemy.add(new Bigblack(170 * 48 * Mario_2.dpi(),
						1 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(32)));

				enemy.add(new Bigtriangle(172 * 48 * Mario_2.dpi(),
						1 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(29)));

				// Bigthorn uses bitmap 35 and appears on row 8 here and on row 2 further on.
				enemy.add(new Bigthorn(186 * 48 * Mario_2.dpi(),
						8 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(35)));

				enemy.add(new Bigthorn(190 * 48 * Mario_2.dpi(),
						8 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(35)));

				enemy.add(new Bigthorn(196 * 48 * Mario_2.dpi(),
						8 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(35)));

				enemy.add(new Bigthorn(218 * 48 * Mario_2.dpi(),
						2 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(35)));

				enemy.add(new Bigthorn(224 * 48 * Mario_2.dpi(),
						2 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(35)));

				enemy.add(new Bigtriangle(272 * 48 * Mario_2.dpi(),
						8 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(29)));

				enemy.add(new Bigtriangle(275 * 48 * Mario_2.dpi(),
						8 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(29)));

				enemy.add(new Bigtriangle(278 * 48 * Mario_2.dpi(),
						8 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(29)));

				enemy.add(new Bigtriangle(282 * 48 * Mario_2.dpi(),
						8 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(29)));

				enemy.add(new Bigtriangle(285 * 48 * Mario_2.dpi(),
						8 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(29)));

				enemy.add(new Bigtriangle(288 * 48 * Mario_2.dpi(),
						8 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(29)));

				enemy.add(new Bigtriangle(292 * 48 * Mario_2.dpi(),
						8 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(29)));

				enemy.add(new Bigtriangle(295 * 48 * Mario_2.dpi(),
						8 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(29)));

				enemy.add(new Bigthorn(342 * 48 * Mario_2.dpi(),
						2 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(35)));

				enemy.add(new Bigthorn(348 * 48 * Mario_2.dpi(),
						2 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(35)));

				// The last two enemies start on grid row 6, near the end of the map.
				enemy.add(new Bigblack(376 * 48 * Mario_2.dpi(),
						6 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(32)));

				enemy.add(new Bigblack(380 * 48 * Mario_2.dpi(),
						6 * 48 * Mario_2.dpi() + SetTile_y(),
						LoadResource.enemy.get(32)));
				// Music is loaded last, after all positions are computed; the same track is used
				// in both cases.
				gm = new GameMediaPlayers();
				gm.LoadMusic(context, R.raw.bgm);
				break;
			// Single-screen stage: grid from MarioMap8, one backdrop image at the origin and a
			// single Koopa enemy.
			case 2:
				level_name = "Koopa";
				time = 300;
				CreatTile(MarioMap8.map);
				// Set for consistency with case 1 even though this case has no backdrop loop that
				// reads it.
				maplength = MarioMap8.map[0].length;

				// Only one backdrop copy is added, drawn from the top-left corner with no
				// repetition.
				background.add(new Background(0, 0, LoadResource.map.get(2)));

				// x is three quarters of the screen width, so 600 on an 800-wide screen, and y is
				// 0 at the top of the screen rather than on a grid row.
				enemy.add(new Koopa(0.75f * LoadActivity.ScreenWidth, 0,
						LoadResource.enemy.get(39)));
				gm = new GameMediaPlayers();
				gm.LoadMusic(context, R.raw.bgm);
				break;
			// Returns with nothing built: no tiles, no backdrop, no enemies and gm left null, so
			// callers must not rely on getGm for such a level number.
			default:
				return;
		}

	}

	/**
	 * Returns the player made in the constructor, or null when the level number matched no case.
	 */
	public GameMediaPlayers getGm() {
		return gm;
	}

	/**
	 * Only set in cases 1 and 2; null otherwise.
	 */
	public String getLevel_name() {
		return level_name;
	}

	public int getTime() {
		return time;
	}

	/**
	 * Returns the field itself, so callers see and change the level's own tile list.
	 */
	public ArrayList<Tile> getTile() {
		return tile;
	}

	public ArrayList<Enemy> getEnemy() {
		return enemy;
	}

	public ArrayList<Coin> getCoin() {
		return coin;
	}

	/**
	 * Turns every positive cell of map into a Tile at column × 48 × dpi, row × 48 × dpi +
	 * SetTile_y(); for map[2][5] = 3 at dpi 1 on a 720-high screen that is x = 240, y = 96 + 144 =
	 * 240 with tile bitmap 2. Rows may differ in length because the inner loop reads each row's
	 * own length.
	 */
	public void CreatTile(int[][] map) {

		for (int i = 0; i < map.length; i++) {
			for (int j = 0; j < map[i].length; j++) {

				// Zero and negative cells are empty space and create no Tile.
				if (map[i][j] > 0) {
					// The cell code goes both to SelectImage for the bitmap and to the Tile itself
					// as its last argument.
					Tile t = new Tile(j * 48 * Mario_2.dpi(), i
							* 48 * Mario_2.dpi() + SetTile_y(),
							SelectImage(map[i][j]), map[i][j]);
					// Appended to whatever tile already holds; the list is not cleared first.
					tile.add(t);
				}
			}
		}
	}

	/**
	 * Maps a cell code j from 1 to 100 onto LoadResource.tile at index j − 1, so code 37 gives
	 * tile.get(36); any code outside 1 to 100 yields null. The chain stops at the first matching
	 * test, so each code is checked in order from 1 upward.
	 */
	public Bitmap SelectImage(int j) {
		return j == 1 ? LoadResource.tile.get(0) : j == 2 ? LoadResource.tile
				.get(1) : j == 3 ? LoadResource.tile.get(2)
				: j == 4 ? LoadResource.tile.get(3) : j == 5 ? LoadResource.tile
						.get(4) : j == 6 ? LoadResource.tile.get(5)
						: j == 7 ? LoadResource.tile.get(6) : j == 8 ? LoadResource.tile
								.get(7)
								: j == 9 ? LoadResource.tile.get(8)
										: j == 10 ? LoadResource.tile.get(9)
												: j == 11 ? LoadResource.tile
														.get(10)
														: j == 12 ? LoadResource.tile
																.get(11)
																: j == 13 ? LoadResource.tile
																		.get(12)
																		: j == 14 ? LoadResource.tile
																				.get(13)
																				: j == 15 ? LoadResource.tile
																						.get(14)
																						: j == 16 ? LoadResource.tile
																								.get(15)
																								: j == 17 ? LoadResource.tile
																										.get(16)
																										: j == 18 ? LoadResource.tile
																												.get(17)
																												: j == 19 ? LoadResource.tile
																														.get(18)
																														: j == 20 ? LoadResource.tile
																																.get(19)
																																: j == 21 ? LoadResource.tile
																																		.get(20)
																																		: j == 22 ? LoadResource.tile
																																				.get(21)
																																				: j == 23 ? LoadResource.tile
																																						.get(22)
																																						: j == 24 ? LoadResource.tile
																																								.get(23)
																																								: j == 25 ? LoadResource.tile
																																										.get(24)
																																										: j == 26 ? LoadResource.tile
																																												.get(25)
																																												: j == 27 ? LoadResource.tile
																																														.get(26)
																																														: j == 28 ? LoadResource.tile
																																																.get(27)
																																																: j == 29 ? LoadResource.tile
																																																		.get(28)
																																																		: j == 30 ? LoadResource.tile
																																																				.get(29)
																																																				: j == 31 ? LoadResource.tile
																																																						.get(30)
																																																						: j == 32 ? LoadResource.tile
																																																								.get(31)
																																																								: j == 33 ? LoadResource.tile
																																																										.get(32)
																																																										: j == 34 ? LoadResource.tile
																																																												.get(33)
																																																												: j == 35 ? LoadResource.tile
																																																														.get(34)
																																																														: j == 36 ? LoadResource.tile
																																																																.get(35)
																																																																: j == 37 ? LoadResource.tile
																																																																		.get(36)
																																																																		: j == 38 ? LoadResource.tile
																																																																				.get(37)
																																																																				: j == 39 ? LoadResource.tile
																																																																						.get(38)
																																																																						: j == 40 ? LoadResource.tile
																																																																								.get(39)
																																																																								: j == 41 ? LoadResource.tile
																																																																										.get(40)
																																																																										: j == 42 ? LoadResource.tile
																																																																												.get(41)
																																																																												: j == 43 ? LoadResource.tile
																																																																														.get(42)
																																																																														: j == 44 ? LoadResource.tile
																																																																																.get(43)
																																																																																: j == 45 ? LoadResource.tile
																																																																																		.get(44)
																																																																																		: j == 46 ? LoadResource.tile
																																																																																				.get(45)
																																																																																				: j == 47 ? LoadResource.tile
																																																																																						.get(46)
																																																																																						: j == 48 ? LoadResource.tile
																																																																																								.get(47)
																																																																																								: j == 49 ? LoadResource.tile
																																																																																										.get(48)
																																																																																										: j == 50 ? LoadResource.tile
																																																																																												.get(49)
																																																																																												: j == 51 ? LoadResource.tile
																																																																																														.get(50)
																																																																																														: j == 52 ? LoadResource.tile
																																																																																																.get(51)
																																																																																																: j == 53 ? LoadResource.tile
																																																																																																		.get(52)
																																																																																																		: j == 54 ? LoadResource.tile
																																																																																																				.get(53)
																																																																																																				: j == 55 ? LoadResource.tile
																																																																																																						.get(54)
																																																																																																						: j == 56 ? LoadResource.tile
																																																																																																								.get(55)
																																																																																																								: j == 57 ? LoadResource.tile
																																																																																																										.get(56)
																																																																																																										: j == 58 ? LoadResource.tile
																																																																																																												.get(57)
																																																																																																												: j == 59 ? LoadResource.tile
																																																																																																														.get(58)
																																																																																																														: j == 60 ? LoadResource.tile
																																																																																																																.get(59)
																																																																																																																: j == 61 ? LoadResource.tile
																																																																																																																		.get(60)
																																																																																																																		: j == 62 ? LoadResource.tile
																																																																																																																				.get(61)
																																																																																																																				: j == 63 ? LoadResource.tile
																																																																																																																						.get(62)
																																																																																																																						: j == 64 ? LoadResource.tile
																																																																																																																								.get(63)
																																																																																																																								: j == 65 ? LoadResource.tile
																																																																																																																										.get(64)
																																																																																																																										: j == 66 ? LoadResource.tile
																																																																																																																												.get(65)
																																																																																																																												: j == 67 ? LoadResource.tile
																																																																																																																														.get(66)
																																																																																																																														: j == 68 ? LoadResource.tile
																																																																																																																																.get(67)
																																																																																																																																: j == 69 ? LoadResource.tile
																																																																																																																																		.get(68)
																																																																																																																																		: j == 70 ? LoadResource.tile
																																																																																																																																				.get(69)
																																																																																																																																				: j == 71 ? LoadResource.tile
																																																																																																																																						.get(70)
																																																																																																																																						: j == 72 ? LoadResource.tile
																																																																																																																																								.get(71)
																																																																																																																																								: j == 73 ? LoadResource.tile
																																																																																																																																										.get(72)
																																																																																																																																										: j == 74 ? LoadResource.tile
																																																																																																																																												.get(73)
																																																																																																																																												: j == 75 ? LoadResource.tile
																																																																																																																																														.get(74)
																																																																																																																																														: j == 76 ? LoadResource.tile
																																																																																																																																																.get(75)
																																																																																																																																																: j == 77 ? LoadResource.tile
																																																																																																																																																		.get(76)
																																																																																																																																																		: j == 78 ? LoadResource.tile
																																																																																																																																																				.get(77)
																																																																																																																																																				: j == 79 ? LoadResource.tile
																																																																																																																																																						.get(78)
																																																																																																																																																						: j == 80 ? LoadResource.tile
																																																																																																																																																								.get(79)
																																																																																																																																																								: j == 81 ? LoadResource.tile
																																																																																																																																																										.get(80)
																																																																																																																																																										: j == 82 ? LoadResource.tile
																																																																																																																																																												.get(81)
																																																																																																																																																												: j == 83 ? LoadResource.tile
																																																																																																																																																														.get(82)
																																																																																																																																																														: j == 84 ? LoadResource.tile
																																																																																																																																																																.get(83)
																																																																																																																																																																: j == 85 ? LoadResource.tile
																																																																																																																																																																		.get(84)
																																																																																																																																																																		: j == 86 ? LoadResource.tile
																																																																																																																																																																				.get(85)
																																																																																																																																																																				: j == 87 ? LoadResource.tile
																																																																																																																																																																						.get(86)
																																																																																																																																																																						: j == 88 ? LoadResource.tile
																																																																																																																																																																								.get(87)
																																																																																																																																																																								: j == 89 ? LoadResource.tile
																																																																																																																																																																										.get(88)
																																																																																																																																																																										: j == 90 ? LoadResource.tile
																																																																																																																																																																												.get(89)
																																																																																																																																																																												: j == 91 ? LoadResource.tile
																																																																																																																																																																														.get(90)
																																																																																																																																																																														: j == 92 ? LoadResource.tile
																																																																																																																																																																																.get(91)
																																																																																																																																																																																: j == 93 ? LoadResource.tile
																																																																																																																																																																																		.get(92)
																																																																																																																																																																																		: j == 94 ? LoadResource.tile
																																																																																																																																																																																				.get(93)
																																																																																																																																																																																				: j == 95 ? LoadResource.tile
																																																																																																																																																																																						.get(94)
																																																																																																																																																																																						: j == 96 ? LoadResource.tile
																																																																																																																																																																																								.get(95)
																																																																																																																																																																																								: j == 97 ? LoadResource.tile
																																																																																																																																																																																										.get(96)
																																																																																																																																																																																										: j == 98 ? LoadResource.tile
																																																																																																																																																																																												.get(97)
																																																																																																																																																																																												: j == 99 ? LoadResource.tile
																																																																																																																																																																																														.get(98)
																																																																																																																																																																																														: j == 100 ? LoadResource.tile
																																																																																																																																																																																																.get(99)
																																																																																																																																																																																																: null;
	}

	/**
	 * Vertical offset that puts a 12-row grid flush with the bottom of the screen: 720 − 48 × 12 ×
	 * 1 = 144 for a 720-high screen at dpi 1. On a screen shorter than 576 × dpi it is negative
	 * and the top rows start above the screen.
	 */
	public static float SetTile_y() {
		return LoadActivity.ScreenHeight - 48 * 12 * Mario_2.dpi();
	}

	/**
	 * Meant to be called repeatedly on the current level; after isWin turns true it waits 80
	 * calls, then either ends the game after level 2 or switches mv to the next Level and resets
	 * Mario. The counter lives on this Level, not on the one switched to.
	 */
	public void GotoNextLevel(MarioView mv) {

		if (isWin) {
			// Decrements only while isWin holds, so the delay counts calls made after the win, not
			// calls in total.
			goToNextLevelTime--;
			// Uses <= rather than == so the switch still fires if the counter has gone below zero.
			if (goToNextLevelTime <= 0) {
				// Written in both branches below, before the level-2 test, so it happens whatever
				// stage was just won.
				mv.writeFile("vs.dat", "1");
				// Level 2 is treated as the last stage: sprites are removed, zxc.dat gets 365 × 9
				// = 3285 and gameState becomes 2, and the method returns without resetting the
				// counter or Mario.
				if (mv.getNowLevel().Level == 2) {
					mv.RemoveAllSprite();
					// The constructor's formula turns 3285 into (3285 − 365) / 365 = 8 when it is
					// read back.
					mv.writeFile("zxc.dat", Integer.toString(365*9));
					MarioView.gameState = 2;
					return;
				}
				// Sprites are cleared before nowLevel is replaced, so nothing from the finished
				// stage is drawn in the new one.
				mv.RemoveAllSprite();
				// Takes the element at index equal to the finished level's number; it is the
				// following level only if mv.level holds levels in order from index 0, so level 1
				// picks index 1.
				mv.nowLevel = mv.level.get(mv.nowLevel.Level);
				// Here getNowLevel() already returns the new level, so the test compares the new
				// number with mv.level_zxc − 1 and only writes progress when it is higher than the
				// stored value.
				if(mv.getNowLevel().Level>mv.level_zxc-1)
				mv.writeFile("zxc.dat", Integer.toString((mv.nowLevel.Level-1)*365+365));
				// Cleared so the view treats the new stage as not yet entered; gameState 4 is set
				// on the next line.
				mv.isallreadyingame = false;
				MarioView.gameState = 4;
				// Mario is moved back to x = 96 at the top of the screen; y = 0 is screen space,
				// not a grid row.
				mv.getMario().x = 96;
				mv.getMario().y = 0;
				// The state string is copied exactly as other code expects it; changing its text
				// would break any comparison made against it.
				mv.getMario().state = "右停";
				// Reset so this Level object can run the countdown again if it is reused with
				// isWin still true.
				goToNextLevelTime = 80;
			}
		}
	}
	/**
	 * Reads a private app file whole and decodes it as UTF-8; on any exception it prints the stack
	 * trace and returns an empty string, so callers get "" for a missing or unreadable file.
	 */
	public String readFile(String file,Context context){
		// Stays empty unless the whole read and decode succeed, since it is assigned only after
		// the bytes are decoded.
		String res="";
		try{
			// openFileInput opens a file in the app's private storage by name; a name that does
			// not exist there throws FileNotFoundException, which the catch below turns into the
			// empty result.
			FileInputStream fin = context.openFileInput(file);
			// The buffer size comes from available(), and the single read below fills it in one
			// call, so the result is whatever that call returns.
			int length = fin.available();
			byte [] buffer = new byte[length];
			fin.read(buffer);
			// Decoding goes through the Apache HTTP EncodingUtils helper with an explicit UTF-8
			// charset rather than the platform default.
			res = EncodingUtils.getString(buffer, "UTF-8");
			fin.close();
		}

		catch(Exception e){
			// The failure is only logged; the caller cannot tell an empty file from a failed read,
			// because both return "".
			e.printStackTrace();
		}
		return res;
	}

}
