/*
 * Car line page data: year lists, line info, its products and recommended lines.
 */
package com.wellatix.model;

import java.util.List;

public class CarLineModel
{
	public List<String> onYearArr;//可取值年份列表
	public List<String> stopYearArr;// 停售年份
	public CarModel lineInfo;//车系信息 
	public List<CarModel> productList;//更多车型类别 
	public List<CarModel> recommendLineList;//热门推荐车系列表 
}
