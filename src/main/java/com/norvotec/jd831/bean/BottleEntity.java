/*
 * Serializable pair of an id and a selection flag, both given at construction; setChoice changes
 * the flag in place and setId replaces the id.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class BottleEntity implements Serializable {

    private String id;
    private boolean isChoice;

    public BottleEntity(String id, boolean isChoice) {
        this.id = id;
        this.isChoice = isChoice;
    }

    public String getId() {
        return id;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setId(String id) {
        this.id = id;
    }
}
