/*
 * Loads the game's bitmaps from assets into static lists, scaled for the screen size that
 * LoadActivity must set beforehand, and loads 39 sound effects into one GameSoundPool each. Every
 * loaded item increments loadCount: 166 bitmaps and 39 sounds, or 205 when everything succeeds.
 * Only the mario frames go through getImageFromAssets, which reorders bytes before decoding; every
 * other set is decoded directly. Scaling depends on screen height alone, except for the map
 * images, which are stretched to fill the screen.
 */
package Chip.ZXC.load;

import Chip.ZXC.R;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.util.EncodingUtils;

public class LoadResource {
	/**
	 * Starts as the indices 0 to 38; LoadMusic replaces each entry with the sound ID returned by
	 * the matching pool in gs.
	 */
	public static int [] musicID = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,
		                            27,28,29,30,31,32,33,34,35,36,37,38};
	public static int loadCount;
	public static int level_read;
	public static ArrayList<Bitmap> mario = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> yaoxi = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> enemy = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> coin = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> bg = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> blast = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> food = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> map = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> tile = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> weapon = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> ui = new ArrayList<Bitmap>();
	public static ArrayList<Bitmap> button = new ArrayList<Bitmap>();
	
	/**
	 * Thirty-nine pools, one per effect, matched by index to musicID and to raw resources m0 to
	 * m38.
	 */
	public static GameSoundPool[] gs = {new GameSoundPool(),new GameSoundPool(),new GameSoundPool(),new GameSoundPool(),new GameSoundPool(),
		new GameSoundPool(),new GameSoundPool(),new GameSoundPool(),new GameSoundPool(),new GameSoundPool(),
		new GameSoundPool(),new GameSoundPool(),new GameSoundPool(),new GameSoundPool(),new GameSoundPool(),
		new GameSoundPool(),new GameSoundPool(),new GameSoundPool(),new GameSoundPool(),new GameSoundPool(),
		new GameSoundPool(),new GameSoundPool(),new GameSoundPool(),new GameSoundPool(),new GameSoundPool(),
		new GameSoundPool(),new GameSoundPool(),new GameSoundPool(),new GameSoundPool(),new GameSoundPool(),
		new GameSoundPool(),new GameSoundPool(),new GameSoundPool(),new GameSoundPool(),new GameSoundPool(),
		new GameSoundPool(),new GameSoundPool(),new GameSoundPool(),new GameSoundPool()
	};

	/**
	 * Appends to the lists without clearing them, so a second call duplicates every entry. Any
	 * exception, such as a missing asset, stops all remaining loops and leaves the later lists
	 * empty and loadCount short of 166.
	 */
	public static void LoadImage(Context context)
	{
        try
        {
        	for(int i=1;i<=30;i++)
        	{
        		Bitmap image = getImageFromAssets(context,"mario/mario"+i+".dat");
        		// The rate depends only on the screen size, so it is the same for every image in
        		// the loop.
        		float rate = SetTileSize(LoadActivity.ScreenWidth, LoadActivity.ScreenHeight);
				   
			    Matrix matrix = new Matrix();
			    matrix.postScale(rate, rate);
			    
			    image = 
				    Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
						
        		mario.add(image);
        		loadCount++;
        	}
        	for(int i=1;i<=40;i++)
        	{
        		Bitmap image =BitmapFactory.decodeStream(context.getAssets().open("enemy/enemy"+i+".png"));
        		float rate = SetTileSize(LoadActivity.ScreenWidth, LoadActivity.ScreenHeight);
				   
			    Matrix matrix = new Matrix();
			    matrix.postScale(rate, rate);
			    
			    image = 
				    Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        		enemy.add(image);
        		loadCount++;
        	}
        	for(int i=1;i<=11;i++)
        	{
        		Bitmap image =BitmapFactory.decodeStream(context.getAssets().open("bg/bg"+i+".png"));
        		float rate = SetTileSize(LoadActivity.ScreenWidth, LoadActivity.ScreenHeight);
				   
			    Matrix matrix = new Matrix();
			    matrix.postScale(rate, rate);
			    
			    image = 
				    Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        		bg.add(image);
        		loadCount++;
        	}
        	for(int i=1;i<=8;i++)
        	{
        		Bitmap image =BitmapFactory.decodeStream(context.getAssets().open("coin/coin"+i+".png"));
        		float rate = SetTileSize(LoadActivity.ScreenWidth, LoadActivity.ScreenHeight);
				   
			    Matrix matrix = new Matrix();
			    matrix.postScale(rate, rate);
			    
			    image = 
				    Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        		coin.add(image);
        		loadCount++;
        	}
        	for(int i=1;i<=3;i++)
        	{
        		Bitmap image =BitmapFactory.decodeStream(context.getAssets().open("blast/blast"+i+".png"));
        		float rate = SetTileSize(LoadActivity.ScreenWidth, LoadActivity.ScreenHeight);
				   
			    Matrix matrix = new Matrix();
			    matrix.postScale(rate, rate);
			    
			    image = 
				    Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        		blast.add(image);
        		loadCount++;
        	}
        	for(int i=1;i<=5;i++)
        	{
        		Bitmap image =BitmapFactory.decodeStream(context.getAssets().open("map/map"+i+".jpg"));
        		

			    // Stretches each map to exactly the screen size; for example, an 800x480 image on
			    // a 1280x720 screen scales by 1.6 across and 1.5 down.
			    float scaleX = (float)LoadActivity.ScreenWidth / image.getWidth(); // 缩放比例
			    float scaleY = (float)LoadActivity.ScreenHeight / image.getHeight(); // 缩放比例

			    Matrix matrix = new Matrix();
			    matrix.postScale(scaleX, scaleY);
			    image = 
				    Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
			  
        		map.add(image);
        		loadCount++;
        	}
        	for(int i=1;i<=55;i++)
        	{
        		Bitmap image =BitmapFactory.decodeStream(context.getAssets().open("tile/tile"+i+".png"));
        		float rate = SetTileSize(LoadActivity.ScreenWidth, LoadActivity.ScreenHeight);
			    Matrix matrix = new Matrix();
			    matrix.postScale(rate, rate);
			    
        		image = 
				    Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        		tile.add(image);
        		loadCount++;
        	}
        	for(int i=1;i<=3;i++)
        	{
        		Bitmap image =BitmapFactory.decodeStream(context.getAssets().open("weapon/weapon"+i+".png"));
        		float rate = SetTileSize(LoadActivity.ScreenWidth, LoadActivity.ScreenHeight);
				   
			    Matrix matrix = new Matrix();
			    matrix.postScale(rate, rate);
			    
			    image = 
				    Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        		weapon.add(image);
        		loadCount++;
        	}
        	for(int i=1;i<=5;i++)
        	{
        		Bitmap image =BitmapFactory.decodeStream(context.getAssets().open("ui/ui"+i+".png"));
        		float rate;
        		// ui3 to ui5 use SetTileSize1, which differs from SetTileSize only for heights of
        		// 500 or less: 0.6666 instead of 0.75 for 401 to 500, and 0.4444 instead of 0.5
        		// for 400 or less.
        		if(i>=3)//第3张起使用另一套缩放比例
        			rate = SetTileSize1(LoadActivity.ScreenWidth, LoadActivity.ScreenHeight);
        		else
        			rate = SetTileSize(LoadActivity.ScreenWidth, LoadActivity.ScreenHeight);
				Matrix matrix = new Matrix();
			    matrix.postScale(rate, rate);
			    
			    image = 
				    Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        		ui.add(image);
        		loadCount++;
        	}
        	for(int i=1;i<=6;i++)
        	{
        		Bitmap image =BitmapFactory.decodeStream(context.getAssets().open("button/button"+i+".png"));
        		float rate = SetTileSize(LoadActivity.ScreenWidth, LoadActivity.ScreenHeight);
				   
			    Matrix matrix = new Matrix();
			    matrix.postScale(rate, rate);
			    
			    image = 
				    Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        		button.add(image);
        		loadCount++;
        	}
        }
        catch (Exception e)
        {
        e.printStackTrace();
        }
	}
	/**
	 * Only the height is used. Above 1400 gives 2.0, 1001 to 1400 gives 1.5, 601 to 1000 gives
	 * 1.0, 401 to 600 gives 0.75, and 400 or less gives 0.5. For example, 720 gives 1.0 and 1080
	 * gives 1.5.
	 */
	public static float SetTileSize(int w,int h)
	{
		float change=1.0f;
		if(h>1400)
		{
			change=2.0f;
		}
		else if(h>1000)
		{
			change=1.5f;
		}
		else if(h<=600)
		{
			if(h>400)
			{
				change=0.75f;
			}
			else if(h<=400)
			{
				change=0.5f;
			}
		}
		return change;
	}
	
	/**
	 * Matches SetTileSize above 600. Below that, 501 to 600 gives 0.75, 401 to 500 gives 0.6666,
	 * and 400 or less gives 0.4444, so a height of 480 gives 0.6666.
	 */
	public static float SetTileSize1(int w,int h)
	{
		float change=1.0f;
		if(h>1400)
		{
			change=2.0f;
		}
		else if(h>1000)
		{
			change=1.5f;
		}
		else if(h<=600)
		{
			if(h>500)
			{
				change=0.75f;
			}
			else if(h>400)
			{
				change=0.6666f;
			}
			else if(h<=400)
			{
				change=0.4444f;
			}
		}
		return change;
	}
	/**
	 * Finds each raw resource by the field name "m"+i through reflection. If a field is missing,
	 * the error is printed and musicID[i] keeps its index, but loadCount still increments.
	 */
	public static void LoadMusic(Context context)
	{
		for(int i=0;i<39;i++)
		{
			try {
				// For example, i = 5 loads the resource in field m5 into gs[5] and stores the
				// returned sound ID in musicID[5].
				musicID[i]=gs[i].LoadGameMusic(context,musicID[i], R.raw.class.getField("m"+i).getInt(R.raw.class));
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
			loadCount++;
		}
	}
	
	
	/**
	 * Returns null when the asset cannot be opened or read. LoadImage then fails in createBitmap,
	 * which ends all remaining image loading.
	 */
	public static Bitmap getImageFromAssets(Context context,String fileName) { 
		Bitmap image = null;
	    AssetManager am = context.getResources().getAssets();

	    try { 
	          InputStream is = am.open(fileName); 
	          // A single read fills at most this 128000-byte buffer, and the whole buffer is then
	          // passed to the decoder.
	          byte [] buffer=new byte[1024*125];
			  is.read(buffer);
			  // Swaps the byte at each multiple of nine with the byte after it. The last swap uses
			  // positions 127998 and 127999, which stays in bounds because 128000 is 9 × 14222 +
			  // 2.
			  for(int i=0;i<buffer.length;i+=9)//解密
			  {
				  byte temp=buffer[i];
				  buffer[i]=buffer[i+1];
				  buffer[i+1]=temp;
			  }
			  image = BitmapFactory.decodeByteArray(buffer,0,buffer.length);
	          is.close(); 
	    }
	    catch (IOException e) { 
	         e.printStackTrace(); 
	    }
	    return image;
	} 

	/**
	 * Same behavior as the reader in DialogStartRE: any failure yields the initial empty result
	 * instead of an exception.
	 */
	public static String readFile(String fileName, Context context) {
		String res = "";
		try {

			FileInputStream fin = context.openFileInput(fileName);

			int length = fin.available();

			byte[] buffer = new byte[length];

			fin.read(buffer);

			res = EncodingUtils.getString(buffer, "UTF-8");

			fin.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return res;
	}
}
