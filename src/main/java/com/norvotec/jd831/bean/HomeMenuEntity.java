/*
 * Holds seven separately named groups of MenuEntity items, one List field per group, each reached
 * through a plain getter and setter pair. No list is ever created here, so every getter returns
 * null until its setter runs or a deserializer fills the field, and callers that iterate a group
 * must check for null first. Lists are stored and handed back by reference, so edits made through
 * a returned list also change this object's contents.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class HomeMenuEntity {

    private List<MenuEntity> banners;

    private List<MenuEntity> homeRwzxs;

    private List<MenuEntity> homes;

    private List<MenuEntity> rwzxs;

    private List<MenuEntity> rycxes;

    private List<MenuEntity> xxzxs;

    private List<MenuEntity> yjzxs;

    public List<MenuEntity> getBanners() {
        return banners;
    }

    public List<MenuEntity> getHomeRwzxs() {
        return homeRwzxs;
    }

    public List<MenuEntity> getHomes() {
        return homes;
    }

    public List<MenuEntity> getRwzxs() {
        return rwzxs;
    }

    public List<MenuEntity> getRycxes() {
        return rycxes;
    }

    public List<MenuEntity> getXxzxs() {
        return xxzxs;
    }

    public List<MenuEntity> getYjzxs() {
        return yjzxs;
    }

    public void setBanners(List<MenuEntity> banners) {
        this.banners = banners;
    }

    public void setHomeRwzxs(List<MenuEntity> homeRwzxs) {
        this.homeRwzxs = homeRwzxs;
    }

    public void setHomes(List<MenuEntity> homes) {
        this.homes = homes;
    }

    public void setRwzxs(List<MenuEntity> rwzxs) {
        this.rwzxs = rwzxs;
    }

    public void setRycxes(List<MenuEntity> rycxes) {
        this.rycxes = rycxes;
    }

    public void setXxzxs(List<MenuEntity> xxzxs) {
        this.xxzxs = xxzxs;
    }

    public void setYjzxs(List<MenuEntity> yjzxs) {
        this.yjzxs = yjzxs;
    }
}
