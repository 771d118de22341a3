/*
 * Dealer store page: dealer info, firm list and car lines with products.
 */
package com.wellatix.model;

import java.util.ArrayList;
import java.util.List;

public class DealerStoreModel {

	public DealerModel dealerInfo;
	public List<DealerFirmModel> firmList;// 厂商列表
	public List<LineModel> lineList;// 车系列表



	public class LineModel{
		public String lineId;
		public String lineName;
		public String showPrice;// 指导价 下限
		public String pic;
		public String productNum;
		public List<ProductList> productList;
		/**
		 * Flattens every ProductList's proList into a new list and sets each car's group to cc
		 * plus hp (a null hp adds nothing), e.g. "1.5" + "T" → "1.5T"; the CarModels are changed
		 * in place.
		 */
		public List<CarModel> getCarList(){
			if(productList==null){
				return new ArrayList<>();
			}else{
				List<CarModel> carList = new ArrayList<>();
				for (ProductList pro : productList) {
					String group = pro.cc+(pro.hp==null?"":pro.hp);
					for (CarModel m:pro.proList) {
						m.group = group;
						carList.add(m);
					}
				}
				return carList;
			}
		}
	}
	public class ProductList{
		public String hp;
		public String cc;
		public List<CarModel> proList;
	}
}
