package Chip.ZXC.title;

import Chip.ZXC.R;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import java.io.File;

/**
 * Offers the store app that GameService saved in king/: install it now, or later.
 */
public class Store extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store);
		findViewById(R.id.king).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// txt0 holds "url-name", as TitleActivity reads it.
				String name = Chip.ZXC.load.LoadResource.readFile("txt0", Store.this).split("-")[1];
				File file = new File(Environment.getExternalStorageDirectory() + "/king/", name);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
				startActivity(intent);
			}
		});
		findViewById(R.id.shaohou).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// "Later" only closes this screen.
				finish();
			}
		});
	}
}
