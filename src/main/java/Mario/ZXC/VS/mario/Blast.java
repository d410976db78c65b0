/*
 * Plays a three-frame animation: each ChangeImage shows the next blast frame 0, 1, 2, and hp
 * reaches 0 after frame 2.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadResource;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 砖块炸的动画
 * @className:Blast.java
 */
public class Blast {
	float x, y;// 坐标
	Bitmap image;
	int hp;
	private int index;

	public Blast(float x, float y, Bitmap image) {
		this.x = x;
		this.y = y;
		this.image = image;
		this.hp = 1;
	}

	public void ChangeImage() {

		this.image = LoadResource.blast.get(index);
		this.index++;
		// After the third call index is 3, so hp becomes 0.
		if (this.index > 2) {
			this.hp = 0;
		}
	}

	public void Draw(Canvas canvas) {
		canvas.drawBitmap(image, x, y, null);
	}
}
