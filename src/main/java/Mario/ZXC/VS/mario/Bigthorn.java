/*
 * Defines a walking enemy that only animates, cycling sprite frames 35..37 at speed 4 scaled by
 * dpi.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadResource;

import android.graphics.Bitmap;

/**
 * 背刺怪
 * @className:Bigthorn.java
 */
public class Bigthorn extends Enemy {

	public Bigthorn(float x, float y, Bitmap image) {
		super(x, y, image);
		this.hp = 1;
		this.name = "背刺怪";
		this.index = 35;
		this.changeTime = 4;
		this.dir = 2;
		this.xSpeed = (int) (4 * Mario_2.dpi());
	}
	@Override
	public void ChangeImage() {
		this.changeTime--;
		this.image = LoadResource.enemy.get(this.index);
		IsTimeOver();
		// Wraps the frame index back to 35 once it reaches 37.
		if (this.index == 37) {
			this.index = 35;
		}
	}

}
