/*
 * Draws a game menu on a SurfaceView and turns taps into actions: start the game, open a confirm
 * dialog, share a picture link through IWXAPI, or switch sound effects and music on or off. The
 * constructor places the buttons from screen size and dpi(). It then restores YY, YX, yaoxi_coin,
 * open and music from small private text files through readFile, and writeFile saves them back
 * when a toggle changes. surfaceCreated starts a thread running run(), which calls Draw() about
 * every 30 ms until surfaceDestroyed clears flag. Draw reads YX and YY on each frame to pick
 * button images and apply volumes, so onTouchEvent mostly just updates those fields.
 */
package Mario.ZXC.VS.menu;

import Mario.ZXC.VS.R;
import Mario.ZXC.VS.load.GameSoundPool;
import Mario.ZXC.VS.load.LoadActivity;
import Mario.ZXC.VS.load.LoadResource;
import Mario.ZXC.VS.mario.GameMediaPlayers;
import Mario.ZXC.VS.mario.MarioActivity;
import Mario.ZXC.VS.title.TitleActivity;
import Mario.ZXC.VS.title.TitleWorld1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class MenuView extends SurfaceView implements SurfaceHolder.Callback, Runnable{
@SuppressWarnings("unused")
int level_zxc;
/**
 * Set to 1 while the popup image bg.get(23) is shown; every menu region in onTouchEvent needs it
 * to differ from 1.
 */
int yaoxishow;
private final String WX_APP_ID = "YOUR_WX_APP_ID";
	IWXAPI api;
	
Context context1=getContext();  
public SurfaceHolder sh;
public Paint paint;
/**
 * Loop condition for run(); volatile because surfaceDestroyed clears it on another thread while
 * the render thread reads it.
 */
public volatile boolean flag;
public Canvas canvas;
public GameMediaPlayers gm;
public Thread t;
/**
 * Touch-down (x1,y1) and touch-up (x2,y2) points on the sound-effect slider, compared in ACTION_UP
 * to detect a horizontal swipe.
 */
float x1=0,x2=0,y1=0,y2=0;
/**
 * The same down/up pair for the music slider.
 */
float xx1=0,xx2=0,yy1=0,yy2=0;
/**
 * Music level restored from music.dat, or 10 when the file is missing or unparsable.
 */
int music=10;
/**
 * Content of open.dat; when it reads "1" the popup is not shown.
 */
String open="0";
float StartGameX,StartGameY;
float YaoXiX,YaoXiY;
float shezhiX,shezhiY;
float yinxiaoX,yinxiaoY;
float yinyueX,yinyueY;
float yaoximenuX,yaoximenuY;
/**
 * YY is the music toggle and YX the sound-effect toggle; true means on.
 */
boolean YY,YX;
int yaoxi_coin;
public MenuView(Context context) {
	super(context);
	// Both left-hand buttons sit 320 scaled units from the right edge, e.g. on 1920x1080, where
	// dpi() is 1.5, x is 1920-480=1440.
	StartGameX=LoadActivity.ScreenWidth-dpi()*320;
	StartGameY=LoadActivity.ScreenHeight*0.83f;
	YaoXiX=LoadActivity.ScreenWidth-dpi()*320;
	YaoXiY=LoadActivity.ScreenHeight*0.6f;
	// The settings panel is right-aligned; the effects image sits 73 scaled units below its top
	// and the music image 10 units above its bottom.
	shezhiX=LoadActivity.ScreenWidth-LoadResource.ui.get(4).getWidth();
	shezhiY=dpi()*168;
	yinxiaoX=LoadActivity.ScreenWidth-LoadResource.ui.get(2).getWidth();
	yinxiaoY=shezhiY+dpi()*73;
	yinyueX=LoadActivity.ScreenWidth-LoadResource.ui.get(3).getWidth();
	yinyueY=shezhiY+LoadResource.ui.get(4).getHeight()-LoadResource.ui.get(3).getHeight()-dpi()*10;
	// Centers the popup image on the screen.
	yaoximenuX=LoadActivity.ScreenWidth/2-LoadResource.bg.get(23).getWidth()/2;
	yaoximenuY=LoadActivity.ScreenHeight/2-LoadResource.bg.get(23).getHeight()/2;
	sh=super.getHolder();
	paint=new Paint(Paint.ANTI_ALIAS_FLAG);
	paint.setAntiAlias(true);
	setFocusable(true);
	sh.addCallback(this);
	setFocusableInTouchMode(true);
	setKeepScreenOn(true);
	gm=new GameMediaPlayers();
	gm.LoadMusic(context, R.raw.bgm);
	// Each toggle file holds "1" or "0". A missing file makes readFile return an empty string,
	// parseInt throws, and both toggles fall back to on.
	try {
		if(Integer.parseInt(readFile("YY.dat"))==1)
			YY=true;
		if(Integer.parseInt(readFile("YY.dat"))==0)
			YY=false;
		if(Integer.parseInt(readFile("YX.dat"))==1)
			YX=true;
		if(Integer.parseInt(readFile("YX.dat"))==0)
			YX=false;
	} catch (Exception e1) {
		YY=true;
		YX=true;
	}
	
	//创建WXAPIFactory 示例 
		api = WXAPIFactory.createWXAPI(this.getContext().getApplicationContext() , WX_APP_ID,
				true);
		//保证程序每次的启动都将APP ID注册到微信 中，尤其是针对无法接收通知的情况 
		api.registerApp(WX_APP_ID);
	// A missing or unparsable coin file resets the count to 0 and writes that value back.
	try {
		yaoxi_coin=Integer.parseInt(readFile("yaoxi_coin.dat"));
	} catch (Exception e) {
		yaoxi_coin=0;
		writeFile("yaoxi_coin.dat", "0");
	}
	// readFile catches its own errors, so open becomes an empty string when the file is absent.
	try {
		open=readFile("open.dat");
	} catch (Exception e) {
	}
	try {
		music=Integer.parseInt(readFile("music.dat"));
	} catch (Exception e) {
		music=10;
	}
	// The cast requires this view to be created with an Activity as its context.
	Activity activity = (Activity) getContext();
	  GameMediaPlayers.SetVolumeSize(activity, music); 
}

public void surfaceChanged(SurfaceHolder holder, int format, int width,
		int height) {
	}

public void surfaceCreated(SurfaceHolder holder) {
	// A new render thread starts each time the surface appears; flag is set before start so the
	// loop body runs.
	gm.StartMusic(true);
	flag=true;
	t=new Thread(this);
	t.start();
	}

public void surfaceDestroyed(SurfaceHolder holder) {
	// run() exits after the frame it is drawing.
	gm.PauseMusic(false);
	flag=false;	
	}
public void Draw() {
	// lockCanvas can return null while the surface is not ready, and then the frame is skipped.
	canvas=sh.lockCanvas();
	if(canvas!=null){
		canvas.drawBitmap(LoadResource.map.get(0), 0,0, null);
		canvas.drawBitmap(LoadResource.ui.get(4), shezhiX, shezhiY, null);//设置按钮
		// ui 3 is the off image and ui 2 the on image for both toggles; each branch also applies
		// the matching volume on every frame.
		if(YX==false){
		canvas.drawBitmap(LoadResource.ui.get(3), yinxiaoX, yinxiaoY, null);//音效按钮
		
		GameSoundPool soundPool=new GameSoundPool();
		soundPool.setVolume(0);
		}
		if(YY==false){
		canvas.drawBitmap(LoadResource.ui.get(3), yinyueX, yinyueY, null);//音乐按钮	
		
		Activity activity = (Activity) getContext();
		GameMediaPlayers.SetVolumeSize(activity, 0); 	
		}
		if(YX==true){
		canvas.drawBitmap(LoadResource.ui.get(2), yinxiaoX, yinxiaoY, null);//音效按钮
	
		GameSoundPool soundPool=new GameSoundPool();
		soundPool.setVolume(0.6f);
		}
		if(YY==true){
		canvas.drawBitmap(LoadResource.ui.get(2), yinyueX, yinyueY, null);//音乐按钮		
		}

		// The popup is drawn last so it covers the menu.
		if(yaoxishow==1){
		canvas.drawBitmap(LoadResource.bg.get(23), yaoximenuX, yaoximenuY, null);
		}
		sh.unlockCanvasAndPost(canvas);
		}
	
}

@Override
public boolean onTouchEvent(MotionEvent event) {
	// Regions are tested in order and the first match wins, so the popup's close area is checked
	// before the popup area that contains it.
	switch(event.getAction()){
	case MotionEvent.ACTION_DOWN:
		// Close area: the rightmost 100 scaled units of the popup, within its top 30%.
		if(event.getX()>=yaoximenuX+LoadResource.bg.get(23).getWidth()-dpi()*100 && event.getY()>=yaoximenuY && event.getX()<yaoximenuX+LoadResource.bg.get(23).getWidth() && event.getY()<yaoximenuY+LoadResource.bg.get(23).getHeight()*0.3 && yaoxishow==1){
			yaoxishow=0;
		}
		
		else if(event.getX()>=yaoximenuX && event.getY()>=yaoximenuY && event.getX()<yaoximenuX+LoadResource.bg.get(23).getWidth() && event.getY()<yaoximenuY+LoadResource.bg.get(23).getHeight() && yaoxishow==1){
			//点击弹出页面以内
			yaoxishow=0;
			// Any other tap inside the popup starts TitleWorld1, finishes this activity and ends
			// the process.
			Intent intent=new Intent(context1, TitleWorld1.class);
			context1.startActivity(intent);
			Activity activity = (Activity) context1;
	        activity.finish(); 
	        System.exit(0);
		}
		else if (event.getX()>=LoadActivity.ScreenWidth*0.1 && event.getX()<=LoadActivity.ScreenWidth*0.4 && event.getY()>=LoadActivity.ScreenHeight*0.1 && event.getY()<=LoadActivity.ScreenHeight*0.70 && yaoxishow!=1) {
			//生成图片
			InputStream is = getResources().openRawResource(R.drawable.a0);
			// Share region covers 10–40% of the width and 10–70% of the height; the thumbnail is
			// decoded from drawable a0, and the stream is closed after decoding.
			Bitmap mBitmap = BitmapFactory.decodeStream(is);
			try {
				is.close();
			} catch (IOException e) {
			}
			
			
			
			sendReq(this.getContext(),//转发到微信
					"全民救公主游戏开始啦,谁会把公主先救出来呢?快来挑战一下吧",
					"全民救公主游戏开始啦,看谁能把公主先救出来呢?这个世界上最经典的超级马里奥游戏终于来到了Android手机!快和小伙伴们一起来分享吧!",
					mBitmap);
			
		}
		else if (event.getX()>=LoadActivity.ScreenWidth*0.45 && event.getY()>=LoadActivity.ScreenHeight*0.1 && event.getY()<=LoadActivity.ScreenHeight*0.4 && event.getX()<=LoadActivity.ScreenWidth*0.75 && yaoxishow!=1) {
			// Region at 45–75% width and 10–40% height opens the confirm dialog.
			finish_game();//结束游戏
		}
		else if (event.getX()>=YaoXiX  && event.getY()>=YaoXiY && event.getY()<StartGameY && yaoxishow!=1) {
			
			// A count of 1000 or more shares; below it the popup opens.
			if(yaoxi_coin>=1000)
							{//集满1000金币出后代!
			//生成图片
			InputStream is = getResources().openRawResource(R.drawable.a9);
			Bitmap mBitmap = BitmapFactory.decodeStream(is);	
			try {
				is.close();
			} catch (IOException e) {
			}
			
			
			sendReq(this.getContext(),//转发到微信
					"我的马里奥骑上小恐龙耀西啦！",
					"小恐龙耀西已经诞生啦！耀西是马里奥的好朋友同时也是坐骑，是一只青绿色的恐龙。它有点迷糊的性格很受喜爱，在马里奥遇到困难的时候，耀西会挺身而出，奋不顾身的帮助马里奥！",
					mBitmap);
			
			
							}
							else{
							// The popup is not shown when open.dat held "1".
							if(!open.equals("1")) 
								yaoxishow=1;
								}

		
		}
		else if (event.getX()>=StartGameX  && event.getY()>=StartGameY && yaoxishow!=1) {
			
			// The start area runs from StartGameX and StartGameY to the bottom-right corner, below
			// the YaoXi area; it plays sound 0 before switching to MarioActivity.
			PlayMusic(0);
			Intent intent=new Intent(getContext(),MarioActivity.class);
			getContext().startActivity(intent);
			Activity activity = (Activity) getContext();
	        activity.finish();
		}
		
		else if(event.getX()>=yinxiaoX && event.getY()>=yinxiaoY && event.getY()<=yinxiaoY+LoadResource.ui.get(3).getHeight() && yaoxishow!=1){			
			// The down point is kept for the swipe check in ACTION_UP. The tap sets the toggle by
			// which half of the on image it hits, e.g. yinxiaoX 1000 and width 200: x of 1100 or
			// more turns it on.
			x1=event.getX();
			y1=event.getY();
			if(event.getX()>=yinxiaoX+LoadResource.ui.get(2).getWidth()/2)
			{
				YX=true;
				writeFile("YX.dat", "1");
			}
			else {YX=false;
			writeFile("YX.dat", "0");
			}
		}
		else if(event.getX()>=yinyueX && event.getY()>=yinyueY && event.getY()<=yinyueY+LoadResource.ui.get(3).getHeight()&& yaoxishow!=1){	
			xx1=event.getX();
			yy1=event.getY();
			if(event.getX()>=yinyueX+LoadResource.ui.get(2).getWidth()/2)
			{
				YY=true;
				writeFile("YY.dat", "1");
				// Turning music on reapplies the saved level and writes the stream volume that
				// AudioManager now reports into music.dat.
				Activity activity = (Activity) getContext();
				  GameMediaPlayers.SetVolumeSize(activity, music); 
				  AudioManager mAudioManager;
					mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
					writeFile("music.dat",""+mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
			}
			else {YY=false;
			writeFile("YY.dat", "0");
			Activity activity = (Activity) getContext();
			  GameMediaPlayers.SetVolumeSize(activity, 0); 
			  AudioManager mAudioManager;
				mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
				writeFile("music.dat",""+mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
			}
		}
		break;
		case MotionEvent.ACTION_UP:
			// Swipes count only on the right half of the screen while the popup is hidden.
			if(yaoxishow!=1 && event.getX()>LoadActivity.ScreenWidth/2)
			 {
				// The x bound is a quarter of the slider's x, so almost any right-half release in
				// the slider's row qualifies.
				if(event.getX()>=yinxiaoX/4 && event.getY()>=yinxiaoY && event.getY()<=yinxiaoY+LoadResource.ui.get(3).getHeight()){
					x2=event.getX();
					y2=event.getY();
					// A rightward swipe longer than a third of the off image's width turns effects
					// on, and a leftward one turns them off; with width 120 (integer division
					// gives 40) the finger must move more than 40 pixels.
					if(x1-x2<-(LoadResource.ui.get(3).getWidth()/3)
							&& y1-y2<LoadResource.ui.get(3).getHeight()+yinxiaoY)
					{
						YX=true;
						writeFile("YX.dat", "1");
					}
					else if(x1-x2>(LoadResource.ui.get(3).getWidth()/3)
							&& y1-y2<LoadResource.ui.get(3).getHeight()+yinxiaoY)
					{
						YX=false;
						writeFile("YX.dat", "0");
					}
				}
				if(event.getX()>=yinyueX/4 && event.getY()>=yinyueY && event.getY()<=yinyueY+LoadResource.ui.get(3).getHeight())
				{
					xx2=event.getX();
					yy2=event.getY();
					if(xx1-xx2<-(LoadResource.ui.get(3).getWidth()/3) 
							&& yy1-yy2<LoadResource.ui.get(3).getHeight()+yinyueY)
					{
						// A rightward swipe on music also reapplies the saved level; the leftward
						// branch only saves the flag, and Draw then sets the volume to 0.
						YY=true;
						writeFile("YY.dat", "1");
						
						Activity activity = (Activity) getContext();
						  GameMediaPlayers.SetVolumeSize(activity, music);
						  AudioManager mAudioManager;
							mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
							writeFile("music.dat",""+mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
					}
					else if(xx1-xx2>(LoadResource.ui.get(3).getWidth()/3) 
							&& yy1-yy2<LoadResource.ui.get(3).getHeight()+yinyueY)
					{
						YY=false;
						writeFile("YY.dat", "0");
					}
				}
		}
		break;
	}
	// Returning true keeps this view receiving the rest of each gesture, including ACTION_UP.
	return true;
}


public void run() {
	while(flag){
		// Pacing: the loop sleeps for the rest of a 30 ms budget, e.g. a 12 ms draw sleeps 18 ms,
		// and a slower draw loops at once.
		long s=System.currentTimeMillis();//记录毫秒数
		Draw();
		long e=System.currentTimeMillis();//记录毫秒数
		try {
			if(e-s<30)
				Thread.sleep(30-(e-s));
		} catch (InterruptedException e1) {
		e1.printStackTrace();
		}
		}
}

//按键事件
public  boolean onKeyDown(int keyCode, KeyEvent event) {
// 当按下音量+键时 
if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) { 
	AudioManager mAudioManager;
	mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
	// music is raised only while below the stream maximum; the file gets the stream volume
	// AudioManager reports, and the key is still passed to super.onKeyDown.
	int mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

if(music<mMaxVolume) 
music++;
	writeFile("music.dat",""+mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
} 
if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) { 
	AudioManager mAudioManager;
	mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
// music never drops below 0.
if(music>0)
music--;
	writeFile("music.dat",""+mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
} 
return super.onKeyDown(keyCode, event); 
} 
public static void PlayMusic(int id){
	// gs and musicID are indexed alike; entry id plays its matching sound id.
	LoadResource.gs[id].Play(LoadResource.musicID[id]);
}
public static float dpi(){
	// Scale by screen height: above 1400 gives 2, above 1000 gives 1.5, above 600 keeps 1, 501–600
	// gives 0.75, 401–500 gives 0.6666, and 400 or less gives 0.4444. E.g. a height of 720 yields
	// 1.
	float t=1f;
	if(LoadActivity.ScreenHeight>1400) t=2f;
	else if(LoadActivity.ScreenHeight>1000) t=1.5f;
	else if(LoadActivity.ScreenHeight<=600) {
		if(LoadActivity.ScreenHeight>500) t=0.75f;
		else if(LoadActivity.ScreenHeight>400) t=0.6666f;
		else if(LoadActivity.ScreenHeight<=400) t=0.4444f;

	}
	return t;
	}
public void writeFile(String fileName,String writestr){  
	try{  
		// MODE_PRIVATE replaces the whole file. Errors are printed and swallowed, so callers
		// cannot tell that a save failed.
		FileOutputStream fout =getContext().openFileOutput(fileName,Context.MODE_PRIVATE);  
	byte [] bytes = writestr.getBytes();  
	fout.write(bytes);  
	fout.close();
}  
	catch(Exception e)
	{
		e.printStackTrace(); 
	}
}
public String readFile(String fileName)
{
	String res="";  
	try{  
		FileInputStream fin = getContext().openFileInput(fileName);  
		// The buffer is sized by available() and filled with one read; on any error an empty
		// string is returned, and callers' parseInt then throws into their defaults.
		int length = fin.available();  
		byte [] buffer = new byte[length];  
		fin.read(buffer);     
		res = EncodingUtils.getString(buffer, "UTF-8");  
		fin.close();
	}  
	catch(Exception e){ 
		e.printStackTrace(); 
	}  
return res;    
}
    Boolean finish_game(){
		// Confirming starts TitleActivity, finishes this activity and calls System.exit;
		// cancelling only dismisses. The method always returns true.
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
		builder.setMessage("确定要重新选择超级玛丽大决战 World吗?");
		builder.setTitle("超级玛丽大决战");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				Intent intent=new Intent(context1, TitleActivity.class);
				context1.startActivity(intent);
				Activity activity = (Activity) context1;
		        activity.finish(); 
		        System.exit(0);       
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss(); 
			}
		});
		builder.create().show();
		return true;
    }
    Boolean finish_game_yaoxi(){
		// Same dialog pattern, titled with the current coin count; confirming goes to TitleWorld1
		// and exits.
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
		builder.setMessage("获取1000枚金币,小恐龙耀西就能诞生啦!");
		builder.setTitle("我的金币："+yaoxi_coin);
		builder.setPositiveButton("马上获取", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent intent=new Intent(context1, TitleWorld1.class);
				context1.startActivity(intent);
				Activity activity = (Activity) context1;
		        activity.finish(); 
		        System.exit(0);       
			}
		});
		builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss(); 
			}
		});
		builder.create().show();
		return true;
    }
   
  
