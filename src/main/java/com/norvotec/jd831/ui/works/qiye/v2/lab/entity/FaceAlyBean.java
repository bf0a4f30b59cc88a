/*
 * Holds a result made of a numeric error_code, a reason text, an sn text and a nested
 * ValidateBean, each reached through a plain getter and setter pair. Nothing here checks or
 * converts values, so a caller sees exactly what was stored, including null references and a zero
 * error_code when never set.
 */
package com.norvotec.jd831.ui.works.qiye.v2.lab.entity;

public class FaceAlyBean {
    private int error_code;
    private String reason;
    private ValidateBean result;
    private String sn;

    public int getError_code() {
        return error_code;
    }

    public String getReason() {
        return reason;
    }

    public ValidateBean getResult() {
        return result;
    }

    public String getSn() {
        return sn;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setResult(ValidateBean result) {
        this.result = result;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * ValidateBean keeps Similarity as a String, so any numeric comparison needs the caller to
     * parse it first. Its setters take lowercase parameter names, which lets them assign the
     * capitalized fields without this.
     */
    public static class ValidateBean {
        private String IdCardNo;
        private String Name;
        private String Similarity;
        private int Validate_Result;

        public String getIdCardNo() {
            return IdCardNo;
        }

        public String getName() {
            return Name;
        }

        public String getSimilarity() {
            return Similarity;
        }

        public int getValidate_Result() {
            return Validate_Result;
        }

        public void setIdCardNo(String idCardNo) {
            IdCardNo = idCardNo;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setSimilarity(String similarity) {
            Similarity = similarity;
        }

        public void setValidate_Result(int validateResult) {
            Validate_Result = validateResult;
        }
    }
}
