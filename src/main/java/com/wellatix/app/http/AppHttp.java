/*
 * Collects the app's backend calls as static methods, each joining a fixed path to a base URL,
 * filling a string map of query parameters, and handing URL, parameters, an optional header map
 * and the caller's JoHttpCallback to JoVolley's GET or POST helper. Login state is read from
 * AppData on every call, and the stored user token travels in an Authorization header. It gets
 * there in one of three ways: getHeader, which yields null so the request goes out anonymously; an
 * early return that sends nothing; or a direct read that needs a logged-in user. The getAd and
 * getAd2 overloads work differently: they pick an ad slot from the calling screen's class, then
 * show, hide and wire the given ImageView themselves when the response arrives.
 */
package com.wellatix.app.http;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.wellatix.app.base.AdClickListener;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.base.BaseWellatixFragment;
import com.wellatix.app.data.AppData;
import com.wellatix.model.AdModel;
import com.wellatix.model.AskPriceModel;
import com.wellatix.model.CarBrandListModel;
import com.wellatix.model.CarInsuranceModel;
import com.wellatix.model.CarLineModel;
import com.wellatix.model.CarModel;
import com.wellatix.model.CarSearchResultModel;
import com.wellatix.model.CarSeriesSaleModel;
import com.wellatix.model.CityListModel;
import com.wellatix.model.CityModel;
import com.wellatix.model.DealerListModel;
import com.wellatix.model.DealerModel;
import com.wellatix.model.DealerStoreModel;
import com.wellatix.model.DealerStoreSaleDetailModel;
import com.wellatix.model.HomeModel;
import com.wellatix.model.NewEnergyModel;
import com.wellatix.model.NewsModel;
import com.wellatix.model.NoticeModel;
import com.wellatix.model.UserModel;
import com.wellatix.ui.SplashActivity;
import com.wellatix.ui.car_select.CarSelectBrandActivity;
import com.wellatix.ui.car_series.CarTypeActivity;
import com.wellatix.ui.my.MyFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jo.android.base.BaseActivity;
import jo.android.util.JoAndroid;

/**
 * 接口类
 */

public class AppHttp {

	/**
	 * Prefix used only by getAd2's ad lookup; it is public and mutable, so reassigning it
	 * redirects every later ad request.
	 */
	public static String adBaseUrl = "https://api.carapp.example/";
	private static AppHttpService appHttpService;
	/**
	 * Prefix for almost every endpoint here; paths are appended by plain concatenation, so the
	 * value must end with a slash, e.g. this prefix plus "index/index".
	 */
	public static String baseUrl = "https://apis.carapp.example/v1/";
	public static String newBaseUrl = "https://newapi.carapp.example/";

//------------------------------------------------首页-----------------------------------------------

	//获取首页数据
	public static void index(JoHttpCallback<ApiResponse<HomeModel>> callback){
		String url = baseUrl + "index/index";
		Map<String,String> params = new HashMap<>();
		// The city is optional: with no city stored, the request carries no cityId at all rather
		// than an empty value.
		CityModel city = AppData.getCity();
		if(city != null){
			params.put("cityId",city.id);
		}
		// Third argument is the header map, as getHeader's Authorization map shows; null here
		// means the home data is fetched without a token.
		JoVolley.getByQuery(url,params,null,callback);
	}

	//联想词
	public static void searchLink(JoHttpCallback<ApiResponse<CarSearchResultModel>> callback, String keywords){
		String url = baseUrl + "search/keywords";
		HashMap<String,String> params = new HashMap<>();
		params.put("keywords",keywords);
		JoVolley.getByQuery(url,params,null,callback);
	}

	//搜索查询
	public static void searchResult(JoHttpCallback<ApiResponse<CarSearchResultModel>> callback,String keywords){
		String url = baseUrl + "search/search";
		HashMap<String,String> params = new HashMap<>();
		params.put("keywords",keywords);
		JoVolley.getByQuery(url,params,null,callback);
	}

//------------------------------------------------选车------------------------------------------------

	//品牌车系
	public static void brandList(JoHttpCallback<ApiResponse<List<CarBrandListModel>>> callback){
		String url = baseUrl + "product/brandList";
		// Both maps null: a bare GET with neither query nor headers.
		JoVolley.getByQuery(url,null,null,callback);
	}

