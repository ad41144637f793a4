// Stand-in for the zxing barcode scanner screen (it reads codes through the camera): there is no
// camera, so it closes at once without a scan (RESULT_CANCELED, no "result" extra).
package com.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Cancels at once; no camera scan happens.
 */
public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
