package Chip.ZXC.map;

public class MarioMap2 {

	/**
	 * Ten rows by 128 columns: floor on rows 8 and 9 with gaps at columns 40-41 and 92-93, coin
	 * blocks at row 5, and the goal pair at columns 126-127.
	 */
	public static int[][] map = new int[10][128];

	static {
		for (int i = 0; i < 128; i++) {
			if (i != 40 && i != 41 && i != 92 && i != 93) {
				map[8][i] = 54;
				map[9][i] = 55;
			}
		}
		map[5][10] = 2;
		map[5][11] = 5;
		map[5][75] = 38;
		// Goal cells 9, 10, 13 and 14 are what Mario.isGoal checks. hitTile skips them, so they
		// never block.
		map[6][126] = 9;
		map[6][127] = 10;
		map[7][126] = 13;
		map[7][127] = 14;
	}
}
