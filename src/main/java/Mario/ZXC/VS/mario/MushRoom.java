package Mario.ZXC.VS.mario;

import android.graphics.Bitmap;

/**
 * 蘑菇: rises out of its tile like a Star, then slides and falls.
 */
public class MushRoom extends Star {
	/**
	 * All behaviour comes from Star. MarioView only treats it apart by type: picking it up raises
	 * Mario to at least level 2.
	 */
	public MushRoom(float x, float y, Bitmap image, Tile t) {
		super(x, y, image, t);
	}
}
