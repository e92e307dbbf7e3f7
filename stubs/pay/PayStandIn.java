// Stand-in for the payment SDK (Alipay / UnionPay) that the recharge screen hands its order to:
// no money moves here, so every payment answers "not paid" unless a test itself has set it paid.
package pay;

import android.app.Activity;

public class PayStandIn {

	private static boolean paid = false;

	/** For tests only: make the following payments answer paid (true) or unpaid (false). */
	public static void setPaid(boolean is_paid) {
		paid = is_paid;
	}

	/** Pays the order; returns whether it was paid. */
	public static boolean pay(Activity activity, String order_id, double price) {
		return paid;
	}
}
