package Mario.ZXC.VS.map;

/**
 * The Koopa level: one screen of 27 columns that does not scroll. Rows 9 to 11 are the ground (96
 * on top, 97 beneath), and the finish pole of 77 stands in column 21, rows 5 to 8, past the
 * Koopa that starts at three quarters of the screen width.
 */
public class MarioMap8 {
    public static int[][] map = new int[12][27];

    static {
        // Every cell not set here stays 0.
        for (int j = 0; j < 27; j++) {
            map[9][j] = 96;
            map[10][j] = 97;
            map[11][j] = 97;
        }
        // i runs from 5 to 8 inclusive, so the pole is four cells of 77 in column 21.
        for (int i = 5; i <= 8; i++) {
            map[i][21] = 77;
        }
    }
}
