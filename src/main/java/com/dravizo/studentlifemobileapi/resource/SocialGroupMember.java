/*
 * One membership linking a user to a group; lists show it by name.
 */
package com.dravizo.studentlifemobileapi.resource;

public class SocialGroupMember {

	public int group_id, user_id;
	public String name;

	@Override
	public String toString() { return name; }
}
