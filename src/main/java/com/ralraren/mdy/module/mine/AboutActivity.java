/*
 * Shows the about layout on top of BaseActivity and adds no state or behaviour of its own.
 */
package com.ralraren.mdy.module.mine;

import android.os.Bundle;

import com.ralraren.mdy.R;
import com.ralraren.mdy.module.main.BaseActivity;

public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_about);
	}

}
