/*
 * Group thread parsed from JSON; lists display it by its message.
 */
package com.dravizo.studentlifemobileapi.resource;

public class SocialGroupThread {

	public int id;
	public String message;

	@Override
	public String toString() { return message; }
}
