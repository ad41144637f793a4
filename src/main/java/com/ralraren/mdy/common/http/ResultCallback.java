/*
 * Subclassed with a concrete T, which RestClient reads by reflection as the JSON target type.
 */
package com.ralraren.mdy.common.http;

import com.ralraren.mdy.entities.Base;

public abstract class ResultCallback<T extends Base> {

    public abstract void onComplete(T result);
}
