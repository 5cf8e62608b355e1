/*
 * Opens, plays, pauses and seeks a NativePlayerSurface inside a Robolectric activity. A missing
 * file fails to open with -1, and setVideoMode returns 1 before a file is open but 0 after. An
 * existing, even empty, file opens and reports 640 by 360 through private fields read by
 * reflection. Seeking is clamped to the range from zero to the duration, and reaching the end sets
 * the end flag, which a seek back clears.
 */
package com.zennora.player.nativeplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class NativePlayerSurfaceTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Reads a private int field by name, so a renamed field fails here with NoSuchFieldException.
	 */
	static int field(NativePlayerSurface surface, String name) throws Exception {
		Field field = NativePlayerSurface.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.getInt(surface);
	}

	@Test
	public void playsAnExistingFileWithinItsDuration() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		NativePlayerSurface surface = new NativePlayerSurface(activity);
		new FrameLayout(activity).addView(surface);
		assertEquals(-1, surface.open(folder.getRoot() + "/missing.mp4"));
		assertEquals(1, surface.setVideoMode(2));

		assertEquals(0, surface.open(folder.newFile("clip.mp4").getPath()));
		assertEquals(640, field(surface, "nWidth"));
		assertEquals(360, field(surface, "nHeight"));
		assertEquals(0, surface.setVideoMode(2));

		surface.play(0, 1, 1, 0);
		assertTrue(surface.isPlaying());
		surface.pause();
		assertFalse(surface.isPlaying());
		surface.resume();
		assertTrue(surface.isPlaying());

		// A negative time clamps to 0 and one past the duration clamps to the duration, so the end
		// is reported.
		surface.seek(-5);
		assertEquals(0, surface.getCurrentTime(), 0);
		surface.seek(500);
		assertEquals(surface.getDuration(), surface.getCurrentTime(), 0);
		assertTrue(surface.isvideoend());
		surface.seek(30);
		assertEquals(30, surface.getCurrentTime(), 0);
		assertFalse(surface.isvideoend());
	}
}
