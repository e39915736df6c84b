package com.rudni.frame.impl;

import android.app.Activity;

/** Stand-in for the framework's ITokenError: told when an answer says the token is bad. */
public interface ITokenError {
    void onCallBack(Activity activity, int code, Object obj);
}
