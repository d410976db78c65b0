/*
 * Moves a flame vertically. Move_ink_blaze steps by ySpeed, and ChangeImage flips direction past
 * the screen edges and swaps sprites 26 and 27.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadActivity;
import Mario.ZXC.VS.load.LoadResource;

import android.graphics.Bitmap;

import java.util.Random;

/**
 * 火焰，上下往返移动
 * @className:Blaze.java
 */
public class Blaze extends Enemy {
	private int dir2;
	public Blaze(float x, float y, Bitmap image) {
		super(x, y, image);
		this.hp = 1;
		this.name = "火焰";
		this.ySpeed=10;
		// nextInt(1) returns 0, so each flame starts moving down.
		dir2 = new Random().nextInt(1);
	}
	@Override
	public void ChangeImage() {
		if (this.y<0&&dir2 == 1) {
			this.image = LoadResource.enemy.get(27);
			this.dir2 = 0;
		}
		if (this.y>LoadActivity.ScreenHeight&&dir2 == 0) {
			this.image = LoadResource.enemy.get(26);
			this.dir2 = 1;
		}
	}
	@Override
	public void Move_ink_blaze() {
		if (dir2 == 1) {
			this.y -= ySpeed;
		}
		if (dir2 == 0) {
			this.y += ySpeed;
			// Falling speed grows by 1 per call up to 20; rising keeps the speed reached.
			if (ySpeed < 20) {
				ySpeed++;
			}
		}
	}
}
