/*
 * Notice entry with id, title, content and time as strings.
 */
package com.wellatix.model;

public class NoticeModel
{
	public String id;
	public String content;
	public String title;
	public String time;
}
