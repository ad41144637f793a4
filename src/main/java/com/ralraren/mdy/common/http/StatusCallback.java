/*
 * Receives requestStatus outcomes as a success flag and the raw response text.
 */
package com.ralraren.mdy.common.http;

public interface StatusCallback {

    void onResult(boolean success, String reason);
}
