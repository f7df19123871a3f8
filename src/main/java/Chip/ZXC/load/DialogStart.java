/*
 * Shows a non-cancelable promotion dialog for a downloadable app and starts UpdateService_Start
 * when its layout, icon or ad image is tapped. show() first checks applist.dat and, if the
 * requested app is listed there, tries to switch to a random unlisted "app1".."app8" entry. It
 * then fills the name from a private "txt" file and the icon from external storage. The class is a
 * single shared instance, so each show() call overwrites the fields that its click listeners read,
 * and onKeyDown relies on the context stored by the most recent show().
 */
package Chip.ZXC.load;

import Chip.ZXC.R;
import Chip.ZXC.mario.MarioView;
import Chip.ZXC.title.TitleActivity;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Random;

import org.apache.http.util.EncodingUtils;

public class DialogStart {
/**
 * Created on first getInstance() call and reused afterwards, so every dialog shares the fields
 * below.
 */
private static DialogStart dialogStart = null;
	TextView game_name;
	Button start_jixu,start_tuichu;
	int button_num=0;
	/**
	 * app_name and file_name are read by the download listeners only when clicked, so a later
	 * show() changes what an earlier dialog's buttons send.
	 */
	String app_name,file_name,app_name_file,app_size;
	/**
	 * Set only by show(); onKeyDown casts it to Activity, so show() must run first with an
	 * Activity context.
	 */
	Context context1;
	FileInputStream iconStream;
public static DialogStart getInstance() {
	if(dialogStart == null)
		dialogStart = new DialogStart();
	return dialogStart;
}
public void show(final Context context,String txt,String appname) {	
	String applist="no";
	try {
		 // readFile already catches its own errors and returns "" on failure, so this catch never
		 // fires and applist becomes "" when the file is missing.
		 applist=this.readFile("applist.dat",context);
	} catch (Exception e) {
	}
	// Replacement happens only when the saved list mentions the requested app; otherwise txt and
	// appname are used as given.
	if(!applist.equals("no") && applist.indexOf(appname)!=-1){
		Random r =new Random();
		// nextInt(8)+1 yields 1..8, matching names "app1".."app8".
		int app=r.nextInt(8)+1;
		int c=0;
		while(true){
			if(applist.indexOf("app"+app)!=-1){//如果已经存在本地了
				app=r.nextInt(8)+1;
				// Gives up after the 22nd draw that is already listed, keeping the original txt
				// and appname. For example, a list holding all eight names exits here.
				if(c++>20){
					break;
				}else{
					continue;
				}
			}else{
				// txt and appname change together, so the name file and icon path both point at
				// the same random entry.
				txt=app+"";
				appname="app"+app;
				break;
			}
		}		
	}
	context1=context;
	file_name=appname;
	LayoutInflater inflater = LayoutInflater.from(context);
	LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.dialog_hpad, null);
	final Dialog dialog = new AlertDialog.Builder(context).create();
	dialog.setCancelable(false);
	dialog.show();
	dialog.getWindow().setContentView(layout);
	android.view.WindowManager.LayoutParams lp; 
	lp=dialog.getWindow().getAttributes(); 
	dialog.getWindow().setAttributes(lp);
	game_name=(TextView)layout.findViewById(R.id.game_name);
	try {
		// Reads private file "txt"+txt and keeps the text before the first '-', e.g. "Game-5MB"
		// gives "Game". Any failure leaves the default label and the previous app_name.
		String app_name_size=this.readFile("txt"+txt,context);
	    app_name=app_name_size.split("-")[0];
		game_name.setText(app_name);
	} catch (Exception e) {
	}
	ImageView imgapp=(ImageView)layout.findViewById(R.id.app_icon);
	// Icon file named exactly like appname under ZXC_Chip on external storage; a missing file
	// leaves iconStream null.
	String path = Environment.getExternalStorageDirectory()+"/ZXC_Chip/"+appname;
	try {
		iconStream=new FileInputStream(path);
	} catch (FileNotFoundException e) {
		iconStream=null;
	}
	BitmapFactory.Options options = new BitmapFactory.Options();
	BufferedInputStream bis = new BufferedInputStream(iconStream);
	Bitmap ffbm = BitmapFactory.decodeStream(bis, null, options);
	try {
		bis.close();
	} catch (Exception e) {
	}
	DisplayMetrics dm = context.getResources().getDisplayMetrics();
	Matrix m = new Matrix();
	// Scales against a 1280x720 base, e.g. a 1920x1080 screen gives 1.5 by 1.5 and 800x480 gives
	// 0.625 by about 0.667.
	m.postScale((float) dm.widthPixels/1280, (float) dm.heightPixels/720);
	// Skips scaling when decoding produced no bitmap; the view then gets null.
	if(ffbm!=null)
		ffbm=Bitmap.createBitmap(ffbm, 0, 0, ffbm.getWidth(), ffbm.getHeight(), m, true);
	imgapp.setImageBitmap(ffbm);
	LinearLayout dialog_layout = (LinearLayout) layout.findViewById(R.id.dialog_layout);
	dialog_layout.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Download request carries the display name and the appname key; the same intent is
			// built by the ad image and icon listeners.
			Intent updateIntent = new Intent(context,UpdateService_Start.class);
			updateIntent.putExtra("titleId", R.string.app_name);
			updateIntent.putExtra("app_name", app_name);
			updateIntent.putExtra("app_file", file_name);
			context.startService(updateIntent);
			Toast.makeText(context, "正在下载,请稍后...", Toast.LENGTH_LONG).show();
		}
	});
	ImageView app_close1=(ImageView)layout.findViewById(R.id.app_close1);
	app_close1.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {	
			dialog.dismiss();
		}
	});
	start_jixu = (Button)layout.findViewById(R.id.start_jixu);
	start_jixu.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {	
			dialog.dismiss();
		}
	});
	start_tuichu= (Button)layout.findViewById(R.id.start_tuichu);
	start_tuichu.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Order matters: the share request is sent and TitleActivity started before
			// System.exit ends the process.
			InputStream is = context.getResources().openRawResource(R.drawable.w11);
			Bitmap mBitmap = BitmapFactory.decodeStream(is);
			MarioView.sendReq((Activity)context,"我正在玩松鼠大作战，全新复古类游戏上线啦！","松鼠大作战",mBitmap);
			dialog.dismiss();
			Intent intent = new Intent(context,TitleActivity.class);
			context.startActivity(intent);
			System.exit(0);
 		}
	});

	ImageView startadimg=(ImageView)layout.findViewById(R.id.startadimg);
	startadimg.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent updateIntent = new Intent(context,UpdateService_Start.class);
			updateIntent.putExtra("titleId", R.string.app_name);
			updateIntent.putExtra("app_name", app_name);
			updateIntent.putExtra("app_file", file_name);
			context.startService(updateIntent);
			Toast.makeText(context, "正在下载,请稍后...", Toast.LENGTH_LONG).show();
		}
	});
	ImageView app_icon=(ImageView)layout.findViewById(R.id.app_icon);
	app_icon.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent updateIntent = new Intent(context,UpdateService_Start.class);
			updateIntent.putExtra("titleId", R.string.app_name);
			updateIntent.putExtra("app_name", app_name);
			updateIntent.putExtra("app_file", file_name);
			context.startService(updateIntent);
			Toast.makeText(context, "正在下载,请稍后...", Toast.LENGTH_LONG).show();
		}
	});
	
}
/**
 * Errors are printed and swallowed, so callers cannot tell whether the write happened.
 */
public void writeFile(String fileName, String writestr,Context context) {
	try {
		// Private mode, so each write replaces the whole file.
		FileOutputStream fout = context.openFileOutput(fileName,Context.MODE_PRIVATE);
		byte[] bytes = writestr.getBytes();
		fout.write(bytes);
		fout.close();
	} catch (Exception e) {
		e.printStackTrace();
	}
}
public String readFile(String fileName,Context context) {
	String res = "";
	try {
		FileInputStream fin = context.openFileInput(fileName);
		// available() is used as the full file length, and the bytes are decoded as UTF-8; any
		// exception yields "".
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
 * Back finishes the activity from the last show(); every key, back or not, reports handled by
 * returning true.
 */
public boolean onKeyDown(int keyCode, KeyEvent msg) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
        ((Activity)context1) .finish();  
    } 

    return true;
}
}
