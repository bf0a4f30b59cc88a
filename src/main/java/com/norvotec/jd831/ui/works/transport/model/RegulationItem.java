/*
 * Holds one regulation list entry. The constructor sets its three text values once and there are
 * no setters; callers read the title and url through getters.
 */
package com.norvotec.jd831.ui.works.transport.model;

/**
 * 管理条例列表项：标题、发布日期文字和文件地址。
 */
public class RegulationItem {
    private String title;
    private String date;
    private String url;

    public RegulationItem(String title, String date, String url) {
        this.title = title;
        this.date = date;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
