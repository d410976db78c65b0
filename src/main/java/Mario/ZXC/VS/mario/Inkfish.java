/*
 * Squid enemy that moves only vertically. ChangeImage flips dir2 and its bitmap once it passes
 * above the top or below the bottom.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadActivity;
import Mario.ZXC.VS.load.LoadResource;

import android.graphics.Bitmap;

import java.util.Random;

public class Inkfish extends Enemy{
	private int dir2;
	
	public Inkfish(float x, float y, Bitmap image) {
		super(x, y, image);
		hp=1;
		name="乌贼";
		ySpeed=10;
		
		// 0 starts moving down, 1 up.
		dir2=new Random().nextInt(2);
	}
public void ChangeImage(){
	if(y<0&&dir2==1){
		image=LoadResource.enemy.get(19);
	    dir2=0;
	}
	if(y>LoadActivity.ScreenHeight&&dir2==0){
		image=LoadResource.enemy.get(18);
		dir2=1;
	}
}
	@Override
	public void Move_ink_blaze() {
		if(dir2==1){
			y-=ySpeed;
		}
		if(dir2==0){
			y+=ySpeed;
			// Downward speed grows by 1 per call up to 20 and is kept when rising again.
			if(ySpeed<20){
				ySpeed++;
			}
		}
	}
}
