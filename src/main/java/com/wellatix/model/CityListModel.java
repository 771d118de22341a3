/*
 * Groups cities under one index letter for a lettered list.
 */
package com.wellatix.model;

import java.util.List;

public class CityListModel{
	public String letter;
	public List<CityModel> cityList;
}
