/*
 * Loads the game's bitmaps from assets into static lists and its 39 sounds into static
 * GameSoundPool slots, scaling images by the screen size stored in LoadActivity. LoadImage goes
 * group by group in a fixed order (mario, yaoxi, enemy, bg, coin, blast, food, map, tile, weapon,
 * ui, button), so each list index is the file number minus one. Most groups come from .dat assets
 * whose bytes getImageFromAssets rearranges before decoding, while bg, map and ui are decoded
 * directly. LoadActivity.ScreenWidth and ScreenHeight must be set before LoadImage runs, and the
 * lists are never cleared here, so a second run appends duplicates.
 */
package Mario.ZXC.VS.load;

import Mario.ZXC.VS.R;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.util.EncodingUtils;

public class LoadResource {
	public LoadResource() {
		
	}
	
	// 任一图片加载失败即停止全部加载
	public static void LoadImage(Context context) {
		
		for (int i = 1; i <= 25; i++) {
			try {
				// getImageFromAssets returns null on a read or decode failure; b.getWidth() then
				// throws, the catch logs it and LoadImage returns, keeping the images already
				// added.
				Bitmap b = getImageFromAssets(context, "mario/mario"+ i +".dat");
				// The factor depends only on screen height, e.g. 1080 gives 1.5 and 720 gives 1.
				float zoom_size = SetTileSize(LoadActivity.ScreenWidth, LoadActivity.ScreenHeight);
				Matrix matrix = new Matrix(); 
				matrix.postScale(zoom_size, zoom_size); 
				Bitmap resizeBmp = Bitmap.createBitmap(b,0,0,b.getWidth(),b.getHeight(),matrix,true); 
				mario.add(resizeBmp);
				// loadCount counts every image and sound loaded so far:
				// 25+16+42+24+8+21+7+3+100+3+5+5 = 259 images plus 39 sounds gives 298 when all
				// succeed.
				loadCount++;
				b = null;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		
		for (int i = 1; i <= 16; i++) {
			try {
				Bitmap b = getImageFromAssets(context, "yaoxi/yaoxi"+ i +".dat");
				float zoom_size = SetTileSize(LoadActivity.ScreenWidth, LoadActivity.ScreenHeight);
				Matrix matrix = new Matrix(); 
				matrix.postScale(zoom_size, zoom_size); 
				Bitmap resizeBmp = Bitmap.createBitmap(b,0,0,b.getWidth(),b.getHeight(),matrix,true); 
				yaoxi.add(resizeBmp);
				loadCount++;
				b = null;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		
		for (int i = 1; i <= 42; i++) {
			try {
				Bitmap b = getImageFromAssets(context, "enemy/enemy"+ i +".dat");
				float zoom_size = SetTileSize(LoadActivity.ScreenWidth, LoadActivity.ScreenHeight);
				Matrix matrix = new Matrix(); 
				matrix.postScale(zoom_size, zoom_size); 
				Bitmap resizeBmp = Bitmap.createBitmap(b,0,0,b.getWidth(),b.getHeight(),matrix,true); 
				enemy.add(resizeBmp);
				loadCount++;
				b = null;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		
		for (int i = 1; i <= 24; i++) {
			try {
				// Backgrounds are ordinary PNGs, so they are decoded straight from the asset
				// stream.
				InputStream in = context.getAssets().open("bg/bg" + i + ".png");
				Bitmap b = BitmapFactory.decodeStream(in);
				in.close();
				float zoom_size = SetTileSize(LoadActivity.ScreenWidth, LoadActivity.ScreenHeight);
				Matrix matrix = new Matrix(); 
				matrix.postScale(zoom_size, zoom_size); 
				Bitmap resizeBmp = Bitmap.createBitmap(b,0,0,b.getWidth(),b.getHeight(),matrix,true); 
				bg.add(resizeBmp);
				loadCount++;
				b = null;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		
		for (int i = 1; i <= 8; i++) {
			try {
				Bitmap b = getImageFromAssets(context, "coin/coin"+ i +".dat");
				float zoom_size = SetTileSize(LoadActivity.ScreenWidth, LoadActivity.ScreenHeight);
				Matrix matrix = new Matrix(); 
				matrix.postScale(zoom_size, zoom_size); 
				Bitmap resizeBmp = Bitmap.createBitmap(b,0,0,b.getWidth(),b.getHeight(),matrix,true); 
				coin.add(resizeBmp);
				loadCount++;
				b = null;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		
		for (int i = 1; i <= 21; i++) {
			try {
				Bitmap b = getImageFromAssets(context, "blast/blast"+ i +".dat");
				float zoom_size = SetTileSize(LoadActivity.ScreenWidth, LoadActivity.ScreenHeight);
				Matrix matrix = new Matrix(); 
				matrix.postScale(zoom_size, zoom_size); 
				Bitmap resizeBmp = Bitmap.createBitmap(b,0,0,b.getWidth(),b.getHeight(),matrix,true); 
				blast.add(resizeBmp);
				loadCount++;
				b = null;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		
		for (int i = 1; i <= 7; i++) {
			try {
				Bitmap b = getImageFromAssets(context, "food/food"+ i +".dat");
				float zoom_size = SetTileSize(LoadActivity.ScreenWidth, LoadActivity.ScreenHeight);
				Matrix matrix = new Matrix(); 
				matrix.postScale(zoom_size, zoom_size); 
				Bitmap resizeBmp = Bitmap.createBitmap(b,0,0,b.getWidth(),b.getHeight(),matrix,true); 
				food.add(resizeBmp);
				loadCount++;
				b = null;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		
		for (int i = 1; i <= 3; i++) {
			try {
				InputStream in = context.getAssets().open("map/map" + i + ".jpg");
				Bitmap b = BitmapFactory.decodeStream(in);
				in.close();
				// Maps are stretched to fill the screen on each axis separately, e.g. a 2560-wide
				// map on a 1280-wide screen gets 0.5; when both factors are exactly 1 the decoded
				// bitmap is kept as is.
				float zoom_sizeWidth = (float)LoadActivity.ScreenWidth / (float)b.getWidth();
				float zoom_sizeHeight = (float)LoadActivity.ScreenHeight / (float)b.getHeight();
				if (zoom_sizeWidth == 1 && zoom_sizeHeight == 1) {
					map.add(b);
					loadCount++;
				} else {
					// On 480-high screens the vertical factor is forced to 0.65, e.g. a 720-high
					// map becomes 468 pixels rather than filling 480.
					if (LoadActivity.ScreenHeight == 480)
						zoom_sizeHeight = 0.65f;
					Matrix matrix = new Matrix(); 
					matrix.postScale(zoom_sizeWidth, zoom_sizeHeight); 
					Bitmap resizeBmp = Bitmap.createBitmap(b,0,0,b.getWidth(),b.getHeight(),matrix,true); 
					map.add(resizeBmp);
					loadCount++;
					b = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		
		for (int i = 1; i <= 100; i++) {
			try {
				Bitmap b = getImageFromAssets(context, "tile/tile"+ i +".dat");
				float zoom_size = SetTileSize(LoadActivity.ScreenWidth, LoadActivity.ScreenHeight);
				Matrix matrix = new Matrix(); 
				matrix.postScale(zoom_size, zoom_size); 
				Bitmap resizeBmp = Bitmap.createBitmap(b,0,0,b.getWidth(),b.getHeight(),matrix,true); 
				tile.add(resizeBmp);
				loadCount++;
				b = null;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		
		for (int i = 1; i <= 3; i++) {
			try {
				Bitmap b = getImageFromAssets(context, "weapon/weapon"+ i +".dat");
				float zoom_size = SetTileSize(LoadActivity.ScreenWidth, LoadActivity.ScreenHeight);
				Matrix matrix = new Matrix(); 
				matrix.postScale(zoom_size, zoom_size); 
				Bitmap resizeBmp = Bitmap.createBitmap(b,0,0,b.getWidth(),b.getHeight(),matrix,true); 
				weapon.add(resizeBmp);
				loadCount++;
				b = null;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		
		for (int i = 1; i <= 5; i++) {
			try {
				InputStream in = context.getAssets().open("ui/ui" + i + ".png");
				Bitmap b = BitmapFactory.decodeStream(in);
				in.close();
				float zoom_size;
				// ui3 to ui5 use the finer SetTileSize1 steps; ui1 and ui2 use SetTileSize.
				if (i >= 3)
					zoom_size = SetTileSize1(LoadActivity.ScreenWidth, LoadActivity.ScreenHeight);
				else
					zoom_size = SetTileSize(LoadActivity.ScreenWidth, LoadActivity.ScreenHeight);
				Matrix matrix = new Matrix(); 
				matrix.postScale(zoom_size, zoom_size); 
				Bitmap resizeBmp = Bitmap.createBitmap(b,0,0,b.getWidth(),b.getHeight(),matrix,true); 
				ui.add(resizeBmp);
				loadCount++;
				b = null;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		
		for (int i = 1; i <= 5; i++) {
			try {
				Bitmap b = getImageFromAssets(context, "button/button"+ i +".dat");
				float zoom_size = SetTileSize(LoadActivity.ScreenWidth, LoadActivity.ScreenHeight);
				Matrix matrix = new Matrix(); 
				matrix.postScale(zoom_size, zoom_size); 
				Bitmap resizeBmp = Bitmap.createBitmap(b,0,0,b.getWidth(),b.getHeight(),matrix,true); 
				button.add(resizeBmp);
				loadCount++;
				b = null;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
	}
	
	/**
	 * Chooses a factor from height alone (w is ignored): above 1400 gives 2, 1001 to 1400 gives
	 * 1.5, 601 to 1000 gives 1, 401 to 600 gives 0.75, 400 and below gives 0.5.
	 */
	public static float SetTileSize(int w, int h) {
		float zoom_size = 1;
		if (h > 1400)
			zoom_size = 2;
		else if (h > 1000)
			zoom_size = 1.5f;
		else if (h <= 600) {
			if (h > 400)
				zoom_size = 0.75f;
			else if (h <= 400)
				zoom_size = 0.5f;
		}
		return zoom_size;
	}
	
	/**
	 * Same as SetTileSize above 600; below that, 501 to 600 gives 0.75, 401 to 500 gives 0.6666
	 * and 400 and below gives 0.4444, so a 480-high screen gets 0.6666 here but 0.75 there.
	 */
	public static float SetTileSize1(int w, int h) {
		float zoom_size = 1;
		if (h > 1400)
			zoom_size = 2;
		else if (h > 1000)
			zoom_size = 1.5f;
		else if (h <= 600) {
			if (h > 500)
				zoom_size = 0.75f;
			else if (h > 400)
				zoom_size = 0.6666f;
			else if (h <= 400)
				zoom_size = 0.4444f;
		}
		return zoom_size;
	}
	
	/**
	 * Shared progress counter; nothing here resets it, so repeated loads keep adding to it.
	 */
	public static int loadCount = 0;
	
	public static void LoadMusic(Context context) {
		// Needs raw resources m0 to m38. A missing field is logged and skipped, and loadCount still
		// counts it.
		for (int i = 0; i < 39; i++) {
			try {
				// The raw resource id comes from the static field "m"+i of R.raw by reflection;
				// the sound ID returned by slot i's pool replaces musicID[i], and the value passed
				// in is overwritten inside LoadGameMusic.
				musicID[i] = gs[i].LoadGameMusic(context, musicID[i], R.raw.class.getField("m" + i).getInt(R.raw.class));
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
			loadCount++;
		}
	}
	
	public static ArrayList<Bitmap> mario = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> yaoxi = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> enemy = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> coin = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> bg = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> blast = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> food = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> map = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> tile = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> weapon = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> ui = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> button = new ArrayList<Bitmap>();
	/**
	 * One GameSoundPool per sound: index i holds raw resource m i and pairs with musicID[i].
	 */
	public static GameSoundPool[] gs = new GameSoundPool[]{
			new GameSoundPool(), new GameSoundPool(), new GameSoundPool(), new GameSoundPool(), new GameSoundPool(),
			new GameSoundPool(), new GameSoundPool(), new GameSoundPool(), new GameSoundPool(), new GameSoundPool(),

			new GameSoundPool(), new GameSoundPool(), new GameSoundPool(), new GameSoundPool(), new GameSoundPool(),
			new GameSoundPool(), new GameSoundPool(), new GameSoundPool(), new GameSoundPool(), new GameSoundPool(),
			
			new GameSoundPool(), new GameSoundPool(), new GameSoundPool(), new GameSoundPool(), new GameSoundPool(),
			new GameSoundPool(), new GameSoundPool(), new GameSoundPool(), new GameSoundPool(), new GameSoundPool(),
			
			new GameSoundPool(), new GameSoundPool(), new GameSoundPool(), new GameSoundPool(), new GameSoundPool(),
			new GameSoundPool(), new GameSoundPool(), new GameSoundPool(), new GameSoundPool()
	};
	/**
	 * LoadMusic overwrites each entry with the sound ID its pool returned; until then entry i
	 * holds i.
	 */
	public static int[] musicID = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
			10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 
			20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 
			30, 31, 32, 33, 34, 35, 36, 37, 38};
	
	public static int level_read;
	
	//加载图片
		public static Bitmap getImageFromAssets(Context g, String fileName) {              
		        Bitmap image = null;                                                                       
		        AssetManager am = g.getResources().getAssets();                          
		        try {                                                                                           
		            InputStream is = am.open(fileName);
		            // All assets decode from a fixed 128000-byte buffer; since 128000 = 9 * 14222
		            // + 2, the last loop index is 127998 and i + 1 stays inside the array.
		            byte[] bytes = new byte[128000];
		            is.read(bytes);
		            // 每隔9个字节交换相邻两字节,还原图片数据
		            for (int i = 0; i < bytes.length; i += 9) {
		            	byte b = bytes[i];
		            	bytes[i] = bytes[i + 1];
		            	bytes[i + 1] = b;
		            }
		            // decodeByteArray gets the whole buffer and returns null if it cannot decode,
		            // which the caller sees as a failed load.
		            image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		            is.close();                                 
		       } catch (IOException e) {
		           e.printStackTrace();
		       }                                                                                                   
		       return image;
	}
		
	/**
	 * Reads a whole private file as UTF-8 in one read sized by available(); any error is logged
	 * and "" is returned.
	 */
	public static String readFile(String fileName, Context context) {    
        String res="";    
        try {    
            FileInputStream fin = context.openFileInput(fileName);    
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
}
