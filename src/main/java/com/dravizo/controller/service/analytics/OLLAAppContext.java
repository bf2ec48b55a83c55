/*
 * Analytics contexts a page can name; only the store home exists.
 */
package com.dravizo.controller.service.analytics;

public enum OLLAAppContext {
	STORE_HOME
}
