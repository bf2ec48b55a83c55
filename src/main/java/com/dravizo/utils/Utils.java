/*
 * Null-safe equality, true when both values are null, and a test for null or empty strings.
 */
package com.dravizo.utils;

public class Utils {

	public static boolean isObjectsEqual(Object a, Object b) { return a == null ? b == null : a.equals(b); }
	public static boolean isStringNullOrEmpty(String string) { return string == null || string.isEmpty(); }
}
