/*
 * Collects shared constants in one interface: string keys that other classes use by name, a page
 * size, a long value and a date pattern. No method is declared, so every field is implicitly
 * public, static and final, and is read through the interface name or by implementing the
 * interface.
 */
package com.lannelix.base;

public interface XConstantUtils {
    /**
     * Api请求
     */
    String BASE_API = "baseApi";


    /**
     * 公共Api
     */
    String COMMON_BASE_API = "commonBaseApi";


    /**
     * 静态Api
     */
    String STATIC_BASE_API = "staticBaseApi";

    /**
     * 人脸识别API
     */
    String FACE_BASE_API = "faceBaseApi";

    /**
     * CIM_API
     */
    String CIM_API = "CIM_API";

    String HAVE_CIM = "HAVE_CIM";

    String SESSION = "SESSION";

    /**
     * PageSize
     */
    int PAGE_SIZE = 20;

    long SH_TIME = 1758507978000L;

    String AUTO_TOKEN = "auto_token";

    String PARAMS_KEY = "params_token";

    /**
     * 随机数
     */
    String RANDOM_KEY = "randomKey";

    String LOGIN_KEY = "login_key";

    String ZHANG_HA0 = "ZHANG_HA0";
    String MI_MA = "MI_MA";

    String JSY_LIST = "JSY_LIST";

    String JG_BH = "JG_BH";

    String HIDE_SERVICE_SITE = "HIDE_SERVICE_SITE";

    /**
     * Code that uses this constant sees only the value check_work, not the name, so renaming the
     * constant is harmless but changing its value changes the key itself; the same holds for
     * CHANGE_WORK_AREA_ID below.
     */
    String CHANGE_WORK = "check_work";


    String SF_LX = "SF_LX";

    /**
     * 是否是第一次安装
     */
    String IS_FIRST_INSTALL = "IS_FIRST_INSTALL";

    String CHANGE_WORK_AREA_ID = "check_work_area_id";


    /**
     * 阿里云
     */
    String ALY_YY_KEY = "YOUR_ALIYUN_KEY";
    String ALY_YY_TOKEN = "ALY_YY_TOKEN";

    /**
     * 华为的AppID
     */
    String HUAWEI_APP_ID = "YOUR_HUAWEI_APP_ID";

    /**
     * 小米ID和key
     */
    String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";

    String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";

    /**
     * OPPO ID和key
     */
    String OPPO_APP_KEY = "YOUR_OPPO_APP_KEY";

    String OPPO_APP_SECRET = "YOUR_OPPO_APP_SECRET";


    /**
     * VIVO的ID和key
     */

    String ViVo_APP_ID = "YOUR_VIVO_APP_ID";

    String ViVo_APP_KEY = "YOUR_VIVO_APP_KEY";

    String ViVo_APP_SECRET = "YOUR_VIVO_APP_SECRET";

    String USER_ID = "USER_ID";

    String USER_INFO = "USER_INFO";

    /**
     * 自定义的日期格式
     */
    String YMD = "yyyy-MM-dd";
}
