package Chip.ZXC.title;

import Chip.ZXC.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.util.EncodingUtils;

//广告页弹框
public class DialogAD1 {
	String app_name, file_name, app_size;
	TextView game_name;
	FileInputStream iconStream;
	Button game_open;
	private static DialogAD1 dialogAD;
	Context context1;
	String app_name_file;
	//按钮是否已经成功
	int button_num = 0;

	public static DialogAD1 getInstance() {
		if (dialogAD == null) {
			dialogAD = new DialogAD1();
		}
		return dialogAD;
	}

	public void show(final Context context, String txt, String appname) {
		context1 = context;
		file_name = appname;
		LayoutInflater inflater = LayoutInflater.from(context);
		final LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.dialog_hp, null);
		final Dialog dialog = new AlertDialog.Builder(context).create();
		dialog.setCancelable(false);
		dialog.show();
		dialog.getWindow().setContentView(layout);
		WindowManager.LayoutParams lp = dialog.getWindow()
				.getAttributes();
	 
		dialog.getWindow().setAttributes(lp);

		TextView app_title = (TextView) layout.findViewById(R.id.app_title);
		if (txt.equals("1")){
			app_title.setText(" 完成安装任务即可实现解锁");
		}else{
			app_title.setText(" 完成安装任务即可实现解锁");
		}

		game_name = (TextView) layout.findViewById(R.id.game_name);
		try {
			String app_name_size = readFile("txt" + txt, context);
			String[] temp = app_name_size.split("-");
			app_name = temp[0];
			app_size = temp[1];
			game_name.setText(app_name);
			TextView game_size = (TextView) layout.findViewById(R.id.game_size);
			game_size.setText(" 大小 "+app_size);
		} catch (Exception e) {

		}

		ImageView imgapp = (ImageView) layout.findViewById(R.id.app_icon);
		String path = Environment.getExternalStorageDirectory() + "/ZXC_Chip/"
				+ appname;

		try {
			iconStream = new FileInputStream(path);
		} catch (FileNotFoundException e) {
		}

		BitmapFactory.Options options = new BitmapFactory.Options();

		BufferedInputStream bis = new BufferedInputStream(iconStream);
		Bitmap bm = BitmapFactory.decodeStream(bis, null, options);
		try {
			bis.close();
		} catch (Exception e) {
		}
		imgapp.setImageBitmap(bm);

		LinearLayout dialog_layout = (LinearLayout) layout
				.findViewById(R.id.dialog_layout);
		dialog_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		ImageView app_close1 = (ImageView) layout.findViewById(R.id.app_close1);

		app_close1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		game_open = (Button) layout.findViewById(R.id.game_open);

		game_open.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Handler handler = new Handler();
				handler.post(new Runnable() {
					@Override
					public void run() {
						String updatefile = readFile("updatefile", context1);
						String coin_zxc = readFile("coin_zxc.dat", context1);
						String yaoxi_coin = "0";
						if (txt.equals("1"))
						{
							yaoxi_coin = readFile("yaoxi_coin.dat", context1);
						}
						
						if (updatefile.equals("100%")) {// 下载完成，留意安装
							button_num=1;
							// 都到达的情况
							if (txt.equals("1") && yaoxi_coin.equals("1000")) {
								game_open.setText("耀西已经诞生!");
								
							} else if (txt.equals("2") && coin_zxc.equals("200")) {
								game_open.setText("解锁成功!");
							} else if (txt.equals("3") && coin_zxc.equals("400")) {
								game_open.setText("解锁成功!");
							}
							 else if (txt.equals("4") && coin_zxc.equals("600")) {
								game_open.setText("解锁成功!");
							}
							 else if (txt.equals("5") && coin_zxc.equals("800")) {
								game_open.setText("解锁成功!");
							}
							 else if (txt.equals("6") && coin_zxc.equals("1000")) {
								game_open.setText("解锁成功!");
							}
							 else if (txt.equals("7") && coin_zxc.equals("1500")) {
								game_open.setText("解锁成功!");
							}
							 else if (txt.equals("8") && coin_zxc.equals("2000")) {
								game_open.setText("解锁成功!");
							}
							else {
								game_open.setText("下载完成,安装应用完成解锁!");
								game_open.setEnabled(true);
							}
						}
						if (!updatefile.equals("正在开始下载")) {
							if(button_num==0)
							{
							game_open.setText("已完成" + updatefile);
							}
						}
						if (!game_open.getText().toString().trim()
								.equals("解锁成功!")) {
							handler.postDelayed(this, 5);
						}
					}
				});

				if (game_open.getText().toString().trim().equals("下载安装")) {
					game_open.setEnabled(false);
					writeFile("updatefile", "正在开始下载", context1);

					SimpleDateFormat formatter = new SimpleDateFormat(
							"yyyyMMddHHmmssdd");

					Date curDate = new Date(System.currentTimeMillis());
					app_name_file = app_name + formatter.format(curDate);

					Intent updateIntent = new Intent(context,
							UpdateService.class);

					// 将titleID传递给service
					updateIntent.putExtra("titleId", R.string.app_name);
					updateIntent.putExtra("app_name", app_name);
					updateIntent.putExtra("app_name_file", app_name_file);
					updateIntent.putExtra("app_file", file_name);

					updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// 启动服务
					context.startService(updateIntent);

				} else if (game_open.getText().toString().trim()
						.equals("下载完成,安装应用完成解锁!")) {
					File updateDir = new File(Environment.getExternalStorageDirectory(),"download/");
            		
            		File updateFile = new File(updateDir.getPath(), app_name_file + ".apk");			

					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(updateFile),
							"application/vnd.android.package-archive");
					context.startActivity(intent);

				}
			}
		});

	}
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
	
	//直接去除退出应用
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		 if (keyCode == KeyEvent.KEYCODE_BACK) {
			 ((Activity) context1).finish();
		 }
		return true;
	}
}
