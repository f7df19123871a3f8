/*
 * Shows a non-cancelable custom dialog that promotes one app and starts a download service when
 * the panel, the ad image or the icon is tapped. The app's title comes from a private file named
 * "txt" plus the txt argument, and its icon comes from a file under ZXC_Chip on external storage.
 * Before building the dialog, show() reads two private files. The count in downfile.dat picks
 * between two update services by its parity. If applist.dat names the requested app, another entry
 * from app1 to app8 is drawn instead. show() sets the fields, and the click listeners and
 * onKeyDown read them later.
 */
package Chip.ZXC.load;

import Chip.ZXC.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Random;

import org.apache.http.util.EncodingUtils;

public class DialogStartRE {
	private static DialogStartRE dialogStartRE = null;

	/**
	 * Creates the shared instance on the first call and returns that same one afterwards, so the
	 * fields set by show() carry over from one dialog to the next.
	 */
	public static DialogStartRE getInstance() {
		if (null == dialogStartRE)
			dialogStartRE = new DialogStartRE();
		return dialogStartRE;
	}

	Context context1;
	Button start_jixu;
	Button start_tuichu;
	TextView game_name;
	/**
	 * Counts download taps and mirrors the value kept in downfile.dat; its parity chooses the
	 * update service in each click listener.
	 */
	int downfile;
	String app_name;
	String file_name;
	FileInputStream iconStream;
	int button_num = 0;
	String app_name_file;
	String app_size;

	/**
	 * The txt argument is the suffix of the private file holding "name-size"; appname names both
	 * the icon file on external storage and the app_file extra sent to the service. This method
	 * builds and shows a dialog, so it runs on the UI thread.
	 */
	public void show(Context context, String txt, String appname) {

		try {
			// readFile returns a string rather than throwing, so this catch fires only when
			// parseInt fails. Then the file is reset to "1" but downfile keeps its old value,
			// which is 0 on first use, so the first tap goes to UpdateService_Second.
			downfile = Integer.parseInt(readFile("downfile.dat", context));
		} catch (Exception e) {
			writeFile("downfile.dat", "1", context);
		}
		// Bounds the redraw loop: c is compared before it is incremented, so after 22 unsuccessful
		// draws the loop gives up and the requested app is kept.
		int c = 0;
		String applist = "no";
		try {
			applist = readFile("applist.dat", context);
		} catch (Exception e) {
			applist = "no";
		}
		// Both tests are substring matches. For example, with applist "app1,app3" and appname
		// "app3", draws repeat until one gives an absent number such as 5, which sets txt to "5"
		// and appname to "app5". "app1" would also match inside "app10".
		if (applist.equals("no") == false) {

			if (applist.indexOf(appname) != -1) {
				// 随机挑选一个未在列表中的应用，最多尝试若干次
				while (true) {
					Random r = new Random();
					int rr = r.nextInt(8) + 1;
					if (applist.indexOf("app" + rr) == -1) {
						txt = "" + rr;
						appname = "app" + rr;
						break;
					}
					if (c++ > 20)
						break;
				}
			}

		}

		// Kept in fields for the listeners and onKeyDown; because the instance is shared, a later
		// show() replaces the app_name and file_name an earlier dialog's listeners will send.
		context1 = context;
		file_name = appname;

		LayoutInflater inflater = LayoutInflater.from(context);
		// 对话框为linearlayout类型所以新建这个对象
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.dialog_hpad, null);
		final Dialog dialog = new AlertDialog.Builder(context).create(); // 新建对话框
		dialog.setCancelable(false);
		// The layout is set only after show() because AlertDialog installs its own content when
		// shown, which would replace an earlier setContentView.
		dialog.show();
		dialog.getWindow().setContentView(layout); // 将自定义好的布局设置进去
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

		dialog.getWindow().setAttributes(lp);
		game_name = (TextView) layout.findViewById(R.id.game_name);
		try {
			String app_name_size;
			// Only the text before the first '-' is kept, so "Game-12M" gives the title "Game";
			// the same value is sent to the service as app_name.
			app_name_size = readFile("txt" + txt, context);

			app_name = app_name_size.split("-")[0];

			game_name.setText(app_name);

		} catch (Exception e) {

		}

		ImageView imgapp = (ImageView) layout.findViewById(R.id.app_icon);
		// For example, appname "app3" gives "<external storage>/ZXC_Chip/app3".
		String path = Environment.getExternalStorageDirectory()
				+ "/ZXC_Chip/" + appname;

		try {
			// If the icon file is absent, no icon is shown.
			iconStream = new FileInputStream(path);
		} catch (FileNotFoundException e) {
			iconStream = null;
		}

		BitmapFactory.Options options = new BitmapFactory.Options();

		BufferedInputStream bis = new BufferedInputStream(iconStream);
		Bitmap bm = BitmapFactory.decodeStream(bis, null, options);
		try {
			bis.close();
		} catch (Exception e) {
		}

		DisplayMetrics dm = context.getResources().getDisplayMetrics();

