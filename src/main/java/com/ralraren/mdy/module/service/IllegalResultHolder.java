/*
 * Holds the row layout and four text views of one result row, so getView skips the lookups on
 * reuse.
 */
package com.ralraren.mdy.module.service;

import android.widget.LinearLayout;
import android.widget.TextView;

final class IllegalResultHolder
{
    TextView addressText;
    TextView carText;
    TextView descriptionText;
    LinearLayout rowLayout;
    final IllegalResultAdapter adapter;
    TextView penaltyText;

    IllegalResultHolder(IllegalResultAdapter illegalResultAdapter)
    {
        adapter = illegalResultAdapter;
    }
}
