/*
 * An enemy that rises and sinks on a fixed cycle, taking one vertical step per frame from the
 * updownmove table. It freezes while Mario's Piranha_value is 1. Its image cycles through the
 * shared enemy bitmap list starting at index 8.
 */
package Mario.ZXC.VS.mario;

import Mario.ZXC.VS.load.LoadResource;

import android.graphics.Bitmap;

public class Piranha extends Enemy {
	/**
	 * Index of the next updownmove entry to apply. Only Move advances it, and it wraps back to 0.
	 */
	private int count;
	/**
	 * Per-frame vertical step, scaled by dpi in Move. Entries 0-47 move up (-1), entries 48-90 are
	 * a pause (0), entries 91-186 move down (+1), and entries 187-234 move up again. One cycle is
	 * 48 up, a 43-frame pause, 96 down and 48 up, so the plant ends where it began. Changing the
	 * length or the counts changes both the height and the timing of the cycle.
	 */
	private int updownmove[] = new int[235];
	{
		// This instance initializer fills the table for each new Piranha before the constructor
		// body runs. Indexes 48 to 89 are never assigned and keep the int default of 0.
		updownmove[0] = -1;updownmove[1] = -1;updownmove[2] = -1;updownmove[3] = -1;updownmove[4] = -1;
		updownmove[5] = -1;updownmove[6] = -1;updownmove[7] = -1;updownmove[8] = -1;updownmove[9] = -1;
		updownmove[10] = -1;updownmove[11] = -1;updownmove[12] = -1;updownmove[13] = -1;updownmove[14] = -1;
		updownmove[15] = -1;updownmove[16] = -1;updownmove[17] = -1;updownmove[18] = -1;updownmove[19] = -1;
		updownmove[20] = -1;updownmove[21] = -1;updownmove[22] = -1;updownmove[23] = -1;updownmove[24] = -1;
		updownmove[25] = -1;updownmove[26] = -1;updownmove[27] = -1;updownmove[28] = -1;updownmove[29] = -1;
		updownmove[30] = -1;updownmove[31] = -1;updownmove[32] = -1;updownmove[33] = -1;updownmove[34] = -1;
		updownmove[35] = -1;updownmove[36] = -1;updownmove[37] = -1;updownmove[38] = -1;updownmove[39] = -1;
		updownmove[40] = -1;updownmove[41] = -1;updownmove[42] = -1;updownmove[43] = -1;updownmove[44] = -1;
		updownmove[45] = -1;updownmove[46] = -1;updownmove[47] = -1;updownmove[90] = 0;updownmove[91] = 1;
		updownmove[92] = 1;updownmove[93] = 1;updownmove[94] = 1;updownmove[95] = 1;updownmove[96] = 1;
		updownmove[97] = 1;updownmove[98] = 1;updownmove[99] = 1;updownmove[100] = 1;updownmove[101] = 1;
		updownmove[102] = 1;updownmove[103] = 1;updownmove[104] = 1;updownmove[105] = 1;updownmove[106] = 1;
		updownmove[107] = 1;updownmove[108] = 1;updownmove[109] = 1;updownmove[110] = 1;updownmove[111] = 1;
		updownmove[112] = 1;updownmove[113] = 1;updownmove[114] = 1;updownmove[115] = 1;updownmove[116] = 1;
		updownmove[117] = 1;updownmove[118] = 1;updownmove[119] = 1;updownmove[120] = 1;updownmove[121] = 1;
		updownmove[122] = 1;updownmove[123] = 1;updownmove[124] = 1;updownmove[125] = 1;updownmove[126] = 1;
		updownmove[127] = 1;updownmove[128] = 1;updownmove[129] = 1;updownmove[130] = 1;updownmove[131] = 1;
		updownmove[132] = 1;updownmove[133] = 1;updownmove[134] = 1;updownmove[135] = 1;updownmove[136] = 1;
		updownmove[137] = 1;updownmove[138] = 1;updownmove[139] = 1;updownmove[140] = 1;updownmove[141] = 1;
		updownmove[142] = 1;updownmove[143] = 1;updownmove[144] = 1;updownmove[145] = 1;updownmove[146] = 1;
		updownmove[147] = 1;updownmove[148] = 1;updownmove[149] = 1;updownmove[150] = 1;updownmove[151] = 1;
		updownmove[152] = 1;updownmove[153] = 1;updownmove[154] = 1;updownmove[155] = 1;updownmove[156] = 1;
		updownmove[157] = 1;updownmove[158] = 1;updownmove[159] = 1;updownmove[160] = 1;updownmove[161] = 1;
		updownmove[162] = 1;updownmove[163] = 1;updownmove[164] = 1;updownmove[165] = 1;updownmove[166] = 1;
		updownmove[167] = 1;updownmove[168] = 1;updownmove[169] = 1;updownmove[170] = 1;updownmove[171] = 1;
		updownmove[172] = 1;updownmove[173] = 1;updownmove[174] = 1;updownmove[175] = 1;updownmove[176] = 1;
		updownmove[177] = 1;updownmove[178] = 1;updownmove[179] = 1;updownmove[180] = 1;updownmove[181] = 1;
		updownmove[182] = 1;updownmove[183] = 1;updownmove[184] = 1;updownmove[185] = 1;updownmove[186] = 1;
		updownmove[187] = -1;updownmove[188] = -1;updownmove[189] = -1;updownmove[190] = -1;updownmove[191] = -1;
		updownmove[192] = -1;updownmove[193] = -1;updownmove[194] = -1;updownmove[195] = -1;updownmove[196] = -1;
		updownmove[197] = -1;updownmove[198] = -1;updownmove[199] = -1;updownmove[200] = -1;updownmove[201] = -1;
		updownmove[202] = -1;updownmove[203] = -1;updownmove[204] = -1;updownmove[205] = -1;updownmove[206] = -1;
		updownmove[207] = -1;updownmove[208] = -1;updownmove[209] = -1;updownmove[210] = -1;updownmove[211] = -1;
		updownmove[212] = -1;updownmove[213] = -1;updownmove[214] = -1;updownmove[215] = -1;updownmove[216] = -1;
		updownmove[217] = -1;updownmove[218] = -1;updownmove[219] = -1;updownmove[220] = -1;updownmove[221] = -1;
		updownmove[222] = -1;updownmove[223] = -1;updownmove[224] = -1;updownmove[225] = -1;updownmove[226] = -1;
		updownmove[227] = -1;updownmove[228] = -1;updownmove[229] = -1;updownmove[230] = -1;updownmove[231] = -1;
		updownmove[232] = -1;updownmove[233] = -1;updownmove[234] = -1;
	}

