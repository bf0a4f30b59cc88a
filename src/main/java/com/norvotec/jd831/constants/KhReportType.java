/*
 * Two report types, each bundling a title, an add-screen title and four relative paths. Only
 * getters are exposed, so callers choose a constant and read the list, save, get and list paths
 * for that report type from it.
 */
package com.norvotec.jd831.constants;

/**
 * 季度汇报考核类型枚举
 */
public enum KhReportType {
    JDSXHB("季度思想汇报率", "季度思想汇报新增",
            "/rule/app/kh/jdsxList",
            "/personinfo/app/jdhb/save",
            "/personinfo/app/jdhb/get",
            "/personinfo/app/jdhb/list"),

    JDXJ("季度小结算率","季度小结新增",
            "/rule/app/kh/jdxjList",
            "/personinfo/app/jdxj/save",
            "/personinfo/app/jdxj/get",
            "/personinfo/app/jdxj/list");




    // 属性
    private final String title;
    private final String url;
    private final String addTitle;
    private final String addUrl;
    private final String detailUrl;
    private final String listUrl;


    // 构造方法
    KhReportType(String title, String addTitle, String url, String addUrl, String detailUrl,String listUrl) {
        this.title = title;
        this.url = url;
        this.addTitle = addTitle;
        this.addUrl = addUrl;
        this.detailUrl = detailUrl;
        this.listUrl = listUrl;
    }

    public String getAddTitle() {
        return addTitle;
    }

    public String getAddUrl() {
        return addUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getListUrl() {
        return listUrl;
    }



    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }


}
