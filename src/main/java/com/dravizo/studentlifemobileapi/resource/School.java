/*
 * School record read from the session preferences; only its id is kept.
 */
package com.dravizo.studentlifemobileapi.resource;

public class School {

	public int id;
}
