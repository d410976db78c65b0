/*
 * Animates a broken tile. The tile type chosen at construction picks frames 3..8, 9..14 or 15..20
 * for types 5, 27 or 47.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadResource;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 砖块被顶碎的动画
 * @className:Brick.java
 */
public class Brick {
	float x, y;
	Bitmap image;
	int hp;
	int value;
	/**
	 * Starting at 1, the first call changes the frame at once; later frames change every 2 calls.
	 */
	int changeTime = 1;
	private int index = 3;
	private int index1 = 9;
	private int index2 = 15;

	public Brick(float x, float y, Bitmap image, Tile t) {
		this.x = x;
		this.y = y;
		this.image = image;
		hp = 1;
		this.value = t.getType();
	}

	public void ChangeImage() {
		changeTime--;
		if (value == 5 && changeTime <= 0) {
			this.image = LoadResource.blast.get(index);
			index++;
			changeTime = 2;
			// After frame 8 the index is 9, so hp is 0 after six frames; other types never change.
			if (index > 8) {
				hp = 0;
			}
		}
		if (value == 27 && changeTime <= 0) {
			this.image = LoadResource.blast.get(index1);
			index1++;
			changeTime = 2;
			if (index1 > 14) {
				hp = 0;
			}

		}
		if (value == 47 && changeTime <= 0) {
			this.image = LoadResource.blast.get(index2);
			index2++;
			changeTime = 2;
			if (index2 > 20) {
				hp = 0;
			}
		}
	}

	public void Draw(Canvas canvas) {

		canvas.drawBitmap(image, x, y, null);
	}
}
