/*
 * Pairs a transport record's id with an int status code, and maps the four codes 0 to 3 to Chinese
 * display labels.
 */
package com.norvotec.jd831.ui.works.transport.event;

/**
 * 运输状态事件
 */
public class TransportStatusEvent {
    private String transportId;
    private int status;
    
    /**
     * Status codes 0..3; the constructor does not check status against them, so any int is stored
     * as given.
     */
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_IN_TRANSIT = 1;
    public static final int STATUS_PARKING = 2;
    public static final int STATUS_SERVED = 3;
    
    public TransportStatusEvent(String transportId, int status) {
        this.transportId = transportId;
        this.status = status;
    }
    
    public String getTransportId() {
        return transportId;
    }
    
    public int getStatus() {
        return status;
    }
    
    /**
     * 获取状态文本
     */
    public static String getStatusText(int status) {
        // Any value outside 0..3, such as 7 or -1, falls to the default label meaning unknown
        // status.
        switch (status) {
            case STATUS_PENDING:
                return "待发车";
            case STATUS_IN_TRANSIT:
                return "运输中";
            case STATUS_PARKING:
                return "临时停车";
            case STATUS_SERVED:
                return "已送达";
            default:
                return "未知状态";
        }
    }
}
