/*
 * Checks the ButtonEx control and a popup window with a plain Robolectric activity as their
 * context. ButtonEx switches its image, text and text colour between a normal and a selected set.
 * It can also take its selected state from a default-preferences boolean under a key, and its
 * getPreBoolean gives some keys special treatment. The popup test only checks that the window's
 * content is the layout it built on the activity.
 */
package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.jsdq.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
	Activity activity;
	SharedPreferences prefs;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
	}

	/**
	 * Gives the resource id the button's current drawable was made from, so it can be compared
	 * with R.drawable ids.
	 */
	static int image(ButtonEx button) {
		return shadowOf(((ImageView) button.findViewById(R.id.btImage)).getDrawable()).getCreatedFromResId();
	}

	static TextView text(ButtonEx button) {
		return button.findViewById(R.id.btText);
	}

	@Test
	public void buttonShowsTheSelectedOrNormalImageTextAndColour() {
		// As the asserts show, gym11 and the ok string are the normal image and text, and gym12
		// and the cancel string are the selected ones.
		ButtonEx button = new ButtonEx(activity, R.drawable.gym11, R.drawable.gym12, 0, 0,
				android.R.string.ok, android.R.string.cancel);
		// The first colour is used while selected and the second while not, as the red and white
		// checks below confirm.
		button.setSelectColor(Color.RED, Color.WHITE);
		assertEquals(R.drawable.gym11, image(button));
		button.setSelected(true);
		assertEquals(R.drawable.gym12, image(button));
		assertEquals(activity.getString(android.R.string.cancel), text(button).getText().toString());
		assertEquals(Color.RED, text(button).getCurrentTextColor());
		button.setSelected(false);
		assertEquals(R.drawable.gym11, image(button));
		assertEquals(activity.getString(android.R.string.ok), text(button).getText().toString());
		assertEquals(Color.WHITE, text(button).getCurrentTextColor());
		// with no selected image, the image hides while selected and shows again after
		ButtonEx plain = new ButtonEx(activity, R.drawable.gym11, 0, 0, 0, 0, 0);
		plain.setSelected(true);
		assertEquals(View.GONE, plain.findViewById(R.id.btImage).getVisibility());
		plain.setSelected(false);
		assertEquals(View.VISIBLE, plain.findViewById(R.id.btImage).getVisibility());
	}

	@Test
	public void buttonWithAKeyTakesItsStateFromThePreferences() throws Exception {
		ButtonEx button = new ButtonEx(activity, R.drawable.gym11, R.drawable.gym12, 0, 0, 0, 0);
		// The key is written by reflection and the preference is committed, then sysncState reads
		// the boolean under that key and sets the selection and image to match.
		Field key = ButtonEx.class.getDeclaredField("m_strKey");
		key.setAccessible(true);
		key.set(button, "night");
		prefs.edit().putBoolean("night", true).commit();
		button.sysncState();
		assertTrue(button.isSelected());
		assertEquals(R.drawable.gym12, image(button));
		prefs.edit().putBoolean("night", false).commit();
		button.sysncState();
		assertFalse(button.isSelected());
		assertEquals(R.drawable.gym11, image(button));
	}

	@Test
	public void preferenceKeysWithTheirOwnRules() {
		ButtonEx button = new ButtonEx(activity);
		// An empty key given a default of true reads true.
		assertTrue(button.getPreBoolean("", true));
		// These two keys read true while unset, even when the default passed is false.
		assertTrue(button.getPreBoolean("load_images", false));
		assertTrue(button.getPreBoolean("enable_javascript", false));
		assertTrue(button.getPreBoolean("pluginstate", true));
		// The pluginstate key is answered from the string stored under plugin_state, and OFF turns
		// it false.
		prefs.edit().putString("plugin_state", "OFF").putBoolean("landscape_only", true).putBoolean("sound", true).commit();
		assertFalse(button.getPreBoolean("pluginstate", true));
		// A stored true under landscape_only reads false even with a true default, while sound
		// returns what was stored and can be rewritten through setPreBoolean.
		assertFalse(button.getPreBoolean("landscape_only", true));
		assertTrue(button.getPreBoolean("sound", false));
		button.setPreBoolean("sound", false);
		assertFalse(button.getPreBoolean("sound", true));
	}

	@Test
	public void audioWindowShowsItsLayout() {
		// The window's content view must be the same m_popuView, a LinearLayout built on the
		// activity's context.
		AudioPlayWindow window = new AudioPlayWindow(activity, "广东", "广州");
		assertSame(window.m_popuView, window.getContentView());
		assertTrue(window.m_popuView instanceof LinearLayout);
		assertSame(activity, window.m_popuView.getContext());
	}
}
