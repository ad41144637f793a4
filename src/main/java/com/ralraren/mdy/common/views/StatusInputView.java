/*
 * A prompt panel inflated from view_status_input, with three modes chosen by private codes: info
 * and fail show a single action icon, and confirm shows a two-button bar. setState, showConfirm
 * and showDualChoice all lead into applyState, which rebinds the child views, sets the title and
 * message, then wires the listeners. Where no listener is given, it falls back to one that just
 * closes the custom dialog. showInput instead swaps the list panel for a text field. getInput and
 * isInputEmpty read that field, so showInput or applyState must run first, or inputField is still
 * null.
 */
package com.ralraren.mdy.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralraren.mdy.R;

public final class StatusInputView extends LinearLayout {

    /**
     * setState takes a raw int, so callers must pass one of these values. For example, a state of
     * 0 matches no case in applyState, so only the two texts change.
     */
    private static final int INFO = 100;
    private static final int CONFIRM = 200;
    private static final int FAIL = 300;

    public StatusInputView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_status_input, this);
    }

    /**
     * actName and both confirm-bar listeners are null here, so a CONFIRM state through this method
     * gets buttons that only close the dialog.
     */
    public final void setState(int state, String message, String fixMsg, OnClickListener action) {
        applyState(state, message, fixMsg, action, null, null, null, null);
    }

    public final void showConfirm(String title, String message,
                                  OnClickListener confirmListener) {
        // The title goes to titleText and the message to messageText; no button labels are passed,
        // so the layout's or earlier labels remain.
        applyState(CONFIRM, title, message, null, null, confirmListener, null, null);
    }

    /**
     * Leaves the title, icon, button labels and bar visibility as an earlier call left them; only
     * the panels, listeners and hint change.
     */
    public final void showInput(String title, OnClickListener action) {
        bindViews();
        listPanel.setVisibility(View.GONE);
        inputPanel.setVisibility(View.VISIBLE);
        primaryButton.setOnClickListener(action);
        secondaryButton.setOnClickListener(new CancelClickListener(this));
        inputField.setHint(title);
    }

    public final boolean isInputEmpty() {
        return TextUtils.isEmpty(inputField.getText().toString());
    }

    public final void showDualChoice(String message, String fixMsg, String actName,
                                     OnClickListener action, String cancel, OnClickListener cancelListener
    ) {
        applyState(CONFIRM, message, fixMsg, null, actName, action, cancel, cancelListener);
    }

    private void applyState(int state, String message, String fixMsg, OnClickListener action, String actName,
                            OnClickListener confirmListener, String cancel, OnClickListener cancelListener) {
        bindViews();
        titleText.setText(message);
        messageText.setText(fixMsg);
        switch (state) {
            case INFO:
                actionButton.setVisibility(View.VISIBLE);
                if (action == null) {
                    actionButton.setOnClickListener(new NoticeClickListener(this));
                } else {
                    actionButton.setOnClickListener(action);
                }
                statusIcon.setImageResource(R.drawable.ic_info);
                buttonBar.setVisibility(View.GONE);
                break;

            case FAIL:
                actionButton.setVisibility(View.VISIBLE);
                if (action == null) {
                    actionButton.setOnClickListener(new RefreshClickListener(this));
                } else {
                    actionButton.setOnClickListener(action);
                }
                statusIcon.setImageResource(R.drawable.ic_fail);
                buttonBar.setVisibility(View.GONE);
                break;

            // actionButton's visibility is left alone, so after an earlier INFO or FAIL call the
            // action icon stays visible next to the bar.
            case CONFIRM:
                buttonBar.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.drawable.ic_confirm);
                // An empty or null label keeps the text the button already has, whether from the
                // layout or from an earlier call.
                if (!TextUtils.isEmpty(actName)) {
                    primaryButton.setText(actName);
                }
                if (confirmListener == null) {
                    primaryButton.setOnClickListener(new ConfirmClickListener(this));
                } else {
                    primaryButton.setOnClickListener(confirmListener);
                }
                if (!TextUtils.isEmpty(cancel)) {
                    secondaryButton.setText(cancel);
                }
                if (cancelListener == null) {
                    secondaryButton.setOnClickListener(new CancelClickListener(this));
                } else {
                    secondaryButton.setOnClickListener(cancelListener);
                }
                break;
        }
    }

    public final String getInput() {
        return inputField.getText().toString();
    }


    /**
     * Runs at the start of every mode change and looks up each child again; repeating it only
     * reassigns the same views.
     */
    private void bindViews() {
        statusIcon = (ImageView) findViewById(R.id.btn_refresh);
        titleText = (TextView) findViewById(R.id.title);
        messageText = (TextView) findViewById(R.id.message);
        actionButton = (ImageView) findViewById(R.id.action);
        primaryButton = (TextView) findViewById(R.id.btn_confirm);
        secondaryButton = (TextView) findViewById(R.id.btn_cancel);
        buttonBar = (LinearLayout) findViewById(R.id.bottom_panel);
        listPanel = (LinearLayout) findViewById(R.id.list_panel);
        inputPanel = (RelativeLayout) findViewById(R.id.input_panel);
        inputField = (EditText) findViewById(R.id.input);
    }

    /**
     * These stay null until bindViews runs.
     */
    ImageView statusIcon;
    TextView titleText;
    TextView messageText;
    ImageView actionButton;
    TextView primaryButton;
    TextView secondaryButton;
    LinearLayout buttonBar;
    LinearLayout listPanel;
    RelativeLayout inputPanel;
    EditText inputField;
}
