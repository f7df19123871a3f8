/*
 * Builds a public static grid of 10 rows by 128 columns, indexed map[row][column], inside a static
 * initializer that runs once at class initialization. Most runs are written with loops whose
 * offset is the first column, and unassigned cells stay 0. The array is shared and mutable, so any
 * caller's changes reach all later readers.
 */
package Chip.ZXC.map;

public class MarioMap9 {

public static int[][] map = new int[10][128];
	
	
	static {
		
		map[3][95] = 51;
		// Each loop writes consecutive columns from the added offset: i+94 with i below 3 covers
		// columns 94, 95 and 96.
		for(int i = 0; i <3; i++) {
			map[4][i+94] = 54;
		}
		
		map[5][49] = 18;
		map[5][51] = 51;
		map[5][53] = 18;
		for(int i = 0; i <3; i++) {
			map[5][i+94] = 55;
		}
		map[5][100] = 5;
		map[5][101] = 5;
		
		for(int i = 0; i <4; i++) {
			map[6][i+9] = 5;
		}
		map[6][31] = 18;
		for(int i = 0; i <4; i++) {
			map[6][i+34] = 5;
		}
		map[6][45] = 18;
		for(int i = 0; i <5; i++) {
			map[6][i+49] = 54;
		}
		map[6][60] = 5;
		map[6][61] = 5;
		for(int i = 0; i <3; i++) {
			map[6][i+94] = 55;
		}
		for(int i = 0; i <4; i++) {
			map[6][i+99] = 5;
		}
		map[6][109] = 18;
		map[6][118] = 45;
		map[6][119] = 46;
		// The 9/10 and 13/14 pair sits one row lower here than in the neighboring grids, on rows 6
		// and 7.
		map[6][126] = 9;
		map[6][127] = 10;
		
		for(int i = 0; i <4; i++) {
			map[7][i+9] = 5;
		}
		map[7][20] = 6;
		map[7][27] = 18;
		for(int i = 0; i <15; i++) {
			map[7][i+31] = 54;
		}
		for(int i = 0; i <5; i++) {
			map[7][i+49] = 55;
		}
		map[7][58] = 18;
		map[7][60] = 5;
		map[7][61] = 5;
		map[7][67] = 18;
		map[7][72] = 18;
		map[7][75] = 5;
		map[7][76] = 5;
		map[7][77] = 5;
		map[7][78] = 5;
		map[7][85] = 2;
		map[7][89] = 2;
		for(int i = 0; i <3; i++) {
			map[7][i+94] = 55;
		}
		for(int i = 0; i <13; i++) {
			map[7][i+97] = 54;
		}
		map[7][113] = 18;
		map[7][118] = 49;
		map[7][119] = 50;
		map[7][126] = 13;
		map[7][127] = 14;
		
		// Every 54 in the grid has a 55 directly below it, as in columns 0-27 here and on row 9.
		// Rows 8 and 9 both leave columns 28-30, 46-48, 54-57, 68-71 and 110-112 at 0.
		for(int i = 0; i <28; i++) {
			map[8][i] = 54;
		}
		for(int i = 0; i <15; i++) {
			map[8][i+31] = 55;
		}
		for(int i = 0; i <5; i++) {
			map[8][i+49] = 55;
		}
		for(int i = 0; i <10; i++) {
			map[8][i+58] = 54;
		}
		for(int i = 0; i <22; i++) {
			map[8][i+72] = 54;
		}
		for(int i = 0; i <16; i++) {
			map[8][i+94] = 55;
		}
		// i+113 with i below 15 ends exactly at column 127. A larger count would throw
		// ArrayIndexOutOfBoundsException during class initialization, which surfaces as
		// ExceptionInInitializerError.
		for(int i = 0; i <15; i++) {
			map[8][i+113] = 54;
		}
		
		for(int i = 0; i <28; i++) {
			map[9][i] = 55;
		}
		for(int i = 0; i <15; i++) {
			map[9][i+31] = 55;
		}
		for(int i = 0; i <5; i++) {
			map[9][i+49] = 55;
		}
		for(int i = 0; i <10; i++) {
			map[9][i+58] = 55;
		}
		for(int i = 0; i <38; i++) {
			map[9][i+72] = 55;
		}
		for(int i = 0; i <15; i++) {
			map[9][i+113] = 55;
		}
		
	}
}
