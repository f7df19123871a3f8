/*
 * Builds a fixed grid of integer codes in a public static array of 10 rows by 128 columns, indexed
 * map[row][column], where every cell not assigned keeps Java's default of 0. The static
 * initializer runs once, when the class is first initialized, so every value is in place before
 * any reader sees the field. The array is public and not final, so any code can overwrite cells or
 * whole rows, and every later reader sees the change.
 */
package Chip.ZXC.map;

public class MarioMap6 {

	public static int[][] map = new int[10][128];

	static {
		// Each 45/46 pair on row 5 sits directly above a 49/50 pair on row 6 at the same columns:
		// 14/15, 39/40 and 76/77.
		map[5][14] = 45;
		map[5][15] = 46;
		map[5][62] = 5;
		map[5][63] = 5;
		map[5][64] = 5;
		map[5][76] = 45;
		map[5][77] = 46;
		map[5][90] = 5;
		map[5][91] = 5;
		map[5][92] = 5;
		map[5][93] = 5;
		// The two rightmost columns hold 9 and 10 here and 13 and 14 on row 6 below.
		map[5][126] = 9;
		map[5][127] = 10;
		
		map[5][49] = 5;
		map[5][48] = 5;
		map[5][106] = 5;
		map[5][107] = 5;
		map[5][118] = 5;
		map[5][117] = 5;
		
		map[5][40] = 46;
		map[5][39] = 45;
		
		///6
		
		map[6][22] = 18;
		map[6][35] = 18;

		map[6][14] = 49;
		map[6][15] = 50;
		map[6][39] = 49;
		map[6][40] = 50;
		map[6][76] = 49;
		map[6][77] = 50;
		
		map[6][82] = 18;
		map[6][87] = 18;
		
		map[6][62] = 5;
		map[6][63] = 5;
		map[6][64] = 5;
		map[6][90] = 5;
		map[6][91] = 5;
		map[6][92] = 5;
		map[6][93] = 5;
		map[6][105] = 5;
		map[6][106] = 5;
		map[6][107] = 5;
		map[6][108] = 5;
		map[6][118] = 5;
		map[6][117] = 5;
		
		map[6][47] = 5;
		map[6][48] = 5;
		map[6][49] = 5;
		map[6][50] = 5;
		
		map[6][126] = 13;
		map[6][127] = 14;
		
		map[6][6] = 6;
		
		
		// Row 7 is replaced by a new literal of three 40-entry blocks plus 8, which is 128
		// entries, matching the other rows; a different count would change only this row's width.
		// Its 44 runs at columns 23-26, 31-34 and 83-86 line up with the 44 cells set on rows 8
		// and 9.
		map[7] = new int[] {
				17,17,17,17,
				17,17,17,17,
				17,17,17,17,
				17,17,17,17,
				17,17,17,17,
				17,17,17,44,
				44,44,44,17,
				17,17,17,44,
				44,44,44,17,
				17,17,17,17,
				
				17,17,17,17,
				17,17,17,17,
				17,17,17,17,
				17,17,17,17,
				17,17,17,17,
				17,17,17,17,
				17,17,17,17,
				17,17,17,17,
				17,17,17,17,
				17,17,17,17,
				
				17,17,17,44,
				44,44,44,17,
				17,17,17,17,
				17,17,17,17,
				17,17,17,17,
				17,17,17,17,
				17,17,17,17,
				17,17,17,17,
				17,17,17,17,
				17,17,17,17,
				
				17,17,17,17,
				17,17,17,17
		};
		
		
		map[8][83] = 44;
		map[8][84] = 44;
		map[8][85] = 44;
		map[8][86] = 44;
		
		map[9][83] = 44;
		map[9][84] = 44;
		map[9][85] = 44;
		map[9][86] = 44;
		
		map[9][31] = 44;
		map[9][32] = 44;
		map[9][33] = 44;
		map[9][34] = 44;
		
		
		map[8][31] = 44;
		map[8][32] = 44;
		map[8][33] = 44;
		map[8][34] = 44;
		
		map[8][23] = 44;
		map[8][24] = 44;
		map[8][25] = 44;
		map[8][26] = 44;
		
		
		map[9][23] = 44;
		map[9][24] = 44;
		map[9][25] = 44;
		map[9][26] = 44;
		
	}
}
