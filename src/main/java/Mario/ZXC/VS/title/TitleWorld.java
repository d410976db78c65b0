/*
 * A world-selection screen that shows one world's background and decides whether a tap may start
 * it or must first unlock it. onCreate reads the saved progress and coin files, hides the w10 view
 * when the world passed in the "level" extra is already unlocked, and sends the user back to
 * TitleActivity when the progress value is out of range. onTouchEvent uses w10's visibility, the
 * coin balance and the previous world's progress to either save the chosen world and open
 * LoadActivity, show a toast, or show a dialog that hands off to DialogAD. A package-install
 * receiver, registered in onStart and removed in onDestroy, launches the newly added app and
 * writes coin and progress values that let the next tap pass the unlock checks. All state lives in
 * private files read and written through readFile and writeFile.
 */
package Mario.ZXC.VS.title;

import Mario.ZXC.VS.R;
import Mario.ZXC.VS.load.LoadActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.apache.http.util.EncodingUtils;

public class TitleWorld extends Activity {
	Bitmap mBitmap;
	private Display display;
	/**
	 * Screen size is cached in statics by onCreate and used by onTouchEvent to place the tap zone.
	 */
	private static int ScreenWidth;
	private static int ScreenHeight;
	ImageView w10;
	Drawable bg;
	String coin = "0";
	String level;
	/**
	 * Coin balance from coin_zxc.dat; onTouchEvent reloads it on every ACTION_DOWN.
	 */
	int coin_zxc;
	/**
	 * Highest unlocked world, decoded from zxc.dat; keeps this initial 1 when the file is missing
	 * or not a number.
	 */
	int level_zxc = 1;
	/**
	 * Only used to name, in a toast, the world that has to be unlocked first.
	 */
	int level_zxc1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature has to come before setContentView, because Android throws once
		// content has been set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.world);
		display = getWindowManager().getDefaultDisplay();
		ScreenWidth = display.getWidth();
		ScreenHeight = display.getHeight();
		w10=(ImageView)findViewById(R.id.w10);
		// unlocked progress is stored as (world + 1) * 365
		try{
			// For example, a stored 1095 gives (1095 - 365) / 365 = 2. A missing file makes
			// readFile return "", parseInt throws, and level_zxc stays 1.
			level_zxc = (Integer.parseInt(readFile("zxc.dat"))-365)/365;
		}catch(Exception e){
			
		}
		try{
			// On a missing or unparsable file, the file is seeded with "0" while coin_zxc keeps
			// its default 0.
			coin_zxc = Integer.parseInt(readFile("coin_zxc.dat"));
		}catch(Exception e){
			writeFile("coin_zxc.dat", "0");
		}
		
