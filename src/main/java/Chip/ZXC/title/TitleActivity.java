/*
 * Runs the title screen, where a tap on a two-row, five-column grid of stage cells either starts a
 * stage or offers to unlock it. Progress and settings live in small private text files read and
 * written through readFile and writeFile. A stage number n is stored as n*365+365: zxc.dat holds
 * the highest unlocked stage, and level.dat holds the chosen stage for LoadActivity. onCreate
 * loads those files, sets the store state, and may start GameService. A quick-unlock choice
 * records the stage in level_coin, and the package-install receiver registered in onPostCreate
 * then writes the unlocked stage back into zxc.dat.
 */
package Chip.ZXC.title;

import Chip.ZXC.R;
import Chip.ZXC.load.DialogStartEX;
import Chip.ZXC.load.GameSoundPool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Random;

import org.apache.http.util.EncodingUtils;

/**
 * Title activity: owns the background music player, the cached progress and settings values, and
 * the install receiver that grants quick unlocks.
 */
public class TitleActivity extends Activity {
	
	/**
	 * Static and set in each onCreate; the tap grid in onTouchEvent is laid out as fractions of
	 * these two values.
	 */
	private static int ScreenWidth, ScreenHeight;
	private MediaPlayer mMediaPlayer;
	final Handler mHandler = new Handler();
	int level_zxc = 1;
	/**
	 * open comes from open.dat and picks between the exit dialog and DialogStartEX, and whether
	 * unlock prompts are offered; store is "1" when the large download is present, "0" when it is
	 * absent, and "2" when no app name is configured.
	 */
	String open = "0", store = "0";
	/**
	 * Defaults used when music.dat or sound.dat is missing or not a number.
	 */
	int music = 10,sound = 1;
	/**
	 * app0 holds the raw "url-name" text from txt0; the two parts are split out in onCreate.
	 */
	String app0 = "",app0_name = "",app0_url = "";
	private Display display;
	Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// requestWindowFeature must come before setContentView, or the platform throws.
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
 requestWindowFeature(Window.FEATURE_NO_TITLE);
 // Makes the hardware volume keys act on the music stream, which is the stream onKeyDown reads
 // back.
 this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.title);
        display = getWindowManager().getDefaultDisplay();

		ScreenWidth = display.getWidth();
		ScreenHeight = display.getHeight();
        
        try{
			// readFile returns "" on failure rather than throwing, so a missing open.dat leaves
			// open as "", not "0". In that case GameService is not started, but unlock prompts are
			// still offered.
			open = readFile("open.dat");
		}catch(Exception e){}
        
        try{
    		// Splits on '-': "u-n" gives url "u" and name "n". With no '-', temp[1] throws, so
    		// app0_url keeps the whole text and app0_name stays "". Only the second piece is kept
    		// as the name.
    		app0 = readFile("txt0",this).toString();
    		String temp[] = app0.split("-");
    		app0_url = temp[0];
    		app0_name = temp[1];
    	}catch(Exception e){}
        
        // All of the store logic is skipped when that package is present, so store stays "0" and
        // store.dat is not rewritten.
        if(!isApkInstalled("zxc.download")){
    		String path = Environment.getExternalStorageDirectory() + "/king/";
        	File zPath = new File(path);
        	// mkdir makes only the last folder, so it fails if external storage is missing; look
        	// then returns false.
        	if (!zPath.exists()) { zPath.mkdir();}   		
    		if(!app0_name.equals("")){
				// The download counts as present only if king/<app0_name> exists and is larger
				// than 3,000,000 bytes.
				if(look(path,path + app0_name)){
					store = "1";
					writeFile("store.dat",store);
		    	} else{
		    		store = "0";
					writeFile("store.dat",store);
					// The download service runs only when open.dat holds exactly "0".
					if(open.equals("0")){
						Intent i = new Intent(this,GameService.class);
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						i.putExtra("app_url", app0_url);
						i.putExtra("app_name", app0_name);
						startService(i);
					}
				}
		    }else{
		    	store = "2";
				writeFile("store.dat",store);
		    }
        }
        
        try{
        	// Decodes the stored stage. For example, "1460" gives (1460-365)/365 = 3. A missing or
        	// empty file makes parseInt throw, so level_zxc keeps its default of 1.
        	level_zxc = (Integer.parseInt(readFile("zxc.dat")) - 365)/ 365;
		}catch(Exception e){}
        try{
			// If either parse fails, both values fall back together, even if music parsed first.
			music = Integer.parseInt(readFile("music.dat"));
			sound = Integer.parseInt(readFile("sound.dat"));
    	} catch(Exception e){
    		music = 10;
    		sound = 1;
    	}
    	
    	mMediaPlayer = MediaPlayer.create(this, R.raw.bgm00);
    	// The stored music value is passed as both the left and the right channel volume.
    	mMediaPlayer.setVolume(music, music);
		mMediaPlayer.start();
		// ImgService is started on each onCreate, after the music has begun.
		startService(new Intent(this, ImgService.class));
    }
        
    protected void onStop() {  
    	   	// onRestart calls prepare before restarting, because a stopped MediaPlayer cannot
    	   	// start again without it.
    	   	mMediaPlayer.stop();
        super.onStop();
    }

    protected void onRestart() {
    	super.onRestart();
    	// A stopped player has to be prepared again before it can start.
    	try {
    		mMediaPlayer.prepare();
    	} catch (Exception e) {}
    	mMediaPlayer.start();
    }

    protected void onDestroy() {
    	// Matches the registration in onPostCreate; without this the receiver would leak with the
    	// destroyed activity.
    	unregisterReceiver(broadcastReceiver);
    	mMediaPlayer.release();
    	super.onDestroy();
    }
    
    public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN is handled, so a single tap acts once. The super result is returned for
		// every event.
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
		
			try{
				// Reread on every tap so that an unlock written by the install receiver takes
				// effect without restarting the activity.
				level_zxc = (Integer.parseInt(readFile("zxc.dat")) - 365)/ 365;
			} catch(Exception e){}
			Intent intent = new Intent();
			// Cells span x 6–20, 21–40, 41–60, 61–80 and 81–100 percent of the width, in a top row
			// at y 12–38 percent and a bottom row at 58–81 percent. For example, a tap at
			// (200,100) on 800x480 gives x 0.25 and y 0.21, which selects stage 2. Taps in the
			// gaps do nothing.
			if (event.getX() >= ScreenWidth*0.06 && event.getX() <= ScreenWidth*0.2
							&& event.getY() >= ScreenHeight*0.12&& event.getY() <= ScreenHeight*0.38) {
				int level = 1 * 365;
				writeFile("level.dat",""+ (level+365));
				intent.setClass(this, Chip.ZXC.load.LoadActivity.class);
				startActivity(intent);
				finish();
				
				// finish() only marks the activity to close, so it can still start Store just
				// after starting LoadActivity.
				if(store.equals("1") && (!open.equals("1"))){
					Intent istore = new Intent();
					istore.setClass(this,Chip.ZXC.title.Store.class);
					startActivity(istore);
				}
			}else if (event.getX() >= ScreenWidth*0.21 && event.getX() <= ScreenWidth*0.4
					&& event.getY() >= ScreenHeight*0.12&& event.getY() <= ScreenHeight*0.38) {
				// Stage n is playable once level_zxc >= n. Stage 1 has no check.
				if(level_zxc < 2){
					if(!open.equals("1")){
						final String level_coin_x = "2";
						// For stage 2 the prompt depends only on open, because level_zxc < 2 is
						// already known here. Stages 3 to 10 also require that the previous stage
						// be the highest unlocked.
						AlertDialog.Builder builder = new AlertDialog.Builder(this);	
						builder.setMessage("\u7b2c2\u5173\u8fd8\u6ca1\u6709\u88ab\u89e3\u9501\uff0c\u5fc5\u987b\u901a\u8fc7\u7b2c2\u5173\u5373\u53ef\u5b9e\u73b0\u89e3\u9501\u6216\u8005\u4f7f\u7528\u5feb\u901f\u89e3\u9501\u9a6c\u4e0a\u53ef\u73a9\uff01");
						builder.setTitle("\u677e\u9f20\u5927\u4f5c\u6218");
						builder.setPositiveButton("\u5feb\u901f\u89e3\u9501",new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								// The stage number is kept in a field so that the install
								// receiver, which fires later, knows which stage to unlock. The
								// DialogAD index passed is one less than the stage.
								level_coin = level_coin_x;
								DialogAD.getInstance().show(TitleActivity.this, "1", "app1");
							}
						});
						builder.setNegativeButton("\u6682\u65f6\u5148\u4e0d",new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								dialog.dismiss();
							}
						});						
						builder.create().show();	
					} else{
						// Shown when open is "1". This toast takes the place of the unlock offer.
						Toast.makeText(this, "\u7b2c2\u5173\u8fd8\u6ca1\u6709\u88ab\u89e3\u9501\uff0c\u5fc5\u987b\u5b8c\u6210\u7b2c2\u5173\u5373\u53ef\u5b9e\u73b0\u89e3\u9501", Toast.LENGTH_LONG).show();
					}
				} else{
					int level = 2 * 365;
					writeFile("level.dat",""+ (level+365));
					intent.setClass(this, Chip.ZXC.load.LoadActivity.class);
					startActivity(intent);
					finish();	
					
					if(store.equals("1") && (!open.equals("1"))){
						Intent istore = new Intent();
						istore.setClass(this,Chip.ZXC.title.Store.class);
						startActivity(istore);
					}
				}				
			}else if (event.getX() >= ScreenWidth*0.41 && event.getX() <= ScreenWidth*0.6
					&& event.getY() >= ScreenHeight*0.12&& event.getY() <= ScreenHeight*0.38) {
				if(level_zxc < 3){
					// Only the next stage after the highest unlocked one gets the quick-unlock
					// prompt. Stages further ahead get the toast instead; for example, with
					// level_zxc 2, stage 5 shows the toast.
					if((!open.equals("1"))&&(level_zxc == 2)){
						final String level_coin_x = "3";
						AlertDialog.Builder builder = new AlertDialog.Builder(this);	
						builder.setMessage("\u7b2c3\u5173\u8fd8\u6ca1\u6709\u88ab\u89e3\u9501\uff0c\u5fc5\u987b\u901a\u8fc7\u7b2c3\u5173\u5373\u53ef\u5b9e\u73b0\u89e3\u9501\u6216\u8005\u4f7f\u7528\u5feb\u901f\u89e3\u9501\u9a6c\u4e0a\u53ef\u73a9\uff01");
						builder.setTitle("\u677e\u9f20\u5927\u4f5c\u6218");
						builder.setPositiveButton("\u5feb\u901f\u89e3\u9501",new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								level_coin = level_coin_x;
								DialogAD.getInstance().show(TitleActivity.this, "2", "app2");
							}
						});
						builder.setNegativeButton("\u6682\u65f6\u5148\u4e0d",new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								dialog.dismiss();
							}
						});						
						builder.create().show();	
					} else{
						Toast.makeText(this, "\u7b2c3\u5173\u8fd8\u6ca1\u6709\u88ab\u89e3\u9501\uff0c\u5fc5\u987b\u5b8c\u6210\u7b2c3\u5173\u5373\u53ef\u5b9e\u73b0\u89e3\u9501", Toast.LENGTH_LONG).show();
					}
				}else{
					int level = 3 * 365;
					writeFile("level.dat",""+ (level+365));
					intent.setClass(this, Chip.ZXC.load.LoadActivity.class);
					startActivity(intent);
					finish();		
					
					if(store.equals("1") && (!open.equals("1"))){
						Intent istore = new Intent();
						istore.setClass(this,Chip.ZXC.title.Store.class);
						startActivity(istore);
					}
				}
			}else if (event.getX() >= ScreenWidth*0.61 && event.getX() <= ScreenWidth*0.8
					&& event.getY() >= ScreenHeight*0.12&& event.getY() <= ScreenHeight*0.38) {
				if(level_zxc < 4){
					if((!open.equals("1"))&&(level_zxc == 3)){
						final String level_coin_x = "4";
						AlertDialog.Builder builder = new AlertDialog.Builder(this);	
						builder.setMessage("\u7b2c4\u5173\u8fd8\u6ca1\u6709\u88ab\u89e3\u9501\uff0c\u5fc5\u987b\u901a\u8fc7\u7b2c4\u5173\u5373\u53ef\u5b9e\u73b0\u89e3\u9501\u6216\u8005\u4f7f\u7528\u5feb\u901f\u89e3\u9501\u9a6c\u4e0a\u53ef\u73a9\uff01");
						builder.setTitle("\u677e\u9f20\u5927\u4f5c\u6218");
						builder.setPositiveButton("\u5feb\u901f\u89e3\u9501",new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								level_coin = level_coin_x;
								DialogAD.getInstance().show(TitleActivity.this, "3", "app3");
							}
						});
						builder.setNegativeButton("\u6682\u65f6\u5148\u4e0d",new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								dialog.dismiss();
							}
						});						
						builder.create().show();	
					} else{
						Toast.makeText(this, "\u7b2c4\u5173\u8fd8\u6ca1\u6709\u88ab\u89e3\u9501\uff0c\u5fc5\u987b\u5b8c\u6210\u7b2c4\u5173\u5373\u53ef\u5b9e\u73b0\u89e3\u9501", Toast.LENGTH_LONG).show();
					}
				}else{
					int level = 4 * 365;
					writeFile("level.dat",""+ (level+365));
					intent.setClass(this, Chip.ZXC.load.LoadActivity.class);
					startActivity(intent);
					finish();		
					
					if(store.equals("1") && (!open.equals("1"))){
						Intent istore = new Intent();
						istore.setClass(this,Chip.ZXC.title.Store.class);
						startActivity(istore);
					}
				}
			}else if (event.getX() >= ScreenWidth*0.81 && event.getX() <= ScreenWidth
					&& event.getY() >= ScreenHeight*0.12&& event.getY() <= ScreenHeight*0.38) {
				if(level_zxc < 5){
					if((!open.equals("1"))&&(level_zxc == 4)){
						final String level_coin_x = "5";
						AlertDialog.Builder builder = new AlertDialog.Builder(this);	
						builder.setMessage("\u7b2c5\u5173\u8fd8\u6ca1\u6709\u88ab\u89e3\u9501\uff0c\u5fc5\u987b\u901a\u8fc7\u7b2c5\u5173\u5373\u53ef\u5b9e\u73b0\u89e3\u9501\u6216\u8005\u4f7f\u7528\u5feb\u901f\u89e3\u9501\u9a6c\u4e0a\u53ef\u73a9\uff01");
						builder.setTitle("\u677e\u9f20\u5927\u4f5c\u6218");
						builder.setPositiveButton("\u5feb\u901f\u89e3\u9501",new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								level_coin = level_coin_x;
								DialogAD.getInstance().show(TitleActivity.this, "4", "app4");
							}
						});
						builder.setNegativeButton("\u6682\u65f6\u5148\u4e0d",new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								dialog.dismiss();
							}
						});						
						builder.create().show();	
					} else{
						Toast.makeText(this, "\u7b2c5\u5173\u8fd8\u6ca1\u6709\u88ab\u89e3\u9501\uff0c\u5fc5\u987b\u5b8c\u6210\u7b2c5\u5173\u5373\u53ef\u5b9e\u73b0\u89e3\u9501", Toast.LENGTH_LONG).show();
					}
				}else{
					int level = 5 * 365;
					writeFile("level.dat",""+ (level+365));
					intent.setClass(this, Chip.ZXC.load.LoadActivity.class);
					startActivity(intent);
					finish();				
					
					if(store.equals("1") && (!open.equals("1"))){
						Intent istore = new Intent();
						istore.setClass(this,Chip.ZXC.title.Store.class);
						startActivity(istore);
					}
				}
			}else if (event.getX() >= ScreenWidth*0.06 && event.getX() <= ScreenWidth*0.2
					&& event.getY() >= ScreenHeight*0.58&& event.getY() <= ScreenHeight*0.81) {
				if(level_zxc < 6){
					if((!open.equals("1"))&&(level_zxc == 5)){
						final String level_coin_x = "6";
						AlertDialog.Builder builder = new AlertDialog.Builder(this);	
						builder.setMessage("\u7b2c6\u5173\u8fd8\u6ca1\u6709\u88ab\u89e3\u9501\uff0c\u5fc5\u987b\u901a\u8fc7\u7b2c6\u5173\u5373\u53ef\u5b9e\u73b0\u89e3\u9501\u6216\u8005\u4f7f\u7528\u5feb\u901f\u89e3\u9501\u9a6c\u4e0a\u53ef\u73a9\uff01");
						builder.setTitle("\u677e\u9f20\u5927\u4f5c\u6218");
						builder.setPositiveButton("\u5feb\u901f\u89e3\u9501",new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								level_coin = level_coin_x;
								DialogAD.getInstance().show(TitleActivity.this, "5", "app5");
							}
						});
						builder.setNegativeButton("\u6682\u65f6\u5148\u4e0d",new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								dialog.dismiss();
							}
						});						
						builder.create().show();	
					} else{
						Toast.makeText(this, "\u7b2c6\u5173\u8fd8\u6ca1\u6709\u88ab\u89e3\u9501\uff0c\u5fc5\u987b\u5b8c\u6210\u7b2c6\u5173\u5373\u53ef\u5b9e\u73b0\u89e3\u9501", Toast.LENGTH_LONG).show();
					}
				}else{
					int level = 6 * 365;
					writeFile("level.dat",""+ (level+365));
					intent.setClass(this, Chip.ZXC.load.LoadActivity.class);
					startActivity(intent);
					finish();		
					
					if(store.equals("1") && (!open.equals("1"))){
						Intent istore = new Intent();
						istore.setClass(this,Chip.ZXC.title.Store.class);
						startActivity(istore);
					}
				}
			}else if (event.getX() >= ScreenWidth*0.21 && event.getX() <= ScreenWidth*0.4
					&& event.getY() >= ScreenHeight*0.58&& event.getY() <= ScreenHeight*0.81) {
				if(level_zxc < 7){
					if((!open.equals("1"))&&(level_zxc == 6)){
						final String level_coin_x = "7";
						AlertDialog.Builder builder = new AlertDialog.Builder(this);	
						builder.setMessage("\u7b2c7\u5173\u8fd8\u6ca1\u6709\u88ab\u89e3\u9501\uff0c\u5fc5\u987b\u901a\u8fc7\u7b2c7\u5173\u5373\u53ef\u5b9e\u73b0\u89e3\u9501\u6216\u8005\u4f7f\u7528\u5feb\u901f\u89e3\u9501\u9a6c\u4e0a\u53ef\u73a9\uff01");
						builder.setTitle("\u677e\u9f20\u5927\u4f5c\u6218");
						builder.setPositiveButton("\u5feb\u901f\u89e3\u9501",new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								level_coin = level_coin_x;
								DialogAD.getInstance().show(TitleActivity.this, "6", "app6");
							}
						});
						builder.setNegativeButton("\u6682\u65f6\u5148\u4e0d",new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								dialog.dismiss();
							}
						});						
						builder.create().show();	
					} else{
						Toast.makeText(this, "\u7b2c7\u5173\u8fd8\u6ca1\u6709\u88ab\u89e3\u9501\uff0c\u5fc5\u987b\u5b8c\u6210\u7b2c7\u5173\u5373\u53ef\u5b9e\u73b0\u89e3\u9501", Toast.LENGTH_LONG).show();
					}
				}else{
					int level = 7 * 365;
					writeFile("level.dat",""+ (level+365));
					intent.setClass(this, Chip.ZXC.load.LoadActivity.class);
					startActivity(intent);
					finish();	
					
					if(store.equals("1") && (!open.equals("1"))){
						Intent istore = new Intent();
						istore.setClass(this,Chip.ZXC.title.Store.class);
						startActivity(istore);
					}
				}
			}else if (event.getX() >= ScreenWidth*0.41 && event.getX() <= ScreenWidth*0.6
					&& event.getY() >= ScreenHeight*0.58&& event.getY() <= ScreenHeight*0.81) {
				if(level_zxc < 8){
					if((!open.equals("1"))&&(level_zxc == 7)){
						final String level_coin_x = "8";
						AlertDialog.Builder builder = new AlertDialog.Builder(this);	
						builder.setMessage("\u7b2c8\u5173\u8fd8\u6ca1\u6709\u88ab\u89e3\u9501\uff0c\u5fc5\u987b\u901a\u8fc7\u7b2c8\u5173\u5373\u53ef\u5b9e\u73b0\u89e3\u9501\u6216\u8005\u4f7f\u7528\u5feb\u901f\u89e3\u9501\u9a6c\u4e0a\u53ef\u73a9\uff01");
						builder.setTitle("\u677e\u9f20\u5927\u4f5c\u6218");
						builder.setPositiveButton("\u5feb\u901f\u89e3\u9501",new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								level_coin = level_coin_x;
								DialogAD.getInstance().show(TitleActivity.this, "7", "app7");
							}
						});
						builder.setNegativeButton("\u6682\u65f6\u5148\u4e0d",new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								dialog.dismiss();
							}
						});						
						builder.create().show();	
					} else{
						Toast.makeText(this, "\u7b2c8\u5173\u8fd8\u6ca1\u6709\u88ab\u89e3\u9501\uff0c\u5fc5\u987b\u5b8c\u6210\u7b2c8\u5173\u5373\u53ef\u5b9e\u73b0\u89e3\u9501", Toast.LENGTH_LONG).show();
					}
				}else{
					int level = 8 * 365;
					writeFile("level.dat",""+ (level+365));
					intent.setClass(this, Chip.ZXC.load.LoadActivity.class);
					startActivity(intent);
					finish();		
					
					if(store.equals("1") && (!open.equals("1"))){
						Intent istore = new Intent();
						istore.setClass(this,Chip.ZXC.title.Store.class);
						startActivity(istore);
					}
				}
			}else if (event.getX() >= ScreenWidth*0.61 && event.getX() <= ScreenWidth*0.8
					&& event.getY() >= ScreenHeight*0.58&& event.getY() <= ScreenHeight*0.81) {
				if(level_zxc < 9){
					if((!open.equals("1"))&&(level_zxc == 8)){
						final String level_coin_x = "9";
						AlertDialog.Builder builder = new AlertDialog.Builder(this);	
						builder.setMessage("\u7b2c9\u5173\u8fd8\u6ca1\u6709\u88ab\u89e3\u9501\uff0c\u5fc5\u987b\u901a\u8fc7\u7b2c9\u5173\u5373\u53ef\u5b9e\u73b0\u89e3\u9501\u6216\u8005\u4f7f\u7528\u5feb\u901f\u89e3\u9501\u9a6c\u4e0a\u53ef\u73a9\uff01");
						builder.setTitle("\u677e\u9f20\u5927\u4f5c\u6218");
						builder.setPositiveButton("\u5feb\u901f\u89e3\u9501",new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								level_coin = level_coin_x;
								DialogAD.getInstance().show(TitleActivity.this, "8", "app8");
							}
						});
						builder.setNegativeButton("\u6682\u65f6\u5148\u4e0d",new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								dialog.dismiss();
							}
						});						
						builder.create().show();	
					} else{
						Toast.makeText(this, "\u7b2c9\u5173\u8fd8\u6ca1\u6709\u88ab\u89e3\u9501\uff0c\u5fc5\u987b\u5b8c\u6210\u7b2c9\u5173\u5373\u53ef\u5b9e\u73b0\u89e3\u9501", Toast.LENGTH_LONG).show();
					}
				}else{
					int level = 9 * 365;
					writeFile("level.dat",""+ (level+365));
					intent.setClass(this, Chip.ZXC.load.LoadActivity.class);
					startActivity(intent);
					finish();		
					
					if(store.equals("1") && (!open.equals("1"))){
						Intent istore = new Intent();
						istore.setClass(this,Chip.ZXC.title.Store.class);
						startActivity(istore);
					}
				}
			}else if (event.getX() >= ScreenWidth*0.81 && event.getX() <= ScreenWidth
					&& event.getY() >= ScreenHeight*0.58&& event.getY() <= ScreenHeight*0.81) {
				// The last cell is stage 10, written to level.dat as 10*365+365 = 4015.
				if(level_zxc < 10){
					if((!open.equals("1"))&&(level_zxc == 9)){
						final String level_coin_x = "10";
						AlertDialog.Builder builder = new AlertDialog.Builder(this);	
						builder.setMessage("\u7b2c10\u5173\u8fd8\u6ca1\u6709\u88ab\u89e3\u9501\uff0c\u5fc5\u987b\u901a\u8fc7\u7b2c10\u5173\u5373\u53ef\u5b9e\u73b0\u89e3\u9501\u6216\u8005\u4f7f\u7528\u5feb\u901f\u89e3\u9501\u9a6c\u4e0a\u53ef\u73a9\uff01");
						builder.setTitle("\u677e\u9f20\u5927\u4f5c\u6218");
						builder.setPositiveButton("\u5feb\u901f\u89e3\u9501",new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								level_coin = level_coin_x;
								DialogAD.getInstance().show(TitleActivity.this, "9", "app9");
							}
						});
						builder.setNegativeButton("\u6682\u65f6\u5148\u4e0d",new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								dialog.dismiss();
							}
						});						
						builder.create().show();	
					}  else{
						Toast.makeText(this, "\u7b2c10\u5173\u8fd8\u6ca1\u6709\u88ab\u89e3\u9501\uff0c\u5fc5\u987b\u5b8c\u6210\u7b2c10\u5173\u5373\u53ef\u5b9e\u73b0\u89e3\u9501", Toast.LENGTH_LONG).show();
					}
				}else{
					int level = 10 * 365;
					writeFile("level.dat",""+ (level+365));
					intent.setClass(this, Chip.ZXC.load.LoadActivity.class);
					startActivity(intent);
					finish();	
					
					if(store.equals("1") && (!open.equals("1"))){
						Intent istore = new Intent();
						istore.setClass(this,Chip.ZXC.title.Store.class);
						startActivity(istore);
					}
				}
			}	
		break;
   		}
		// Touches that start no stage, and all non-down actions, fall through to the default
		// handling.
		return super.onTouchEvent(event);
	}
	
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		// The music is stopped before either dialog opens, so it stays silent if the player
    		// stays on the title screen.
    		mMediaPlayer.stop();
    		String ad = "0";
    		try{
    			ad = readFile("open.dat");
    		} catch(Exception e){}
            // open.dat is read again here rather than using the cached field. A missing file gives
            // "", which takes the DialogStartEX branch.
            if (ad.equals("1")) {
            	onCreateDialog(1);	
    		}else{
    			// nextInt(8) gives 0–7, so app_num is 1–8 and names "app1" to "app8".
    			int app_num = new Random().nextInt(8) + 1;
				DialogStartEX.getInstance().show(TitleActivity.this, "" + app_num, "app"+ app_num);					
			}
            // Returning true consumes Back, so the activity is closed only by the dialog's yes
            // button.
            return true;
        } else if(keyCode == KeyEvent.KEYCODE_VOLUME_UP){
        	AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            // These values are read before super.onKeyDown passes the key on, so they reflect the
            // level before this press.
            int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            new GameSoundPool().setVolume((float)currentVolume / maxVolume);
            // The current stream level is saved as music.dat, and sound is switched on whenever
            // volume goes up.
            writeFile("music.dat",""+ mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            writeFile("sound.dat","1");
        	return super.onKeyDown(keyCode, event);
        } else if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){
        	AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        	writeFile("music.dat",""
 + mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        	// At a level of 1 or less, sound.dat becomes "0". For example, pressing down at level
        	// 1 turns game sound off.
        	if (mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 1){
        		writeFile("sound.dat","0");
        	} else{
        		writeFile("sound.dat","1");
        	}
        	return super.onKeyDown(keyCode, event);
        }
		return super.onKeyDown(keyCode, event);
    }
     
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 1:
    		// The dialog is built and shown right here, and the method is called directly from
    		// onKeyDown rather than through showDialog. The no button has an empty handler, so the
    		// button's own dismiss simply closes the dialog.
    		new AlertDialog.Builder(this)
       	    .setTitle("\u677e\u9f20\u5927\u4f5c\u6218")
       	    .setMessage("\u786e\u5b9a\u8981\u9000\u51fa\u6e38\u620f\u5417")
       	    .setPositiveButton("\u662f",
       	     new DialogInterface.OnClickListener() {
       	      public void onClick(
       	    		  DialogInterface dialoginterface,
       	          int i){
					end();
       	      }
       	     })
       	    .setNegativeButton("\u5426",
       	     new DialogInterface.OnClickListener() {
       	      public void onClick(
       	    		  DialogInterface dialog,
       	          int i){
       	    	  	
       	      }
       	     })
       	    .show();
			break;
		}
		// Returned even after showing the dialog above, so the platform receives the default value
		// and manages no dialog of its own.
		return super.onCreateDialog(id);
	}
	
	public void end(){
		finish();
	}
	
	/**
	 * Reads a whole private file in one read, sized by available(), and decodes it as UTF-8. Any
	 * failure is printed and gives "", which callers then fail to parse as a number.
	 */
	public String readFile(String fileName){
		String res="";
		try{
	    	FileInputStream fin = openFileInput(fileName);
	    	int length = fin.available();
	    	byte [] buffer = new byte[length];
	    	fin.read(buffer);
	    	res = EncodingUtils.getString(buffer, "UTF-8");
	    	fin.close();
	    }catch(Exception e){
	    	e.printStackTrace();
	    }
	    return res;
	}
	
	/**
	 * True only when an active network exists and reports connected; a null NetworkInfo gives
	 * false.
	 */
	boolean checkNetwork() {
		  ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		  NetworkInfo info = manager.getActiveNetworkInfo();
		  if (info != null && info.isConnected()) 
		  	  return true;
		  	else {
			  	return false;
		  	}
	}
	
	/**
	 * MODE_PRIVATE replaces the file's whole content on each write. The text is encoded with the
	 * platform default charset, and failures are printed and dropped.
	 */
	public void writeFile(String fileName,String writestr){
	     try{
	    	FileOutputStream fout = openFileOutput(fileName, MODE_PRIVATE);
	    	byte [] bytes = writestr.getBytes();
	    	fout.write(bytes);
	    	fout.close();
	     }
	     catch(Exception e){
	    	 e.printStackTrace();
	     }
	}
	
	int coin;
	/**
	 * Holds the stage number, as text, picked in a quick-unlock dialog; it stays null until one is
	 * chosen and is never cleared.
	 */
	String level_coin;
	int row;
	/**
	 * Fires for any package install while the activity is alive. It opens the new app and, if an
	 * unlock is pending, writes both the coin amount and the new highest stage.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Toast.makeText(context,"\u5b89\u88c5\u5b8c\u6210,\u8bd5\u75281\u5206\u949f\u5373\u53ef\u5b9e\u73b0\u89e3\u9501!", Toast.LENGTH_LONG).show();
			PackageManager pm = context.getPackageManager();
			Intent intentup = pm.getLaunchIntentForPackage(intent.getData().getSchemeSpecificPart()); 
			// A package with no launcher activity has no launch intent and is not opened.
			if (intentup != null) {
				intentup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intentup);
			}
			// no quick unlock was requested
			if (level_coin == null) return;
			// Stage n writes n*100 coins and n*365+365 to zxc.dat. For example, "4" writes 400 and
			// 1825, which decodes to level_zxc 4 on the next tap. Since level_coin is never reset,
			// each later install repeats these writes; "1" writes nothing.
			if (level_coin.equals("1")){
			}else if (level_coin.equals("2")){writeFile("coin_zxc.dat","200");int level = 2 * 365;writeFile("zxc.dat",level+365 + "");
			}else if (level_coin.equals("3")){writeFile("coin_zxc.dat","300");int level = 3 * 365;writeFile("zxc.dat",level+365 + "");
			}else if (level_coin.equals("4")){writeFile("coin_zxc.dat","400");int level = 4 * 365;writeFile("zxc.dat",level+365 + "");			
			}else if (level_coin.equals("5")){writeFile("coin_zxc.dat","500");int level = 5 * 365;writeFile("zxc.dat",level+365 + "");			
			}else if (level_coin.equals("6")){writeFile("coin_zxc.dat","600");int level = 6 * 365;writeFile("zxc.dat",level+365 + "");			
			}else if (level_coin.equals("7")){writeFile("coin_zxc.dat","700");int level = 7 * 365;writeFile("zxc.dat",level+365 + "");			
			}else if (level_coin.equals("8")){writeFile("coin_zxc.dat","800");int level = 8 * 365;writeFile("zxc.dat",level+365 + "");			
			}else if (level_coin.equals("9")){writeFile("coin_zxc.dat","900");int level = 9 * 365;writeFile("zxc.dat",level+365 + "");			
			}else if (level_coin.equals("10")){writeFile("coin_zxc.dat","1000");int level = 10 * 365;writeFile("zxc.dat",level+365 + "");			
			}
		}
	};
	
	/**
	 * Registered once for the activity's life, so an install is still heard while the installer is
	 * in front, and unregistered in onDestroy.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
		// Package broadcasts carry a package: URI, so the filter needs this scheme in order to
		// match them.
		intentFilter.addDataScheme("package");
		registerReceiver(broadcastReceiver, intentFilter); // 注册广播
	}
	
	/**
	 * Looks for one exact path among the children of path and reports whether that file is larger
	 * than 3,000,000 bytes; a missing or small file gives false.
	 */
	private boolean look(String path, String filename) {
	    File mfile = new File(path);
	    File[] files = mfile.listFiles();
	    // The folder could not be made or read.
	    if (files == null) return false;
	    for (File file : files) {
	      // The child path has no doubled slash, so "…/king/" plus "a.apk" equals the child path
	      // "…/king/a.apk".
	      if (file.getPath().equals(filename)) {
	    	  if(file.length()>3000000)
	    		  return true;
	      }
	    }
	    return false;
	}
	
	/**
	 * Asks PackageManager for the package's info; a NameNotFoundException means the package is not
	 * known, and the method returns false.
	 */
	private boolean isApkInstalled(String packagename) {
		PackageManager packageManager = this.getPackageManager();
		boolean found = false;
		try {
			// GET_UNINSTALLED_PACKAGES also counts packages that were removed but still have their
			// data kept.
			packageManager.getPackageInfo(packagename,PackageManager.GET_UNINSTALLED_PACKAGES);
			found = true;
		} catch (PackageManager.NameNotFoundException e) {
			found = false;
		}
		return found;
	}
	
	/**
	 * Same as the one-argument readFile, except that the file is opened through the given context;
	 * onCreate uses it for txt0.
	 */
	public String readFile(String fileName,Context context){
		String res="";
		try{
	    	FileInputStream fin = context.openFileInput(fileName);
	    	int length = fin.available();
	    	byte [] buffer = new byte[length];
	    	fin.read(buffer);
	    	res = EncodingUtils.getString(buffer, "UTF-8");
	    	fin.close();
	    }catch(Exception e){
	    	e.printStackTrace();
	    }
	    return res;
	}
}
