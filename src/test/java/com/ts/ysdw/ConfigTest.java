/*
 * Starts mainActivity under Robolectric against a LocalServer and checks, through the default
 * preferences, when a start reads config.xml and version.xml. A read stores reflashtime and the
 * time of the read in seconds. IsVideoDBInit is set either way.
 */
package com.ts.ysdw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
	LocalServer server;
	SharedPreferences prefs;

	@Before
	public void serve() throws Exception {
		server = new LocalServer();
		server.put("/config.xml", "<config><reflashtime>96</reflashtime></config>");
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	@After
	public void stop() {
		server.stop();
		mainActivity.s_strServer = "";
	}

	/**
	 * Builds and resumes the activity, then waits for its background thread and what that thread
	 * posted, so the preferences are final when the test reads them.
	 */
	void start(String strServer) throws InterruptedException {
		mainActivity.s_strServer = strServer;
		Robolectric.buildActivity(mainActivity.class).setup();
		Launcher.finishStart();
	}

	int now() {
		return (int) (System.currentTimeMillis() / 1000);
	}

	@Test
	public void firstStartReadsTheConfigFromTheServer() throws Exception {
		int before = now();
		start(server.url());
		assertTrue(server.requests.contains("/config.xml"));
		assertEquals(96, prefs.getInt("reflashtime", 0));
		assertTrue(prefs.getInt("LastReadConfigFilejsdq", 0) >= before);
		assertTrue(prefs.getBoolean("IsVideoDBInit", false));
	}

	@Test
	public void startWithoutServerStoresNoTime() throws Exception {
		// An empty server address means there is no server, yet the init flag is still set.
		start("");
		assertFalse(prefs.contains("LastReadConfigFilejsdq"));
		assertTrue(prefs.getBoolean("IsVideoDBInit", false));
	}

	@Test
	public void configIsReadAgainOnlyOutsideTheClampedWindow() throws Exception {
		// With reflashtime 1 and a read 71 hours ago, no request is made, so the wait is longer
		// than the stored hour. With 1000 and a read 721 hours ago, the config is read again, so
		// the wait is shorter than the stored 1000 hours.
		prefs.edit().putBoolean("IsVideoDBInit", true).putInt("reflashtime", 1)
				.putInt("LastReadConfigFilejsdq", now() - 71 * 3600).commit();
		start(server.url());
		assertTrue(server.requests.isEmpty());

		prefs.edit().putInt("reflashtime", 1000).putInt("LastReadConfigFilejsdq", now() - 721 * 3600).commit();
		start(server.url());
		assertTrue(server.requests.contains("/config.xml"));
	}

	@Test
	public void onlyANewerVersionShowsItsMessage() throws Exception {
		server.put("/version.xml", "<version><code>1</code><message>旧版本</message></version>");
		start(server.url());
		assertFalse(ShadowToast.showedToast("旧版本"));
		// Cleared so the second start begins from the same empty preferences as the first.
		prefs.edit().clear().commit();

		server.put("/version.xml", "<version><code>99</code><message>有新版本</message></version>");
		start(server.url());
		assertTrue(ShadowToast.showedToast("有新版本"));
	}
}
