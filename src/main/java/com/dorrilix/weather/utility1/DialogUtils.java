/*
 * Builds an AlertDialog with a title, a message and one button, and shows it in a single call.
 */
package com.dorrilix.weather.utility1;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtils {

    /**
     * Shows an alert whose single button only closes it.
     */
    public static AlertDialog makeAlertDialog(Context context, String title, String message, String button) {
        // show() both creates and displays the dialog, so the caller gets back one that is already
        // on screen.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
