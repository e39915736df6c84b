package com.rudni.frame.mvp.bean;

/** Stand-in for the framework's EventBean: an EventBus message, a code and optional data. */
public class EventBean {
    private int code;
    private Object data;

    public EventBean(int code) {
        this(code, null);
    }

    public EventBean(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
