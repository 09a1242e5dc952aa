/*
 * Holds a title, an int buttonType, four names, two texts and three seller image strings as open
 * public fields.
 */
package com.quatevex.yishopcustomer.ViewModel;

public class BackApplyExchangeDetailTitleModel {
	public String title;
	public int buttonType;
	public String nameOne;
	public String nameTwo;
	public String nameThree;
	public String nameFour;
	public String textOne;
	public String textTwo;
	public String seller_img1;
	public String seller_img2;
	public String seller_img3;
}
