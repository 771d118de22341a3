/*
 * Firm entry in a dealer store: id and name as strings.
 */
package com.wellatix.model;

public class DealerFirmModel
{

	public String firmId;
	public String firmName;
}
