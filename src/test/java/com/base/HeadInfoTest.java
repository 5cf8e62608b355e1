package com.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class HeadInfoTest {

	@Test
	public void realUrlFollowsTheRedirectAndReadsTheHead() throws Exception {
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
}
