/*
 * Drives an enemy that follows Mario and throws Caterpillar enemies. Move keeps it from about 30
 * dpi behind to 360 dpi ahead of Mario. ThrowThornBlame counts calls and adds a Caterpillar to the
 * current level's enemy list every 220.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadActivity;
import Mario.ZXC.VS.load.LoadResource;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 蝴蝶，定时扔出毛毛虫
 * @className:Butterfly.java
 */
public class Butterfly extends Enemy {
	private int count;
	private int throwTime;

	public Butterfly(float x, float y, Bitmap image) {
		super(x, y, image);
		this.name = "蝴蝶";
		this.hp = 1;
		this.dir = 1;
		this.xSpeed = 0;
		this.state = "移动";
		this.image = LoadResource.enemy.get(22);
	}

	@Override
	public void Draw(Canvas canvas) {
		canvas.save();
		if (this.state.equals("移动")&&!hitbullet_or_tortoise) {
		}
		canvas.scale(1, 1, x + image.getWidth() / 2, y + image.getHeight() / 2);
		canvas.drawBitmap(image, x, y, null);
		canvas.restore();
	}

	@Override
	public void Move(MarioView mv) {
		if (this.state.equals("移动")) {
			if (this.y > LoadActivity.ScreenHeight) {
				this.hp = 0;
			}
			if (mv.getMario().finish_state!=1) {
				// Ahead by more than 360 dpi it stops; behind by more than 30 dpi it chases.
				if (this.x > mv.getMario().x + 360 * Mario_2.dpi()) {
					this.dir = 1;
				}
				if (this.x < mv.getMario().x - 30 * Mario_2.dpi()) {
					this.dir = 2;
				}
				if (this.dir == 2) {
					this.x += xSpeed;
					// The chase speed grows by 1 per call up to 16.
					if (xSpeed < 16) {
						xSpeed++;
					}
				} else if (this.dir == 1) {
					this.xSpeed = 0;
				}
			}else {
				// With finish_state 1 it slides left 16 per call regardless of Mario.
				x -= 16;
			}
		}

	}

	@Override
	public void ThrowThornBlame(MarioView mv) {
		throwTime++;
		if (throwTime >= 220&&mv.getMario().finish_state!=1) {
			// Off-screen to the right the counter keeps growing, so the throw happens once it is
			// visible.
			if (!(x > LoadActivity.ScreenWidth)) {
				mv.getNowLevel().getEnemy().add(
						new Caterpillar(x, y, LoadResource.enemy.get(23)));
				throwTime = 0;
				count++;
			}
		}
	}
}
