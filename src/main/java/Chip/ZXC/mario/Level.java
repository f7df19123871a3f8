/*
 * Builds one playable stage from a level number. The constructor turns a MarioMap grid into
 * positioned Tile objects, lays repeating background panels across the map, places enemies, coins
 * and decorations, and loads the stage's music track. Most positions are a column or row count
 * times 64 times Mario.dpi(); grid-based heights add SetTile_y() so the grid sits at the bottom of
 * the screen. Other code reads the built stage through getters that return the level's own lists.
 * After isWin is set, other code calls GotoNextLevel once per tick to count down, swap the view to
 * the next stage and write progress as text holding 365 times a level number.
 */
package Chip.ZXC.mario;

import Chip.ZXC.R;
import Chip.ZXC.load.LoadActivity;
import Chip.ZXC.load.LoadResource;
import Chip.ZXC.map.MarioMap1;
import Chip.ZXC.map.MarioMap10;
import Chip.ZXC.map.MarioMap2;
import Chip.ZXC.map.MarioMap3;
import Chip.ZXC.map.MarioMap4;
import Chip.ZXC.map.MarioMap5;
import Chip.ZXC.map.MarioMap6;
import Chip.ZXC.map.MarioMap7;
import Chip.ZXC.map.MarioMap8;
import Chip.ZXC.map.MarioMap9;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileInputStream;
import java.util.ArrayList;

import org.apache.http.util.EncodingUtils;

/**
 * Keeps tiles, enemies, coins, stars and backgrounds in per-instance lists. The mushroom, blast,
 * brick, flower, flag and win-picture lists are static, so every Level instance shares them and
 * they keep their contents when a new stage is built.
 */
public class Level {
	/**
	 * 关卡的声音
	 */
	private GameMediaPlayers gm;
	
	/**
	 * 蘑菇，花，爆炸，砖块，旗子，颁奖珠管理器
	 * */
	static ArrayList<MushRoom> MushRoom=new ArrayList<MushRoom>();
	/**
	 * Nothing in this class adds to or clears these static lists; they start empty when the class
	 * loads and are filled and emptied only by other code.
	 */
	static ArrayList<Blast> blast=new ArrayList<Blast>();
	static ArrayList<Brick> brick=new ArrayList<Brick>();
	static ArrayList<Flower> Flower=new ArrayList<Flower>();
	static ArrayList<Flag> flag=new ArrayList<Flag>();
	static ArrayList<Winpic> winpic=new ArrayList<Winpic>();
	
	/**
	 * 关卡索引
	 * */
	int Level;
	
	/**
	 * 关卡名字
	 * */
	private String level_name;
	
	/**
	 * 剩余时间
	 * */
	int time;
	
	/**
	 * 地图长度 单位：块
	 * */
	int maplength;
	/**
	 * 通关后要延迟进入下一关的等待时间
	 * */
	private int goToNextLevelTime=80;
	/**
	 * 砖块管理器
	 * */
	private ArrayList<Tile> tile=new ArrayList<Tile>();
	/**
	 * stars
	 * */
	ArrayList<Star> Star=new ArrayList<Star>();
	/**
	 * coin
	 * */
	ArrayList<Coin> coin=new ArrayList<Coin>();
	
	/**
	 * background
	 * */
	ArrayList<Background> background=new ArrayList<Background>();
	/**
	 * 是否到达终点
	 * */
	boolean isWin;
	/**
	 * 敌人管理器
	 * */
	private ArrayList<Enemy> enemy=new ArrayList<Enemy>();
	
	
	
	
	

