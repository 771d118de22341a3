package com.wellatix.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Shared by brand, series and model lists. Flags arrive as "1"/"0" strings, so read them through
 * the boolean helpers.
 */
public class CarModel implements Serializable
{

	public String year;//封闭年份
	public String stop;//是否停售 1 停售 0 在售
	public String lineId;
	public String lineName;
	public String brandName;
	public String brandId;//品牌Id
	public String firstChar;//首字母
	public String isFollow;//是否关注 1 关注 0 未关注
	public String disPrice;// 车系优惠 下限
	public String showPrice;// 指导价 下限
	public String dealerPrice;// 经销商价格
	public String marketTime;// 上市年份
	@SerializedName("logo")
	public String logoUrl;// 品牌logo
	public String seatNum;// 座位数
	public String isNev;// 是否是新能源 1 是 0 否
	public String productId;// 车型id（车系推荐车型专用） //产品Id
	public String productName;// 车型名称名称（车系车型，车系推荐车型专用
	public String hp;
	public String cc;
	public String group;
	public String firmId;
	public String firmName;
	public String capacity;// 动力(单位kw)
	public String endurance;// 续航里程
	public String speed;// 极限车速(km/h)
	public String importType;// 进口类型(1,国产,2,中国进口)
	public String levelName;// 车辆级别
	public String pic;// 大图
	public List<CarModel> productList;
	
	public boolean isFollow(){
		return "1".equals(isFollow);
	}
	
	public boolean isNev(){
		return "1".equals(isNev);
	}
	
	public String ccNumber(){
		String cc=this.cc;
		if(cc!=null){
			// Drops letters, e.g. "1.5T" → "1.5". A null cc returns "", never null.
			cc=cc.toUpperCase().replaceAll("[A-Z]", "");
		}else{
			cc="";
		}
		return cc;
	}
	
}
