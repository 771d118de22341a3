/*
 * Detail of one dealer offer: dealer name, contact and location, offer text and features,
 * validity, listed products with guide and offer prices, and picture urls.
 */
package com.wellatix.model;

import java.util.List;

public class DealerStoreSaleDetailModel {

    /**经销商id
     * dealerId : 212854
     title : 逸动XT 6.19万落地
     content : ##0
     feature : 优惠福利；
     xy : 104.073120,30.699430
     days : 8
     productList : [{"productId":"273169","productName":"2016款 逸动 经典纽汉DT 1.6L 自动 舒适型","guidePrice":"6.39","price":"6.19","privilege":"赠送保障内容同优惠"}]
     */


    public String dealerId;
    public String dealerName;
    public String title;
    public String content;
    public String feature;
    public String address;
	public String phone400;
	public String xy;
    public String validity;
    /**
     * Integer rather than int, so days and aptitude stay null when absent.
     */
    public Integer days;
    public Integer aptitude;
    public List<ProductModel> productList;
    public List<String> pic;



    public class ProductModel {
        public String productId;
        public String productName;
        public String guidePrice;
        public String price;
        public String privilege;
    }

}
