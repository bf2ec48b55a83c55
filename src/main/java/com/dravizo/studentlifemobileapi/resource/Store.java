/*
 * Store record, either parsed from JSON with Gson or built by the app through its constructor. It
 * has the same contact and location fields as a campus service.
 */
package com.dravizo.studentlifemobileapi.resource;

public class Store {

	public int id, category_id, group_id, total_item_count;
	/** Set by the app: the store stands for a campus service. */
	public boolean isService;
	public double latitude, longitude;
	public String name, description, logo_url, location, room_info, address, phone, website, email;

	/**
	 * Leaves category_id, group_id and total_item_count at 0, since it takes no values for them.
	 */
	public Store(int id, boolean isService, String name, String description, String logo_url, double latitude, double longitude,
			String location, String room_info, String address, String phone, String website, String email) {
		this.id = id;
		this.isService = isService;
		this.name = name;
		this.description = description;
		this.logo_url = logo_url;
		this.latitude = latitude;
		this.longitude = longitude;
		this.location = location;
		this.room_info = room_info;
		this.address = address;
		this.phone = phone;
		this.website = website;
		this.email = email;
	}
}
