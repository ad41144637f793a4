/*
 * Shows one express tracking result: the company and tracking number come from the intent_key and
 * intent_key_second string extras, and the trace entries come from the ExpressResult serialized in
 * the intent_entity extra.
 */
package com.ralraren.mdy.module.service;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.entities.ExpressResult;
import com.ralraren.mdy.module.main.BaseActivity;

public class ExpressResultActivity extends BaseActivity {
    TextView companyText;
    TextView numberText;
    ListView tracesList;
    ExpressResult result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expresssearchresult);
        getTitlebar().setTitle(R.string.service_express);
        this.companyText = (TextView) findViewById(R.id.exp_company);
        this.numberText = (TextView) findViewById(R.id.exp_sn);
        this.tracesList = (ListView) findViewById(R.id.lvTraces);
        this.companyText.setText("物流公司：" + getIntent().getStringExtra("intent_key"));
        this.numberText.setText("运单号码：" + getIntent().getStringExtra("intent_key_second"));
        this.result = (ExpressResult) getIntent().getSerializableExtra("intent_entity");
        // The result extra must be present, because its items are read directly to build the
        // adapter.
        this.tracesList.setAdapter(new ExpressResultAdapter(this, this.result.items));
    }
}
