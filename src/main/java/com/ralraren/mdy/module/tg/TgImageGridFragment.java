/*
 * Fragment that shows a picture grid. It requests a picture list using the two ids in its
 * arguments, and TgGridLoadCallback fills imageUrls, builds the adapter and attaches the tap
 * listener. Until that reply succeeds, the grid has no adapter and taps do nothing.
 */
package com.ralraren.mdy.module.tg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;

import java.util.ArrayList;

public final class TgImageGridFragment extends Fragment {
    /**
     * Set only by TgGridLoadCallback, and also passed to the viewer when a thumbnail is tapped.
     */
    ArrayList<String> imageUrls;
    GridView gridView;
    TgImageAdapter adapter;

    /**
     * Created with the fragment but attached to the grid only after a successful load.
     */
    AdapterView.OnItemClickListener itemClickListener = new TgGridItemClickListener(this);

    public TgImageGridFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tg_image_grid, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        gridView = (GridView) getView().findViewById(R.id.image_grid);

        // The arguments must hold the "intent_key" and "intent_id" strings used to build the
        // picture request.
        Bundle extra = getArguments();
        RestClient.getInstance().requestJson(
                ApiRequestFactory.getInstance().buildPicsRequest(
                        extra.getString("intent_key"),
                        extra.getString("intent_id")), new TgGridLoadCallback(this));
    }
}
