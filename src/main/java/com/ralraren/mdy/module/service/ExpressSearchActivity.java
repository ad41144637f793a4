package com.ralraren.mdy.module.service;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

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
     * Static so ExpressCategoryListActivity reads the same list. It is refilled from the asset
     * each time this screen is created.
     */
    public static ArrayList<ExpressCategory> categories;
    BorderImageView logoImage;
    EditText numberInput;
    ListView historyList;
    ExpressCategory selectedCategory;

    /**
     * Linear scan by exact company match. Returns null when nothing matches, so callers must
     * handle null.
     */
    public static ExpressCategory findCategoryByCom(String str) {
        Iterator<ExpressCategory> it = categories.iterator();
        while (it.hasNext()) {
            ExpressCategory next = it.next();
            if (next.company.equals(str)) {
                return next;
            }
        }
        return null;
    }

    private void updateLogo() {
        this.logoImage.setImageBitmap(this.selectedCategory.getIcon(this));
    }

    /**
     * The history list becomes visible only once history arrives. Clicks receive the whole history
     * object, not just the row.
     */
    static void showHistory(ExpressSearchActivity activity, ExpressHistory history) {
        activity.historyList.setVisibility(0);
        activity.historyList.setAdapter(new ExpressHistoryAdapter(activity, history.items));
        activity.historyList.setOnItemClickListener(new ExpressHistoryClickListener(activity, history));
    }

    final void search(String str, String str2) {
        DialogUtils.showProgressDialog(this);
        RestClient instance = RestClient.getInstance();
        ApiRequestFactory.getInstance();
        // Company and number go into the query URL-encoded. The callback also receives them as given
        // for the result screen.
        instance.requestJson(new RestEntity(0, ApiRequestFactory.buildUrl(("/serv/ckd_sub.r?com=" + Uri.encode(str)) + "&nu=" + Uri.encode(str2), false)), new ExpressResultCallback(this, str, str2));
    }

    public void ExpressSearchClick(View view) {
        switch (view.getId()) {
            case R.id.express_search:
                String obj = this.numberInput.getText().toString();
                // The empty-number check comes before the company check, so only one toast shows
                // at a time.
                if (TextUtils.isEmpty(obj)) {
                    showToast((int) R.string.express_number_cant_be_empty);
                    return;
                } else if (this.selectedCategory == null) {
                    showToast((int) R.string.express_company_cant_be_empty);
                    return;
                } else {
                    search(this.selectedCategory.company, obj);
                    return;
                }
            case R.id.category_text:
            case R.id.category_select:
                // Request code 100 marks a category pick and 0 marks a scan. onActivityResult
                // tells them apart by these codes.
                startActivityForResult(new Intent(this, ExpressCategoryListActivity.class), 100);
                return;
            case R.id.scan:
                startActivityForResult(new Intent(this, CaptureActivity.class), 0);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is RESULT_OK. A cancelled pick or scan leaves the current number and company
        // unchanged.
        if (i2 == -1) {
            if (i == 0) {
                // The scanned text, read from "result", replaces whatever was typed.
                this.numberInput.setText(intent.getExtras().getString("result"));
            } else if (i == 100) {
                this.selectedCategory = (ExpressCategory) intent.getExtras().getSerializable("intent_entity");
                updateLogo();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_express_search);
        getTitlebar().setTitle((int) R.string.nav_express);
        String readAssetText = AssetUtils.readAssetText(this, "express/" + "express.txt");
        categories = new ExpressCategory(readAssetText).list;
        this.logoImage = (BorderImageView) findViewById(R.id.company_logo);
        this.numberInput = (EditText) findViewById(R.id.number_input);
        // Starts on the first category so a logo shows at once. This needs express.txt to hold at
        // least one entry.
        this.selectedCategory = categories.get(0);
        updateLogo();
        this.historyList = (ListView) findViewById(R.id.express_search_history_list);
        RestClient instance = RestClient.getInstance();
        ApiRequestFactory.getInstance();
        instance.requestJson(new RestEntity(0, ApiRequestFactory.buildUrl("/serv/ckd.r", false)), new ExpressHistoryCallback(this));
    }
}
