/*
 * User profile and session data: id, name, token, contact, avatar and status strings.
 */
package com.wellatix.model;

import com.google.gson.annotations.SerializedName;

public class UserModel
{
	/**
	 * The JSON key is lowercase userid, which Gson maps to userId.
	 */
	@SerializedName("userid")
	public String userId;
	public String userName;
	public String desc;
	public String token;
	public String unionid;// 微信unionid
	public String bindPhone;// 是否绑定手机，1为绑定 0 未绑定
	public String avatar;
	public String city;
	public String sex;
	public String phone;
	public String userNameStatus;
	public String descStatus;
	public String avatarStatus;
}
