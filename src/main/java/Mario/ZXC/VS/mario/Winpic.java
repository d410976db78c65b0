/*
 * A victory icon that stores its position and bitmap, starts with hp 1 and draws itself at x, y.
 */
package Mario.ZXC.VS.mario;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 胜利图标
 */
public class Winpic {
	 float x;
	 float y;
	 Bitmap image;
	 int hp;// 是否还存活
	 
	public Winpic(float x, float y, Bitmap image) {
		super();
		this.x = x;
		this.y = y;
		this.image = image;
		hp = 1;
	}
	
	// 画出胜利图标
	public void Draw(Canvas canvas) {
		canvas.drawBitmap(image, x, y, null);
	}
	
}
