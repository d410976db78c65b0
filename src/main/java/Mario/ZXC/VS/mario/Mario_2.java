/*
 * Models the player sprite: its position, size level, counters and animation, plus tile collision
 * and jump and fall physics against the current level in MarioView. Logic clears and then
 * re-derives the onLand, left and right flags from this frame's tile hits and applies vertical
 * motion. Move and Move_Coin read those flags to step sideways, ChangeImage picks a bitmap from
 * state, jumping and level, and Draw paints it. The Jump methods only load jumpTime and ySpeed,
 * which Logic spends frame by frame. The Dead methods set hp to 0, Logic still moves the sprite
 * vertically, and Back respawns it once it has fallen far enough.
 */
package Mario.ZXC.VS.mario;

import static Mario.ZXC.VS.load.LoadActivity.ScreenHeight;
import static Mario.ZXC.VS.load.LoadActivity.ScreenWidth;
import static Mario.ZXC.VS.mario.MarioView.PlayMusic;
import static Mario.ZXC.VS.mario.Tile.count;

import Mario.ZXC.VS.load.LoadResource;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Random;

public class Mario_2 {

	//碰撞矩形和向量参数
	private Rect rect;		//矩形和向量的定义
	private Rect rect1;		//矩形和向量的定义
	
	//马里奥自身的参数
	float x;				//马里奥所在地图快的精灵x坐标
	float y;				//马里奥所在地图快的精灵y坐标
	/**
	 * Position saved on death and before the bonus jump in Logic.
	 */
	float startX;
	float startY;
	Bitmap image;		    //马里奥的图片
	/**
	 * Used as an alive flag: 1 while playing, set to 0 by the Dead methods and back to 1 by Back.
	 */
	int hp;					//马里奥的生命
	int lifevalue ;			//马里奥的生命值
	/**
	 * 1, 2 or 3; picks the collision box, the animation frames, whether Fire works and how Dead
	 * steps down.
	 */
	int level ;				//马里奥的等级
	int score;				//马里奥的分数
	int coin_value;		    //马里奥金币来源于砖块
	/**
	 * 0 or 1: set to 1 when the bonus entry in Logic fires, which blocks a second entry until Back
	 * clears it.
	 */
	int gamecoin;
	int win_state;
	int Piranha_value;
	int finish_state;
	/**
	 * Compared as text: Move matches 右跑 and 左跑 exactly, while Draw, Fire and ChangeRectSize only
	 * look for 左, 右 or 蹲 inside it.
	 */
	String state;			//马里奥的状态
	/**
	 * Cleared by Draw once noCheckCollisionTime has counted down to 0.
	 */
	int star;
	/**
	 * Set to 1 by tile type 45 in Logic; tile type 48 acts only once it is 1.
	 */
	int key;
	/**
	 * Counts down once per ChangeImage call; a frame index advances each time it reaches 0 and it
	 * is reset to 2.
	 */
	int changeTime    ;		//状态改变时间
	int noCheckCollisionTime;// 无碰撞时间
	
	/**
	 * Either "" while standing on a tile or 跳 while rising or falling. It starts null and is first
	 * set by Logic, so Logic must run before Jump or ChangeImage.
	 */
	private String jumping;	//判断马里奥的状态是否是跳
	/**
	 * Horizontal tolerances in dpi units for the landing test in Logic; they are narrowed to 40
	 * when xSpeed is 16*dpi.
	 */
	int on_left=48;
	int on_right=48;
	private boolean onLand;	//判断马里奥在砖块上
	private boolean left;	//是否可以向左移动
	private boolean right;	//是否可以向右移动
	private int index;		//马里奥的图片类别
	private int index2=5;   //马里奥的图片类别
	private int index3=11;   //马里奥的图片类别
	private int index4=19;   //马里奥的死亡图片类别
	/**
	 * 0 to 2, rolled by Jump and Jump2; ChangeImage uses the alternate jump frame only when it is
	 * 2.
	 */
	int jumpRand;
	int xSpeed ;			//马里奥移动速度x方向
	/**
	 * Positive values lift the sprite while jumpTime > 0; after that the same value is added to y,
	 * so it then means fall speed.
	 */
	int ySpeed;				//马里奥的移动速度y方向
	/**
	 * Frames of upward motion left; Logic subtracts one each frame and a ceiling hit sets it to 0.
	 */
	private int jumpTime; 	//高低跳时间
	
