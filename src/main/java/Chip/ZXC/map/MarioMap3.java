package Chip.ZXC.map;

public class MarioMap3 {

	/**
	 * Ten rows by 128 columns: floor on row 9 with gaps at columns 24-25 and 58-59, coin blocks
	 * at row 6, and the goal pair at columns 126-127.
	 */
	public static int[][] map = new int[10][128];

	static {
		for (int i = 0; i < 128; i++) {
			if (i != 24 && i != 25 && i != 58 && i != 59) {
				map[9][i] = 53;
			}
		}
		map[6][8] = 3;
		map[6][9] = 5;
		map[6][90] = 39;
		// The goal sits one row lower here, over the row 9 floor. Mario.isGoal still matches these
		// values.
		map[7][126] = 9;
		map[7][127] = 10;
		map[8][126] = 13;
		map[8][127] = 14;
	}
}
