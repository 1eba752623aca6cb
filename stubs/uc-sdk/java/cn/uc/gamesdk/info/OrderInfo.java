// Stand-in for the UC game SDK (cn.uc.gamesdk.info): the order a payment placed.
package cn.uc.gamesdk.info;

public class OrderInfo {
	private float orderAmount;

	public OrderInfo(float orderAmount) {
		this.orderAmount = orderAmount;
	}

	public float getOrderAmount() {
		return orderAmount;
	}
}
