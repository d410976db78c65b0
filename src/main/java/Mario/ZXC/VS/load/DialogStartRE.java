/*
 * Shows a non-cancelable pop-up that promotes an app, with a name and icon read from files, and
 * starts a download service or restarts the game depending on what the user taps. show() first
 * reads a downfile counter from private storage, then reads an applist file and, if the requested
 * appname is in it, randomly picks one of app1 to app8 that is not. The chosen txt and appname
 * select the private file that supplies the title and the external file that supplies the icon.
 * The tap handlers read the app_name and file_name fields when tapped, so a later show() on the
 * shared instance changes what earlier dialogs send.
 */
package Mario.ZXC.VS.load;

import Mario.ZXC.VS.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import org.apache.http.util.EncodingUtils;

public class DialogStartRE {
	/**
	 * Shared instance created lazily by getInstance; the public constructor still allows other
	 * instances.
	 */
	private static DialogStartRE dialogStartRE;
	Context context1;
	String app_name_file;
	String file_name;
	String app_name;
	String app_size;
	public DialogStartRE() {
		
	}
	
	public static DialogStartRE getInstance() {
        if (dialogStartRE == null) {
        	dialogStartRE = new DialogStartRE();
        }
        return dialogStartRE;
	}
	
	int downfile;
	Button start_tuichu;
	Button start_jixu;
	int button_num = 0;
	public void show(Context context, String txt, String appname) { 
		try {
			// readFile returns "" on failure, so parseInt throws NumberFormatException and the
			// catch writes "1"; downfile then keeps its previous value, 0 on first use.
			downfile = Integer.parseInt(readFile("downfile.dat", context));
		} catch (Exception e) {
			writeFile("downfile.dat", "1", context);
		}
	    // readFile catches its own errors and returns "", so a missing list usually yields ""
	    // rather than "no"; indexOf of a non-empty name in "" is -1, so appname is kept.
	    String applist = "no";
		try {
			applist = readFile("applist.dat", context);
		} catch (Exception e) {
		}
		// A substitute is drawn only when appname occurs somewhere in the list text; otherwise txt
		// and appname pass through unchanged.
		if (applist.equals("no") || applist.indexOf(appname) == -1) {
		} else {
			int listed = 0;
			// Retries draws until one of app1 to app8 is absent from the list; if all eight are
			// listed, each draw raises listed, and the loop stops on the 22nd draw (listed 22 >
			// 21), keeping the original txt and appname.
			while (true) {
				Random rand = new Random();
			    // Draws from 1 to 8 inclusive, so the substitute name is always "app1" to "app8"
			    // and txt becomes its digit, e.g. app_num 3 gives txt "3" and appname "app3".
			    int app_num = rand.nextInt(8) + 1;
			    if (applist.indexOf("app" + app_num) == -1) {
			    	txt = "" + app_num;
			    	appname = "app" + app_num;
			    	break;
			    } else {
			    	listed++;
			    }
			    if(listed > 21)
					break;
			}
		}
		// context1 is kept only for onKeyDown, which casts it to Activity; file_name is the name
		// every download handler sends.
		context1 = context;
		file_name = appname;
	    LayoutInflater inflater = LayoutInflater.from(context); 
	    LinearLayout layout=(LinearLayout)inflater.inflate(R.layout.dialog_hpad, null);
	    // 对话框
	    final Dialog dialog = new AlertDialog.Builder(context).create();
	    dialog.setCancelable(false);
	    // The dialog is shown before its window content is set, so the inflated layout replaces
	    // the AlertDialog's default one.
	    dialog.show();
	    // 使用window.setContentView,替换整个对话框窗口的布局
	    dialog.getWindow().setContentView(layout);
	    
	    WindowManager.LayoutParams lp2 = dialog.getWindow().getAttributes();
	    dialog.getWindow().setAttributes(lp2);
	    
	    game_name = layout.findViewById(R.id.game_name);
	    
	    
	    
	    try {
	    	// The private file "txt"+txt holds name and size joined by "-", e.g. "Foo-12M" gives
	    	// the title "Foo"; when the read fails, readFile gives "" and the title becomes empty.
	    	String app_name_size = readFile("txt" + txt, context);
	    	app_name = app_name_size.split("-")[0];
		    game_name.setText(app_name);
	    	
		} catch (Exception e) {
		}
	    
	    
	    ImageView imgapp = layout.findViewById(R.id.app_icon);
	    // The icon file is named after appname, e.g. "app3", inside ZXC_MarioVS on external
	    // storage.
	    String path=Environment.getExternalStorageDirectory()+"/ZXC_MarioVS/" + appname;
	    try {
	    	  // iconStream is a field, so if the file is missing it keeps whatever stream an
	    	  // earlier call left there, null on the first call.
	    	  iconStream = new FileInputStream(path);
	    	  
	    	} catch (FileNotFoundException e) {
	    	}

	    	BitmapFactory.Options options = new BitmapFactory.Options();
	    	BufferedInputStream bis = new BufferedInputStream(iconStream);
	    	Bitmap bm = BitmapFactory.decodeStream(bis,null,options);
	    	try {
	    		bis.close();
	    	} catch (IOException e) {
	    	}
	    	DisplayMetrics dm = context.getResources().getDisplayMetrics();
	        Matrix matrix = new Matrix(); 
	        // Scales the icon by screen size relative to 1280x720, e.g. 1920x1080 gives 1.5 on
	        // both axes, 800x480 gives 0.625 and about 0.667.
	        float x=(float)dm.widthPixels/1280;
	        float y=(float)dm.heightPixels/720;
	        matrix.postScale(x,y); 
	        // bm is null when decoding fails, leaving the layout's own icon image.
	        if (bm != null) {
	        	bm= Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);  
	        	imgapp.setImageBitmap(bm);
	        }
	    	

