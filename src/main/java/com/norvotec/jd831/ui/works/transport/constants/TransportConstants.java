/*
 * Holds the string keys under which route, permit and edit-mode values are put into and read back
 * from Android Intent extras.
 */
package com.norvotec.jd831.ui.works.transport.constants;

/**
 * 运输管理模块常量类
 */
public class TransportConstants {
    
    /**
     * Intent传递路线城市完整数据的key
     */
    public static final String EXTRA_ROUTE_CITIES = "extra_route_cities";
    
    /**
     * Intent传递路线字符串的key
     */
    public static final String EXTRA_ROUTE = "extra_route";
    public static final String EXTRA_PERMIT = "extra_permit";
    /**
     * Unlike the first three keys, this one and EXTRA_IS_EDIT have no "extra_" prefix, so readers
     * must use these exact constants.
     */
    public static final String EXTRA_PERMIT_ID = "permit_id";
    public static final String EXTRA_IS_EDIT = "is_edit";
}
