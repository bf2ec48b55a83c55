/*
 * Drives the app under Robolectric: launch starts the local API server, seeds the session
 * preferences, builds the activity from intent extras, then clicks views by their text. Settle
 * lets posted work run between steps, and texts flattens the visible text for assertions. The run
 * test launches from system properties and prints the result.
 */
package com.dravizo;

import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import com.dravizo.stubs.ApiStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;
import java.util.concurrent.locks.*;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

	public static MainActivity launch(String userId, String schoolId, String extras, String... clicks) {
		ApiStub.start();
		// A null id stores null; any other id is wrapped as {"id":N}, so "2" becomes {"id":2}.
		RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).edit()
				.putString("current_user", userId == null ? null : "{\"id\":" + userId + "}")
				.putString("school", schoolId == null ? null : "{\"id\":" + schoolId + "}").commit();
		Intent intent = new Intent();
		for (String pair : extras.split(",")) {
			String[] keyValue = pair.split("=");
			if (keyValue[1].matches("\\d+")) {
				intent.putExtra(keyValue[0], Integer.parseInt(keyValue[1]));
			} else {
				intent.putExtra(keyValue[0], keyValue[1]);
			}
		}
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		settle();
		for (String text : clicks) {
			// Takes the first shown text view whose text matches exactly, then climbs to its
			// nearest clickable ancestor; get throws if no view has that text.
			View view = shownTextViews(activity.getWindow().getDecorView()).stream().filter(textView -> textView.getText().toString().equals(text)).findFirst().get();
			while (!view.isClickable()) {
				view = (View) view.getParent();
			}
			view.performClick();
			settle();
		}
		return activity;
	}

	public static void settle() {
		// Runs the main looper until it is found idle six rounds in a row, pausing 40 ms per
		// round, so work posted back from other threads has time to land.
		for (int idleRounds = 0; idleRounds < 6; LockSupport.parkNanos(40_000_000)) {
			idleRounds = shadowOf(Looper.getMainLooper()).isIdle() ? idleRounds + 1 : 0;
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static List<TextView> shownTextViews(View view) {
		List<TextView> textViews = new ArrayList<>();
		// Depth-first, parents before children; hidden and empty text views are skipped.
		if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
			textViews.add((TextView) view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			textViews.addAll(shownTextViews(((ViewGroup) view).getChildAt(i)));
		}
		return textViews;
	}

	public static String texts(MainActivity activity) {
		return shownTextViews(activity.getWindow().getDecorView()).stream().map(TextView::getText).toList().toString();
	}

	@Test
	public void run() {
		// Needs the user, school and extras system properties; extras must be set or launch fails
		// on the split.
		System.out.println(texts(launch(System.getProperty("user"), System.getProperty("school"), System.getProperty("extras"))));
	}
}
