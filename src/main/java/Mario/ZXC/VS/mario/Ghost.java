/*
 * Ghost enemy that zigzags: it rises and falls between a quarter of the screen height and the
 * bottom while drifting sideways, and reverses its horizontal direction each time it reaches the
 * bottom.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadActivity;

import android.graphics.Bitmap;

public class Ghost extends Enemy {
	
	private int dir2;
	public Ghost(float x, float y, Bitmap image) {
		super(x, y, image);
		hp=1;
		name="幽灵";
		dir=2;
		dir2=1;
		xSpeed= (int) (4*Mario_2.dpi());
		ySpeed=8;
	}

	@Override
	public void Move_fish_ghost() {
		if(dir==2){
			if(y>LoadActivity.ScreenHeight/4&&y<LoadActivity.ScreenHeight){
				if(dir2==1){
					y-=ySpeed;
					x+=xSpeed;
				}else{
					y+=ySpeed;
					x+=xSpeed;
				}
			}else if(y>=LoadActivity.ScreenHeight){
				// At the bottom it only climbs back, with no sideways step on that call.
				y-=ySpeed;
			   dir2=1;
				dir=1;
			}else if(y<=LoadActivity.ScreenHeight/4){
				dir2=2;
			y+=ySpeed;
			x+=xSpeed;
			}

		}else{
			if(y>LoadActivity.ScreenHeight/4&&y<LoadActivity.ScreenHeight){
				if(dir2==1){
					y-=ySpeed;
					x-=xSpeed;
				}else{
					y+=ySpeed;
					x-=xSpeed;
				}
			}else if(y>=LoadActivity.ScreenHeight){
				y-=ySpeed;
				dir2=1;
				dir=2;
			}else if(y<=LoadActivity.ScreenHeight/4){
		    	dir2=2;
			y+=ySpeed;
			x-=xSpeed;
			}

		}
	
	}




}
