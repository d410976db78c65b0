/*
 * A projectile sprite spawned beside a given x that moves horizontally by xSpeed each Move call
 * until it fully leaves the screen. It falls 4 px per call instead once movedir drops below 1. It
 * can be tested against an offset rectangle of Mario's body.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadActivity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class Shell {
	Bitmap image;
	int hp;
	int xSpeed;
	int ySpeed;
	float x, y;
	private int movedir;
	public void setMovedir(int movedir) {
		this.movedir = movedir;
	}

	public int getMovedir() {
		return movedir;
	}

	public Shell(float x, float y, Bitmap image, int xSpeed) {
		this.xSpeed = xSpeed;
		// A positive speed spawns it 96 dpi-units to the right of x, otherwise 48 to the left. At
		// dpi 2 with x 100 that gives 292 or 4.
		if(this.xSpeed > 0){
			this.x = x + 96 * Mario_2.dpi();
		}else{
			this.x = x - 48 * Mario_2.dpi();
		}
		this.y = y;
		this.image = image;
		hp = 1;
		movedir = 1;
	}

	public void Draw(Canvas canvas){
		// Moving right, the bitmap is mirrored about its own centre. save and restore keep the
		// flip to this one draw.
		if(xSpeed > 0){
			canvas.save();
			canvas.scale(-1f, 1f, x+image.getWidth()/2, y+image.getHeight()/2);
			canvas.drawBitmap(image, x, y, null);
			canvas.restore();
		}else{
			canvas.drawBitmap(image, x, y, null);
		}
		
	}

	public void Move() {
		if(movedir >= 1){
			x += xSpeed;
			// hp 0 marks the shell once it is fully past either screen edge. The falling branch
			// never changes hp.
			if(x + image.getWidth() < 0 || x > LoadActivity.ScreenWidth){
				hp = 0;
			}
		}else{
			y += 4;
		}
	}
	/**
	 * r is a box offset from Mario_x and Mario_y. Only strict gaps return false, so shared edges
	 * count as a hit.
	 */
	public boolean MoreRectangle_CollisionWithSprite(float Mario_x,
			float Mario_y, Rect r) {
		float mario_x = Mario_x + r.left;
		float mario_y = Mario_y + r.top;
		float mario_width = r.right - r.left;
		float mario_height = r.bottom - r.top;
		if (x + image.getWidth() < mario_x) {
			return false;
		}
		if (y + image.getHeight() < mario_y) {
			return false;
		}
		if (mario_x + mario_width < x) {
			return false;
		}
		if (mario_y + mario_height < y) {
			return false;
		}
		return true;
	}
}