	//获取车系
	public static void seriesList(JoHttpCallback<ApiResponse<List<CarModel>>> callback,String brandId){
		String url = baseUrl + "product/selectLine";
		HashMap<String,String> params = new HashMap<>();
		params.put("brandId", brandId);
		JoVolley.getByQuery(url,params,null,callback);
	}

	//车系搜索
	public static void productLineList(JoHttpCallback<ApiResponse<List<CarModel>>> callback,String brandId,String price,String type,
									   String level,int page,String tag){
		String url = baseUrl + "product/lineList";
		HashMap<String,String> params = new HashMap<>();

//		type                  		换购、购车
//		level                     	级别
//		page                        页码

		params.put("brandId",brandId);
		params.put("price",price);
		params.put("type",type);
		params.put("level",level);
		// The page number goes over the wire as text, e.g. page 2 becomes "2".
		params.put("page",page+"");
		params.put("tag",tag);

		JoVolley.getByQuery(url,params,null,callback);
	}


//    访问，需要带token
	public static void productLineInfo(JoHttpCallback<ApiResponse<CarLineModel>> callback,String lineId){
		String url = baseUrl + "product/lineInfo";
		HashMap<String,String> params = new HashMap<>();
		params.put("lineId",lineId);

		// getHeader returns null when nobody is logged in, so this request is still sent, only
		// without Authorization, unlike userGetInfo, which sends nothing.
		JoVolley.getByQuery(url,params,getHeader(),callback);
	}

	public static void productNev(JoHttpCallback<ApiResponse<NewEnergyModel>> callback){
		String url = baseUrl + "product/nev";

		JoVolley.getByQuery(url,null,getHeader(),callback);
	}

//------------------------------------------------个人------------------------------------------------

	/**
	 * 发送验证码
	 */
	public  static void userSendSms(JoHttpCallback<ApiResponse<Object>> callback,String phone,String verifyCode){
		String url = baseUrl + "user/sendSms";
		HashMap<String,String> params = new HashMap<>();
		params.put("phone",phone);//手机号
		params.put("verifyCode",verifyCode);
		// The device ID from JoAndroid is sent as deviceToken, the same value userLogin sends
		// later.
		params.put("deviceToken", JoAndroid.getDeviceId());//设备ID

		JoVolley.postByQuery(url,params,null,callback);
	}


	public static void userLogin(JoHttpCallback<ApiResponse<UserModel>> callback, String phone, String code,String verifyCode,int loginType, String unionid){
		String loginUrl = baseUrl + "user/login";
		String bindUrl = baseUrl + "user/bindPhone";
		// loginType 0 selects the login endpoint; any other value, e.g. 1, selects bindPhone. The
		// same number is also sent as login_type below.
		String url = (loginType == 0) ? loginUrl : bindUrl;
		HashMap<String,String> params = new HashMap<>();


		params.put("phone",phone);					//手机号
		params.put("code",code);//短信验证码
		params.put("verifyCode",verifyCode);
		params.put("login_type", loginType+"");//登录类型，非0时走绑定手机号
		params.put("unionid",unionid);
		params.put("deviceToken", JoAndroid.getDeviceId());

		// No header map, since this call happens before a token is held.
		JoVolley.postByQuery(url,params,null,callback);
	}

	public static void userGetInfo(JoHttpCallback<ApiResponse<UserModel>> callback){
		String url = baseUrl + "user/getInfo";
		HashMap<String,String> params = new HashMap<>();
		UserModel info = AppData.getUserModel();
		// With no stored user the method returns without a request, so the callback is never
		// invoked and the caller hears nothing.
		if(info == null) {
			return;
		}
		params.put("Authorization",info.token);
		// The map named params here carries the Authorization header: it goes in the header slot
		// while the query slot is null.
		JoVolley.getByQuery(url, null, params,callback);

	}

