/*
 * Scrapes magazine issues from remote web pages and text files into a local directory tree, and
 * later serves chapter text either from that tree or from a server. The Analyze, AnalyzeQnwz and
 * AnalyzeQnwz2 paths each fetch an issue's list of articles and extract each article's text. They
 * save that text both as a plain .txt file and, through baseutil.SavetoZipfile, as a .data file,
 * then write an index.xml for the issue whose video entries point at the .data files. Everything
 * lives under strRootDir/year/number, and strRootDir stays empty until initDir2 first runs, so
 * each path calls initDir before it builds file names. IsFinish and getChapterData map an index
 * entry back to its local file name; getChapterData also downloads and caches the file when it is
 * missing.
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

public class HttpAnalyzer {
	/**
	 * Shared instance, created by instance() on first use; the root directory it resolves is then
	 * reused by every later call.
	 */
	static HttpAnalyzer _instance = null;
	/**
	 * Empty until initDir2 sets it to the storage directory plus strTagName; a path built before
	 * that would start with "/".
	 */
	String strRootDir = "";
	String strTagName = "txh";
	public static HttpAnalyzer instance(){
		if(_instance==null)_instance = new HttpAnalyzer();
		return _instance;
	}
	/**
	 * Processes issues 1 to 30 of the year in order, creating each issue's directories before
	 * _Analyze writes into them.
	 */
	public void Analyze(int year,int number){
		for(int i=1;i<=30;i++){
			utility.Log("", "Analyze "+year+" "+i);
			initDir(year,i);
			_Analyze(year,i);			
			utility.Log("", "Analyze finish"+year+" "+i);
		}
	}
	//initIndex
	public void initIndex(){
		for(int i=2000;i<=2012;i++){
			initIndex(i,1);
		}
	}
	/**
	 * Builds a year index of 47 issue entries, each pointing at year/i/index.xml relative to the
	 * root, and saves it as root/year/index.xml. initDir is called with issue 1 only so that the
	 * year directory exists.
	 */
	public void initIndex(int year,int number){
		initDir(year,number);
		StringBuffer buff = new StringBuffer();
		buff.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+endTag);	
		buff.append("<provinces version=\"1.2\">"+endTag);
		// getOrderOf gives the sort key: for year 2000 it computes realyear 5, then 'W'-5 = 'R',
		// so the attribute is "SR".
		buff.append("<province name=\""+(year)+"\" order=\""+getOrderOf(year)+"\" >"+endTag);
		String strBaseDir = (year)+"";
		for(int i=1;i<=47;i++){			
			buff.append("<city name=\""+i+"\" type=\"1\" order=\""+getOrderOf(i)+"\" >"+endTag);
			buff.append("<video name=\"# "+year+"_"+i+"\" >"+endTag);
			buff.append("<url>"+strBaseDir+"/"+i+"/index.xml</url>"+endTag);
			buff.append("</video>"+endTag);
			buff.append("</city>"+endTag);
		}
		buff.append("</province>"+endTag);
		buff.append("</provinces>"+endTag);
		String strXml = buff.toString();
		baseutil.saveTxtFile(null,this.strRootDir+"/"+strBaseDir+"/index.xml", strXml);
	}
	/**
	 * Fetches one issue's article list page, turns each linked article into a .data/.txt pair
	 * through AlayzeTitle, and saves the issue's index.xml listing them.
	 */
	public void _Analyze(int year,int number){
		//http://www.yiqireader.com/wenzhai/200001/index.html
		String strNumber = ""+number;
		// Pads single-digit issues to two digits, so year 2000 issue 1 gives the path segment
		// 200001.
		if(strNumber.length()<=1)strNumber="0"+strNumber;
		String strUrl = "http://www.yiqireader.com/wenzhai/"+year+strNumber+"/index.html";
		String strKey = "href=\"http://www.yiqireader.com/wenzhai/";
		String strBaseDir = (year)+"/"+(number);
		List<ChapterTitle> lstTitles = AlayzeYiqireader(strUrl,strKey);
		// The list page may quote its links with double or single quotes. The double-quote key is
		// tried first and the single-quote key only when the first finds nothing. AlayzeYiqireader
		// returns an empty list, not null, when the fetch fails.
		if(lstTitles==null||lstTitles.size()<=0){
			strKey = "href='http://www.yiqireader.com/wenzhai/";
			lstTitles = AlayzeYiqireader(strUrl,strKey);
			utility.Log("", "_Analyze "+lstTitles.size()+" "+strUrl);
		}
		
		StringBuffer buff = new StringBuffer();
		buff.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+endTag);
		buff.append("<provinces version=\"1.2\">"+endTag);
		buff.append("<province name=\""+(year)+"\" order=\""+getOrderOf(year)+"\" >"+endTag);
		buff.append("<city name=\""+(number)+"\" type=\"1\" order=\""+getOrderOf(number)+"\" >"+endTag);
		// Positions are 1-based and serve as file names only when the article URL has no name
		// part.
		for(int i=0;i<lstTitles.size();i++){
			ChapterTitle title = lstTitles.get(i);	
			AlayzeTitle(title,i+1,strBaseDir,year,number,buff);
		}
		buff.append("</city>"+endTag);
		buff.append("</province>"+endTag);
		buff.append("</provinces>"+endTag);
		String strXml = buff.toString();
		baseutil.saveTxtFile(null,this.strRootDir+"/"+strBaseDir+"/index.xml", strXml);
	}
	/**
	 * Downloads one article, extracts its text and decodes common HTML entities. It saves the
	 * result as a zipped .data file and a .txt file named after the URL's last path part, then
	 * appends a video entry to buff. A title with a null URL is skipped and gets no entry.
	 */
	void AlayzeTitle(ChapterTitle title,int nPos,String strBaseDir,int year,int number,StringBuffer buff){
		if(title==null||title.mStrurl==null)return;
		// For .../200001/0001.html this yields "0001", so the files become 0001.data and 0001.txt.
		String strPos = getPosOfUrl(title.mStrurl);
		if(strPos==null)strPos = ""+nPos; 
		String strFileName = this.strRootDir+"/"+strBaseDir+"/"+strPos;
		utility.Log("", "AlayzeTitle "+strFileName+" "+title.mStrurl);		
		File file = new File(strFileName+".txt");
		if(file!=null&&file.isFile()){ 
			long len = file.length();
		}
		String strRes = httputility.Instance().getHttpRes(title.mStrurl,false);
		// getDataOfChapter1 never returns null: a null page gives "", and a failed key search
		// falls back to the text-run scan, so the replace chain below always has a string.
		String strData = getDataOfChapter1(strRes,title.mStrurl);
		// Short results are only logged; the article is still saved and listed.
		if(strData==null||strData.length()<10){
			utility.Log("", "getDataOfChapter Error url="+title.mStrurl);
		}
		// Entities are decoded before saving; "&amp;" comes after the others, so "&amp;lt;" ends
		// up as "&lt;" and is not decoded twice.
		strData = strData.replace("&#8217;", "’").replace("&#8230;", "…")
		.replace("&#8212;", "—").replace("&#8211;", "–").replace("&lt;", "<")
		.replace("&gt;", ">").replace("&amp;", "&").replace("&nbsp;", " ").replace("&#215;", "×")
		.replace("&ldquo;", "\"").replace("&rdquo;", "\"");
		// Any '&' or '#' left after decoding is logged with the text that follows it, at most 9 or
		// 8 characters and clamped to the string end; the data is saved regardless.
		if(strData.contains("&")){
			int pos = strData.indexOf('&');			
			utility.Log("", "getDataOfChapter &"+title.mStrurl+" "+strData.substring(pos,Math.min(pos+9,strData.length())));
		}
		if(strData.contains("#")){
			int pos = strData.indexOf('#');
			utility.Log("", "getDataOfChapter #"+title.mStrurl+" "+strData.substring(pos,Math.min(pos+8,strData.length())));
		}
		
		
		if(strData==null)return;
		// The .data file is what the index entry points at, and what getChapterData later reads
		// with getStrFromZipFile; the .txt copy holds the same text.
		baseutil.SavetoZipfile(strData,strFileName+".data", "");	
		
		baseutil.saveTxtFile(null,strFileName+".txt", strData);
		buff.append("<video name=\""+Encode(title.mStrTitle,""+strPos)+"\" >"+endTag);
		// The url is relative and starts with "xml/", which lets getChapterData and IsFinish skip
		// adding their own "/xml/" prefix.
		buff.append("<url>xml/"+strBaseDir+"/"+strPos+".data</url>"+endTag);
		buff.append("</video>"+endTag);
	}
	/**
	 * Returns str re-decoded from its UTF-8 bytes with the platform default charset, or defStr if
	 * UTF-8 is unsupported. A null str throws, because only the encoding exception is caught.
	 */
	String Encode(String str,String defStr){
		try{
			byte[] data = str.getBytes("utf-8");
			defStr = new String(data);
		}catch(UnsupportedEncodingException ex){
			ex.printStackTrace();
		}
		return defStr;		
	}
	/**
	 * Extracts article text from an HTML page. When an upper- or lower-case <BR> is present,
	 * getDataOfChapter cuts out the span around the breaks and the breaks become newlines. If that
	 * gives null, or no break tag exists, the text run between tags that best looks like prose is
	 * returned instead.
	 */
	String getDataOfChapter1(String str,String url){
		if(str==null)return "";
		if(str.contains("<BR>")){
			String strData = getDataOfChapter(str,"<BR>",url);
			if(strData!=null){
				return strData.replace("<BR>", "\n");
			}
		}
		if(str.contains("<br>")){
			String strData = getDataOfChapter(str,"<br>",url);
			if(strData!=null){
				return strData.replace("<br>", "\n");
			}
		}
		String strReturn = "";
		String strSrc = str;
		// Paragraph and break tags become newlines first, so they no longer split the text runs
		// scanned below.
		strSrc = strSrc.replace("<br>", "\n").replace("<BR>", "\n").replace("<br/>", "\n").replace("<p>", "\n").replace("<P>", "\n");
		int nBegin=0,nEnd=0,i=0;
		while(nBegin<strSrc.length()){
			// Each pass takes the text between a '>' and the following '<', then resumes just
			// after that '<'.
			nBegin = strSrc.indexOf('>', nBegin);
			if(nBegin<0)break;
			nBegin++;
			nEnd = strSrc.indexOf('<', nBegin+1);
			if(nBegin<0||nEnd<0)break;
			// Keeps the best text run between tags. Once the kept run holds a "。", only longer
			// runs with a "。" can replace it and this branch skips shorter ones; before that, a
			// run with "。" or any longer run wins.
			if(strReturn.length()>(nEnd-nBegin)&&strReturn.contains("。")){
				//do nothing 
			}
			else{
				String strTemp = strSrc.substring(nBegin,nEnd);
				if(!strReturn.contains("。")&&strTemp.contains("。")){//含句号，采用最
					strReturn = strTemp;					
				}
				else if((!strReturn.contains("。")||strTemp.contains("。"))&&strReturn.length()<=(nEnd-nBegin)){					
					strReturn = strTemp;					
				}
				else if(strReturn.contains("font-size:")&&!strReturn.contains("。")){					
					strReturn = strTemp;
				}
			}
			nBegin = nEnd+1;
			i++;
		}
		// This path is logged as an error even when a run was found, and it returns "" when the
		// page has no text between tags.
		utility.Log("", "error getDataOfChapter "+strReturn);
		return strReturn;
	}
	/**
	 * Returns the slice from the first occurrence of key to an end chosen near the last one, or
	 * null when no usable span exists. The </H1> checks and the strings they strip only feed log
	 * lines and never change the result.
	 */
	String getDataOfChapter(String str,String key,String url){
		String strReturn = null;
		if(str==null)return "";
		int nBegin = str.indexOf(key);
		int nBegin3 = str.indexOf("</H1>");
		if(nBegin>nBegin3&&nBegin>=0&&nBegin3>=0){
			String strTmp = str.substring(nBegin3,nBegin);
			if(strTmp.contains("，")||strTmp.contains("。")){
				utility.Log("", "getDataOfChapter Error3 "+url+" "+strTmp);
			}
			if(nBegin>(nBegin3+170)&&nBegin>nBegin3){
				strTmp = str.substring(nBegin3,nBegin).replace("\r\n", "").replace("\n", "").replace("</H1></TD></TR><TR><TD CLASS=\"tmain\"><TABLE WIDTH=\"100%\" BORDER=\"0\" CELLPADDING=\"0\" CELLSPACING=\"0\"><TR><TD WIDTH=\"20\"></TD><TD style=\"font-size:20px\">&nbsp;","");
				if(strTmp.length()>=10){
					utility.Log("", "getDataOfChapter begin nBegin>nBegin3 "+strTmp);
				}
			}
		}
		// Worked example: key first at 500 and last at 9000, last <P> at 9050, </BODY> at 9300.
		// 9050-9000 > 10 moves the end to 9050, then 9300-9050 > 100 moves it to 9300, and
		// 500..9300 is returned, still starting with the key.
		if(nBegin>=0){
			int nEnd = str.lastIndexOf(key);
			int nEnd2 = str.lastIndexOf("<P>");
			int nEnd3 = str.lastIndexOf("</BODY>");
			// Upper-case </BODY> wins, and the lower-case tag is looked for only when it is
			// absent. If neither exists, nEnd3 is -1 and neither end move below can use it.
			if(nEnd3<0){
				nEnd3 = str.lastIndexOf("</body>");
			}
			if((nEnd2-nEnd)>10){
				utility.Log("", "getDataOfChapter nEnd=nEnd2"+nBegin+" "+nEnd+url+" "+str.substring(nEnd,nEnd2));
				nEnd = nEnd2;
				if(nEnd3>nEnd){
					String strTmp2 = str.substring(nEnd,nEnd3).replace("\r\n", "").replace("\n", "").replace("<P>&nbsp;</P><TD WIDTH=\"20\"></TD></TR></TABLE></TD></TR></TABLE></DIV>","");
					if(strTmp2.length()>5){
						utility.Log("", "getDataOfChapter nEnd=nEnd2 "+strTmp2);
					}
				}
			}
			if((nEnd3-nEnd)>100){
				utility.Log("", "getDataOfChapter nEnd=nEnd3"+nBegin+" "+nEnd+url+" "+str.substring(nEnd,nEnd3));
				nEnd = nEnd3;
			}		
			// A span shorter than 10 characters counts as no span: null is returned, and the <P>
			// case only adds a log line.
			if(nEnd>=(nBegin+10)){	
				if(nEnd3>nEnd){
					String strTmp = str.substring(nEnd,nEnd3);
					if(strTmp.contains("，")||strTmp.contains("。")){
						utility.Log("", "getDataOfChapter Error4 "+url+" "+strTmp);
					}
				}
				strReturn = str.substring(nBegin,nEnd);
				if(strReturn.length()<200){
					utility.Log("", "getDataOfChapter short "+url+" "+strReturn);
				}
				return strReturn;			
			}
			else{
				nEnd = str.lastIndexOf("<P>");
				if(nEnd>nBegin){ 
					utility.Log("", "getDataOfChapter error! <P>"+nBegin+" "+nEnd+url+"  "+str.substring(nBegin, nEnd));
					return strReturn;
				}
			}
		}
		utility.Log("", "getDataOfChapter error! "+url);
		return strReturn;
	}
	/**
	 * Collects every link on the page that starts with strKey into ChapterTitle entries in page
	 * order, taking the link text from the markup up to the next </a>. A failed fetch yields an
	 * empty list.
	 */
	List<ChapterTitle> AlayzeYiqireader(String strUrl,String strKey){
		List<ChapterTitle> lstTitles = new ArrayList<ChapterTitle>();
		String strRes = httputility.Instance().getHttpRes(strUrl,false);
		if(strRes!=null){
			int nBeginPos = 0;
			//href="http://www.yiqireader.com/wenzhai/200001/0001.html"
			while(true){
				nBeginPos = strRes.indexOf(strKey,nBeginPos);
				if(nBeginPos<0)break;
				// 6 is the length of href plus '=' and the opening quote, so nBeginPos lands on
				// the URL's first character; charAt(5) is that quote.
				nBeginPos+=6;
				// The key's own quote ends the URL; a single quote is used only when no such
				// quote follows at all.
				int nEnd = strRes.indexOf(strKey.charAt(5),nBeginPos);
				if(nEnd<0){
					nEnd = strRes.indexOf("'",nBeginPos);
					if(nEnd<0){
						break;
					}
				}
				String strTmp;
				String url = strRes.substring(nBeginPos, nEnd);
				//<span class=bookmark>第一地平线</span></a><br>
				nBeginPos = nEnd;
				// If no </a> follows, Math.max turns -1 into nEnd, which gives an empty snippet
				// and an empty title instead of a bad substring.
				int nEndPos2 = strRes.indexOf("</a>", nBeginPos);
				nEndPos2 = Math.max(nEndPos2, nEnd);
				strTmp = strRes.substring(nBeginPos,nEndPos2);
				String strTitle = getNameOfTitle(strTmp);		
				utility.Log("", strTitle+" "+url);
				lstTitles.add(new ChapterTitle(url, strTitle));
				// Scanning resumes after the title, so the same link is not matched again.
				nBeginPos = nEndPos2;
			}
		}
		return lstTitles;
		
	}
	/**
	 * Returns the text after the first '>' that follows "<span" (or follows the start when there
	 * is no span), up to the next '<'. For "><span class=x>Title</span> this gives Title; for
	 * ">Title it gives Title from the tail, since no '<' follows.
	 */
	String getNameOfTitle(String str){
		//<span class=bookmark>第一地平线</span></a><br>		
		String strReturn = "";
		if(str==null||str.length()<=0)return "";
		int nBegin = str.indexOf("<span");
		// Clamping -1 to 0 starts the search at the string's start, so the nBegin>=0 test always
		// holds.
		nBegin = Math.max(0, nBegin);
		if(nBegin>=0){
			nBegin = str.indexOf(">", nBegin);
			if(nBegin<0){
				return "";
			}else{
				nBegin++;
				int nEnd = str.indexOf("<",nBegin);
				if(nBegin<nEnd){
					strReturn = str.substring(nBegin,nEnd);
					return strReturn;
				}
				else{
					strReturn = str.substring(nBegin);
					return strReturn;
				}
			}
		}
		return "";
	}
	/**
	 * Same as getNameOfTitle, except the '>' search starts five characters past the span start,
	 * after the "<span" text itself. Without a span, it skips the first five characters of str.
	 */
	String getNameOfTitle2(String str){
		//<span class=bookmark>第一地平线</span></a><br>		
		String strReturn = "";
		if(str==null||str.length()<=0)return "";
		int nBegin = str.indexOf("<span");
		nBegin = Math.max(0, nBegin);		
		if(nBegin>=0){
			nBegin = str.indexOf(">", nBegin+5);
			if(nBegin<0){
				return "";
			}else{
				nBegin++;
				int nEnd = str.indexOf("<",nBegin);
				if(nBegin<nEnd){
					strReturn = str.substring(nBegin,nEnd);
					return strReturn;
				}
				else{
					strReturn = str.substring(nBegin);
					return strReturn;
				}
			}
		}
		return "";
	}
	/**
	 * Returns the text between the last '/' and the last '.', e.g. "0001" for
	 * .../200001/0001.html. Returns null when no '.' follows a '/' past position 0.
	 */
	String getPosOfUrl(String strUrl){
		//http://www.yiqireader.com/wenzhai/200001/0001.html
		int nbegin = strUrl.lastIndexOf('/');
		int nEnd = strUrl.lastIndexOf('.');
		if(nbegin>0&&nEnd>0&&nEnd>nbegin){
			return strUrl.substring(nbegin+1, nEnd);
		}
		return null;
	}
	void initDir(int year,int number){
		initDir2(""+year,""+number);
	}
	/**
	 * Sets strRootDir on first use, then creates root/province and root/province/city. mkdir makes
	 * only one level, so the root and the province must exist before the city. A path that
	 * resolves outside the root is not created, and the city step is skipped too when the province
	 * is outside.
	 */
	void initDir2(String province,String city){
		if(strRootDir==null||strRootDir.length()<=0){
			strRootDir = config.getSdcardDir();
			strRootDir = strRootDir+"/"+strTagName;
			File file = new File(strRootDir);
			if(file==null||!file.exists()||!file.isDirectory()){
				file.mkdir();
			}
		}
		//province
		File file = new File(this.strRootDir+"/"+province);
		if(!isInRootDir(file.getPath()))return;
		if(file==null||!file.exists()||!file.isDirectory()){
			file.mkdir();
		}
		//city
		File file2 = new File(this.strRootDir+"/"+province+"/"+city);
		if(!isInRootDir(file2.getPath()))return;
		if(file2==null||!file2.exists()||!file2.isDirectory()){
			file2.mkdir();
		}
	}
	/**
	 * True only for paths strictly below the root once both are made canonical. So ".." segments
	 * and a sibling such as txh2 are rejected, and so is the root itself, because the separator is
	 * required. An I/O failure counts as outside.
	 */
	private boolean isInRootDir(String strPath){
		try{
			String strRoot = new File(this.strRootDir).getCanonicalPath();
			String strCanonical = new File(strPath).getCanonicalPath();
			return strCanonical.startsWith(strRoot+File.separator);
		}catch(IOException e){
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * One article or section found in a listing: its URL (empty for the text-file sources), its
	 * title, and, for AnalyzeQnwz, how many numbered chapter files belong to it.
	 */
	class ChapterTitle{
		String mStrurl = "";
		String mStrTitle = "";
		int mChapterCount = 0;
		ChapterTitle(String strurl,String strTitle){
			this.mStrurl = strurl;
			this.mStrTitle = strTitle;
		}
		ChapterTitle(String strurl,String strTitle,int count){
			this.mStrurl = strurl;
			this.mStrTitle = strTitle;
			mChapterCount = count;
		}
		
	}
	/**
	 * Maps a year or issue number to a two-letter sort key; for values 0 to 99 after reduction,
	 * the key sorts lower as the number rises. Values over 100 are first reduced by 1995, so 2012
	 * becomes 17. One digit d gives "S" followed by 'W'-d, e.g. 1 → "SV". Two digits give 'S'-tens
	 * and 'W'-units, e.g. 17 → "RP" and 47 → "OP".
	 */
	String getOrderOf(int year){
		int realyear = year;
		String strName = "W";
		if (realyear < 0) {
			realyear = -realyear;
		}
		if (realyear > 100) {
			realyear = realyear - 1995;
		}
		byte[] buffer = strName.getBytes();
		if (realyear >= 0 && realyear < 10) {
			buffer[0] -= realyear;
			strName = new String(buffer);
			strName = "S" + strName;
			utility.Log("", "getOrderOf " + realyear + " " + strName);

		} else {
			int tens = realyear / 10;
			int unit = realyear % 10;
			buffer = "SW".getBytes();
			buffer[0] -= tens;
			buffer[1] -= unit;
			strName = new String(buffer);
			utility.Log("", "getOrderOf " + unit + " " + tens + " " + strName);
		}

		return strName;
	}
	/**
	 * Line ending used for every line of the generated index files.
	 */
	String endTag = "\r\n";
	/**
	 * Returns the first line of strData as its title, with ":;" and "# " normalized as AnalyzeQnwz
	 * does for section titles, or def when there is no newline. strData must not be null.
	 */
	String getTitleOfData(String strData,String def){
		int nEnd = strData.indexOf('\n');
		if(nEnd>=0){
			String strTmp = strData.substring(0, nEnd) ;
			strTmp = strTmp.replace("\r", "").replace(":;", ";").replace("# ", "#");
			return strTmp;
		}
		return def;		
	}
	/**
	 * Returns the text read by baseutil.readTxtFile, or "" when that call throws.
	 */
	String GetStrFromFile(String strFileName){
		String strData = "";
		try{
			strData = baseutil.readTxtFile(null,strFileName);
		}catch(Exception e){
			e.printStackTrace();		
		}
		return strData;
		
	}
	/**
	 * Walks strFileName recursively. Each .txt file gets a .data sibling built from its text, and
	 * each .xml file gets one built from the file itself. Other files, and paths that are neither
	 * file nor directory, are left alone.
	 */
	public void RezipFile(String strFileName){
		File file = new File(strFileName);
		if(file==null||file.isFile()==false){
			if(file.isDirectory()){
				File[] fList = file.listFiles();
				for(int i=0;i<fList.length;i++){
					RezipFile(fList[i].getAbsolutePath());
					
				}			
				
			}
		}
		else{
			if(strFileName.endsWith(".txt")){
				String strData = GetStrFromFile(strFileName);
				String strName = strFileName.substring(0,strFileName.lastIndexOf("."));
				baseutil.SavetoZipfile(strData,strName+".data", "");	
				baseutil.SavetoZipfile(null,strFileName, strData);	
				utility.Log("", "RezipFile 1 "+strFileName);
			}
			else if(strFileName.endsWith(".xml")){
				String strName = strFileName.substring(0,strFileName.lastIndexOf("."));
				baseutil.SaveFiletoZipfile(strFileName,strName+".data");
				utility.Log("", "RezipFile 2 "+strFileName);
			}
		}
	}
	/**
	 * Processes issues 1 to 24 of 2010 and 2011, then issues 1 to 6 of 2012; each AnalyzeQnwz call
	 * also creates its own directories.
	 */
	public void AnalyzeQnwz(int year){
		for(int i=2010;i<=2011;i++){
			for(int j=1;j<=24;j++){
				utility.Log("", "Analyze "+i+" "+j);
				initDir(year,j);
				AnalyzeQnwz(i,j);			
				utility.Log("", "Analyze finish"+i+" "+j);
			}
		}
		for(int i=2012;i<=2012;i++){
			for(int j=1;j<=6;j++){
				utility.Log("", "Analyze "+i+" "+j);
				initDir(i,j);
				AnalyzeQnwz(i,j);			
				utility.Log("", "Analyze finish"+i+" "+j);
			}
		}
	}
	//http://www.ltzteam.com/magazines/qnwz/publish/2009_02/0.txt
	void AnalyzeQnwz(int year,int number){
		String strPos = ""+number;	
		if(strPos.length()<=1)strPos="0"+strPos;
		String strBaseUrl = "http://www.ltzteam.com/magazines/qnwz/publish/"+year+"_"+strPos+"/";
		String strUrl = strBaseUrl+"0.txt";
		String strRes = httputility.Instance().getHttpRes(strUrl,false);
		boolean bIsList = false;
		List<ChapterTitle> vTitle = new ArrayList<ChapterTitle>();
		int nSerial = 0,j=0;
		if(strRes!=null){
			strRes = strRes.replace("\r\n", "\n");
			String[] listTitle = strRes.split("\n");
			String strNumbers = "0123456789";
			
			for(int i=0;i<listTitle.length;i++){
				// A line is used only if it splits on spaces into at least two parts. The digits
				// of the first part give the chapter count and the second part is the title, so
				// "x12 Title" gives a count of 12. A first part with no digits makes parseInt
				// fail, and the catch skips the line.
				String tmp[] = listTitle[i].split(" ");
				if(tmp!=null&&tmp.length>=2){
					try{
						String strTmp="";
						for(j=0;j<tmp[0].length();j++){
							if(strNumbers.contains(""+tmp[0].charAt(j))){
								strTmp+=tmp[0].charAt(j);
							}
						}						
						vTitle.add(new ChapterTitle("",tmp[1],Integer.parseInt(strTmp)));
						utility.Log("AnalyzeQnwz ", "title "+strPos+" "+tmp[1]+" "+tmp[0]);
					}catch(Exception ex){
						ex.printStackTrace();
					}
				}
			}
		}
		else{
			bIsList = true;
			strRes = httputility.Instance().getHttpRes(strBaseUrl+"list.txt",false);
			if(strRes==null){
				utility.Log("AnalyzeQnwz ", "title2 "+strBaseUrl+"list.txt");
				return;
			}
			strRes = strRes.replace("\r\n", "\n");
			String[] listTitle = strRes.split("\n");
			int i;
			for(i=0;i<listTitle.length;i++){
				if(listTitle[i]!=null&&listTitle[i].length()>0){
					vTitle.add(new ChapterTitle("",listTitle[i],1));
					utility.Log("AnalyzeQnwz ", "title2 "+listTitle[i]);
				}
			}
		}
		// Chapter numbers run across sections: with counts 3 and 2, the first section takes 1.txt
		// to 3.txt and the second takes 4.txt and 5.txt.
		nSerial = 0;
		initDir(year,number);		
		StringBuffer buff = new StringBuffer();
		buff.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+endTag);	
		buff.append("<provinces version=\"1.2\">"+endTag);
		buff.append("<province name=\""+(year)+"\" order=\""+getOrderOf(year)+"\" >"+endTag);
		buff.append("<city name=\""+number+"\" type=\"1\" order=\""+getOrderOf(number)+"\" >"+endTag);
		String strBaseDir = year+"/"+number;
		for(int i=0;i<vTitle.size();i++){
			ChapterTitle title = vTitle.get(i);
			title.mStrTitle = title.mStrTitle.replace(":;", ";");
			title.mStrTitle = title.mStrTitle.replace("# ", "#");
			// With 0.txt, each section gets a heading entry marked ":; " with an empty url; titles
			// from list.txt get no heading.
			if(!bIsList){
				buff.append("<video name=\":; "+Encode(title.mStrTitle,title.mStrTitle)+"\" >"+endTag);
				buff.append("<url></url>"+endTag);
				buff.append("</video>"+endTag);
			}
		
			int chapters = title.mChapterCount;
			for(j=0;j<chapters;j++){
				// nSerial advances even when a fetch fails, so later chapters keep their numbers;
				// failed chapters are logged and left out of the index.
				nSerial++;
				strUrl = strBaseUrl+nSerial+".txt";				
				strRes = httputility.Instance().getHttpRes(strUrl,false);
				if(strRes!=null){
					strRes = strRes.replace("\r\n", "\n");
					// The chapter's first line becomes its index title, or its number when the
					// text has no newline.
					String strTitle = getTitleOfData(strRes,nSerial+"");
					String strFileName = this.strRootDir+"/"+strBaseDir+"/"+nSerial;
					utility.Log("", "AlayzeTitle "+strFileName+" "+title.mStrurl);					
					
					baseutil.SavetoZipfile(strRes,strFileName+".data", "");						
					baseutil.saveTxtFile(null,strFileName+".txt", strRes);
					buff.append("<video name=\""+Encode(strTitle,strTitle)+"\" >"+endTag);
					buff.append("<url>"+"xml/"+strBaseDir+"/"+nSerial+".data"+"</url>"+endTag);
					buff.append("</video>"+endTag);
				}else{
					utility.Log("AnalyzeQnwz ", "Error "+strUrl);	
				}
			}			
		}
		buff.append("</city>"+endTag);
		buff.append("</province>"+endTag);
		buff.append("</provinces>"+endTag);
		String strXml = buff.toString();
		baseutil.saveTxtFile(null,this.strRootDir+"/"+strBaseDir+"/index.xml", strXml);
		
	}
	public void AnalyzeQnwz2(int year){
		int i,j;
		for(i=2005;i<=2008;i++){
			for(j=1;j<=12;j++){
				utility.Log("", "Analyze "+i+" "+j);
				initDir(year,j);
				AnalyzeQnwz2(i,j);			
				utility.Log("", "Analyze finish"+i+" "+j);
			}
		}
	}
	//http://www.eywedu.com/youthl/qnwb2007/qnwb20070101.html
	void AnalyzeQnwz2(int year,int number){
		String strPos = ""+number;	
		if(strPos.length()<=1)strPos="0"+strPos;
		String strBaseUrl = "http://www.ltzteam.com/magazines/qnwz/publish/"+year+"_"+strPos+"/";
		String strUrl = strBaseUrl+"0.txt";
		String strRes = httputility.Instance().getHttpRes(strUrl,false);
		int nSerial = 0,j=0;
		initDir(year,number);		
		StringBuffer buff = new StringBuffer();
		buff.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+endTag);	
		buff.append("<provinces version=\"1.2\">"+endTag);
		buff.append("<province name=\""+(year)+"\" order=\""+getOrderOf(year)+"\" >"+endTag);
		buff.append("<city name=\""+number+"\" type=\"1\" order=\""+getOrderOf(number)+"\" >"+endTag);
		String strBaseDir = year+"/"+number;
		StringBuffer chapterCuff = new StringBuffer();
		for(int i=0;i<80;i++){
			String strPos2 = ""+i;
			if(strPos2.length()<=1){
				strPos2 = "0"+strPos2;
			}
			// For 2007 issue 01 page 03, the URL ends in qnwb2007/qnwb20070103.html.
			strUrl = "http://www.eywedu.com/youthl/qnwb"+year+"/qnwb"+year+strPos+strPos2+".html";
			try{
				strRes = _getHttpRes(strUrl);
			}catch(IOException ex){
				strRes = null;
				ex.printStackTrace();
			}
			// A page is skipped when it is null, no longer than 10 characters, or carries the
			// site's not-found message; only short pages without that message are logged with
			// their content.
			if(strRes==null||strRes.contains("您访问的页面错误或者已经不存在")||strRes.length()<=10){
				if(strRes!=null&&!strRes.contains("您访问的页面错误或者已经不存在")){
					utility.Log("AnalyzeQnwz ", "Error "+strUrl+" "+strRes);
				}else{
					utility.Log("AnalyzeQnwz ", "Error "+strUrl);
				}
				continue;
			}
			// The buffer is reused for each page, so it must be cleared before the h3 heading is
			// added as the first line.
			chapterCuff.setLength(0);
			String title2 = getTitle2(strUrl,strRes);
			if(title2!=null&&title2.length()>0){
				chapterCuff.append(title2);
				chapterCuff.append('\n');
			}
			strRes = strRes.replace("\r\n", "\n");
			
			String strTitle = getTitle(strUrl,strRes,nSerial+"");
			String strFileName = this.strRootDir+"/"+strBaseDir+"/"+strPos2;
			//parse sub pages and data
			int nCount = AnalyzeData2(strUrl, strRes,chapterCuff,true);
			// A pager count n means pages 2..n exist, fetched with suffixes -1 to -(n-1), so page
			// 2 is ...0103-1.html. A connection error ends the sub-pages for this article, while
			// an empty or not-found sub-page is only skipped.
			if(nCount>=2){
				for(j=2;j<=nCount;j++){
					String strUrl2 = "http://www.eywedu.com/youthl/qnwb"+year+"/qnwb"+year+strPos+strPos2+"-"+(j-1)+".html";
					String strTemp = "";
					try{
						strTemp = _getHttpRes(strUrl2);
					}catch(IOException ex){
						ex.printStackTrace();
						break;
					}
					if(strTemp==null||strTemp.length()<=10||strTemp.contains("您访问的页面错误或者已经不存在")){
						utility.Log("", "AnalyzeQnwz2 error 2 "+strUrl2);
						continue;
					}
					AnalyzeData2(strUrl, strTemp,chapterCuff,false);
				}
			}
			//save
			utility.Log("", "AlayzeTitle "+strFileName+" "+strUrl);
			// Saved only when there is text and it either has no image tag or exceeds 300
			// characters; shorter text that still holds an image tag is left out of the index.
			if(chapterCuff.length()>0&&(!chapterCuff.toString().contains("<img src=")||chapterCuff.length()>300)){
				
				baseutil.SavetoZipfile(chapterCuff.toString(),strFileName+".data", "");						
				baseutil.saveTxtFile(null,strFileName+".txt", chapterCuff.toString());
				buff.append("<video name=\""+Encode(strTitle,strTitle)+"\" >"+endTag);
				buff.append("<url>"+"xml/"+strBaseDir+"/"+strPos2+".data"+"</url>"+endTag);
				buff.append("</video>"+endTag);
			}
				
		}
		
		
		buff.append("</city>"+endTag);
		buff.append("</province>"+endTag);
		buff.append("</provinces>"+endTag);
		String strXml = buff.toString();
		baseutil.saveTxtFile(null,this.strRootDir+"/"+strBaseDir+"/index.xml", strXml);
		
	}
	/**
	 * Returns the text between the first <h2> and the first </h2>, or def. A tag at position 0 is
	 * not accepted, because the test is nbegin > 0.
	 */
	String getTitle(String strUrl, String strData, String def) {
		int nbegin = strData.indexOf("<h2>");
		int nEnd = strData.indexOf("</h2>");
		if (nbegin > 0 && nEnd > nbegin) {
			def = strData.substring(nbegin + 4, nEnd);
		} else {
			utility.Log("", "getTitle error " + strUrl);
		}
		return def;
	}
	/**
	 * Same rule with <h3>, returning "" when the heading is absent.
	 */
	String getTitle2(String strUrl, String strData) {
		/*			<tr> 
	    			<td style="font-size:12px">&nbsp;<h3>1 校园风暴</h3>
		*/
		int nbegin = strData.indexOf("<h3>");
		int nEnd = strData.indexOf("</h3>");
		if (nbegin > 0 && nEnd > nbegin) {
			return strData.substring(nbegin + 4, nEnd);
		} 
		return "";
	}
	/**
	 * Appends one page's cleaned article text to Chapterbuff and returns the page count read from
	 * its pager. The count is 0 unless bDetechPos is set and a pager link for a page from 2 to 9
	 * is found. Nothing is appended when no body start is found or the last </p> does not follow
	 * it.
	 */
	int AnalyzeData2(String strUrl,String strData,StringBuffer Chapterbuff,boolean bDetechPos) {
		int nCount = 0;
		int nBeginPos = 0;
		// The body runs from the zoom paragraph, or failing that the end of the h3 heading or the
		// first <br>, to the last </p>. When several </p> follow its start, the cut is at the first
		// of them, and the tail is scanned for pager links.
		int nEndPos = strData.lastIndexOf("</p>");
		nBeginPos = strData.indexOf("<p id=\"zoom\">");
		if(nBeginPos<0)nBeginPos = strData.indexOf("</h3>");
		if(nBeginPos<0)nBeginPos = strData.indexOf("<br>");
		
		String chapterData ;
		if(nBeginPos<=0||nEndPos<=nBeginPos){
			utility.Log("", "AnalyzeData2 error 1 "+strUrl);
		} else {
			int nPos2 = strData.indexOf("</p>",nBeginPos);
			if(nPos2!=nEndPos){
				if(bDetechPos){
					String sub = strData.substring(nPos2, nEndPos);
					//detech sub page
					for(int i=9;i>=2;i--){
						if(sub.contains(">"+i+"</a>]")){
							nCount = i;
							break;
						}
					}
					if(nCount>0){
						utility.Log("", "AnalyzeData2 subpage "+nCount+" "+strUrl+" "+sub);
					}else if(sub.contains("<a")){
						utility.Log("", "AnalyzeData2 error 3 "+strUrl+" "+sub);
					}					
				}
				chapterData = strData.substring(nBeginPos,nPos2);
			}else{
				chapterData = strData.substring(nBeginPos,nEndPos);
			}
			// Everything up to and including the first </DIV> past position 0 is dropped.
			int nBegin = chapterData.indexOf("</DIV>");
			if(nBegin>0){
				chapterData = chapterData.substring(nBegin+6);
			}
			
			chapterData = chapterData.replace("<p id=\"zoom\">", "");
			chapterData = chapterData.replace("</h3>", "");
			chapterData = chapterData.replace("<br>", "\n");
			chapterData = chapterData.replace("<sup>2</sup>", "的二次方");
			
			// strip <img ...> tags from long chapters
			int nEndpos = 0,nBeginpos,nLastPos = 0;
			// Image tags are removed only from chapters over 400 characters, so ab<img src=x>cd
			// becomes abcd. An <img with no closing '>' after it ends the loop, and the rest is
			// kept as is.
			if(chapterData.contains("<img src=")&&chapterData.length()>400){
				StringBuffer buffer = new StringBuffer();
				while(true){
					nBeginpos = chapterData.indexOf("<img",nLastPos);
					if(nBeginpos>=0){
						nEndpos = chapterData.indexOf(">", nBeginpos+1);
					}
					if(nEndpos<=nBeginpos||nBeginpos<0){
						buffer.append(chapterData.substring(nLastPos));
						break;
					}
					buffer.append(chapterData.substring(nLastPos,nBeginpos));					
					nLastPos = nEndpos+1;
				}
				chapterData = buffer.toString();
			}
			chapterData = Trim(chapterData);
			Chapterbuff.append(chapterData);
		}
		return nCount;
	}
	/**
	 * Fetches strURL with 10-second connect and read timeouts and returns the body decoded as
	 * gb2312. It returns null when the connection fails or the status is neither 200 nor 202. The
	 * UTF-8 decode is replaced at once because charset is always set. Errors from getResponseCode
	 * or from reading propagate to the caller.
	 */
	public String _getHttpRes(String strURL) throws IOException {  
		String strRes = null;
		URL url = new URL(strURL);
		String host = url.getHost();
		utility.Log("", "getHttpRes "+strURL+" host "+host);
		HttpURLConnection conn = (HttpURLConnection)url.openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		try{
				conn.connect();
		}catch(Exception err){
			return strRes;
		}		
		if(conn.getResponseCode()==200||conn.getResponseCode()==202){
			strRes = null;
			InputStream is = conn.getInputStream();   
			if(is!=null){
				byte[] resbytes = httputility.InputStreamToByte(is);
				String strResEn =  new String(resbytes, "utf-8");
				String charset = "gb2312";
				if(charset!=null){
					strResEn = new String(resbytes, charset);
				}
				strRes  = strResEn;
			}
		}else{
			utility.Log("", "Error! "+conn.getContentEncoding()+" "+conn.getResponseCode());
		}
		conn.disconnect();
		return strRes;
	}
	/**
	 * Strips spaces, tabs, CR and LF from both ends. An empty string stays empty, and an all-blank
	 * string comes back unchanged, since nEnd stays -1 and nBegin stays 0.
	 */
	String Trim(String str){
		int nBegin = 0, nEnd = -1,i;
		for(i=0;i<str.length();i++){
			if(str.charAt(i)!=' '&&str.charAt(i)!='\t'&&str.charAt(i)!='\n'&&str.charAt(i)!='\r'){
				nBegin = i;
				break;
			}
		}
		for(i=str.length()-1;i>=0;i--){
			if(str.charAt(i)!=' '&&str.charAt(i)!='\t'&&str.charAt(i)!='\n'&&str.charAt(i)!='\r'){
				nEnd = i; break;
			}
		}
		if(nEnd>=nBegin){
			str = str.substring(nBegin,nEnd+1);
		}
		else if(nBegin>0){
			str = str.substring(nBegin);
		}
		return str;
	}

	/**
	 * Tells whether the file an index entry maps to already exists, is non-empty and lies under
	 * the root. The name is derived exactly as in getChapterData, so both must change together or
	 * cached files will not be found.
	 */
	public boolean IsFinish(TitleInfo titleInfo){
		if(titleInfo==null||titleInfo.mStrCity==null)return false;
		initDir2(titleInfo.mStrProvince,titleInfo.mStrCity);
		//generate filename		
		String strBaseDir = titleInfo.mStrProvince+"/"+titleInfo.mStrCity;
		String strFileName = this.strRootDir+"/"+strBaseDir+"/";
		//server url
		String strBaseUrl = mainActivity.s_strServer;
		String strUrl = titleInfo.mStrUrl;
		// Relative urls get the server prefix. "xml/2001/3/0001.data" becomes server + "/" + url,
		// while a url without "xml/" also gets "/xml/". The local name is then the last path part,
		// here 0001.data under root/province/city.
		if(strUrl.contains("xml/")==false)
			strBaseUrl = strBaseUrl+"/xml/";
		if(strUrl.indexOf("/")!=0)
			strBaseUrl = strBaseUrl+"/";
		if(strUrl.contains("http:")==false)
			strUrl = strBaseUrl+strUrl;
		int npos = strUrl.lastIndexOf("/");		
		if(npos>=0){
			strFileName = strFileName+strUrl.substring(npos+1);
		}else{		
			// Falls back to an MD5 of the url when it holds no '/'. If hashing fails, the name
			// stays the directory path, which isFile rejects.
			try {
				strFileName = strFileName+MD5.MD5Encode(strUrl);
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		}
		if(strFileName!=null&&isInRootDir(strFileName)){
			File file = new File(strFileName);
			if(file!=null&&file.isFile()&&file.length()>0){
				return true;
			}
		}
		return false;
	}
	/**
	 * Returns an entry's text from its local zip file when present; otherwise it downloads the
	 * text and saves it to that file. A name that resolves outside the root is dropped, so the
	 * data is still downloaded but not stored.
	 */
	public String getChapterData(TitleInfo titleInfo){
		//init dir
		initDir2(titleInfo.mStrProvince,titleInfo.mStrCity);
		//generate filename		
		String strBaseDir = titleInfo.mStrProvince+"/"+titleInfo.mStrCity;
		String strFileName = this.strRootDir+"/"+strBaseDir+"/";
		//server url
		String strBaseUrl = mainActivity.s_strServer;
		String strUrl = titleInfo.mStrUrl;
		if(strUrl.contains("xml/")==false)
			strBaseUrl = strBaseUrl+"/xml/";
		if(strUrl.indexOf("/")!=0)
			strBaseUrl = strBaseUrl+"/";
		if(strUrl.contains("http:")==false)
			strUrl = strBaseUrl+strUrl;
		int npos = strUrl.lastIndexOf("/");		
		if(npos>=0){
			strFileName = strFileName+strUrl.substring(npos+1);
		}else{		
			try {
				strFileName = strFileName+MD5.MD5Encode(strUrl);
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		}
		if(strFileName!=null&&!isInRootDir(strFileName)){
			strFileName = null;
		}
		String strData = null;
		if(strFileName!=null){
			File file = new File(strFileName);
			if(file!=null&&file.isFile()&&file.length()>0){
				//local file exists
				strData = baseutil.getStrFromZipFile(strFileName);
				utility.Log("", "getStrFromZipFile:"+(strData!=null?strData.length():0));
			}
		}
		if(strData==null){
			// .data urls go through httputility's _getHttpRes and other urls through getHttpRes.
			// An IOException leaves strData null, and null is returned when nothing could be
			// fetched.
			if(strUrl.endsWith(".data")){
				try {
					strData = httputility.Instance()._getHttpRes(strUrl,true,"",false);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			else{
				strData = httputility.Instance().getHttpRes(strUrl,false);
			}			
			if(strData!=null){
				if(strFileName!=null){  
					baseutil.SavetoZipfile(strData,strFileName, "");
					utility.Log("", "SavetoZipfile: "+strFileName);
				}
			}
		}
		
		return strData;
	}
}
