/*
 * Login screen. Both inputs share one text watcher that enables the login button only while both
 * hold text. A tap checks the phone number and a minimum password length, then sends a login
 * request whose reply LoginCallback handles. The same click handler opens RegisterActivity in
 * register mode, waiting for a result, or in reset mode, not waiting for one. A successful
 * registration result closes this screen with RESULT_OK. On create, a saved valid user prefills
 * both inputs.
 */
package com.ralraren.mdy.module.home.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.common.util.PhoneValidator;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.entities.User;
import com.ralraren.mdy.module.main.BaseActivity;

public class LoginActivity extends BaseActivity {
    EditText usernameInput;
    EditText passwordInput;
    TextView loginButtonLabel;
    ClickableLayout loginButton;
    /**
     * Created in the constructor, so it exists before onCreate attaches it to both inputs.
     */
    TextWatcher textWatcher;

    public LoginActivity() {
        this.textWatcher = new LoginTextWatcher(this);
    }

    /**
     * Click handler for the login, register and forgot-password views, chosen by view id; any
     * other id does nothing.
     */
    public void LoginClick(View view) {
        switch (view.getId()) {
            case R.id.login_button: {
                String username = this.usernameInput.getText().toString();
                if (!PhoneValidator.isValidPhone(username)) {
                    showToast(R.string.mobile_not_valid);
                    return;
                }
                String password = this.passwordInput.getText().toString();
                // Passwords shorter than four characters are rejected here, e.g. "abc" shows the
                // password error and sends no request.
                if (password.length() < 4) {
                    showToast(R.string.password_wrong);
                    return;
                }
                // The typed username and password go to the callback, so on success it can store
                // them with the returned user.
                RestClient.getInstance().requestJson(ApiRequestFactory.getInstance().buildLoginRequest(username, password), new LoginCallback(this, username, password));
                break;
            }
            case R.id.new_register: {
                Intent intent = new Intent(this, RegisterActivity.class);
                // Mode 0 opens the registration flow; request code 1016 lets onActivityResult
                // recognise its result.
                intent.putExtra("intent_key", 0);
                this.startActivityForResult(intent, 1016);
                break;
            }
            case R.id.forget_password: {
                Intent intent = new Intent(this, RegisterActivity.class);
                // Mode 1 opens the password reset flow, and no result is awaited.
                intent.putExtra("intent_key", 1);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful return from registration passes RESULT_OK on to this screen's caller
        // and closes it.
        if (requestCode == 1016 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getTitlebar().setTitle(R.string.login_title);
        this.usernameInput = (EditText) this.findViewById(R.id.username_input);
        this.passwordInput = (EditText) this.findViewById(R.id.password_input);
        this.loginButtonLabel = (TextView) this.findViewById(R.id.login_button_label);
        this.loginButton = (ClickableLayout) this.findViewById(R.id.login_button);
        this.usernameInput.addTextChangedListener(this.textWatcher);
        this.passwordInput.addTextChangedListener(this.textWatcher);
        // Starts disabled; the watcher enables it once both inputs hold text.
        this.loginButton.setClickEnabled(false);
        final User savedUser = SessionManager.getInstance().getSavedUser();
        if (SessionManager.isUserValid(savedUser)) {
            this.usernameInput.setText(savedUser.username);
            this.usernameInput.setSelection(savedUser.username.length());
            this.passwordInput.setText(savedUser.password);
            // After prefilling, the saved user goes through clear() and is saved again, so later
            // reads get the cleared record.
            savedUser.clear();
            SessionManager.getInstance().saveUser(savedUser);
        }
    }
}
