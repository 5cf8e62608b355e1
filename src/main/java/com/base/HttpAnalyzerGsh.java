/*
 * Builds an offline article library: it downloads magazine issue pages, extracts each article's
 * text, and writes it under an sdcard root as a zipped .data file plus a .txt copy, with an
 * index.xml per folder listing the entries. The Analyze, AnalyzeQnwz and AnalyzeQnwz2 families
 * each fetch an issue listing, turn its entries into ChapterTitle items or serial numbers,
 * download and clean each article, and append one video element per saved article to a
 * StringBuffer. That buffer is written as the issue's index once all entries are processed.
 * IsFinish and getChapterData work the other way: they map a TitleInfo url to a local cache file
 * and, in getChapterData's case, download and cache it when absent. All paths build on strRootDir,
 * which initDir2 fills on its first call, so initDir or initDir2 must run before any file name is
 * formed.
 */
package com.base;

import com.cellcom.MD5;
import com.ts.ysdw.TitleInfo;
import com.ts.ysdw.config;
import com.ts.ysdw.httputility;
import com.ts.ysdw.mainActivity;
import com.ts.ysdw.utility;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the shared root folder as state, so all work goes through the one instance returned by
 * instance().
 */
public class HttpAnalyzerGsh {
	/**
	 * Created by instance() on its first call and reused afterwards.
	 */
	static HttpAnalyzerGsh _instance = null;
	/**
	 * Empty until initDir2 sets it to the sdcard directory plus strTagName. Once set, it is never
	 * recomputed.
	 */
	String strRootDir = "";
	String strTagName = "yygsh";
	/**
	 * Appended after every XML line, so the index files use CRLF line ends.
	 */
	String endTag = "\r\n";

	/**
	 * Returns the single shared instance, creating it on first use. There is no locking around the
	 * null check.
	 */
	public static HttpAnalyzerGsh instance() {
		if (_instance == null) {
			_instance = new HttpAnalyzerGsh();
		}
		return _instance;
	}

	/**
	 * Turns the numbers into folder names. For example, (2011, 5) ensures root/2011/5 exists.
	 */
	void initDir(int year, int number) {
		initDir2("" + year, "" + number);
	}

	/**
	 * File.mkdir creates one level only, so the root, then root/province, then root/province/city
	 * are made in that order. Each later call needs its parent to exist already. The root part
	 * runs only while strRootDir is still empty.
	 */
	void initDir2(String province, String city) {
		if (strRootDir == null || strRootDir.length() <= 0) {
			strRootDir = config.getSdcardDir();
			strRootDir = strRootDir + "/" + strTagName;
			File file = new File(strRootDir);
			if (file == null || (!file.exists()) || (!file.isDirectory())) {
				file.mkdir();
			}
		}
		// Re-checked on every call, because different province and city pairs share one root.
		File file = new File(strRootDir + "/" + province);
		if (file == null || (!file.exists()) || (!file.isDirectory())) {
			file.mkdir();
		}
		file = new File(strRootDir + "/" + province + "/" + city);
		if (file == null || (!file.exists()) || (!file.isDirectory())) {
			file.mkdir();
		}
	}

	/**
	 * Derives a two-letter sort key whose letters fall as the number grows, so larger numbers sort
	 * first. For example, 12 gives tens 1 and unit 2, so 'S'-1 and 'W'-2 give "RU". The year 2011
	 * becomes 16, giving "RQ".
	 */
	String getOrderOf(int number) {
		String res = "W";
		number = Math.abs(number);
		// Values above 100 are taken as years and counted from 1995. For example, 2000 becomes 5.
		if (number > 100) {
			number = number - 1995;
		}
		byte[] bytes = res.getBytes();
		// Single digits are prefixed with an unchanged "S", which matches a tens digit of 0. So 5
		// gives "SR", keeping one- and two-digit keys aligned.
		if (number >= 0 && number < 10) {
			bytes[0] -= number;
			res = new String(bytes);
			res = "S" + res;
			utility.Log("", "getOrderOf " + number + " " + res);
		} else {
			// Each digit is subtracted from a fixed letter. The tens digit lowers 'S' and the unit
			// digit lowers 'W', so 47 gives 'O' and 'P'.
			int tens = number / 10;
			int unit = number % 10;
			bytes = "SW".getBytes();
			bytes[0] -= tens;
			bytes[1] -= unit;
			res = new String(bytes);
			utility.Log("", "getOrderOf " + unit + " " + tens + " " + res);
		}
		return res;
	}

	/**
	 * Scrapes issues 1 through 30 of the given year. initDir runs before _Analyze so strRootDir is
	 * set and the issue folder exists before files are written.
	 */
	public void Analyze(int year, int number) {
		for (int i = 1; i <= 30; i++) {
			utility.Log("", "Analyze " + year + " " + i);
			initDir(year, i);
			_Analyze(year, i);
			utility.Log("", "Analyze finish" + year + " " + i);
		}
	}

	/**
	 * Writes a year-level index for each year from 2000 to 2012.
	 */
	public void initIndex() {
		for (int i = 2000; i <= 2012; i++) {
			initIndex(i, 1);
		}
	}

