/*
 * An item that rises out of the Tile it came from, then slides sideways and bounces off tiles.
 * Move handles the rise and the sideways motion. Logic recomputes onLand and dir from nearby tile
 * collisions. UpDownMove applies jump and fall through jumpTime and ySpeed. value keeps the source
 * tile's type.
 */
package Mario.ZXC.VS.mario;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class Star {
	Bitmap image;
	int hp;
	int xSpeed;
	int ySpeed;
	float x, y;
	private int count;
	private int dir;
	int value;
	public int getCount() {
		return count;
	}

	private boolean onLand;
	private int jumpTime;
	private String state = "";
	private Tile t;

	public Star(float x, float y, Bitmap image,Tile t) {
		this.x = x;
		this.y = y;
		this.image = image;
		this.t = t;
		dir = 2;
		hp = 1;
		value = t.getType();
	}

	public void Move() {
		// While rising it moves up 2 px per call with x pinned to the tile, so at dpi 1 that takes
		// 24 calls. count then creeps on to 50*dpi, and the star moves 5 px per call: left when
		// dir is 1, right otherwise.
		if(count < 48*Mario_2.dpi()){
			y -= 2;
			count += 2;
			x = t.x;
		}else{
			if(count < 50*Mario_2.dpi()){
				count++;
			}
			if(dir == 1){
				x -= 5;
				ySpeed =10;
			}else{
				x += 5;
				ySpeed =10;
			}
		}							
	}

	public void Jump() {
		// A jump starts only when the star is on land and state holds no 跳 marker.
		if (state.indexOf("跳") == -1&&onLand) {
			jumpTime= 10;
			ySpeed = 5;
			state = "跳";
		}
	}
	public void UpDownMove() {
		if (jumpTime> 0) {
			y -= ySpeed;
			if (ySpeed > 0)
				ySpeed--;
			state = "跳";
			jumpTime--;
		} else if (jumpTime<= 0 && !onLand) {
			y += ySpeed;
			if (ySpeed < 10)
				ySpeed++;
			state = "跳";
		}
	}
	public void Logic(MarioView mv) {
		if(mv.getMario().getBullet().size() >= 0){
			// onLand is cleared first, so it ends true only if some tile hit in this pass has the
			// star above it.
			onLand = false;
			for (int i = 0; i < mv.getNowLevel().getTile().size(); i++) {
				Tile t = mv.getNowLevel().getTile().get(i);
				// Only tiles whose x is within two star widths on either side are tested. A side
				// hit turns the star away from the tile: a tile to its right sets dir 1 (move
				// left), a tile to its left sets 2 (move right).
				if(t.x>x-2*image.getWidth()&&t.x<x+2*image.getWidth()){
					if (Rectangle_CollisionWithSprite(t.x,t.y, t)) {
						if (y < t.y) {
							onLand = true;
							ySpeed = 0;
							state = "";
						}else if(y > t.y - image.getHeight() && x < t.x){
							dir = 1;
						}else if(y > t.y - image.getHeight() && x > t.x){
							dir = 2;
						}
					}
				}
			}
		}
	}
	public boolean Rectangle_CollisionWithSprite(float tile_x, float tile_y,
			Tile tile) {
		// Only strict gaps return false, so touching edges count as overlap.
		if (x + image.getWidth() < tile_x) {
			return false;
		}
		if (y + image.getHeight() < tile_y) {
			return false;
		}
		if (tile_x + tile.image.getWidth() < x) {
			return false;
		}
		if (tile_y + tile.image.getHeight() < y) {
			return false;
		}
		return true;
	}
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
	public void Draw(Canvas canvas) {
		canvas.drawBitmap(image, x, y, null);
	}
}
