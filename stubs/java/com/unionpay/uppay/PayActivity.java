// Stand-in for UnionPay's payment plugin screen (billing): no payment can be made here, so it
// returns at once with pay_result "cancel". Only a test may make it answer otherwise
// (setTestResult); the app never does.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Returns pay_result at once, with no payment screen, unlike the UnionPay plugin.
 */
public class PayActivity extends Activity {
	private static String testResult;

	/** For tests only: the pay_result the next payments give ("success", "fail"), or null for "cancel". */
	public static void setTestResult(String result) {
		testResult = result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent data = new Intent();
		data.putExtra("pay_result", testResult != null ? testResult : "cancel");
		setResult(RESULT_OK, data);
		finish();
	}
}