	/**
	 * 马里奥构造――精灵x坐标，精灵y坐标，精灵图片
	 */
	public Mario_2(float x,float y,Bitmap image) {
		this.x = x;
		this.y = y;
		this.image = image;
		level=1;
		hp=1;
		lifevalue=6;
		changeTime=2;
		state="右停";
		rect=new Rect((int)(0*dpi()), (int)(36*dpi()), (int)(48*dpi()), (int)(96*dpi()));
		rect1=new Rect((int)(8*dpi()), (int)(44*dpi()), (int)(40*dpi()), (int)(88*dpi()));
		// xSpeed is in pixels per Move call, scaled by dpi: 8 px at dpi 1, 12 px at dpi 1.5.
		xSpeed = (int) (8*dpi());
	}
	
	public ArrayList<Bullet> getBullet() {
		return bullet;
	}

	public int getLifevalue() {
		return lifevalue;
	}

	public int getCoin_value() {
		return coin_value;
	}

	public int getScore() {
		return score;
	}

	public void setJumpTime(int jumpTime) {
		this.jumpTime = jumpTime;
	}

	public int getySpeed() {
		return ySpeed;
	}

	public String getState() {
		return state;
	}

	public int getxSpeed() {
		return xSpeed;
	}

	public int getNoCheckCollisionTime() {
		return noCheckCollisionTime;
	}

	public boolean isRight() {
		return right;
	}

	public boolean isLeft() {
		return left;
	}

	/**
	 * 矩形
	 * @return 矩形
	 */
	public Rect getRect() {
		return rect;
	}

	public Rect getRect1() {
		return rect1;
	}

	/**
	 * 马里奥在地板上
	 * @return boolean onLand
	 */
	public boolean isOnLand() {
		return onLand;
	}


		
	/**
	 * 更改马里奥的矩形
	 * */
	public void ChangeRectSize(MarioView mv){
		if(level==1){
			if(state.indexOf("蹲")!=-1){
				rect.top=(int)(48*dpi());
				rect.left=(int)(0*dpi());
				rect.right=(int)(48*dpi());
				rect.bottom=(int)(96*dpi());
				rect1.left=(int) (8*dpi());
				rect1.top=(int) (56*dpi());
				rect1.right=(int) (40*dpi());
				rect1.bottom=(int) (88*dpi());
			}
			else{
				if(mv.yaoxi==1){
					rect.top=(int) (24*dpi());
					rect.left=(int)(0*dpi());
					rect.right=(int) (48*dpi());
					rect.bottom=(int) (96*dpi());
					rect1.top=(int) (24*dpi());
					rect1.left=(int) (24*dpi());
					rect1.right=(int) (48*dpi());
					rect1.bottom=(int) (88*dpi());
				}
				else{
					rect.top=(int) (36*dpi());
					rect.left=(int)(0*dpi());
					rect.right=(int) (48*dpi());
					rect.bottom=(int) (96*dpi());
					rect1.top=(int) (36*dpi());
					rect1.left=(int) (8*dpi());
					rect1.right=(int) (40*dpi());
					rect1.bottom=(int) (88*dpi());
				}
			}
		}
		else if(level==2||level==3){
			if(state.indexOf("蹲")!=-1){
				rect.left=(int)(0*dpi());
				rect.top=(int)(48*dpi());
				rect.right=(int)(48*dpi());
				rect.bottom=(int)(96*dpi());
				rect1.left=(int) (8*dpi());
				rect1.top=(int) (56*dpi());
				rect1.right=(int) (40*dpi());
				rect1.bottom=(int) (88*dpi());
			}
			else{
				if(mv.yaoxi==1){
					rect.top=(int) (0*dpi());
					rect.left=(int)(0*dpi());
					rect.right=(int) (48*dpi());
					rect.bottom=(int) (96*dpi());
					rect1.left=(int) (0*dpi());
					rect1.top=(int) (24*dpi());
					rect1.right=(int) (64*dpi());
					rect1.bottom=(int) (88*dpi());
				}
				else{
					rect.left=(int)(0*dpi());
					rect.top=(int) (0*dpi());
					rect.right=(int) (48*dpi());
					rect.bottom=(int) (96*dpi());
					rect1.left=(int) (8*dpi());
					rect1.top=(int) (8*dpi());
					rect1.right=(int) (40*dpi());
					rect1.bottom=(int) (88*dpi());
				}
			}
		}
	}
	
