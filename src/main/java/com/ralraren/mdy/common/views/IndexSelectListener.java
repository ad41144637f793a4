/*
 * Callback that receives the position of an item the user selected.
 */
package com.ralraren.mdy.common.views;

public interface IndexSelectListener {

    void onIndexSelected(int index);

}
