package com.lannelix.base.net;

import java.util.List;

/**
 * One page of a list answer: {"records":[…], "total":int, "totalPage":int, "extra":{…}}. extra
 * carries the current task period of the list, when the server sends one.
 */
public class XResultPageData<T> {

    private List<T> records;
    private int total;
    private int totalPage;
    private ExtraBean extra;

    public List<T> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    /**
     * The period of the list's task: start and end time and the task type {code, name}.
     */
    public static class ExtraBean {
        private String startTime;
        private String endTime;
        private RwRwlxEnumBean rwRwlxEnum;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public RwRwlxEnumBean getRwRwlxEnum() {
            return rwRwlxEnum;
        }

        public static class RwRwlxEnumBean {
            private String code;
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
