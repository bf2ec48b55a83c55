/*
 * Image view that loads a bitmap from a URL on a new thread and sets it back on the UI thread
 * through post.
 */
package com.dravizo.androidutils.view.uicomponents.webimageview;

import android.content.*;
import android.graphics.*;
import android.util.AttributeSet;
import android.widget.*;

import java.io.*;
import java.net.*;

public class WebImageView extends ImageView {

	public WebImageView(Context context, AttributeSet attrs) { super(context, attrs); }

	public void setBitmapUrl(String url) {
		// Cleared first so an earlier image is not shown while loading; a null URL leaves the view
		// empty.
		setImageBitmap(null);
		if (url != null) {
			new Thread(() -> {
				try (InputStream in = new URL(url).openStream()) {
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					post(() -> setImageBitmap(bitmap));
				} catch (Exception e) {
					// No image is shown.
				}
			}).start();
		}
	}
}
