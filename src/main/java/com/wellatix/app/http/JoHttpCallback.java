/*
 * Callback base for JoVolley replies; by default, failures toast the reply's message.
 */
package com.wellatix.app.http;

import jo.android.view.JoToast;

public abstract class JoHttpCallback<T extends ApiResponse> {

	public abstract void onSuccess(T resp);

	public void onFailed(T resp) {
		JoToast.showShort(resp.msg);
	}
}
