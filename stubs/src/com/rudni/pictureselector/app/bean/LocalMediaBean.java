package com.rudni.pictureselector.app.bean;

/** Stand-in for the rudni picture selector's LocalMediaBean: one picked file. */
public class LocalMediaBean {
    private final String path;

    public LocalMediaBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
