package Chip.ZXC.load;

import Chip.ZXC.R;
import Chip.ZXC.mario.GameMediaPlayers;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Random;

/**
 * Loads every image and sound once per process behind the splash screen, then shows the game
 * at the level in level.dat.
 */
public class LoadActivity extends Activity {
	public static int ScreenWidth, ScreenHeight;
	private static volatile boolean loaded;
	final Handler mHandler = new Handler();
	TextView txt_wait;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window flags and title feature are set before setContentView, because
		// requestWindowFeature must come before any content is added.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		txt_wait = (TextView) findViewById(R.id.txt_wait);
		Display display = getWindowManager().getDefaultDisplay();
		ScreenWidth = display.getWidth();
		ScreenHeight = display.getHeight();
		try {
			// For example, level.dat holding 730 gives (730 - 365) / 365 = 1. An unreadable or
			// non-numeric file leaves level_read unchanged.
			LoadResource.level_read = (Integer.parseInt(LoadResource.readFile("level.dat", this)) - 365) / 365;
		} catch (Exception e) {
		}
		try {
			GameMediaPlayers.SetVolumeSize(this, Integer.parseInt(LoadResource.readFile("music.dat", this)));
		} catch (Exception e) {
		}
		new Thread() {
			public void run() {
				// The class lock and the loaded flag let only the first activity in the process
				// load resources; later ones go straight to main.
				synchronized (LoadActivity.class) {
					if (!loaded) {
						LoadResource.LoadImage(LoadActivity.this);
						LoadResource.LoadMusic(LoadActivity.this);
						loaded = true;
					}
				}
			}
		}.start();
		mHandler.post(new Runnable() {
			public void run() {
				if (loaded) {
					setContentView(R.layout.main);
				} else {
					// Progress is loadCount out of 205: 41 loads show 20%. This polls every 100 ms
					// on the UI thread until loaded is true.
					txt_wait.setText("Loading... " + LoadResource.loadCount * 100 / 205 + "%");
					mHandler.postDelayed(this, 100);
				}
			}
		});
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			int app_num = new Random().nextInt(8) + 1;
			DialogStart.getInstance().show(this, "" + app_num, "app" + app_num);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
