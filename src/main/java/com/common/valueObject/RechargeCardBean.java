/*
 * Value object describing one recharge card option: a card name and type, several url strings,
 * partner and seller strings, a private and public key string pair, an aliPay flag, and an array
 * of CardInfoBean entries. Some fields have both a getter and a setter, while others have only a
 * setter.
 */
package com.common.valueObject;

public class RechargeCardBean {

	private String aliInfoUrl;
	private String aliResultUrl;
	private String bankUrl;
	private String cardName;
	private String partner;
	private String payCallBackUrl;
	/**
	 * private_key and public_key keep their underscore names, and both have setters only in this
	 * class.
	 */
	private String private_key;
	private String public_key;
	private String seller;
	private int type;
	private boolean aliPay;
	private String requestUrl;
	/**
	 * The beans array is stored and returned by reference, so a caller that changes its elements
	 * changes this object's contents.
	 */
	private CardInfoBean[] beans;

	public void setAliInfoUrl(String aliInfoUrl) {
		this.aliInfoUrl = aliInfoUrl;
	}

	public void setAliResultUrl(String aliResultUrl) {
		this.aliResultUrl = aliResultUrl;
	}

	public void setBankUrl(String bankUrl) {
		this.bankUrl = bankUrl;
	}

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public void setPartner(String partner) {
		this.partner = partner;
	}

	public String getPayCallBackUrl() {
		return payCallBackUrl;
	}

	public void setPayCallBackUrl(String payCallBackUrl) {
		this.payCallBackUrl = payCallBackUrl;
	}

	public void setPrivate_key(String private_key) {
		this.private_key = private_key;
	}

	public void setPublic_key(String public_key) {
		this.public_key = public_key;
	}

	public void setSeller(String seller) {
		this.seller = seller;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setAliPay(boolean aliPay) {
		this.aliPay = aliPay;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}

	public CardInfoBean[] getBeans() {
		return beans;
	}

	public void setBeans(CardInfoBean[] beans) {
		this.beans = beans;
	}
}
