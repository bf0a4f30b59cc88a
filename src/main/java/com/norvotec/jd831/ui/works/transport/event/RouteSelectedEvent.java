/*
 * Carries a finished route selection: its display string, its ordered RouteCity entries and the bh
 * values of removed cities, all set once in the constructor with no setters.
 */
package com.norvotec.jd831.ui.works.transport.event;

import com.norvotec.jd831.ui.works.transport.model.RouteCity;

import java.util.List;

/**
 * 路线选择完成事件
 */
public class RouteSelectedEvent {
    private String routeString;
    private List<RouteCity> routeCities;
    private List<String> deletedBhs;
    
    /**
     * The lists are stored by reference, not copied, so later changes to them by the caller show
     * through the getters.
     */
    public RouteSelectedEvent(String routeString, List<RouteCity> routeCities, List<String> deletedBhs) {
        this.routeString = routeString;
        this.routeCities = routeCities;
        this.deletedBhs = deletedBhs;
    }
    
    public String getRouteString() {
        return routeString;
    }
    
    public List<RouteCity> getRouteCities() {
        return routeCities;
    }
    
    public List<String> getDeletedBhs() {
        return deletedBhs;
    }
}
