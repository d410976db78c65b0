package Mario.ZXC.VS.mario;

import android.graphics.Bitmap;

/**
 * 花: rises out of its tile like a Star and stays there.
 */
public class Flower extends Star {
	public Flower(float x, float y, Bitmap image, Tile t) {
		super(x, y, image, t);
	}

	@Override
	public void Move() {
		// Rising stops at 48 * dpi, the same count at which MarioView lets Mario pick it up.
		if (getCount() < 48 * Mario_2.dpi()) {
			super.Move();
		}
	}
}
