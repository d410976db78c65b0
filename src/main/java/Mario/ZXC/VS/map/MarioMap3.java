/*
 * Holds one grid of integer codes, 12 rows by 300 columns, which the static initializer fills once
 * when the class is first initialized. Any cell the block does not set keeps Java's default of 0,
 * so only the listed positions carry non-zero codes. Readers index it as map[row][column]. The
 * array is public, static and non-final, so a write through it is seen by every later reader.
 */
package Mario.ZXC.VS.map;

public class MarioMap3 {
    /**
     * The first index runs 0 to 11 and the second 0 to 299, and reading past either bound throws
     * ArrayIndexOutOfBoundsException. Code that walks columns should therefore stop at
     * map[0].length, because MarioMap5 is 400 wide.
     */
    public static int[][] map = new int[12][300];

    static {
        // Each statement sets one cell, and the statements are grouped by row from 0 to 11 with
        // columns rising inside a row. Their order matters only if a cell is written twice, in
        // which case the later write wins.
        map[0][124] = 88;
        map[0][131] = 43;
        map[0][237] = 83;
        map[0][238] = 84;
        map[0][239] = 85;
        map[0][250] = 88;
        // Columns 282 and 283 form a two-wide stack: 41/42 in row 0, 51/52 in row 1, 52 at column
        // 283 in rows 2 through 7, and 61/62 in row 8. The pair has to be edited together across
        // those rows to stay aligned.
        map[0][282] = 41;
        map[0][283] = 42;

        map[1][66] = 88;
        map[1][185] = 88;
        map[1][191] = 95;
        map[1][195] = 95;
        map[1][209] = 95;
        map[1][213] = 95;
        map[1][229] = 2;
        map[1][238] = 94;
        map[1][282] = 51;
        map[1][283] = 52;

        map[2][75] = 95;
        map[2][81] = 95;
        map[2][100] = 35;
        map[2][108] = 35;
        map[2][139] = 35;
        map[2][147] = 35;
        // Codes 71, 72 and 73 form horizontal runs, with 71 at the leftmost column, 72 at each
        // column between and 73 at the rightmost. Columns 191 to 195 here give 71, 72, 72, 72, 73,
        // and a three-column run such as row 8's columns 70 to 72 has a single 72.
        map[2][191] = 71;
        map[2][192] = 72;
        map[2][193] = 72;
        map[2][194] = 72;
        map[2][195] = 73;
        map[2][209] = 71;
        map[2][210] = 72;
        map[2][211] = 72;
        map[2][212] = 72;
        map[2][213] = 73;
        map[2][238] = 81;
        map[2][265] = 71;
        map[2][266] = 72;
        map[2][267] = 73;
        map[2][283] = 52;

        // Codes 83, 84 and 85 follow the same left, middle, right pattern as 71 to 73, as in
        // columns 42 to 44 of this row.
        map[3][42] = 83;
        map[3][43] = 84;
        map[3][44] = 85;
        map[3][50] = 95;
        map[3][56] = 95;
        map[3][75] = 71;
        map[3][76] = 72;
        map[3][77] = 72;
        map[3][78] = 72;
        map[3][79] = 72;
        map[3][80] = 72;
        map[3][81] = 73;
        map[3][100] = 71;
        map[3][101] = 72;
        map[3][102] = 72;
        map[3][103] = 72;
        map[3][104] = 72;
        map[3][105] = 72;
        map[3][106] = 72;
        map[3][107] = 72;
        map[3][108] = 73;
        map[3][113] = 93;
        map[3][118] = 93;
        map[3][139] = 71;
        map[3][140] = 72;
        map[3][141] = 72;
        map[3][142] = 72;
        map[3][143] = 72;
        map[3][144] = 72;
        map[3][145] = 72;
        map[3][146] = 72;
        map[3][147] = 73;
        // An 82 heads a vertical stack of 92: column 193 has 82 here in row 3 and 92 in every row
        // from 4 through 11.
        map[3][193] = 82;
        map[3][211] = 82;
        map[3][220] = 93;
        map[3][238] = 81;
        map[3][266] = 82;
        map[3][283] = 52;

        map[4][26] = 95;
        map[4][30] = 95;
        // Column 43 stacks several codes: 84 in row 3 from the run above, 94 here, 81 in rows 5
        // and 6, and 72 in row 7 from the run at columns 41 to 45.
        map[4][43] = 94;
        map[4][50] = 83;
        map[4][51] = 84;
        map[4][52] = 84;
        map[4][53] = 84;
        map[4][54] = 84;
        map[4][55] = 84;
        map[4][56] = 85;
        map[4][71] = 2;
        map[4][78] = 82;
        map[4][104] = 82;
        map[4][129] = 95;
        map[4][133] = 95;
        map[4][143] = 82;
        map[4][193] = 92;
        map[4][201] = 4;
        map[4][211] = 92;
        map[4][226] = 95;
        map[4][232] = 95;
        map[4][236] = 71;
        map[4][237] = 72;
        map[4][238] = 72;
        map[4][239] = 72;
        map[4][240] = 73;
        map[4][266] = 92;
        map[4][283] = 52;

        // The 95 codes at columns 26 and 30 in row 4 sit over the two ends of this 83-to-85 run
        // spanning columns 26 to 30. Rows 6 and 7 repeat the pairing at columns 15 and 21.
        map[5][26] = 83;
        map[5][27] = 84;
        map[5][28] = 84;
        map[5][29] = 84;
        map[5][30] = 85;
        map[5][43] = 81;
        map[5][53] = 94;
        map[5][78] = 92;
        map[5][92] = 95;
        map[5][96] = 95;
        map[5][104] = 92;
        // Code 88 recurs down a few columns about five rows apart: column 124 holds it in rows 0,
        // 5 and 10, and column 66 in rows 1, 6 and 11.
        map[5][124] = 88;
        map[5][129] = 83;
        map[5][130] = 84;
        map[5][131] = 84;
        map[5][132] = 84;
        map[5][133] = 85;
        map[5][143] = 92;
        map[5][156] = 95;
        map[5][160] = 95;
        map[5][166] = 95;
        map[5][170] = 95;
        map[5][175] = 93;
        map[5][193] = 92;
        map[5][211] = 92;
        map[5][226] = 71;
        map[5][227] = 72;
        map[5][228] = 72;
        map[5][229] = 72;
        map[5][230] = 72;
        map[5][231] = 72;
        map[5][232] = 73;
        map[5][238] = 82;
        map[5][250] = 88;
        map[5][260] = 83;
        map[5][261] = 84;
        map[5][262] = 85;
        map[5][266] = 92;
        map[5][283] = 52;

        map[6][15] = 95;
        map[6][21] = 95;
        map[6][28] = 94;
        map[6][43] = 81;
        map[6][53] = 81;
        map[6][66] = 88;
        map[6][78] = 92;
        map[6][92] = 83;
        map[6][93] = 84;
        map[6][94] = 84;
        map[6][95] = 84;
        map[6][96] = 85;
        map[6][104] = 92;
        map[6][131] = 94;
        map[6][143] = 92;
        map[6][156] = 71;
        map[6][157] = 72;
        map[6][158] = 72;
        map[6][159] = 72;
        map[6][160] = 73;
        map[6][166] = 83;
        map[6][167] = 84;
        map[6][168] = 84;
        map[6][169] = 84;
        map[6][170] = 85;
        map[6][185] = 88;
        map[6][193] = 92;
        map[6][208] = 83;
        map[6][209] = 84;
        map[6][210] = 84;
        map[6][211] = 84;
        map[6][212] = 84;
        map[6][213] = 84;
        map[6][214] = 85;
        map[6][229] = 82;
        map[6][238] = 92;
        map[6][261] = 94;
        map[6][266] = 92;
        map[6][283] = 52;
        // Codes 11 to 13, 21 to 23 and 31 to 33 form a 3-by-3 block in rows 6 to 8 at columns 296
        // to 298. The tens digit follows the row and the units digit the column, so moving the
        // block means moving all nine cells.
        map[6][296] = 11;
        map[6][297] = 12;
        map[6][298] = 13;

        map[7][15] = 71;
        map[7][16] = 72;
        map[7][17] = 72;
        map[7][18] = 72;
        map[7][19] = 72;
        map[7][20] = 72;
        map[7][21] = 73;
        map[7][28] = 81;
        map[7][41] = 71;
        map[7][42] = 72;
        map[7][43] = 72;
        map[7][44] = 72;
        map[7][45] = 73;
        map[7][53] = 81;
        map[7][78] = 92;
        map[7][94] = 94;
        map[7][104] = 92;
        map[7][131] = 81;
        map[7][143] = 92;
        map[7][158] = 82;
        map[7][168] = 94;
        map[7][180] = 93;
        map[7][193] = 92;
        map[7][211] = 94;
        map[7][229] = 92;
        map[7][238] = 92;
        map[7][261] = 81;
        map[7][266] = 92;
        map[7][283] = 52;
        map[7][296] = 21;
        map[7][297] = 22;
        map[7][298] = 23;

        map[8][1] = 34;
        map[8][18] = 82;
        map[8][28] = 81;
        map[8][43] = 82;
        map[8][53] = 81;
        map[8][70] = 71;
        map[8][71] = 72;
        map[8][72] = 73;
        map[8][78] = 92;
        map[8][85] = 83;
        map[8][86] = 84;
        map[8][87] = 85;
        map[8][94] = 81;
        map[8][104] = 92;
        map[8][131] = 81;
        map[8][143] = 92;
        map[8][158] = 92;
        map[8][168] = 81;
        map[8][193] = 92;
        map[8][200] = 71;
        map[8][201] = 72;
        map[8][202] = 73;
        map[8][211] = 81;
        map[8][229] = 92;
        map[8][238] = 92;
        map[8][255] = 71;
        map[8][256] = 72;
        map[8][257] = 73;
        map[8][261] = 81;
        map[8][266] = 92;
        map[8][282] = 61;
        map[8][283] = 62;
        map[8][296] = 31;
        map[8][297] = 32;
        map[8][298] = 33;

        // This run covers columns 0 to 10: 71, then nine 72 codes, then 73.
        map[9][0] = 71;
        map[9][1] = 72;
        map[9][2] = 72;
        map[9][3] = 72;
        map[9][4] = 72;
        map[9][5] = 72;
        map[9][6] = 72;
        map[9][7] = 72;
        map[9][8] = 72;
        map[9][9] = 72;
        map[9][10] = 73;
        map[9][18] = 92;
        map[9][28] = 81;
        map[9][34] = 71;
        map[9][35] = 72;
        map[9][36] = 73;
        map[9][43] = 92;
        map[9][53] = 81;
        map[9][60] = 71;
        map[9][61] = 72;
        map[9][62] = 73;
        map[9][71] = 92;
        map[9][78] = 92;
        map[9][86] = 94;
        map[9][94] = 81;
        map[9][104] = 92;
        map[9][131] = 81;
        map[9][143] = 92;
        map[9][151] = 71;
        map[9][152] = 72;
        map[9][153] = 73;
        map[9][158] = 92;
        map[9][168] = 81;
        map[9][193] = 92;
        map[9][201] = 82;
        map[9][211] = 81;
        map[9][229] = 92;
        map[9][238] = 92;
        map[9][243] = 83;
        map[9][244] = 84;
        map[9][245] = 85;
        map[9][256] = 82;
        map[9][261] = 81;
        map[9][266] = 92;
        // The run spans columns 273 to 299, which is 71, twenty-five 72 codes and 73. It ends at
        // the last index, so if the array is widened without extending the run, the new cells in
        // row 9 stay 0.
        map[9][273] = 71;
        map[9][274] = 72;
        map[9][275] = 72;
        map[9][276] = 72;
        map[9][277] = 72;
        map[9][278] = 72;
        map[9][279] = 72;
        map[9][280] = 72;
        map[9][281] = 72;
        map[9][282] = 72;
        map[9][283] = 72;
        map[9][284] = 72;
        map[9][285] = 72;
        map[9][286] = 72;
        map[9][287] = 72;
        map[9][288] = 72;
        map[9][289] = 72;
        map[9][290] = 72;
        map[9][291] = 72;
        map[9][292] = 72;
        map[9][293] = 72;
        map[9][294] = 72;
        map[9][295] = 72;
        map[9][296] = 72;
        map[9][297] = 72;
        map[9][298] = 72;
        map[9][299] = 73;

        // Rows 10 and 11 mostly continue stacks begun higher up. Column 5, for example, has 82
        // here over 92 in row 11, directly below the row 9 run that covers column 5.
        map[10][5] = 82;
        map[10][18] = 92;
        map[10][28] = 81;
        map[10][35] = 82;
        map[10][43] = 92;
        map[10][53] = 81;
        map[10][61] = 82;
        map[10][71] = 92;
        map[10][78] = 92;
        map[10][86] = 81;
        map[10][94] = 81;
        map[10][104] = 92;
        map[10][124] = 88;
        map[10][131] = 81;
        map[10][143] = 92;
        map[10][152] = 82;
        map[10][158] = 92;
        map[10][168] = 81;
        map[10][193] = 92;
        map[10][201] = 92;
        map[10][211] = 81;
        map[10][229] = 92;
        map[10][238] = 92;
        map[10][244] = 94;
        map[10][256] = 92;
        map[10][261] = 81;
        map[10][266] = 92;
        map[10][275] = 82;
        map[10][286] = 82;
        map[10][297] = 82;

        map[11][5] = 92;
        map[11][18] = 92;
        map[11][28] = 81;
        map[11][35] = 92;
        map[11][43] = 92;
        map[11][53] = 81;
        map[11][61] = 92;
        map[11][66] = 88;
        map[11][71] = 92;
        map[11][78] = 92;
        map[11][86] = 81;
        map[11][94] = 81;
        map[11][104] = 92;
        map[11][131] = 81;
        map[11][143] = 92;
        map[11][152] = 92;
        map[11][158] = 92;
        map[11][168] = 81;
        map[11][185] = 88;
        map[11][193] = 92;
        map[11][201] = 92;
        map[11][211] = 81;
        map[11][229] = 92;
        map[11][238] = 92;
        map[11][244] = 81;
        map[11][250] = 88;
        map[11][256] = 92;
        map[11][261] = 81;
        map[11][266] = 92;
        map[11][275] = 92;
        map[11][286] = 92;
        map[11][297] = 92;
    }
}
