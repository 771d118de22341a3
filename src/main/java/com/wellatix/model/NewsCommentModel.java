/*
 * One comment with nickname, image, time, content and vote count.
 */
package com.wellatix.model;

public class NewsCommentModel
{
	public String nickname;
	public String image;
	public String time;
	public String content;
	public String voteCount;
}
