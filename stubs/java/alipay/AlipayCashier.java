// Stand-in for the Alipay payment SDK (billing: the cashier where the user pays an order, given its
// number, subject, body and amount, from an Alipay account). No payment can be made here, so it
// answers "not paid". Only a test may make it answer paid (setTestPaid); the app never does.
package alipay;

import android.app.Activity;

public final class AlipayCashier {
	private static boolean testPaid;

	/** For tests only: whether the next payments are answered as paid. */
	public static void setTestPaid(boolean paid) {
		testPaid = paid;
	}

	/** Takes the payment of order tradeNo (amount in yuan) over activity; true when it was paid. */
	public static boolean pay(Activity activity, String tradeNo, String subject, String body, String amount) {
		return testPaid;
	}
}
