/*
 * Defines a walking enemy with walking frames 23..26 that animates only while onLand is set.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadResource;

import android.graphics.Bitmap;

/**
 * 毛毛虫
 * @className:Caterpillar.java
 */
public class Caterpillar extends Enemy {

	public Caterpillar(float x, float y, Bitmap image) {
		super(x, y, image);
		this.hp = 1;
		this.name = "毛毛虫";
		this.index = 23;
		this.changeTime = 50;
		this.dir = 2;
		this.xSpeed = (int) (4 * Mario_2.dpi());
	}
	@Override
	public void ChangeImage() {
		this.changeTime--;
		if (this.onLand) {
			this.image = LoadResource.enemy.get(this.index);
			IsTimeOver();
			// Wraps the frame index back to 23 once it reaches 26.
			if (this.index == 26) {
				this.index = 23;
			}
		}
		
	}

}
