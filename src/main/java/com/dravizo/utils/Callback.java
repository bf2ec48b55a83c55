/*
 * Single-method receiver of an asynchronous result, usable as a lambda.
 */
package com.dravizo.utils;

public interface Callback<T> {

	void result(T result);
}
