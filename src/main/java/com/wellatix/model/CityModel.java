/*
 * City entry with id, name and first character.
 */
package com.wellatix.model;

public class CityModel
{
	/**
	 * id : 142 name : 成都市 firstChar : C
	 */

	public String id;
	public String name;
	public String firstChar;

	public void setCity(String name)
	{
		this.name = name;
	}

	/**
	 * Names over four characters show the first three plus "..."; null and short names are
	 * returned unchanged.
	 */
	public String getName()
	{
		if (null != this.name && this.name.length() > 4)
		{
			return this.name.substring(0, 3) + "...";
		} else
		{
			return this.name;
		}
	}
}
