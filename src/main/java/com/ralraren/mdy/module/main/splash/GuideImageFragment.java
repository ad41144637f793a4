/*
 * Shows one guide image taken from its arguments. Only the page whose arguments carry the
 * "intent_key" flag gets a click listener that leaves the guide. GuidePagerAdapter.getItem sets
 * these arguments before the fragment is shown.
 */
package com.ralraren.mdy.module.main.splash;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralraren.mdy.R;

/**
 * 首次启动程序, 引导页面的碎片
 */
public final class GuideImageFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guide_image, null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = (ImageView) getView().findViewById(R.id.imageview);
        // Arguments must already be set, as the adapter does, and "image" holds a drawable
        // resource id.
        Bundle args = getArguments();
        imageView.setImageResource(args.getInt("image"));
        boolean bShouldAttachIntent = args.getBoolean("intent_key", false);
        if (bShouldAttachIntent) {
            imageView.setOnClickListener(new GuideSkipClickListener(this));
        }
    }

}
