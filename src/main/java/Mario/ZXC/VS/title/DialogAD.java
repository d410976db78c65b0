/*
 * Shows a non-cancelable install-offer dialog for one numbered offer. It fills the title, name and
 * size from the private text file "txt" plus that number, loads and rescales an icon from external
 * storage, and wires a close icon and an action button. The button either starts UpdateService to
 * download the offered app or, once the download label says it is complete, opens the system
 * package installer on the downloaded APK. A self-reposting Handler task polls private files
 * written elsewhere (download progress, coin counts) to relabel the button. The close handler
 * relaunches TitleWorld only when the button shows the unlock-success label.
 */
package Mario.ZXC.VS.title;

import Mario.ZXC.VS.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.util.EncodingUtils;

public class DialogAD {
	/**
	 * Created on the first getInstance call and then reused, so the fields below carry state from
	 * show() into its click handlers and across later show() calls.
	 */
	private static DialogAD dialogAD;
	String app_name;
	String app_name_file;
	String app_size;
	TextView game_name;
	Button game_open;
	/**
	 * Set to 1 once the poll sees "100%" progress; from then on the progress label is no longer
	 * written, so the final label stays.
	 */
	int button_num = 0;
	Context context1;
	String file_name;
	FileInputStream f;

	public static DialogAD getInstance() {
		if (dialogAD == null)
			dialogAD = new DialogAD();
		return dialogAD;
	}

	/**
	 * txt selects the offer number used in file names and unlock rules; appname is the icon file
	 * name under ZXC_MarioVS on external storage and is also passed to UpdateService as app_file.
	 */
	public  void show(final Context context,final String txt,String appname) {
		context1 = context;
		file_name = appname;
		LayoutInflater inflater = LayoutInflater.from(context);
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.dialog_hp, null);
		final Dialog dialog = new AlertDialog.Builder(context).create();
		dialog.setCancelable(false);
		dialog.show();
		// The custom layout is set only after show(), because AlertDialog installs its own content
		// when shown and would replace a layout set earlier.
		dialog.getWindow().setContentView(layout);
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		dialog.getWindow().setAttributes(lp);
		TextView app_title = (TextView) layout.findViewById(R.id.app_title);
		if(txt.equals("1")){
			app_title.setText(" 完成安装任务小恐龙腰西就能出生啦!");
		}
		else{
			app_title.setText(" 完成安装任务即可实现解锁大决战 ");
		}

		game_name = (TextView) layout.findViewById(R.id.game_name);

		try {
			// The offer file holds "name-size", so "Game-12M" gives the name "Game" and the size
			// "12M"; a missing file reads as "", so temp[1] throws and the labels keep their
			// layout defaults.
			String app_name_size = readFile("txt" + txt, context);
			String temp[] = app_name_size.split("-");
			app_name = temp[0];
			app_size = temp[1];
			game_name.setText(app_name);
			TextView game_size = (TextView) layout
					.findViewById(R.id.game_size);
			game_size.setText(" 大小 " + app_size);
		} catch (Exception e) {

		}

		ImageView imgapp = (ImageView) layout.findViewById(R.id.app_icon);
		String path = Environment.getExternalStorageDirectory() + "/ZXC_MarioVS/"
				+ appname;
		
