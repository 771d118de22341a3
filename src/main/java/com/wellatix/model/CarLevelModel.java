package com.wellatix.model;

/**
 * Level option pairing a display name with its property code.
 */
public class CarLevelModel
{
    /**
     * name : 舒适型
     * property : RL1
     */

    public String name;
    public String property;
}
