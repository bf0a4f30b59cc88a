package com.lannelix.base.net;

import java.util.List;

/**
 * A page of a list answer read only for its records and page count: {"records":[…],
 * "totalPage":int}.
 */
public class XResultPageData2<T> {

    private List<T> records;
    private int totalPage;

    public List<T> getRecords() {
        return records;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