	/**
	 * The first frame is index 8, which ChangeImage reads. Move in this class does not read ySpeed
	 * or dir.
	 */
	public Piranha(float x, float y, Bitmap image) {
		super(x, y, image);
		dir = 1;
		index = 8;
		ySpeed = 4;
		hp = 1;
		name = "食人花";
	}

	@Override
	public void Move(MarioView mv) {
		// While Piranha_value is 1, neither y nor count changes, so motion later resumes from the
		// same table entry instead of restarting.
		if (mv.getMario().Piranha_value != 1) {
			// Each step is the entry times dpi. At dpi 1.5, each of the 96 down frames adds 1.5 to
			// y, 144 in all, and the 96 up frames take the same 144 back.
			y += updownmove[count] * Mario_2.dpi();
			count++;
			// After the last entry (index 234), count becomes 235, and this check sends it back to
			// 0 before it can index past the array.
			if (count > updownmove.length - 1) {
				count = 0;
			}
		}
	}

	@Override
	public void ChangeImage() {
		// The image comes from index before IsTimeOver runs. Resetting 10 to 8 afterwards keeps
		// later frames in the range that starts at 8.
		changeTime--;
		image = LoadResource.enemy.get(index);
		IsTimeOver();
		if (index == 10) {
			index = 8;
		}
	}

}
