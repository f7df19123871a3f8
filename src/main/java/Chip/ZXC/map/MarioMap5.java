package Chip.ZXC.map;

public class MarioMap5 {

	/**
	 * Ten rows by 128 columns: floor on row 7 with gaps at columns 56-57 and 86-87, a pipe two
	 * cells tall (47/48 over 49/50) on it under each Piranha from row 5, coin blocks at row 6, and
	 * the goal pair over the floor at columns 126-127.
	 */
	public static int[][] map = new int[10][128];

	static {
		for (int i = 0; i < 128; i++) {
			if (i != 56 && i != 57 && i != 86 && i != 87) {
				map[7][i] = 53;
			}
		}
		int[] pipe = {64, 78, 94, 108, 115};
		for (int p : pipe) {
			// Each pipe fills columns p and p + 1 on rows 5 and 6 and stands on the row 7 floor.
			// No p or p + 1 falls in a gap.
			map[5][p] = 47;
			map[5][p + 1] = 48;
			map[6][p] = 49;
			map[6][p + 1] = 50;
		}
		map[6][10] = 6;
		map[6][11] = 5;
		// The goal is at rows 5 and 6 so it stands on this map's higher floor.
		map[5][126] = 9;
		map[5][127] = 10;
		map[6][126] = 13;
		map[6][127] = 14;
	}
}
