package net.mypapit.java;

import java.util.NoSuchElementException;

/**
 * Splits a string into tokens at any of the delimiter characters, for CLDC, which lacks
 * java.util.StringTokenizer. Empty tokens are skipped.
 */
public class StringTokenizer {

	private String str, delim;
	private int position;

	public StringTokenizer(String str, String delim) {
		this.str = str;
		this.delim = delim;
	}

	public String nextToken() {
		while (position < str.length() && delim.indexOf(str.charAt(position)) >= 0) {
			position++;
		}
		if (position == str.length()) {
			throw new NoSuchElementException();
		}
		int start = position;
		while (position < str.length() && delim.indexOf(str.charAt(position)) < 0) {
			position++;
		}
		return str.substring(start, position);
	}
}
