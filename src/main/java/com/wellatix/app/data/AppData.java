/*
 * Keeps app-wide state in static fields and as JSON strings in JoSharedPreference, converting with
 * Gson both ways. The user and city have an in-memory copy that the getters fill from storage when
 * it is empty. The home, city-list and brand-list models live only in storage and are parsed again
 * on every get. The insurance model lives only in memory.
 */
package com.wellatix.app.data;

import com.wellatix.model.CarBrandListModel;
import com.wellatix.model.CarInsuranceModel;
import com.wellatix.model.CarSeriesSaleModel;
import com.wellatix.model.CityListModel;
import com.wellatix.model.CityModel;
import com.wellatix.model.DealerModel;
import com.wellatix.model.HomeModel;
import com.wellatix.model.NewsModel;
import com.wellatix.model.UserModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jo.android.data.JoSharedPreference;

public class AppData {

	/**
	 * Cached login user; a model whose token is null counts as absent and is reloaded from
	 * storage.
	 */
	private static UserModel userModel;
	private static CityModel cityModel;
	private static CarInsuranceModel carInsuranceModel;

	/**
	 * Counts as logged in when the cached or stored user has a non-null token; a reload replaces
	 * the cache, even with null.
	 */
	public static boolean isLogin(){
		if(userModel == null || userModel.token == null){
			userModel = formJson(JoSharedPreference.get("login.user.model"), UserModel.class);
			return userModel != null && userModel.token != null;
		}
		return true;
	}

	public static UserModel getUserModel() {
		if (userModel == null || userModel.token == null) {
			userModel = formJson(JoSharedPreference.get("login.user.model"), UserModel.class);
			return userModel;
		} else {
			return userModel;
		}
	}

	/**
	 * Updates the cache and storage together; null logs out by deleting the stored entry.
	 */
	public static void setUserModel(UserModel model) {
		userModel = model;
		if(model == null) {
			JoSharedPreference.remove("login.user.model");
		} else {
			JoSharedPreference.put("login.user.model", new Gson().toJson(model));
		}
	}

	/**
	 * Prefers the cache, then the stored city, and falls back to a new model with the placeholder
	 * name when neither parses. The loaded or fallback model is not written to cityModel, so only
	 * setCity fills the cache.
	 */
	public static CityModel getCity() {
		if(cityModel != null) return cityModel;
		String cityStr = JoSharedPreference.get("city_name");
		CityModel model = formJson(cityStr, CityModel.class);
		if(cityStr == null || model == null) {
			model = new CityModel();
			model.name = "城市";
		}
		return model;
	}

	/**
	 * Any Gson exception becomes null, so callers see a bad entry the same way as a missing one.
	 */
	static<T> T formJson(String json, Class<T> classOfT) {
		try {
			return new Gson().fromJson(json, classOfT);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same as above, for generic types such as the TypeToken list types below.
	 */
	static<T> T formJson(String json, Type typeOfT) {
		try {
			return new Gson().fromJson(json, typeOfT);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void setCity(CityModel model) {
		JoSharedPreference.put("city_name", new Gson().toJson(model));
		AppData.cityModel = model;
	}

	public static void setCityListModel(List<CityListModel> listModel) {
		JoSharedPreference.put("city.list.model", new Gson().toJson(listModel));
	}

	public static List<CityListModel> getCityListModel() {
		// The anonymous TypeToken subclass keeps the element type, which List.class alone would
		// lose.
		Type listType = new TypeToken<List<CityListModel>>(){}.getType();
		return formJson(JoSharedPreference.get("city.list.model"), listType);
	}

	public static HomeModel getHomeModel() {
		return formJson(JoSharedPreference.get("home.model"), HomeModel.class);
	}

	public static void setHomeModel(HomeModel homeModel) {
		JoSharedPreference.put("home.model", new Gson().toJson(homeModel));
	}

	public static void setBrandListModel(List<CarBrandListModel> models) {
		JoSharedPreference.put("brand.list.model", new Gson().toJson(models));
	}

	public static List<CarBrandListModel> getBrandListModel() {
		Type listType = new TypeToken<List<CarBrandListModel>>(){}.getType();
		return formJson(JoSharedPreference.get("brand.list.model"), listType);
	}

	/**
	 * Held only in memory, so getCarInsurance returns null after a restart until this is called
	 * again.
	 */
	public static void setCarInsurance(CarInsuranceModel model) {
		carInsuranceModel = model;
	}

	public static CarInsuranceModel getCarInsurance() {
		return carInsuranceModel;
	}

	/**
	 * Joins both parts with an underscore. Only two nulls remove the key; a single null is written
	 * as text, so ("3", null) gives "3_null".
	 */
	public static void setCarFee(String prefKey, String modelYear, String vehicleAge) {
		if(modelYear == null && vehicleAge == null) {
			JoSharedPreference.remove(prefKey);
		} else {
			JoSharedPreference.put(prefKey, modelYear+"_"+vehicleAge);
		}
	}

	/**
	 * Reverses setCarFee: "3_5" gives {"3", "5"}, and a blank entry gives null.
	 */
	public static String[] getCarFee(String prefKey) {
		String s = JoSharedPreference.get(prefKey);
		if(s.trim().length() == 0) return null;
		return s.split("_");
	}

	/**
	 * Expects a stored home model and returns its recommend list.
	 */
	public static List<NewsModel> getTestNewsModel() {
		return getHomeModel().recommend;
	}

	/**
	 * Each of these builders returns ten freshly built, empty models.
	 */
	public static List<NewsModel> getNewsVideoModel() {
		List<NewsModel> test = new ArrayList();
		for(int i=0;i<10;i++) test.add(new NewsModel());
		return test;
	}


	public static List<DealerModel> getTestDealerModel() {
		List<DealerModel> test = new ArrayList();
		for(int i=0;i<10;i++) test.add(new DealerModel());
		return test;
	}

	public static List<CarSeriesSaleModel> getTestCarSeriesSaleModel() {
		List<CarSeriesSaleModel> test = new ArrayList();
		for(int i=0;i<10;i++) test.add(new CarSeriesSaleModel());
		return test;
	}
}
