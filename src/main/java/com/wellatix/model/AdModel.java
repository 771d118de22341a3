/*
 * Ad or link entry with a picture, target url, skip type and target id.
 */
package com.wellatix.model;

public class AdModel{
	private String title;
	public String pic;
	public String url;
	public String skipType;// 跳转类型(1，车系2,品牌3,品牌尖号4，新能源汇总页5,资讯H5 6,资讯列表页7,网页)
	public String skipId;// 跳转对象id
	public String id;// 资讯id
}
