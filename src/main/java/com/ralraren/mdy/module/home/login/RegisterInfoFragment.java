/*
 * Last registration page, for real name, nickname, sex and an optional invite code. A shared
 * watcher and the checkbox listener keep the confirm button enabled only while the required fields
 * hold text. Confirm either checks the invite code first, with RegisterInfoCallback calling submit
 * if it passes, or goes straight to submit, which sends the profile and leaves the reply to
 * RegisterCompleteCallback. Views are looked up in onViewCreated, so the click and callback paths
 * need the view to exist.
 */
package com.ralraren.mdy.module.home.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.views.ClickableLayout;

public final class RegisterInfoFragment extends Fragment {
    EditText realnameInput;
    EditText nicknameInput;
    RadioGroup sexGroup;
    RadioButton maleButton;
    RadioButton femaleButton;
    CheckBox inviteCheckBox;
    LinearLayout inviteLayout;
    EditText inviteInput;
    ClickableLayout submitButton;
    TextView submitLabel;
    ClickableLayout hiddenButton;
    /**
     * Built in the constructor, before onViewCreated attaches it.
     */
    TextWatcher textWatcher;

    public RegisterInfoFragment() {
        this.textWatcher = new RegisterInfoTextWatcher(this);
    }

    /**
     * The end step shared by both confirm paths, called directly or by RegisterInfoCallback after
     * the invite code passes.
     */
    final void submit() {
        // A nickname over ten characters is rejected before any dialog or request. Eleven
        // characters shows the length error, while exactly ten passes. On the invite path this
        // check runs only after the invite code has passed.
        if (this.nicknameInput.getText().toString().length() > 10) {
            Toast.makeText(this.getActivity(), R.string.nickname_length_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        DialogUtils.showProgressDialog(this.getActivity());
        String sex;
        // Any state other than male checked, including neither button checked, sends "0".
        if (maleButton.isChecked()) {
            sex = "1";
        } else {
            sex = "0";
        }
        // The same sex code goes to the callback, so the saved user gets the value that was sent.
        RestClient.getInstance().requestJson(ApiRequestFactory.getInstance().buildProfileRequest(this.realnameInput.getText().toString(), this.nicknameInput.getText().toString(), sex), new RegisterCompleteCallback(this, sex));
    }

    /**
     * Reached through RegisterActivity, which forwards layout clicks here.
     */
    public final void RegisterInfoClick(final View view) {
        switch (view.getId()) {
            case R.id.confirm_button: {
                // the invite code is checked first, the profile is sent once it passes
                if (this.inviteCheckBox.isChecked()) {
                    DialogUtils.showProgressDialog(this.getActivity());
                    RestClient.getInstance().requestJson(ApiRequestFactory.getInstance().buildInviteRequest(this.inviteInput.getText().toString()), new RegisterInfoCallback(this));
                    return;
                }
                submit();
                break;
            }
            // Closes the whole activity, not just this page.
            case R.id.back_button: {
                this.getActivity().finish();
            }
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_info, null);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.realnameInput = (EditText) this.getView().findViewById(R.id.realname_input);
        this.nicknameInput = (EditText) this.getView().findViewById(R.id.nickname_input);
        this.sexGroup = (RadioGroup) this.getView().findViewById(R.id.sex_group);
        this.maleButton = (RadioButton) this.getView().findViewById(R.id.male_button);
        this.femaleButton = (RadioButton) this.getView().findViewById(R.id.female_button);
        this.inviteCheckBox = (CheckBox) this.getView().findViewById(R.id.invite_checkbox);
        this.inviteLayout = (LinearLayout) this.getView().findViewById(R.id.register_info_invite_layout);
        this.inviteInput = (EditText) this.getView().findViewById(R.id.invite_input);
        this.submitButton = (ClickableLayout) this.getView().findViewById(R.id.confirm_button);
        this.submitLabel = (TextView) this.getView().findViewById(R.id.confirm_button_label);
        this.hiddenButton = (ClickableLayout) this.getView().findViewById(R.id.extra_button);
        this.hiddenButton.setVisibility(View.GONE);
        this.realnameInput.addTextChangedListener(this.textWatcher);
        this.nicknameInput.addTextChangedListener(this.textWatcher);
        this.inviteInput.addTextChangedListener(this.textWatcher);
        // Disabled until the watcher or the checkbox listener sees the required fields filled.
        this.submitButton.setClickEnabled(false);
        // The checkbox listener both toggles the invite row and rechecks the button, since
        // checking the box can change the rule without any text change.
        this.inviteCheckBox.setOnCheckedChangeListener(new RegisterAgreeListener(this));
    }
}
