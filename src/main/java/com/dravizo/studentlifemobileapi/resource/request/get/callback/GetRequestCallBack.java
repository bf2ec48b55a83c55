/*
 * Callback whose result passes each value unchanged to the subclass's requestResult hook.
 */
package com.dravizo.studentlifemobileapi.resource.request.get.callback;

import com.dravizo.utils.*;

public abstract class GetRequestCallBack<T> implements Callback<T> {

	protected abstract void requestResult(T result);
	@Override
	public void result(T result) { this.requestResult(result); }
}
