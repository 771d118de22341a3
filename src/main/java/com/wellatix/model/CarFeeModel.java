/*
 * One fee line with name, money and remark, selected but not clickable by default.
 */
package com.wellatix.model;

public class CarFeeModel {
	public String name;
	public String money;
	public String remark;
	public boolean selected=true;
	public boolean clickable=false;
}
