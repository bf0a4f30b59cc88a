package com.lannelix.base.net;

import java.util.List;

/**
 * A page of a list answer without the extra block: {"records":[…], "total":int, "totalPage":int}.
 */
public class XResultPageData1<T> {

    private List<T> records;
    private int total;
    private int totalPage;

    public List<T> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
