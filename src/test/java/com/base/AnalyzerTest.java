/*
 * Runs three analyzers through shared checks. Each helper serves pages or zips from LocalServer,
 * calls one analyzer method, then reads back the .txt, .data and index.xml files the analyzer
 * leaves under the app's external files folder. setUp gives utility an activity, which
 * config.getSdcardDir needs, and it sends both the app's server address and plain-http proxy
 * traffic to the local server.
 */
package com.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ts.ysdw.LocalServer;
import com.ts.ysdw.TitleInfo;
import com.ts.ysdw.config;
import com.ts.ysdw.mainActivity;
import com.ts.ysdw.utility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntConsumer;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The three analyzers against a local server, which also stands in for the outside sites through
 * the JVM's proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyzerTest {
	/**
	 * Every chapter link serves this page. The second chapter swaps one word, so checkAnalyze
	 * looks only for a phrase that both chapters share.
	 */
	static final String CHAPTER = "<html><body><H1>标题</H1>开头<BR>春天来了，万物复苏。<BR>结尾</body></html>";
	LocalServer server;
	String sdcard;

	@Before
	public void setUp() throws Exception {
		// This must come first, because config.getSdcardDir reads the folder through the activity
		// that utility holds.
		utility.Instance().setActivity(Robolectric.buildActivity(Activity.class).create().get());
		sdcard = config.getSdcardDir();
		server = new LocalServer();
		mainActivity.s_strServer = server.url();
		// HttpURLConnection sends plain-http requests through this proxy, so absolute links to
		// outside hosts in the served pages also reach the local server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.port());
	}

	@After
	public void tearDown() {
		// Cleared so the next test connects directly. stop may already have run inside
		// checkChapterCache.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop();
		mainActivity.s_strServer = "";
	}

	static Document parse(File file) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
	}

	static byte[] zip(String text) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Closing the stream before toByteArray writes out the entry and the end of the zip. A
		// reader takes the first entry whatever its name.
		try (ZipOutputStream zos = new ZipOutputStream(bytes)) {
			zos.putNextEntry(new ZipEntry("1.txt"));
			zos.write(text.getBytes("utf-8"));
		}
		return bytes.toByteArray();
	}

	/** getChapterData fetches the .data zip, caches it and answers from the cache with the server gone. */
	void checkChapterCache(String tag, Function<TitleInfo, String> reader, Predicate<TitleInfo> isFinish) throws Exception {
		server.files.put("/xml/2009/5/1.data", zip("第一章 正文"));
		TitleInfo title = new TitleInfo();
		title.mStrProvince = "2009";
		title.mStrCity = "5";
		title.mStrUrl = "xml/2009/5/1.data";
		// IsFinish stays false until a read has stored the chapter, and is true after it.
		assertFalse(isFinish.test(title));
		assertEquals("第一章 正文", reader.apply(title));
		// With the server stopped, the second read can only be answered from the file that the
		// first read cached.
		server.stop();
		assertEquals("第一章 正文", reader.apply(title));
		assertTrue(isFinish.test(title));
		// The cache path is built from the tag, province and city, for example
		// sdcard/txh/2009/5/1.data for HttpAnalyzer.
		assertTrue(new File(sdcard + "/" + tag + "/2009/5/1.data").isFile());
	}

	/**
	 * Analyze writes each chapter of the index page as .txt and .data and lists them in index.xml.
	 * Issue 2's page quotes its links with ' (to fallbackPath) and has a double quote after them.
	 */
	void checkAnalyze(String tag, IntConsumer analyze, String fallbackPath, String first, String second) throws Exception {
		for (int number = 1; number <= 2; number++) {
			// Issue 1 quotes its links with double quotes and lives under /wenzhai/201001/. Issue
			// 2 uses single quotes and fallbackPath, for example /reader/201002/0001.html for the
			// Reader analyzer.
			String q = number == 1 ? "\"" : "'";
			String path = "/" + (number == 1 ? "wenzhai" : fallbackPath) + "/20100" + number + "/";
			String link = "<a href=" + q + "http://www.yiqireader.com" + path;
			// The first link wraps its label in a span, the second has an attribute after its
			// closing quote, and a paragraph with a double-quoted class follows both.
			server.put("/wenzhai/20100" + number + "/index.html", link + "0001.html" + q + "><span class=bookmark>春</span></a><br>"
					+ link + "0002.html" + q + " target=_blank>夏</a><br><p class=\"end\"></p>");
			server.put(path + "0001.html", CHAPTER);
			server.put(path + "0002.html", CHAPTER.replace("春天", "夏天"));
			analyze.accept(number);
			// Results land in sdcard/tag/2010/number/ whatever folder the pages came from.
			String dir = sdcard + "/" + tag + "/2010/" + number + "/";
			for (String name : new String[] { first, second }) {
				String text = baseutil.readTxtFile(null, dir + name + ".txt");
				assertTrue(text, text.contains("天来了，万物复苏。"));
				// The .data zip must hold exactly the text of the saved .txt.
				assertEquals(text, baseutil.getStrFromZipFile(dir + name + ".data"));
			}
			NodeList urls = parse(new File(dir + "index.xml")).getElementsByTagName("url");
			assertEquals(2, urls.getLength());
			// The index lists the chapters in page order as xml/2010/number/name.data.
			assertEquals("xml/2010/" + number + "/" + first + ".data", urls.item(0).getTextContent());
			assertEquals("xml/2010/" + number + "/" + second + ".data", urls.item(1).getTextContent());
		}
	}

	/**
	 * AnalyzeQnwz2 saves each numbered page's zoom paragraph (after a </p> that comes before it),
	 * and the longest prose run between tags is a page's text.
	 */
	void checkQnwz2(String page, Runnable analyze, String dir, Function<String, String> chapterText) throws Exception {
		// The page is served as gb2312 bytes, so the analyzer must decode that charset to get the
		// text back.
		server.files.put(page, "<html><h2>标题</h2><p>导航</p><p id=\"zoom\">第一段。<br>第二段。</p></html>".getBytes("gb2312"));
		analyze.run();
		// Only the zoom paragraph is kept, with each <br> turned into a line break. The h2 heading
		// becomes the entry's name.
		assertEquals("第一段。\n第二段。", baseutil.readTxtFile(null, dir + "01.txt"));
		NodeList videos = parse(new File(dir + "index.xml")).getElementsByTagName("video");
		assertEquals(1, videos.getLength());
		assertEquals("标题", videos.item(0).getAttributes().getNamedItem("name").getNodeValue());
		assertEquals("这是更长的一段文字。", chapterText.apply("<div>短句。</div> <div>这是更长的一段文字。</div>"));
	}

	void checkIndex(String tag) throws Exception {
		Document index = parse(new File(sdcard + "/" + tag + "/2010/index.xml"));
		// 47 city entries are expected, and the 47th points to 2010/47/index.xml.
		assertEquals(47, index.getElementsByTagName("city").getLength());
		assertEquals("2010/47/index.xml", index.getElementsByTagName("url").item(46).getTextContent());
	}

	/** RezipFile leaves each .txt, and its new .data, reading back the same text; an .xml gets a .data. */
	void checkRezip(Consumer<String> rezip) throws Exception {
		File dir = new File(sdcard, "rezip/2010");
		dir.mkdirs();
		String text = "第一行\n第二行";
		baseutil.saveTxtFile(null, dir + "/1.txt", text);
		baseutil.saveTxtFile(null, dir + "/index.xml", "<a>1</a>");
		// RezipFile is given the parent folder, so it has to reach the files one folder down.
		rezip.accept(dir.getParent());
		assertEquals(text, baseutil.getStrFromZipFile(dir + "/1.data"));
		// readTxtFile tries the zip form first and falls back to plain text, so this passes
		// whichever form RezipFile leaves behind.
		assertEquals(text, baseutil.readTxtFile(null, dir + "/1.txt"));
		assertEquals("<a>1</a>", baseutil.getStrFromZipFile(dir + "/index.data"));
	}

	/** AnalyzeQnwz builds an issue from 0.txt ("count title" per section) and the numbered chapters. */
	void checkQnwz(String base, Runnable analyze, String dir, String suffix) throws Exception {
		// 0.txt declares one section of two chapters. The CRLF line ends of the chapter files must
		// come out as \n in the saved text.
		server.put(base + "0.txt", "2篇 第一部分\r\n");
		server.put(base + "1.txt", "标题一\r\n正文一");
		server.put(base + "2.txt", "标题二\r\n正文二");
		analyze.run();
		assertEquals("标题二\n正文二", baseutil.readTxtFile(null, dir + "2" + suffix + ".txt"));
		assertEquals("标题一\n正文一", baseutil.getStrFromZipFile(dir + "1" + suffix + ".data"));
		NodeList videos = parse(new File(dir + "index" + suffix + ".xml")).getElementsByTagName("video");
		assertEquals(3, videos.getLength());
		// Entry 0 is the section heading and entries 1 and 2 are the chapters, three in all.
		assertEquals(":; 第一部分", videos.item(0).getAttributes().getNamedItem("name").getNodeValue());
		assertEquals("标题二", videos.item(2).getAttributes().getNamedItem("name").getNodeValue());
	}

	@Test
	public void httpAnalyzer() throws Exception {
		HttpAnalyzer analyzer = new HttpAnalyzer();
		checkAnalyze("txh", number -> analyzer.Analyze(2010, number), "wenzhai", "0001", "0002");
		analyzer.initIndex(2010, 1);
		checkIndex("txh");
		checkRezip(analyzer::RezipFile);
		checkQnwz("/magazines/qnwz/publish/2010_01/", () -> analyzer.AnalyzeQnwz(2010, 1), sdcard + "/txh/2010/1/", "");
		checkQnwz2("/youthl/qnwb2010/qnwb20100101.html", () -> analyzer.AnalyzeQnwz2(2010, 1), sdcard + "/txh/2010/1/",
				page -> analyzer.getDataOfChapter1(page, ""));
		// This runs last because it stops the server.
		checkChapterCache("txh", analyzer::getChapterData, analyzer::IsFinish);
	}

	@Test
	public void httpAnalyzerGsh() throws Exception {
		HttpAnalyzerGsh analyzer = new HttpAnalyzerGsh();
		checkAnalyze("yygsh", number -> analyzer.Analyze(2010, number), "wenzhai", "0001", "0002");
		analyzer.initIndex(2010, 1);
		checkIndex("yygsh");
		checkRezip(analyzer::RezipFile);
		// The third argument 1 pairs with the _a in the publish path and in the saved file names.
		checkQnwz("/magazines/gsh/publish/2011_12_a/", () -> analyzer.AnalyzeQnwz(2011, 12, 1), sdcard + "/yygsh/2011/12/", "_a");
		checkQnwz2("/gushilin/gshl2010/gshl20100101.html", () -> analyzer.AnalyzeQnwz2(2010, 1), sdcard + "/yygsh/2010/1/",
				page -> analyzer.getDataOfChapter1(page, ""));
		checkChapterCache("yygsh", analyzer::getChapterData, analyzer::IsFinish);
	}

	@Test
	public void httpAnalyzerReader() throws Exception {
		HttpAnalyzerReader analyzer = new HttpAnalyzerReader();
		checkAnalyze("dzwz", number -> analyzer.Analyze(2010, number), "reader", "1", "2");
		analyzer.initIndex(2010, 1);
		checkIndex("dzwz");
		// Here a chapter counts as finished when its cached file exists.
		checkChapterCache("dzwz", analyzer::getChapterData,
				title -> new File(sdcard + "/dzwz/2009/5/1.data").isFile());
	}
}
