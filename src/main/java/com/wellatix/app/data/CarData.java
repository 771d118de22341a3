/*
 * Maps car filter labels to ids and option lists, reading from AppData's stored home model, its
 * brand list and the in-memory insurance model. The fixed tables are strings of "id label" pairs
 * that are split on commas, then trimmed and split on a single space.
 */
package com.wellatix.app.data;

import com.wellatix.model.CarBrandListModel;
import com.wellatix.model.CarInsuranceModel;
import com.wellatix.model.CarLevelModel;
import com.wellatix.model.CarModel;
import com.wellatix.model.CarPriceModel;
import com.wellatix.model.HomeModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CarData {

	/**
	 * Expects AppData to hold a home model; keeps level names in their order and skips those
	 * starting with 更多.
	 */
	public static List<String> getCarLevel() {
		HomeModel model = AppData.getHomeModel();
		List<String> data = new ArrayList();
		for(CarLevelModel m : model.level){
			if(m.name.startsWith("更多")) continue;
			data.add(m.name);
		}
		return data;
	}

	public static String getCarLevelId(String value) {
		if(value == null) {
			return null;
		}

		String carLevel = "1 微型车, 2 小型车, 3 紧凑型车, 4 中型车, 5 中大型车, 6 豪华车, 7 MPV, 8 SUV, 9 跑车, 10 微型商用车, 10 微面,  11 皮卡, 12 微卡, 13 轻客, 14 新能源, 15 轻卡, 16 中卡";
		// " 8 SUV" trims to "8 SUV" and splits into {"8", "SUV"}, so "SUV" returns "8"; the first
		// match wins, and no match gives null.
		for(String s : carLevel.split(",")) {
			String[] as = s.trim().split(" ");
			if(as[1].equals(value)) {
				return as[0];
			}
		}
		return null;
	}

	/**
	 * Same filtering as getCarLevel, applied to price ranges.
	 */
	public static List<String> getCarPrice() {
		HomeModel model = AppData.getHomeModel();
		List<String> data = new ArrayList();
		for(CarPriceModel m : model.price){
			if(m.name.startsWith("更多")) continue;
			data.add(m.name);
		}
		return data;
	}

	public static List<String> getCarType() {
		String types = "纯电动 插电混动 增程式 汽油 柴油 油电混动";
		return Arrays.asList(types.split("\\s+"));
	}

	/**
	 * Collects the id of each label in the order of makers: [汽油, 纯电动] gives "1,16". Unknown labels
	 * are skipped, and an empty list gives "".
	 */
	public static String getCarTypeIds(List<String> makers) {
		List<String> types = new ArrayList<>();
		for(String making : makers) {
			String carTypes = "1 汽油 , 2 柴油, 4 油电混动, 8 插电混动, 16 纯电动, 32 混合动力,64 增程式";
			for(String s : carTypes.split(",")) {
				String[] as = s.trim().split(" ");
				if(as[1].equals(making)) {
					types.add(as[0]);
				}
			}
		}

		return String.join(",", types);
	}

	public static String getClassId(String value) {
		String className = null;
		// Null or 全部 gives null; otherwise the id comes from the table, so 视频 gives "6".
		if(value == null || value.equals("全部")) return className;
		String keyName = "0 车型,1 新闻,2 试驾,3 导购,4 评测,5 用车,6 视频";
		for(String s : keyName.split(",")) {
			String[] as = s.trim().split(" ");
			if(as[1].equals(value)) {
				return as[0];
			}
		}
		return className;
	}

	/**
	 * Searches the home model's hot brands first, then every group of the stored brand list;
	 * returns null when the name is in neither.
	 */
	public static String getCarBrandId(String brandName) {
		HomeModel model = AppData.getHomeModel();
		if(model != null && model.hotBrand != null) {
			for(CarModel brand : model.hotBrand) {
				if(brand.brandName.equals(brandName)) {
					return brand.brandId;
				}
			}
		}

		List<CarBrandListModel> brandModels = AppData.getBrandListModel();
		if(brandModels != null) {
			for(CarBrandListModel listModel : brandModels) {
				for(CarModel brand : listModel.brandList) {
					if(brand.brandName.equals(brandName)) {
						return brand.brandId;
					}
				}
			}
		}

		return null;
	}

	/**
	 * Expects an insurance model to be set. The first range that contains both min and max
	 * supplies the label through its own bounds: a range of 2.1–2.5 with min 2.2 and max 2.4 gives
	 * 2.0L-2.5L(含). A containing range that fits no branch lets the loop go on, and no match gives
	 * "".
	 */
	public static String getCCItemText(float min, float max) {
		for(CarInsuranceModel.Between between : AppData.getCarInsurance().chechuan) {
			if(min >= between.min && max <= between.max) {
				if(between.max <= 1.0) {
					return "1.0L(含)以下";
				} else if(between.min > 1.0 && between.max <= 1.6) {
					return "1.0L-1.6L(含)";
				} else if(between.min > 1.6 && between.max <= 2.0) {
					return "1.6L-2.0L(含)";
				} else if(between.min > 2.0 && between.max <= 2.5) {
					return "2.0L-2.5L(含)";
				} else  if(between.min > 2.5 && between.max <= 3.0) {
					return "2.5L-3.0L(含)";
				} else if(between.min > 3.0 && between.max <= 4.0) {
					return "3.0L-4.0L(含)";
				} else if(between.min > 4.0) {
					return "4.0L及以上";
				}
			}
		}

		return "";
	}

	public static String getSeatItemText(String acc) {
		AppData.getCarInsurance();

		// A seat count of 6 or fewer gives the first label and more gives the second; a non-number
		// is printed and gives "".
		try {
			int seat = Integer.valueOf(acc);
			if(seat <= 6) {
				return "家用6座以下";
			} else {
				return "家用6座以上";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}
}
