/*
 * Immutable description of one file, with all four values fixed in the constructor in the order
 * path, name, fileSize, date. Size and date are kept as strings, so no unit or format is enforced
 * here.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class FileBean implements Serializable {
    private String path;
    private String name;
    private String fileSize;
    private String date;

    public FileBean(String path, String name, String fileSize, String date) {
        this.path = path;
        this.name = name;
        this.fileSize = fileSize;
        this.date = date;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getDate() {
        return date;
    }
}
