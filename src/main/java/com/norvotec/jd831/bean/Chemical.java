/*
 * Holds one chemical's name, stock quantity and unit as plain strings, set either field by field
 * through the setters or all at once through the three-argument constructor.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class Chemical implements Serializable {
    private String chemicalName;
    /**
     * A String, so a value such as "12.5" is never parsed or range-checked here; callers convert
     * it before doing arithmetic.
     */
    private String stockQuantity;
    private String unit;

    public Chemical() {

    }

    public String getChemicalName() {
        return chemicalName;
    }

    public String getStockQuantity() {
        return stockQuantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setChemicalName(String chemicalName) {
        this.chemicalName = chemicalName;
    }

    public void setStockQuantity(String stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        // Name and unit are wrapped in single quotes but the quantity is not; a null field prints
        // as null.
        return "Chemical{" +
                "chemicalName='" + chemicalName + '\'' +
                ", stockQuantity=" + stockQuantity +
                ", unit='" + unit + '\'' +
                '}';
    }

    public Chemical(String chemicalName, String stockQuantity, String unit) {
        this.chemicalName = chemicalName;
        this.stockQuantity = stockQuantity;
        this.unit = unit;
    }
}
