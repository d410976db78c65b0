/*
 * Drives a walking enemy that turns into a stopped "黑壳" shell when hit and later walks again.
 * ChangeState enters the shell state, ChangeStateTime counts it down and restores walking, and
 * ChangeImage picks the sprite from the state. CollisionWithEnemy tests this enemy's box against
 * the other enemies of the current level.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadResource;

import android.graphics.Bitmap;

/**
 * 黑乌龟
 * @className:Bigblack.java
 */
public class Bigblack extends Enemy {
	/**
	 * Calls to ChangeStateTime spent in the shell before walking resumes; reset to 100 when it
	 * does.
	 */
	private int changeStateTime = 100;
	public Bigblack(float x, float y, Bitmap image) {
		super(x, y, image);
		this.name = "黑乌龟";
		this.state = "黑乌龟";
		this.hp = 1;
		this.index = 32;
		this.xSpeed = (int) (4 * Mario_2.dpi());
		this.changeTime = 4;
		this.dir = 2;
	}
	@Override
	public void ChangeImage() {
		this.changeTime--;
		if (this.state.equals("黑乌龟")) {
			this.image = LoadResource.enemy.get(this.index);
			IsTimeOver();
			// Keeps walking frames within 32..34; any other state shows shell frame 34.
			if (this.index == 34) {
				this.index = 32;
			}
		} else {
			this.image = LoadResource.enemy.get(34);
		}
	}
	/**
	 * 改变当前状态为被碰撞状态
	 */
	@Override
	public void ChangeState() {
		this.xSpeed = 0;
		this.state = "黑壳";
		MarioView.PlayMusic(2);
	}
	/**
	 * 改变被碰撞状态持续的时间
	 */
	@Override
	public void ChangeStateTime() {
		if (!this.state.equals("黑乌龟")) {
			// The countdown runs only below speed 16, so a shell moving at 16 or more stays a
			// shell.
			if (this.xSpeed<16) {
				if (this.changeStateTime>0) {
					this.changeStateTime--;
				} else {
					this.state = "黑乌龟";
					this.changeStateTime = 100;
					this.xSpeed = (int) (4 * Mario_2.dpi());
				}
			}
		}
	}
	/**
	 * 与敌人碰撞
	 * @param mv
	 */
	@Override
	public void CollisionWithEnemy(MarioView mv) {
		for (int i = 0; i < mv.getNowLevel().getEnemy().size(); i++) {
			Enemy en = mv.getNowLevel().getEnemy().get(i);	
			if (!en.name.equals("食人花")&&!en.name.equals("火焰")&&!en.name.equals("幽灵")) {
				if (this != en) {
					if (Rectangle_CollisionWithSprite(en.x, en.y, en)) {
						// Only an enemy whose hit direction is still 0 scores, so a long overlap
						// adds 50 once; it is sent in this enemy's direction.
						if (en.hit_bullet_or_tortoise_dir==0) {
							mv.getMario().score+=50;
							if (this.dir == 2) {
								en.hit_bullet_or_tortoise_dir = 2;
							} else {
								en.hit_bullet_or_tortoise_dir = 1;
							}
							en.hitbullet_or_tortoise = true;
							MarioView.PlayMusic(16);
						}
					}
				}
			}
			
		}
		
	}
	public boolean Rectangle_CollisionWithSprite(float enemy_x,float enemy_y,Enemy enemy){
		// Touching edges count as a hit because every test uses strict less-than.
		if (this.x + this.image.getWidth() < enemy_x) {
			return false;
		}
		if (this.y + this.image.getHeight() < enemy_y) {
			return false;
		}
		if (enemy_x + enemy.image.getWidth() < this.x) {
			return false;
		}
		if (enemy_y + enemy.image.getHeight() < this.y) {
			return false;
		}
		return true;
	}
}
