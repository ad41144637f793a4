/*
 * Shows and dismisses app dialogs through static helpers. The helpers keep at most one loading
 * dialog in progressDialog and one input dialog in customDialog. The loading dialog is created
 * lazily, optionally labelled, and torn down by dismissProgressDialog. List dialogs are built
 * fresh on each call and not tracked.
 */
package com.ralraren.mdy.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ant.liao.GifView;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.views.StatusInputView;

public final class DialogUtils {

	/**
	 * Non-null while a loading dialog exists, and reset to null on dismiss so the next show builds
	 * a new one.
	 */
	private static Dialog progressDialog;
	/**
	 * Not cleared after dismissal, so it keeps referring to the last dialog created.
	 */
	private static Dialog customDialog;

	public static void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.cancel();
			progressDialog = null;
		}
	}

	public static void showProgressDialog(Activity activity) {
		showLoadingDialog(activity);
	}

	public static void showProgressDialog(Activity activity, int messageId) {
		showProgressDialogWithText(activity, messageId);
	}

	public static void showProgressDialogWithText(Activity activity,
			int messageId) {
		String message = activity.getResources().getString(messageId);
		showLoadingDialog(activity, message);
	}

	/**
	 * Relies on the no-text overload leaving progressDialog non-null. If a loading dialog is
	 * already up, only its label is replaced and the dialog is reused.
	 */
	private static void showLoadingDialog(Activity activity, String message) {
		showLoadingDialog(activity);
		TextView messageView = (TextView) progressDialog.findViewById(R.id.progress_text);
		messageView.setText(message);
		messageView.setVisibility(View.VISIBLE);
	}

	public static void showCustomDialog(Context ctx, StatusInputView inputView) {
		// Closes any loading dialog first so it does not stay stacked over the input dialog.
		dismissProgressDialog();
		inputView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		customDialog = new Dialog(ctx, R.style.Theme_Dialog);
		// Not cancelable, so the user cannot close it with back; callers must call
		// dismissCustomDialog.
		customDialog.setCancelable(false);
		customDialog.setContentView(inputView);
		customDialog.show();
	}

	public static void showDialNumberChoice(Context ctx,
			String phoneNumbersString) {
		if (!TextUtils.isEmpty(phoneNumbersString)) {
			// A comma-separated string such as "111,222" becomes two rows, and tapping row 1 dials
			// "222".
			String[] numbers = phoneNumbersString.split(",");
			String message = ctx.getString(R.string.tip_multi_number);
			DialogInterface.OnClickListener listener = new DialNumberClickListener(
					ctx, numbers);
			DialogUtils.showListDialog(ctx, message, numbers, listener);
		} else {
			Toast.makeText(ctx, R.string.server_data_error, Toast.LENGTH_SHORT)
					.show();
		}
	}

	public static void showListDialog(Context ctx, String title,
			String[] items, DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		if (!TextUtils.isEmpty(title)) {
			builder.setTitle(title);
		}
		builder.setItems(items, listener).create().show();
	}

	public static void dismissCustomDialog() {
		// Cancels only a dialog that is still showing, so repeated calls are harmless.
		if (customDialog != null && customDialog.isShowing()) {
			customDialog.cancel();
		}
	}

	private static void showLoadingDialog(Activity activity) {
		// A repeat call while the dialog exists does nothing, which keeps a second spinner from
		// appearing.
		if (progressDialog == null) {
			progressDialog = new Dialog(activity, R.style.prograss_dialog);
			View view = LayoutInflater.from(activity).inflate(
					R.layout.view_progress, null);
			GifView myGifView = (GifView) view
					.findViewById(R.id.myGifView);
			myGifView.setGifImage(R.drawable.loading);
			progressDialog.setContentView(view);
			progressDialog.show();
		}
	}

}
