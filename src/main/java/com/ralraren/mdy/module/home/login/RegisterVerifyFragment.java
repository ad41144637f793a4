/*
 * Second page of the flow: the user enters the SMS code and a password twice, and submitting posts
 * the phone, code and password to the server. The phone comes from RegisterActivity.getMobile(),
 * which RegisterSmsListener sets only after the SMS request succeeds, so this page relies on the
 * mobile page finishing first. VerifyTextWatcher toggles the submit button, RegisterResultListener
 * handles the reply, and showCompleteInfoDialog is the follow-up after a successful registration.
 */
package com.ralraren.mdy.module.home.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.common.views.StatusInputView;
import com.ralraren.mdy.entities.RestEntity;

import java.util.HashMap;

public final class RegisterVerifyFragment extends Fragment {

    EditText smsCodeInput;
    EditText passwordInput;
    EditText confirmPasswordInput;

    ClickableLayout submitLayout;
    TextView submitText;

    /**
     * One watcher serves all three inputs; it reads the view fields only on text changes, after
     * onViewCreated has set them.
     */
    TextWatcher textWatcher = new VerifyTextWatcher(this);

    // Offers to complete the profile right after a successful registration
    void showCompleteInfoDialog() {
        // The first choice moves the pager on to page index 2; the second dismisses the dialog and
        // finishes the activity.
        StatusInputView dialog = new StatusInputView(getActivity());
        dialog.showDualChoice(getString(R.string.register_success), getString(R.string.register_tip), "完善资料", new CompleteInfoClickListener(this), "以后再说", new FinishRegisterClickListener(this));
        DialogUtils.showCustomDialog(getActivity(), dialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.register_verify_layout, null);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        smsCodeInput = (EditText) getView().findViewById(R.id.sms_code_edit);
        passwordInput = (EditText) getView().findViewById(R.id.register_password_edit);
        confirmPasswordInput = (EditText) getView().findViewById(R.id.register_password_edit2);
        submitLayout = (ClickableLayout) getView().findViewById(R.id.verify_operation_layout);
        submitText = (TextView) getView().findViewById(R.id.verify_operation_text);

        smsCodeInput.addTextChangedListener(textWatcher);
        passwordInput.addTextChangedListener(textWatcher);
        confirmPasswordInput.addTextChangedListener(textWatcher);
        // All three fields start empty, so submit starts disabled.
        submitLayout.setClickEnabled(false);

        boolean registerMode = ((RegisterActivity) getActivity()).isRegisterMode();
        // Outside register mode the submit button is relabelled with the plain OK string.
        if (!registerMode) {
            submitText.setText(R.string.ok);
        }
    }

    /**
     * Handles clicks on this page, but only the submit layout. It runs the checks below in order,
     * and any failing check shows a toast and returns before a request is sent.
     */
    public final void RegisterVerifyClick(View view) {
        switch (view.getId()) {
            case R.id.verify_operation_layout:
                String smsCode = smsCodeInput.getText().toString();
                String password = passwordInput.getText().toString();
                String password2 = confirmPasswordInput.getText().toString();
                // Both entries need at least four characters; for example, "abc" and "abc" fail
                // here before the match check.
                if (password.length() < 4 || password2.length() < 4) {
                    Toast.makeText(getActivity(), R.string.invalid_password, Toast.LENGTH_SHORT).show();
                    return;
                }

                // With valid lengths, "abcd" and "abce" fail here with the different-passwords
                // toast.
                if (!password.equals(password2)) {
                    Toast.makeText(getActivity(), R.string.different_passwords, Toast.LENGTH_SHORT).show();
                    return;
                }

                RegisterActivity activity = (RegisterActivity) getActivity();
                String phone = activity.getMobile();

                // A form body (encoded) keeps the password out of the URL and sends it as typed
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("phone", phone);
                params.put("sms_code", smsCode);
                params.put("password", password);
                RestEntity opEntity;
                // Register mode posts to register.r and the other mode to find_pdw.r, with the
                // same three fields.
                if (activity.isRegisterMode()) {
                    opEntity = new RestEntity(Request.Method.POST, ApiRequestFactory.getInstance().buildUrl("/main/register.r", false), params);
                } else {
                    opEntity = new RestEntity(Request.Method.POST, ApiRequestFactory.getInstance().buildUrl("/main/find_pdw.r", false), params);
                }
                // The typed password is passed on so the result listener can store it with the
                // saved user.
                RestClient.getInstance().requestJson(opEntity, new RegisterResultListener(this, activity, phone, password));
                break;
            default:
                break;
        }
    }
}