	        LinearLayout dialog_layout = layout.findViewById(R.id.dialog_layout);
	        // The dialog body, the ad image and the icon all start UpdateService_Start with the
	        // same three extras and show a "downloading, please wait" toast, and the dialog stays
	        // open.
	        dialog_layout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent updateIntent = new Intent(context, UpdateService_Start.class);// 实例化Intent
					// 给intent设置参数，即应用名称
					updateIntent.putExtra("titleId", R.string.app_name);
					// Fields are read at tap time, so they hold the values of the latest show()
					// call.
					updateIntent.putExtra("app_name", app_name);
					updateIntent.putExtra("app_file", file_name);

					// 启动service执行更新动作
					context.startService(updateIntent);
					Toast.makeText(context, "正在下载,请稍后...", Toast.LENGTH_LONG).show();
				}
				
			});
	        
	        ImageView app_close1 = layout.findViewById(R.id.app_close1);
	        app_close1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Closing and continuing both just dismiss; nothing else is reset.
					dialog.dismiss();
				}
				
			});
	        
	        start_jixu = layout.findViewById(R.id.start_jixu);
	        start_jixu.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}

				
			});
	        
	        start_tuichu = layout.findViewById(R.id.start_tuichu);
	        // The exit button is relabelled "restart": its handler launches LoadActivity and then
	        // ends the whole process with System.exit(0).
	        start_tuichu.setText("重新开始");
	        start_tuichu.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					Intent intent = new Intent();
		            intent.setClass(context, LoadActivity.class);
		            context.startActivity(intent);
		            System.exit(0);
				}
				
			});
	      
	        ImageView startadimg = layout.findViewById(R.id.startadimg);
	        startadimg.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent updateIntent = new Intent(context, UpdateService_Start.class);// 实例化Intent
					// 给intent设置参数，即应用名称
					updateIntent.putExtra("titleId", R.string.app_name);
					updateIntent.putExtra("app_name", app_name);
					updateIntent.putExtra("app_file", file_name);

					// 启动service执行更新动作
					context.startService(updateIntent);
					Toast.makeText(context, "正在下载,请稍后...", Toast.LENGTH_LONG).show();
				}
				
			});
	        
	        // This is the same view as imgapp above, so the icon shows the picture and also starts
	        // the download.
	        ImageView app_icon = layout.findViewById(R.id.app_icon);
	        app_icon.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent updateIntent = new Intent(context, UpdateService_Start.class);// 实例化Intent
					// 给intent设置参数，即应用名称
					updateIntent.putExtra("titleId", R.string.app_name);
					updateIntent.putExtra("app_name", app_name);
					updateIntent.putExtra("app_file", file_name);

					// 启动service执行更新动作
					context.startService(updateIntent);
					Toast.makeText(context, "正在下载,请稍后...", Toast.LENGTH_LONG).show();
				}
				
			});
	}
	
	FileInputStream iconStream;
	
	/**
	 * MODE_PRIVATE overwrites the whole file each time. Failures are only logged and never
	 * reported to the caller.
	 */
	public void writeFile(String fileName, String writestr, Context context) {    
        try{    
            FileOutputStream fout = context.openFileOutput(fileName, Context.MODE_PRIVATE);    
            byte [] bytes = writestr.getBytes();      
            fout.write(bytes);    
            fout.close();    
        }     
        catch(Exception e){    
            e.printStackTrace();    
        }    
    }     
    
    /** 
     * 读取应用私有文件的内容 
     * @param fileName  文件名 
     * @return  文件内容,出错时为空字符串
     */    
    public String readFile(String fileName, Context context) {    
        String res="";    
        try {    
            FileInputStream fin = context.openFileInput(fileName);    
            // The buffer is sized by available() and filled by one read, then decoded as UTF-8.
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
    
    TextView game_name;
    
    /**
     * The back key finishes the Activity passed to the latest show(), so show() must have run with
     * an Activity context first; true is returned for every key, reporting it handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ((Activity)context1).finish();
        }
        return true;
    }
}
