/*
 * Generic server reply envelope holding a status code, message, paging fields and a typed data
 * payload.
 */
package com.wellatix.app.http;

public class ApiResponse<T> {
	public int code = 0;
	public String tag = null;
	public Integer nowPage;
	public Integer totalNum;
	public Integer totalPage;
	public String msg;
	public T data;

	public int getNowPage() {
		// -1 when the reply had no page.
		return nowPage == null ? -1 : nowPage;
	}
}
