/*
 * Model listener base whose change callback does nothing until overridden.
 */
package com.dravizo.model.listener;

public class OLLModelAdapter {

	public void socialGroupsListChanged() {
	}
}
