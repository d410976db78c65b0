/*
 * Fireball enemy fired by Koopa that moves 12 dp-scaled pixels per Move call, leftward for dir 1
 * and rightward otherwise. It is drawn mirrored when dir is 2.
 */
package Mario.ZXC.VS.mario;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Koopafire extends Enemy{

	public Koopafire(float x, float y, Bitmap image,int dir) {
		super(x, y, image);
		hp=1;
		name="火球";
		index=39;
		changeTime=4;
		this.dir=dir;
		xSpeed=(int) (12*Mario_2.dpi());
		// A right-moving ball starts one image width further right than the given x.
		if(this.dir==2){
			this.x=this.image.getWidth()+x;
		}
	}
	@Override
	public void Draw(Canvas canvas) {
		if (dir == 2) {
			canvas.save();
			// sx,sy是否缩放x轴和y轴，px,py是否绕该点翻转画布
			canvas.scale(-1, 1, x + (image.getWidth() / 2),
					y + (image.getHeight() / 2));
			canvas.drawBitmap(image, x, y, null);
			canvas.restore();
		}else{
			canvas.drawBitmap(image, x, y, null);
		}
	}
   public void Move(){
	   if(dir==1){
		   x-=xSpeed;
	   }else{
		   x+=xSpeed;
	   }
   }
}