		// 按屏幕尺寸相对1280x720缩放图片
		Matrix matrix = new Matrix();
		// Scales the icon relative to a 1280x720 design, with each axis separate: 1920x1080 gives
		// 1.5 on both axes, while 1280x800 gives 1.0 across and about 1.11 down.
		matrix.postScale((float) dm.widthPixels / 1280, (float) dm.heightPixels / 720);
		if (bm != null)
			bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(),
					matrix, true);

		imgapp.setImageBitmap(bm); // 将图片显示在屏幕

		LinearLayout dialog_layout = (LinearLayout) layout
				.findViewById(R.id.dialog_layout);
		// This listener and the two below share the same steps. The parity of downfile picks the
		// service, the dialog closes, and the count is incremented and saved. For example,
		// downfile 4 starts UpdateService_Second and becomes 5, so the next tap, even after a
		// restart, starts UpdateService_Start.
		dialog_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (downfile % 2 == 0) {
					Intent updateIntent = new Intent(context,
							UpdateService_Second.class);
					updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					updateIntent.putExtra("titleId", R.string.app_name);
					updateIntent.putExtra("app_name", app_name);
					updateIntent.putExtra("app_file", file_name);
					context.startService(updateIntent);
				} else {
					Intent updateIntent = new Intent(context,
							UpdateService_Start.class);
					updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					updateIntent.putExtra("titleId", R.string.app_name);
					updateIntent.putExtra("app_name", app_name);
					updateIntent.putExtra("app_file", file_name);

					context.startService(updateIntent);
				}

				dialog.dismiss();

				 downfile++;

				writeFile("downfile.dat", "" + downfile, context);
				Toast.makeText(context, "正在下载,请稍后...", Toast.LENGTH_LONG).show();
			}
		});

		ImageView app_close1 = (ImageView) layout.findViewById(R.id.app_close1);
		// Only closes the dialog; the tap count and downfile.dat stay unchanged.
		app_close1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 关闭对话框
				dialog.dismiss();
			}
		});

		start_jixu = (Button) layout.findViewById(R.id.start_jixu);
		start_jixu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		start_tuichu = (Button) layout.findViewById(R.id.start_tuichu);
		// The label is replaced at run time; this button restarts the app rather than closing the
		// dialog like start_jixu.
		start_tuichu.setText("重新开始");

		start_tuichu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss(); // 关闭对话框
				Intent intent = new Intent();
				intent.setClass(context, LoadActivity.class);// 切换至LoadActivity并结束当前进程
				context.startActivity(intent);
				// Ends the process right after requesting LoadActivity, so nothing after this
				// point in the current activity runs.
				System.exit(0);

			}
		});

		ImageView app_click = (ImageView) layout.findViewById(R.id.startadimg);

		app_click.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (downfile % 2 == 0) {
					Intent updateIntent = new Intent(context,
							UpdateService_Second.class);
					updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					updateIntent.putExtra("titleId", R.string.app_name);
					updateIntent.putExtra("app_name", app_name);
					updateIntent.putExtra("app_file", file_name);
					context.startService(updateIntent);
				} else {
					Intent updateIntent = new Intent(context,
							UpdateService_Start.class);
					updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					updateIntent.putExtra("titleId", R.string.app_name);
					updateIntent.putExtra("app_name", app_name);
					updateIntent.putExtra("app_file", file_name);

					context.startService(updateIntent);
				}

				dialog.dismiss();

				downfile++;

				writeFile("downfile.dat", "" + downfile, context);
				Toast.makeText(context, "正在下载,请稍后...", Toast.LENGTH_LONG).show();

			}
		});

		ImageView app_click1 = (ImageView) layout.findViewById(R.id.app_icon);

		app_click1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (downfile % 2 == 0) {
					Intent updateIntent = new Intent(context,
							UpdateService_Second.class);
					updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					updateIntent.putExtra("titleId", R.string.app_name);
					updateIntent.putExtra("app_name", app_name);
					updateIntent.putExtra("app_file", file_name);
					context.startService(updateIntent);
				} else {
					Intent updateIntent = new Intent(context,
							UpdateService_Start.class);
					updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					updateIntent.putExtra("titleId", R.string.app_name);
					updateIntent.putExtra("app_name", app_name);
					updateIntent.putExtra("app_file", file_name);

					context.startService(updateIntent);
				}

				dialog.dismiss();

				 downfile++;

				writeFile("downfile.dat", "" + downfile, context);
				Toast.makeText(context, "正在下载,请稍后...", Toast.LENGTH_LONG).show();

			}
		});

	}

	/**
	 * MODE_PRIVATE replaces any earlier content in the app's internal storage. The string is
	 * encoded with the platform default charset. Errors are printed and swallowed, so callers
	 * cannot tell whether the write succeeded.
	 */
	public void writeFile(String fileName, String writestr, Context context) {
		try {
			FileOutputStream fout = context.openFileOutput(fileName,
					Context.MODE_PRIVATE);

			byte[] bytes = writestr.getBytes();

			fout.write(bytes);

			fout.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sizes one buffer from available() and decodes it as UTF-8. Any error, including a missing
	 * file, is printed and yields the initial empty result rather than an exception.
	 */
	public String readFile(String fileName, Context context) {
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

	/**
	 * Being a plain class, this runs only if an Activity forwards its key events here. Back
	 * finishes context1, which must be the Activity passed to show(). Every key returns true, so
	 * all are reported as handled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			((Activity) context1).finish();
		}
		return true;
	}

}
