/*
 * Holds a second grid of integer codes, 12 rows by 400 columns, which the static initializer fills
 * once when the class is first initialized, with every unset cell left at 0. Its indices run to
 * 399 rather than MarioMap3's 299, so code that handles both grids should take the width from
 * map[0].length. The array is public, static and non-final, so writes through it are visible to
 * every reader.
 */
package Mario.ZXC.VS.map;

public class MarioMap5 {
    /**
     * Rows are the first index (0 to 11) and columns the second (0 to 399). Writes such as
     * map[8][300] below are legal only because the width is 400.
     */
    public static int[][] map = new int[12][400];

    static {
        map[0][35] = 2;
        map[0][182] = 95;
        map[0][187] = 95;
        // Codes 86 and 87 come in pairs, and every 86 set in this file has an 87 in the next
        // column. The pair at columns 367 and 368 is one example, and the longer runs simply
        // repeat the pair.
        map[0][367] = 86;
        map[0][368] = 87;
        // Columns 382 and 383 carry the same stack as columns 282 and 283 in MarioMap3: 41/42 in
        // row 0, 51/52 in row 1, 52 at column 383 through row 7, and 61/62 in row 8.
        map[0][382] = 41;
        map[0][383] = 42;

        // The run at columns 182 to 187 sits directly under the 95 codes at columns 182 and 187 in
        // row 0, the same pairing of 95 over a run's two ends seen in MarioMap3.
        map[1][182] = 86;
        map[1][183] = 87;
        map[1][184] = 86;
        map[1][185] = 87;
        map[1][186] = 86;
        map[1][187] = 87;
        map[1][382] = 51;
        map[1][383] = 52;

        map[2][363] = 86;
        map[2][364] = 87;
        map[2][383] = 52;

        map[3][49] = 95;
        map[3][54] = 95;
        map[3][191] = 86;
        map[3][192] = 87;
        map[3][325] = 43;
        map[3][335] = 86;
        map[3][336] = 87;
        map[3][383] = 52;

        // Row 4 has two five-cell groups: columns 33 to 37 all hold 1, and columns 87 to 91 hold 1
        // except for 3 at column 89. Row 0's 2 at column 35 lines up with the centre of the first
        // group.
        map[4][33] = 1;
        map[4][34] = 1;
        map[4][35] = 1;
        map[4][36] = 1;
        map[4][37] = 1;
        map[4][49] = 86;
        map[4][50] = 87;
        map[4][51] = 86;
        map[4][52] = 87;
        map[4][53] = 86;
        map[4][54] = 87;
        map[4][59] = 86;
        map[4][60] = 87;
        map[4][65] = 86;
        map[4][66] = 87;
        map[4][72] = 86;
        map[4][73] = 87;
        map[4][87] = 1;
        map[4][88] = 1;
        map[4][89] = 3;
        map[4][90] = 1;
        map[4][91] = 1;
        map[4][160] = 2;
        map[4][198] = 95;
        map[4][201] = 95;
        map[4][243] = 4;
        map[4][250] = 95;
        map[4][253] = 95;
        map[4][359] = 86;
        map[4][360] = 87;
        map[4][383] = 52;

        map[5][178] = 86;
        map[5][179] = 87;
        map[5][198] = 86;
        map[5][199] = 87;
        map[5][200] = 86;
        map[5][201] = 87;
        map[5][250] = 86;
        map[5][251] = 87;
        map[5][252] = 86;
        map[5][253] = 87;
        map[5][259] = 86;
        map[5][260] = 87;
        map[5][264] = 86;
        map[5][265] = 87;
        map[5][330] = 86;
        map[5][331] = 87;
        map[5][340] = 86;
        map[5][341] = 87;
        map[5][383] = 52;

        map[6][355] = 86;
        map[6][356] = 87;
        map[6][383] = 52;
        // The 3-by-3 block of 11 to 13, 21 to 23 and 31 to 33 fills rows 6 to 8 at columns 396 to
        // 398, which leaves column 399 outside it, as in MarioMap3.
        map[6][396] = 11;
        map[6][397] = 12;
        map[6][398] = 13;

        // The 95 codes in row 7 mark both end columns of the longer 86/87 runs in row 8; for
        // example, 19 and 44 bound the run from 19 to 44.
        map[7][19] = 95;
        map[7][44] = 95;
        map[7][79] = 95;
        map[7][98] = 95;
        map[7][135] = 95;
        map[7][172] = 95;
        map[7][207] = 95;
        map[7][218] = 95;
        map[7][241] = 95;
        map[7][244] = 95;
        map[7][271] = 95;
        map[7][312] = 95;
        map[7][383] = 52;
        map[7][396] = 21;
        map[7][397] = 22;
        map[7][398] = 23;

        // Code 34 appears once in row 8 of each map, here at column 5 and in MarioMap3 at column
        // 1.
        map[8][5] = 34;
        map[8][13] = 95;
        map[8][19] = 86;
        map[8][20] = 87;
        map[8][21] = 86;
        map[8][22] = 87;
        map[8][23] = 86;
        map[8][24] = 87;
        map[8][25] = 86;
        map[8][26] = 87;
        map[8][27] = 86;
        map[8][28] = 87;
        map[8][29] = 86;
        map[8][30] = 87;
        map[8][31] = 86;
        map[8][32] = 87;
        map[8][33] = 86;
        map[8][34] = 87;
        map[8][35] = 86;
        map[8][36] = 87;
        map[8][37] = 86;
        map[8][38] = 87;
        map[8][39] = 86;
        map[8][40] = 87;
        map[8][41] = 86;
        map[8][42] = 87;
        map[8][43] = 86;
        map[8][44] = 87;
        map[8][79] = 86;
        map[8][80] = 87;
        map[8][81] = 86;
        map[8][82] = 87;
        map[8][83] = 86;
        map[8][84] = 87;
        map[8][85] = 86;
        map[8][86] = 87;
        map[8][87] = 86;
        map[8][88] = 87;
        map[8][89] = 86;
        map[8][90] = 87;
        map[8][91] = 86;
        map[8][92] = 87;
        map[8][93] = 86;
        map[8][94] = 87;
        map[8][95] = 86;
        map[8][96] = 87;
        map[8][97] = 86;
        map[8][98] = 87;
        // Columns 105 to 130 hold single 86/87 pairs at columns 105, 111, 117, 123 and 129, six
        // apart, rather than one continuous run.
        map[8][105] = 86;
        map[8][106] = 87;
        map[8][111] = 86;
        map[8][112] = 87;
        map[8][117] = 86;
        map[8][118] = 87;
        map[8][123] = 86;
        map[8][124] = 87;
        map[8][129] = 86;
        map[8][130] = 87;
        map[8][135] = 86;
        map[8][136] = 87;
        map[8][137] = 86;
        map[8][138] = 87;
        map[8][139] = 86;
        map[8][140] = 87;
        map[8][141] = 86;
        map[8][142] = 87;
        map[8][143] = 86;
        map[8][144] = 87;
        map[8][145] = 86;
        map[8][146] = 87;
        map[8][147] = 86;
        map[8][148] = 87;
        map[8][149] = 86;
        map[8][150] = 87;
        map[8][151] = 86;
        map[8][152] = 87;
        map[8][153] = 86;
        map[8][154] = 87;
        map[8][155] = 86;
        map[8][156] = 87;
        map[8][157] = 86;
        map[8][158] = 87;
        map[8][159] = 86;
        map[8][160] = 87;
        map[8][161] = 86;
        map[8][162] = 87;
        map[8][163] = 86;
        map[8][164] = 87;
        map[8][165] = 86;
        map[8][166] = 87;
        map[8][167] = 86;
        map[8][168] = 87;
        map[8][169] = 86;
        map[8][170] = 87;
        map[8][171] = 86;
        map[8][172] = 87;
        map[8][207] = 86;
        map[8][208] = 87;
        map[8][209] = 86;
        map[8][210] = 87;
        map[8][211] = 86;
        map[8][212] = 87;
        map[8][213] = 86;
        map[8][214] = 87;
        map[8][215] = 86;
        map[8][216] = 87;
        map[8][217] = 86;
        map[8][218] = 87;
        map[8][223] = 86;
        map[8][224] = 87;
        map[8][229] = 86;
        map[8][230] = 87;
        map[8][235] = 86;
        map[8][236] = 87;
        map[8][241] = 86;
        map[8][242] = 87;
        map[8][243] = 86;
        map[8][244] = 87;
        map[8][271] = 86;
        map[8][272] = 87;
        map[8][273] = 86;
        map[8][274] = 87;
        map[8][275] = 86;
        map[8][276] = 87;
        map[8][277] = 86;
        map[8][278] = 87;
        map[8][279] = 86;
        map[8][280] = 87;
        map[8][281] = 86;
        map[8][282] = 87;
        map[8][283] = 86;
        map[8][284] = 87;
        map[8][285] = 86;
        map[8][286] = 87;
        map[8][287] = 86;
        map[8][288] = 87;
        map[8][289] = 86;
        map[8][290] = 87;
        map[8][291] = 86;
        map[8][292] = 87;
        map[8][293] = 86;
        map[8][294] = 87;
        map[8][295] = 86;
        map[8][296] = 87;
        map[8][297] = 86;
        map[8][298] = 87;
        map[8][299] = 86;
        map[8][300] = 87;
        map[8][301] = 86;
        map[8][302] = 87;
        map[8][303] = 86;
        map[8][304] = 87;
        map[8][305] = 86;
        map[8][306] = 87;
        map[8][307] = 86;
        map[8][308] = 87;
        map[8][309] = 86;
        map[8][310] = 87;
        map[8][311] = 86;
        map[8][312] = 87;
        map[8][318] = 86;
        map[8][319] = 87;
        map[8][323] = 86;
        map[8][324] = 87;
        map[8][325] = 86;
        map[8][326] = 87;
        map[8][345] = 86;
        map[8][346] = 87;
        map[8][351] = 86;
        map[8][352] = 87;
        map[8][382] = 61;
        map[8][383] = 62;
        map[8][396] = 31;
        map[8][397] = 32;
        map[8][398] = 33;

        // Row 9 is non-zero only at columns 0 to 13 and 372 to 399, so every column from 14 to 371
        // stays 0 in this row.
        map[9][0] = 86;
        map[9][1] = 87;
        map[9][2] = 86;
        map[9][3] = 87;
        map[9][4] = 86;
        map[9][5] = 87;
        map[9][6] = 86;
        map[9][7] = 87;
        map[9][8] = 86;
        map[9][9] = 87;
        map[9][10] = 86;
        map[9][11] = 87;
        map[9][12] = 86;
        map[9][13] = 87;
        // This run reaches column 399, the last index, and passes under the 61/62 cells that row 8
        // holds at columns 382 and 383.
        map[9][372] = 86;
        map[9][373] = 87;
        map[9][374] = 86;
        map[9][375] = 87;
        map[9][376] = 86;
        map[9][377] = 87;
        map[9][378] = 86;
        map[9][379] = 87;
        map[9][380] = 86;
        map[9][381] = 87;
        map[9][382] = 86;
        map[9][383] = 87;
        map[9][384] = 86;
        map[9][385] = 87;
        map[9][386] = 86;
        map[9][387] = 87;
        map[9][388] = 86;
        map[9][389] = 87;
        map[9][390] = 86;
        map[9][391] = 87;
        map[9][392] = 86;
        map[9][393] = 87;
        map[9][394] = 86;
        map[9][395] = 87;
        map[9][396] = 86;
        map[9][397] = 87;
        map[9][398] = 86;
        map[9][399] = 87;
    }
}
