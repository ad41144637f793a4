/*
 * First page of a two-mode phone flow: the user enters a phone number and the code from a captcha
 * image, and submitting asks the server for an SMS code. The captcha is fetched through Volley's
 * ImageLoader, with CaptchaLoadListener stopping the spinner, and MobileTextWatcher toggles the
 * submit button. RegisterSmsListener handles the reply by storing the phone on RegisterActivity
 * and moving its pager on. RegisterActivity.isRegisterMode() chooses both the server endpoint and
 * whether the agreement row shows.
 */
package com.ralraren.mdy.module.home.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.common.util.PhoneValidator;
import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.entities.RestEntity;

import java.util.Random;

public final class RegisterMobileFragment extends Fragment {

    EditText mobileInput;
    EditText captchaInput;

    ImageView captchaImage;
    ImageView captchaLoadingImage;

    CheckBox agreeCheckBox;

    ClickableLayout submitLayout;
    TextView submitText;
    LinearLayout agreementLayout;

    /**
     * Shared by both inputs. It is created with the fragment, but it reads the view fields only on
     * text changes, which come after onViewCreated has set them.
     */
    TextWatcher textWatcher = new MobileTextWatcher(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so no container layout params are applied.
        final View view = inflater.inflate(R.layout.register_mobile_layout, null);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mobileInput = (EditText) getView().findViewById(R.id.register_mobile_edit);
        captchaInput = (EditText) getView().findViewById(R.id.captcha_edit);
        captchaImage = (ImageView) getView().findViewById(R.id.captcha_image);
        captchaLoadingImage = (ImageView) getView().findViewById(R.id.captcha_loading_image);

        agreeCheckBox = (CheckBox) getView().findViewById(R.id.register_agreement);

        submitLayout = (ClickableLayout) getView().findViewById(R.id.mobile_operation_layout);
        submitText = (TextView) getView().findViewById(R.id.mobile_operation_text);

        agreementLayout = (LinearLayout) getView().findViewById(R.id.register_agreement_layout);

        mobileInput.addTextChangedListener(textWatcher);
        captchaInput.addTextChangedListener(textWatcher);
        // Both fields start empty, so submit starts disabled until the watcher sees text in each.
        submitLayout.setClickEnabled(false);

        loadCaptcha();

        // The agreement row is shown only when registering, and RegisterMobileClick skips the
        // agreement check while the row is hidden.
        boolean registerMode = ((RegisterActivity) getActivity()).isRegisterMode();
        agreementLayout.setVisibility(registerMode ? View.VISIBLE : View.GONE);
    }

    private void loadCaptcha() {
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.loading);
        captchaLoadingImage.startAnimation(anim);
        // Default listener with no placeholder or error image; it sets the bitmap on captchaImage
        // and is wrapped so the spinner can be stopped.
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(captchaImage, 0, 0);
        listener = new CaptchaLoadListener(this, listener);
        ImageLoader loader = NetworkManager.getInstance().getImageLoader();
        // A random number from 0 to 999 is appended, so successive requests usually use a new URL
        // and ImageLoader does not serve an old cached captcha.
        String url = ApiRequestFactory.getInstance().buildUrl("/main/captcha_code.r?=" + new Random().nextInt(1000), false);
        loader.get(url, listener);
    }

    /**
     * Dispatches clicks on this page's views by id. Tapping the captcha reloads it, the submit
     * layout validates the input and requests the SMS, and the notices view opens the agreement
     * page in a web view.
     */
    public final void RegisterMobileClick(View view) {
        switch (view.getId()) {
            case R.id.captcha_image:
                loadCaptcha();
                break;
            case R.id.mobile_operation_layout:
                String phone = mobileInput.getText().toString();
                if (!PhoneValidator.isValidPhone(phone)) {
                    Toast.makeText(getActivity(), R.string.invalid_mobile, Toast.LENGTH_SHORT).show();
                    return;
                }

                String captchaCode = captchaInput.getText().toString();
                // The captcha must be exactly four characters; for example, "ab1" fails with the
                // captcha hint toast.
                if (captchaCode.length() != 4) {
                    Toast.makeText(getActivity(), R.string.captcha_code_hint, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!agreeCheckBox.isChecked() && agreementLayout.getVisibility() == View.VISIBLE) {
                    Toast.makeText(getActivity(), R.string.please_agree_agreement, Toast.LENGTH_SHORT).show();
                    return;
                }
                RegisterActivity activity = (RegisterActivity) getActivity();
                RestEntity opEntity;
                // Register mode and the other mode send the same phone and captcha_code query to
                // different endpoints.
                if (activity.isRegisterMode()) {
                    opEntity = new RestEntity(Request.Method.GET, ApiRequestFactory.getInstance().buildUrl("/main/reg_sms.r?phone=" + phone + "&captcha_code=" + captchaCode, false));
                } else {
                    opEntity = new RestEntity(Request.Method.GET, ApiRequestFactory.getInstance().buildUrl("/main/find_pdw_sms.r?phone=" + phone + "&captcha_code=" + captchaCode, false));
                }
                RestClient.getInstance().requestJson(opEntity, new RegisterSmsListener(this, activity, phone));
                break;
            case R.id.notices:
                Navigator.openWebView(getActivity(), "/notices", getString(R.string.register_agreement));
                break;
            default:
                break;
        }
    }
}
