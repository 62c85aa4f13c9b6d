/*
 * Immutable pair of strings ordered by first and then second, rendered as a URI-encoded key=value.
 */
package com.tellalor.sing.util;

public class StringPair implements Comparable<StringPair> {
	public final String first;
	public final String second;
	public StringPair(String first, String second) {
		this.first = first;
		this.second = second;
	}
	/**
	 * Both fields must be non-null to compare; e.g. ("a","z") sorts before ("b","a").
	 */
	public int compareTo(StringPair other) {
		int i = first.compareTo(other.first);
		if (i != 0)
			return i;
		return second.compareTo(other.second);
	}
	@Override
	public String toString() {
		// '=' appears only when both parts are non-null; characters in the allow list, including
		// '=' and '%', are left unencoded.
		return android.net.Uri.encode((new StringBuffer()).append(first != null ? first : "")
				.append(first != null && second != null ? '=' : "")
				.append(second != null ? second : "").toString(),
				"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-._~!$&'()*+;=%/?");
	}
}