	/**
	 * Parses level.dat as an integer before building anything, so the file must exist and hold a
	 * decimal number; otherwise parseInt throws and no Level is created. The switch fills this
	 * instance for level numbers 1 to 10. Any other number leaves the name null, time and
	 * maplength 0, every instance list empty and no music player.
	 */
	public Level(int level,Context context) {
		Level=level;
		String highlevel=readFile("level.dat",context);
		// Reads the stored text on the same scale of 365 per level that GotoNextLevel writes:
		// "1095" gives (1095-365)/365 = 2. The integer division drops any remainder, so values
		// between multiples of 365 round toward zero.
		int h=(Integer.parseInt(highlevel)-365)/365;
		switch (level) {
		case 1:
			/*第一关*/
			level_name="1";
			time=300;
			// Tiles are built before maplength is read from row 0, and the background loop depends
			// on maplength. A grid with no rows adds no tiles here and then throws on map[0].
			CreatTile(MarioMap1.map);
			maplength=MarioMap1.map[0].length;
			// Level 1 multiplies by 128 per column where every other case uses 64, so it gets
			// twice the panel count of that rule. A 130-column map at scale 1 on an 832-pixel
			// screen gives 130*128/832 = 20 panels here.
			for(int i=0;i<(maplength*128*(Mario.dpi())/LoadActivity.ScreenWidth);i++){
				// Panels sit one screen width apart from x = 0 along the top edge (y = 0), each
				// drawn with the level's map bitmap; levels 1 and 2 use map.get(1).
				background.add(new Background(i*LoadActivity.ScreenWidth,0,LoadResource.map.get(1)));
			}
			/*插旗子*/
			background.add(new Background(0*Mario.dpi(),Mario.dpi()*64+SetTile_y(), LoadResource.bg.get(8)));
			// These bg.get(8) decorations all sit at grid row 1 (64*dpi below SetTile_y()) and
			// differ only in column: 0, 9, 21 and so on up to 119, each times 64*dpi.
			background.add(new Background(9*64*Mario.dpi(),Mario.dpi()*64+SetTile_y(), LoadResource.bg.get(8)));
			background.add(new Background(21*64*Mario.dpi(),Mario.dpi()*64+SetTile_y(), LoadResource.bg.get(8)));
			background.add(new Background(30*64*Mario.dpi(),Mario.dpi()*64+SetTile_y(), LoadResource.bg.get(8)));
			background.add(new Background(42*64*Mario.dpi(),Mario.dpi()*64+SetTile_y(), LoadResource.bg.get(8)));
			background.add(new Background(55*64*Mario.dpi(),Mario.dpi()*64+SetTile_y(), LoadResource.bg.get(8)));
			background.add(new Background(70*64*Mario.dpi(),Mario.dpi()*64+SetTile_y(), LoadResource.bg.get(8)));
			background.add(new Background(79*64*Mario.dpi(),Mario.dpi()*64+SetTile_y(), LoadResource.bg.get(8)));
			background.add(new Background(97*64*Mario.dpi(),Mario.dpi()*64+SetTile_y(), LoadResource.bg.get(8)));
			background.add(new Background(106*64*Mario.dpi(),Mario.dpi()*64+SetTile_y(), LoadResource.bg.get(8)));
			background.add(new Background(119*64*Mario.dpi(),Mario.dpi()*64+SetTile_y(), LoadResource.bg.get(8)));
			
			/*插刺*/
			enemy.add(new Thorn(20*64*Mario.dpi(),64*Mario.dpi()+SetTile_y(), LoadResource.enemy.get(0),0));
			// The last argument of every Thorn in this switch equals the LoadResource.enemy index
			// of its bitmap (0 with 0, 6 with 6, 20 with 20 and so on). Keep the two values in
			// step when editing a placement.
			enemy.add(new Thorn(40*64*Mario.dpi(),64*Mario.dpi()+SetTile_y(), LoadResource.enemy.get(0),0));
			enemy.add(new Thorn(60*64*Mario.dpi(),64*Mario.dpi()+SetTile_y(), LoadResource.enemy.get(0),0));
			enemy.add(new Thorn(80*64*Mario.dpi(),64*Mario.dpi()+SetTile_y(), LoadResource.enemy.get(0),0));
			enemy.add(new Thorn(100*64*Mario.dpi(),64*Mario.dpi()+SetTile_y(), LoadResource.enemy.get(0),0));
			enemy.add(new Thorn(120*64*Mario.dpi(),64*Mario.dpi()+SetTile_y(), LoadResource.enemy.get(0),0));
			// A row of -1 puts these thorns one row above the grid top. At scale 1 on a 720-pixel
			// screen, SetTile_y() is 80, so y = 80 - 64 = 16.
			enemy.add(new Thorn(30*64*Mario.dpi(),-64*Mario.dpi()+SetTile_y(), LoadResource.enemy.get(0),0));
			enemy.add(new Thorn(45*64*Mario.dpi(),-64*Mario.dpi()+SetTile_y(), LoadResource.enemy.get(0),0));
			enemy.add(new Thorn(60*64*Mario.dpi(),-64*Mario.dpi()+SetTile_y(), LoadResource.enemy.get(0),0));
			enemy.add(new Thorn(75*64*Mario.dpi(),-64*Mario.dpi()+SetTile_y(), LoadResource.enemy.get(0),0));
			enemy.add(new Thorn(106*64*Mario.dpi(),-64*Mario.dpi()+SetTile_y(), LoadResource.enemy.get(0),0));
			
			/*铺金币*/
			coin.add(new Coin(24*64*Mario.dpi(),0*Mario.dpi()+SetTile_y(),LoadResource.coin.get(0),2));
			// Every coin in this switch uses coin.get(0) with 2 or coin.get(5) with 3. The single
			// coin.get(5) coin per level appears from level 2 onward.
			coin.add(new Coin(27*64*Mario.dpi(),0*Mario.dpi()+SetTile_y(),LoadResource.coin.get(0),2));
			coin.add(new Coin(76*64*Mario.dpi(),0*Mario.dpi()+SetTile_y(),LoadResource.coin.get(0),2));
			coin.add(new Coin(79*64*Mario.dpi(),0*Mario.dpi()+SetTile_y(),LoadResource.coin.get(0),2));
			coin.add(new Coin(99*64*Mario.dpi(),0*Mario.dpi()+SetTile_y(),LoadResource.coin.get(0),2));
			coin.add(new Coin(101*64*Mario.dpi(),0*Mario.dpi()+SetTile_y(),LoadResource.coin.get(0),2));
			coin.add(new Coin(103*64*Mario.dpi(),0*Mario.dpi()+SetTile_y(),LoadResource.coin.get(0),2));
			
			
			// Each level gets a new media player loaded with its own raw track. Levels 3 and 4
			// share bgm03, 5 and 6 share bgm04, and 7 and 8 share bgm05.
			gm=new GameMediaPlayers();
			gm.LoadMusic(context, R.raw.bgm01);
			break;
		case 2:
			/*第二关*/
			level_name="2";
			time=300;
			CreatTile(MarioMap2.map);
			maplength=MarioMap2.map[0].length;
			// From level 2 on, panel count is maplength*64*dpi/ScreenWidth. A 130-column map at
			// scale 1 on an 832-pixel screen gives 10 panels at x = 0, 832, ..., 7488.
			for(int i=0;i<(maplength*64*(Mario.dpi())/LoadActivity.ScreenWidth);i++){
				background.add(new Background(i*LoadActivity.ScreenWidth,0,LoadResource.map.get(1)));
			}
			// These bg.get(9) pieces come in pairs at the same column, one at y = 0 and one two
			// rows lower. Unlike the flags, their y has no SetTile_y() offset, so it is measured
			// from the screen top.
			background.add(new Background(31*64*Mario.dpi(),0,LoadResource.bg.get(9)));
			background.add(new Background(31*64*Mario.dpi(),2*64*Mario.dpi(),LoadResource.bg.get(9)));
			background.add(new Background(39*64*Mario.dpi(),0,LoadResource.bg.get(9)));
			background.add(new Background(39*64*Mario.dpi(),2*64*Mario.dpi(),LoadResource.bg.get(9)));
			background.add(new Background(78*64*Mario.dpi(),0,LoadResource.bg.get(9)));
			background.add(new Background(78*64*Mario.dpi(),2*64*Mario.dpi(),LoadResource.bg.get(9)));
			
			/*海龟*/
			enemy.add(new Thorn(53*64*Mario.dpi(),SetTile_y()+2*64*Mario.dpi()+0.5f*64*Mario.dpi(),LoadResource.enemy.get(6),6));
			// Turtles get half a row (0.5f*64*dpi) added to their row so they sit mid-cell. At
			// scale 1, the row-2 turtle is at SetTile_y()+160.
			enemy.add(new Thorn(99*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi()+0.5f*64*Mario.dpi(),LoadResource.enemy.get(6),6));
			enemy.add(new Thorn(111*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi()+0.5f*64*Mario.dpi(),LoadResource.enemy.get(6),6));
			
			/*插刺*/
			enemy.add(new Thorn(17*64*Mario.dpi(),64*Mario.dpi()+SetTile_y(), LoadResource.enemy.get(0),0));
			enemy.add(new Thorn(27*64*Mario.dpi(),64*Mario.dpi()+SetTile_y(), LoadResource.enemy.get(0),0));
			enemy.add(new Thorn(47*64*Mario.dpi(),64*Mario.dpi()+SetTile_y(), LoadResource.enemy.get(0),0));
			enemy.add(new Thorn(60*64*Mario.dpi(),64*Mario.dpi()+SetTile_y(), LoadResource.enemy.get(0),0));
			enemy.add(new Thorn(68*64*Mario.dpi(),64*Mario.dpi()+SetTile_y(), LoadResource.enemy.get(0),0));
			enemy.add(new Thorn(105*64*Mario.dpi(),64*Mario.dpi()+SetTile_y(), LoadResource.enemy.get(0),0));
			enemy.add(new Thorn(119*64*Mario.dpi(),64*Mario.dpi()+SetTile_y(), LoadResource.enemy.get(0),0));
			// Fish, Butterfly, Inkfish and Saozhu are given small y values in dpi units with no
			// SetTile_y() offset. Their height is therefore fixed from the screen top, while
			// grid-placed enemies follow the screen height.
			enemy.add(new Fish(120*64*Mario.dpi(), 9*Mario.dpi(),LoadResource.enemy.get(32)));
			
			
			/*斧头*/
			enemy.add(new Thorn(53*64*Mario.dpi(),1*64*Mario.dpi()+SetTile_y(), LoadResource.enemy.get(20),20));
			// These axes on row 1 use bitmap 20, while level 5's axes use bitmap 22. Their columns
			// 53, 98 and 111 lie at or next to the turtle columns 53, 99 and 111.
			enemy.add(new Thorn(98*64*Mario.dpi(),1*64*Mario.dpi()+SetTile_y(), LoadResource.enemy.get(20),20));
			enemy.add(new Thorn(111*64*Mario.dpi(),1*64*Mario.dpi()+SetTile_y(), LoadResource.enemy.get(20),20));
			
			/*铺金币*/
			coin.add(new Coin(86*64*Mario.dpi(),6*64*Mario.dpi()+SetTile_y(),LoadResource.coin.get(5),3));
			
			
			gm=new GameMediaPlayers();
			gm.LoadMusic(context, R.raw.bgm02);
			
			
			break;
		case 3:
			/*第三关*/
			level_name="3";
			time=300;
			CreatTile(MarioMap3.map);
			maplength=MarioMap3.map[0].length;
			for(int i=0;i<(maplength*64*(Mario.dpi())/LoadActivity.ScreenWidth);i++){
				// Levels 3 and 4 draw their background panels with map.get(2).
				background.add(new Background(i*LoadActivity.ScreenWidth,0,LoadResource.map.get(2)));
			}
			
			/*昆虫*/
			enemy.add(new Thorn(17*64*Mario.dpi(),SetTile_y()+7*64*Mario.dpi()+0.5f*64*Mario.dpi(),LoadResource.enemy.get(2),2));
			// Insects on rows 5 to 8 get the same half-row offset as the turtles, so each one is
			// centred in its cell height.
			enemy.add(new Thorn(43*64*Mario.dpi(),SetTile_y()+5*64*Mario.dpi()+0.5f*64*Mario.dpi(),LoadResource.enemy.get(2),2));
			enemy.add(new Thorn(66*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi()+0.5f*64*Mario.dpi(),LoadResource.enemy.get(2),2));
			enemy.add(new Thorn(70*64*Mario.dpi(),SetTile_y()+8*64*Mario.dpi()+0.5f*64*Mario.dpi(),LoadResource.enemy.get(2),2));
			enemy.add(new Thorn(82*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi()+0.5f*64*Mario.dpi(),LoadResource.enemy.get(2),2));
			enemy.add(new Thorn(94*64*Mario.dpi(),SetTile_y()+8*64*Mario.dpi()+0.5f*64*Mario.dpi(),LoadResource.enemy.get(2),2));
			enemy.add(new Thorn(101*64*Mario.dpi(),SetTile_y()+8*64*Mario.dpi()+0.5f*64*Mario.dpi(),LoadResource.enemy.get(2),2));
			enemy.add(new Thorn(111*64*Mario.dpi(),SetTile_y()+7*64*Mario.dpi()+0.5f*64*Mario.dpi(),LoadResource.enemy.get(2),2));
			enemy.add(new Thorn(118*64*Mario.dpi(),SetTile_y()+7*64*Mario.dpi()+0.5f*64*Mario.dpi(),LoadResource.enemy.get(2),2));
			
			/*蝙蝠*/
			enemy.add(new Bianfu(28*64*Mario.dpi(),SetTile_y()+3*64*Mario.dpi()+0.5f*64*Mario.dpi(),LoadResource.enemy.get(30)));
			enemy.add(new Bianfu(55*64*Mario.dpi(),SetTile_y()+2*64*Mario.dpi()+0.5f*64*Mario.dpi(),LoadResource.enemy.get(30)));
			// This bat alone uses a quarter-row offset (0.25f) instead of half a row, which puts
			// it 16*dpi higher than a half-row placement on row 3.
			enemy.add(new Bianfu(66*64*Mario.dpi(),SetTile_y()+3*64*Mario.dpi()+0.25f*64*Mario.dpi(),LoadResource.enemy.get(30)));
			enemy.add(new Bianfu(70*64*Mario.dpi(),SetTile_y()+3*64*Mario.dpi()+0.5f*64*Mario.dpi(),LoadResource.enemy.get(30)));
			enemy.add(new Bianfu(123*64*Mario.dpi(),SetTile_y()+3*64*Mario.dpi()+0.5f*64*Mario.dpi(),LoadResource.enemy.get(30)));
			
			//铺金币
			coin.add(new Coin(98*64*Mario.dpi(),8*64*Mario.dpi()+SetTile_y(),LoadResource.coin.get(5),3));
			
			
			gm=new GameMediaPlayers();
			gm.LoadMusic(context, R.raw.bgm03);
			
			break;
		case 4:
			/*第四关*/
			level_name="4";
			time=300;
			CreatTile(MarioMap4.map);
			maplength=MarioMap4.map[0].length;
			for(int i=0;i<(maplength*64*(Mario.dpi())/LoadActivity.ScreenWidth);i++){
				background.add(new Background(i*LoadActivity.ScreenWidth,0,LoadResource.map.get(2)));
			}
			
			/*蝴蝶*/
			enemy.add(new Butterfly(2*64*Mario.dpi(),5*Mario.dpi(),LoadResource.enemy.get(13)));
			
			/*插金币*/
			coin.add(new Coin(39*64*Mario.dpi(),SetTile_y()+2*64*Mario.dpi(),LoadResource.coin.get(0),2));
			
			// Coins in one run are one column apart, so each one fills a whole 64*dpi cell next to
			// the previous one.
			coin.add(new Coin(40*64*Mario.dpi(),SetTile_y()+2*64*Mario.dpi(),LoadResource.coin.get(0),2));
			coin.add(new Coin(41*64*Mario.dpi(),SetTile_y()+2*64*Mario.dpi(),LoadResource.coin.get(0),2));
			coin.add(new Coin(53*64*Mario.dpi(),SetTile_y()+2*64*Mario.dpi(),LoadResource.coin.get(0),2));
			coin.add(new Coin(54*64*Mario.dpi(),SetTile_y()+2*64*Mario.dpi(),LoadResource.coin.get(0),2));
			coin.add(new Coin(92*64*Mario.dpi(),SetTile_y()+5*64*Mario.dpi(),LoadResource.coin.get(0),2));
			coin.add(new Coin(93*64*Mario.dpi(),SetTile_y()+5*64*Mario.dpi(),LoadResource.coin.get(0),2));
			// The single coin.get(5) coin of this level sits on row 7, away from the row-2 and
			// row-5 coin runs.
			coin.add(new Coin(83*64*Mario.dpi(),SetTile_y()+7*64*Mario.dpi(),LoadResource.coin.get(5),3));
			
			gm=new GameMediaPlayers();
			gm.LoadMusic(context, R.raw.bgm03);
			
			break;
		case 5:
			/*第五关*/
			level_name="5";
			time=300;
			CreatTile(MarioMap5.map);
			maplength=MarioMap5.map[0].length;
			for(int i=0;i<(maplength*64*(Mario.dpi())/LoadActivity.ScreenWidth);i++){
				// Levels 5 and 6 draw their background panels with map.get(3).
				background.add(new Background(i*LoadActivity.ScreenWidth,0,LoadResource.map.get(3)));
			}
			
			/*食人花*/
			enemy.add(new Piranha(64*64*Mario.dpi()+32*Mario.dpi(),SetTile_y()+256*Mario.dpi()+48*Mario.dpi(),LoadResource.enemy.get(8)));	
			// Piranhas add 32*dpi, half a column, to x and 304*dpi (4.75 rows) to y. At scale 1,
			// column 64 gives x = 4096 + 32 = 4128.
			enemy.add(new Piranha(78*64*Mario.dpi()+32*Mario.dpi(),SetTile_y()+256*Mario.dpi()+48*Mario.dpi(),LoadResource.enemy.get(8)));	
			enemy.add(new Piranha(94*64*Mario.dpi()+32*Mario.dpi(),SetTile_y()+256*Mario.dpi()+48*Mario.dpi(),LoadResource.enemy.get(8)));	
			enemy.add(new Piranha(108*64*Mario.dpi()+32*Mario.dpi(),SetTile_y()+256*Mario.dpi()+48*Mario.dpi(),LoadResource.enemy.get(8)));
			enemy.add(new Piranha(115*64*Mario.dpi()+32*Mario.dpi(),SetTile_y()+256*Mario.dpi()+48*Mario.dpi(),LoadResource.enemy.get(8)));
			
			
			/*斧头*/
			enemy.add(new Thorn(17*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(22),22));
			// All ten axes of this level stand on row 6 and use bitmap 22 with the matching index
			// 22.
			enemy.add(new Thorn(26*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(22),22));	
			enemy.add(new Thorn(31*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(22),22));	
			enemy.add(new Thorn(50*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(22),22));
			enemy.add(new Thorn(62*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(22),22));
			enemy.add(new Thorn(68*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(22),22));
			enemy.add(new Thorn(75*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(22),22));
			enemy.add(new Thorn(83*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(22),22));	
			enemy.add(new Thorn(92*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(22),22));	
			enemy.add(new Thorn(97*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(22),22));
			
			/*汉格*/
			enemy.add(new Thorn(105*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(34),34));
			// Three enemies with bitmap 34 close out the level on row 6, at columns 105 to 120.
			enemy.add(new Thorn(112*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(34),34));
			enemy.add(new Thorn(120*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(34),34));
			
			/*金币*/
			coin.add(new Coin(36*64*Mario.dpi(),SetTile_y()+2*64*Mario.dpi(),LoadResource.coin.get(0),2));
			
			// This coin run steps two columns at a time (36, 38, ..., 46), leaving a gap of one
			// cell between coins.
			coin.add(new Coin(38*64*Mario.dpi(),SetTile_y()+2*64*Mario.dpi(),LoadResource.coin.get(0),2));
			coin.add(new Coin(40*64*Mario.dpi(),SetTile_y()+2*64*Mario.dpi(),LoadResource.coin.get(0),2));
			coin.add(new Coin(42*64*Mario.dpi(),SetTile_y()+2*64*Mario.dpi(),LoadResource.coin.get(0),2));
			coin.add(new Coin(44*64*Mario.dpi(),SetTile_y()+2*64*Mario.dpi(),LoadResource.coin.get(0),2));
			coin.add(new Coin(46*64*Mario.dpi(),SetTile_y()+2*64*Mario.dpi(),LoadResource.coin.get(0),2));
			coin.add(new Coin(71*64*Mario.dpi(),SetTile_y()+2*64*Mario.dpi(),LoadResource.coin.get(0),2));
			
			// Coins on row 1 sit much higher than the row-6 enemies; two coins are placed together
			// and then three more in a row.
			coin.add(new Coin(94*64*Mario.dpi(),SetTile_y()+1*64*Mario.dpi(),LoadResource.coin.get(0),2));
			coin.add(new Coin(95*64*Mario.dpi(),SetTile_y()+1*64*Mario.dpi(),LoadResource.coin.get(0),2));
			coin.add(new Coin(111*64*Mario.dpi(),SetTile_y()+1*64*Mario.dpi(),LoadResource.coin.get(0),2));
			coin.add(new Coin(112*64*Mario.dpi(),SetTile_y()+1*64*Mario.dpi(),LoadResource.coin.get(0),2));
			coin.add(new Coin(113*64*Mario.dpi(),SetTile_y()+1*64*Mario.dpi(),LoadResource.coin.get(0),2));
			
			
			gm=new GameMediaPlayers();
			gm.LoadMusic(context, R.raw.bgm04);
			
			
			break;
		case 6:
			/*第六关*/
			level_name="6";
			time=300;
			CreatTile(MarioMap6.map);
			maplength=MarioMap6.map[0].length;
			for(int i=0;i<(maplength*64*(Mario.dpi())/LoadActivity.ScreenWidth);i++){
				background.add(new Background(i*LoadActivity.ScreenWidth,0,LoadResource.map.get(3)));
			}
			
			/*钩子*/
			enemy.add(new Thorn(56*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(36),36));
			// Enemies with bitmap 36 all stand on row 6, spread from column 56 to 123.
			enemy.add(new Thorn(69*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(36),36));
			enemy.add(new Thorn(101*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(36),36));
			enemy.add(new Thorn(112*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(36),36));
			enemy.add(new Thorn(123*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(36),36));
			
			/*金币*/
			coin.add(new Coin(28*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.coin.get(0),2));
			coin.add(new Coin(29*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.coin.get(0),2));
			coin.add(new Coin(81*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.coin.get(5),3));
			
			
			gm=new GameMediaPlayers();
			gm.LoadMusic(context, R.raw.bgm04);
			
			break;
		case 7:
			/*第七关*/
			level_name="7";
			time=300;
			CreatTile(MarioMap7.map);
			maplength=MarioMap7.map[0].length;
			for(int i=0;i<(maplength*64*(Mario.dpi())/LoadActivity.ScreenWidth);i++){
				// Levels 7 and 8 draw their background panels with map.get(4).
				background.add(new Background(i*LoadActivity.ScreenWidth,0,LoadResource.map.get(4)));
			}
			
			/*墨鱼*/
			enemy.add(new Inkfish(45*64*Mario.dpi(),0*Mario.dpi(), LoadResource.enemy.get(18)));
			// Inkfish alternate between y = 0 and y = 15*dpi (9 plus 6); here each height is used
			// every other entry, while level 8 sets one of each height a few columns apart.
			enemy.add(new Inkfish(55*64*Mario.dpi(),9*Mario.dpi()+6*Mario.dpi(), LoadResource.enemy.get(18)));
			enemy.add(new Inkfish(62*64*Mario.dpi(),0*Mario.dpi(), LoadResource.enemy.get(18)));
			enemy.add(new Inkfish(66*64*Mario.dpi(),9*Mario.dpi()+6*Mario.dpi(), LoadResource.enemy.get(18)));
			enemy.add(new Inkfish(90*64*Mario.dpi(),0*Mario.dpi(), LoadResource.enemy.get(18)));
			enemy.add(new Inkfish(95*64*Mario.dpi(),9*Mario.dpi()+6*Mario.dpi(), LoadResource.enemy.get(18)));
			enemy.add(new Inkfish(107*64*Mario.dpi(),0*Mario.dpi(), LoadResource.enemy.get(18)));
			enemy.add(new Inkfish(114*64*Mario.dpi(),9*Mario.dpi()+6*Mario.dpi(), LoadResource.enemy.get(18)));
			
			/*步枪*/
			enemy.add(new Thorn(18*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(16),16));
			// Rifle enemies (bitmap 16) stand on row 6 in this level; level 8 also places two of
			// them on row 2.
			enemy.add(new Thorn(28*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(16),16));
			enemy.add(new Thorn(40*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(16),16));
			enemy.add(new Thorn(75*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(16),16));
			enemy.add(new Thorn(82*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(16),16));
			enemy.add(new Thorn(102*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(16),16));
			enemy.add(new Thorn(121*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(16),16));
			
			/*金币*/
			coin.add(new Coin(58*64*Mario.dpi(),SetTile_y()-1*64*Mario.dpi(),LoadResource.coin.get(0),2));
			// Subtracting one row puts these coins above the grid top. At scale 1 on a 720-pixel
			// screen, y = 80 - 64 = 16.
			coin.add(new Coin(59*64*Mario.dpi(),SetTile_y()-1*64*Mario.dpi(),LoadResource.coin.get(0),2));
			coin.add(new Coin(111*64*Mario.dpi(),SetTile_y()+3*64*Mario.dpi(),LoadResource.coin.get(5),3));
			
			gm=new GameMediaPlayers();
			gm.LoadMusic(context, R.raw.bgm05);
			
			break;
		case 8:
			/*第八关*/
			level_name="8";
			time=300;
			CreatTile(MarioMap8.map);
			maplength=MarioMap8.map[0].length;
			for(int i=0;i<(maplength*64*(Mario.dpi())/LoadActivity.ScreenWidth);i++){
				background.add(new Background(i*LoadActivity.ScreenWidth,0,LoadResource.map.get(4)));
			}
			
			/*蜘蛛*/
			enemy.add(new Saozhu(20*64*Mario.dpi(),9*Mario.dpi(), LoadResource.enemy.get(10)));
			// This group uses bitmap 10 at y = 9*dpi every 20 columns from 20 to 180.
			enemy.add(new Saozhu(40*64*Mario.dpi(),9*Mario.dpi(), LoadResource.enemy.get(10)));
			enemy.add(new Saozhu(60*64*Mario.dpi(),9*Mario.dpi(), LoadResource.enemy.get(10)));
			enemy.add(new Saozhu(80*64*Mario.dpi(),9*Mario.dpi(), LoadResource.enemy.get(10)));
			enemy.add(new Saozhu(100*64*Mario.dpi(),9*Mario.dpi(), LoadResource.enemy.get(10)));
			enemy.add(new Saozhu(120*64*Mario.dpi(),9*Mario.dpi(), LoadResource.enemy.get(10)));
			enemy.add(new Saozhu(140*64*Mario.dpi(),9*Mario.dpi(), LoadResource.enemy.get(10)));
			enemy.add(new Saozhu(160*64*Mario.dpi(),9*Mario.dpi(), LoadResource.enemy.get(10)));
			enemy.add(new Saozhu(180*64*Mario.dpi(),9*Mario.dpi(), LoadResource.enemy.get(10)));
			
			
			// This group uses bitmap 26 at y = 5*dpi, offset by 10 columns from the first group,
			// from 30 to 190. The two groups alternate along the map.
			enemy.add(new Saozhu(30*64*Mario.dpi(),5*Mario.dpi(), LoadResource.enemy.get(26)));
			enemy.add(new Saozhu(50*64*Mario.dpi(),5*Mario.dpi(), LoadResource.enemy.get(26)));
			enemy.add(new Saozhu(70*64*Mario.dpi(),5*Mario.dpi(), LoadResource.enemy.get(26)));
			enemy.add(new Saozhu(90*64*Mario.dpi(),5*Mario.dpi(), LoadResource.enemy.get(26)));
			enemy.add(new Saozhu(110*64*Mario.dpi(),5*Mario.dpi(), LoadResource.enemy.get(26)));
			enemy.add(new Saozhu(130*64*Mario.dpi(),5*Mario.dpi(), LoadResource.enemy.get(26)));
			enemy.add(new Saozhu(150*64*Mario.dpi(),5*Mario.dpi(), LoadResource.enemy.get(26)));
			enemy.add(new Saozhu(170*64*Mario.dpi(),5*Mario.dpi(), LoadResource.enemy.get(26)));
			enemy.add(new Saozhu(190*64*Mario.dpi(),5*Mario.dpi(), LoadResource.enemy.get(26)));
			
			
			/*墨鱼*/
			enemy.add(new Inkfish(31*64*Mario.dpi(),0*Mario.dpi(), LoadResource.enemy.get(18)));
			enemy.add(new Inkfish(35*64*Mario.dpi(),9*Mario.dpi()+6*Mario.dpi(), LoadResource.enemy.get(18)));
			
			enemy.add(new Inkfish(48*64*Mario.dpi(),0*Mario.dpi(), LoadResource.enemy.get(18)));
			enemy.add(new Inkfish(52*64*Mario.dpi(),9*Mario.dpi()+6*Mario.dpi(), LoadResource.enemy.get(18)));
			
			enemy.add(new Inkfish(71*64*Mario.dpi(),0*Mario.dpi(), LoadResource.enemy.get(18)));
			enemy.add(new Inkfish(75*64*Mario.dpi(),9*Mario.dpi()+6*Mario.dpi(), LoadResource.enemy.get(18)));
			
			enemy.add(new Inkfish(81*64*Mario.dpi(),0*Mario.dpi(), LoadResource.enemy.get(18)));
			enemy.add(new Inkfish(85*64*Mario.dpi(),9*Mario.dpi()+6*Mario.dpi(), LoadResource.enemy.get(18)));
			// This inkfish at column 93 has no partner at y = 0, unlike the pairs above and below
			// it.
			enemy.add(new Inkfish(93*64*Mario.dpi(),9*Mario.dpi()+6*Mario.dpi(), LoadResource.enemy.get(18)));
			
			enemy.add(new Inkfish(100*64*Mario.dpi(),0*Mario.dpi(), LoadResource.enemy.get(18)));
			enemy.add(new Inkfish(104*64*Mario.dpi(),9*Mario.dpi()+6*Mario.dpi(), LoadResource.enemy.get(18)));
			
			
			/*步枪*/
			enemy.add(new Thorn(12*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(16),16));
			enemy.add(new Thorn(26*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(16),16));
			
			// These two rifle enemies sit on row 2, four rows higher than the rest of this level's
			// rifle enemies.
			enemy.add(new Thorn(39*64*Mario.dpi(),SetTile_y()+2*64*Mario.dpi(),LoadResource.enemy.get(16),16));
			enemy.add(new Thorn(44*64*Mario.dpi(),SetTile_y()+2*64*Mario.dpi(),LoadResource.enemy.get(16),16));
			
			enemy.add(new Thorn(111*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(16),16));
			enemy.add(new Thorn(122*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(16),16));
			
			
			/*金币*/
			coin.add(new Coin(64*64*Mario.dpi(),SetTile_y()+3*64*Mario.dpi(),LoadResource.coin.get(0),2));
			coin.add(new Coin(65*64*Mario.dpi(),SetTile_y()+3*64*Mario.dpi(),LoadResource.coin.get(0),2));
			coin.add(new Coin(96*64*Mario.dpi(),SetTile_y()+1*64*Mario.dpi(),LoadResource.coin.get(0),2));
			coin.add(new Coin(97*64*Mario.dpi(),SetTile_y()+1*64*Mario.dpi(),LoadResource.coin.get(0),2));
			// The coin.get(5) coin here sits between the two row-level coin pairs at columns 64-65
			// and 96-97.
			coin.add(new Coin(78*64*Mario.dpi(),SetTile_y()+3*64*Mario.dpi(),LoadResource.coin.get(5),3));
			
			gm=new GameMediaPlayers();
			gm.LoadMusic(context, R.raw.bgm05);
			
			break;
		case 9:
			/*第九关*/
			level_name="9";
			time=300;
			CreatTile(MarioMap9.map);
			maplength=MarioMap9.map[0].length;
			for(int i=0;i<(maplength*64*(Mario.dpi())/LoadActivity.ScreenWidth);i++){
				// Levels 9 and 10 draw their background panels with map.get(0).
				background.add(new Background(i*LoadActivity.ScreenWidth,0,LoadResource.map.get(0)));
			}
			
			/*花*/
			enemy.add(new Thorn(16*64*Mario.dpi(),SetTile_y()+1*64*Mario.dpi(),LoadResource.enemy.get(24),24));
			// Enemies with bitmap 24 switch between row 1 and row 6 along the map.
			enemy.add(new Thorn(23*64*Mario.dpi(),SetTile_y()+1*64*Mario.dpi(),LoadResource.enemy.get(24),24));
			enemy.add(new Thorn(42*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(24),24));
			enemy.add(new Thorn(65*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(24),24));
			enemy.add(new Thorn(80*64*Mario.dpi(),SetTile_y()+1*64*Mario.dpi(),LoadResource.enemy.get(24),24));
			enemy.add(new Thorn(106*64*Mario.dpi(),SetTile_y()+6*64*Mario.dpi(),LoadResource.enemy.get(24),24));
			
			
			/*鱼*/
			enemy.add(new Fish(0, 9*Mario.dpi(),LoadResource.enemy.get(32)));
			// Fish start at x = 0 and repeat every 20 columns up to 140, with no fish at column
			// 100, all at y = 9*dpi.
			enemy.add(new Fish(20*64*Mario.dpi(), 9*Mario.dpi(),LoadResource.enemy.get(32)));
			enemy.add(new Fish(40*64*Mario.dpi(), 9*Mario.dpi(),LoadResource.enemy.get(32)));
			enemy.add(new Fish(60*64*Mario.dpi(), 9*Mario.dpi(),LoadResource.enemy.get(32)));
			enemy.add(new Fish(80*64*Mario.dpi(), 9*Mario.dpi(),LoadResource.enemy.get(32)));
			enemy.add(new Fish(120*64*Mario.dpi(), 9*Mario.dpi(),LoadResource.enemy.get(32)));
			enemy.add(new Fish(140*64*Mario.dpi(), 9*Mario.dpi(),LoadResource.enemy.get(32)));
			
			
			/*金币*/
			coin.add(new Coin(113*64*Mario.dpi(),SetTile_y()+7*64*Mario.dpi(),LoadResource.coin.get(0),2));
			// Four coins on consecutive columns 113 to 116, then the coin.get(5) coin a few
			// columns later at 122, all on row 7.
			coin.add(new Coin(114*64*Mario.dpi(),SetTile_y()+7*64*Mario.dpi(),LoadResource.coin.get(0),2));
			coin.add(new Coin(115*64*Mario.dpi(),SetTile_y()+7*64*Mario.dpi(),LoadResource.coin.get(0),2));
			coin.add(new Coin(116*64*Mario.dpi(),SetTile_y()+7*64*Mario.dpi(),LoadResource.coin.get(0),2));
			coin.add(new Coin(122*64*Mario.dpi(),SetTile_y()+7*64*Mario.dpi(),LoadResource.coin.get(5),3));
			
			gm=new GameMediaPlayers();
			gm.LoadMusic(context, R.raw.bgm06);
			
			break;
		case 10:
			/*第十关*/
			level_name="0";
			// Level 10 is named "0"; each level_name is a single character.
			time=300;
			CreatTile(MarioMap10.map);
			maplength=MarioMap10.map[0].length;
			for(int i=0;i<(maplength*64*(Mario.dpi())/LoadActivity.ScreenWidth);i++){
				background.add(new Background(i*LoadActivity.ScreenWidth,0,LoadResource.map.get(0)));
			}
			
			/*boss*/
			enemy.add(new Thornboss(25*64*Mario.dpi(),SetTile_y()+0,LoadResource.enemy.get(38),38));
			
			// The level has one enemy, a Thornboss on grid row 0 at column 25, using bitmap 38
			// with the matching index 38, and no coins.
			gm=new GameMediaPlayers();
			gm.LoadMusic(context, R.raw.bgm07);
			break;
		// An unknown level number falls through here, leaving the media player null.
		default:break;
		}
		
	}
	
