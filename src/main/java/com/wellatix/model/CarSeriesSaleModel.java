package com.wellatix.model;

/**
 * One model on sale; prices are kept as strings like the sample's 0.299.
 */
public class CarSeriesSaleModel {

    /**
     * productId : 247011
     * productName : 2013款 依维柯V80耐力王 3.0T 汽油 4X4 豪华型
     * showPrice : 0.299
     * disPrice : 0.299
     * dealerPrice : 0.299
     * dealerId : 0
     * phone400 : 4000000000
     */

    public String productId;
    public String productName;
    public String showPrice;
    public String disPrice;
    public String dealerPrice;
    public String dealerId;
    public String phone400;
}
