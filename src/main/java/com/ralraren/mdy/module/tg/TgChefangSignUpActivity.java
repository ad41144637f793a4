/*
 * Collects a name, phone, mail and address for a group-buy sign-up and posts them for the coupon
 * passed in the "intent_entity" extra. onCreate binds the form fields and gives the submit layout
 * a click listener holding the activity. The static submit and requestPayOrder take the activity
 * explicitly and read its fields, so onCreate must have run before either is called. Server
 * replies go to SignUpCallback and SignUpOrderCallback.
 */
package com.ralraren.mdy.module.tg;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.android.volley.Request.Method;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.PhoneValidator;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.TgDetailChefang;
import com.ralraren.mdy.module.main.BaseActivity;

import java.util.HashMap;

/**
 * 预约看房
 *
 */
public class TgChefangSignUpActivity extends BaseActivity {
    EditText nameEdit, phoneEdit, mailEdit, addressEdit;
    ClickableLayout submitLayout;
    TgDetailChefang detail;

    /**
     * Validates the form and posts the sign-up info; name is required and the phone must be valid.
     */
    static void submit(TgChefangSignUpActivity activity) {
        String name = activity.nameEdit.getText().toString();
        String phone = activity.phoneEdit.getText().toString();
        String mail = activity.mailEdit.getText().toString();
        String address = activity.addressEdit.getText().toString();
        // Checks run in order: an empty name stops first, then the phone must be non-empty and
        // pass PhoneValidator. Mail and address are optional and are sent even when empty.
        if (TextUtils.isEmpty(name)) {
            activity.showToast(R.string.tg_chefang_signup_toast_name);
        } else if (!TextUtils.isEmpty(phone) && PhoneValidator.isValidPhone(phone)) {
            // The progress dialog is shown only on the branch that actually sends a request.
            DialogUtils.showProgressDialog(activity);
            RestClient client = RestClient.getInstance();
            String url = ApiRequestFactory.getInstance().buildUrl("/groupon/sub_info.r", true);
            // detail must be non-null here, which means the activity was started with the
            // "intent_entity" extra.
            String tuanid = activity.detail.id;
            HashMap<String, String> params = new HashMap<>();
            params.put("user_name", name);
            params.put("user_phone", phone);
            params.put("user_mail", mail);
            params.put("user_address", address);
            // The coupon id travels in the query string, while the form fields go in the POST
            // parameters.
            client.requestJson(new RestEntity(Method.POST, url + "&tuanid=" + tuanid, params), new SignUpCallback(activity));
        } else {
            activity.showToast(R.string.tg_chefang_signup_toast_mobile);
        }
    }

    static void requestPayOrder(TgChefangSignUpActivity activity) {
        // Uses the fixed kind "real" together with the coupon's id and price taken from detail, so
        // detail must be set.
        RestClient.getInstance().requestJson(
                ApiRequestFactory.getInstance().buildGrouponSubRequest("real", activity.detail.id, activity.detail.price),
                new SignUpOrderCallback(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tg_chefang_signup);
        getTitlebar().setTitle(R.string.title_tgchefang_signup);
        nameEdit = (EditText) findViewById(R.id.tgchefang_signup_name);
        phoneEdit = (EditText) findViewById(R.id.tgchefang_signup_mobile);
        mailEdit = (EditText) findViewById(R.id.tgchefang_signup_qq);
        addressEdit = (EditText) findViewById(R.id.tgchefang_signup_address);
        submitLayout = (ClickableLayout) findViewById(R.id.tgchefang_signup_submit);

        detail = (TgDetailChefang)getIntent().getSerializableExtra("intent_entity");

        submitLayout.setOnClickListener(new SignUpClickListener(this));

    }
}
