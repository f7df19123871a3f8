/*
 * Sets up a public static grid of 10 rows by 128 columns, indexed map[row][column]. A static
 * initializer fills it cell by cell once, when the class is first initialized, and every cell not
 * named stays 0. Since the array is shared and not final, a write by any caller alters what every
 * later reader sees.
 */
package Chip.ZXC.map;

public class MarioMap8 {

public static int[][] map = new int[10][128];
	
	
	static {
		
		// Each 18 here, and the pairs on rows 2 to 4, sits one row above both end columns of a run
		// of 53: row 2 spans 87-91, row 3 spans 37-46, row 4 spans 77-79, and row 5 spans 95-98.
		map[1][87] = 18;
		map[1][89] = 5;
		map[1][91] = 18;
		
		map[2][37] = 18;
		map[2][41] = 5;
		map[2][42] = 5;
		map[2][46] = 18;
		
		map[2][87] = 53;
		map[2][88] = 53;
		map[2][89] = 53;
		map[2][90] = 53;
		map[2][91] = 53;
		
		map[3][37] = 53;
		map[3][38] = 53;
		map[3][39] = 53;
		map[3][40] = 53;
		map[3][41] = 53;
		map[3][42] = 53;
		map[3][43] = 53;
		map[3][44] = 53;
		map[3][45] = 53;
		map[3][46] = 53;
		
		map[3][77] = 18;
		map[3][79] = 18;
		
		// The 5 cells on rows 4 to 6 form a stack that widens by one column on each side per row:
		// 18-19, then 17-20, then 16-21.
		map[4][18] = 5;
		map[4][19] = 5;
		
		map[4][77] = 53;
		map[4][78] = 53;
		map[4][79] = 53;
		
		map[4][83] = 52;
		
		map[4][95] = 18;
		map[4][98] = 18;
		
		map[5][17] = 5;
		map[5][18] = 5;
		map[5][19] = 5;
		map[5][20] = 5;
		
		map[5][33] = 52;
		
		map[5][95] = 53;
		map[5][96] = 53;
		map[5][97] = 53;
		map[5][98] = 53;
		
		// The 9/10 pair on row 5 sits above the 13/14 pair on row 6 in the last two columns.
		map[5][126] = 9;
		map[5][127] = 10;
		
		map[6][8] = 18;
		
		map[6][16] = 5;
		map[6][17] = 5;
		map[6][18] = 5;
		map[6][19] = 5;
		map[6][20] = 5;
		map[6][21] = 5;
		
		// The 18s at columns 29, 54, 69 and 106 sit on the end columns of the row 7 runs of 53.
		map[6][29] = 18;
		map[6][54] = 18;
		map[6][59] = 6;
		map[6][69] = 18;
		map[6][73] = 52;
		map[6][106] = 18;
		map[6][117] = 18;
		
		map[6][126] = 13;
		map[6][127] = 14;
		
		// Row 7 holds 53 at columns 0-29, 54-69 and 106-127. The gaps at 30-53 and 70-105 stay 0,
		// except for the 52s at columns 50 and 102.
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
		
		map[7][50] = 52;
		
		map[7][54] = 53;
		map[7][55] = 53;
		map[7][56] = 53;
		map[7][57] = 53;
		map[7][58] = 53;
		map[7][59] = 53;
		map[7][60] = 53;
		map[7][61] = 53;
		map[7][62] = 53;
		map[7][63] = 53;
		map[7][64] = 53;
		map[7][65] = 53;
		map[7][66] = 53;
		map[7][67] = 53;
		map[7][68] = 53;
		map[7][69] = 53;
		
		map[7][102] = 52;
		
		map[7][106] = 53;
		map[7][107] = 53;
		map[7][108] = 53;
		map[7][109] = 53;
		map[7][110] = 53;
		map[7][111] = 53;
		map[7][112] = 53;
		map[7][113] = 53;
		map[7][114] = 53;
		map[7][115] = 53;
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
		
	}
}
