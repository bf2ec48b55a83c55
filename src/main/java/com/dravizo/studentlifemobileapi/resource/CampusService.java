/*
 * Campus service record parsed from JSON, with fields named as the service sends them.
 */
package com.dravizo.studentlifemobileapi.resource;

public class CampusService {

	public int id, store_id;
	public double latitude, longitude;
	public String name, description, logo_url, location, room_info, address, phone, website, email;
}