	/**
	 * 马里奥作画
	 * @param canvas 画布
	 */
	public void Draw(Canvas canvas,MarioView mv){
		// noCheckCollisionTime counts down once per drawn frame. Skipping the draw on odd values
		// makes Mario blink while he is invulnerable.
		if(noCheckCollisionTime>0) {
			noCheckCollisionTime--;
		}
		if(noCheckCollisionTime==0&&star==1){
			star=0;
		}
		if(noCheckCollisionTime%2==0) {
			if(state.indexOf("左")!=-1){
				canvas.save();
				// Mirrors around the sprite's centre so the left-facing image stays at the same x;
				// save and restore keep the flip off later draws.
				canvas.scale(-1f, 1f,x+image.getWidth()/2f,y+image.getHeight()/2f);
				canvas.drawBitmap(image, x, y, null);
				canvas.restore();
			}
			else{
				canvas.drawBitmap(image, x, y, null);
			}
		}
	}
	
	
	/**
	 * 马里奥移动
	 * */
	public void Move(MarioView mv){
		if(hp>0){
			if(state.equals("右跑")){
				if(right){
					if(x<ScreenWidth/2){
						x += xSpeed;
					}
					else{
						if(count<48*dpi()*mv.getNowLevel().maplength-ScreenWidth){
							if(mv.getNowLevel().Level!=2){
								Tile.Move(mv);
							}
							else{
								if(x<ScreenWidth-48*dpi()){
									x += xSpeed;
								}
							}
						}
						else{
							if(x<ScreenWidth-48*dpi()){
								x += xSpeed;
							}
						}
					}
				}
				else{
					xSpeed = (int) (8*dpi());
				}
			}
			else if(state.equals("左跑")){
				if(left){
					if(x>ScreenWidth/2){
						x -= xSpeed;
					}
					else{
						// Going left, the step goes to Tile.Move while count is not negative;
						// otherwise Mario walks toward x = 0.
						if(count>=0){
							if(mv.getNowLevel().Level!=2){
								Tile.Move(mv);
							}
							else{
								if(x>0){
									x -= xSpeed;
								}
							}
						}
						else{
							if(x>0){
								x -= xSpeed;
							}
						}
					}
				}
				else{
					xSpeed = (int) (8*dpi());
				}
			}
		}
	}
	/**
	 * 马里奥移动
	 * */
	public void Move_Coin(MarioView mv){
		if(hp>0){
			if(state.equals("右跑")){
				if(right){
					if(x<ScreenWidth/2){
						x += xSpeed;
					}
					else{
						if(Tile.count<48*dpi()*mv.level.get(2).maplength-ScreenWidth){
							if(x<ScreenWidth-48*dpi()){
								x += xSpeed;
							}
						}
						else{
							if(x<ScreenWidth-48*dpi()){
								x += xSpeed;
							}
						}
					}
				}
				else{
					xSpeed = (int) (8*dpi());
				}
			}
			else if(state.equals("左跑")){
				if(left){
					if(x>0){
						x -= xSpeed;
					}
				}
				else{
					xSpeed = (int) (8*dpi());
				}
			}
		}
	}
	
