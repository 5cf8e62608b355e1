/*
 * Checks HeadInfo.getRealUrl against a JDK HttpServer on a free local port. One test follows a
 * single redirect to a file and reads its length, range support and charset from the final answer.
 * The other serves a redirect that points back to itself.
 */
package com.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HeadInfoTest {

	@Test
	public void realUrlFollowsTheRedirectAndReadsTheHead() throws Exception {
		// Port 0 lets the system pick a free port, which is then read back to build the base url.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/start", exchange -> {
			exchange.getResponseHeaders().add("Location", base + "/final.mp4");
			exchange.sendResponseHeaders(302, -1);
			exchange.close();
		});
		server.createContext("/final.mp4", exchange -> {
			exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
			exchange.getResponseHeaders().add("Content-Type", "video/mp4; charset=gbk");
			// The declared length 4321 is what mLeght must hold, and the charset comes from the
			// Content-Type parameter.
			exchange.sendResponseHeaders(200, 4321);
			exchange.close();
		});
		server.start();
		try {
			HeadInfo info = new HeadInfo();
			assertEquals(base + "/final.mp4", info.getRealUrl(base + "/start", info));
			assertEquals(4321, info.mLeght);
			assertTrue(info.mIsAcceptRanges);
			assertEquals("gbk", info.charset);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void realUrlGivesUpOnARedirectCycle() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/loop", exchange -> {
			exchange.getResponseHeaders().add("Location", base + "/loop");
			exchange.sendResponseHeaders(301, -1);
			exchange.close();
		});
		server.start();
		try {
			HeadInfo info = new HeadInfo();
			// A daemon thread with a 20-second wait turns an endless redirect loop into a test
			// failure instead of a hang.
			FutureTask<String> task = new FutureTask<>(() -> info.getRealUrl(base + "/loop", info));
			Thread thread = new Thread(task);
			thread.setDaemon(true);
			thread.start();
			assertEquals(base + "/loop", task.get(20, TimeUnit.SECONDS));
		} finally {
			server.stop(0);
		}
	}
}
