/*
 * Static helpers for a grayscale color filter, for showing or hiding the soft keyboard, and for
 * formatting milliseconds as whole seconds.
 */
package com.zalralix.koolkatz.utils;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Objects;

public class UiUtils {

    public static ColorMatrixColorFilter getDesaturatedMatrixFilter() {
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 maps every color to gray, so the filter renders black and white.
        colorMatrix.setSaturation(0);
        return new ColorMatrixColorFilter(colorMatrix);
    }

    public static void hideKeyBoard(Context context, View view) {
        // requireNonNull throws NullPointerException if the input method service is unavailable,
        // and flag 0 requests no special hide behavior.
        Objects.requireNonNull((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context,View view) {
        Objects.requireNonNull((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }

    /**
     * Integer division truncates, so 60900 gives "60 Secs" and 999 gives "0 Secs".
     */
    public static String getCounterText(long millis) {
        return String.valueOf(millis / 1000) + " Secs";
    }
}