	public static void userSetHeadImage(JoHttpCallback<ApiResponse<Map<String,String>>> callback, String imageBase64){
		String url = baseUrl + "user/setInfo";
		HashMap<String,String> params = new HashMap<>();

		//确保带有 data URI 前缀
		if(!imageBase64.startsWith("data:image/png;base64,")){
			String v = "data:image/png;base64," + imageBase64;
			imageBase64 = v;
		}
		// The same setInfo endpoint serves both head picture and profile updates; the action value
		// tells them apart.
		params.put("action","headPic");
		params.put("imgBase64",imageBase64);

		HashMap<String,String> head = new HashMap<>();
		// Precondition: a user must be stored, because getUserModel() is dereferenced with no null
		// check here.
		head.put("Authorization",AppData.getUserModel().token);
		JoVolley.postByQuery(url,params,head,callback);

	}

	public static void userSetInfo(JoHttpCallback<ApiResponse<UserModel>> callback, String userName,String sex,String city,String desc,String pic){
		String url = baseUrl + "user/setInfo";
		HashMap<String,String> params = new HashMap<>();

		params.put("action","info");
		params.put("userName",userName);
		// Only the exact string "男" maps to "1"; anything else, including null or an empty string,
		// maps to "2".
		params.put("sex","男".equals(sex) ? "1" : "2");
		params.put("city",city);
		params.put("desc",desc);
		params.put("pic",pic);
		HashMap<String,String> head = new HashMap<>();
		head.put("Authorization",AppData.getUserModel().token);
		JoVolley.postByQuery(url,params,head,callback);

	}

	public static void cityList(JoHttpCallback<ApiResponse<List<CityListModel>>> callback){
		String url = baseUrl + "user/userCity";
		// A POST with neither parameters nor headers.
		JoVolley.postByQuery(url,null,null,callback);
	}

//------------------------------------------------公共接口------------------------------------------------

	//获取广告
	public static void getAd(Object object,ImageView imageView){

		//判断当前要显示广告的页面
		if(object instanceof BaseWellatixFragment){
			//Fragment
			int location = (object  instanceof MyFragment) ? 3 : 0 ;
			// The fragment's host activity is cast to BaseActivity, so the fragment must be
			// attached to one; MyFragment gets slot 3 and any other fragment slot 0.
			AppHttp.getAd((BaseActivity)((BaseWellatixFragment) object).getActivity(),imageView,location);
		}
		// Checked independently of the fragment branch; an object of neither base class triggers
		// no request.
		if(object instanceof BaseWellatixActivity){
			//Activity
			int location = 0;
			if(object instanceof CarSelectBrandActivity){
				location = 1;
			}
			// The two checks run in sequence, so an object matching both would end with slot 2.
			// Any other activity keeps slot 0.
			if(object instanceof CarTypeActivity){
				location = 2;
			}
			AppHttp.getAd((BaseActivity)object,imageView,location);
		}
	}


	//获取广告
	public static void getAd2(Object object,ImageView imageView, String page){

		//判断当前要显示广告的页面
		if(object instanceof BaseWellatixFragment){
			//Fragment
			int location = (object  instanceof MyFragment) ? 3 : 0 ;
			// Same slot mapping as getAd, with the page name forwarded unchanged.
			AppHttp.getAd2((BaseActivity)((BaseWellatixFragment) object).getActivity(),imageView,location, page);
		}
		if(object instanceof BaseWellatixActivity){
			//Activity
			int location = 0;
			if(object instanceof CarSelectBrandActivity){
				location = 1;
			}
			if(object instanceof CarTypeActivity){
				location = 2;
			}
			AppHttp.getAd2((BaseActivity)object,imageView,location, page);
		}
	}

