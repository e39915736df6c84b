package com.rudni.frame.impl;

import android.app.Dialog;

/** Stand-in for the framework's ITipsDialog: the two buttons of a tips dialog. */
public interface ITipsDialog {
    void onSure(Dialog dialog);

    void onCancel(Dialog dialog);
}
