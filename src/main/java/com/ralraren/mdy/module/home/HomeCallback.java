/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.ralraren.mdy.module.home;

public interface HomeCallback {

}
