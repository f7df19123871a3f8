/*
 * Fills a 10-row by 128-column public static int grid, indexed map[row][column], from a static
 * initializer that runs once at class initialization; unassigned cells stay 0. The values are
 * written as single-cell assignments, so the order only matters where a cell is assigned twice,
 * and here none is. The field is public and not final, so changes made by any caller are seen by
 * all later readers.
 */
package Chip.ZXC.map;

public class MarioMap7 {

public static int[][] map = new int[10][128];
	
	
	static {
		
		// The rightmost two columns take 9/10 on row 5 above 13/14 on row 6.
		map[5][126] = 9;
		map[5][127] = 10;
		
		// Each 18 on rows 1 to 4 sits one row above an end column of a run of 53: row 5 spans
		// 47-53, row 4 spans 109-112, row 3 spans 57-60, and row 2 spans 96-105.
		map[4][51] = 5;
		map[4][53] = 18;
		map[4][47] = 18;
		
		map[6][10] = 6;
		// On row 6 the 18s at columns 43, 68, 88 and 116 sit on the ends of the row 7 runs of 53;
		// the one at column 24 does not.
		map[6][24] = 18;
		map[6][35] = 5;
		map[6][36] = 5;
		map[6][37] = 5;
		map[6][43] = 18;
		map[6][68] = 18;
		map[6][72] = 5;
		map[6][78] = 5;
		map[6][79] = 5;
		map[6][84] = 5;
		map[6][88] = 18;
		map[6][116] = 18;
		map[6][126] = 13;
		map[6][127] = 14;
		
		// Sits one row above the middle cell of the row 6 run at columns 35-37.
		map[5][36] = 5;
		
		// Row 7 gets 53 in three runs, at columns 0-43, 68-88 and 116-127. Columns 44-67 and
		// 89-115 stay 0, except column 92.
		map[7][0] = 53;
		map[7][1] = 53;
		map[7][2] = 53;
		map[7][3] = 53;
		map[7][4] = 53;
		map[7][5] = 53;
		map[7][6] = 53;
		map[7][7] = 53;
		map[7][8] = 53;
		map[7][9] = 53;
		map[7][10] = 53;
		map[7][11] = 53;
		map[7][12] = 53;
		map[7][13] = 53;
		map[7][14] = 53;
		map[7][15] = 53;
		map[7][16] = 53;
		map[7][17] = 53;
		map[7][18] = 53;
		map[7][19] = 53;
		map[7][20] = 53;
		map[7][21] = 53;
		map[7][22] = 53;
		map[7][23] = 53;
		map[7][24] = 53;
		map[7][25] = 53;
		map[7][26] = 53;
		map[7][27] = 53;
		map[7][28] = 53;
		map[7][29] = 53;
		map[7][30] = 53;
		map[7][31] = 53;
		map[7][32] = 53;
		map[7][33] = 53;
		map[7][34] = 53;
		map[7][35] = 53;
		map[7][36] = 53;
		map[7][37] = 53;
		map[7][38] = 53;
		map[7][39] = 53;
		map[7][40] = 53;
		map[7][41] = 53;
		map[7][42] = 53;
		map[7][43] = 53;
		
		map[7][68] = 53;
		map[7][69] = 53;
		map[7][70] = 53;
		map[7][71] = 53;
		map[7][72] = 53;
		map[7][73] = 53;
		map[7][74] = 53;
		map[7][75] = 53;
		map[7][76] = 53;
		map[7][77] = 53;
		map[7][78] = 53;
		map[7][79] = 53;
		map[7][80] = 53;
		map[7][81] = 53;
		map[7][82] = 53;
		map[7][83] = 53;
		map[7][84] = 53;
		map[7][85] = 53;
		map[7][86] = 53;
		map[7][87] = 53;
		map[7][88] = 53;
		
		map[7][116] = 53;
		map[7][117] = 53;
		map[7][118] = 53;
		map[7][119] = 53;
		map[7][120] = 53;
		map[7][121] = 53;
		map[7][122] = 53;
		map[7][123] = 53;
		map[7][124] = 53;
		map[7][125] = 53;
		map[7][126] = 53;
		map[7][127] = 53;
		
		map[7][92] = 52;
		
		
		map[5][47] = 53;
		map[5][48] = 53;
		map[5][49] = 53;
		map[5][50] = 53;
		map[5][51] = 53;
		map[5][52] = 53;
		map[5][53] = 53;
		
		map[4][109] = 53;
		map[4][110] = 53;
		map[4][111] = 53;
		map[4][112] = 53;
		
		map[3][109] = 18;
		map[3][112] = 18;
		
		map[3][57] = 53;
		map[3][58] = 53;
		map[3][59] = 53;
		map[3][60] = 53;
		
		map[2][96] = 53;
		map[2][97] = 53;
		map[2][98] = 53;
		map[2][99] = 53;
		map[2][100] = 53;
		map[2][101] = 53;
		map[2][102] = 53;
		map[2][103] = 53;
		map[2][104] = 53;
		map[2][105] = 53;
		
		// Like the 52 at row 7, column 92, this stands alone with no 53 neighbors to its left or
		// right.
		map[2][64] = 52;
		
		map[1][96] = 18;
		map[1][99] = 6;
		map[1][105] = 18;
		
		map[2][57] = 18;
		map[2][60] = 18;
		
	}
}
