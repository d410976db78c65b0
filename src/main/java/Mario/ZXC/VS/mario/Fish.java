/*
 * Flying-fish enemy that hops in arcs between a quarter of the screen height and the bottom while
 * drifting sideways. Dead switches state to 鱼死, which makes Move_fish_ghost do nothing. It then
 * starts a thread that sinks the fish until hp becomes 0.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadActivity;

import android.graphics.Bitmap;

public class Fish extends Enemy implements Runnable{
	
	private int dir2;
	public Fish(float x, float y, Bitmap image) {
		super(x, y, image);
		hp=1;
		name="飞鱼";
		state="飞鱼";
		dir=2;
		dir2=1;
		xSpeed= (int) (4*Mario_2.dpi());
		ySpeed=8;
	}
	
	public void Dead(){
		xSpeed=0;
		y+=20;
		state="鱼死";
		new Thread(this).start();
	}
	@Override
	public void Move_fish_ghost() {
		if(!state.equals("鱼死")){
		if(dir==2){
			// In this band, dir2 1 climbs and 2 falls. Reaching the top quarter switches to
			// falling, and reaching the bottom flips dir so the next arc heads the other way.
			if(y>LoadActivity.ScreenHeight/4&&y<LoadActivity.ScreenHeight){
				if(dir2==1){
					y-=ySpeed;
					x+=xSpeed;
				}else{
					y+=ySpeed;
					x+=xSpeed;
				}
			}else if(y>=LoadActivity.ScreenHeight){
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
	public void run() {
		// The fish sinks 6 px every 20 ms, and the break sets hp to 0 once y passes the screen
		// height, before the 1.5 times bound is ever reached.
		while(y<LoadActivity.ScreenHeight*1.5){
			y+=6;
			if(y>LoadActivity.ScreenHeight){
				hp=0;
				break;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				
				e.printStackTrace();
			}
		}
	}
}