	/**
	 * Returns null when the constructor got a level number outside 1 to 10.
	 */
	public GameMediaPlayers getGm() {
		return gm;
	}
	
	public String getLevel_name() {
		return level_name;
	}
	/**
	 * Returns the current field value. Every level starts it at 300, and code in this package can
	 * change it.
	 */
	public int getTime() {
		return time;
	}

	/**
	 * Returns the live list, not a copy, so callers that remove or add tiles change this level's
	 * own tile set.
	 */
	public ArrayList<Tile> getTile() {
		return tile;
	}
	/**
	 * Returns the live enemy list, so changes made by callers change this level's enemies.
	 */
	public ArrayList<Enemy> getEnemy() {
		return enemy;
	}
	
	/**
	 * Returns the live coin list; coins removed by callers stay removed for this Level object.
	 */
	public ArrayList<Coin> getCoin() {
		return coin;
	}
	
	/**
	 * Nothing in this class adds stars, so this list stays empty unless other code fills it
	 * through this getter.
	 */
	public ArrayList<Star> getStar() {
		return Star;
	}
	
	/**
	 * Appends one Tile per positive cell to the instance list. A second call adds a second copy of
	 * every tile, because the list is never cleared here.
	 */
	public void CreatTile(int[][] map){
		for (int i = 0; i < map.length; i++) {// 先高度循环，后长度循环
			// Each row uses its own length, so rows of different lengths are walked fully here
			// even though maplength comes from row 0 only.
			for (int j = 0; j < map[i].length; j++) {
				// Cells with 0 or a negative value leave a gap; only positive values make tiles.
				if (map[i][j] > 0) {
					// Column gives x and row gives y. At scale 1, cell [2][5] = 37 becomes a tile
					// at x = 320, y = 128 + SetTile_y(), with bitmap tile.get(36), and the Tile
					// also keeps the raw value 37.
					Tile t = new Tile(j * 64 * Mario.dpi(), i * 64 * Mario.dpi()+SetTile_y(), SelectImage(map[i][j]),map[i][j]);
					// Tiles end up in the list in reading order: top row first, left to right
					// within a row.
					tile.add(t);
				}
			}
		}
	}
	