	//获取广告
	public static void getAd(BaseActivity activity, ImageView imageView, int location){

		// Hidden before the request, so nothing from a previous state shows while loading or if no
		// success callback arrives.
		imageView.setVisibility(View.GONE);
		HashMap<String,String> params = new HashMap<>();
		String url;
		// The splash screen uses the start picture endpoint and sends no location; every other
		// screen asks getAd for its slot number.
		if(activity instanceof SplashActivity){
			url = baseUrl + "tools/startPic";
		} else {
			url = baseUrl + "tools/getAd";
			params.put("location",location+"");
		}

		JoVolley.getByQuery(url,params,null,new JoHttpCallback<ApiResponse<AdModel>>(){
			@Override
			public void onSuccess(ApiResponse<AdModel> response) {
				// Only onSuccess is overridden, so on failure the view simply stays hidden from
				// the step above.
				AdModel ad = response.data;
				//无图不显示
				if(ad.pic == null || ad.pic.trim().length() == 0){
					((ViewGroup)imageView.getParent()).setVisibility(View.GONE);
					imageView.setVisibility(View.GONE);
					return;
				}

				((ViewGroup)imageView.getParent()).setVisibility(View.VISIBLE);

				imageView.setVisibility(View.VISIBLE);
				// Glide is bound to the activity, so the image load follows that activity's
				// lifecycle.
				Glide.with(activity).load(ad.pic).into(imageView);

				//广告点击
				AdClickListener clickListener = new AdClickListener(activity,ad);
				// The listener receives the whole ad model, so a tap acts on the same ad that was
				// loaded.
				imageView.setOnClickListener(clickListener);
			}
		});
	}

	//获取广告
	public static void getAd2(BaseActivity activity, ImageView imageView, int location, String page){

		imageView.setVisibility(View.GONE);
		HashMap<String,String> params = new HashMap<>();
		String url;
		// Both branches query the same path; only non-splash screens add terminal and page
		// parameters.
		if(activity instanceof SplashActivity){
			url = adBaseUrl + "advPlan/findAdvPlanList";
		} else {
			url = adBaseUrl + "advPlan/findAdvPlanList";
			params.put("terminal","APP");
			params.put("page",page);
		}



		// The response is handled exactly as in getAd: hide both views when there is no picture,
		// otherwise show, load and attach the click listener.
		JoVolley.getByQuery(url,params,null,new JoHttpCallback<ApiResponse<AdModel>>(){
			@Override
			public void onSuccess(ApiResponse<AdModel> response) {
				AdModel ad = response.data;
				//无图不显示
				if(ad.pic == null || ad.pic.trim().length() == 0){
					((ViewGroup)imageView.getParent()).setVisibility(View.GONE);
					imageView.setVisibility(View.GONE);
					return;
				}

				((ViewGroup)imageView.getParent()).setVisibility(View.VISIBLE);

				imageView.setVisibility(View.VISIBLE);
				Glide.with(activity).load(ad.pic).into(imageView);

				//广告点击
				AdClickListener clickListener = new AdClickListener(activity,ad);
				imageView.setOnClickListener(clickListener);
			}
		});

	}

	//获取开机广告
	public static void getAdSplash(JoHttpCallback<ApiResponse<AdModel>> callback){
		// Unlike the getAd overloads, the caller's callback receives the start picture and must
		// handle display itself.
		String url = baseUrl + "tools/startPic";
		JoVolley.getByQuery(url,null,null,callback);
	}

	//根据经纬度获取城市ID
	public static void cityByLocation(JoHttpCallback<ApiResponse<CityModel>> callback,String lat,String lon){
		String url = baseUrl + "tools/getCity";
		HashMap<String,String> params = new HashMap<>();
		// Coordinates are sent as the caller's strings, with no formatting or range check here.
		params.put("lat",lat);
		params.put("lon",lon);
		JoVolley.getByQuery(url,params,null,callback);
	}

//------------------------------------------------经销商------------------------------------------------

	//经销商列表
	public static void dealerList(JoHttpCallback<ApiResponse<DealerListModel>> callback,String lineId,String cityId,String type,int page){
		String url = baseUrl + "dealer/dealerList";
		HashMap<String,String> params = new HashMap<>();
//		lineId         	车系ID
//		cityId
//		type			团购、裸价
//		page
		params.put("lineId",lineId);
		params.put("cityId",cityId);
		params.put("type",type);
		params.put("page",page+"");
		JoVolley.getByQuery(url,params,null,callback);
	}

	//经销商店铺首页
	public static void dealerStoreIndex(JoHttpCallback<ApiResponse<DealerStoreModel>> callback,String dealerId){
		String url = baseUrl + "dealer/dealerIndex";
		HashMap<String,String> params = new HashMap<>();
		// Each dealer store call below is an anonymous GET keyed by the IDs passed in.
		params.put("dealerId",dealerId);
		JoVolley.getByQuery(url,params,null,callback);
	}

