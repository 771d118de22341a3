/*
 * Serializable dealer record with contact, address and coordinates; is4s() is true only when
 * dealerType equals "1", so null reads false.
 */
package com.wellatix.model;

import java.io.Serializable;

public class DealerModel implements Serializable{
	public String dealerId;
	public String dealerName;
	public String dealerType;//经销商类型 1 4S店 2综合店
	public String dealerAddress;//地址
	public String brief;//联系方式
	public String logo;
	public String phone400;// 400电话(电话号码是由数字组成的，一般是区号-电话号码格式，6-8位不等）
	public String xy;// 坐标 格式：经纬度组（坐标之间用"；"隔开，经纬度之间用","隔开）
	public String downPrice;

	public boolean is4s(){
		return "1".equals(dealerType);
	}
}
