/*
 * Finds the final location of an HTTP URL by sending a raw GET over a plain socket and reading
 * only the response header, following 301 and 302 Location headers for up to 20 hops. getRealUrl
 * runs the loop. Each hop calls getHttpHeadOverTcpSocket, which wraps _getHttpHeadOverTcpSocket
 * and turns I/O failures into an empty header, then parses the status line and Location with
 * getValue. After the loop, the last header fills the caller's HeadInfo with content-length
 * (through getInt) and the Accept-Ranges flag. The charset field is updated while headers are read
 * and is then used to percent-encode each redirect target.
 */
package com.base;

import com.ts.ysdw.utility;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;

public class HeadInfo {

	/**
	 * Starts as utf-8 and is replaced by the text after charset= when a header carries one;
	 * EncodeUrl then uses it on redirect targets.
	 */
	public String charset = "utf-8";
	/**
	 * Content-Length of the last header read; stays 0 when that header is absent or not a number.
	 */
	public int mLeght = 0;
	public boolean mIsAcceptRanges = false;

	/**
	 * Returns the text after the first match of key up to the next CRLF, or null when key is
	 * absent. The header is lowered but the key is not, so callers pass lowercase keys such as
	 * "location:". The value keeps its leading space: "Content-Length: 512" gives " 512". When no
	 * CRLF follows the key, the rest of the text is returned.
	 */
	public static String getValue(String head, String key){
		String res = null;
		// the key is matched case-insensitively, the value keeps its original case
		String strLower = head.toLowerCase();
		int nbegin = strLower.indexOf(key);
		if(nbegin<0){
		}
		else{
			nbegin += key.length();
			int nEnd = strLower.indexOf("\r\n", nbegin);
			if(nEnd>nbegin){
				res = head.substring(nbegin, nEnd);
			}
			else{
				res = head.substring(nbegin);
			}
		}
		
		return res;
	}
	
	
	
	/**
	 * Trims the value before parsing it, so " 512" gives 512; a missing key or a non-numeric value
	 * gives 0.
	 */
	public static int getInt(String head, String key){
		String res = null;
		int nres = 0;
		res = getValue(head, key);
		if(res == null){
			
		}
		else{
			res = res.trim();
			try {
				nres = Integer.parseInt(res);
			} catch (Exception e) {
			}
		}
		
		return nres;
	}
	
	/**
	 * Only ever sets the flag to true, so a flag already true in info stays true even if this
	 * header lacks "bytes". The return value is the flag after the check.
	 */
	public static boolean IsAcceptRanges(String head,HeadInfo info){
		String resStrings = getValue(head, "accept-ranges:");
		if(resStrings!=null){
			resStrings = resStrings.toLowerCase();
			if(resStrings.contains("bytes")){
				info.mIsAcceptRanges = true;
			}
		}
		return info.mIsAcceptRanges;
	}
	