	/**
	 * Maps cell value n from 1 to 100 to LoadResource.tile.get(n-1), so 37 gives tile.get(36). Any
	 * other value, including 0 and values above 100, gives null, so CreatTile would pass a null
	 * bitmap for cells over 100.
	 */
	public Bitmap SelectImage(int index){
		return index == 1 ? LoadResource.tile.get(0) :
		index == 2 ? LoadResource.tile.get(1) : 
		index == 3 ? LoadResource.tile.get(2) :
		index == 4 ? LoadResource.tile.get(3) : 
		index == 5 ? LoadResource.tile.get(4) : 	
		index == 6 ? LoadResource.tile.get(5) : 
		index == 7 ? LoadResource.tile.get(6) : 
		index == 8 ? LoadResource.tile.get(7) : 
		index == 9 ? LoadResource.tile.get(8) : 
		index == 10 ? LoadResource.tile.get(9) : 
		index == 11 ? LoadResource.tile.get(10) : 
		index == 12 ? LoadResource.tile.get(11) : 
		index == 13 ? LoadResource.tile.get(12) : 
		index == 14 ? LoadResource.tile.get(13) : 
		index == 15 ? LoadResource.tile.get(14) : 
		index == 16 ? LoadResource.tile.get(15) : 
		index == 17 ? LoadResource.tile.get(16) : 
		index == 18 ? LoadResource.tile.get(17) : 
		index == 19 ? LoadResource.tile.get(18) : 
		index == 20 ? LoadResource.tile.get(19) : 
		index == 21 ? LoadResource.tile.get(20) : 
		index == 22 ? LoadResource.tile.get(21) : 
		index == 23 ? LoadResource.tile.get(22) : 
		index == 24 ? LoadResource.tile.get(23) : 
		index == 25 ? LoadResource.tile.get(24) : 
		index == 26 ? LoadResource.tile.get(25) : 
		index == 27 ? LoadResource.tile.get(26) : 
		index == 28 ? LoadResource.tile.get(27) : 
		index == 29 ? LoadResource.tile.get(28) : 
		index == 30 ? LoadResource.tile.get(29) : 
		index == 31 ? LoadResource.tile.get(30) : 
		index == 32 ? LoadResource.tile.get(31) : 
		index == 33 ? LoadResource.tile.get(32) : 
		index == 34 ? LoadResource.tile.get(33) : 
		index == 35 ? LoadResource.tile.get(34) : 
		index == 36 ? LoadResource.tile.get(35) : 
		index == 37 ? LoadResource.tile.get(36) : 
		index == 38 ? LoadResource.tile.get(37) :
		index == 39 ? LoadResource.tile.get(38) :
		index == 40 ? LoadResource.tile.get(39) :
		index == 41 ? LoadResource.tile.get(40) :
		index == 42 ? LoadResource.tile.get(41) :
		index == 43 ? LoadResource.tile.get(42) :
		index == 44 ? LoadResource.tile.get(43) :
		index == 45 ? LoadResource.tile.get(44) :
		index == 46 ? LoadResource.tile.get(45) :
		index == 47 ? LoadResource.tile.get(46) :
		index == 48 ? LoadResource.tile.get(47) :
		index == 49 ?LoadResource.tile.get(48) :
		index == 50 ? LoadResource.tile.get(49) :
		index == 51 ? LoadResource.tile.get(50) :
		index == 52 ? LoadResource.tile.get(51) :
		index == 53 ? LoadResource.tile.get(52) :
		index == 54 ? LoadResource.tile.get(53) : 
		index == 55 ? LoadResource.tile.get(54) :
		index == 56 ? LoadResource.tile.get(55) :
		index == 57 ? LoadResource.tile.get(56) :
		index == 58 ? LoadResource.tile.get(57) :
		index == 59 ? LoadResource.tile.get(58) : 
		index == 60 ? LoadResource.tile.get(59) : 
		index == 61 ? LoadResource.tile.get(60) :			 
		index == 62 ? LoadResource.tile.get(61) : 
		index == 63 ? LoadResource.tile.get(62) : 
		index == 64 ? LoadResource.tile.get(63) :
		index == 65 ? LoadResource.tile.get(64) :
		index == 66 ? LoadResource.tile.get(65) :
		index == 67 ? LoadResource.tile.get(66) :
		index == 68 ? LoadResource.tile.get(67) :
		index == 69 ? LoadResource.tile.get(68) : 
		index == 70 ? LoadResource.tile.get(69) :
		index == 71 ? LoadResource.tile.get(70) :
		index == 72 ? LoadResource.tile.get(71) :
		index == 73 ? LoadResource.tile.get(72) :
		index == 74 ? LoadResource.tile.get(73) : 	
		index == 75 ? LoadResource.tile.get(74) : 
		index == 76 ? LoadResource.tile.get(75) :
		index == 77 ? LoadResource.tile.get(76) :
		index == 78 ? LoadResource.tile.get(77) :
		index == 79 ? LoadResource.tile.get(78) : 
		index == 80 ? LoadResource.tile.get(79) : 
		index == 81 ? LoadResource.tile.get(80) :
		index == 82 ? LoadResource.tile.get(81) :
		index == 83 ? LoadResource.tile.get(82) :
		index == 84 ? LoadResource.tile.get(83) :
		index == 85 ? LoadResource.tile.get(84) :
		index == 86 ? LoadResource.tile.get(85) :
		index == 87 ? LoadResource.tile.get(86) :
		index == 88 ? LoadResource.tile.get(87) :
		index == 89 ? LoadResource.tile.get(88) :
		index == 90 ? LoadResource.tile.get(89) :
		index == 91 ? LoadResource.tile.get(90) :
		index == 92 ? LoadResource.tile.get(91) :
		index == 93 ? LoadResource.tile.get(92) :
		index == 94 ? LoadResource.tile.get(93) :
		index == 95 ? LoadResource.tile.get(94) :
		index == 96 ? LoadResource.tile.get(95) :
		index == 97 ? LoadResource.tile.get(96) : 		 
		index == 98 ? LoadResource.tile.get(97) : 
		index == 99 ? LoadResource.tile.get(98) : 
		index == 100 ? LoadResource.tile.get(99) : null;
		
	}
	
