/*
 * A mutable bean for one transport-document card. Every field starts as null and is filled through
 * its setter, then read back through the matching getter. Nothing is checked, trimmed or
 * converted, so each getter returns exactly the string that was last set.
 */
package com.norvotec.jd831.ui.works.transport.model;

/**
 * 运输教程（运输文件）列表项：首页顶部卡片的数据。status 为 待发车 / 运输中 / 临停中 或空。
 */
public class TransportItem {
    private String id;
    private String title;
    private String city;            // 发布单位
    private String publishTime;     // 发布时间
    private String readTime;        // 阅读时间
    private String url;
    private String status;          // 运输状态

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Any string is stored as given, including null or a value outside the listed states.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
