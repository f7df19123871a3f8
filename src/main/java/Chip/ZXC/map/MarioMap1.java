package Chip.ZXC.map;

public class MarioMap1 {

	/**
	 * Ten rows by 128 columns: floor on rows 8 and 9 with gaps at columns 35-36 and 88-89, a
	 * coin block and bricks at row 5, and the goal pair at columns 126-127.
	 */
	public static int[][] map = new int[10][128];

	static {
		for (int i = 0; i < 128; i++) {
			if (i != 35 && i != 36 && i != 88 && i != 89) {
				map[8][i] = 54;
				map[9][i] = 55;
			}
		}
		map[5][12] = 5;
		map[5][13] = 1;
		map[5][14] = 5;
		map[5][65] = 17;
		// Mario.isGoal matches 9, 10, 13 and 14, so these cells end the level and hitTile ignores
		// them.
		map[6][126] = 9;
		map[6][127] = 10;
		map[7][126] = 13;
		map[7][127] = 14;
	}
}