	/**
	 * A character is percent-encoded in strCharSet only when it takes two or more bytes in the
	 * platform default charset. ASCII such as '/' and ':' passes through, so the URL structure
	 * survives. An unsupported strCharSet returns the input unchanged.
	 */
	static String EncodeUrl(String str,String strCharSet){
		try {
			String res = "";
			for(int i=0;i<str.length();i++){
				char charc = str.charAt(i);
				String strTmp = ""+charc;
				
				// only multi-byte characters are percent-encoded
				if(strTmp.getBytes().length>=2){
					String tmp2 = URLEncoder.encode(strTmp, strCharSet);
					res += tmp2;
				}
				else{
					res += strTmp;
				}
			}
			return res;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return str;
	}
	
	/**
	 * Writes its results into the info argument, not into this object. If every one of the 20 hops
	 * redirects, the returned URL is the last Location, which is never fetched, and the length and
	 * range flag come from that redirect's header.
	 */
	public String getRealUrl(String strUrl, HeadInfo info){
		String strHead = null;
		String lastUrl = strUrl;
		// follow 301/302 redirects until a final location is reached, for at most 20 hops
		for(int nHop=0;nHop<20;nHop++){
			strHead = getHttpHeadOverTcpSocket(lastUrl,info);
			utility.Log("", "TestHttp: head="+strHead);
			utility.Log("", "TestHttp: strCharSet="+info.charset);
			if(strHead!=null && strHead.length()>0){
			}
			else{
				break;
			}
			
			String strFirstLine = strHead;
			int nLineEnd = strHead.indexOf("\r\n");
			if(nLineEnd>0){
				strFirstLine = strHead.substring(0, nLineEnd);
			}
			
			if(strFirstLine.contains("301")
				|| strFirstLine.contains("302")){
			}
			else{
				break;
			}
			
			String resStrings = getValue(strHead, "location:");
			if(resStrings==null 
					|| !resStrings.contains("http://"))
			{
				break;
			}
			lastUrl = EncodeUrl(resStrings,info.charset);
		}
		
		if(strHead!=null){
			info.mLeght = getInt(strHead, "content-length:");
			IsAcceptRanges(strHead,info);
		}
		// Drops the space that getValue leaves in front of a Location value.
		lastUrl = lastUrl.trim();
		utility.Log("", "TestHttp: lastUrl="+lastUrl);
		utility.Log("", "TestHttp: info.mLeght="+info.mLeght 
				+" mIsAcceptRanges:" + info.mIsAcceptRanges);
		return lastUrl;
	}
	
	public String getHttpHeadOverTcpSocket(String strUrl, HeadInfo info){
		String rest = "";
		try {
			rest = _getHttpHeadOverTcpSocket(strUrl, info);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return rest;
	}
	
	/**
	 * The port defaults to 80 because URL.getPort returns -1 when none is given. Failing to open
	 * the socket returns an empty string, while other I/O errors reach the wrapper. The result
	 * keeps the status line and drops the blank line; if the stream ends before a blank line
	 * arrives, the result is empty.
	 */
	public String _getHttpHeadOverTcpSocket(String strUrl, HeadInfo info) throws IOException{
		String res = "";
		
		URL url = new URL(strUrl);
		String strHost = url.getHost();
		int nPort = url.getPort();
		String strFile = url.getFile();
		if(nPort<=0){
			nPort = 80;
		}
		Socket socket = null;
		try {
			socket = new Socket(strHost, nPort);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		try {
			OutputStream out = socket.getOutputStream();
		
			StringBuffer sb = new StringBuffer();
			sb.append("GET "+strFile+" HTTP/1.1\r\n");
			sb.append("content-type: text/html; charset=UTF-8\r\n");
			sb.append("User-Agent: Dalvik/1.2.0 (Linux; U; Android 2.2; sdk Build/FRF91)\r\n");
			sb.append("Connection: Keep-Alive\r\n");
			sb.append("Accept: text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8\r\n");
			sb.append("Host: "+strHost);
			sb.append("\r\n");
			sb.append("\r\n");
		
			String strOutXml = sb.toString();
			out.write(strOutXml.getBytes("utf-8"));
			out.flush();
	
			InputStream is = socket.getInputStream();
			byte[] buff = new byte[1024];
		
			int nLen = 0;
			StringBuffer sOut = new StringBuffer();
			String charset = "utf-8";
			String strOut = "";
			// read until the end of the response header
			while((nLen = is.read(buff))>0){
				strOut = new String(buff, 0, nLen,charset);
				// Each 1024-byte chunk is decoded on its own. A charset= counts only when it
				// appears in that chunk before the header end, and it applies from this chunk
				// onward.
				if(strOut.contains("charset=")){
					int nbegin = strOut.indexOf("charset=");
					int headend = strOut.indexOf("\r\n\r\n");
					if(nbegin<0){
					}
					else if(headend>=0 &&  headend <=nbegin){
						}
					else{
						int nend = strOut.indexOf("\r\n", nbegin);
						if(nend>nbegin+8){
							charset = strOut.substring(nbegin + 8, nend);
							info.charset = charset;
						}
					}
				}
				sOut.append(new String(buff, 0, nLen,charset));

				String strTest = sOut.toString();
				// Stops at the first blank line, so body bytes read in the same chunk are cut off
				// below at nHeadEnd.
				if(strTest.contains("\r\n\r\n") || nLen<=0){
					break;
				}
			}
		
			out.close();
		
			res = sOut.toString();
			String strHead = "";
			int nHeadEnd = res.indexOf("\r\n\r\n");
			if(nHeadEnd>0){
				strHead = res.substring(0, nHeadEnd);
			}

			return strHead;
		} finally {
			socket.close();
		}
	}
}
