/*
 * Title screen that starts TxtService, reads saved progress from private files, and turns touches
 * on the left or right half of the screen into a level code in level.dat before opening
 * LoadActivity. The right half needs vs.dat equal to 1 or open.dat equal to "1"; otherwise it
 * offers DialogAD's offer 2. On creation it also checks whether package zxc.download is installed
 * or a large ZXC_DownLoad.apk is in the king folder, records 0, 1 or 2 in store.dat, and over
 * Wi-Fi may start ZXCStore. A receiver registered in onStart reacts to any package install by
 * launching that package and setting vs.dat to 1.
 */
package Mario.ZXC.VS.title;

import Mario.ZXC.VS.R;
import Mario.ZXC.VS.load.DialogStartEX;
import Mario.ZXC.VS.load.LoadActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Random;

import org.apache.http.util.EncodingUtils;

public class TitleActivity extends Activity {
	
	int row;
	private Display display;
	/**
	 * Static screen size read in onCreate; onTouchEvent scales its touch areas by it.
	 */
	private static int ScreenHeight = 0;
	private static int ScreenWidth = 0;
	int vs;
	String level;	
	int coin_zxc;
	
	final Handler mHandler = new Handler();
	String coin = "0";
	int level_zxc = 1;
	int level_zxc1;
	String open = "0";
	/**
	 * "0" means neither the package nor the APK was found, "1" means the APK file was found, and
	 * "2" means the package is installed; each value is mirrored to store.dat.
	 */
	String store = "0";
	Context mContext ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.title);
		startService(new Intent(this, TxtService.class));
		


		display = getWindowManager().getDefaultDisplay();
		ScreenWidth = display.getWidth();
		ScreenHeight = display.getHeight();
		try {
			// zxc.dat holds a level code of the form n*365+365, so 1095 gives (1095-365)/365 = 2;
			// a parse failure keeps the default 1.
			level_zxc = (Integer.parseInt(readFile("zxc.dat"))-365)/365;
		} catch (Exception e2) {}
	             
					try{
						coin_zxc = Integer.parseInt(readFile("coin_zxc.dat"));
					}catch (Exception e) {
						// A missing or non-numeric coin file is reset to "0" so later reads can
						// parse it.
						writeFile("coin_zxc.dat", "0");
					}					
					try{
						vs = Integer.parseInt(readFile("vs.dat"));
					}catch (Exception e) {
						writeFile("vs.dat", "0");
					}
					try{
						open = readFile("open.dat");
					}catch (Exception e) {}
			
			if(!isApkInstalled("zxc.download")){
				String path = Environment.getExternalStorageDirectory() + "/king/";
				File dirFile = new File(path);
		        if (!dirFile.exists()) {
		        	dirFile.mkdir();
		        } 
		        
		        // Find_File compares full paths, so the APK counts only if its path equals path
		        // plus name exactly and it is larger than 2,000,000 bytes.
		        if(Find_File(path, path + "ZXC_DownLoad.apk") ){
		        	store = "1";
					writeFile("store.dat", "1");
		        }
		        else{
		        	store = "0";
					writeFile("store.dat", "0");
		        	// A missing open.dat reads as "", which does not equal "0", so the store
		        	// service then does not start.
		        	if (open.equals("0") && isWifi(this)){				
						Intent storeIntent = new Intent(this, ZXCStore.class);							
						storeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startService(storeIntent);					
			         }  
		        } 
			}
			else{
				store = "2";
				writeFile("store.dat", "2");
			}
	}
	
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			try{
				coin_zxc = Integer.parseInt(readFile("coin_zxc.dat"));
			}catch (Exception e) {}
			
			Intent intent = new Intent();
			// The left area spans x from 10% to 50% of the width and y from 15% to 90% of the
			// height; on an 800x480 screen that is x 80 up to 400 (exclusive) and y 72 to 432.
			if (event.getX() >= ScreenWidth * (0.1)
					&& event.getX() < ScreenWidth/2 &&
					event.getY() >= ScreenHeight*0.15 && event.getY() <= ScreenHeight*0.9) {
				int intlevel = 1;

           		 // The level code is n*365+365, so level 1 writes 730 and level 2 writes 1095.
           		 intlevel = intlevel*365+365;
           				           		
				writeFile("level.dat", "" + intlevel);
				intent.setClass(this, LoadActivity.class);		
				startActivity(intent);
				finish();

				// finish() only schedules the activity's end, so the Store activity below is still
				// started.
				if(store.equals("1") && !open.equals("1")){
					Intent istore = new Intent();
					istore.setClass(this, Store.class);
	        		startActivity(istore);
				}
			
			
			}
			else if (event.getX() > ScreenWidth/2
					&& event.getX() <= ScreenWidth * (0.9) &&
					event.getY() >= ScreenHeight*0.15 && event.getY() <= ScreenHeight*0.9) {
				
				vs = Integer.parseInt(readFile("vs.dat"));
				
				if(vs == 1 ){
					int intlevel = 2;

	           		 intlevel = intlevel*365+365;
	           				           		
					writeFile("level.dat", "" + intlevel);
					intent.setClass(this, LoadActivity.class);						
					startActivity(intent);
					finish();
	
					if(store.equals("1") && !open.equals("1")){
						Intent istore = new Intent();
						istore.setClass(this, Store.class);
		        		startActivity(istore);
					}
								
				}
				else if(open.equals("1")){
					// With open.dat set to "1", the right half loads level code 730, the same as
					// the left half.
					int intlevel = 1;

	           		 intlevel = intlevel*365+365;
	           				           		
					writeFile("level.dat", "" + intlevel);
					intent.setClass(this, LoadActivity.class);		
					startActivity(intent);
					finish();

					if(store.equals("1") && !open.equals("1")){
						Intent istore = new Intent();
						istore.setClass(this, Store.class);
		        		startActivity(istore);
					}
				}				
					else{
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						builder.setMessage("你要先去城堡拿到钥匙，打开生命之门，才能和库巴进行PK大战。你也可以使用快速解锁马上可玩!");
						builder.setTitle("超级玛丽大决战");
						builder.setPositiveButton("快速解锁",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog ,int which) {
								    	      // Opens offer "2" with icon file app2; when that
								    	      // offer unlocks, DialogAD relaunches TitleWorld.
								    	      DialogAD.getInstance().show(TitleActivity.this, "2" , "app2");
									  }
								  });
						builder.setNegativeButton("暂时先不",new DialogInterface.OnClickListener() {   
							  		 public void onClick(DialogInterface dialog, int which) {
									   dialog.dismiss();
								   } 
							 });
						AlertDialog d = builder.create();
						d.show();	
				}
				

			}
		break;
		}
		// Only ACTION_DOWN is handled; every action returns the superclass result.
		return super.onTouchEvent(event);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {		
			String ad = "0";
			try{
				ad = readFile("open.dat");
			}catch(Exception e){
			}
			if(ad.equals("1")){
				// Called directly, onCreateDialog builds and shows the exit confirmation at once;
				// its return value is not used.
				onCreateDialog(1);				
			}
			else{
				// nextInt(8) yields 0 to 7, so app_num runs from 1 to 8, matching the offer files
				// txt1 to txt8 and the icons app1 to app8.
				int app_num = 1 + new Random().nextInt(8);
				DialogStartEX.getInstance().show(this , "" + app_num , "app" + app_num);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 1:
			// "Yes" calls end(), which finishes the activity; "no" does nothing.
			new AlertDialog.Builder(this).setTitle("超级玛丽大决战").setMessage("确定要退出超级玛丽大决战游戏吗?")
					.setPositiveButton("是",
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialoginterface, int i) {
									end();
								}
							})
					.setNegativeButton("否",
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialoginterface, int i) {
								}
							}).show();
			break;
		}
		return super.onCreateDialog(id);
	}

	public void end() {
		finish();
	}

	public String readFile(String fileName ) {
		String res = "";
		try {
			FileInputStream fin = openFileInput(fileName);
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
	
	boolean checkNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // Returns true only when there is an active network and it is connected.
        return ni != null && ni.isConnected();
    }
	
	public void writeFile(String fileName, String writestr) {
		try {
			FileOutputStream fout = openFileOutput(fileName, 0);
			byte[] bytes = writestr.getBytes();
			fout.write(bytes);
			fout.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	 /**
	  * Fires for every installed package, not only offered ones. It shows a toast, launches the
	  * package's launcher activity and sets vs.dat to 1; a package with no launch intent returns
	  * before vs.dat is written.
	  */
	 BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
	        public void onReceive(Context context, Intent intent) {
	        	Toast.makeText(context, "安装完成,试用1分钟即可实现解锁!", Toast.LENGTH_LONG).show();
	        	PackageManager pm = context.getPackageManager();
	        	Intent dt = new Intent();
	        	dt = pm.getLaunchIntentForPackage(intent.getData().getSchemeSpecificPart());
	        	if (dt == null) return;
				dt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        	context.startActivity(dt);	
	        	writeFile("vs.dat", "1");
	        }
	 };
	 
	 @Override       
		 protected void onStart() {           
		 super.onStart();           
		 IntentFilter intentFilter = new IntentFilter();           
		 intentFilter.addAction("android.intent.action.PACKAGE_ADDED");           
		 // PACKAGE_ADDED broadcasts carry a package: URI, so the filter needs this data scheme to
		 // match them.
		 intentFilter.addDataScheme("package");           
		 registerReceiver(broadcastReceiver, intentFilter);      
		 } 

	 @Override
		 protected void onDestroy() {
		 unregisterReceiver(broadcastReceiver);
		 super.onDestroy();
		 }
	 
	 private boolean Find_File(String path, String filename)
		{
	 
			File mfile = new File(path);
	 
			File[] files = mfile.listFiles();
	 
			// listFiles returns null when the folder is missing or unreadable; that case counts as
			// zero entries.
			int filecount = files == null ? 0 : files.length;
	 
			boolean jiancha = false;
			
			for (int num = 0; num < filecount; num++)
			{
	 
				File file = files[num];
	 
				if (file.getPath().equals(filename) && file.length() > 2000000)
				{
					jiancha = true;
	 
					break;
				}
			}
			return jiancha;
		}
	 
	 
	 private boolean isApkInstalled(String packagename)	
	 {
			PackageManager packageManager = getPackageManager();
		
			boolean isInstalled = false;
			
			try {	
				// getPackageInfo throws NameNotFoundException when the package is absent; the
				// GET_UNINSTALLED_PACKAGES flag also lets it match packages removed with their
				// data kept.
				packageManager.getPackageInfo(packagename,PackageManager.GET_UNINSTALLED_PACKAGES); 		
				isInstalled = true;	
			} 	
			catch (PackageManager.NameNotFoundException e){
				isInstalled = false;	
			}		
			return isInstalled;	
			}
	 
	public static boolean isWifi(Context icontext) {
		ConnectivityManager connectivity = (ConnectivityManager) icontext
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					// Matches the type name "WIFI"; the first connected Wi-Fi entry returns true.
					if (info[i].getTypeName().equals("WIFI")
							&& info[i].isConnected()) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
