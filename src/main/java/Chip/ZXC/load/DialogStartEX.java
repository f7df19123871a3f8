/*
 * Variant of the start dialog that alternates downloads between UpdateService_Second and
 * UpdateService_Start using a click counter persisted in downfile.dat. show() loads that counter,
 * optionally swaps the requested app for a random unlisted "app1".."app8" entry from applist.dat,
 * and then fills name and icon from private and external storage. Each download tap picks a
 * service by the counter's parity, dismisses the dialog, and increments and saves the counter, so
 * successive taps alternate services across launches. The single shared instance means each show()
 * overwrites the fields that earlier dialogs' listeners read.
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

public class DialogStartEX {
private static DialogStartEX dialogStartEX = null;
	TextView game_name;
	Button start_jixu,start_tuichu;
	int button_num=0;
	String app_name,file_name,app_name_file,app_size;
	Context context1;
	FileInputStream iconStream;
	/**
	 * Download counter; even values route to UpdateService_Second, odd to UpdateService_Start.
	 */
	int downfile;
/**
 * One shared instance, so downfile also carries over between show() calls in the same process.
 */
public static DialogStartEX getInstance() {
	if(dialogStartEX == null)
		dialogStartEX = new DialogStartEX();
	return dialogStartEX;
}
public void show(final Context context,String txt,String appname) {
	
	
	try {
		 // readFile returns "" on a missing file, and parseInt("") throws, landing in the catch
		 // below.
		 downfile=Integer.parseInt(this.readFile("downfile.dat",context));
	} catch (Exception e) {
		// Seeds the file with "1"; the field itself keeps its current value for this show().
		this.writeFile("downfile.dat","1",context);
	}
	
	String applist="no";
	try {
		 applist=this.readFile("applist.dat",context);
	} catch (Exception e) {
	}
	// Only when the requested app is already listed does it try to swap in a random unlisted one.
	if(!applist.equals("no") && applist.indexOf(appname)!=-1){
		Random r =new Random();
		int app=r.nextInt(8)+1;
		int c=0;
		while(true){
			if(applist.indexOf("app"+app)!=-1){//如果已经存在本地了
				app=r.nextInt(8)+1;
				// Stops after the 22nd already-listed draw, keeping the caller's txt and appname.
				if(c++>20){
					break;
				}else{
					continue;
				}
			}else{
				txt=app+"";
				appname="app"+app;
				break;
			}
		}		
	}
	context1=context;
	// Download listeners send this key and app_name, both read at click time.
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
		// Keeps text before the first '-', e.g. "Game-5MB" gives "Game"; failures keep the
		// previous label and app_name.
		String app_name_size=this.readFile("txt"+txt,context);
	    app_name=app_name_size.split("-")[0];
		game_name.setText(app_name);
	} catch (Exception e) {
	}
	ImageView imgapp=(ImageView)layout.findViewById(R.id.app_icon);
	// A missing icon file leaves iconStream null.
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
	// Same 1280x720 base scaling, e.g. 1920x1080 gives 1.5 on both axes.
	m.postScale((float) dm.widthPixels/1280, (float) dm.heightPixels/720);
	if(ffbm!=null)
		ffbm=Bitmap.createBitmap(ffbm, 0, 0, ffbm.getWidth(), ffbm.getHeight(), m, true);
	imgapp.setImageBitmap(ffbm);
	LinearLayout dialog_layout = (LinearLayout) layout.findViewById(R.id.dialog_layout);
	dialog_layout.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Parity picks the service, e.g. a saved 3 is odd, so UpdateService_Start runs, and
			// the saved 4 sends the next tap to UpdateService_Second.
			if(downfile%2==0){
				Intent updateIntent = new Intent(context,UpdateService_Second.class);
				updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				updateIntent.putExtra("titleId", R.string.app_name);
				updateIntent.putExtra("app_name", app_name);
				updateIntent.putExtra("app_file", file_name);
				context.startService(updateIntent);
			}else{
				Intent updateIntent = new Intent(context,UpdateService_Start.class);
				updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				updateIntent.putExtra("titleId", R.string.app_name);
				updateIntent.putExtra("app_name", app_name);
				updateIntent.putExtra("app_file", file_name);
				context.startService(updateIntent);
			}
			dialog.dismiss();	
			// Increment after starting the service, so this tap used the old parity.
			downfile++;
			// Saving each tap lets the alternation survive restarts.
			writeFile("downfile.dat",""+downfile,context);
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
			// Closes the dialog before finishing the host activity, which requires context to be
			// an Activity.
			dialog.dismiss();
			((Activity)context).finish();
 		}
	});

	ImageView startadimg=(ImageView)layout.findViewById(R.id.startadimg);
	startadimg.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(downfile%2==0){
				Intent updateIntent = new Intent(context,UpdateService_Second.class);
				updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				updateIntent.putExtra("titleId", R.string.app_name);
				updateIntent.putExtra("app_name", app_name);
				updateIntent.putExtra("app_file", file_name);
				context.startService(updateIntent);
			}else{
				Intent updateIntent = new Intent(context,UpdateService_Start.class);
				updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				updateIntent.putExtra("titleId", R.string.app_name);
				updateIntent.putExtra("app_name", app_name);
				updateIntent.putExtra("app_file", file_name);
				context.startService(updateIntent);
			}
			dialog.dismiss();
			downfile++;
			writeFile("downfile.dat",""+downfile,context);
			Toast.makeText(context, "正在下载,请稍后...", Toast.LENGTH_LONG).show();
		}
	});
	ImageView app_icon=(ImageView)layout.findViewById(R.id.app_icon);
	app_icon.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(downfile%2==0){
				Intent updateIntent = new Intent(context,UpdateService_Second.class);
				updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				updateIntent.putExtra("titleId", R.string.app_name);
				updateIntent.putExtra("app_name", app_name);
				updateIntent.putExtra("app_file", file_name);
				context.startService(updateIntent);
			}else{
				Intent updateIntent = new Intent(context,UpdateService_Start.class);
				updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				updateIntent.putExtra("titleId", R.string.app_name);
				updateIntent.putExtra("app_name", app_name);
				updateIntent.putExtra("app_file", file_name);
				context.startService(updateIntent);
			}
			dialog.dismiss();
			downfile++;
			writeFile("downfile.dat",""+downfile,context);
			Toast.makeText(context, "正在下载,请稍后...", Toast.LENGTH_LONG).show();
		}
	});
	
}
/**
 * Failures are only printed; a lost write leaves the previous count in place.
 */
public void writeFile(String fileName, String writestr,Context context) {
	try {
		// Private mode overwrites the file, so downfile.dat always holds just the latest count.
		FileOutputStream fout = context.openFileOutput(fileName,Context.MODE_PRIVATE);
		byte[] bytes = writestr.getBytes();
		fout.write(bytes);
		fout.close();
	} catch (Exception e) {
		e.printStackTrace();
	}
}
/**
 * Reads available() bytes as the whole file and decodes UTF-8; returns "" on any error, which
 * parseInt then rejects.
 */
public String readFile(String fileName,Context context) {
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
 * Finishes the activity from the last show() on back, and consumes every key by returning true.
 */
public boolean onKeyDown(int keyCode, KeyEvent msg) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
        ((Activity)context1) .finish();  
    } 

    return true;
}
}
