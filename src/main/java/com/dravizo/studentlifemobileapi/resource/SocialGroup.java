/*
 * Social group parsed from JSON: id, member count and whether the user belongs to it.
 */
package com.dravizo.studentlifemobileapi.resource;

public class SocialGroup {

	public int id, member_count;
	public boolean is_member;
}
