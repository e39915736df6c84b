package com.rudni.frame.impl;

/** Stand-in for the framework's IRxCountTimer: count-down ticks and end. */
public interface IRxCountTimer {
    void timerStart(long surplusTime);

    void timerEnd();
}
