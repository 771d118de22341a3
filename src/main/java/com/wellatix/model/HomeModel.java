package com.wellatix.model;

import java.util.List;

/**
 * Home page payload; any list is null when the server omits it.
 */
public class HomeModel
{
	public List<AdModel> focus;// 新闻焦点图
	public List<CarModel> hotBrand;// 热门品牌
	public List<CarPriceModel> price;// 价格
	public List<CarLevelModel> level;// 级别
	public List<CarTypeModel> type;// 能源类型
	public List<NewsModel> recommend;// 推荐
	public List<CarModel> suv;// 经典SUV
	public List<CarModel> nev;// 最近热门新能源
	public AdModel ad1;// 广告1
	public AdModel ad2;// 广告2
}
