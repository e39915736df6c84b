package com.rudni.frame.impl;

/** Stand-in for the framework's IRxDelayed: called once the delay is over. */
public interface IRxDelayed {
    void onComplete();
}
