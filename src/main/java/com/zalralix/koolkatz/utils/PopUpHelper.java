/*
 * Shows one custom, non-cancelable dialog at a time: a network-error dialog with a single retry
 * button, or a retry dialog with two buttons, an optional title and a message. Each show dismisses
 * the previous dialog first. The shared isClicked flag lets only the first button tap in the
 * current dialog run. That tap closes the dialog before it calls the caller's listener, so the
 * listener can open another dialog through the same helper.
 */
package com.zalralix.koolkatz.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalralix.koolkatz.R;

public class PopUpHelper {

    private AlertDialog alertDialog;
    /**
     * Each show resets this to false and the first button tap sets it, so a quick double tap
     * triggers only one listener.
     */
    protected boolean isClicked = false;


    public void showNetworkErrorDialog(final Context context, final View.OnClickListener retryListener) {
        closeDialogs();
        isClicked = false;
        LayoutInflater inflater = LayoutInflater.from(context);
        alertDialog = new AlertDialog.Builder(context, R.style.DialogStyle).create();
        View dialogView = inflater.inflate(R.layout.dialog_retry_network, null);
        // Without a window the method returns before showing anything, and the unshown dialog
        // stays stored for closeDialogs.
        if (alertDialog.getWindow() == null) {
            return;
        }
        alertDialog.setCancelable(false);
        alertDialog.show();
        // The custom layout is set after show(), replacing the dialog's own content with
        // dialogView.
        alertDialog.setContentView(dialogView);
        // A transparent window background leaves only dialogView's own drawing visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        FrameLayout retryButton = dialogView.findViewById(R.id.retryButton);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isClicked) {
                    isClicked = true;
                    closeDialogs();
                    // The listener runs after closeDialogs, so alertDialog is already null when it
                    // starts.
                    retryListener.onClick(v);
                }
            }
        });

    }


    public void showRetryDialog(final Context context, String title, String message, final View.OnClickListener rightListener, final View.OnClickListener leftListener) {
        closeDialogs();
        isClicked = false;
        LayoutInflater inflater = LayoutInflater.from(context);
        alertDialog = new AlertDialog.Builder(context, R.style.DialogStyle).create();
        View dialogView = inflater.inflate(R.layout.dialog_retry_game, null);
        alertDialog.setCancelable(false);
        alertDialog.show();

        alertDialog.setContentView(dialogView);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        FrameLayout rightButton = dialogView.findViewById(R.id.rightButton);
        FrameLayout leftButton = dialogView.findViewById(R.id.leftButton);
        TextView titleTextView = dialogView.findViewById(R.id.title);
        TextView messageTextView = dialogView.findViewById(R.id.message);

        messageTextView.setText(message);

        // A null title hides the title view, while the message text is always set.
        if (title != null) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isClicked) {
                    isClicked = true;
                    closeDialogs();
                    rightListener.onClick(v);
                }
            }
        });
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isClicked) {
                    isClicked = true;
                    closeDialogs();
                    leftListener.onClick(v);
                }
            }
        });
    }

    /**
     * Does nothing when no dialog is stored, and clearing the field stops a later call from
     * dismissing the same dialog again.
     */
    public void closeDialogs() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }
}
