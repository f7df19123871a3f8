package Chip.ZXC.title;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.IBinder;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImgService extends Service {
	Bitmap mBitmap;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	/**
	 * The folder on the ad server that holds the icons and the advertised apps.
	 */
	static String filePath() {
		// 拼接图标下载地址
		String u1 = "htt";
		String u2 = "p://j";
		String u3 = ".imgserver";
		String u4 = ".exam";
		String u5 = "ple:50";
		String u6 = "00/qx";
		String u7 = "t/ap";
		String u8 = "p/i";
		String u9 = "con/";
		String filePath = u1 + u2 + u3 + u4 + u5 + u6 + u7 + u8 + u9;
		return filePath;
	}

	public int onStartCommand(Intent intent, int flags, int startId) {

		final String filePath = filePath();

		// The icons are fetched off the UI thread, where network access is not allowed.
		new Thread() {
			public void run() {
				appImage(filePath + "app1.jpg", "app1");
				appImage(filePath + "app2.jpg", "app2");
				appImage(filePath + "app3.jpg", "app3");
				appImage(filePath + "app4.jpg", "app4");
				appImage(filePath + "app5.jpg", "app5");
				appImage(filePath + "app6.jpg", "app6");
				appImage(filePath + "app7.jpg", "app7");
				appImage(filePath + "app8.jpg", "app8");
				appImage(filePath + "app9.jpg", "app9");
			}
		}.start();

		return super.onStartCommand(intent, flags, startId);
	}

	public void appImage(String fileUrl, String mfileName) {

		try {
			byte[] data = getImage(fileUrl);

			if (data != null) {
				mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				saveFile(mBitmap, mfileName);
			}

		} catch (Exception e) {
		}
	}

	public byte[] getImage(String path) throws Exception {
		byte[] bs = null;
		try {
			URL url = new URL(path);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5 * 1000);
			conn.setRequestMethod("GET");
			InputStream inStream = conn.getInputStream();

			if (conn.getResponseCode() == 200) {
				bs = readStream(inStream);
			}
		} catch (Exception e) {
		}

		return bs;
	}

	public InputStream getImageStream(String path) throws Exception {
		URL url = null;
		InputStream stream = null;
		try {
			url = new URL(path);

			// 打开连接
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5 * 1000);
			conn.setRequestMethod("GET");

			if (conn.getResponseCode() == 200) {
				stream = conn.getInputStream();

			}
		} catch (Exception e) {
		}

		return stream;

	}

	public static byte[] readStream(InputStream inStream) throws Exception {
		byte[] bs = null;
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len = 0;
			while ((len = inStream.read(buffer)) != -1) {
				outStream.write(buffer, 0, len);
			}
			outStream.close();
			inStream.close();
			return outStream.toByteArray();
		} catch (Exception e) {
		}
		return bs;
	}

	public void saveFile(Bitmap bm, String fileName) throws IOException {

		try {
			File dirFile = new File(Environment.getExternalStorageDirectory()
					+ "/ZXC_Chip/");
			if (!dirFile.exists()) {
				dirFile.mkdir();
			}
			File myCaptureFile = new File(
					Environment.getExternalStorageDirectory() + "/ZXC_Chip/"
							+ fileName);
			BufferedOutputStream bos = new BufferedOutputStream(
					new FileOutputStream(myCaptureFile));
			bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
			bos.close();

		} catch (Exception e) {
		}
	}

	public void writeFile(String fileName, String writestr) {
		try {
			FileOutputStream fout = openFileOutput(fileName, MODE_PRIVATE);
			byte[] bytes = writestr.getBytes();
			fout.write(bytes);
			fout.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
