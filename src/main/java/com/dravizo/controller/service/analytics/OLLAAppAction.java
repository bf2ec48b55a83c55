/*
 * Actions the UI reports through listener callbacks, each identified by its constant's name.
 */
package com.dravizo.controller.service.analytics;

import com.dravizo.utils.app.controller.service.analytics.*;

public enum OLLAAppAction implements IAnalyticsAppAction {
	JOIN_GROUP, LEAVE_GROUP, FOLDABLE_TEXT_SEE_MORE, STORE_HOME_EVENTS, STORE_HOME_DEALS, STORE_HOME_INFO, STORE_HOME_SETTINGS, SHOW_MEMBERS, SHOW_LEADER
}
