package com.base;

import android.content.Context;

import com.ts.ysdw.httputility;
import com.ts.ysdw.utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Text and zip files. A ".data" file is a zip holding one text entry (UTF-8). A file name is a
 * full path, or one under the context's files folder when a context is given.
 */
public class baseutil {
	static File getFile(Context ctx, String strFileName) {
		// With a null context the name is used as given, so a relative name resolves against the
		// working directory.
		return ctx != null ? new File(ctx.getFilesDir(), strFileName) : new File(strFileName);
	}

	public static void saveTxtFile(Context ctx, String strFileName, String strText) {
		// Replaces any existing file. A failure is only logged, never thrown, so the caller gets
		// no sign the save failed.
		try (FileOutputStream out = new FileOutputStream(getFile(ctx, strFileName))) {
			out.write(strText.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			utility.Log("", "saveTxtFile " + strFileName + " " + e);
		}
	}

	/**
	 * Reads a text file back, also one that SavetoZipfile has rewritten as a zip.
	 */
	public static String readTxtFile(Context ctx, String strFileName) throws IOException {
		File file = getFile(ctx, strFileName);
		// Tries the zip form first, since getStrFromZipFile gives null for a file that isn't a
		// zip. A missing file then throws from the plain read below.
		String strText = getStrFromZipFile(file.getPath());
		if (strText == null) {
			try (InputStream is = new FileInputStream(file)) {
				strText = new String(httputility.InputStreamToByte(is), "utf-8");
			}
		}
		return strText;
	}

	/**
	 * Writes strData as the zip strZipFile; a null strData writes strDefData instead.
	 */
	public static void SavetoZipfile(String strData, String strZipFile, String strDefData) {
		String strText = strData != null ? strData : strDefData;
		// The entry takes the zip file's own name, e.g. "1.data" for "/x/1.data".
		saveZip(strZipFile, new File(strZipFile).getName(), strText.getBytes(StandardCharsets.UTF_8));
	}

	public static void SaveFiletoZipfile(String strFileName, String strZipFile) {
		try (InputStream is = new FileInputStream(strFileName)) {
			// Here the entry is named after the source file, e.g. "1.txt", not after the zip.
			saveZip(strZipFile, new File(strFileName).getName(), httputility.InputStreamToByte(is));
		} catch (IOException e) {
			utility.Log("", "SaveFiletoZipfile " + strFileName + " " + e);
		}
	}

	/**
	 * The text of the zip's first entry, or null when the file is missing or not a zip.
	 */
	public static String getStrFromZipFile(String strZipFile) {
		try (InputStream is = new FileInputStream(strZipFile)) {
			return getStrFromZip(is);
		} catch (IOException e) {
			utility.Log("", "getStrFromZipFile " + strZipFile + " " + e);
			return null;
		}
	}

	public static String getStrFromZip(InputStream is) throws IOException {
		ZipInputStream zis = new ZipInputStream(is);
		// Only the first entry is read. An empty zip, or a stream that doesn't start with a zip
		// entry header, gives null.
		if (zis.getNextEntry() == null) {
			return null;
		}
		// Reading the ZipInputStream to its end stops at the end of this entry, not the whole
		// file.
		return new String(httputility.InputStreamToByte(zis), "utf-8");
	}

	static void saveZip(String strZipFile, String strEntry, byte[] data) {
		// Rewrites strZipFile as a zip with a single entry; errors are logged, not thrown.
		try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(strZipFile))) {
			zos.putNextEntry(new ZipEntry(strEntry));
			zos.write(data);
			zos.closeEntry();
		} catch (IOException e) {
			utility.Log("", "saveZip " + strZipFile + " " + e);
		}
	}
}