	/**
	 * Writes root/year/index.xml with 47 fixed city entries. Each entry holds one video whose url
	 * points at that issue's own index, year/i/index.xml. The initDir call sets strRootDir and
	 * creates the year folder first.
	 */
	public void initIndex(int year, int number) {
		initDir(year, number);
		StringBuffer buff = new StringBuffer();
		buff.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + endTag);
		buff.append("<provinces version=\"1.2\">" + endTag);
		buff.append("<province name=\"" + year + "\" order=\""
				+ getOrderOf(year) + "\" >" + endTag);
		String strBaseDir = "" + year;
		// The count of 47 is fixed and does not depend on which issue folders actually exist.
		for (int i = 1; i <= 47; i++) {
			buff.append("<city name=\"" + i + "\" type=\"1\" order=\""
					+ getOrderOf(i) + "\" >" + endTag);
			buff.append("<video name=\"# " + year + "_" + i + "\" >" + endTag);
			buff.append("<url>" + strBaseDir + "/" + i + "/index.xml</url>"
					+ endTag);
			buff.append("</video>" + endTag);
			buff.append("</city>" + endTag);
		}
		buff.append("</province>" + endTag);
		buff.append("</provinces>" + endTag);
		String strXml = buff.toString();
		baseutil.saveTxtFile(null, strRootDir + "/" + strBaseDir + "/index.xml",
				strXml);
	}

	/**
	 * Fetches an issue index page and collects the article links from it. Each article is saved
	 * through AlayzeTitle, and root/year/number/index.xml is written with one entry per saved
	 * article. It relies on strRootDir and the issue folder already being prepared, as Analyze
	 * does.
	 */
	public void _Analyze(int year, int number) {
		String strNumber = "" + number;
		if (strNumber.length() <= 1) {
			strNumber = "0" + strNumber;
		}
		// The issue is padded to two digits. For example, year 2010 and number 3 give the path
		// segment 201003.
		String strUrl = "http://www.yiqireader.com/wenzhai/" + year + strNumber
				+ "/index.html";
		String strKey = "href=\"http://www.yiqireader.com/wenzhai/";
		String strBaseDir = year + "/" + number;
		List<ChapterTitle> lstTitles = AlayzeYiqireader(strUrl, strKey);
		// Retries with single-quoted links. The quote at index 5 of the key is also what
		// AlayzeYiqireader uses as the url's closing character.
		if (lstTitles == null || lstTitles.size() <= 0) {
			strKey = "href='http://www.yiqireader.com/wenzhai/";
			lstTitles = AlayzeYiqireader(strUrl, strKey);
			utility.Log("", "_Analyze " + lstTitles.size() + " " + strUrl);
		}
		StringBuffer buff = new StringBuffer();
		buff.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + endTag);
		buff.append("<provinces version=\"1.2\">" + endTag);
		buff.append("<province name=\"" + year + "\" order=\""
				+ getOrderOf(year) + "\" >" + endTag);
		buff.append("<city name=\"" + number + "\" type=\"1\" order=\""
				+ getOrderOf(number) + "\" >" + endTag);
		// The 1-based position is passed as the file name to use when the article url has no name
		// part.
		for (int i = 0; i < lstTitles.size(); i++) {
			ChapterTitle title = lstTitles.get(i);
			AlayzeTitle(title, i + 1, strBaseDir, year, number, buff);
		}
		buff.append("</city>" + endTag);
		buff.append("</province>" + endTag);
		buff.append("</provinces>" + endTag);
		String strXml = buff.toString();
		baseutil.saveTxtFile(null, strRootDir + "/" + strBaseDir
				+ "/index.xml", strXml);
	}

	/**
	 * Downloads one article, extracts its body with getDataOfChapter1, and replaces a fixed set of
	 * HTML entities. It then saves the body as strPos.data and strPos.txt and appends a video
	 * entry pointing at xml/year/number/strPos.data. A null title or url adds nothing to the
	 * index.
	 */
	void AlayzeTitle(ChapterTitle title, int nPos, String strBaseDir, int year,
			int number, StringBuffer buff) {
		if (title == null || title.mStrurl == null) {
			return;
		}
		// For example, a url ending in /201003/12345.html yields "12345". A null result, from
		// having no '.' after the last '/', falls back to the list position.
		String strPos = getPosOfUrl(title.mStrurl);
		if (strPos == null) {
			strPos = "" + nPos;
		}
		String strFileName = strRootDir + "/" + strBaseDir + "/" + strPos;
		utility.Log("", "AlayzeTitle " + strFileName + " " + title.mStrurl);
		File file = new File(strFileName + ".txt");
		if (file != null) {
			if (file.isFile()) {
				long newFileSize = file.length();
			}
		}
		{
			String strRes = httputility.Instance().getHttpRes(title.mStrurl,
					false);
			String strData = getDataOfChapter1(strRes, title.mStrurl);
			// A short or missing body is only logged here; processing continues on the next lines.
			if (strData == null || strData.length() < 10) {
				utility.Log("", "getDataOfChapter Error url=" + title.mStrurl);
			}
			// "&amp;" is decoded after "&lt;" and "&gt;". So the text "&amp;lt;" ends up as the
			// literal "&lt;" rather than "<".
			strData = strData.replace("&#8217;", "\u2019").replace("&#8230;", "\u2026")
					.replace("&#8212;", "\u2014").replace("&#8211;", "\u2013")
					.replace("&lt;", "<").replace("&gt;", ">")
					.replace("&amp;", "&").replace("&nbsp;", " ")
					.replace("&#215;", "\u00d7").replace("&ldquo;", "\"")
					.replace("&rdquo;", "\"");
			// Logs up to nine characters from the first '&' left over, which shows entities this
			// list does not cover.
			if (strData.contains("&")) {
				int pos = strData.indexOf('&');
				utility.Log("",
						"getDataOfChapter &" + title.mStrurl + " "
								+ strData.substring(pos, Math.min(pos + 9, strData.length())));
			}
			if (strData.contains("#")) {
				int pos = strData.indexOf('#');
				utility.Log("",
						"getDataOfChapter #" + title.mStrurl + " "
								+ strData.substring(pos, Math.min(pos + 8, strData.length())));
			}
			if (strData != null) {
				baseutil.SavetoZipfile(strData, strFileName + ".data", "");
				baseutil.saveTxtFile(null, strFileName + ".txt", strData);
				// strPos is what Encode returns only if the UTF-8 charset is unsupported.
				buff.append("<video name=\"" + Encode(title.mStrTitle, "" + strPos) + "\" >"
						+ endTag);
				buff.append("<url>xml" + "/" + strBaseDir + "/" + strPos
						+ ".data" + "</url>" + endTag);
				buff.append("</video>" + endTag);
			}
		}
	}
	
	/**
	 * Re-encodes str as UTF-8 bytes and decodes them with the platform default charset. The result
	 * equals str whenever that default is UTF-8. defStr is returned only on
	 * UnsupportedEncodingException, and a null str throws NullPointerException, which is not
	 * caught.
	 */
	String Encode(String str, String defStr)
	{
		try{
			byte[] data = str.getBytes("utf-8");
			defStr = new String(data);
		}catch(UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		return defStr;
	}

	/**
	 * Tries three ways to find the article body. The first two look for "<BR>"-delimited then
	 * "<br>"-delimited text, with those tags turned into newlines. Otherwise it picks the best
	 * text run between tags. Null input returns "". The heuristic returns "" when no '>' ... '<'
	 * pair exists.
	 */
	String getDataOfChapter1(String str, String url) {
		if (str != null) {
			if (str.contains("<BR>")) {
				String strData = getDataOfChapter(str, "<BR>", url);
				if (strData != null) {
					return strData.replace("<BR>", "\n");
				}
			}
			if (str.contains("<br>")) {
				String strData = getDataOfChapter(str, "<br>", url);
				if (strData != null) {
					return strData.replace("<br>", "\n");
				}
			}

			// Rules in the loop: a run containing the Chinese full stop beats any run without one,
			// and among runs of the same kind the longer one wins, with the later one taking ties.
			// A chosen run without the full stop that contains "font-size:" is replaced even by a
			// shorter run.
			String strReturn = "";
			String strSrc = str;
			strSrc = strSrc.replace("<br>", "\n").replace("<BR>", "\n")
					.replace("<br/>", "\n").replace("<p>", "\n")
					.replace("<P>", "\n");
			// Each pass takes the text after the next '>' up to the following '<', then resumes
			// just past that '<'.
			int nBegin = 0;
			int nEnd = 0;
			int i = 0;
			while (nBegin < strSrc.length()) {
				nBegin = strSrc.indexOf('>', nBegin);
				if (nBegin < 0) {
					break;
				}
				nBegin++;
				// The search for '<' starts one character past the run's start, so a '<' directly
				// after '>' is not taken as the end. For example, in "<a><b>x<" the run is "<b>x",
				// not empty.
				nEnd = strSrc.indexOf('<', nBegin + 1);
				if (nBegin < 0 || nEnd < 0) {
					break;
				}
				// Once a fragment with the Chinese full stop has been chosen, shorter fragments
				// are skipped. Only a longer one with the full stop can replace it.
				if (strReturn.length() > nEnd - nBegin
						&& strReturn.contains("\u3002")) {
					nBegin = nEnd + 1;
					i++;
					continue;
				}
				String strTemp = strSrc.substring(nBegin, nEnd);
				// Reached when the current pick has the full stop or the new run lacks it. In
				// either case the length comparison decides.
				if (strReturn.contains("\u3002") || !strTemp.contains("\u3002")) {
					if ((!strReturn.contains("\u3002") || strTemp.contains("\u3002"))
							&& strReturn.length() <= nEnd - nBegin) {
						strReturn = strTemp;
					} else {
						if (strReturn.contains("font-size:")
								&& !strReturn.contains("\u3002")) {
							strReturn = strTemp;
						}
					}
				} else {
					strReturn = strTemp;
				}
				nBegin = nEnd + 1;
				i++;
			}
			utility.Log("", "error getDataOfChapter " + strReturn);
			return strReturn;
		}
		return "";
	}

	/**
	 * Returns the text from the first key to a chosen end, with the key tags still in it; the
	 * caller converts them. The end starts at the last key. It moves to the last "<P>" if that
	 * lies more than 10 characters later, then to the closing body tag if that lies more than 100
	 * characters later. Returns "" for null input and null when the key is missing or the span is
	 * under 10 characters.
	 */
	String getDataOfChapter(String str, String key, String url) {
		String res = null;
		if (str == null) {
			res = "";
		} else {
			int nBegin = str.indexOf(key);
			// Text between "</H1>" and the first key that holds a fullwidth comma or the full stop
			// is only logged here. It signals body text that starts before the first key.
			int nBegin3 = str.indexOf("</H1>");
			if (nBegin > nBegin3 && nBegin >= 0 && nBegin3 >= 0) {
				String strTmp = str.substring(nBegin3, nBegin);
				if (strTmp.contains("\uff0c") || strTmp.contains("\u3002")) {
					utility.Log("", "getDataOfChapter Error3 " + url + " "
							+ strTmp);
				}
				if (nBegin > nBegin3 + 170 && nBegin > nBegin3) {
					strTmp = str.substring(nBegin3, nBegin)
							.replace("\r\n", "")
							.replace("\n", "")
							.replace(
									"</H1></TD></TR><TR><TD CLASS=\"tmain\"><TABLE WIDTH=\"100%\" BORDER=\"0\" CELLPADDING=\"0\" CELLSPACING=\"0\"><TR><TD WIDTH=\"20\"></TD><TD style=\"font-size:20px\">&nbsp;",
									"");
					if (strTmp.length() >= 10) {
						utility.Log("", "getDataOfChapter begin nBegin>nBegin3 "
								+ strTmp);
					}
				}
			}

			// For example, with the key at 500, the last key at 4000, "<P>" at 4005 and "</BODY>"
			// at 4300, the end becomes 4300.
			if (nBegin >= 0) {
				int nEnd = str.lastIndexOf(key);
				int nEnd2 = str.lastIndexOf("<P>");
				int nEnd3 = str.lastIndexOf("</BODY>");
				if (nEnd3 < 0) {
					nEnd3 = str.lastIndexOf("</body>");
				}
				// A last "<P>" more than 10 characters past the last key means body paragraphs
				// follow the last key, so the end moves out to it.
				if (nEnd2 - nEnd > 10) {
					utility.Log("", "getDataOfChapter nEnd=nEnd2" + nBegin + " "
							+ nEnd + url + " " + str.substring(nEnd, nEnd2));
					nEnd = nEnd2;
					if (nEnd3 > nEnd) {
						String strTmp = str.substring(nEnd, nEnd3)
								.replace("\r\n", "")
								.replace("\n", "")
								.replace(
										"<P>&nbsp;</P><TD WIDTH=\"20\"></TD></TR></TABLE></TD></TR></TABLE></DIV>",
										"");
						if (strTmp.length() > 5) {
							utility.Log("",
									"getDataOfChapter nEnd=nEnd2 " + strTmp);
						}
					}
				}
				// Checked after the "<P>" step, so this compares the closing body tag against the
				// possibly moved end.
				if (nEnd3 - nEnd > 100) {
					utility.Log("", "getDataOfChapter nEnd=nEnd3" + nBegin + " "
							+ nEnd + url + " " + str.substring(nEnd, nEnd3));
					nEnd = nEnd3;
				}

				// A span under 10 characters, such as a page with a single key, returns null on
				// both branches. getDataOfChapter1 then tries its next strategy.
				if (nEnd < nBegin + 10) {
					nEnd = str.lastIndexOf("<P>");
					if (nEnd > nBegin) {
						utility.Log("", "getDataOfChapter error! <P>" + nBegin
								+ " " + nEnd + url + "  "
								+ str.substring(nBegin, nEnd));
						return res;
					}
				} else {
					if (nEnd3 > nEnd) {
						String strTmp = str.substring(nEnd, nEnd3);
						if (strTmp.contains("\uff0c") || strTmp.contains("\u3002")) {
							utility.Log("", "getDataOfChapter Error4 " + url
									+ " " + strTmp);
						}
					}
					// Text after the chosen end that still holds punctuation is only logged above;
					// it is not added to the result.
					res = str.substring(nBegin, nEnd);
					if (res.length() < 200) {
						utility.Log("", "getDataOfChapter short " + url + " "
								+ res);
					}
					return res;
				}
			}
			utility.Log("", "getDataOfChapter error! " + url);
		}
		return res;
	}

	/**
	 * Collects a ChapterTitle for each occurrence of strKey in the fetched page, holding the link
	 * url and its anchor text. The list is empty, never null, when the fetch returns null or no
	 * key is found.
	 */
	List<ChapterTitle> AlayzeYiqireader(String strUrl, String strKey) {
		List<ChapterTitle> lstTitles = new ArrayList<ChapterTitle>();
		String strRes = httputility.Instance().getHttpRes(strUrl, false);
		if (strRes != null) {
			int nBeginPos = 0;
			while (true) {
				nBeginPos = strRes.indexOf(strKey, nBeginPos);
				if (nBeginPos < 0) {
					break;
				}
				// Skips the 6 characters of href=" so the captured url starts at the host part of
				// the key. The key's closing quote ends the url.
				nBeginPos += 6;
				int nNextBegin = nBeginPos;
				// Character 5 of the key is its opening quote, so the url runs to the matching
				// closing quote. If none exists, a single quote is tried, and failing both the
				// scan stops.
				int nEnd = strRes.indexOf(strKey.charAt(5), nBeginPos);
				if (nEnd < 0) {
					nEnd = strRes.indexOf("'", nBeginPos);
					if (nEnd < 0) {
						break;
					}
				}
				String url = strRes.substring(nBeginPos, nEnd);
				nBeginPos = nEnd;
				// With no "</a>" after the url, Math.max pins the end to the quote. The title text
				// is then empty and the scan continues from the quote.
				nNextBegin = strRes.indexOf("</a>", nBeginPos);
				nNextBegin = Math.max(nNextBegin, nEnd);
				String strTmp = strRes.substring(nBeginPos, nNextBegin);
				String strTitle = getNameOfTitle(strTmp);
				utility.Log("", strTitle + " " + url);
				lstTitles.add(new ChapterTitle(url, strTitle));
				nBeginPos = nNextBegin;
			}
		}
		return lstTitles;
	}

	/**
	 * Returns the text after the first '>' that follows "<span", or after the first '>' of the
	 * input when there is no span, up to the next '<'. For example, the input "\">Spring" yields
	 * "Spring", and with no '<' after it the rest of the input is returned. It returns "" when
	 * there is no '>'.
	 */
	String getNameOfTitle(String str) {
		String strName = "";
		if (str != null && str.length() > 0) {
			int nBegin = str.indexOf("<span");
			nBegin = Math.max(0, nBegin);
			if (nBegin >= 0) {
				nBegin = str.indexOf(">", nBegin);
				if (nBegin < 0) {
					return strName;
				} else {
					nBegin++;
					int nEnd = str.indexOf("<", nBegin);
					if (nBegin < nEnd) {
						return str.substring(nBegin, nEnd);
					} else {
						return str.substring(nBegin);
					}
				}
			}
		}
		return strName;
	}

	/**
	 * Same as getNameOfTitle, except the '>' search starts 5 characters past the span start.
	 * Without a span this means from index 5 of the input.
	 */
	String getNameOfTitle2(String str) {
		String strName = "";
		if (str != null && str.length() > 0) {
			int nBegin = str.indexOf("<span");
			nBegin = Math.max(0, nBegin);
			if (nBegin >= 0) {
				nBegin = str.indexOf(">", nBegin + 5);
				if (nBegin < 0) {
					return strName;
				} else {
					nBegin++;
					int nEnd = str.indexOf("<", nBegin);
					if (nBegin < nEnd) {
						return str.substring(nBegin, nEnd);
					} else {
						return str.substring(nBegin);
					}
				}
			}
		}
		return strName;
	}

	String getPosOfUrl(String strUrl) {
		int nbegin = strUrl.lastIndexOf('/');
		int nEnd = strUrl.lastIndexOf('.');
		if (nbegin > 0 && nEnd > 0 && nEnd > nbegin) {
			return strUrl.substring(nbegin + 1, nEnd);
		} else {
			return null;
		}
	}

	/**
	 * Reports whether the local cache file for this entry exists and is non-empty, without
	 * downloading anything. The url and file name are resolved the same way as in getChapterData,
	 * so both methods agree on the cache location. It returns false for a null info or city.
	 */
	public boolean IsFinish(TitleInfo info) {
		if(info!=null && info.mStrCity !=null){}else{return false;}
		initDir2(info.mStrProvince, info.mStrCity);
		String strBaseDir = info.mStrProvince + "/" + info.mStrCity;
		String strFileName = strRootDir + "/" + strBaseDir + "/";
		String strBaseUrl = mainActivity.s_strServer;
		String strUrl = info.mStrUrl;
		// Relative urls get the server prefix. For example, server S and url "xml/2011/5/3.data"
		// resolve to "S/xml/2011/5/3.data", cached locally as root/province/city/3.data.
		if (!strUrl.contains("xml/")) {
			strBaseUrl += "/xml/";
		}
		if (strUrl.indexOf("/") != 0) {
			strBaseUrl += "/";
		}
		if (!strUrl.contains("http:")) {
			strUrl = strBaseUrl + strUrl;
		}
		// The cache file is named after the last url segment. MD5.MD5Encode of the url is used
		// only when the url has no '/'.
		int npos = strUrl.lastIndexOf("/");
		if (npos >= 0) {
			strFileName = strFileName + strUrl.substring(npos + 1);
		} else {
			try {
				strFileName = strFileName + MD5.MD5Encode(strUrl);
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		}
		if (strFileName != null) {
			File file = new File(strFileName);
			if (file != null && file.isFile()) {
				long newFileSize = file.length();
				if (newFileSize > 0)
					return true;
			}
		}
		return false;
	}

	/**
	 * Returns the entry's content, reading the local cache through getStrFromZipFile when that
	 * file is non-empty. Otherwise it downloads the content, saves it with SavetoZipfile under the
	 * same name, and returns it. A failed download returns null and writes nothing.
	 */
	public String getChapterData(TitleInfo info) {
		initDir2(info.mStrProvince, info.mStrCity);
		String strBaseDir = info.mStrProvince + "/" + info.mStrCity;
		String strFileName = strRootDir + "/" + strBaseDir + "/";
		String strBaseUrl = mainActivity.s_strServer;
		String strUrl = info.mStrUrl;
		if (!strUrl.contains("xml/")) {
			strBaseUrl += "/xml/";
		}
		if (strUrl.indexOf("/") != 0) {
			strBaseUrl += "/";
		}
		if (!strUrl.contains("http:")) {
			strUrl = strBaseUrl + strUrl;
		}
		int npos = strUrl.lastIndexOf("/");
		if (npos >= 0) {
			strFileName = strFileName + strUrl.substring(npos + 1);
		} else {
			try {
				strFileName = strFileName + MD5.MD5Encode(strUrl);
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		}
		String httpRes = null;

		if (strFileName != null) {
			File file = new File(strFileName);

			if (file != null && file.isFile()) {
				long newFileSize = file.length();
				if (newFileSize > 0) {
					// Only a non-empty file is read. An empty file is treated the same as a
					// missing one.
					httpRes = baseutil.getStrFromZipFile(strFileName);
					utility
							.Log("", "getStrFromZipFile:"
									+ (httpRes != null ? httpRes.length() : 0));
				}
			}
		}
		// A cache read that yields null also leads to a fresh download, which then overwrites the
		// cache file.
		if (httpRes == null) {
			if (strUrl.endsWith(".data")) {
				try {
					httpRes = httputility.Instance()._getHttpRes(strUrl, true,
							"", false);
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				httpRes = httputility.Instance().getHttpRes(strUrl, false);
			}

			if (httpRes == null) {
				return null;
			}
			if (strFileName != null) {
				baseutil.SavetoZipfile(httpRes, strFileName, "");
				utility.Log("", "SavetoZipfile: " + strFileName);
			}
		}
		return httpRes;
	}

	/**
	 * Runs the split-issue scraper for the fixed year 2011, issues 11 and 12, with sub-parts 1 to
	 * 3 each.
	 */
	public void AnalyzeQnwz(int year) {
		for (int k = 2011; k <= 2011; k++) {
			for (int i = 11; i <= 12; i++) {
				utility.Log("", "Analyze " + k + " " + i);
				initDir(k, i);
				for (int j = 1; j <= 3; j++) {
					AnalyzeQnwz(k, i, j);
				}
				utility.Log("", "Analyze finish" + k + " " + i);
			}
		}
	}

	/**
	 * Reads a table of contents, then fetches chapters numbered 1, 2, 3 and so on as serial .txt
	 * files. Each chapter is saved as serial+suffix .data and .txt, and the index is written as
	 * index+suffix.xml, with suffix _a, _b or _c for sub-parts 1 to 3. Serial numbers run across
	 * all sections. For example, sections with counts 2 and 3 use files 1–2 and 3–5.
	 */
	void AnalyzeQnwz(int year, int number, int subnumber) {
		int i, j;
		String strPos = "" + number;
		if (strPos.length() <= 1) {
			strPos = "0" + strPos;
		}
		String strBaseUrl = "http://www.ltzteam.com/magazines/gsh/publish/"
				+ year + "_" + strPos + "/";

		strBaseUrl = "http://www.ltzteam.com/magazines/gsh/publish/"
				+ "gsh_class_" + number + "/";

		String subStr = "";
		if (subnumber == 1) {
			subStr = "_a";
		} else if (subnumber == 2) {
			subStr = "_b";
		} else if (subnumber == 3) {
			subStr = "_c";
		}

		// This value, built from fixed parts plus the sub-part suffix, is the one every later
		// download uses.
		strBaseUrl = "http://www.ltzteam.com/magazines/gsh/publish/"
				+ "2011" + "_" + "12" + subStr + "/";

		int nSerialStart = 0;
		String strRes = httputility.Instance().getHttpRes(
				strBaseUrl + "0.txt", false);
		boolean bIsList = false;
		List<ChapterTitle> infos = new ArrayList<ChapterTitle>();
		// In 0.txt, each line is "label title". The digits found in the label become that
		// section's chapter count; for example, "x3 Foo" means 3 chapters titled Foo.
		if (strRes != null) {
			strRes = strRes.replace("\r\n", "\n");
			String[] listTitle = strRes.split("\n");
			String strNumbers = "0123456789";
			for (i = 0; i < listTitle.length; i++) {
				String[] info = listTitle[i].split(" ");
				if (info != null && info.length >= 2) {
					try {
						{
							String strTmp = "";
							// A label with no digits leaves strTmp empty, so Integer.parseInt
							// throws. The catch below then skips that line.
							for (j = 0; j < info[0].length(); j++) {
								if (strNumbers.contains("" + info[0].charAt(j))) {
									strTmp += info[0].charAt(j);
								}
							}
							infos.add(new ChapterTitle("", info[1], Integer
									.parseInt(strTmp)));
						}
						utility.Log("AnalyzeQnwz ", "title " + strPos + " "
								+ info[1] + " " + info[0]);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			// Without 0.txt, list.txt is used instead. Each non-empty line becomes a one-chapter
			// entry, and no section header entries are written.
			bIsList = true;
			strRes = httputility.Instance().getHttpRes(
					strBaseUrl + "list.txt", false);
			if (strRes == null) {
				utility.Log("AnalyzeQnwz ", "title2 " + strBaseUrl
						+ "list.txt");
				return;
			}
			strRes = strRes.replace("\r\n", "\n");
			String[] listTitle = strRes.split("\n");
			for (i = 0; i < listTitle.length; i++) {
				if (listTitle[i] != null && listTitle[i].length() > 0) {
					infos.add(new ChapterTitle("", listTitle[i], 1));
					utility.Log("AnalyzeQnwz ", "title2 " + listTitle[i]);
				}
			}
		}
		// Serials start at 1, since the counter is incremented before each fetch.
		int nSerial = nSerialStart;
		initDir(year, number);
		StringBuffer buff = new StringBuffer();
		buff.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + endTag);
		buff.append("<provinces version=\"1.2\">" + endTag);
		buff.append("<province name=\"" + year + "\" order=\""
				+ getOrderOf(year) + "\" >" + endTag);
		buff.append("<city name=\"" + number + "" + subStr
				+ "\" type=\"1\" order=\"" + getOrderOf(number) + "\" >" + endTag);
		String strBaseDir = year + "/" + number;

		for (i = 0; i < infos.size(); i++) {
			ChapterTitle info = infos.get(i);
			// The same ":;" and "# " collapsing is applied to chapter titles in getTitleOfData.
			if (true || bIsList) {
				info.mStrTitle = info.mStrTitle.replace(":;", ";");
				info.mStrTitle = info.mStrTitle.replace("# ", "#");
			}
			// Only 0.txt sections get a header entry, which has an empty url and a ":; " name
			// prefix.
			if (!bIsList) {
				buff.append("<video name=\":; "
						+ Encode(info.mStrTitle, info.mStrTitle) + "\" >" + endTag);
				buff.append("<url></url>" + endTag);
				buff.append("</video>" + endTag);
			}
			// mChapterCount decides how many consecutive serial files belong to this entry.
			for (j = 0; j < info.mChapterCount; j++) {
				nSerial++;
				String strUrl = strBaseUrl + nSerial + ".txt";
				strRes = httputility.Instance().getHttpRes(strUrl, false);
				// A failed fetch is only logged, but the serial has already advanced. Later
				// chapters therefore keep the numbers the table implies.
				if (strRes != null) {
					strRes = strRes.replace("\r\n", "\n");
					String strTitle = getTitleOfData(strRes, "" + nSerial);
					String strFileName = strRootDir + "/" + strBaseDir + "/"
							+ nSerial;
					utility.Log("", "AlayzeTitle " + strFileName + " "
							+ info.mStrurl);
					baseutil.SavetoZipfile(strRes, strFileName + subStr
							+ ".data", "");
					baseutil.saveTxtFile(null, strFileName + subStr + ".txt",
							strRes);
					buff.append("<video name=\"" + Encode(strTitle, strTitle) + "\" >"
							+ endTag);
					buff.append("<url>xml" + "/" + strBaseDir + "/" + nSerial
							+ subStr + ".data" + "</url>" + endTag);
					buff.append("</video>" + endTag);
				} else {
					utility.Log("AnalyzeQnwz ", "Error " + strUrl);
				}
			}
		}
		buff.append("</city>" + endTag);
		buff.append("</province>" + endTag);
		buff.append("</provinces>" + endTag);
		String strXml = buff.toString();
		baseutil.saveTxtFile(null, strRootDir + "/" + strBaseDir
				+ "/index" + subStr + ".xml", strXml);
	}

	/**
	 * Returns the first line with CR removed and ":;" and "# " collapsed. If the data has no
	 * newline at all, it returns def.
	 */
	String getTitleOfData(String strData, String def) {
		int nEnd = strData.indexOf('\n');
		if (nEnd >= 0) {
			String title = strData.substring(0, nEnd).replace("\r", "")
					.replace(":;", ";").replace("# ", "#");
			return title;
		}
		return def;
	}

	/**
	 * Returns "" when readTxtFile throws.
	 */
	String GetStrFromFile(String strFileName) {
		String res = "";
		try {
			res = baseutil.readTxtFile(null, strFileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * Walks a file or directory tree, rewriting each .txt file as a same-named .data archive and
	 * each .xml file as name.data through SaveFiletoZipfile. Other files are ignored. A path that
	 * is neither a file nor a directory does nothing.
	 */
	public void RezipFile(String strFileName) {
		File file = new File(strFileName);
		if (file == null || file.isFile()) {
			if (strFileName.endsWith(".txt")) {
				String strData = GetStrFromFile(strFileName);
				String strName = strFileName.substring(0, strFileName
						.lastIndexOf("."));
				baseutil.SavetoZipfile(strData, strName + ".data", "");
				baseutil.SavetoZipfile(null, strFileName, strData);
				utility.Log("", "RezipFile 1 " + strFileName);
			} else if (strFileName.endsWith(".xml")) {
				String strName = strFileName.substring(0, strFileName
						.lastIndexOf("."));
				baseutil
						.SaveFiletoZipfile(strFileName, strName + ".data");
				utility.Log("", "RezipFile 2 " + strFileName);
			}
		} else {
			// Recursion goes one call per entry, so nested issue folders are handled at any depth.
			if (file.isDirectory()) {
				File[] files = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					RezipFile(files[i].getAbsolutePath());
				}
			}
		}
	}

	/**
	 * Runs the single-page scraper for years 2005 through 2008, issues 1 to 12 each.
	 */
	public void AnalyzeQnwz2(int year) {
		for (int k = 2005; k <= 2008; k++) {
			for (int i = 1; i <= 12; i++) {
				utility.Log("", "Analyze " + k + " " + i);
				initDir(k, i);
				AnalyzeQnwz2(k, i);
				utility.Log("", "Analyze finish" + k + " " + i);
			}
		}
	}

	/**
	 * Probes article slots 1 to 69 of an issue and builds each article's text from its page and
	 * any numbered subpages. Each kept article is saved as slot.data and slot.txt, with the slot
	 * padded to two digits, and listed in the issue's index.xml. Slots that fail to load are
	 * skipped, so gaps in the slot numbers are normal.
	 */
	void AnalyzeQnwz2(int year, int number) {
		int i, j;
		String strPos = "" + number;
		if (strPos.length() <= 1) {
			strPos = "0" + strPos;
		}
		String strBaseUrl = "http://www.ltzteam.com/magazines/qnwz/publish/"
				+ year + "_" + strPos + "/";
		String strRes = httputility.Instance().getHttpRes(
				strBaseUrl + "0.txt", false);
		int nSerialStart = 0;
		int nSerial = nSerialStart;
		initDir(year, number);
		StringBuffer buff = new StringBuffer();
		buff.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + endTag);
		buff.append("<provinces version=\"1.2\">" + endTag);
		buff.append("<province name=\"" + year + "\" order=\""
				+ getOrderOf(year) + "\" >" + endTag);
		buff.append("<city name=\"" + number + "" + "\" type=\"1\" order=\""
				+ getOrderOf(number) + "\" >" + endTag);
		String strBaseDir = year + "/" + number;
		StringBuffer chapterCuff = new StringBuffer();
		// For example, year 2006, issue 3, slot 7 gives a page name ending in
		// gshl2006/gshl20060307.html.
		for (i = 1; i < 70; i++) {
			String strPos2 = "" + i;
			if (strPos2.length() <= 1) {
				strPos2 = "0" + strPos2;
			}
			String strUrl = "http://www.cclawnet.com/shuzai/shzh" + year
					+ "/shzh" + year + "" + strPos + "" + strPos2 + ".html";
			strUrl = "http://www.cclawnet.com/shuzai/shzh" + year + "/shzh"
					+ year + "" + strPos + "" + strPos2 + ".html";
			strUrl = "http://www.cclawnet.com/gushilin/gshl" + year
					+ "/gshl" + year + "" + strPos + "" + strPos2 + ".html";
			try {
				strRes = _getHttpRes(strUrl);
			} catch (IOException e) {
				strRes = null;
				e.printStackTrace();
			}

			// A page is skipped when it is null, shorter than 11 characters, or contains a fixed
			// marker text.
			if (strRes == null
					|| strRes.contains("\u60a8\u8bbf\u95ee\u7684\u9875\u9762\u9519\u8bef\u6216\u8005\u5df2\u7ecf\u4e0d\u5b58\u5728")
					|| (strRes.length() <= 10)) {
				if (strRes == null
						|| strRes.contains("\u60a8\u8bbf\u95ee\u7684\u9875\u9762\u9519\u8bef\u6216\u8005\u5df2\u7ecf\u4e0d\u5b58\u5728")) {
					utility.Log("AnalyzeQnwz ", "Error " + strUrl);
				} else {
					utility.Log("AnalyzeQnwz ", "Error " + strUrl + " "
							+ strRes);
				}
				continue;
			}
			// The buffer is reused for each slot, so it is cleared before the optional h3 subtitle
			// line is added.
			chapterCuff.setLength(0);
			String title2 = getTitle2(strUrl, strRes);
			if (title2 != null && title2.length() > 0) {
				chapterCuff.append(title2);
				chapterCuff.append('\n');
			}
			strRes = strRes.replace("\r\n", "\n");
			// When the page has no h2 heading, the title falls back to the string form of nSerial.
			String strTitle = getTitle(strUrl, strRes, "" + nSerial);
			
			String strFileName = strRootDir + "/" + strBaseDir + "/" + strPos2;
			// Only this first call detects subpages. The returned count is the highest page number
			// linked, and 0 when there are none.
			int nCount = AnalyzeData2(strUrl, strRes, chapterCuff, true);
			if (nCount >= 2) {
				utility
						.Log("", "AnalyzeQnwz2 nCount>=2" + nCount + "2 "
								+ strUrl);
				// For example, a count of 3 fetches the pages suffixed -1 and -2, and each body is
				// appended to the same buffer.
				for (j = 2; j <= nCount; j++) {
					String strUrl2 = "http://www.cclawnet.com/gushilin/gshl"
							+ year + "/gshl" + year + "" + strPos + ""
							+ strPos2 + "-" + (j - 1) + ".html";
					String strTemp = null;
					try {
						strTemp = _getHttpRes(strUrl2);
					} catch (IOException e) {
						e.printStackTrace();
						// An I/O error stops the remaining subpages. Bad content only skips the
						// one subpage.
						break;
					}
					if (strTemp == null || strTemp.length() <= 10
							|| strTemp.contains("\u60a8\u8bbf\u95ee\u7684\u9875\u9762\u9519\u8bef\u6216\u8005\u5df2\u7ecf\u4e0d\u5b58\u5728")) {
						utility.Log("", "AnalyzeQnwz2 error 2 "+strUrl2);
						continue;
					}
					AnalyzeData2(strUrl, strTemp, chapterCuff, false);
				}
			}
			utility
					.Log("", "AlayzeTitle " + strFileName + " "
							+ strUrl);
			
			// A chapter containing "<img src=" that is 300 characters or shorter is neither saved
			// nor listed.
			if (chapterCuff != null && chapterCuff.length() > 0) {
				if (chapterCuff.toString().contains("<img src=")
						&& chapterCuff.length() <= 300) {
				} else {
					baseutil.SavetoZipfile(chapterCuff.toString(), strFileName
							+ ".data", "");
					baseutil.saveTxtFile(null, strFileName + ".txt",
							chapterCuff.toString());
					buff.append("<video name=\"" + Encode(strTitle, strTitle) + "\" >"
							+ endTag);
					buff.append("<url>xml" + "/" + strBaseDir + "/"
							+ strPos2 + ".data" + "</url>" + endTag);
					buff.append("</video>" + endTag);
				}
			}
		}
		buff.append("</city>" + endTag);
		buff.append("</province>" + endTag);
		buff.append("</provinces>" + endTag);
		String strXml = buff.toString();
		baseutil.saveTxtFile(null, strRootDir + "/" + strBaseDir
				+ "/index.xml", strXml);
	}

	/**
	 * Returns the text between the first "<h2>" and "</h2>". A tag at index 0 is not accepted, and
	 * def is returned when either tag is missing.
	 */
	String getTitle(String strUrl, String strData, String def) {
		int nbegin = strData.indexOf("<h2>");
		int nEnd = strData.indexOf("</h2>");
		String strRes = def;
		if (nbegin > 0 && nEnd > nbegin) {
			strRes = strData.substring(nbegin + 4, nEnd);
		} else {
			utility.Log("", "getTitle error " + strUrl);
		}
		return strRes;
	}

	/**
	 * Same as getTitle but for h3, returning "" when it is absent.
	 */
	String getTitle2(String strUrl, String strData) {
		int nbegin = strData.indexOf("<h3>");
		int nEnd = strData.indexOf("</h3>");
		String strRes = "";
		if (nbegin > 0 && nEnd > nbegin) {
			strRes = strData.substring(nbegin + 4, nEnd);
		}
		return strRes;
	}

	/**
	 * Appends one page's cleaned body to Chapterbuff. When bDetechPos is true, it also returns the
	 * highest subpage number linked after the body. On a missing start or end it logs, appends
	 * nothing and returns 0.
	 */
	int AnalyzeData2(String strUrl, String strData, StringBuffer Chapterbuff,
			boolean bDetechPos) {
		int nCount = 0;
		String chapterData = "";
		// The body runs from the zoom paragraph, or failing that the end of the h3 heading or the
		// first "<br>", to the last "</p>". An earlier "</p>" after its start marks where page
		// links begin.
		final int nEndPos = strData.lastIndexOf("</p>");
		int nBeginPos = strData.indexOf("<p id=\"zoom\">");
		if (nBeginPos < 0) {
			nBeginPos = strData.indexOf("</h3>");
		}
		if (nBeginPos < 0) {
			nBeginPos = strData.indexOf("<br>");
		}
		// A start marker at index 0 is rejected along with a missing one.
		if (nBeginPos <= 0 || nEndPos <= nBeginPos) {
			utility.Log("", "AnalyzeData2 error 1 " + strUrl);
			return nCount;
		}
		// A first "</p>" after the start that is not the last one marks a trailing link area. The
		// body is then cut at that first "</p>".
		int nPos2 = strData.indexOf("</p>", nBeginPos);
		if (nPos2 > 0 && nPos2 != nEndPos) {
			if (bDetechPos) {
				String strTmp = strData.substring(nPos2, nEndPos);
				int i = 0;
				// Counts down from 9 so the largest page link wins. For example, "[<a>2</a>]
				// [<a>3</a>]" gives 3. Only single-digit counts are recognised.
				for (i = 9; i >= 2; i--) {
					if (strTmp.contains(">" + i + "</a>]")) {
						nCount = i;
						break;
					}
				}
				if (nCount > 0) {
					utility.Log("", "AnalyzeData2 subpage " + nCount + " "
							+ strUrl + " " + strTmp);
				}
				if (nCount <= 0) {
					if (strTmp.contains("<a")) {
						utility.Log("", "AnalyzeData2 error 3 " + strUrl + " "
								+ strTmp);
					}
				}
			}
			// The body ends at the earliest of "<br><center>" or "<center><script", but only if
			// found before the last "</p>".
			int nEndpos2 = strData.indexOf("<br><center>", nBeginPos);
			if (nEndpos2 > 0 && nEndpos2 < nEndPos) {
				chapterData = strData.substring(nBeginPos, Math.min(nEndpos2,
						nPos2));
			} else {
				nEndpos2 = strData.indexOf("<center><script", nBeginPos);
				if (nEndpos2 > 0 && nEndpos2 < nEndPos) {
					chapterData = strData.substring(nBeginPos, Math.min(
							nEndpos2, nPos2));
				} else {
					chapterData = strData.substring(nBeginPos, Math.min(
							nEndPos, nPos2));
				}
			}
		} else {
			int nEndpos2 = strData.indexOf("<br><center>", nBeginPos);
			if (nEndpos2 > 0 && nEndpos2 < nEndPos) {
				chapterData = strData.substring(nBeginPos, nEndpos2);
			} else {
				nEndpos2 = strData.indexOf("<center><script", nBeginPos);
				if (nEndpos2 > 0 && nEndpos2 < nEndPos) {
					chapterData = strData.substring(nBeginPos, nEndpos2);
				} else {
					chapterData = strData.substring(nBeginPos, nEndPos);
				}
			}
		}
		// Drops everything up to and including the first "</DIV>", which is 6 characters long.
		int nBegin = chapterData.indexOf("</DIV>");
		if (nBegin > 0) {
			chapterData = chapterData.substring(nBegin + 6);
		}
		chapterData = chapterData.replace("\r\n\t\t\t</div>", "");
		chapterData = chapterData.replace("\r\n</div>", "");
		chapterData = chapterData.replace("</div>", "");
		chapterData = chapterData.replace("</div>", "");
		chapterData = chapterData.replace("<p id=\"zoom\">", "");
		chapterData = chapterData.replace("</h3>", "");
		chapterData = chapterData.replace("<br>", "\n");
		// Superscript 2 is replaced by a fixed text, since the stored text keeps no markup.
		chapterData = chapterData.replace("<sup>2</sup>", "\u7684\u4e8c\u6b21\u65b9");
		int nEndpos = 0;
		int nLastPos = 0;
		// strip <img ...> tags from long chapters
		if (chapterData.contains("<img src=") && chapterData.length() > 400) {
			StringBuffer buffer = new StringBuffer();
			// Copies the text between "<img" tags and resumes after each tag's '>'. An "<img" with
			// no later '>' ends the loop, keeping the rest unchanged.
			while (true) {
				int nBeginpos = chapterData.indexOf("<img", nLastPos);
				if (nBeginpos >= 0) {
					nEndpos = chapterData.indexOf(">", nBeginpos + 1);
				}
				if (nEndpos <= nBeginpos || nBeginpos < 0) {
					buffer.append(chapterData.substring(nLastPos));
					chapterData = buffer.toString();
					break;
				} else {
					buffer.append(chapterData.substring(nLastPos, nBeginpos));
					nLastPos = nEndpos + 1;
				}
			}
		}
		// Trimming happens after tag removal, so blank lines left by the removed tags are dropped
		// from both ends.
		chapterData = Trim(chapterData);
		Chapterbuff.append(chapterData);
		return nCount;
	}

	/**
	 * Performs a GET with 10-second connect and read timeouts. It returns null when connect throws
	 * or when the status is anything other than 200 or 202. Other I/O errors, such as from reading
	 * the status or body, propagate to the caller.
	 */
	public String _getHttpRes(String strUrl) throws IOException {
		String strRes = null;
		URL url = new URL(strUrl);
		String host = url.getHost();

		utility.Log("", "getHttpRes " + strUrl + " host " + host);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// Timeouts are in milliseconds, so 10 * 1000 is 10 seconds.
		conn.setConnectTimeout(10 * 1000);
		conn.setReadTimeout(10 * 1000);
		try {
			conn.connect();
		} catch (Exception e) {
			return strRes;
		}
		// 202 is accepted alongside 200, so a response that only acknowledges the request is read
		// as content too.
		if (conn.getResponseCode() == 200 || conn.getResponseCode() == 202) {
			strRes = null;
			InputStream inputStream = conn.getInputStream();

			if (inputStream != null) {
				byte[] resbytes = httputility.InputStreamToByte(inputStream);
				// The whole body is read into memory. The returned string is decoded as GB2312.
				String strTmp = new String(resbytes, "utf-8");
				String strEncoding = "gb2312";
				strRes = strEncoding != null ? new String(resbytes, strEncoding)
						: strTmp;
			}
		}else{
			utility.Log("", "Error! " + conn.getContentEncoding()+" "+conn.getResponseCode());
		}
		conn.disconnect();
		return strRes;
	}

	/**
	 * Strips spaces, tabs, CR and LF from both ends. A string made only of these characters comes
	 * back unchanged.
	 */
	String Trim(String str) {
		int nBegin = 0;
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) != ' ' && str.charAt(i) != '\t'
					&& str.charAt(i) != '\n' && str.charAt(i) != '\r') {
				nBegin = i;
				break;
			}
		}
		int nEnd = -1;
		for (int i = str.length() - 1; i >= 0; i--) {
			if (str.charAt(i) != ' ' && str.charAt(i) != '\t'
					&& str.charAt(i) != '\n' && str.charAt(i) != '\r') {
				nEnd = i;
				break;
			}
		}
		// For example, "\n ab \t" gives nBegin 2 and nEnd 3, returning "ab".
		if (nEnd >= nBegin) {
			str = str.substring(nBegin, nEnd + 1);
		} else if (nBegin > 0) {
			str = str.substring(nBegin);
		}
		return str;
	}

	/**
	 * A non-static inner class, so each instance is created through an enclosing HttpAnalyzerGsh.
	 * mStrurl is empty for entries built from the 0.txt or list.txt tables.
	 */
	class ChapterTitle {
		String mStrurl = ""; // url of title content
		String mStrTitle = "";
		/**
		 * Read only by AnalyzeQnwz, as the number of consecutive serial chapter files for this
		 * entry. It stays 0 for link-based entries.
		 */
		int mChapterCount = 0;

		ChapterTitle(String strurl, String strTitle) {
			mStrurl = strurl;
			mStrTitle = strTitle;
		}

		ChapterTitle(String strurl, String strTitle, int Count) {
			mStrurl = strurl;
			mStrTitle = strTitle;
			mChapterCount = Count;
		}
	}
}
