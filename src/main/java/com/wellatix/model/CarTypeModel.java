package com.wellatix.model;

/**
 * Energy-type option; codes match NewEnergyModel's typeList, e.g. 0 纯电动.
 */
public class CarTypeModel
{
    /**
     * type : 0
     * name : 纯电动
     */

    public String type;
    public String name;
}
