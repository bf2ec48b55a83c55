/*
 * Deal parsed from JSON; lists display it by its name.
 */
package com.dravizo.studentlifemobileapi.resource;

public class Deal {

	public String name;

	@Override
	public String toString() { return name; }
}
