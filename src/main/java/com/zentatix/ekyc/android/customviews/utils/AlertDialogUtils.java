/*
 * Shows a titled message dialog whose only button is labelled with the dialog_done string. That
 * button dismisses the dialog and then runs the optional OnHandleDialog callback. The dialog is
 * not cancelable, so back presses and outside touches leave it open.
 */
package com.zentatix.ekyc.android.customviews.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zentatix.ekyc.android.R;

public class AlertDialogUtils {
    public static void showDialog(Context context, String title, String message, final OnHandleDialog onHandleDialog) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(context.getResources().getString(R.string.dialog_done), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // A null callback is allowed; the dialog is still dismissed first.
                if (onHandleDialog != null) {
                    onHandleDialog.onClickDialog();
                }
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    public interface OnHandleDialog {
        void onClickDialog();
    }
}
