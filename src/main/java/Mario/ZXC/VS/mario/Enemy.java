package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadActivity;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 敌人的基类: ground enemies walk by dir (1 left, else right), fall when not on a tile and turn
 * at a wall; flyers keep their own movement.
 */
public class Enemy {
	float x, y;
	Bitmap image;
	int hp;
	String name = "";
	String state = "";
	int dir;
	int xSpeed;
	int ySpeed;
	int index;
	int changeTime = 4;
	boolean onLand;
	int noCheckCollisionTime;
	boolean hitbullet_or_tortoise;// 被子弹或乌龟壳击中
	int hit_bullet_or_tortoise_dir;

	// 自己移动的敌人
	private static final String FLYERS = "火焰幽灵飞鱼乌贼食人花火球蝴蝶";

	public Enemy(float x, float y, Bitmap image) {
		this.x = x;
		this.y = y;
		this.image = image;
	}

	public void ChangeImage() {
	}

	// 走路
	public void Move() {
		// Only ground walkers move here. dir 1 means left and any other value means right.
		if (FLYERS.indexOf(name) == -1) {
			if (dir == 1) {
				x -= xSpeed;
			} else {
				x += xSpeed;
			}
		}
	}

	public void Move(MarioView mv) {
	}

	/**
	 * Falls off the screen once hit; a ground enemy lands on the tiles it touches from above and
	 * turns at a tile beside it.
	 */
	public void Logic(MarioView mv) {
		if (hitbullet_or_tortoise) {
			// A hit enemy drops 8 * dpi per step and drifts 4 to the right for dir 2, otherwise 4
			// to the left. It is removed once it is below the screen.
			y += 8 * Mario_2.dpi();
			x += hit_bullet_or_tortoise_dir == 2 ? 4 : -4;
			if (y > LoadActivity.ScreenHeight) {
				hp = 0;
			}
			return;
		}
		if (FLYERS.indexOf(name) != -1) {
			return;
		}
		onLand = false;
		for (int i = 0; i < mv.getNowLevel().getTile().size(); i++) {
			Tile t = mv.getNowLevel().getTile().get(i);
			// Only tiles within two enemy widths are tested. Touching a tile from above counts as
			// overlap, but touching its side edge does not.
			if (t.x > x - 2 * image.getWidth() && t.x < x + 2 * image.getWidth()
					&& !(x + image.getWidth() <= t.x || t.x + t.image.getWidth() <= x
					|| y + image.getHeight() < t.y || t.y + t.image.getHeight() <= y)) {
				// Example: a tile 32 high at y 400 with ySpeed 6 lands the enemy whose bottom is
				// at 422 or above, and puts it at 400 minus its height.
				if (y + image.getHeight() <= t.y + t.image.getHeight() / 2 + ySpeed) {
					// 站在砖块上 (a big enemy placed on a row sinks into the tile below it, so
					// the upper half of a tile counts as its top)
					y = t.y - image.getHeight();
					ySpeed = 0;
					onLand = true;
				} else {
					// 碰到墙就掉头
					dir = t.x > x ? 1 : 2;
				}
			}
		}
		if (!onLand) {
			y += ySpeed;
			// The cap is checked before adding 2, so ySpeed can end up to 2 above 16 * dpi.
			if (ySpeed < 16 * Mario_2.dpi()) {
				ySpeed += 2;
			}
		}
	}

	public void Draw(Canvas canvas) {
		canvas.save();
		// Mirrors for dir 2 and turns upside down once hit, both around the bitmap centre.
		canvas.scale(dir == 2 ? -1 : 1, hitbullet_or_tortoise ? -1 : 1, x + image.getWidth() / 2,
				y + image.getHeight() / 2);
		canvas.drawBitmap(image, x, y, null);
		canvas.restore();
	}

	public void Dead() {
		hitbullet_or_tortoise = true;
	}

	public void ChangeState() {
	}

	public void ChangeStateTime() {
	}

	public void CollisionWithEnemy(MarioView mv) {
	}

	public void Move_ink_blaze() {
	}

	public void Move_fish_ghost() {
	}

	public void ThrowFire(MarioView mv) {
	}

	public void ThrowThornBlame(MarioView mv) {
	}

	// 时间到了没有
	public void IsTimeOver() {
		// Only resets changeTime. Whatever counts it down must call this for index to advance.
		if (changeTime <= 0) {
			index++;
			changeTime = 4;
		}
	}
}
