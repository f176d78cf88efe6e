// Stand-in for the QuickSDK channel SDK's order, as the game hands it over.
package com.quicksdk.entity;

public class OrderInfo {
	private String cpOrderID, goodsID, goodsName, extrasParams;
	private double amount;
	private int count;

	public void setCpOrderID(String cpOrderID) {
		this.cpOrderID = cpOrderID;
	}

	public void setGoodsID(String goodsID) {
		this.goodsID = goodsID;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setExtrasParams(String extrasParams) {
		this.extrasParams = extrasParams;
	}

	public String getCpOrderID() {
		return cpOrderID;
	}

	public String getExtrasParams() {
		return extrasParams;
	}

	@Override
	public String toString() {
		return "order " + cpOrderID + " " + goodsID + " " + goodsName + " amount " + amount + " count " + count
				+ " extras " + extrasParams;
	}
}
