/*
 * Password change screen. Three inputs share a watcher that enables the submit button only when
 * all three hold text. A tap checks that each password has at least four characters and that the
 * new password matches its confirmation, then posts both to the password-change endpoint.
 * ModifyPsdCallback handles the reply and reads the new password back from its input.
 */
package com.ralraren.mdy.module.home.login;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.main.BaseActivity;
import com.ralraren.mdy.module.tg.util.Encryptor;

import java.util.HashMap;

public class ModifyPsdActivity extends BaseActivity {
    EditText oldPasswordInput;
    EditText newPasswordInput;
    EditText confirmPasswordInput;
    TextView submitLabel;
    ClickableLayout submitButton;
    /**
     * Set up with the field, before onCreate attaches it to all three inputs.
     */
    TextWatcher textWatcher = new ModifyPsdTextWatcher(this);

    /**
     * Only the modify button's id is handled; other views do nothing.
     */
    public void ModifyPsdClick(final View view) {
        switch (view.getId()) {
            case R.id.modify_button: {
                final String oldPassword = this.oldPasswordInput.getText().toString();
                final String newPassword = this.newPasswordInput.getText().toString();
                final String confirmPassword = this.confirmPasswordInput.getText().toString();
                // Any of the three under four characters shows the same password error, e.g. old
                // "abcd" with new "abc" is rejected before the match check.
                if (oldPassword.length() < 4 || newPassword.length() < 4 || confirmPassword.length() < 4) {
                    Toast.makeText(this, R.string.password_wrong, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The comparison is exact and case-sensitive, so "Abcd" and "abcd" count as a
                // mismatch.
                if (!newPassword.equals(confirmPassword)) {
                    Toast.makeText(this, R.string.both_passwords_not_match, Toast.LENGTH_SHORT).show();
                    return;
                }
                // only the old password is encoded before sending
                HashMap<String, String> params = new HashMap<>();
                params.put("oldpwd", Encryptor.encrypt(oldPassword));
                params.put("newpwd", newPassword);
                // Posts the parameter map to the built URL; the reply is a plain result handled by
                // ModifyPsdCallback.
                RestClient.getInstance().requestJson(new RestEntity(Method.POST, ApiRequestFactory.getInstance().buildUrl("/user/modify_pwd.r", true), params), new ModifyPsdCallback(this));
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_psd);
        getTitlebar().setTitle(R.string.modify_psd_title);
        this.oldPasswordInput = (EditText) this.findViewById(R.id.old_password_input);
        this.newPasswordInput = (EditText) this.findViewById(R.id.new_password_input);
        this.confirmPasswordInput = (EditText) this.findViewById(R.id.confirm_password_input);
        this.submitLabel = (TextView) this.findViewById(R.id.modify_button_label);
        this.submitButton = (ClickableLayout) this.findViewById(R.id.modify_button);
        this.oldPasswordInput.addTextChangedListener(this.textWatcher);
        this.newPasswordInput.addTextChangedListener(this.textWatcher);
        this.confirmPasswordInput.addTextChangedListener(this.textWatcher);
        // Disabled until the watcher sees text in all three inputs.
        this.submitButton.setClickEnabled(false);
    }
}
