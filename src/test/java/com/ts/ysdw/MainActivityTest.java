/*
 * Drives the main activity under Robolectric and checks its start-up warnings, the grid of 30
 * items it builds, the ad height per screen density, local file sizes, messages sent from other
 * threads, the exit prompt and the clear-data menu. Each test starts from a new activity that the
 * start method builds and sets up, after it resets a static field, since statics on mainActivity
 * outlive any one activity. Tests that click dialog buttons idle the main looper before checking,
 * so that work the click posted there has run.
 */
package com.ts.ysdw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitano.jsdq.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	mainActivity activity;

	@Before
	public void start() {
		// Reset before each build because the field is static and would otherwise keep whatever a
		// previous test or activity left in it.
		mainActivity.s_strServer = "";
		activity = Robolectric.buildActivity(mainActivity.class).setup().get();
	}

	@Test
	public void startWarnsAndShowsTheGridOfExercises() {
		assertTrue(ShadowToast.showedToast("该版本为盗版，请到himarket下载正版的。"));
		boolean warned = false;
		// The warning may be any of the dialogs shown so far, so every one is checked and it is
		// enough for one showing dialog to carry the message.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			warned |= dialog.isShowing() && "该软件是盗版版本，请到himarket市场下载正版，是否马上下载？"
					.equals(shadowOf((AlertDialog) dialog).getMessage());
		}
		assertTrue(warned);

		ViewGroup rows = activity.findViewById(R.id.linearLayout1);
		// Items per row come from the display width in steps of 130, so a width of 480 gives 3 per
		// row.
		int perRow = activity.getWindowManager().getDefaultDisplay().getWidth() / 130;
		// Ceiling division: with 3 per row, 30 items need (30 + 2) / 3 = 10 rows, and a leftover
		// item would still get its own row.
		assertEquals((30 + perRow - 1) / perRow, rows.getChildCount());
		for (int i = 0; i < 30; i++) {
			// Item i sits in row i / perRow at column i % perRow, so with 3 per row item 7 is row
			// 2, column 1.
			ViewGroup item = (ViewGroup) ((ViewGroup) rows.getChildAt(i / perRow)).getChildAt(i % perRow);
			assertEquals(mainActivity.DetailStr[i], ((TextView) item.findViewById(R.id.textView1)).getText().toString());
			ImageView image = item.findViewById(R.id.imageView1);
			assertEquals(mainActivity.DetailImg[i], shadowOf(image.getDrawable()).getCreatedFromResId());
		}
		ViewGroup ads = activity.findViewById(R.id.adview);
		// The activity's own ad view must be the first child of the ad container.
		assertEquals(activity.mLocalAdView, ads.getChildAt(0));
	}

	@Test
	public void adHeightFollowsDensityBuckets() {
		// The expected heights are 50 times the density, with 37.5 rounded up to 38.
		float[] densities = { 0.75f, 1.0f, 1.5f, 2.0f };
		int[] heights = { 38, 50, 75, 100 };
		for (int i = 0; i < densities.length; i++) {
			// The density is changed in place on the activity's metrics, and the static
			// getMaxAdHeight reads it through the activity held in s_MainActivity.
			activity.getResources().getDisplayMetrics().density = densities[i];
			assertEquals(heights[i], mainActivity.getMaxAdHeight());
		}
		// With no activity held, the height no longer depends on density and falls back to a fixed
		// 81.
		mainActivity.s_MainActivity = null;
		assertEquals(81, mainActivity.getMaxAdHeight());
	}

	@Test
	public void localFileSizeIsZeroUnlessTheFileCanBeRead() throws Exception {
		TitleInfo title = new TitleInfo();
		// A null title, a path to a missing file and a readable file give 0, 0 and its length of
		// 1234.
		assertEquals(0, mainActivity.getLocalFileSize(null));
		title.mStrLocalUrl = new File(folder.getRoot(), "missing.data").getPath();
		assertEquals(0, mainActivity.getLocalFileSize(title));
		File file = folder.newFile("chapter.data");
		Files.write(file.toPath(), new byte[1234]);
		title.mStrLocalUrl = file.getPath();
		assertEquals(1234, mainActivity.getLocalFileSize(title));
	}

	@Test
	public void showMessageFromAnotherThreadPostsItsToast() throws Exception {
		// Cleared first so that the final assert proves ShowMessage set the flag.
		DownloadData.bIsShowError = false;
		Thread thread = new Thread(() -> mainActivity.ShowMessage("下载失败"));
		thread.start();
		thread.join();
		// Called off the main thread, the toast is not shown yet; it only appears once the main
		// looper runs what was posted to it.
		assertFalse(ShadowToast.showedToast("下载失败"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowToast.showedToast("下载失败"));
		assertTrue(DownloadData.bIsShowError);
	}

	@Test
	public void backAsksBeforeExiting() {
		// True means the back key is consumed, so the activity stays open until the dialog is
		// answered.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出？", shadowOf(dialog).getMessage());
		assertFalse(activity.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	/**
	 * Creates both databases and sets one preference so the tests can see whether clearing removes
	 * them, then opens the first menu item, checked by its icon, and returns its confirmation
	 * dialog unanswered.
	 */
	AlertDialog clearDataDialog() {
		activity.openOrCreateDatabase(RtspData.DB_NAME, 0, null).close();
		activity.openOrCreateDatabase(DownloadData.DB_NAME, 0, null).close();
		utility.Instance().SaveBoolPreference(activity, "IsVideoDBInit", true);
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(R.drawable.cleandb, shadowOf(menu.getItem(0).getIcon()).getCreatedFromResId());
		activity.onOptionsItemSelected(menu.getItem(0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("即将清除所有信息，是否继续？", shadowOf(dialog).getMessage());
		return dialog;
	}

	@Test
	public void clearingDataEmptiesTheStoresAndPreferences() {
		clearDataDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Confirming wipes every default preference, deletes both database files and finishes the
		// activity.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getAll().isEmpty());
		assertFalse(activity.getDatabasePath(RtspData.DB_NAME).exists());
		assertFalse(activity.getDatabasePath(DownloadData.DB_NAME).exists());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancellingTheClearKeepsEverything() {
		// Cancelling leaves the preference and both database files in place, and the activity
		// keeps running.
		clearDataDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("IsVideoDBInit", false));
		assertTrue(activity.getDatabasePath(RtspData.DB_NAME).exists());
		assertTrue(activity.getDatabasePath(DownloadData.DB_NAME).exists());
		assertFalse(activity.isFinishing());
	}
}
