/*
 * Gives screen code a single call that reads what a text view currently shows as a String.
 */
package com.base.text.util;

import android.widget.TextView;

/**
 * Text helpers for views.
 */
public class TextViewUtils {

    /**
     * The view's current text as a plain string, untrimmed.
     */
    public static String textOf(TextView textView) {
        // A null textView throws NullPointerException here.
        return textView.getText().toString();
    }
}
