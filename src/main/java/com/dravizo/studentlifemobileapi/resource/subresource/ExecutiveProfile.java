/*
 * Store leader record; an exec_user_id of 0 opens local details instead of a user page.
 */
package com.dravizo.studentlifemobileapi.resource.subresource;

public class ExecutiveProfile {

	public int exec_user_id;
	public String name, position, email;

	@Override
	public String toString() { return name; }
}
