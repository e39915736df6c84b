package com.rudni.util;

import android.widget.EditText;

/** Stand-in for the rudni util library's EditTextUtil. */
public class EditTextUtil {

    /** The text of the field, trimmed. */
    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
