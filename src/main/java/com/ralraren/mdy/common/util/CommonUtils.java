/*
 * Small static helpers that mask a phone number and copy text to the clipboard with a confirmation
 * toast.
 */
package com.ralraren.mdy.common.util;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

@SuppressLint("NewApi")
public final class CommonUtils {

    /**
     * 把手机号中间四位用星号遮盖
     * 
     * @param phone
     *            手机号
     */
    public static String maskPhone(String phone) {
        // Keeps characters 0–2 and everything from index 7: 12345678901 becomes 123****8901; a
        // string shorter than 7 characters throws StringIndexOutOfBoundsException.
        return new StringBuilder(phone.substring(0, 3)).append("****").append(phone.substring(7)).toString();
    }

    /**
     * 把字符串复制到系统剪贴板
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is trimmed before copying, then a short toast confirms the copy.
        cm.setText(text.trim());

        Toast.makeText(context, "内容已复制", Toast.LENGTH_SHORT).show();
    }
}
