/*
 * Event parsed from JSON; lists display it by its title.
 */
package com.dravizo.studentlifemobileapi.resource;

public class Event {

	public String title;

	@Override
	public String toString() { return title; }
}
