package Chip.ZXC.map;

public class MarioMap4 {

	/**
	 * Ten rows by 128 columns: floor on rows 8 and 9 with gaps at columns 30-31 and 70-71, coin
	 * blocks at row 5, and the goal pair at columns 126-127.
	 */
	public static int[][] map = new int[10][128];

	static {
		for (int i = 0; i < 128; i++) {
			if (i != 30 && i != 31 && i != 70 && i != 71) {
				map[8][i] = 54;
				map[9][i] = 55;
			}
		}
		map[5][15] = 4;
		map[5][16] = 5;
		map[5][100] = 40;
		// Mario.isGoal matches these four values, so they end the level and are left out of
		// hitTile's solid tiles.
		map[6][126] = 9;
		map[6][127] = 10;
		map[7][126] = 13;
		map[7][127] = 14;
	}
}