	//经销商店铺促销信息
	public static void dealerStoreSale(JoHttpCallback<ApiResponse<List<NewsModel>>> callback,String dealerId){
		String url = baseUrl + "dealer/promotionList";
		HashMap<String,String> params = new HashMap<>();
		params.put("dealerId",dealerId);
		JoVolley.getByQuery(url,params,null,callback);
	}

	//店铺促销详细信息
	public static void dealerStoreSaleDetail(JoHttpCallback<ApiResponse<DealerStoreSaleDetailModel>> callback,String documentId){
		String url = baseUrl + "dealer/promotionContent";
		HashMap<String,String> params = new HashMap<>();
		params.put("documentId",documentId);
		JoVolley.getByQuery(url,params,null,callback);
	}

	//经销商店铺详情
	public static void dealerStoreInfo(JoHttpCallback<ApiResponse<DealerModel>> callback,String dealerId){
		String url = baseUrl + "dealer/dealerDesc";
		HashMap<String,String> params = new HashMap<>();
		params.put("dealerId",dealerId);
		JoVolley.getByQuery(url,params,null,callback);
	}

	//经销商店铺车系列表
	public static void dealerStoreCarList(JoHttpCallback<ApiResponse<List<DealerStoreModel.LineModel>>> callback, String dealerId, String firmId){
		String url = baseUrl + "dealer/dealerLineList";
		HashMap<String,String> params = new HashMap<>();
		params.put("dealerId",dealerId);
		// firmId is sent alongside dealerId to narrow the line list.
		params.put("firmId",firmId);
		JoVolley.getByQuery(url,params,null,callback);
	}

//------------------------------------------------车系列表------------------------------------------------

	public static void carSeriesSaleList(JoHttpCallback<ApiResponse<List<CarSeriesSaleModel>>> callback,String lineId,String cityId,String type,int page){
		String url = baseUrl + "dealer/linePriceDown";
//		type          团购、裸价
//		lineId
//		cityId
//		page
		HashMap<String,String> params = new HashMap<>();
		params.put("lineId",lineId);
		params.put("cityId",cityId);
		params.put("type",type);
		params.put("page",page+"");
		// Optional token as in productLineInfo: a logged-out user still gets the list.
		JoVolley.getByQuery(url,params,getHeader(),callback);
	}

	/**
	 * Returns null rather than an empty map when logged out, so callers can pass the result
	 * straight into the header slot.
	 */
	private static Map<String,String> getHeader(){

		HashMap<String,String> headers = null;
		UserModel model = AppData.getUserModel();
		if(model != null){
			headers = new HashMap<>();
			headers.put("Authorization",model.token);
		}
		return headers;
	}

	public static void carSeriesRecommend(JoHttpCallback<ApiResponse<List<CarModel>>> callback,String lineId){
		String url = baseUrl + "product/recommendLine";
		HashMap<String,String> params = new HashMap<>();
		params.put("lineId",lineId);
		// An anonymous GET keyed only by lineId.
		JoVolley.getByQuery(url,params,null,callback);
	}

	public static void carSeriesSaleList2(JoHttpCallback<ApiResponse<List<DealerModel>>> callback,String lineId,String cityId,String productId,int page){
		// Same shape as carSeriesSaleList but narrowed by productId and sent without a token.
		String url = baseUrl + "dealer/productPriceDown";
		HashMap<String,String> params = new HashMap<>();
		params.put("lineId",lineId);
		params.put("cityId",cityId);
		params.put("productId",productId);
		params.put("page",page+"");
		JoVolley.getByQuery(url,params,null,callback);
	}

	//关注车型
	public static void carFollow(JoHttpCallback<ApiResponse<Object>> callback,String lineId,int type){
		String url = baseUrl + "user/userFollow";
		HashMap<String,String> params = new HashMap<>();
		params.put("lineId",lineId);
		params.put("type", type+"");
		// Parameters are built first, but with no stored user the method returns before sending,
		// without touching the callback.
		UserModel info = AppData.getUserModel();
		if(info == null){
			return;
		}
		HashMap<String,String> header = new HashMap<>();

		header.put("Authorization",info.token);

		JoVolley.postByQuery(url,params,header,callback);
	}


