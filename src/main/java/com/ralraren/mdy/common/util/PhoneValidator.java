/*
 * Checks for 1 followed by ten digits. matches() must cover the whole string, so a "+86" prefix or
 * spaces fail.
 */
package com.ralraren.mdy.common.util;

/**
 * 手机号校验：以1开头的11位数字
 */
public final class PhoneValidator {

    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
