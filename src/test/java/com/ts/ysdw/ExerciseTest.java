/*
 * Checks the exercise data and the path from the main grid to an exercise screen.
 * consttext.mDesTextStrings holds six strings for each entry of mainActivity.DetailStr: the name,
 * then five description lines. Tapping grid item 3 opens zgpfTitleActivity with that block and its
 * looping video.
 */
package com.ts.ysdw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.mitano.jsdq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ExerciseTest {

	@Test
	public void everyBlockStartsWithItsExerciseName() {
		assertEquals(mainActivity.DetailStr.length * 6, consttext.mDesTextStrings.length);
		for (int i = 0; i < mainActivity.DetailStr.length; i++) {
			assertEquals(mainActivity.DetailStr[i], consttext.mDesTextStrings[i * 6]);
		}
	}

	@Test
	public void tappingAnExerciseOpensItsVideoAndDescription() throws Exception {
		mainActivity main = Robolectric.buildActivity(mainActivity.class).setup().get();
		((View) Launcher.item(main, 3).findViewById(R.id.imageView1).getParent()).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(zgpfTitleActivity.class.getName(), intent.getComponent().getClassName());
		zgpfTitleActivity screen = Robolectric.buildActivity(zgpfTitleActivity.class, intent).setup().get();

		assertEquals("坐姿哑铃推举", screen.getTitle().toString());
		int[] lines = { R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5 };
		for (int i = 0; i < lines.length; i++) {
			// Block 3 starts at index 18, so its five lines are indices 19 to 23.
			assertEquals(consttext.mDesTextStrings[3 * 6 + 1 + i], ((TextView) screen.findViewById(lines[i])).getText().toString());
		}

		VideoView video = screen.findViewById(R.id.surface_view);
		ShadowVideoView shadow = shadowOf(video);
		assertEquals("android.resource://com.mitano.jsdq/" + R.drawable.video14, shadow.getVideoURIString());
		// The video waits, paused, until it is prepared, and then starts.
		assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());
		shadow.getOnPreparedListener().onPrepared(null);
		assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

		// Seeking to 5000 first makes the later rewind to 0 visible. The clip is registered with
		// ShadowMediaPlayer (1000 ms, no prepare delay) so that prepare succeeds.
		video.seekTo(5000);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("clip"), new ShadowMediaPlayer.MediaInfo(1000, 0));
		MediaPlayer player = new MediaPlayer();
		player.setDataSource("clip");
		player.prepare();
		shadow.getOnCompletionListener().onCompletion(player);
		// Completion rewinds the view to 0 and starts the player again, which makes the clip loop.
		assertEquals(0, video.getCurrentPosition());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
	}
}
