/*
 * Boss enemy whose Move only picks a direction: turn back near either edge zone, then head toward
 * Mario. ChangeImage makes the actual 10 px steps with a two-frame walk. ThrowFire counts FireTime
 * down and launches Koopafire balls, and the walk pauses while FireTime is negative.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadActivity;
import Mario.ZXC.VS.load.LoadResource;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;

public class Koopa extends Enemy {
	private int FireTime=100;
	public Koopa(float x, float y, Bitmap image) {
		super(x, y, image);
		hp=1;
		name="库巴";
		dir=1;
		state="移动";
		xSpeed=(int) (1*Mario_2.dpi());
		index1=40;
		
	}
  private int index1=40;
  private int changeTime1=30;
  public void Draw(Canvas canvas) {
		// 在noCheckCollisionTime不为0时，每三个画面才画一次
		if (noCheckCollisionTime > 0) {
			noCheckCollisionTime--;
		}
		if (noCheckCollisionTime % 3 == 0) {
			canvas.save();
			// 按方向水平翻转，被击中时垂直翻转，以图片中心为翻转中心
			canvas.scale(dir == 2 ? -1 : 1, 
					hitbullet_or_tortoise?-1:1, x + (image.getWidth() / 2),
					y + (image.getHeight() / 2));
			// 画库巴
			canvas.drawBitmap(image, x, y, null);
			// 还原画布
			canvas.restore();

		}
	}  
  @Override
	public void Move(MarioView mv) {
		if (state.equals("移动")) {
		if (y > LoadActivity.ScreenHeight) {
			hp=0;
		}
		if(x>LoadActivity.ScreenWidth-image.getWidth()*2){
			dir=1;
		}else if(x<LoadActivity.ScreenWidth/4){
			dir=2;
		}
	
		if(hp>0){
        // These checks run after the edge checks, so chasing Mario overrides an edge turn whenever
        // he is more than 50 px away.
        if(x>mv.getMario().x+50){
        	dir=1;
        }
        if(x<mv.getMario().x-50){
        	dir=2;
        }
		}
	}
	}

	@Override
	public void ChangeImage() {
		//当FireTime不小于0时，播放行走动画
		if (FireTime>=0) {
			changeTime1--;
			if (changeTime1 < 0) {
				// 改变角色图片
				index1++;
				image = LoadResource.enemy.get(index1);
				// Frames alternate 41, 40: index1 hits 41 and is reset to 39, so the next ++ gives
				// 40. A frame change and step happen every 31 calls.
				if (index1 == 41) {
					index1 = 39;
				}
				changeTime1 = 30;
				if(dir==2){
					x+=10;
				}else if(dir==1){
					x-=10;
				}
			}
	}
	}
   @Override
   public void ThrowFire(MarioView mv){
	FireTime--; 
	if(FireTime<0){
		image=LoadResource.enemy.get(39);
	}
	if(FireTime==-10){
		image=LoadResource.enemy.get(39);
		mv.getNowLevel().getEnemy().add(new Koopafire(x,y+image.getHeight()/2,LoadResource.enemy.get(38),dir));
		MarioView.PlayMusic(3);
	}
	// With dpi 1 and a reset to 130, each cycle fires after 140 and 170 calls. The second shot
	// also lifts Koopa by half its height.
	if(FireTime==-(int) (40*Mario_2.dpi())){
		this.y=this.y-image.getHeight()/2;
		mv.getNowLevel().getEnemy().add(new Koopafire(x,y+image.getHeight()/2,LoadResource.enemy.get(38),dir));
		MarioView.PlayMusic(3);
		image=LoadResource.enemy.get(39);
		FireTime=130;
	}
   }
}