	/**
	 * 马里奥跳起
	 * */
	public void Jump(){
		if(hp>=0&&jumping.indexOf("跳")==-1){
			 // jumpRand picks the alternate jump frame when it is 2, which happens one time in
			 // three.
			 jumpRand=new Random().nextInt(3);
			if(dpi()==1.0f){
				jumpTime=20;
				ySpeed = 20;
			}
			else if(dpi()==1.5f){
				jumpTime=25;
				ySpeed = 25;
			}
			else if(dpi()==0.5f){
				jumpTime=15;
				ySpeed = 15;
			}
			else if(dpi()==2.0f){
				jumpTime=30;
				ySpeed = 30;
			}
			else if(dpi()==0.75){
				jumpTime=18;
				ySpeed = 18;
			}
			else if(dpi()<0.75&&dpi()>0.5){
				jumpTime=16;
				ySpeed = 16;
			}
			jumping = "跳";
			PlayMusic(33);
		}
	}
	/**
	 * 马里奥跳起
	 * */
	public void Jump2(){
		if(hp>=0){
			jumpRand=new Random().nextInt(3);
			if(dpi()==1.0f){
				jumpTime=12;
				ySpeed = 12;
			}
			else if(dpi()==1.5f){
				jumpTime=14;
				ySpeed = 14;
			}
			else if(dpi()==0.5f){
				jumpTime=8;
				ySpeed = 8;
			}
			else if(dpi()==2.0f){
				jumpTime=16;
				ySpeed = 16;
			}
			else if(dpi()==0.75){
				jumpTime=10;
				ySpeed = 10;
			}
			else if(dpi()<0.75&&dpi()>0.5){
				jumpTime=8;
				ySpeed = 8;
			}
			jumping = "跳";
			PlayMusic(33);
		}
	}
	/**
	 * 马里奥跳起
	 * */
	public void Jump1(){
		if(hp>=0){
			if(dpi()==1.0f){
				jumpTime=20;
				ySpeed = 20;
			}
			else if(dpi()==1.5f){
				jumpTime=25;
				ySpeed = 25;
			}
			else if(dpi()==0.5f){
				jumpTime=15;
				ySpeed = 15;
			}
			else if(dpi()==2.0f){
				jumpTime=30;
				ySpeed = 30;
			}
			else if(dpi()<0.75&&dpi()>0.5){
				jumpTime=16;
				ySpeed = 16;
			}
			else if(dpi()==0.75){
				jumpTime=18;
				ySpeed = 18;
			}
			jumping = "跳";
			PlayMusic(33);
		}
	}
	
	/**
	 * Live bullets; Fire adds one only while fewer than 3 exist.
	 */
	private ArrayList<Bullet> bullet=new ArrayList<Bullet>();
	
	/**
	 * 马里奥发射子弹
	 * */
	public void Fire(MarioView mv){
		// Needs level 3 or more and a non-crouching state. The bullet starts at the sprite centre,
		// with speed 16 for a state containing 右 and -16 otherwise. The image is swapped to the
		// shooting frame, which ChangeImage replaces on its next run.
		if(level>=3&&bullet.size()<3&&state.indexOf("蹲")==-1){
			bullet.add(new Bullet(x+image.getWidth()/2f, y+image.getHeight()/2f, LoadResource.weapon.get(0),state.indexOf("右")!=-1?16:-16));
			if(mv.yaoxi==1){
				image = LoadResource.yaoxi.get(10);		
			}
			else{
				image = LoadResource.mario.get(17);		
			}
			PlayMusic(27);
		}
	}
	
	/**
	 * 马里奥死亡
	 * */
	public void Dead(MarioView mv){
		if(mv.yaoxi==1){
			mv.yaoxi=0;
			noCheckCollisionTime=80;
			PlayMusic(13);
		}
		else{
			if(level>1){
				level=1;
				noCheckCollisionTime=80;
				PlayMusic(13);
			}
			else{
				hp=0;
				startX=x;
				image = LoadResource.mario.get(19);		
				mv.stoptime=1;
				jumpTime=20;
				ySpeed = 20;
				PlayMusic(29);
				PlayMusic(30);
				mv.getNowLevel().getGm().PauseMusic(true);
			}
		}
	}
	
	/**
	 * 掉坑致死
	 * */
	public void Dead2(MarioView mv){
		if(hp>0){
			hp=0;
			PlayMusic(30);
			mv.getNowLevel().getGm().PauseMusic(true);
		}
	}
	
