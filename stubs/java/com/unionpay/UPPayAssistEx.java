// Stand-in for UnionPay's UPPayAssistEx (billing: hands a transaction number to the UnionPay
// payment plugin): starts the stand-in PayActivity, which answers through onActivityResult.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

/**
 * Always returns 0; spId and sysProvider are ignored.
 */
public final class UPPayAssistEx {
	/** The request code the payment screen is started with. */
	public static final int REQUEST_CODE = 10;

	/**
	 * spId and sysProvider are unused (null in the app); tn is the transaction number the server
	 * made, mode "00" the production system, "01" the test system.
	 */
	public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
			String tn, String mode) {
		Intent intent = new Intent(activity, payActivity);
		intent.putExtra("tn", tn);
		intent.putExtra("mode", mode);
		activity.startActivityForResult(intent, REQUEST_CODE);
		return 0;
	}
}
