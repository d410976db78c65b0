/*
 * Background service that, on each start, fetches eight offer descriptions and eight icons from
 * the ad server on a new thread. Each txtN text is read as GB2312, joined without line breaks and
 * stored in the private file of the same name, which DialogAD splits as "name-size". Icons go
 * through UpdateService.Download into ZXC_MarioVS/appN on external storage, where DialogAD loads
 * them. The server base comes from server.dat, with a fixed default.
 */
package Mario.ZXC.VS.title;

import Mario.ZXC.VS.load.LoadResource;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.IBinder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class TxtService extends Service {  
    Bitmap mBitmap;
	@Override  
        public IBinder onBind(Intent intent) {  
         return null;  
        }  
    @Override  
        public void onCreate() {  
         super.onCreate();  
         
        }   
    @Override  
        public int onStartCommand(Intent intent, int flags, int startId) {  
		// 联网下载在子线程
		new Thread() {
				public void run() {
					// Fetches run one after another; each one catches its own failure, so the next
					// still runs.
					appTxt("txt1");
					appTxt("txt2");
					appTxt("txt3");
					appTxt("txt4");
					appTxt("txt5");
					appTxt("txt6");
					appTxt("txt7");
					appTxt("txt8");
					for (int i = 1; i <= 8; i++)
						appIcon("app" + i);
				}
		}.start();
         return super.onStartCommand(intent, flags, startId);  
        }  
    public void appTxt(final String txt){	  
			 try {  
			  URL url = new URL(Server(this) + "/qxt/app/icon/" + txt + ".txt");			  
			  HttpURLConnection httpconn = (HttpURLConnection)url.openConnection();			  
			  InputStreamReader inputReader = new InputStreamReader( httpconn.getInputStream(), "GB2312");  	  
			  BufferedReader bufReader = new BufferedReader(inputReader);	
			  String line="";	
			  String text="";	
			  // readLine strips line ends, so a file with the lines "A-" and "3M" is stored as
			  // "A-3M".
			  while((line = bufReader.readLine()) != null)	
			  text += line;	
			  bufReader.close();
			  // Written only after the whole response is read; on any error the earlier file
			  // contents stay.
			  writeFile(txt, text);			
			 }catch(Exception e){
				 
			 }	
			}
    // 图标: ZXC_MarioVS/appN on external storage
    public void appIcon(String app) {
    	UpdateService.Download(this, Server(this) + "/qxt/app/icon/" + app,
    			new File(Environment.getExternalStorageDirectory(), "ZXC_MarioVS/" + app), false);
    }

    // the ad server; the private file server.dat points it elsewhere, such as this machine
    public static String Server(Context context) {
    	String s = LoadResource.readFile("server.dat", context);
    	return s.length() > 0 ? s : "http://203.0.113.10:5000";
    }
    
	 public void writeFile(String fileName, String writestr) {
			try {
				// MODE_PRIVATE replaces earlier contents; failures only print a stack trace.
				FileOutputStream fout = openFileOutput(fileName, Context.MODE_PRIVATE);
				byte[] bytes = writestr.getBytes();
				fout.write(bytes);
				fout.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}


}
