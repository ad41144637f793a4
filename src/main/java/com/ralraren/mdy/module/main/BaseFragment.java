/*
 * Base fragment whose showToast skips null or empty text and uses the hosting activity as context;
 * onViewCreated only delegates to the superclass.
 */
package com.ralraren.mdy.module.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

public class BaseFragment extends Fragment {

	public final void showToast(String text) {
		if(!TextUtils.isEmpty(text)){
			Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	
}