	/**
	 * Returns ScreenHeight minus 640*dpi, which places a band 640*dpi tall against the bottom of
	 * the screen. At scale 1 on a 720-pixel screen it is 80, so row 0 starts at 80 and row 9 ends
	 * at 720. On a screen shorter than 640*dpi the value is negative.
	 */
	public static float SetTile_y(){
		// The value is computed from ScreenHeight on every call, so positions built before the
		// screen height is set use whatever value it held then.
		return LoadActivity.ScreenHeight-640*Mario.dpi();
	}
	
	/**
	 * @param mv
	 * 关卡结束后的下一关设置
	 */
	public void GotoNextLevel(MarioView mv){
		// Does nothing until isWin is true. After that, each call lowers the countdown, so with
		// the starting value of 80 the switch happens on the 80th call after winning.
		if (isWin) {
			goToNextLevelTime--;
			if (goToNextLevelTime <= 0) {
				// Level 10 is the last stage and takes the else branch; every other level number
				// advances.
				if(mv.getNowLevel().Level !=10){
					// Clears the view's sprites before the level reference changes, so nothing
					// from the finished stage carries over.
					mv.RemoveAllSprite();
					// Takes the view's level list entry at the index equal to the finished level's
					// number. From here on, getNowLevel() returns the new level, so the check
					// below compares the new number.
					mv.nowLevel=mv.level.get(mv.nowLevel.Level);
					// Writes progress only when the new level number exceeds the view's level_zxc
					// minus one, so replaying an earlier stage leaves the stored value unchanged.
					if(mv.getNowLevel().Level>mv.level_zxc-1){
						// (Level-1)*365+365 equals 365 times the new level number; level 3 stores
						// "1095".
						mv.writeFile("zxc.dat", Integer.toString((mv.nowLevel.Level-1)*365+365));
					}
					// Sets the in-game flag to false and the state to 4 before the player is
					// repositioned.
					mv.isallreadyingame = false;
					MarioView.gameState = 4;
					// Puts the player back at x = 96, y = 0 with state "右停" for the start of the
					// next stage.
					mv.getMario().x=96f;
					mv.getMario().y=0;
					mv.getMario().state="右停";
					// Restores the 80-call delay on this finished Level object; isWin keeps its
					// value here.
					goToNextLevelTime = 80;
				}else{
					// After level 10, clears sprites, writes 11*365 = 4015 and sets state 2. This
					// branch does not reset the countdown.
					mv.RemoveAllSprite();		
					mv.writeFile("zxc.dat", Integer.toString(11*365));
					MarioView.gameState = 2;
				}
			}
		}
	}
	
	/**
	 * @param fileName
	 * @param context
	 * @return   return s -----  String file
	 * 读取文件
	 */
	public String readFile(String fileName,Context context) {
		// Returns the file's bytes decoded as UTF-8. If opening or reading throws, it returns the
		// initial "" and only prints the stack trace, so callers get no exception.
		String s = "";
		try {
			// openFileInput opens a file by name in the app's private storage and throws
			// FileNotFoundException if it is absent, which the catch below handles.
			FileInputStream fin = context.openFileInput(fileName);
			// Sizes the buffer from available() and fills it with one read call, then decodes the
			// whole buffer.
			int length = fin.available();
			byte[] buffer = new byte[length];
			fin.read(buffer);
			// Decodes with the Apache HTTP EncodingUtils helper using the UTF-8 charset name.
			s = EncodingUtils.getString(buffer, "UTF-8");
			fin.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Gives back "" on any failure, which the constructor's parseInt call does not accept.
		return s;
	}
	
	
}
