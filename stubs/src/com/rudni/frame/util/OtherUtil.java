package com.rudni.frame.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.rudni.frame.impl.ITipsDialog;

/** Stand-in for the framework's OtherUtil: a two-button tips dialog. */
public class OtherUtil {

    public static Dialog getTipsDialog(Activity ctx, String sure, String cancel, String message, ITipsDialog callBack) {
        return new AlertDialog.Builder(ctx)
                .setMessage(message)
                .setPositiveButton(sure, (dialog, which) -> callBack.onSure((Dialog) dialog))
                .setNegativeButton(cancel, (dialog, which) -> callBack.onCancel((Dialog) dialog))
                .show();
    }
}
