/*
 * Wraps the result of a transport guide query: an int status, an error text and a list of guide
 * items, each with a nested code/name type. Fields start null or 0 and change only through the
 * setters or reflection-based mapping; nothing here checks status or errorInfo.
 */
package com.norvotec.jd831.ui.works.transport.model;

import java.util.List;

/**
 * 运输指导查询响应
 */
public class TransportGuideResponse {
    /**
     * Null until set, which differs from an empty list returned for a query with no matches.
     */
    private List<TransportGuideItem> data;
    private String errorInfo;
    /**
     * A primitive int, so an unset or absent status reads as 0; no meaning is given to any value
     * here.
     */
    private int status;
    
    public List<TransportGuideItem> getData() {
        return data;
    }
    
    public String getErrorInfo() {
        return errorInfo;
    }
    
    public int getStatus() {
        return status;
    }
    
    public void setData(List<TransportGuideItem> data) {
        this.data = data;
    }
    
    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
    
    /**
     * Close to TransportDetail.TransportGuide: it adds bh, dx and dz, lacks fjbh and xzqhmc, and
     * uses TypeInfo rather than Status for lx.
     */
    public static class TransportGuideItem {
        private Long bh;
        private String dx;
        private String dz;
        private String hz;
        private String lj;
        private String lrsj;
        private String mc;
        private String ydsj;
        private TypeInfo lx;
        
        /**
         * Boxed Long, so null when unset; unboxing it without a check throws NullPointerException.
         */
        public Long getBh() {
            return bh;
        }
        
        public String getDx() {
            return dx;
        }
        
        public String getDz() {
            return dz;
        }
        
        public String getHz() {
            return hz;
        }
        
        public String getLj() {
            return lj;
        }
        
        public String getLrsj() {
            return lrsj;
        }
        
        public String getMc() {
            return mc;
        }
        
        public String getYdsj() {
            return ydsj;
        }
        
        public TypeInfo getLx() {
            return lx;
        }
        
        public void setLx(TypeInfo lx) {
            this.lx = lx;
        }
        
        /**
         * Called with a Long or with null, this overload is chosen; a plain int argument goes to
         * setBh(int) below.
         */
        public void setBh(Long bh) {
            this.bh = bh;
        }
        
        public void setDx(String dx) {
            this.dx = dx;
        }
        
        public void setDz(String dz) {
            this.dz = dz;
        }
        
        public void setHz(String hz) {
            this.hz = hz;
        }
        
        public void setLj(String lj) {
            this.lj = lj;
        }
        
        public void setLrsj(String lrsj) {
            this.lrsj = lrsj;
        }
        
        public void setMc(String mc) {
            this.mc = mc;
        }
        
        public void setYdsj(String ydsj) {
            this.ydsj = ydsj;
        }
        
        /**
         * Widens an int by cast, so no value is lost: 42 is stored as 42L. Java overload rules
         * pick this version for an int argument before boxing is considered.
         */
        public void setBh(int bh) {
            this.bh = (long) bh;
        }
        
        /**
         * Code/name pair, both Strings, shaped like TransportDetail.Status but not Serializable,
         * so it cannot be written with Java serialization.
         */
        public static class TypeInfo {
            private String code;
            private String name;
            
            public String getCode() {
                return code;
            }
            
            public String getName() {
                return name;
            }
            
            public void setCode(String code) {
                this.code = code;
            }
            
            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
