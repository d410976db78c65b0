/*
 * An enemy that walks left (dir 1) or right at 4 px per call and cycles frames 0 to 2 while alive.
 * Dead stops it and freezes frame 3. It then starts a thread that, after 50 sleeps of 20 ms, sets
 * hp to 0.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadResource;

import android.graphics.Bitmap;

/**
 * 三角
 */
public class Triangle extends Enemy implements Runnable {

	private int deadTime = 50;
	public Triangle(float x, float y, Bitmap image) {
		super(x, y, image);
		this.hp = 1;
		this.name = "三角";
		index = 0;
		changeTime = 4;
		state = "没扁";
		dir = 1;
		xSpeed = 4;
	}


	@Override
	public void Move() {
		if (dir == 1) {
			x -= xSpeed;
		} else {
			x += xSpeed;
		}
	}

	@Override
	public void ChangeImage() {
		changeTime--;
		// 没扁可以动
		if (state.equals("没扁")) {
			image = LoadResource.enemy.get(index);
			IsTimeOver();
			// IsTimeOver can push index to 3, the flattened frame, so it wraps back to 0.
			if (index == 3) {
				index = 0;
			}
		} else {
			// 扁了静止动画
			image = LoadResource.enemy.get(3);
		}
	}
	
	@Override
	public void Dead() {
		xSpeed = 0;
		state = "扁了";
		new Thread(this).start();
	}
	
	@Override
	public void run() {
		while (deadTime > 0) {
			deadTime--;
			if (deadTime <= 0) {
				hp = 0;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
