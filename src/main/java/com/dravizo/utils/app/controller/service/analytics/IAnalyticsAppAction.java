/*
 * Marker type for analytics actions; it declares no methods.
 */
package com.dravizo.utils.app.controller.service.analytics;

public interface IAnalyticsAppAction {
}
