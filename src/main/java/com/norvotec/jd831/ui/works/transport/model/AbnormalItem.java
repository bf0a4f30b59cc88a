/*
 * Holds one alert row: an int type code, a title, a warning time kept as text, a description and
 * extra info, all fixed at construction with no setters.
 */
package com.norvotec.jd831.ui.works.transport.model;

/**
 * 异常管理数据模型
 */
public class AbnormalItem {
    /**
     * Type codes 1..5; the constructor does not check type against them, so a value such as 0 or 9
     * is kept as given.
     */
    public static final int TYPE_NO_OUTBOUND = 1;
    public static final int TYPE_NO_INBOUND = 2;
    public static final int TYPE_TEMP_STOP = 3;    // 临时停车
    public static final int TYPE_OFF_ROUTE = 4;    // 车辆脱离路线
    public static final int TYPE_SIGNAL_LOST = 5;
    
    private int type;
    private String title;
    /**
     * Stored as plain text with no parsing, so its format is whatever the caller passes in.
     */
    private String warningTime;      // 预警时间
    private String description;
    private String extraInfo;        // 额外信息
    
    public AbnormalItem(int type, String title, String warningTime, String description, String extraInfo) {
        this.type = type;
        this.title = title;
        this.warningTime = warningTime;
        this.description = description;
        this.extraInfo = extraInfo;
    }
    
    public int getType() {
        return type;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getWarningTime() {
        return warningTime;
    }
    
    public String getDescription() {
        return description;
    }
    
    public String getExtraInfo() {
        return extraInfo;
    }
}
