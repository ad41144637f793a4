/*
 * Searches traffic violations by plate number, plate type and frame number. onCreate binds the
 * inputs, shows the first plate type label and requests the search history, which showHistory
 * later displays. The query button validates the two numbers and sends a search whose response
 * goes to SearchResultCallback, and the plate type button opens a single-choice dialog.
 */
package com.ralraren.mdy.module.service;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.entities.IllegalHistory;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.main.BaseActivity;

public class IllegalSearchActivity extends BaseActivity {
    TextView plateTypeText;
    EditText plateNumberInput;
    EditText frameNumberInput;
    ListView historyList;
    String[] plateTypes;
    /**
     * Numeric plate type sent as hpzl; the dialog maps it to list index 2 - plateType, so the
     * default 2 matches index 0, which is the label shown in onCreate.
     */
    int plateType = 2;

    static void showHistory(IllegalSearchActivity activity, IllegalHistory history) {
        activity.historyList.setVisibility(View.VISIBLE);
        activity.historyList.setAdapter(new IllegalHistoryAdapter(activity, history.items));
        activity.historyList.setOnItemClickListener(new HistoryItemClickListener(activity, history));
    }

    /**
     * Uses requestStatus rather than requestJson, with the three values placed in the query in the
     * order hphm, hpzl, djh.
     */
    final void search(String plateNumber, String plateTypeCode, String frameNumber) {
        DialogUtils.showProgressDialog(this);
        RestClient restClient = RestClient.getInstance();
        ApiRequestFactory.getInstance();
        restClient.requestStatus(new RestEntity(Method.GET, ApiRequestFactory.buildUrl(("/serv/viovehcx_sub.r?hphm=" + plateNumber) + "&hpzl=" + plateTypeCode + "&djh=" + frameNumber, false)), new SearchResultCallback(this));
    }

    public void IllegalClick(View view) {
        switch (view.getId()) {
            case R.id.query:
                String plateNumber = this.plateNumberInput.getText().toString();
                // Lengths must match exactly: "12345" passes, while "1234" or "123456" shows the
                // plate toast and stops before the frame number is checked.
                if (TextUtils.isEmpty(plateNumber) || plateNumber.length() != 5) {
                    showToast("请输入5位车牌号码");
                    return;
                }
                String frameNumber = this.frameNumberInput.getText().toString();
                // Frame numbers need exactly six characters; only after both checks pass is the
                // plate type converted to a string and the search sent.
                if (TextUtils.isEmpty(frameNumber) || frameNumber.length() != 6) {
                    showToast("请输入6位大架号");
                    return;
                } else {
                    search(plateNumber, String.valueOf(this.plateType), frameNumber);
                    return;
                }
            case R.id.select_plate_type:
                // The checked item is 2 - plateType; the chosen item is handled by
                // SearchTypeClickListener.
                new AlertDialog.Builder(this).setTitle("请选择号牌类型").setSingleChoiceItems(R.array.plate_type, 2 - this.plateType, new SearchTypeClickListener(this)).create().show();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illegal_search);
        getTitlebar().setTitle(R.string.title_illegal);
        this.plateTypeText = (TextView) findViewById(R.id.plate_type);
        this.plateNumberInput = (EditText) findViewById(R.id.plate_number_input);
        this.frameNumberInput = (EditText) findViewById(R.id.frame_number_input);
        this.historyList = (ListView) findViewById(R.id.iiiegal_search_listview);
        this.plateTypes = getResources().getStringArray(R.array.plate_type);
        this.plateTypeText.setText(this.plateTypes[0]);
        RestClient restClient = RestClient.getInstance();
        ApiRequestFactory.getInstance();
        // History loads in the background; the list stays as the layout defines it until
        // showHistory is called with the result.
        restClient.requestJson(new RestEntity(Method.GET, ApiRequestFactory.buildUrl("/serv/viovehcx.r", false)), new HistoryCallback(this));
    }
}
