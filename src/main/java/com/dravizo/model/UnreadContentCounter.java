/*
 * Keeps the ids of the social groups the user belongs to, so pages can test membership.
 */
package com.dravizo.model;

import com.dravizo.studentlifemobileapi.resource.*;

import java.util.*;

public class UnreadContentCounter {

	private final Set<Integer> socialGroupIds = new HashSet<>();

	public void setSocialGroups(SocialGroupMember[] memberships) {
		// Null, as after a failed request, keeps the old ids; an array replaces them.
		if (memberships != null) {
			socialGroupIds.clear();
			for (SocialGroupMember membership : memberships) {
				socialGroupIds.add(membership.group_id);
			}
		}
	}

	public boolean hasSocialGroupWithId(int socialGroupId) { return socialGroupIds.contains(socialGroupId); }
}
