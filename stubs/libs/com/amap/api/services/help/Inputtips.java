package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapRest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for AMap search's Inputtips (com.amap.api:search): asks AMap's input-tips service
 * (/v3/assistant/inputtips, see AMapRest) for the places whose names hold the typed words, and hands them to the
 * listener on the main thread with 1000, or an empty list with the error code.
 */
public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        InputtipsQuery asked = query;
        AMapRest.async(() -> {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("keywords", asked.getKeyword());
            params.put("city", asked.getCity());
            JSONArray found = AMapRest.get("/v3/assistant/inputtips", params).optJSONArray("tips");
            List<Tip> tips = new ArrayList<>();
            for (int i = 0; found != null && i < found.length(); i++) {
                JSONObject t = found.optJSONObject(i);
                tips.add(new Tip(t.optString("id"), t.optString("name"), t.optString("district"), t.optString("adcode"),
                        t.optString("address"), AMapRest.point(t.optString("location"))));
            }
            return tips;
        }, (tips, code) -> {
            if (listener != null) {
                listener.onGetInputtips(tips != null ? tips : new ArrayList<>(), code);
            }
        });
    }
}
