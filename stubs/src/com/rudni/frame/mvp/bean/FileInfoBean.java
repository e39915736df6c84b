package com.rudni.frame.mvp.bean;

import java.io.File;

/** Stand-in for the framework's FileInfoBean: a file to upload and its name. */
public class FileInfoBean {
    private String name;
    private File file;

    public FileInfoBean(String name, File file) {
        this.name = name;
        this.file = file;
    }

    public String getName() {
        return name;
    }

    public File getFile() {
        return file;
    }
}
