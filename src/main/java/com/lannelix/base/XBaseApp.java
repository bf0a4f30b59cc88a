package com.lannelix.base;

import android.app.Activity;
import android.app.Application;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. It keeps the one instance for code without a Context and the list of open
 * screens: each base screen adds itself in onCreate and removes itself in onDestroy, so the list
 * is in opening order and logout can finish every screen in it. xUtils is initialised here, as
 * x.http(), x.view() and x.image() need it before their first use.
 */
public class XBaseApp extends Application {

    private static XBaseApp instance;
    private static final List<Activity> activities = new ArrayList<>();

    public static XBaseApp instance() {
        return instance;
    }

    public static List<Activity> getActivities() {
        return activities;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
    }
}
