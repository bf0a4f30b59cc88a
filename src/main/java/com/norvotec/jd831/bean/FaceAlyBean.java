/*
 * Holds a reason string, an int error_code, an sn string and a nested ValidateBean result, all set
 * and read through plain accessors.
 */
package com.norvotec.jd831.bean;

public class FaceAlyBean {

    private String reason;
    private ValidateBean result;
    /**
     * error_code reads 0 when never set, so a missing code cannot be told apart from an explicit
     * 0.
     */
    private int error_code;
    private String sn;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public ValidateBean getResult() {
        return result;
    }

    public void setResult(ValidateBean result) {
        this.result = result;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * This class is static, so it can be created on its own. Its fields keep capitals and
     * underscores, and a mapper that binds by field name, as Gson does by default, would need JSON
     * keys spelled exactly that way.
     */
    public static class ValidateBean {

        private String Name;
        private String IdCardNo;
        private int Validate_Result;
        private String Similarity;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getIdCardNo() {
            return IdCardNo;
        }

        public void setIdCardNo(String IdCardNo) {
            this.IdCardNo = IdCardNo;
        }

        public int getValidate_Result() {
            return Validate_Result;
        }

        public void setValidate_Result(int Validate_Result) {
            this.Validate_Result = Validate_Result;
        }

        public String getSimilarity() {
            return Similarity;
        }

        public void setSimilarity(String Similarity) {
            this.Similarity = Similarity;
        }
    }
}
