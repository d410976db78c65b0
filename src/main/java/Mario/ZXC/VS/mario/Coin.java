/*
 * Animates a coin that pops from a block. Jump moves it through the move offsets, ChangeImage
 * cycles its frames by type, and MoreRectangle_CollisionWithSprite tests it against Mario's box.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadResource;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * 金币
 * @className:Coin.java
 */
public class Coin {
	float x, y;
	Bitmap image;
	/**
	 * The 33 offsets sum to 0: the coin rises 136 units over 16 steps, then falls back to its
	 * start.
	 */
	private int[] move = new int[] { -16, -15, -14, -13, -12, -11, -10, -9, -8,
			-7, -6, -5, -4, -3, -2, -1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
			13, 14, 15, 16 };
	private int index;
	private int index2;
	private int index3 = 5;
	int hp;
	private int type;

	public Coin(float x, float y, Bitmap image, int type) {
		this.x = x;
		this.y = y;
		this.image = image;
		this.type = type;
		hp = 1;
	}

	public int getType() {
		return type;
	}

	public void ChangeImage() {
		if (type == 1) {
			this.image = LoadResource.coin.get(index2);
			index2++;
			// Type 1 cycles frames 0..3 and type 3 cycles frames 5..7.
			if (index2 == 4) {
				index2 = 0;
			}
		}
		if (type == 3) {
			this.image = LoadResource.coin.get(index3);
			index3++;
			if (index3 == 8) {
				index3 = 5;
			}
		}
	}

	public void Jump() {
		if (type == 1) {
			y += move[index] * Mario_2.dpi();
			if (index < move.length - 1) {
				index++;
			} else {
				// Type 1 is removed once the last offset is applied, after 33 calls.
				hp = 0;
			}
		}
		if (type == 3) {
			// Triple offsets give type 3 a higher arc; afterwards it rises 1 per call until y is
			// below 0.
			y += move[index] * Mario_2.dpi()*3;
			if(index < move.length - 1) {
				index++;
			} else {
				if (y<0) {
					hp = 0;
				}
				y -= 1;
				this.image = LoadResource.coin.get(5);
			}
		}
	}

	public void Draw(Canvas canvas) {
		canvas.drawBitmap(image, x, y, null);

	}
	/**
	 * 两个矩形的碰撞检测
	 * 
	 * @param Mario_x 马里奥的x坐标
	 * @param Mario_y 马里奥的y坐标
	 * @param r       马里奥的碰撞矩形（相对坐标）
	 * @return 碰上了还是没有碰上
	 */
	public boolean MoreRectangle_CollisionWithSprite(float Mario_x,
			float Mario_y, Rect r) {
		// r is relative to Mario: Mario_x 100 with r.left 10 and r.right 40 gives the span
		// 110..140.
		float mario_x = r.left+Mario_x;
		float mario_y = r.top+Mario_y;
		float mario_width = r.right-r.left;
		float mario_height = r.bottom-r.top;
		if (this.x + this.image.getWidth() < mario_x) {
			return false;
		}
		if (this.y + this.image.getHeight() < mario_y) {
			return false;
		}
		if (mario_x + mario_width < this.x) {
			return false;
		}
		if (mario_y + mario_height < this.y) {
			return false;
		}
		return true;
	}
}
