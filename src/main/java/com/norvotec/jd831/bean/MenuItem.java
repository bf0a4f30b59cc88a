/*
 * An immutable menu entry tying an id, title and icon resource to the class to open. It has no
 * setters, so the values are fixed by the constructor.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class MenuItem implements Serializable {
    
    /**
     * The fixed serialVersionUID keeps serialized instances readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    
    private int id;
    private String title;
    private int iconResId;
    private Class<?> targetActivity;
    
    public MenuItem() {
    }
    
    public MenuItem(int id, String title, int iconResId, Class<?> targetActivity) {
        this.id = id;
        this.title = title;
        this.iconResId = iconResId;
        this.targetActivity = targetActivity;
    }
    
    public int getId() {
        return id;
    }
    
    public String getTitle() {
        return title;
    }
    
    public int getIconResId() {
        return iconResId;
    }
    
    public Class<?> getTargetActivity() {
        return targetActivity;
    }
}
