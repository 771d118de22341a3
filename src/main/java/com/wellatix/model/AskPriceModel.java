/*
 * Groups a line CarModel, a product CarModel and a dealer list.
 */
package com.wellatix.model;

import java.util.List;

public class AskPriceModel {
	public CarModel lineInfo;
	public CarModel productInfo;
	public List<DealerModel> dealerList;
}
