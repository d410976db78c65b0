/*
 * Represents one map cell: its position, bitmap and a numeric type, from which the constructor
 * derives an animation index and a value counter. Per-tile methods bump the tile upward and back
 * (Jump), slide a flag down (flag_move), fire shells at Mario (Fire), swap the bitmap once value
 * is spent or scroll type 88 upward (ChangeImage), and test overlap with a sprite rectangle. The
 * static Move and Move_tile scroll the whole level by shifting the x of every object in the level
 * lists, Mario's bullets and the shared shell list. They also keep the running scroll total in
 * count.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadActivity;
import Mario.ZXC.VS.load.LoadResource;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Random;

public class Tile {
	 float x;
	 float y;
	 Bitmap image;

	// 图片更换时间
	private int changeTime = 4;
	
	//金币转换动画所使用的索引值
	private int index;
	
	// 纵坐标向上跳的增量 时间
	private int index2;
	
	// 砖块类型
	private int type;
	
	//表示图片所携带的蘑菇数量或金币数量
	int value;
	
	/**
	 * Shared by all tiles: Move adds xSpeed when running right and subtracts it when running left,
	 * and Move_tile adds jb_speed, so count tracks the net distance the map has scrolled.
	 */
	static int count;
	
	/**
	 * For each listed type, index is type minus 1 and value is 1. Types 17 and 38 instead get a
	 * random value, and type 52 leaves value at its default 0.
	 */
	public Tile(float x, float y,Bitmap image, int type) {
		super();
		this.type = type;
		switch (type) {
		case 1:// 在这个坐标的图片是砖块
		this.index = 0;
		this.value = 1;
			break;
		case 2:// 在这个坐标的图片是金币砖块
		this.index = 1;
		this.value = 1;
			break;
		case 3:// 在这个坐标的图片使用过了的砖块
		this.index = 2;
		this.value = 1;
			break;
		case 4:// 在这个坐标的图片使用过了的砖块
		this.index = 3;
		this.value = 1;
		break;
		case 6:
		this.index = 5;
		this.value = 1;
		break;
		case 16:// 垂直管子的一部分
			this.index = 15;
			this.value = 1;
			break;
		case 17:// 在这个坐标的图片是金币
			this.index = 16;
			// nextInt(5) yields 0 to 4, so value lands between 5 and 9 inclusive.
			this.value = new Random().nextInt(5)+5;
			break;
		case 26:// 高台的一部分 特殊图片
			this.index = 25;
			this.value = 1;
			break;
		case 36:// 高台的一部分 纯色图片
			this.index = 35;
			this.value = 1;
			break;
		case 37:// 在这个坐标的图片是金币砖块
			this.index = 36;
			this.value = 1;
			break;
		case 38:
			this.index = 37;
			this.value = new Random().nextInt(5)+5;
			break;
		case 39:
			this.index = 38;
			this.value = 1;
			break;
		case 40:
			this.index = 39;
			this.value = 1;
			break;
		case 49:
			this.index = 48;
			this.value = 1;
			break;
		case 50:// 水池的一部分 灰色图片
			this.index = 49;
			this.value = 1;
			break;
		// No value is set here, so value stays 0 for this type.
		case 52:// 最高处的高台
			this.index = 51;
			break;
		case 43:// 道具砖块的一部分 纯色图片
			this.index = 42;
			this.value = 1;
			break;
		case 45:// 管子顶部的一部分
			this.index = 44;
			this.value = 1;
			break;
		case 46:// 管子底部的一部分
			this.index = 45;
			this.value = 1;
			break;
		case 69:// 血砖 1
			this.index = 68;
			this.value = 1;
			break;
		case 91:// 蘑菇管子
			this.index = 90;
			this.value = 1;
			break;
		// Unlisted types keep index and value at 0.
		default:
			break;
		}
		this.x = x;
		this.y = y;
		this.image = image;
	}
	
	public int getType() {
		return type;
	}
	
	private int jumpTime;

	public void setJumpTime(int jumpTime) {
		this.jumpTime = jumpTime;
	}
	 
	/**
	 * The offsets sum to zero (-15 up, then +15 down), so one full pass of 11 steps returns the
	 * tile to its starting y.
	 */
	static int[] move = {-5,-4,-3,-2,-1,0,1,2,3,4,5};
	
	// 跳着进行
	public void Jump() {
		if (jumpTime > 0) {
			y = y + move[index2];
			if (index2 < move.length-1) {
				index2++;
			} else {
				jumpTime = 0;
				index2 = 0;
			}
		}
	}
	
	// 旗杆动起来
	private int flag_time;
	private int flag_state;
	static int[] flag_move = {320,300,280,260,240,220,200,180,160,140,120,100};
	
	public void setflag_time(int flag_time) {
		this.flag_time = flag_time;
	}
	
	/**
	 * Only when flag_time is 1, each call lowers the tile by 6 px until flag_state reaches 50
	 * times Mario_2.dpi(). For example, if dpi() returned 2, that is 100 calls or 600 px.
	 * flag_state is never reset here, so the slide happens once.
	 */
	public void flag_move() {
		if (flag_time == 1) {
			if (flag_state < 50*Mario_2.dpi()) {
				flag_state++;
				y += 6;
			}
		}
	}
	 
	// 定时朝Mario发射炮弹
	public void Fire(Mario_2 mario) {
			fireTime++;
			if (type == 89&&fireTime>40) {
				shell.add(new Shell(x, y+1, LoadResource.weapon.get(1), mario.x > x ? 10
						: -10));
				fireTime = 0;
				MarioView.PlayMusic(26);
			}
	}

	private int fireTime = 0;
	
	/**
	 * Static, so shells from all tiles share one list, and Move and Move_tile scroll it along with
	 * the map.
	 */
	static ArrayList<Shell> shell = new ArrayList<Shell>();


	// 画图
	public void Draw(Canvas canvas) {
		canvas.drawBitmap(image, x, y, null);
	}

	// 地图移动
	public static void Move(MarioView mv) {
		if(mv.getMario().hp != 0){
		if (mv.getMario().getState().equals("右跑")) {
			for (int i = 0; i < mv.getNowLevel().getTile().size(); i++) {
				Tile t = mv.getNowLevel().getTile().get(i);
				t.x -= mv.getMario().getxSpeed();
			}
			for (int i = 0; i < mv.getNowLevel().getEnemy().size(); i++) {
					Enemy e = mv.getNowLevel().getEnemy().get(i);
					e.x -= mv.getMario().getxSpeed();
			}
			for (int i = 0; i < mv.nowLevel.coin.size(); i++) {
				Coin c = mv.nowLevel.coin.get(i);
				c.x -= mv.getMario().getxSpeed();
			}
			for (int i = 0; i < mv.nowLevel.background.size(); i++) {
				Background bg = mv.nowLevel.background.get(i);
				bg.x -= mv.getMario().getxSpeed();
			}
			for (int i = 0; i < Level.mushRoom.size(); i++) {
				MushRoom m = Level.mushRoom.get(i);
				m.x -= mv.getMario().getxSpeed();
			}
			for (int i = 0; i < Level.flower.size(); i++) {
				Flower f = Level.flower.get(i);
				f.x -= mv.getMario().getxSpeed();
			}
			for (int i = 0; i < Level.star.size(); i++) {
				Star star = Level.star.get(i);
				star.x -= mv.getMario().getxSpeed();
			}
			for (int i = 0; i < mv.getMario().getBullet().size(); i++) {
				Bullet b = mv.getMario().getBullet().get(i);
				b.x -= mv.getMario().getxSpeed();
			}
			for (int i = 0; i < shell.size(); i++) {
				Shell s = shell.get(i);
				s.x -= mv.getMario().getxSpeed();
			}
			for (int i = 0; i < Level.flag.size(); i++) {
				Flag fl = Level.flag.get(i);
				fl.x -= mv.getMario().getxSpeed();
			}
			for (int i = 0; i < Level.winpic.size(); i++) {
				Winpic wp = Level.winpic.get(i);
				wp.x -= mv.getMario().getxSpeed();
			}
			// For example, three right-run calls at xSpeed 5 move each object 15 px left and raise
			// count by 15.
			count += mv.getMario().getxSpeed();
		} else if (mv.getMario().getState().equals("左跑")) {
			for (int i = 0; i < mv.getNowLevel().getTile().size(); i++) {
				Tile t = mv.getNowLevel().getTile().get(i);
				t.x += mv.getMario().getxSpeed();
			}
			for (int i = 0; i < mv.getNowLevel().getEnemy().size(); i++) {
					Enemy e = mv.getNowLevel().getEnemy().get(i);
					e.x += mv.getMario().getxSpeed();
			}
			for (int i = 0; i < mv.nowLevel.coin.size(); i++) {
				Coin c = mv.nowLevel.coin.get(i);
				c.x += mv.getMario().getxSpeed();
			}
			for (int i = 0; i < mv.nowLevel.background.size(); i++) {
				Background bg = mv.nowLevel.background.get(i);
				bg.x += mv.getMario().getxSpeed();
			}
			for (int i = 0; i < Level.mushRoom.size(); i++) {
				MushRoom m = Level.mushRoom.get(i);
				m.x += mv.getMario().getxSpeed();
			}
			for (int i = 0; i < Level.flower.size(); i++) {
				Flower f = Level.flower.get(i);
				f.x += mv.getMario().getxSpeed();
			}
			for (int i = 0; i < Level.star.size(); i++) {
				Star star = Level.star.get(i);
				star.x += mv.getMario().getxSpeed();
			}
			for (int i = 0; i < mv.getMario().getBullet().size(); i++) {
				Bullet b = mv.getMario().getBullet().get(i);
				b.x += mv.getMario().getxSpeed();
			}
			for (int i = 0; i < shell.size(); i++) {
				Shell s = shell.get(i);
				s.x += mv.getMario().getxSpeed();
			}
			for (int i = 0; i < Level.flag.size(); i++) {
				Flag fl = Level.flag.get(i);
				fl.x += mv.getMario().getxSpeed();
			}
			for (int i = 0; i < Level.winpic.size(); i++) {
				Winpic wp = Level.winpic.get(i);
				wp.x += mv.getMario().getxSpeed();
			}
			count -= mv.getMario().getxSpeed();
		}
		}
	}
	
	
	
	// 地图移动
		public static void Move_tile(MarioView mv,int jb_speed) {
				for (int i = 0; i < mv.getNowLevel().getTile().size(); i++) {
					Tile t = mv.getNowLevel().getTile().get(i);
					t.x -= jb_speed;
				}
				for (int i = 0; i < mv.getNowLevel().getEnemy().size(); i++) {
						Enemy e = mv.getNowLevel().getEnemy().get(i);
						e.x -= jb_speed;
				}
				for (int i = 0; i < mv.nowLevel.coin.size(); i++) {
					Coin c = mv.nowLevel.coin.get(i);
					c.x -= jb_speed;
				}
				for (int i = 0; i < mv.nowLevel.background.size(); i++) {
					Background bg = mv.nowLevel.background.get(i);
					bg.x -= jb_speed;
				}
				for (int i = 0; i < Level.mushRoom.size(); i++) {
					MushRoom m = Level.mushRoom.get(i);
					m.x -= jb_speed;
				}
				for (int i = 0; i < Level.flower.size(); i++) {
					Flower f = Level.flower.get(i);
					f.x -= jb_speed;
				}
				for (int i = 0; i < Level.star.size(); i++) {
					Star star = Level.star.get(i);
					star.x -= jb_speed;
				}
				for (int i = 0; i < mv.getMario().getBullet().size(); i++) {
					Bullet b = mv.getMario().getBullet().get(i);
					b.x -= jb_speed;
				}
				for (int i = 0; i < shell.size(); i++) {
					Shell s = shell.get(i);
					s.x -= jb_speed;
				}
				for (int i = 0; i < Level.flag.size(); i++) {
					Flag fl = Level.flag.get(i);
					fl.x -= jb_speed;
				}
				for (int i = 0; i < Level.winpic.size(); i++) {
					Winpic wp = Level.winpic.get(i);
					wp.x -= jb_speed;
				}
				count += jb_speed;
		}

	// 改变图片
	public void ChangeImage() {
		switch (type) {
		case 1:
			if(value == 0){
				image = LoadResource.tile.get(35);
			}
			break;
		case 2:
			if(value == 0){
				image = LoadResource.tile.get(35);
			}
			break;
		case 3:
			if(value == 0){
				image = LoadResource.tile.get(35);
			}
			break;
		case 4:
			if(value == 0){
				image = LoadResource.tile.get(35);
			}
			break;
		case 6:
			if(value == 0){
				image = LoadResource.tile.get(35);
			}
			break;
		case 16:
			if(value == 0){
				image = LoadResource.tile.get(45);
			}
			break;
		case 17:
			if(value == 0){
				image = LoadResource.tile.get(35);
			}
			break;
		case 37:
			if(value == 0){
				image = LoadResource.tile.get(25);
			}
			break;
		case 38:
			if(value == 0){
				image = LoadResource.tile.get(25);
			}
			break;
		case 39:
			if(value == 0){
				image = LoadResource.tile.get(25);
			}
			break;
		case 40:
			if(value == 0){
				image = LoadResource.tile.get(25);
			}
			break;
		case 43:
			if(value == 0){
				image = LoadResource.tile.get(35);
			}
			break;
		case 45:
			if(value == 0){
				image = LoadResource.tile.get(45);
			}
			break;
		case 49:
			if(value == 0){
				image = LoadResource.tile.get(25);
			}
			break;
		case 50:
			if(value == 0){
				image = LoadResource.tile.get(45);
			}
			break;
		case 69:
			if(value == 0){
				image = LoadResource.tile.get(25);
			}
			break;
		case 88:
			// Type 88 rises 4 px per call and wraps below the screen. For example, y = -18 becomes
			// -22, which is under -20, so y resets to ScreenHeight + 20.
			y -= 4;
			if (y < -20) {
				y =  LoadActivity.ScreenHeight + 20;
			}
			break;
		case 91:
			if(value == 0){
				image = LoadResource.tile.get(45);
			}
			break;
		default:
			break;
		}
	}

	// 时间到了没有
	public void IsTimeOver() {
		if (changeTime <= 0) {
			index++;
			changeTime = 4;
		}
	}

	// 一个矩形与另一个多个矩形碰撞检测
	public boolean MoreRectangle_CollisionWithSprite(float Mario_x,
			float Mario_y, Rect r) {
		float x1 = r.left + Mario_x;
		float y1 = r.top + Mario_y;
		float wid1 = r.right - r.left;
		float hig1 = r.bottom - r.top;
		if (!(x + image.getWidth() < x1 || y + image.getHeight() < y1 || x1
				+ wid1 < x || y1 + hig1 < y)) {
			return true;
		}
		return false;
	}
}
