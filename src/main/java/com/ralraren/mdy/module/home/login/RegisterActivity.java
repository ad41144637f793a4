/*
 * Hosts the register and password-reset flows as pages of a pager, taking the mode from the
 * "intent_key" extra. Register mode has three pages. Reset mode has two, hides the mobile layout
 * and relabels the third step indicator. Layout clicks are forwarded to the page fragments held by
 * the adapter, and the page listener repaints the step indicators. The back key and the title bar
 * back button both go through confirmExit.
 */
package com.ralraren.mdy.module.home.login;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.views.NoSlideViewPager;
import com.ralraren.mdy.common.views.StatusInputView;
import com.ralraren.mdy.module.main.BaseActivity;

public class RegisterActivity extends BaseActivity {
    public NoSlideViewPager pager;
    TextView stepOneText;
    TextView stepTwoText;
    TextView stepThreeText;
    View stepOneLine;
    View stepTwoLine;
    View stepThreeLine;
    RelativeLayout mobileLayout;
    RegisterPagerAdapter pagerAdapter;
    /**
     * Both listeners are built in the constructor, so they exist before onCreate registers them.
     */
    ViewPager.OnPageChangeListener pageChangeListener;
    View.OnClickListener backClickListener;
    private String mobile;
    public int registerMode;

    public RegisterActivity() {
        this.pageChangeListener = new RegisterPageListener(this);
        this.backClickListener = new RegisterBackListener(this);
    }

    /**
     * On the first page, leaving closes the screen at once. On any later page a confirmation
     * dialog comes first, and RegisterExitListener closes the screen if the user confirms.
     */
    final void confirmExit() {
        if (this.pager.getCurrentItem() > 0) {
            final StatusInputView dlg = new StatusInputView(this);
            dlg.showConfirm("提示", this.getString(R.string.quit_register_confirm), new RegisterExitListener(this));
            DialogUtils.showCustomDialog(this, dlg);
        } else {
            this.finish();
        }
    }

    /**
     * Forwards to the fragment the adapter last built for that page; the field is set only once
     * getItem has created it.
     */
    public void RegisterInfoClick(final View view) {
        this.pagerAdapter.infoFragment.RegisterInfoClick(view);
    }

    public void RegisterMobileClick(final View view) {
        this.pagerAdapter.mobileFragment.RegisterMobileClick(view);
    }

    public void RegisterVerifyClick(final View view) {
        this.pagerAdapter.verifyFragment.RegisterVerifyClick(view);
    }

    /**
     * Holds the mobile number shared across pages; it stays null until setMobile is called.
     */
    public final void setMobile(final String mobile) {
        this.mobile = mobile;
    }

    // "intent_key" 0 opens the registration flow, otherwise the password reset flow
    public final boolean isRegisterMode() {
        return 0 == this.registerMode;
    }

    public final String getMobile() {
        return this.mobile;
    }

    @Override
    public void onBackPressed() {
        this.confirmExit();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_register);
        // A missing extra defaults to 0, which means register mode.
        this.registerMode = this.getIntent().getIntExtra("intent_key", 0);
        this.getTitlebar().setTitle(this.isRegisterMode() ? R.string.register_title : R.string.forget_pwd_title);
        this.getTitlebar().setBackClickListener(this.backClickListener);
        this.stepOneText = (TextView) this.findViewById(R.id.step_one_text);
        this.stepTwoText = (TextView) this.findViewById(R.id.step_two_text);
        this.stepThreeText = (TextView) this.findViewById(R.id.step_three_text);
        this.stepOneLine = this.findViewById(R.id.step_one_line);
        this.stepTwoLine = this.findViewById(R.id.step_two_line);
        this.stepThreeLine = this.findViewById(R.id.step_three_line);
        this.pager = (NoSlideViewPager) this.findViewById(R.id.viewpager);
        if (!this.isRegisterMode()) {
            this.mobileLayout = (RelativeLayout) this.findViewById(R.id.register_mobile_layout);
            this.mobileLayout.setVisibility(View.GONE);
            ((TextView) this.findViewById(R.id.step_three_label)).setText(R.string.next_txt);
            // In reset mode the third indicator reads "2", since that flow has only two pages.
            this.stepThreeText.setText("2");
        }
        // Three pages in register mode and two in reset mode, so the info page exists only when
        // registering.
        this.pagerAdapter = new RegisterPagerAdapter(this.getSupportFragmentManager(), this.isRegisterMode() ? 3 : 2);
        this.pager.setAdapter(this.pagerAdapter);
        // Page changes drive the step indicator colours through RegisterPageListener.
        this.pager.setOnPageChangeListener(this.pageChangeListener);
    }
}
