package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * The AMap stand-in's own way to AMap's web services (not a class of the library): a GET of the REST path,
 * answered as {status, info, infocode, ...}. The host is AMap's unless the run's system property amap.restapi
 * names another (the tests point it at the stand-in server). Searches run on a thread of their own and report
 * on the main thread, as the library's *Asyn calls do.
 */
public final class AMapRest {
    public interface Work<T> {
        T run() throws AMapException;
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AMapRest() {
    }

    /** The answer's object, or AMapException: the service's refusal, or the network's failure. */
    public static JSONObject get(String path, Map<String, String> params) throws AMapException {
        StringBuilder url = new StringBuilder(System.getProperty("amap.restapi", "https://restapi.amap.com")).append(path).append("?output=JSON");
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (p.getValue() != null) {
                url.append('&').append(p.getKey()).append('=').append(URLEncoder.encode(p.getValue(), StandardCharsets.UTF_8));
            }
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            String text;
            try (InputStream in = connection.getInputStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
            JSONObject answer = new JSONObject(text);
            if (!"1".equals(answer.optString("status"))) {
                throw new AMapException(answer.optString("info", "请求参数非法"), AMapException.CODE_AMAP_SERVICE_INVALID_PARAMS);
            }
            return answer;
        } catch (IOException e) {
            throw new AMapException("IO 操作异常 - IOException", AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION);
        } catch (JSONException e) {
            throw new AMapException("协议解析错误 - ProtocolException", AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR);
        }
    }

    /** Runs the work on its own thread and hands its result and code (1000 on success) to done on the main thread. */
    public static <T> void async(Work<T> work, BiConsumer<T, Integer> done) {
        Thread thread = new Thread(() -> {
            T result = null;
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                result = work.run();
            } catch (AMapException e) {
                code = e.getErrorCode();
            }
            T r = result;
            int c = code;
            MAIN.post(() -> done.accept(r, c));
        }, "amap-search");
        thread.setDaemon(true);
        thread.start();
    }

    /** "lon,lat" as the services write a point, or null. */
    public static LatLonPoint point(String location) {
        String[] parts = location == null ? new String[0] : location.split(",");
        return parts.length == 2 ? new LatLonPoint(Double.parseDouble(parts[1]), Double.parseDouble(parts[0])) : null;
    }

    public static String location(LatLonPoint point) {
        return point.getLongitude() + "," + point.getLatitude();
    }

    /** A place of a search answer as a PoiItem. */
    public static PoiItem poi(JSONObject p) {
        PoiItem item = new PoiItem(p.optString("id"), point(p.optString("location")), p.optString("name"), p.optString("address"));
        item.setProvinceName(p.optString("pname"));
        item.setCityName(p.optString("cityname"));
        item.setAdName(p.optString("adname"));
        item.setAdCode(p.optString("adcode"));
        item.setTypeDes(p.optString("type"));
        item.setTel(p.optString("tel"));
        item.setDistance(p.has("distance") ? p.optInt("distance") : -1);
        return item;
    }
}
