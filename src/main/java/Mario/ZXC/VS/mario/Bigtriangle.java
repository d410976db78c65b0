/*
 * Defines a walking enemy that flattens on death. Dead stops it, switches ChangeImage to frame 37,
 * and starts a thread on run. After 50 ticks of 20 ms, about one second, run sets hp to 0.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadResource;

import android.graphics.Bitmap;

/**
 * 普通三角
 * @className:Bigtriangle.java
 */
public class Bigtriangle extends Enemy implements Runnable {
	private int deadTime = 50;

	public Bigtriangle(float x, float y, Bitmap image) {
		super(x, y, image);
		this.hp = 1;
		this.name = "三角";
		this.index = 29;
		this.changeTime = 4;
		this.state = "没扁";
		this.dir = 1;
		this.xSpeed = (int) (4 * Mario_2.dpi());
	}

	@Override
	public void Move() {
		// Direction 1 moves left and any other value moves right, by xSpeed each call.
		if (this.dir == 1) {
			x -= xSpeed;
		} else {
			x += xSpeed;
		}
	}
	
	@Override
	public void ChangeImage() {
		this.changeTime--;
		if (this.state.equals("没扁")) {
			this.image = LoadResource.enemy.get(this.index);
			IsTimeOver();
			if (this.index == 32) {
				this.index = 29;
			}
		} else {
			this.image = LoadResource.enemy.get(37);
		}
	}
	/**
	 * 死亡
	 */
	@Override
	public void Dead() {

		this.xSpeed = 0;
		this.state = "扁了";
		// The thread lets the flattened sprite stay visible before hp reaches 0.
		new Thread(this).start();
	}
	@Override
	public void run() {
		while (deadTime>0) {
			deadTime--;
			if (deadTime<=0) {
				this.hp = 0;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