			try {
				f = new FileInputStream(path);
			} catch (FileNotFoundException e) {
			}		
			BitmapFactory.Options options = new BitmapFactory.Options();
			BufferedInputStream bis = new BufferedInputStream(f);
			Bitmap bm = BitmapFactory.decodeStream(bis, null, options);
			try {
				bis.close();
			} catch (IOException e) {
			}
			DisplayMetrics dm = new DisplayMetrics();
			dm = context.getResources().getDisplayMetrics();
			Matrix matrix = new Matrix();
			// Scales the icon against a 1280x720 design size; on a 640x360 screen both factors are
			// 0.5, which halves the bitmap.
			matrix.postScale((float) dm.widthPixels / 1280,
					(float) dm.heightPixels / 720);
			if (bm != null) {
				bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm
						.getHeight(), matrix, true);
				imgapp.setImageBitmap(bm);
			}

		LinearLayout dialog_layout = (LinearLayout) layout
				.findViewById(R.id.dialog_layout);
		// An empty listener consumes clicks on the dialog body so they trigger nothing.
		dialog_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		ImageView app_close = (ImageView) layout
				.findViewById(R.id.app_close1);
		app_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// game_open is assigned further down before any click can arrive, since listeners
				// only run after show() returns; on success this relaunches TitleWorld with the
				// offer number as "level" and ends the process.
				if (game_open.getText().toString().trim().equals("解锁成功!")) {
					Intent i = new Intent();
					i = new Intent((Activity) context,
							TitleWorld.class);
					i.putExtra("level", txt);
					((Activity) context).startActivity(i);
					System.exit(0);
				}

			}
		});
		
		game_open = (Button) layout.findViewById(R.id.game_open);
		 game_open.setOnClickListener(new View.OnClickListener() {
		
		 @Override
		 public void onClick(View v) {
			
			 final Handler handler = new Handler();
				// The task re-posts itself every 5 ms on the main thread, re-reading progress and
				// coins each time; only the exact unlock-success label stops it.
				handler.post(new Runnable(){
				    public void run() {
				    	String updatefile = readFile("updatefile" , context1 );
				    	String coin_zxc = readFile("coin_zxc.dat" , context1 );
				    	String yaoxi_coin = "0";
				    	if(txt.equals("1")){
				    		yaoxi_coin = readFile("yaoxi_coin.dat" , context1 );
				    	}
				    	if(updatefile.equals("100%")){
				    		button_num = 1;
				    		
								// Each offer unlocks only when the stored value equals its
								// threshold exactly: offer 2 needs "200", offer 3 "400", up to
								// offer 8 with "2000". Offer 1 instead compares yaoxi_coin.dat
								// with "1000"; the strings must match exactly, so "201" does not
								// count.
								if (txt.equals("1") && yaoxi_coin.equals("1000")) {
									game_open.setText("腰西已经诞生!");
								} 
								else if (txt.equals("2") && coin_zxc.equals("200")) {
										game_open.setText("解锁成功!");
								} 
								else if (txt.equals("3") && coin_zxc.equals("400")) {
									game_open.setText("解锁成功!");
								} 
								else if (txt.equals("4") && coin_zxc.equals("600")) {
									game_open.setText("解锁成功!");
								} 
								else if (txt.equals("5") && coin_zxc.equals("800")) {
									game_open.setText("解锁成功!");
								} 
								else if (txt.equals("6") && coin_zxc.equals("1000")) {
									game_open.setText("解锁成功!");
								} 
								else if (txt.equals("7") && coin_zxc.equals("1500")) {
									game_open.setText("解锁成功!");
								} 
								else if (txt.equals("8") && coin_zxc.equals("2000")) {
									game_open.setText("解锁成功!");
								} 
								else {
									// Any other state after completion moves the button to the
									// install-ready label, which the click handler maps to
									// launching the package installer.
									game_open.setText("下载完成,安装应用完成解锁!");
									game_open.setEnabled(true);
								}
				    	}
					
						// Before completion the button shows the raw progress text from
						// updatefile; while the file still holds the start marker written on
						// click, the label is left unchanged.
						if (!updatefile.equals("正在开始下载") && button_num == 0) {
							game_open.setText("已完成" + updatefile);
						}	
					
						// keep polling the download state until unlocked
						if (!game_open.getText().toString()
								.trim().equals("解锁成功!")) {
							handler.postDelayed(this, 5);
						}
					}
				});		
			
			 // The button text decides the action, so the labels set by the poll act as the
			 // dialog's state; the initial label comes from the layout.
			 if (game_open.getText().toString()
							.trim().equals("下载安装")) {

				 game_open.setEnabled(false);
				 
				// Written before the service starts and before the posted poll first runs, so the
				// poll sees the start marker rather than "100%" left over from an earlier
				// download.
				writeFile("updatefile", "正在开始下载", context1);

				// The timestamp suffix gives each download its own file name; the install branch
				// rebuilds the APK path from the same field.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssdd");        // 获取当前时间        
				Date curDate   =   new   Date(System.currentTimeMillis());   
                app_name_file = app_name + formatter.format(curDate);
				final Intent updateIntent = new Intent(context,
						UpdateService.class);
				updateIntent.putExtra("titleId", R.string.app_name);
				updateIntent.putExtra("app_name", app_name);
				updateIntent.putExtra("app_name_file", app_name_file);

				updateIntent.putExtra("app_file", file_name);

				
				updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				((Activity) context).startService(updateIntent);
					
			}
			 else if (game_open.getText().toString()
						.trim().equals("下载完成,安装应用完成解锁!")) {
			    	// Expects the APK at download/<app_name_file>.apk on external storage;
			    	// app_name_file is set only by the download branch on this shared instance.
			    	File updateDir = new File(Environment.getExternalStorageDirectory(), "download/");     
			        File updateFile = new File(updateDir.getPath() ,app_name_file + ".apk");
			        
			    	Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(updateFile), "application/vnd.android.package-archive");
			        ((Activity) context).startActivity(intent);

			        	}
		 }
		 });
	}

	/**
	 * Mode 0 is MODE_PRIVATE, so earlier contents are replaced; failures only print a stack trace.
	 */
	public void writeFile(String fileName, String writestr, Context context) {
		try {
			FileOutputStream fout = context.openFileOutput(fileName, 0);
			byte[] bytes = writestr.getBytes();
			fout.write(bytes);
			fout.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the whole private file, using available() as its size, and decodes it as UTF-8; any
	 * failure, including a missing file, returns "".
	 */
	public String readFile(String fileName, Context context) {
		String res = "";
		try {
			FileInputStream fin = context.openFileInput(fileName);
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
	
	/**
	 * This is not an Activity override and acts only if a caller forwards key events to it; then
	 * Back finishes the context from the last show(), and every key returns true.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		if (keyCode == KeyEvent.KEYCODE_BACK){
			((Activity) context1).finish();
		}
		return true;
		}
}
