/*
 * Scrapes a remote site's monthly index pages into a local tree under the sdcard directory's dzwz
 * folder, organised by year and issue number. Each article is saved as text and as a .data file,
 * and index.xml files list the articles as province, city and video entries whose order attributes
 * come from getOrderOf. Analyze runs _Analyze for issues 1 to 30. _Analyze collects links with
 * AlayzeYiqireader, and AlayzeTitle fetches each one, cuts out the body with getDataOfChapter1 and
 * getDataOfChapter, and writes the files. getChapterData is the reading side: it maps a TitleInfo
 * to a cached file under the same root and downloads and caches the content when it is missing.
 * strRootDir is set lazily by initDir2, so every path-building method calls initDir or initDir2
 * first.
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
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class HttpAnalyzerReader {
	static HttpAnalyzerReader _instance = null;
	/**
	 * Returns the single shared reader, creating it on the first call, so strRootDir is kept
	 * across calls.
	 */
	public static HttpAnalyzerReader instance(){
		if(_instance==null){
			_instance = new HttpAnalyzerReader();
		}
		return _instance;
	}
	/**
	 * Every line of the generated XML ends with CRLF.
	 */
	String endTag = "\r\n";
	/**
	 * Empty until initDir2 first runs, then the sdcard directory plus "/dzwz". All saved paths and
	 * isUnderRoot checks are built from it.
	 */
	String strRootDir = "";
	/**
	 * A link URL and display title pair, produced by AlayzeYiqireader in page order.
	 */
	class ChapterTitle{ChapterTitle(String strurl,String strTitle){mStrurl = strurl;mStrTitle = strTitle;}
		String mStrurl = ""; String mStrTitle = "";}
		
	/**
	 * The year becomes the first directory level and the number the second, so (2010, 3) maps to
	 * dzwz/2010/3.
	 */
	void initDir(int year,int number){
		String strDir = ""+year;
		initDir2(strDir,""+number);
	}
	/**
	 * Creates the root once, then the province directory, then the city directory. The order
	 * matters because mkdir makes a single level only. A province or city that resolves outside
	 * the root, such as "..", gets no directory.
	 */
	void initDir2(String province,String city){
		if(strRootDir==null || strRootDir.length()<=0){
			strRootDir = config.getSdcardDir();
			strRootDir += "/dzwz";
			File file = new File(strRootDir);
			if(file==null || !file.exists() || !file.isDirectory()){
				file.mkdir();
			}
		}
		
		{
		File file = new File(
				strRootDir
				+"/"+province);
		if(isUnderRoot(file.getPath())
				&& (file==null || !file.exists() || !file.isDirectory())){
			file.mkdir();
		}
		}
		{
			File file = new File(
					strRootDir
					+"/"+province
					+"/"+city);
			if(isUnderRoot(file.getPath())
					&& (file==null || !file.exists() || !file.isDirectory())){
				file.mkdir();
			}
		}
	
	}
	
	/**
	 * Compares canonical paths with a separator appended to the root. The root itself and siblings
	 * such as dzwz2 therefore give false, and so does any IOException.
	 */
	private boolean isUnderRoot(String path){
		try {
			String root = new File(strRootDir).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			return target.startsWith(root + File.separator);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Values above 100 are reduced by 1995 first. A single digit is subtracted from 'W' and
	 * prefixed with "S": for 2003, value is 8 and the result is "SO". Two digits are subtracted
	 * from "SW": for 12, the result is "RU".
	 */
	String getOrderOf(int number){
		String strName = "W";
		int value = Math.abs(number);
		if(value>100){
			value -= 1995;
		}
		
		byte[] bytes = strName.getBytes();
		// Single-digit branch: year 2000 reduces to 5, and 'W' minus 5 is 'R', giving "SR".
		if(value>=0&&value<10){
			bytes[0] -= value; 
			String strOrder = new String(bytes);
			strOrder = "S"+strOrder;
			utility.Log("","getOrderOf "+value+" "+strOrder);
			return strOrder;
		}
		else{
			{
				// Two-digit branch: year 2012 reduces to 17, giving 'S'-1 and 'W'-7, which is
				// "RP"; city 47 gives 'S'-4 and 'W'-7, which is "OP".
				int tens = value/10;
				int unit = value%10;
				bytes = "SW".getBytes();
				bytes[0] -= tens;
				bytes[1] -= unit;
				String strOrder = new String(bytes);
				
				utility.Log("","getOrderOf "+unit+" "+tens+" "+strOrder);
				return strOrder;
			}
		}
	}
	
	/**
	 * Processes issues 1 through 30 of the year in order, creating each directory before scraping
	 * so strRootDir is set.
	 */
	public void Analyze(int year,int number){
		for(int i=1;i<=30;i++){
			utility.Log("", "Analyze "+year+" "+i);
			initDir(year, i);
			this._Analyze(year, i);
			utility.Log("", "Analyze finish"+year+" "+i);
		}
	}
	
	/**
	 * Writes a year index for each year from 2000 to 2012 inclusive.
	 */
	public void initIndex(){
		for(int i=2000;i<=2012;i++){
			initIndex(i,1);
		}
	}
	
	/**
	 * Writes root/year/index.xml with a fixed 47 city entries, each pointing at year/i/index.xml.
	 * initDir runs first so the root and the year directory exist.
	 */
	public void initIndex(int year,int number){
		String strBaseDir = ""+year;
		initDir(year,number);
		
		StringBuffer buff = new StringBuffer();
		buff.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+endTag);
		buff.append("<provinces version=\"1.2\">"+endTag);
		buff.append("<province name=\""+year+"\" "+"order=\""+getOrderOf(year)+"\" "+">"+endTag);
		for(int i=1;i<=47;i++){
			buff.append("<city name=\""+i+"\" "+"type=\""+1+"\" "+"order=\""+getOrderOf(i)+"\" "+">"+endTag);
			buff.append("<video name=\"# "+year+"_"+i+"\" "+">"+endTag);
			String strUrl = strBaseDir+"/"+i+"/"+"index.xml";
			buff.append("<url>"+strUrl+"</url>"+endTag);
			buff.append("</video>"+endTag);
			buff.append("</city>"+endTag);
		}
		buff.append("</province>"+endTag);
		buff.append("</provinces>"+endTag);
		
		String strXml = buff.toString();
		{
			String strFileName = strRootDir+"/"+strBaseDir+"/"+"index.xml";
			baseutil.saveTxtFile(null, strFileName,strXml);
		}
	}
	
	/**
	 * Builds the issue URL with the number padded to two digits, so (2010, 3) fetches
	 * .../201003/index.html.
	 */
	public void _Analyze(int year,int number){
		String strUrl = "http://www.yiqireader.com/wenzhai/";
		{
			String strNumber = number+"";
			if(strNumber.length()<=1){
				strNumber = "0"+strNumber;
			}
			strUrl += year+strNumber+"/"+"index.html";
		}
		
		String strBaseDir = "";
		String strkey = "href=\""+"http://www.yiqireader.com/wenzhai/";
		strBaseDir = year+"/"+number;
		
		// First looks for double-quoted links under the same path. If none are found, it retries
		// with single-quoted reader links; character 5 of that key is the single quote that
		// AlayzeYiqireader uses as the closing delimiter.
		List<ChapterTitle> lst = AlayzeYiqireader(strUrl, strkey);
		if(lst!=null && lst.size()>0){
			
		}
		else{
			strkey = "href='http://www.yiqireader.com/reader/";
			lst = AlayzeYiqireader(strUrl, strkey);
			utility.Log("", "_Analyze "+lst.size()+" "+strUrl);
		}

		StringBuffer buff = new StringBuffer();
		buff.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+endTag);
		buff.append("<provinces version=\"1.2\">"+endTag);
		buff.append("<province name=\""+year+"\" "+"order=\""+getOrderOf(year)+"\" "+">"+endTag);
		buff.append("<city name=\""+number+"\" "+"type=\""+1+"\" "+"order=\""+getOrderOf(number)+"\" "+">"+endTag);
		// Positions start at 1, so the saved files are named 1, 2, … in link order.
		for(int i=0;i<lst.size();i++){
			ChapterTitle item = lst.get(i);
			AlayzeTitle(item,i+1,strBaseDir,year,number,buff);
		}
		buff.append("</city>"+endTag);
		buff.append("</province>"+endTag);
		buff.append("</provinces>"+endTag);
		
		String strXml = buff.toString();
		{
			// Overwrites this issue's index.xml after all of its articles are processed.
			String strFileName = strRootDir+"/"+strBaseDir+"/"+"index.xml";
			baseutil.saveTxtFile(null, strFileName,strXml);
		}
	}
	
	void AlayzeTitle(ChapterTitle item, int nPos, 
			String strBaseDir,int year,int number,StringBuffer buff){

		String strFileName = strRootDir+"/"+strBaseDir+"/"+nPos;
		File file = new File(strFileName+".txt");
		if(file!=null && file.isFile()){
			file.length();
		}
		else{
			
		}
		
		String strRes = null;
		// The response may be null; getDataOfChapter1 then returns an empty string, which is
		// logged as an error but still saved.
		strRes = httputility.Instance().getHttpRes(item.mStrurl,false);
		String strData = getDataOfChapter1(strRes,item.mStrurl);
		if(strData==null || strData.length()<10){
			utility.Log("","getDataOfChapter Error url="+item.mStrurl);
		}
		
		{
			// replace the HTML entities found in the chapter pages
			strData = strData.replace("&#8217;", "’");
			strData = strData.replace("&#8230;", "…");
			strData = strData.replace("&#8212;", "—");
			strData = strData.replace("&#8211;", "–");
			strData = strData.replace("&lt;", "<");
			strData = strData.replace("&gt;", ">");
			// &amp; is replaced after &lt; and &gt;, so "&amp;lt;" ends as "&lt;" and not as "<".
			strData = strData.replace("&amp;", "&");
			strData = strData.replace("&nbsp;", " ");
			strData = strData.replace("&#215;", "×");
			strData = strData.replace("&ldquo;", "\"");
			strData = strData.replace("&rdquo;", "\"");
			// Logs the first remaining '&' with up to 8 following characters, to reveal entities
			// not handled above.
			if(strData.contains("&")){
				int npos = strData.indexOf('&');
				utility.Log("","getDataOfChapter &"+item.mStrurl+" "
						+strData.substring(npos,Math.min(npos+9,strData.length())));
			}
			if(strData.contains("#")){
				int npos = strData.indexOf('#');
				utility.Log("","getDataOfChapter #"+item.mStrurl+" "
						+strData.substring(npos,Math.min(npos+8,strData.length())));
			}
			
		}
		
		if(strData==null){
			return ;
		}
		// The same text goes into both the .data and the .txt file. The XML url below points at
		// the .data file under the "xml/" prefix, which getChapterData resolves later.
		baseutil.SavetoZipfile(strData, strFileName + ".data", "");
		baseutil.saveTxtFile(null, strFileName + ".txt", strData);
		
		{
			buff.append("<video name=\""+Encode(item.mStrTitle,""+nPos)+"\" "+">"+endTag);
			String strUrl = "xml/"+strBaseDir+"/"+nPos+".data";
			buff.append("<url>"+strUrl+"</url>"+endTag);
			buff.append("</video>"+endTag);
		}
		
	}
	
	/**
	 * Encodes to UTF-8 and decodes with the platform default charset, so the text comes back equal
	 * when that default is UTF-8. defStr is returned only on UnsupportedEncodingException.
	 */
	String Encode(String str,String defStr){
		try {
			byte[] data = str.getBytes("utf-8");
			str = new String(data);
			return str;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return defStr;
	}
	
	/**
	 * Tries uppercase <BR> first, then lowercase <br>. The matching tag both bounds the body and
	 * is turned into CRLF line breaks. Returns an empty string when neither tag is present or
	 * extraction returns null.
	 */
	String getDataOfChapter1(String strRes, String strUrl){
		String strData = "";
		if(strRes==null){
			return "";
		}
		{
			String strBR = "<BR>";
			if(strRes.contains(strBR)){
				strData = getDataOfChapter(strRes,strBR,strUrl);
				if(strData!=null){
					strData = strData.replace(strBR, "\r\n");
					return strData;
				}
			}
		}
		
		{
			String strBR = "<br>";
			if(strRes.contains(strBR)){
				strData = getDataOfChapter(strRes,strBR,strUrl);
				if(strData!=null){
					strData = strData.replace(strBR, "\r\n");
					return strData;
				}
			}
		}

		utility.Log("","error "+"getDataOfChapter "+"");
		return "";
	}
	
	/**
	 * Returns a span that starts at the first baseTag (the tag included) and ends at the last
	 * baseTag, the last <P> or </BODY>, as chosen below. Returns null when the tag is missing or
	 * the span is too short.
	 */
	String getDataOfChapter(String strRes,String baseTag,String strUrl){
		String strData = null;
		if(strRes==null){
			return "";
		}
		int nBegin = 0;
		{
			nBegin = strRes.indexOf(baseTag);
			{
			// Only logs text between </H1> and the first marker that contains Chinese punctuation,
			// since that prose lies before the start and is dropped.
			int nbegin3 = strRes.indexOf("</H1>");
			if(nbegin3>=0 && nBegin>nbegin3){
				String strTmp = strRes.substring(nbegin3,nBegin);
				if(strTmp.contains("，")||strTmp.contains("。")){
					utility.Log("","getDataOfChapter Error3 "+strUrl+" "+strTmp);
				}
				if(nBegin>nbegin3+170 && nBegin>nbegin3){
					strTmp = strRes.substring(nbegin3,nBegin);
					strTmp = strTmp.replace("\r\n","");
					strTmp = strTmp.replace("\n","");
					String strTail = "</H1></TD></TR><TR><TD CLASS=\"tmain\"><TABLE WIDTH=\"100%\" BORDER=\"0\" CELLPADDING=\"0\" CELLSPACING=\"0\"><TR><TD WIDTH=\"20\"></TD><TD style=\"font-size:20px\">&nbsp;";
					strTmp = strTmp.replace(strTail,"");
					if(strTmp.length()>=10){
						utility.Log("","getDataOfChapter "+ "begin nBegin>nBegin3 "+strTmp);
					}
				}
			}
			}
		}

		// If the marker is missing, nEnd stays negative and the method falls through to the final
		// log and returns null.
		int nEnd = nBegin;
		if(nBegin>=0){
			nEnd = strRes.lastIndexOf(baseTag);
			int nEnd2 = strRes.lastIndexOf("<P>");
			int nEnd3 = strRes.lastIndexOf("</BODY>");
			if(nEnd3<0){
				nEnd3 = strRes.lastIndexOf("</body>");
			}
			
			// The end moves to the last <P> when it lies more than 10 characters past the last
			// marker: markers at 5000 and <P> at 5020 give nEnd 5020.
			if(nEnd2- nEnd>10){
				utility.Log("","getDataOfChapter "+"nEnd=nEnd2"+nBegin+" "+nEnd+strUrl+" "+strRes.substring(nEnd, nEnd2));
				nEnd = nEnd2;
				
				if(nEnd3>nEnd){
					String strTmp = strRes.substring(nEnd, nEnd3);
					{
						strTmp = strTmp.replace("\r\n","");
						strTmp = strTmp.replace("\n","");
						String strTail = "<P>&nbsp;</P><TD WIDTH=\"20\"></TD></TR></TABLE></TD></TR></TABLE></DIV>";
						strTmp = strTmp.replace(strTail,"");
						if(strTmp.length()>5){
							utility.Log("","getDataOfChapter "+ "nEnd=nEnd2 "+strTmp);
						}
					}
				}
			}
			
			// The end moves on to </BODY> when that lies more than 100 characters past the current
			// end.
			if(nEnd3- nEnd>100){
				utility.Log("","getDataOfChapter "+"nEnd=nEnd3"+nBegin+" "+nEnd+strUrl+" "+strRes.substring(nEnd, nEnd3));
				nEnd = nEnd3;
			}
			
			// A span under 10 characters, as with a single marker whose first and last positions
			// coincide, always yields null. It either logs and returns at the last <P> or falls
			// through to the final return.
			if(nEnd<nBegin+10){
				nEnd = strRes.lastIndexOf("<P>");
				if(nEnd>nBegin){
					utility.Log("","getDataOfChapter "+ "error! "+"<P>"+nBegin+" "+nEnd+strUrl+"  "+strRes.substring(nBegin, nEnd));
					return strData;
				}
			}
			else{
				
				if(nEnd3>nEnd){
					String strTmp = strRes.substring(nEnd, nEnd3);
					if(strTmp.contains("，")||strTmp.contains("。")){
						utility.Log("","getDataOfChapter Error4 "+strUrl+" "+strTmp);
					}
				}
				
				// The end index is exclusive, so the chosen end tag itself is left out.
				strData = strRes.substring(nBegin, nEnd);
				
				if(strData.length()<200){
					utility.Log("","getDataOfChapter "+ "short "+strUrl+" "+strData);
				}
				
				return strData;
			}
		}
		
		utility.Log("","getDataOfChapter "+ "error! "+strUrl);
		return strData;
	}
	
	/**
	 * Never returns null: a null page gives an empty list. Repeated links are added once per
	 * occurrence.
	 */
	List<ChapterTitle> AlayzeYiqireader(String strUrl,String strkey){
		List<ChapterTitle> lst = new ArrayList<ChapterTitle>();
		String strRes = httputility.Instance().getHttpRes(strUrl,false);
		if(strRes==null){
		}
		else{
			int nBegin = 0;
			for(;;){
				nBegin = strRes.indexOf(strkey, nBegin);
				if(nBegin<0){
					break;
				}
				
				//href="http://www.yiqireader.com/wenzhai/201001/1521.html"
				nBegin += 6;
				// The closing quote is the same character as the key's opening quote. If it is not
				// found, a single quote is tried instead.
				int nEnd = strRes.indexOf(strkey.charAt(5),nBegin);
				if(nEnd<0){
					nEnd = strRes.indexOf("'",nBegin);
					if(nEnd<0){
						break;
					}
				}
				String strTmpurl = strRes.substring(nBegin,nEnd);
				nBegin = nEnd;
				int nEnd2 = strRes.indexOf("</a>",nBegin);
				// When no </a> follows, indexOf gives -1, so max keeps nEnd2 at nEnd; the title
				// text is then empty and scanning still moves past this link.
				nEnd2 = Math.max(nEnd2, nEnd);
				String strTmptitle = strRes.substring(nBegin,nEnd2);
				String strTitle = getNameOfTitle(strTmptitle);
				utility.Log("", ""+strTitle+" "+strTmpurl);
				lst.add(new ChapterTitle(strTmpurl,strTitle));
				nBegin = nEnd2;
			}
		}
		
		return lst;
	}
	
	/**
	 * Returns the text after the first '>' that follows "<span", up to the next '<'. For "><span
	 * class=t>Title</span> it returns Title. Without a span, the search starts at position 0.
	 * Returns an empty string when a delimiter is missing.
	 */
	String getNameOfTitle(String strTmp) {

		String strTitle = "";
		if (strTmp == null || strTmp.length() <= 0) {

		} else {
			{
				int nBegin = strTmp.indexOf("<span");
				// max turns -1 into 0, so the check below always passes.
				nBegin = Math.max(0, nBegin);
				if (nBegin >= 0) {
				} else {
					return strTitle;
				}
				nBegin = strTmp.indexOf(">", nBegin + 5);
				if (nBegin < 0) {
					return strTitle;
				}
				nBegin++;

				int nEnd = strTmp.indexOf("<", nBegin);
				if (nEnd >= 0) {
				} else {
					return strTitle;
				}

				strTitle = strTmp.substring(nBegin, nEnd);
			}
		}
		return strTitle;
	}

	/**
	 * Relative URLs are joined to the server address: "/xml/" is added unless the URL already
	 * contains "xml/", and "/" is added unless the URL starts with one. URLs containing "http:"
	 * are used as given. For example, "xml/2010/3/1.data" becomes server + "/xml/2010/3/1.data".
	 */
	public String getChapterData(TitleInfo item){

		initDir2(item.mStrProvince, item.mStrCity);
		String strBaseDir = "";
		strBaseDir = item.mStrProvince+"/"+item.mStrCity;
		String strFileName = strRootDir+"/"+strBaseDir+"/";
		
		String strBaseUrl = mainActivity.s_strServer;
		String strUrl = item.mStrUrl;
		if(strUrl.contains("xml/")){
		}
		else{
			strBaseUrl += "/xml/";
		}
		if(strUrl.indexOf("/")==0){
		}
		else{
			strBaseUrl += "/";
		}
		if(strUrl.contains("http:")){}
		else{
			strUrl = strBaseUrl+strUrl;
		}
		{
			String strName = "";
			// The cache name is the last path segment, stored under root/province/city; the MD5 of
			// the URL is used only when there is no slash.
			int npos = strUrl.lastIndexOf("/");
			if(npos>=0){
				strName = strUrl.substring(npos+1);
			}
			else{
				try {
					strName = MD5.MD5Encode(strUrl);
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
				}
			}
			
			strFileName += strName;
			// A name that escapes the root disables caching, but the content is still fetched.
			if(!isUnderRoot(strFileName)){
				strFileName = null;
			}
		}
		
		String strRes = null;
		{
			// use the cached copy when it exists
			if(strFileName!=null){
				File file = new File(strFileName);
				if(file!=null && file.isFile()){
					// Empty cache files are ignored and the content is downloaded again.
					if(file.length()>0){
						strRes = baseutil.getStrFromZipFile(strFileName);
						utility.Log("", "getStrFromZipFile:"+((strRes!=null)?strRes.length():0));
					}
				}
			}
			
			if(strRes==null){
				// .data URLs use _getHttpRes, where an IOException leaves the result null; other
				// URLs use getHttpRes.
				if(strUrl.endsWith(".data")){
					try {
						strRes = httputility.Instance()._getHttpRes(strUrl,true,"",false);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				else{
					strRes = httputility.Instance().getHttpRes(strUrl,false);
				}
				if(strRes==null){
				}
				else{
					if(strFileName!=null){
						// Written in the form getStrFromZipFile reads, so the next call for this
						// item is served from disk. Returns null when both the cache and the
						// download fail.
						baseutil.SavetoZipfile(strRes, strFileName,"");
						utility.Log("", "SavetoZipfile: "+strFileName);
					}
				}
			}
		}

		return strRes;
	}
	
}
