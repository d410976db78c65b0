/*
 * Holds one background bitmap at a position and scrolls it sideways 8 pixels per Move call, to the
 * right for dir 1 and left otherwise.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadActivity;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Background{
	int hp;
float x,y;
Bitmap image;	
private int xSpeed;
	public Background(float x,float y,Bitmap image){
		this.x=x;
		this.y=y;
		this.image=image;
    }
	public void Draw(Canvas c){
		c.drawBitmap(image, x, y, null);
	}
	public void Move(int dir,MarioView mv){
	   if(dir==1){
		   xSpeed=8;
	   }else{
		   xSpeed=-8;
	   }
		// Wrapping depends on Mario's state: a tile a full screen width off the left edge jumps to
		// the right edge only while his state is 右跑, and the reverse needs 左跑.
		if(x<=-LoadActivity.ScreenWidth){
			if(mv.getMario().state.equals("右跑")){
				x=LoadActivity.ScreenWidth;
			}
		}else if(x>=LoadActivity.ScreenWidth){
			if(mv.getMario().state.equals("左跑")){
				x=-LoadActivity.ScreenWidth;
			}
		}
		x+=xSpeed;
	}
	public void Back(){
		x=0;
	}
}