	//关注列表
	public static void carFollowList(JoHttpCallback<ApiResponse<List<CarModel>>> callback){
		String url = baseUrl + "user/followList";
		HashMap<String,String> params = new HashMap<>();
		UserModel info = AppData.getUserModel();
		if(info == null){
			return;
		}
		params.put("Authorization",info.token);
		// A POST whose only content is the Authorization header; the query slot is null.
		JoVolley.postByQuery(url,null,params,callback);
	}

	public static void carTypeList(JoHttpCallback<ApiResponse<List<CarModel>>> callback,String lineId){
		String url = baseUrl + "product/selectProduct";
		HashMap<String,String> params = new HashMap<>();
		params.put("lineId",lineId);
		JoVolley.getByQuery(url,params,null,callback);
	}

	public static void carBuy(JoHttpCallback<ApiResponse<Object>> callback,String phone,String cityId,String productId){
		String url = baseUrl + "user/userBuyCar";
		HashMap<String,String> params = new HashMap<>();
		params.put("phone",phone);
		params.put("cityId",cityId);
		params.put("productId",productId);
		// A POST sent with no token, so purchase leads can be submitted while logged out.
		JoVolley.postByQuery(url,params,null,callback);
	}

	public static void carSaleList(JoHttpCallback<ApiResponse<List<CarModel>>> callback,String level,String brandId,String cityId,int page){
		String url = baseUrl + "product/priceDown";
		HashMap<String,String> params = new HashMap<>();
		params.put("level",level);
		params.put("cityId",cityId);
		params.put("brandId",brandId);
		params.put("page",page+"");

		// Level, city and brand go as given; a null value is handed to JoVolley as is.
		JoVolley.getByQuery(url,params,null,callback);
	}

	public static void carCalendarList(JoHttpCallback<ApiResponse<List<CarModel>>> callback,String date){
		//新车日历
		String url = baseUrl + "product/newCar";
		HashMap<String,String> params = new HashMap<>();
		// The date string is forwarded unchanged; its format is decided by the caller.
		params.put("date",date);
		JoVolley.getByQuery(url,params,null,callback);
	}

	public static void carRankList(JoHttpCallback<ApiResponse<List<CarModel>>> callback,String level){
		//车系排行
		String url = baseUrl + "product/rank";
		HashMap<String,String> params = new HashMap<>();
		params.put("level",level);
		JoVolley.getByQuery(url,params,null,callback);
	}

//	url参数            备注
//	lineId          车系ID
//	productList       要配置信息的车型ID
//	productList=1,2,3

	public static void carConfig(JoHttpCallback<ApiResponse<Object>> callback,String lineId,String productList){
		String url = baseUrl + "product/paramsConfig";
		HashMap<String,String> params = new HashMap<>();
		// The ID list is passed through verbatim; this method neither joins nor checks it.
		params.put("lineId",lineId);
		params.put("productList",productList);
		JoVolley.getByQuery(url,params,null,callback);
	}

//------------------------------------------------询价------------------------------------------------

	//询价页信息
	public static void askPriceProductInfo(JoHttpCallback<ApiResponse<AskPriceModel>> callback, String cityId, String productId, String dealerId, String lineId){
		// Reads the inquiry page with a GET on the same path that askPriceSubmit uses.
		String url = baseUrl + "dealer/askPrice";
//		cityId
//		productId
//		dealerId
//		lineId
		HashMap<String,String> params = new HashMap<>();
		params.put("cityId",cityId);
		params.put("productId",productId);
		params.put("dealerId",dealerId);
		params.put("lineId",lineId);

		JoVolley.getByQuery(url,params,null,callback);
	}

	//询价提交
	public static void askPriceSubmit(JoHttpCallback<ApiResponse<Object>> callback, String phone, String type,	String productId, String dealerId,	String name){
		// Submission also goes as a GET to the same askPrice path, distinguished by carrying phone
		// and name.
		String url = baseUrl + "dealer/askPrice";
//		phone
//		productId
//		dealerId
//		name
		HashMap<String,String> params = new HashMap<>();
		params.put("phone",phone);
		params.put("productId",productId);
		params.put("dealerId",dealerId);
		params.put("name",name);

		JoVolley.getByQuery(url,params,null,callback);
	}


//------------------------------------------------资讯------------------------------------------------

