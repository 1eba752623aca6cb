// Stand-in for the UC game SDK (cn.uc.gamesdk.info): a payment request.
package cn.uc.gamesdk.info;

public class PaymentInfo {
	private int amount;

	public void setRoleName(String name) {
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getAmount() {
		return amount;
	}

	public void setTransactionNumCP(String id) {
	}
}
