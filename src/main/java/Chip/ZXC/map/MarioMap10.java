package Chip.ZXC.map;

public class MarioMap10 {

	/**
	 * Ten rows by 128 columns: floor on rows 8 and 9 with gaps at columns 60-61 and 100-101,
	 * coin blocks at row 5, and the goal pair at columns 126-127.
	 */
	public static int[][] map = new int[10][128];

	static {
		for (int i = 0; i < 128; i++) {
			if (i != 60 && i != 61 && i != 100 && i != 101) {
				map[8][i] = 54;
				map[9][i] = 55;
			}
		}
		map[5][10] = 16;
		map[5][11] = 5;
		map[5][80] = 26;
		// These four goal values are the cells Mario.isGoal tests. They are not solid, and
		// touching them finishes the level.
		map[6][126] = 9;
		map[6][127] = 10;
		map[7][126] = 13;
		map[7][127] = 14;
	}
}
