/*
 * Draws the on-screen text for the current level (level name, coin count, score and remaining
 * time) and counts the level timer down. Logic lowers the time by one every 21 calls and calls
 * Dead3 on Mario when it reaches zero.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadActivity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Panel {
	private int tabTime;

	public void Draw(MarioView mv, Canvas canvas, Paint paint) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setAntiAlias(true);
		p.setTypeface(mv.mFace);
		p.setColor(Color.YELLOW);
		p.setTextSize(40 * Mario_2.dpi());
		// These three texts use the caller's paint, not p, so the typeface, size and color set on
		// p apply only to the time text. Positions are scaled by Mario_2.dpi(), and the right-hand
		// items are offset back from LoadActivity.ScreenWidth.
		canvas.drawText("W : " + mv.getNowLevel().getLevel_name(),
				80 * Mario_2.dpi(), 50 * Mario_2.dpi(), paint);
		canvas.drawText("* " + mv.getMario().getCoin_value(), 162 * Mario_2.dpi(),
				110 * Mario_2.dpi(), paint);
		canvas.drawText("" + mv.getMario().getScore(),
				LoadActivity.ScreenWidth - 200 * Mario_2.dpi(), 110 * Mario_2.dpi(),
				paint);
		// The time text turns red from 100 down.
		if (mv.getNowLevel().getTime() <= 100) {
			p.setColor(Color.RED);
		} else {
			p.setColor(Color.YELLOW);
		}
		canvas.drawText("Time : " + mv.getNowLevel().time,
				LoadActivity.ScreenWidth - 248 * Mario_2.dpi(), 50 * Mario_2.dpi(),
				p);
	}

	public void Logic(MarioView mv) {
		// tabTime counts calls and resets once it passes 20. Time 101 becomes 100 on the 21st
		// call, and PlayMusic(28) fires on that tick. Time stops at 0 and never goes negative.
		tabTime++;
		if (tabTime > 20) {
			if (mv.getNowLevel().time > 0) {
				mv.getNowLevel().time--;
			}
			tabTime = 0;
			if (mv.getNowLevel().time == 100) {
				MarioView.PlayMusic(28);
			}
			if (mv.getNowLevel().getTime() == 0) {
				if (mv.getMario().hp > 0 && mv.getMario().finish_state != 1)
					mv.getMario().Dead3(mv);
			}
		}

	}
}
