/*
 * Holds two string-keyed maps whose getters hand back an empty map in place of an unset field.
 */
package com.norvotec.jd831.bean;

import java.util.HashMap;
import java.util.Map;

public class PhoneInfoEntity {
    private Map<String, String> list;
    private Map<String, String> map;

    public Map<String, String> getList() {
        // While the field is unset, each call returns a new map, so entries put into it are not
        // kept here.
        return list == null ? new HashMap<>() : list;
    }

    public Map<String, String> getMap() {
        return map == null ? new HashMap<>() : map;
    }

    public void setList(Map<String, String> list) {
        this.list = list;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
