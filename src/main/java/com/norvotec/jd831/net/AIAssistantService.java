/*
 * Builds one authenticated GET request that lists chat assistants from the AI host's /api/v1/chats
 * endpoint, with paging, ordering and optional name and id filters as query parameters. The raw
 * response text goes to the caller's xUtils callback without parsing.
 */
package com.norvotec.jd831.net;

import com.norvotec.jd831.ApiHostUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * AI助手服务类
 */
public class AIAssistantService {
    private static final String TAG = "AIAssistantService";
    /**
     * Sent as a Bearer credential in the Authorization header of every request built here.
     */
    private static final String TOKEN = "YOUR_API_TOKEN";
    
    /**
     * 获取助手列表
     * @param page 页码
     * @param pageSize 每页数量
     * @param orderBy 排序字段
     * @param desc 是否降序
     * @param name 助手名称（可选）
     * @param id 助手ID（可选）
     * @param callback 回调
     */
    public static void getAssistants(int page, int pageSize, String orderBy, boolean desc, 
                                   String name, String id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(ApiHostUtils.getAIHostUrl() + "/api/v1/chats");
        params.addQueryStringParameter("page", String.valueOf(page));
        params.addQueryStringParameter("page_size", String.valueOf(pageSize));
        params.addQueryStringParameter("orderby", orderBy);
        params.addQueryStringParameter("desc", String.valueOf(desc));
        // A null name or id leaves that filter out of the query, but an empty string is still
        // sent.
        if (name != null) {
            params.addQueryStringParameter("name", name);
        }
        if (id != null) {
            params.addQueryStringParameter("id", id);
        }
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Authorization", "Bearer " + TOKEN);
        x.http().get(params, callback);
    }

}
