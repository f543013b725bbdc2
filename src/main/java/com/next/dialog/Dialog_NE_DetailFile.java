/*
 * A dialog showing details of one file: its name, extension, parent folder, last modified time,
 * formatted size and image pixel dimensions, all read once when the dialog is created. Close
 * dismisses it. Tapping the folder path asks the system to open the parent folder through an app
 * chooser.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.next.collagelib.R;
import com.next.funstion.NE_Fun_DialogManager;
import com.next.funstion.NE_Fun_File;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Dialog_NE_DetailFile extends Dialog {

	private File f;
	Activity macti;

	public Dialog_NE_DetailFile(Activity macti, File f) {
		super(macti, R.style.DialogTheme);

		this.f = f;
		this.macti = macti;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogne_detailphoto);

		// ======screen brigness======
		NE_Fun_DialogManager.screenBrightness(this);

		init();

		setCanceledOnTouchOutside(true);
	}

	private void init() {

		TextView tvwTitle = (TextView) findViewById(R.id.textView2);
		TextView tvwPath = (TextView) findViewById(R.id.tvwv2);
		TextView tvwDate = (TextView) findViewById(R.id.tvwv4);
		TextView tvwFile = (TextView) findViewById(R.id.tvwv1);
		TextView tvwSize = (TextView) findViewById(R.id.tvwv3);
		TextView tvwWidth = (TextView) findViewById(R.id.width);
		TextView tvwHeight = (TextView) findViewById(R.id.height);
		if (f != null) {
			// The extension is the text after the last dot, so "photo.jpg" shows "JPG"; a name
			// with no dot shows the whole name.
			final String[] filenameArray = f.getName().split("\\.");
			final String extension = filenameArray[filenameArray.length - 1];
			tvwFile.setText(extension.toUpperCase());
			tvwTitle.setText(f.getName());
			tvwPath.setText(f.getParent() + "/");
			tvwDate.setText(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
					.format(new Date(f.lastModified())));
			// NE_Fun_File formats the raw byte count from length().
			tvwSize.setText(NE_Fun_File.getSizeFile(f.length(), true));
			BitmapFactory.Options options = new BitmapFactory.Options();
			// inJustDecodeBounds reads only the image header to fill outWidth and outHeight,
			// without loading any pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(f.getAbsolutePath(), options);
			tvwWidth.setText(options.outWidth + "");
			tvwHeight.setText(options.outHeight + "");
		}
		Button btnOk = (Button) findViewById(R.id.btn_Close);
		btnOk.setText(btnOk.getText().toString().toUpperCase(Locale.US));
		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();

			}
		});

		tvwPath.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(Intent.ACTION_VIEW);

				intent.addCategory(Intent.CATEGORY_DEFAULT);

				// The parent path is used as the Uri with a "resource/folder" type, so only apps
				// that accept that type appear in the chooser.
				intent.setDataAndType(Uri.parse(f.getParent()), "resource/folder");

				macti.startActivity(Intent.createChooser(intent, "Open folder"));

			}
		});

	}
}