	//资讯列表
	public static void newsList(JoHttpCallback<ApiResponse<List<NewsModel>>> callback, String lineId, String classId,String isNev,int page,String tag){
		String url = baseUrl + "document/documentList";
		HashMap<String,String> params = new HashMap<>();
//		lineId
//		classId
//		isNev
//		page
		//参数为null时不传，避免把 null 字符串传给服务器
		if(lineId != null){
			params.put("lineId",lineId);
		}
		if(classId != null){
			params.put("classId",classId);
		}
		params.put("isNev",isNev);
		params.put("page",page+"");
		params.put("tag",tag);

		// A current millisecond timestamp makes each request URL different, so two identical list
		// requests never share one URL.
		params.put("time",System.currentTimeMillis()+"");

		JoVolley.getByQuery(url,params,null,callback);
	}

	//资讯相关推荐
	public static void newsRecommendList(JoHttpCallback<ApiResponse<List<NewsModel>>> callback,String documentId){
		String url = baseUrl + "document/recommendList";
		HashMap<String,String> params = new HashMap<>();
		params.put("documentId",documentId);
		JoVolley.getByQuery(url,params,null,callback);
	}


	public static void newsDetails(JoHttpCallback<ApiResponse<NewsModel>> callback,String documentId,String cityId){
		String url = baseUrl + "document/documentContent";
		HashMap<String,String> params = new HashMap<>();
		params.put("documentId",documentId);
		params.put("cityId",cityId);

		// Optional token again: details load for guests, and the header is added when a user is
		// stored.
		JoVolley.getByQuery(url,params,getHeader(),callback);
	}


	public static void newsCollectList(JoHttpCallback<ApiResponse<List<NewsModel>>> callback){
		//收藏列表
		String url = baseUrl + "user/collectList";

		// Without a stored user nothing is sent and the callback is not called.
		UserModel info = AppData.getUserModel();
		if(info == null){
			return;
		}
		HashMap<String,String> header = new HashMap<>();
		header.put("Authorization",info.token);
		JoVolley.getByQuery(url,null,header,callback);
	}


	//点赞，视频与资讯分别走不同接口
	public static void newsVote(JoHttpCallback<ApiResponse<Object>> callback, NewsModel news, int type){
		// Videos are identified by vid and use the video endpoint; articles use documentId and the
		// plain endpoint. Both need a logged-in user.
		if(news.isVideo()){
			String url = baseUrl + "user/userZanVideo";
			HashMap<String,String> params = new HashMap<>();
			params.put("vid",news.vid);
			params.put("type", type+"");
			UserModel info = AppData.getUserModel();
			if(info == null){
				return;
			}
			HashMap<String,String> header = new HashMap<>();
			header.put("Authorization",info.token);
			JoVolley.postByQuery(url,params,header,callback);
			// This return keeps a video vote from falling through to the article request below.
			return;
		}
		String url = baseUrl + "user/userZan";
		HashMap<String,String> params = new HashMap<>();
		params.put("documentId",news.documentId);
		params.put("type", type+"");
		UserModel info = AppData.getUserModel();
		if(info == null){
			return;
		}
		HashMap<String,String> header = new HashMap<>();
		header.put("Authorization",info.token);
		JoVolley.postByQuery(url,params,header,callback);
	}

	public static void newsCollect(JoHttpCallback<ApiResponse<Object>> callback, NewsModel news, int type){
		// Same split as newsVote: vid for videos, documentId for articles, with the early return
		// after the video POST.
		if(news.isVideo()){
			String url = baseUrl + "user/userCollectVideo";
			HashMap<String,String> params = new HashMap<>();
			params.put("vid",news.vid);
			params.put("type", type+"");
			UserModel info = AppData.getUserModel();
			if(info == null){
				return;
			}
			HashMap<String,String> header = new HashMap<>();
			header.put("Authorization",info.token);
			JoVolley.postByQuery(url,params,header,callback);

			return;
		}
		String url = baseUrl + "user/userCollect";
		HashMap<String,String> params = new HashMap<>();
		params.put("documentId",news.documentId);
		params.put("type", type+"");
		UserModel info = AppData.getUserModel();
		if(info == null){
			return;
		}
		HashMap<String,String> header = new HashMap<>();
		header.put("Authorization",info.token);
		JoVolley.postByQuery(url,params,header,callback);
	}

//------------------------------------------------视频------------------------------------------------

