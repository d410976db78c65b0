/*
 * Goal flag that UpMove raises 2 px per call until it has climbed 86 dp-scaled pixels. After that,
 * every further call adds 10 to Mario's score, sets finishfont, queues a Winpic and marks the
 * level won.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadResource;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;

public class Flag {

	private int count;
	public int getCount() {
		return count;
	}
	static int finishfont;
	int hp;
	float x,y;
	Bitmap image;
	public Flag(float x,float y,Bitmap image){
		this.x=x;
		this.y=y;
		this.image=image;
		hp=1;
	}
    public void UpMove(MarioView mv){
		if(count<86*Mario_2.dpi()){
    		y-=2;
    		count+=2;
    	}else{
    		mv.getMario().score+=10;
    		finishfont=1;
    		Level.winpic.add(new Winpic(220*Mario_2.dpi(),0*Mario_2.dpi()+Level.SetTile_y(),LoadResource.ui.get(0)));
        	mv.getNowLevel().isWin=true;
    	}

	}
	public void ChangeImage(){
		 image=LoadResource.weapon.get(2);
	}
	public void Draw(Canvas c){
		c.drawBitmap(image, x, y, null);
	}
}
