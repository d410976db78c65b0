/*
 * A projectile of Mario's that moves sideways by xSpeed each step and marks itself spent (hp 0)
 * once it leaves the screen.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadActivity;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 马里奥的子弹
 */
public class Bullet {
	float x, y;
	Bitmap image;
	int hp;
	int xSpeed;

	public Bullet(float x, float y, Bitmap image, int xSpeed) {
		this.x = x;
		this.y = y;
		this.image = image;
		this.xSpeed = xSpeed;
		hp = 1;
	}

	public void Move() {
		x += xSpeed;
		// The left test uses the right edge, so a bullet is dropped only when it is wholly off
		// either side.
		if (x + image.getWidth() < 0 || x > LoadActivity.ScreenWidth) {
			hp = 0;
		}
	}

	public void Draw(Canvas canvas) {
		canvas.drawBitmap(image, x, y, null);
	}
}
