/*
 * Holds the total count that Gson reads from a shop-list answer.
 */
package com.evdazo.f3.android.corea.personalcentre.mc.bean;

public class ShopBean {
	private int totalCount;

	public int getTotalCount() {
		return totalCount;
	}
}
