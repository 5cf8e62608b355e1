/*
 * Mutable record of one chapter's fields, all public except gid, starting as empty strings and
 * zeros.
 */
package com.base;

public class EsuoChaterItem {
	public String chapter_name = "";
	public int sort = 0;
	public int nid = 0;
	int gid = 0;
	public String name = "";
	public int time = 0;
	public int chapter_count = 0;
	public String content = "";
	public String ctype = "";
}
