/*
 * Signed-in user read from the session preferences; shown by name.
 */
package com.dravizo.studentlifemobileapi.resource;

public class User {

	public int id;
	public String name;

	@Override
	public String toString() { return name; }
}
