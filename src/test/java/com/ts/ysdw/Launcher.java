/*
 * Drives a full start of mainActivity and gives the other tests shared helpers. start prints the
 * showing dialogs, the latest toast, the stored reflashtime and the grid labels row by row, and
 * saves a PNG of the screen. When -Dpos is set, it also opens that exercise and prints and saves
 * it. ConfigTest and ExerciseTest call finishStart and item, so a change to these helpers reaches
 * them too.
 */
package com.ts.ysdw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.mitano.jsdq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part of a start: builds mainActivity under Robolectric, lets the start finish and
 * prints and saves what the screen shows. -Dserver=URL sets the app's server, -Dpos=N taps
 * exercise N. It never destroys mainActivity (its onDestroy ends the JVM).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	@Test
	public void start() throws Exception {
		// Without -Dserver, the server address keeps its current value.
		if (System.getProperty("server") != null) {
			mainActivity.s_strServer = System.getProperty("server");
		}
		mainActivity activity = Robolectric.buildActivity(mainActivity.class).setup().get();
		finishStart();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// Only AlertDialogs that are still showing are printed; dismissed dialogs and other
			// kinds are skipped.
			if (dialog.isShowing() && dialog instanceof AlertDialog) {
				System.out.println("dialog: " + shadowOf((AlertDialog) dialog).getTitle() + " / "
						+ shadowOf((AlertDialog) dialog).getMessage());
			}
		}
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		System.out.println("reflashtime: " + utility.Instance().getIntPreferencesValue(activity, "reflashtime", 0));
		ViewGroup rows = activity.findViewById(R.id.linearLayout1);
		for (int row = 0; row < rows.getChildCount(); row++) {
			ViewGroup line = (ViewGroup) rows.getChildAt(row);
			StringBuilder labels = new StringBuilder("row " + (row + 1) + ":");
			for (int i = 0; i < line.getChildCount(); i++) {
				labels.append(' ').append(((TextView) line.getChildAt(i).findViewById(R.id.textView1)).getText());
			}
			System.out.println(labels);
		}
		save(activity, "main");

		if (System.getProperty("pos") != null) {
			int pos = Integer.parseInt(System.getProperty("pos"));
			((View) item(activity, pos).findViewById(R.id.imageView1).getParent()).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			zgpfTitleActivity exercise = Robolectric.buildActivity(zgpfTitleActivity.class, intent).setup().get();
			// Idling lets whatever the new screen posted during setup run before the screen is
			// read.
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("title: " + exercise.getTitle());
			int[] lines = { R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5 };
			for (int id : lines) {
				System.out.println("  " + ((TextView) exercise.findViewById(id)).getText());
			}
			VideoView video = exercise.findViewById(R.id.surface_view);
			System.out.println("video: " + shadowOf(video).getVideoURIString());
			save(exercise, "exercise");
		}
	}

	/** The config thread, then what it posted to the main looper. */
	static void finishStart() throws InterruptedException {
		// Joins every live RunThread before idling. Those threads post their results to the main
		// looper, so idling earlier could miss them.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof RunThread) {
				thread.join();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Grid item pos of the main screen. */
	static View item(mainActivity activity, int pos) {
		ViewGroup rows = activity.findViewById(R.id.linearLayout1);
		// Assumes every row holds as many items as the first. With 3 per row, pos 3 is row 1,
		// column 0.
		int perRow = ((ViewGroup) rows.getChildAt(0)).getChildCount();
		return ((ViewGroup) rows.getChildAt(pos / perRow)).getChildAt(pos % perRow);
	}

	static void save(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// Draws the decor view into a bitmap of its own size. The NATIVE graphics mode set on the
		// class is what gives real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working folder.
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + file);
	}
}
