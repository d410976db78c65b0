/*
 * Drives a walking enemy that becomes a stopped "黑壳" shell when hit and later walks again.
 * ChangeState enters the shell, ChangeStateTime counts it down, and ChangeImage chooses walking
 * frames 16..18 or shell frame 21. CollisionWithEnemy scores and marks other level enemies this
 * one overlaps.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadResource;

import android.graphics.Bitmap;

/**
 * 黑乌龟
 * @className:Black_Tortoise.java
 */
public class Black_Tortoise extends Enemy {
	/**
	 * Shell countdown in ChangeStateTime calls: 200 before walking resumes, then reset to 200.
	 */
	private int changeStateTime = 200;
	public Black_Tortoise(float x, float y, Bitmap image) {
		super(x, y, image);
		this.name = "黑乌龟";
		this.state = "黑乌龟";
		this.hp = 1;
		this.index = 16;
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
			if (this.index == 18) {
				this.index = 16;
			}
		} else {
			this.image = LoadResource.enemy.get(21);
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
			// Speed 16 or more pauses the countdown, so a fast shell never revives.
			if (this.xSpeed<16) {
				if (this.changeStateTime>0) {
					this.changeStateTime--;
				} else {
					this.state = "黑乌龟";
					this.changeStateTime = 200;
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
			// The name checked here is this enemy's own, so the loop runs for every other enemy.
			if (!this.name.equals("食人花")) {
				if (this != en) {
					if (Rectangle_CollisionWithSprite(en.x, en.y, en)) {
						// A hit direction of 0 means not yet struck; setting it nonzero stops a
						// repeated 50 points.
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
