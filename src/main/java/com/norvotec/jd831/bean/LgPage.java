/*
 * Holds one page of results of any element type T: the records list plus four Integer counters,
 * each set on its own with no check that they agree.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class LgPage<T> implements Serializable {
    /**
     * The counters are boxed Integers, so they are null until set, and unboxing an unset one to
     * int throws NullPointerException.
     */
    private Integer current;
    private Integer currentNum;
    private List<T> records;
    private Integer total;
    private Integer totalPage;


    public Integer getCurrent() {
        return current;
    }

    public Integer getCurrentNum() {
        return currentNum;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<T> getRecords() {
        return records;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setCurrentNum(Integer currentNum) {
        this.currentNum = currentNum;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }
}
