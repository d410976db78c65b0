/*
 * A walking enemy that cycles ground frames starting at enemy index 12 and, while not on land,
 * alternates frames 14 and 15.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadResource;

import android.graphics.Bitmap;

public class Thorn extends Enemy {
	private int index2;

	public Thorn(float x, float y, Bitmap image) {
		super(x, y, image);
		index2 = 14;
		hp = 1;
		name = "背刺怪";
		index = 12;
		changeTime = 4;
		dir = 2;
		xSpeed = (int)(4*Mario_2.dpi());
	}

	@Override
	public void ChangeImage() {
		changeTime--;
		if (onLand) {
			image = LoadResource.enemy.get(index);
			IsTimeOver();
			if (index == 14) {
				index = 12;
			}
		} else {
			// index2 starts at 14: frame 14 is drawn and index2 becomes 15, then frame 15 is drawn
			// and 16 wraps back to 14.
			image = LoadResource.enemy.get(index2++);
			if (index2 == 16) {
				index2 = 14;
			}
		}
	}
}