	public static void videoDetails(JoHttpCallback<ApiResponse<NewsModel>> callback, String vid, String cityId){
		//视频详情
		String url = baseUrl + "video/videoContent";
		HashMap<String,String> params = new HashMap<>();
		params.put("vid",vid);
		params.put("cityId",cityId);
		// Optional token, as with newsDetails.
		JoVolley.getByQuery(url,params,getHeader(),callback);
	}

//------------------------------------------------消息------------------------------------------------

	public static void noticeList(JoHttpCallback<ApiResponse<List<NoticeModel>>> callback){
		//消息列表
		String url = baseUrl + "user/notice";
		// Messages need a user; when logged out the method returns without a request.
		UserModel info = AppData.getUserModel();
		if(info == null){
			return;
		}
		HashMap<String,String> header = new HashMap<>();
		header.put("Authorization",info.token);
		JoVolley.getByQuery(url,null,header,callback);
	}


//------------------------------------------------计算器------------------------------------------------

	//保险计算器

	public static void insurance(JoHttpCallback<ApiResponse<CarInsuranceModel>> callback){
		String url = baseUrl + "tools/math";
		// Fetches the calculator data in a single parameterless GET.
		JoVolley.getByQuery(url,null,null,callback);
	}

//------------------------------------------------视频------------------------------------------------

	public static void videoList(JoHttpCallback<ApiResponse<List<NewsModel>>> callback,String classId,boolean isNew,String tag){
		//视频列表
		String url = baseUrl + "video/videoList";
		HashMap<String,String> params = new HashMap<>();
		params.put("classId", classId);
		// When isNew is false the isNev key is left out entirely rather than sent as a different
		// value.
		if(isNew){
			params.put("isNev","1");
		}
		params.put("tag",tag);
		JoVolley.getByQuery(url,params,null,callback);
	}

	public static void videoListRecommend(JoHttpCallback<ApiResponse<List<NewsModel>>> callback,String vid){
		//视频相关推荐
		String url = baseUrl + "video/recommendList";
		HashMap<String,String> params = new HashMap<>();
		// An anonymous GET keyed by the current video's vid.
		params.put("vid", vid);
		JoVolley.getByQuery(url,params,null,callback);
	}



//------------------------------------------------审核------------------------------------------------

	public static void appStatus(JoHttpCallback<ApiResponse<Map<String, Object>>> callback){
		// The fixed query is written into the URL itself, so the parameter map passed below stays
		// empty.
		String url = baseUrl + "tools/app-status?version=1&device=ios";
		JoVolley.getByQuery(url,new HashMap<String, String>(),null,callback);
	}

	public static void browsingHistoryList(JoHttpCallback<ApiResponse<List<NewsModel>>> callback){
		//浏览记录
		String url = baseUrl + "footprints/list";

		UserModel info = AppData.getUserModel();
		if(info == null){
			return;
		}
		HashMap<String,String> header = new HashMap<>();
		header.put("Authorization",info.token);
		HashMap<String,String> params = new HashMap<>();
		// Always asks for the first page of ten entries; this method offers no paging.
		params.put("pageNum", "1");
		params.put("pageSize", "10");

		JoVolley.postByQuery(url,params,header,callback);
	}

	public static void cancelUser(JoHttpCallback<ApiResponse<Object>> callback){
		//注销账号
		String url = baseUrl + "user/deleteUser";
		HashMap<String,String> params = new HashMap<>();
		UserModel info = AppData.getUserModel();
		if(info == null) {
			return;
		}
		params.put("Authorization",info.token);
		// The token travels in the header slot with a null query, the same pattern as userGetInfo.
		JoVolley.getByQuery(url, null, params,callback);
	}
}