// 构造网页消息并分享到微信朋友圈 
public void sendReq(Context context,String title,String description,Bitmap bmp){ 
		// Builds a webpage message for a fixed link with the given title, description and JPEG
		// thumbnail, and sends it to the timeline scene through the api registered in the
		// constructor.
		String url = "http://203.0.113.10/m/mario.asp";
		 WXWebpageObject webpageObject = new WXWebpageObject();
	webpageObject.webpageUrl = url;
	WXMediaMessage msg = new WXMediaMessage(webpageObject);
	msg.title = title;
	msg.description = description;
	msg.thumbData = Bitmap2Bytes(bmp);//是一个bitmap画成的字节数组  
	//构造一个Req 
	SendMessageToWX.Req req = new SendMessageToWX.Req();
		 // The current time in milliseconds serves as the request's transaction id.
		 req.transaction = String.valueOf(System.currentTimeMillis());
	//transaction 字段用于唯一标识一个请求 
		req.message = msg;
		req.scene =  SendMessageToWX.Req.WXSceneTimeline;
	//调用api 接口发送请求 
	api.sendReq(req);
	}

private byte[] Bitmap2Bytes(Bitmap bm) { 
ByteArrayOutputStream baos = new ByteArrayOutputStream();  
// Quality 100 JPEG, so the byte count grows with the bitmap size, and any transparency is lost.
bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);  
return baos.toByteArray();  
} 

}
