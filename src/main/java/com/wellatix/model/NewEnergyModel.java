/*
 * Data for the new-energy filter page: brand entries reuse CarModel, followed by price ranges and
 * energy types; in the example, brandList items carry line fields such as lineId.
 */
package com.wellatix.model;

import java.util.List;

public class NewEnergyModel
{

    /**
     * brandList : [{"dealerPrice":null,"isFollow":null,"lineId":80775,"lineName":"腾势","logoUrl":"","marketTime":null,"disPrice":null,"showPrice":null}]
     * price : [{"range":"0.1-0.8","name":"8万以内"},{"range":"0.8-1","name":"8-10万"},{"range":"1-1.5","name":"10-15万"},{"range":"1.5-6","name":"15万以上"}]
     * typeList : [{"type":"0","name":"纯电动"},{"type":"1","name":"插电式混合动力"},{"type":"2","name":"其他混合动力"}]
     */

    public List<CarModel> brandList;
    public List<CarPriceModel> price;
    public List<CarTypeModel> typeList;

}
