package com.rudni.frame.mvp.bean;

/** Stand-in for the framework's BaseBean: the code and msg every answer carries. */
public class BaseBean {
    public int code;
    public String msg;
}
