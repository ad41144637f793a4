/*
 * Looks up express deliveries by company and tracking number. onCreate loads the company list from
 * an asset into the static categories field, selects the first company and requests the search
 * history. The buttons either validate input and search, open the company picker, or open a
 * barcode scanner, and the picker and scanner results come back in onActivityResult. Search
 * results go to ExpressResultCallback with the company code and number, and a loaded history is
 * shown through showHistory.
 */
package com.ralraren.mdy.module.service;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.Request.Method;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.AssetUtils;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.views.BorderImageView;
import com.ralraren.mdy.entities.ExpressCategory;
import com.ralraren.mdy.entities.ExpressHistory;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.main.BaseActivity;
import com.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class ExpressSearchActivity extends BaseActivity {
    /**
     * Static so ExpressCategoryListActivity and findCategoryByCom can read it; it is replaced each
     * time this activity is created.
     */
    public static ArrayList<ExpressCategory> categories;
    BorderImageView logoImage;
    EditText numberInput;
    ListView historyList;
    ExpressCategory selectedCategory;

    /**
     * Scans in list order and returns the first category whose company equals the argument, or
     * null when none does; categories must already have been loaded by onCreate.
     */
    public static ExpressCategory findCategoryByCom(String company) {
        Iterator<ExpressCategory> it = categories.iterator();
        while (it.hasNext()) {
            ExpressCategory category = it.next();
            if (category.company.equals(company)) {
                return category;
            }
        }
        return null;
    }

    private void updateLogo() {
        // Needs selectedCategory to be set, which onCreate ensures by picking the first category
        // before the first call.
        this.logoImage.setImageBitmap(this.selectedCategory.getIcon(this));
    }

    /**
     * Makes the history list visible and binds it; the click listener receives the same history
     * object that the adapter shows.
     */
    static void showHistory(ExpressSearchActivity activity, ExpressHistory history) {
        activity.historyList.setVisibility(View.VISIBLE);
        activity.historyList.setAdapter(new ExpressHistoryAdapter(activity, history.items));
        activity.historyList.setOnItemClickListener(new ExpressHistoryClickListener(activity, history));
    }

    final void search(String companyCode, String trackingNumber) {
        DialogUtils.showProgressDialog(this);
        RestClient restClient = RestClient.getInstance();
        ApiRequestFactory.getInstance();
        // Company and number go into the query URL-encoded. The callback also receives them as given
        // for the result screen.
        restClient.requestJson(new RestEntity(Method.GET, ApiRequestFactory.buildUrl(("/serv/ckd_sub.r?com=" + Uri.encode(companyCode)) + "&nu=" + Uri.encode(trackingNumber), false)), new ExpressResultCallback(this, companyCode, trackingNumber));
    }

    public void ExpressSearchClick(View view) {
        switch (view.getId()) {
            case R.id.express_search:
                // The number is checked before the company, so when both are missing only the
                // number toast appears.
                String number = this.numberInput.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    showToast(R.string.express_number_cant_be_empty);
                    return;
                } else if (this.selectedCategory == null) {
                    showToast(R.string.express_company_cant_be_empty);
                    return;
                } else {
                    search(this.selectedCategory.company, number);
                    return;
                }
            case R.id.category_text:
            case R.id.category_select:
                // Request code 100 marks a company pick; onActivityResult relies on it to read the
                // chosen category.
                startActivityForResult(new Intent(this, ExpressCategoryListActivity.class), 100);
                return;
            case R.id.scan:
                // Request code 0 marks a scan; the scanned text arrives in the result extra.
                startActivityForResult(new Intent(this, CaptureActivity.class), 0);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick or scan leaves the current number and company
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                // A scanned code replaces whatever was typed in the number field.
                this.numberInput.setText(intent.getExtras().getString("result"));
            } else if (requestCode == 100) {
                this.selectedCategory = (ExpressCategory) intent.getExtras().getSerializable("intent_entity");
                updateLogo();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_search);
        getTitlebar().setTitle(R.string.nav_express);
        String categoryText = AssetUtils.readAssetText(this, "express/" + "express.txt");
        categories = new ExpressCategory(categoryText).list;
        this.logoImage = (BorderImageView) findViewById(R.id.company_logo);
        this.numberInput = (EditText) findViewById(R.id.number_input);
        // The first company is preselected, so categories must not be empty.
        this.selectedCategory = categories.get(0);
        updateLogo();
        this.historyList = (ListView) findViewById(R.id.express_search_history_list);
        RestClient restClient = RestClient.getInstance();
        ApiRequestFactory.getInstance();
        restClient.requestJson(new RestEntity(Method.GET, ApiRequestFactory.buildUrl("/serv/ckd.r", false)), new ExpressHistoryCallback(this));
    }
}