      // Only a decoded progress of 0 to 9 shows this screen; anything else, such as a negative
      // value from a small stored number, returns to the title screen.
      if(level_zxc==0||level_zxc==1||level_zxc==2||level_zxc==3||level_zxc==4||level_zxc==5||level_zxc==6||level_zxc==7||level_zxc==8||level_zxc==9){
		// World number as a string, expected "1" to "8", kept in a field because the touch handler
		// and the install receiver branch on it as well.
		level = getIntent().getStringExtra("level");
		Resources resources = this.getResources();
        
    	// A GONE w10 marks the world as playable, and the touch handler tests exactly that. World
    	// 1 is always hidden; world n is hidden once level_zxc >= n. With level_zxc 3, worlds 2
    	// and 3 hide it while world 4 shows it. For a level outside 1 to 8, bg stays null and w10
    	// keeps its layout visibility.
    	if(level.equals("1")){
    		bg=resources.getDrawable(R.drawable.y0);
    		w10.setVisibility(View.GONE);
    	}
    	else if(level.equals("2")){
    		bg=resources.getDrawable(R.drawable.y0);
			if(level_zxc>=2){
				w10.setVisibility(View.GONE);
				}else {w10.setVisibility(View.VISIBLE);}
    	}
    	else if(level.equals("3")){
    		bg=resources.getDrawable(R.drawable.y0);
    		if(level_zxc>=3){w10.setVisibility(View.GONE);
    		}else {w10.setVisibility(View.VISIBLE);}
    	    	}
    	else if(level.equals("4")){
    		bg=resources.getDrawable(R.drawable.y0);
    		if(level_zxc>=4){w10.setVisibility(View.GONE);
    		}else {w10.setVisibility(View.VISIBLE);}
    	    	}
    	else if(level.equals("5")){
    		bg=resources.getDrawable(R.drawable.y0);
    		if(level_zxc>=5){w10.setVisibility(View.GONE);
    		}else {w10.setVisibility(View.VISIBLE);}
    	    	}
    	else if(level.equals("6")){
    		bg=resources.getDrawable(R.drawable.y0);
    		if(level_zxc>=6){w10.setVisibility(View.GONE);
    		}else {w10.setVisibility(View.VISIBLE);}
    	    	}
    	else if(level.equals("7")){
    		bg=resources.getDrawable(R.drawable.y0);
    		if(level_zxc>=7){w10.setVisibility(View.GONE);
    		}else {w10.setVisibility(View.VISIBLE);}
    	    	}
    	else if(level.equals("8")){
    		bg=resources.getDrawable(R.drawable.y0);
    		if(level_zxc>=8){w10.setVisibility(View.GONE);
    		}else {w10.setVisibility(View.VISIBLE);}
    	    	}
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
		// Every listed world sets the same drawable, so the background does not differ between
		// them.
		layout.setBackgroundDrawable(bg);
		
      }else{
    	    Intent i = new Intent(TitleWorld.this, TitleActivity.class);
			startActivity(i);
			finish(); 
      }
        
	}

	

	/**
	 * Only ACTION_DOWN inside the bottom-right zone does anything: it starts an unlocked world,
	 * unlocks a locked one when the coin and order rules allow, or explains why not.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			
			try{
				// Reloaded here so that coins written by broadcastReceiver after onCreate are
				// seen; on a parse failure the previous value stays.
				coin_zxc = Integer.parseInt(readFile("coin_zxc.dat"));
			}catch(Exception e){
				
			}
			// Zone is the right half and bottom quarter; on an 800x480 screen that is x 400 to 800
			// and y 360 to 480.
			if (event.getX() >= ScreenWidth / 2 && event.getX() <= ScreenWidth
					&& event.getY() >= ScreenHeight * 0.75
					&& event.getY() <= ScreenHeight) {
				if(w10.getVisibility()==View.GONE){
					// Uses the same (world + 1) * 365 encoding as zxc.dat; world 3 writes 1460 to
					// level.dat.
					int intlevel= Integer.parseInt(level) * 365+365;
					writeFile("level.dat", "" + intlevel);

				Intent i = new Intent(TitleWorld.this, LoadActivity.class);
				startActivity(i);
				finish();}
				else{
					 // World 2 needs only 200 coins, with no check of the previous world.
					 if(level.equals("2")){
						
							if (coin_zxc >= 200) {
								Toast.makeText(TitleWorld.this, "恭喜你,World" + level
								 + "已经被解锁!", Toast.LENGTH_LONG)
									.show();
								int intlevel= Integer.parseInt(level) * 365+365;
								writeFile("level.dat", "" + intlevel);
								// Also raises the saved progress, so the next onCreate decodes
								// level_zxc as 2 and hides w10 for this world.
								writeFile("zxc.dat", "" + intlevel);
							Intent i = new Intent(TitleWorld.this, LoadActivity.class);
							startActivity(i);
							finish();
								
							} else {
								// Shown when the coins fall short. The positive button passes the
								// world number and an "app" tag to DialogAD; the negative button
								// only dismisses.
								AlertDialog.Builder builder = new AlertDialog.Builder(
										this);
								builder.setMessage("World" + level+ "还没有被解锁，必须完成World"
										+ level
										+ "实现解锁或者使用快速解锁马上可玩!");
								builder.setTitle("解锁 World" + level);
								builder.setPositiveButton("快速解锁",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												DialogAD.getInstance().show(
														TitleWorld.this, "2", "app2");

											}

										});
								builder.setNegativeButton("暂时先不",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										});
								builder.create().show();
							}
						}
					    // Worlds 3 to 8 follow one pattern: a coin threshold (3→400, 4→600, 5→800,
					    // 6→1000, 7→1500, 8→2000) and level_zxc equal to the world minus one.
					    // These are separate ifs rather than else-ifs, but level matches at most
					    // one of them.
					    if(level.equals("3")){
							if (coin_zxc >= 400) {
								// Unlock happens only with enough coins and the previous world
								// unlocked; with level_zxc 2 and 450 coins, tapping world 3 writes
								// 1460 to both files.
								if(level_zxc==2){
									Toast.makeText(TitleWorld.this, "恭喜你,World" + level
											 + "已经被解锁!", Toast.LENGTH_LONG)
												.show();
											int intlevel= Integer.parseInt(level) * 365+365;
											writeFile("level.dat", "" + intlevel);
											writeFile("zxc.dat", "" + intlevel);
										Intent i = new Intent(TitleWorld.this, LoadActivity.class);
										startActivity(i);
										finish();
								}
								else{
									// With level_zxc 2 and 700 coins, tapping world 4 lands here,
									// and the toast names World 3.
									level_zxc1 =   level_zxc+1;
									Toast.makeText(TitleWorld.this, "发现World" + level_zxc1
											+ "还没有被解锁,请返回先去解锁World" + level_zxc1 + "!", Toast.LENGTH_LONG)
											.show();
								}
							} else {
								// The quick-unlock dialog is offered only for the world directly
								// after the unlocked one; further worlds get the ordering toast
								// instead.
								if(level_zxc==2){
								AlertDialog.Builder builder = new AlertDialog.Builder(
										this);
								builder.setMessage("World" + level
										+ "还没有被解锁，必须完成World" + level
										+ "实现解锁或者使用快速解锁马上可玩!");
								builder.setTitle("解锁 World" + level);
								builder.setPositiveButton("快速解锁",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {

												DialogAD.getInstance().show(
														TitleWorld.this, "3", "app3");

											}

										});
								builder.setNegativeButton("暂时先不",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										});
								builder.create().show();}
								
								else{
									level_zxc1 =   level_zxc+1;
									Toast.makeText(TitleWorld.this, "发现World" + level_zxc1
											+ "还没有被解锁,请返回先去解锁World" + level_zxc1 + "!", Toast.LENGTH_LONG)
											.show();
								}
								
								
							}
							
						}
						if(level.equals("4")){
							// Same logic as world 3, with a threshold of 600 and level_zxc 3
							// required.
							if (coin_zxc >= 600) {
								if(level_zxc==3){
									Toast.makeText(TitleWorld.this, "恭喜你,World" + level
											 + "已经被解锁!", Toast.LENGTH_LONG)
												.show();
											int intlevel= Integer.parseInt(level) * 365+365;
											writeFile("level.dat", "" + intlevel);
											writeFile("zxc.dat", "" + intlevel);
										Intent i = new Intent(TitleWorld.this, LoadActivity.class);
										startActivity(i);
										finish();
								}
								else{
									level_zxc1 =   level_zxc+1;
									Toast.makeText(TitleWorld.this, "发现World" + level_zxc1
											+ "还没有被解锁,请返回先去解锁World" + level_zxc1 + "!", Toast.LENGTH_LONG)
											.show();
								}
							} else {
								if(level_zxc==3){
								AlertDialog.Builder builder = new AlertDialog.Builder(
										this);
								builder.setMessage("World" + level
										+ "还没有被解锁，必须完成World" + level
										+ "实现解锁或者使用快速解锁马上可玩!");
								builder.setTitle("解锁 World" + level);
								builder.setPositiveButton("快速解锁",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {

												DialogAD.getInstance().show(
														TitleWorld.this, "4", "app4");

											}

										});
								builder.setNegativeButton("暂时先不",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										});
								builder.create().show();}
								else{
									level_zxc1 =   level_zxc+1;
									Toast.makeText(TitleWorld.this, "发现World" + level_zxc1
											+ "还没有被解锁,请返回先去解锁World" + level_zxc1 + "!", Toast.LENGTH_LONG)
											.show();
								}
								
							}
							
						}
						if(level.equals("5")){
							// Same logic, with a threshold of 800 and level_zxc 4 required.
							if (coin_zxc >= 800) {
								if(level_zxc==4){
									Toast.makeText(TitleWorld.this, "恭喜你,World" + level
											 + "已经被解锁!", Toast.LENGTH_LONG)
												.show();
											int intlevel= Integer.parseInt(level) * 365+365;
											writeFile("level.dat", "" + intlevel);
											writeFile("zxc.dat", "" + intlevel);
										Intent i = new Intent(TitleWorld.this, LoadActivity.class);
										startActivity(i);
										finish();
								}
								else{
									level_zxc1 =   level_zxc+1;
									Toast.makeText(TitleWorld.this, "发现World" + level_zxc1
											+ "还没有被解锁,请返回先去解锁World" + level_zxc1 + "!", Toast.LENGTH_LONG)
											.show();
								}
							} else {
								if(level_zxc==4){
								AlertDialog.Builder builder = new AlertDialog.Builder(
										this);
								builder.setMessage("World" + level
										+ "还没有被解锁，必须完成World" + level
										+ "实现解锁或者使用快速解锁马上可玩!");
								builder.setTitle("解锁 World" + level);
								builder.setPositiveButton("快速解锁",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {

												DialogAD.getInstance().show(
														TitleWorld.this, "5", "app5");

											}

										});
								builder.setNegativeButton("暂时先不",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										});
								builder.create().show();}
								else{
									level_zxc1 =   level_zxc+1;
									Toast.makeText(TitleWorld.this, "发现World" + level_zxc1
											+ "还没有被解锁,请返回先去解锁World" + level_zxc1 + "!", Toast.LENGTH_LONG)
											.show();
								}
								
							}
							
						}
						if(level.equals("6")){
							// Same logic, with a threshold of 1000 and level_zxc 5 required.
							if (coin_zxc >= 1000) {
								if(level_zxc==5){
									Toast.makeText(TitleWorld.this, "恭喜你,World" + level
											 + "已经被解锁!", Toast.LENGTH_LONG)
												.show();
											int intlevel= Integer.parseInt(level) * 365+365;
											writeFile("level.dat", "" + intlevel);
											writeFile("zxc.dat", "" + intlevel);
										Intent i = new Intent(TitleWorld.this, LoadActivity.class);
										startActivity(i);
										finish();
								}
								else{
									level_zxc1 =   level_zxc+1;
									Toast.makeText(TitleWorld.this, "发现World" + level_zxc1
											+ "还没有被解锁,请返回先去解锁World" + level_zxc1 + "!", Toast.LENGTH_LONG)
											.show();
								}
							} else {
								if(level_zxc==5){
								AlertDialog.Builder builder = new AlertDialog.Builder(
										this);
								builder.setMessage("World" + level
										+ "还没有被解锁，必须完成World" + level
										+ "实现解锁或者使用快速解锁马上可玩!");
								builder.setTitle("解锁 World" + level);
								builder.setPositiveButton("快速解锁",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {

												DialogAD.getInstance().show(
														TitleWorld.this, "6", "app6");

											}

										});
								builder.setNegativeButton("暂时先不",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										});
								builder.create().show();}
								else{
									level_zxc1 =   level_zxc+1;
									Toast.makeText(TitleWorld.this, "发现World" + level_zxc1
											+ "还没有被解锁,请返回先去解锁World" + level_zxc1 + "!", Toast.LENGTH_LONG)
											.show();
								}
								
							}
							
						}
						if(level.equals("7")){
							// Same logic, with a threshold of 1500 and level_zxc 6 required.
							if (coin_zxc >= 1500) {
								if(level_zxc==6){
									Toast.makeText(TitleWorld.this, "恭喜你,World" + level
											 + "已经被解锁!", Toast.LENGTH_LONG)
												.show();
											int intlevel= Integer.parseInt(level) * 365+365;
											writeFile("level.dat", "" + intlevel);
											writeFile("zxc.dat", "" + intlevel);
										Intent i = new Intent(TitleWorld.this, LoadActivity.class);
										startActivity(i);
										finish();
								}
								else{
									level_zxc1 =   level_zxc+1;
									Toast.makeText(TitleWorld.this, "发现World" + level_zxc1
											+ "还没有被解锁,请返回先去解锁World" + level_zxc1 + "!", Toast.LENGTH_LONG)
											.show();
								}
							} else {
								if(level_zxc==6){
								AlertDialog.Builder builder = new AlertDialog.Builder(
										this);
								builder.setMessage("World" + level
										+ "还没有被解锁，必须完成World" + level
										+ "实现解锁或者使用快速解锁马上可玩!");
								builder.setTitle("解锁 World" + level);
								builder.setPositiveButton("快速解锁",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {

												DialogAD.getInstance().show(
														TitleWorld.this, "7", "app7");

											}

										});
								builder.setNegativeButton("暂时先不",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										});
								builder.create().show();}
								else{
									level_zxc1 =   level_zxc+1;
									Toast.makeText(TitleWorld.this, "发现World" + level_zxc1
											+ "还没有被解锁,请返回先去解锁World" + level_zxc1 + "!", Toast.LENGTH_LONG)
											.show();
								}
								
							}
							
						}
						// World 8 is the last case handled, so a locked world with any other level
						// value gets no response to the tap.
						if(level.equals("8")){
							if (coin_zxc >= 2000) {
								if(level_zxc==7){
									Toast.makeText(TitleWorld.this, "恭喜你,World" + level
											 + "已经被解锁!", Toast.LENGTH_LONG)
												.show();
											int intlevel= Integer.parseInt(level) * 365+365;
											writeFile("level.dat", "" + intlevel);
											writeFile("zxc.dat", "" + intlevel);
										Intent i = new Intent(TitleWorld.this, LoadActivity.class);
										startActivity(i);
										finish();
								}
								else{
									level_zxc1 =   level_zxc+1;
									Toast.makeText(TitleWorld.this, "发现World" + level_zxc1
											+ "还没有被解锁,请返回先去解锁World" + level_zxc1 + "!", Toast.LENGTH_LONG)
											.show();
								}
							} else {
								if(level_zxc==7){
								AlertDialog.Builder builder = new AlertDialog.Builder(
										this);
								builder.setMessage("World" + level
										+ "还没有被解锁，必须完成World" + level
										+ "实现解锁或者使用快速解锁马上可玩!");
								builder.setTitle("解锁 World" + level);
								builder.setPositiveButton("快速解锁",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {

												DialogAD.getInstance().show(
														TitleWorld.this, "8", "app8");

											}

										});
								builder.setNegativeButton("暂时先不",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										});
								builder.create().show();}
								else{
									level_zxc1 =   level_zxc+1;
									Toast.makeText(TitleWorld.this, "发现World" + level_zxc1
											+ "还没有被解锁,请返回先去解锁World" + level_zxc1 + "!", Toast.LENGTH_LONG)
											.show();
								}
								
							}
							
						}
					
				}
				
			}

			break;

		default:
			break;
		}

		// The work above runs whatever this returns; the event is then passed to the default
		// handling.
		return super.onTouchEvent(event);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back returns to the title screen, and finish drops this screen so it is not left on the
		// back stack.
		if (keyCode == KeyEvent.KEYCODE_BACK) {  
		   
			    Intent i = new Intent(TitleWorld.this, TitleActivity.class);
				startActivity(i);
				finish();  
		}
		// Back is taken here; other keys, such as volume, go on to the system.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * MODE_PRIVATE replaces any previous content. The string is encoded with the platform default
	 * charset, and an I/O error is printed and otherwise ignored.
	 */
	public void writeFile(String fileName, String writestr) {
		try {
			FileOutputStream fout = this.openFileOutput(fileName,
					MODE_PRIVATE);
			byte[] bytes = writestr.getBytes();
			fout.write(bytes);
			fout.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns "" when the file cannot be opened or read. Callers depend on parseInt rejecting ""
	 * so that their catch blocks apply the defaults.
	 */
	public String readFile(String fileName) {
		String res = "";
		try {
			FileInputStream fin = this.openFileInput(fileName);
			// The buffer is sized from available() and filled by a single read call.
			int length = fin.available();
			byte[] buffer = new byte[length];
			fin.read(buffer);
			res = EncodingUtils.getString(buffer, "UTF-8");
			fin.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	
	protected void onResume() {
		 
		super.onResume();

	}

	/**
	 * Returns false when there is no active network or it is not connected.
	 */
	boolean checkNetwork() {
		// 获得网络连接服务
		ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo info = connManager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return false;
		}
		return true;
	}
	
	/**
	 * Reacts to ACTION_PACKAGE_ADDED by launching the added app and writing the coin and progress
	 * values for the world currently shown.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
        	Toast.makeText(context, "安装完成,试用1分钟即可实现解锁!",
  			  Toast.LENGTH_LONG).show();
            
          	PackageManager pm = context.getPackageManager();  
  	        Intent newIntent = new Intent();
  	        // The added package's name is the scheme-specific part of the "package:" data URI.
  	        // getLaunchIntentForPackage returns null for a package with no launcher activity.
  	        newIntent =  pm.getLaunchIntentForPackage(intent.getData().getSchemeSpecificPart());
  	        // When the app has no launch intent, the method returns here, so no coins or progress
  	        // are written.
  	        if (newIntent == null) return;
  	        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
            context.startActivity(newIntent);  // 打开该应用
            
            // World 1 writes nothing. For world n, the coin file gets exactly world n's threshold,
            // so the next tap passes the coin check, and zxc.dat gets (n + 1) * 365; world 4
            // writes 600 and 1825. The touch handler still compares against the level_zxc loaded
            // in onCreate.
            if(level.equals("1")){
	    		
	    	}
	    	else if(level.equals("2")){
	    		writeFile("coin_zxc.dat", "200");
				writeFile("zxc.dat", ""+1095);
				
	    	}
	    	else if(level.equals("3")){
	    		writeFile("coin_zxc.dat", "400");
				writeFile("zxc.dat", ""+1460);
				
	    	    	}
	    	else if(level.equals("4")){
	    		writeFile("coin_zxc.dat", "600");
				writeFile("zxc.dat", ""+1825);
				
	    	    	}
	    	else if(level.equals("5")){
	    		writeFile("coin_zxc.dat", "800");
				writeFile("zxc.dat", ""+2190);
				
	    	    	}
	    	else if(level.equals("6")){
	    		writeFile("coin_zxc.dat", "1000");
				writeFile("zxc.dat", ""+2555);
				
	    	    	}
	    	else if(level.equals("7")){
	    		writeFile("coin_zxc.dat", "1500");
				writeFile("zxc.dat", ""+2920);
				
	    	    	}
	    	else if(level.equals("8")){
	    		writeFile("coin_zxc.dat", "2000");
				writeFile("zxc.dat", ""+3285);
	    	    	}
            
            
        }
    };        
    
    /**
     * The receiver is registered on every onStart and unregistered at onDestroy. The "package"
     * data scheme is required for ACTION_PACKAGE_ADDED broadcasts to match this filter.
     */
    protected void onStart() {
    	super.onStart();
    	IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addDataScheme("package");
        // Runs on each onStart, so a return from the launched app registers the receiver again.
        registerReceiver(broadcastReceiver, intentFilter);
    }

    protected void onDestroy() {
    	try {
    		// Removes the receiver before the activity is destroyed, ending the install handling
    		// it was doing for this screen.
    		unregisterReceiver(broadcastReceiver);
    	} catch (IllegalArgumentException e) {
    		// onCreate finished at once, so onStart never registered it
    	}
    	super.onDestroy();
    }

}
