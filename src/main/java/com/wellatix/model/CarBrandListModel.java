/*
 * Groups brand CarModels under one letter; brandList starts empty, not null.
 */
package com.wellatix.model;

import java.util.ArrayList;
import java.util.List;

public  class CarBrandListModel{
	public String latter;
	public List<CarModel> brandList=new ArrayList();
}