	/**
	 * 马里奥直接死亡并弹起
	 * */
	public void Dead3(MarioView mv){
			hp=0;
			jumpTime=20;
			ySpeed = 20;
			PlayMusic(30);
			mv.getNowLevel().getGm().PauseMusic(true);
	}

	/**
	 * 掉坑回到主镜头
	 * */
	public void Back(MarioView mv){
		if(hp==0&&y>ScreenHeight*2){
			for (int  j = 0; j < mv.getNowLevel().getTile().size(); j++) {
				Tile t = mv.getNowLevel().getTile().get(j);
					if(t.getType()!=43&&t.getType()!=69&&t.x<x&&t.x>=0&&t.x<=ScreenWidth&&t.getType()!=70){
						x =t.x;
						break;
					}
				}
			lifevalue--;
			level=1;
			gamecoin=0;
			y=0;
			hp=1;
			state="右停";
			noCheckCollisionTime=80;
			// yaoxi comes back on respawn only while mv.yaoxi_coin is at least 1000.
			if(mv.yaoxi_coin>=1000){
				mv.yaoxi=1;
			}
			else{
				mv.yaoxi=0;
			}
		}
	}
	
	/**
	 * 马里奥换图片
	 * */
	public void ChangeImage(MarioView mv){
		if(hp>=0){
			changeTime--;
			if(hp>0){
				if((state.equals("右跑")&&!jumping.equals("跳"))||(state.equals("左跑")&&!jumping.equals("跳"))){
					if(level==1){
						if(mv.yaoxi==1){
							image = LoadResource.yaoxi.get(index);		
						}
						else{
							image = LoadResource.mario.get(index);		
						}
						if(changeTime<=0){
							// The index is advanced and wrapped before the next call reads it. At
							// level 1 the run frames cycle 1, 2, 3, with 0 shown only before the
							// first advance; level 2 cycles 6 to 8 and level 3 cycles 12 to 14.
							index++;
							changeTime=2;
						}
						if(index==4){
							index=1;
						}
					}
					else if(level==2){
						if(mv.yaoxi==1){
							image = LoadResource.yaoxi.get(index2);		
						}
						else{
							image = LoadResource.mario.get(index2);		
						}
						if(changeTime<=0){
							index2++;
							changeTime=2;
						}
						if(index2==9){
							index2=6;
						}
					}
					else if(level==3){
						if(mv.yaoxi==1){
							image = LoadResource.yaoxi.get(index3);		
						}
						else{
							image = LoadResource.mario.get(index3);		
						}	
						if(changeTime<=0){
							index3++;
							changeTime=2;
						}
						if(index3==15){
							index3=12;
						}
					}
				}
				else if(state.equals("左蹲")||state.equals("右蹲")){
					if(mv.yaoxi==1){
						 ;		
					}
					else{
						if(level==1){
							image = LoadResource.mario.get(18);		
						}
						else if(level==2){
							image = LoadResource.mario.get(10);
						}
						else if(level==3){
							image = LoadResource.mario.get(16);
						}
					}
				}
				else if((state.equals("右停")&&!jumping.equals("跳"))||(state.equals("左停")&&!jumping.equals("跳"))){
					if(level==1){
						if(mv.yaoxi==1){
							image = LoadResource.yaoxi.get(0);		
						}
						else{
							image = LoadResource.mario.get(0);		
						}
					}
					else if(level==2){
						if(mv.yaoxi==1){
							image = LoadResource.yaoxi.get(5);		
						}
						else{
							image = LoadResource.mario.get(5);
						}
					}
					else if(level==3){
						if(mv.yaoxi==1){
							image = LoadResource.yaoxi.get(11);		
						}
						else{
							image = LoadResource.mario.get(11);
						}
					}
				}
				else if(jumping.equals("跳")){
					if(level==1){
						if(mv.yaoxi==1){
							image = LoadResource.yaoxi.get(4);		
						}
						else{
							if(jumpRand<2){
								image = LoadResource.mario.get(4);
							}
							else{
								image = LoadResource.mario.get(22);
							}
						}
					}
					else if(level==2){
						if(mv.yaoxi==1){
							image = LoadResource.yaoxi.get(9);		
						}
						else{
							if(jumpRand<2){
								image = LoadResource.mario.get(9);
							}
							else{
								image = LoadResource.mario.get(23);
							}
						}
					}
					else if(level==3){
						if(mv.yaoxi==1){
							image = LoadResource.yaoxi.get(15);		
						}
						else{
							if(jumpRand<2){
								image = LoadResource.mario.get(15);
							}
							else{
								image = LoadResource.mario.get(24);
							}
						}
					}
				}
			}
			else{
				// While dead and still rising, frames 19 and 20 alternate; once jumpTime runs out,
				// frame 21 is held.
				if(jumpTime>0){
					image = LoadResource.mario.get(index4);
					if(changeTime<=0){
						index4++;
						changeTime=2;
					}
					if(index4==21){
						index4=19;
					}
				}
				else{
					image = LoadResource.mario.get(21);		
				}
			}
		}
	}
	/**
	 * 马里奥与砖块的碰撞检测以及跳跃和下落
	 */
	public void Logic(MarioView mv){
		// Reset every call, so these flags reflect only this frame's tile hits.
		onLand=false;
		left=true;
		right=true;
		if(hp>0){
			for (int  j = 0; j < mv.getNowLevel().getTile().size(); j++) {
				Tile t = mv.getNowLevel().getTile().get(j);
				// Only tiles within two sprite widths horizontally are tested.
				if(t.x>x-image.getWidth()*2&&t.x<x+image.getWidth()*2){
					if(t.MoreRectangle_CollisionWithSprite(x,y,rect)){
						switch (t.getType()) {
							// Tile types in this list are ignored, so Mario passes through them.
							case 34:
							case 35:
							case 81:
							case 82:
							case 92:
							case 66:
							case 67:
							case 21: 
							case 22:
							case 31: 
							case 41:
							case 60:
							case 76:
							case 94:
							case 70:
							case 95:
							case 42: 
							case 12: 	
							case 56: 
							case 57: 
							case 59:
							case 98:
							case 11: 
								break;
							case 77:
								finish_state=0;
								// y = -8888 puts the sprite far above the screen, and a Flag is
								// added at the tile.
								y=-8888;
								Level.flag.add(new Flag(t.x-23*dpi(), t.y-86*dpi(), LoadResource.weapon.get(2)));
								PlayMusic(38);
								state="右停";
								break;
							case 48:
								if(key==1){
									y=-8888;
									finish_state=0;
									Level.flag.add(new Flag(t.x-23*dpi(), ScreenHeight, LoadResource.weapon.get(2)));
									PlayMusic(38);
									state="右停";
								}
								break;
							case 51:
								// right is forced true here, but the side checks below it apply
								// only to default tiles.
								win_state=1;
								right=true;
								mv.getNowLevel().getGm().PauseMusic(true);
								PlayMusic(23);
								t.setflag_time(1);
								PlayMusic(5);
								break;
							case 32:
								x=-200;
								finish_state=0;
								y=-8888;
								Level.flag.add(new Flag(t.x-23*dpi(), t.y-86*dpi(), LoadResource.weapon.get(2)));
								PlayMusic(38);
								state="右停";
								break;
							// Any other tile type is solid.
							default: 
							if(mv.yaoxi==1){
								on_left=24;		
							}
							else{
								on_left=48;
							}
							if(xSpeed==(int) (16*dpi())){
								on_right=40;
								if(mv.yaoxi!=1){
									on_left=40;		
								}
							}
							else{
								on_right=48;
							}
								// Landing: the tile's top is below the box top and x is within the
								// tolerances, so the sprite bottom snaps to the tile top. ySpeed
								// is zeroed only once the rise is over.
								if (x > (t.x-(on_right)*dpi()) && x < (t.x+(on_left)*dpi()) && y + rect.top < t.y) {
									//站在砖块上
									y=t.y-image.getHeight();
									onLand=true;
									jumping="";
									if(jumpTime<=0){
										ySpeed = 0;
									}
									if(t.getType()==14||t.getType()==15){
										Piranha_value=1;
									}
									else{
										Piranha_value=0;
									}
									
									if(t.getType()==54||t.getType()==64){
										Piranha_value=1;
										// Crouching on type 54 or 64 enters the bonus state:
										// position saved, gameState 5, sprite placed at (96, 0)
										// with an upward pop. gamecoin stops a second entry.
										if(state.indexOf("蹲")!=-1&&gamecoin==0){
											onLand=true;
											startX=x;
											startY=y;
											PlayMusic(20);
											onLand=false;
											mv.getMario().state = "右停";
											jumpTime=20;
											ySpeed = 20;
											mv.gameState=5;
											x=96;
											y=0;
											gamecoin=1;
										}
									}
									else if(t.getType()!=14&&t.getType()!=15){
										Piranha_value=0;
									}
								}
								// Head hit: ends the rise at once and then reacts by tile type.
								if (x > (t.x-(48)*dpi()) && x < (t.x+(on_left)*dpi()) && y + (image.getHeight()-rect.top) > t.y) {
									xSpeed =  (int) (8*dpi());
									jumpTime=0;
									switch (t.getType()) {
									case 5: {
										if(level==1){
											t.setJumpTime(1);
											PlayMusic(11);
										}
										else{
											float brick_x=t.x;
											float brick_y=t.y;
											// At level 2 or 3 a breakable tile is moved below the
											// screen and Brick debris is added in its place.
											t.y=ScreenHeight*2;
											Level.brick.add(new Brick(brick_x,brick_y-LoadResource.blast.get(4).getHeight(), LoadResource.blast.get(3), t));
											score+=10;
											PlayMusic(10);
										}
										break;
									}
									case 36: 
									case 46: 
									case 26: 
										t.setJumpTime(0);
										PlayMusic(11);
										break;
									case 1: 
									case 39: 
									case 16:
										// value counts the items left in the tile; each coin adds
										// 50 to score and 1 to coin_value.
										if (t.value > 0) {
											mv.nowLevel.coin.add(new Coin(t.x, t.y, LoadResource.coin.get(0), 1));
											t.value--;	
											score+=50;
											coin_value++;
											t.setJumpTime(1);
											PlayMusic(19);
										}
										break;
									case 38:
									case 17: 
										if (t.value > 0) {
											mv.nowLevel.coin.add(new Coin(t.x, t.y, LoadResource.coin.get(0), 1));
											t.value--;	
											score+=50;
											coin_value++;
											t.setJumpTime(1);
											PlayMusic(19);
										}else{
											t.setJumpTime(0);
										}
										break;
									case 2:
									case 40: 
									case 50: 
										//蘑菇
										if (t.value > 0) {
											t.setJumpTime(1);
											// The same tile gives a MushRoom at level 1 and a
											// Flower at higher levels.
											if(level==1){
												Level.mushRoom.add(new MushRoom(t.x,t.y, LoadResource.food.get(0),t));
											}
											else{
												Level.flower.add(new Flower(t.x,t.y, LoadResource.food.get(1),t));
											}
											t.value--;
											t.setJumpTime(0);
											PlayMusic(9);
										}
										break;
									case 3:
									case 49: 
									case 91: 
										if (t.value > 0) {
											t.setJumpTime(1);
											Level.mushRoom.add(new MushRoom(t.x,t.y, LoadResource.food.get(3),t));
											t.value--;
											t.setJumpTime(0);
											PlayMusic(9);
										}
										break;
									case 4:
									case 6: 
									case 37: 
										if (t.value > 0) {
											t.setJumpTime(1);
											Level.star.add(new Star(t.x,t.y, LoadResource.food.get(6),t));
											t.value--;
											t.setJumpTime(0);
											PlayMusic(9);
										}
										break;
									case 43:
									case 69: 
										if (t.value > 0) {
											t.setJumpTime(1);
											Level.mushRoom.add(new MushRoom(t.x,t.y, LoadResource.food.get(2),t));
											t.value--;
											t.setJumpTime(0);
											PlayMusic(9);
										}
										break;
									case 27: {
										if(level==1){
											t.setJumpTime(1);
											PlayMusic(11);
										}
										else{
											float brick_x=t.x;
											float brick_y=t.y;
											t.y=ScreenHeight*2;
											Level.brick.add(new Brick(brick_x,brick_y-LoadResource.blast.get(10).getHeight(), LoadResource.blast.get(9), t));
											score+=10;
											PlayMusic(10);
										}
										break;
									}
									case 47: {
										if(level==1){
											t.setJumpTime(1);
											PlayMusic(11);
										}
										else{
											float brick_x=t.x;
											float brick_y=t.y;
											t.y=ScreenHeight*2;
											Level.brick.add(new Brick(brick_x,brick_y-LoadResource.blast.get(10).getHeight(), LoadResource.blast.get(15), t));
											score+=10;
											PlayMusic(10);
										}
										break;
									}
									case 45: 
										if (t.value > 0) {
											mv.nowLevel.coin.add(new Coin(t.x, t.y, LoadResource.coin.get(5), 3));
											t.value--;	
											score+=500;
											key=1;
											mv.getNowLevel().background.add(new Background(t.x+5520*dpi()-304*dpi(), 192*dpi()+Level.SetTile_y()-288*dpi(), LoadResource.bg.get(13)));
											t.setJumpTime(1);
											PlayMusic(35);
											break;
										}
									}
								}
								// A tile to the right that overlaps vertically blocks right
								// movement; type 52 instead forces a run right with finish_state
								// 1.
								if (y > t.y-image.getHeight() && x<t.x) {
									xSpeed =  (int) (8*dpi());
									right = false;
									switch (t.getType()) {
									case  52:
										right=true;
										finish_state=1;
										state="右跑";
										break;
									default:
										break;
									}
								}
								if (y > t.y-image.getHeight() && x>t.x) {
									xSpeed =  (int) (8*dpi());
									left = false;
								}
							}
					}
				}
			}
		}
		// Rising: ySpeed falls by 1 per frame, so each step is shorter until jumpTime ends.
		if (jumpTime>0) {
			//正在往上跳
			jumping ="跳";
			y -= ySpeed;
			if (ySpeed > 0) {
				ySpeed--;
			}
			jumpTime--;
		} else if (!onLand&&jumpTime<=0) {
			//下落且不是在地板上
			y += ySpeed;
			jumping ="跳";
			// Falling adds 4 per frame while under the cap for this dpi, so the last step can pass
			// it: at dpi 1.5 the speed goes 0, 4, ..., 24, 28 and stops at 28.
			if(dpi()==2.0f&&ySpeed<30){
				ySpeed+=4;
			}
			if(dpi()==1.0f&&ySpeed<20){
				ySpeed+=4;
			}
			if(dpi()==1.5f&&ySpeed<25){
				ySpeed+=4;
			}
			if(dpi()==0.5f&&ySpeed<15){
				ySpeed+=4;
			}
			if(dpi()==0.75f&&ySpeed<18){
				ySpeed+=4;
			}
			if(dpi()<0.75&&dpi()>0.5&&ySpeed<18){
				ySpeed+=4;
			}
		}
		// Falling below the screen height calls Dead2 for a pit death.
		if (y > ScreenHeight) {
			//坠到陷阱里死亡
			Dead2(mv);
		}
	}
	
	/**
	 * Scale factor chosen from ScreenHeight: above 1400 gives 2, above 1000 gives 1.5, above 600
	 * gives 1, above 400 gives 0.75, otherwise 0.5. For example, 1080 gives 1.5.
	 */
	public static float dpi(){
		if(ScreenHeight>1400){
			return 2f;
		}
		else if(ScreenHeight>1000){
			return 1.5f;
		}else if(ScreenHeight>600){
			return 1f;
		}else if(ScreenHeight>400){
			return 0.75f;
		}else if(ScreenHeight<=400){
			return 0.5f;
		}
		return 1f;
	}

}
