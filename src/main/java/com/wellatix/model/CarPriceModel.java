/*
 * Price filter option pairing a low-high range string with a display name.
 */
package com.wellatix.model;

public class CarPriceModel
{
    /**
     * range : 0.1-0.8
     * name : 8万以内
     */

    public String range;
    public String name;
}
