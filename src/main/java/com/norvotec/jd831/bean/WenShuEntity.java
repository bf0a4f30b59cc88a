/*
 * Holds one record as flat String fields, plus a separate boolean selection flag and a checkNum
 * string, each reached through its own getter and setter. Every field except check is a String, so
 * dates, ages and codes are kept as text exactly as set, with no parsing, trimming or format
 * check, and are null when unset. No method reads or changes any field but its own, so values that
 * look related stay independent, and a caller that fills one must fill the others itself.
 */
package com.norvotec.jd831.bean;

/**
 * 文书实体
 */
public class WenShuEntity {

    /**
     * age is a String, not a number, so comparing or sorting by it follows text order: "9" sorts
     * after "10".
     */
    private String age;
    /**
     * Fields such as anjianbianhao, renyuanbianhao, wenshubianhao and drugId are Strings, so any
     * leading zeros are kept and two values must be compared with equals, not ==.
     */
    private String anjianbianhao;
    private String areaId;
    /**
     * beginDate, endDate, birthDay, tianfaDate and the other date-named fields are plain Strings,
     * so whatever format the caller puts in is what every reader gets back.
     */
    private String beginDate;
    /**
     * birthDay and chushengriqi are two separate fields, and setting one does not update the
     * other, so code that reads either must know which one was filled.
     */
    private String birthDay;
    private String chushengriqi;
    private String drugId;
    private String endDate;
    private String falvyiju;
    private String fuyijiguan;
    private String gonganmingcheng;
    private String gongzuodanwei;
    private String house;
    private String hujisuozaidi;
    private String jiechushijian;
    private String jiechuyuanyin;
    private String jiedusuo;
    private String jiedusuodizhi;
    private String jieduyiju;
    private String juedingshuwenhao;
    private String qishishijian;
    private String qixian;
    private String renyuanbianhao;
    private String residence;
    /**
     * sex and xingbie are likewise stored separately, with nothing keeping them in step.
     */
    private String sex;
    private String shequdizhi;
    private String susongjiguan;
    private String tianfaDate;
    private String tianfashijian;
    /**
     * type, typeStr and wsType are three independent Strings; none is derived from another.
     */
    private String type;
    private String typeStr;
    private String weifashishi;
    private String weifazhengju;
    private String wenshubianhao;
    private String wenshuwenhao;
    private String wsType;
    private String xianzhuzhi;
    private String xingbie;
    private String xingming;
    private String zelingyiju;
    private String zhengjianhaoma;
    private String zhixingshequ;
    private String zhongzhishijian;

    /**
     * checkNum and check sit apart from the record fields above and have their accessors listed
     * first. check is a primitive boolean, so a new instance starts as false rather than null.
     */
    private String  checkNum;
    private boolean check;

    /**
     * Returns checkNum as stored; because it is a String, numeric use needs Integer.parseInt,
     * which throws NumberFormatException on null or on text that is not digits.
     */
    public String getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(String checkNum) {
        this.checkNum = checkNum;
    }

    /**
     * Named isCheck rather than getCheck, following the JavaBeans rule for boolean properties, so
     * bean tools see a property called check.
     */
    public boolean isCheck() {
        return check;
    }

    /**
     * setCheck only sets the flag and does not touch checkNum, so a caller that keeps both in step
     * must update each one.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }


    /**
     * Each getter below returns its field as is, and null when it was never set, so callers that
     * display or compare values should handle null.
     */
    public String getAge() {
        return age;
    }

    public String getAnjianbianhao() {
        return anjianbianhao;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getChushengriqi() {
        return chushengriqi;
    }

    public String getDrugId() {
        return drugId;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFalvyiju() {
        return falvyiju;
    }

    public String getFuyijiguan() {
        return fuyijiguan;
    }

    public String getGonganmingcheng() {
        return gonganmingcheng;
    }

    public String getGongzuodanwei() {
        return gongzuodanwei;
    }

    public String getHouse() {
        return house;
    }

    public String getHujisuozaidi() {
        return hujisuozaidi;
    }

    public String getJiechushijian() {
        return jiechushijian;
    }

    public String getJiechuyuanyin() {
        return jiechuyuanyin;
    }

    public String getJiedusuo() {
        return jiedusuo;
    }

    public String getJiedusuodizhi() {
        return jiedusuodizhi;
    }

    public String getJieduyiju() {
        return jieduyiju;
    }

    public String getJuedingshuwenhao() {
        return juedingshuwenhao;
    }

    public String getQishishijian() {
        return qishishijian;
    }

    public String getQixian() {
        return qixian;
    }

    public String getRenyuanbianhao() {
        return renyuanbianhao;
    }

    public String getResidence() {
        return residence;
    }

    public String getSex() {
        return sex;
    }

    public String getShequdizhi() {
        return shequdizhi;
    }

    public String getSusongjiguan() {
        return susongjiguan;
    }

    public String getTianfaDate() {
        return tianfaDate;
    }

    public String getTianfashijian() {
        return tianfashijian;
    }

    public String getType() {
        return type;
    }

    public String getWeifashishi() {
        return weifashishi;
    }

    public String getWeifazhengju() {
        return weifazhengju;
    }

    public String getWenshubianhao() {
        return wenshubianhao;
    }

    public String getWenshuwenhao() {
        return wenshuwenhao;
    }

    public String getWsType() {
        return wsType;
    }

    public String getXianzhuzhi() {
        return xianzhuzhi;
    }

    public String getXingbie() {
        return xingbie;
    }

    public String getXingming() {
        return xingming;
    }

    public String getZelingyiju() {
        return zelingyiju;
    }

    public String getZhengjianhaoma() {
        return zhengjianhaoma;
    }

    public String getZhixingshequ() {
        return zhixingshequ;
    }

    public String getZhongzhishijian() {
        return zhongzhishijian;
    }

    /**
     * Setters store the given reference without validation: passing null clears the field, and an
     * empty string is kept as empty rather than turned into null.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public void setAnjianbianhao(String anjianbianhao) {
        this.anjianbianhao = anjianbianhao;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setChushengriqi(String chushengriqi) {
        this.chushengriqi = chushengriqi;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFalvyiju(String falvyiju) {
        this.falvyiju = falvyiju;
    }

    public void setFuyijiguan(String fuyijiguan) {
        this.fuyijiguan = fuyijiguan;
    }

    public void setGonganmingcheng(String gonganmingcheng) {
        this.gonganmingcheng = gonganmingcheng;
    }

    public void setGongzuodanwei(String gongzuodanwei) {
        this.gongzuodanwei = gongzuodanwei;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public void setHujisuozaidi(String hujisuozaidi) {
        this.hujisuozaidi = hujisuozaidi;
    }

    public void setJiechushijian(String jiechushijian) {
        this.jiechushijian = jiechushijian;
    }

    public void setJiechuyuanyin(String jiechuyuanyin) {
        this.jiechuyuanyin = jiechuyuanyin;
    }

    public void setJiedusuo(String jiedusuo) {
        this.jiedusuo = jiedusuo;
    }

    public void setJiedusuodizhi(String jiedusuodizhi) {
        this.jiedusuodizhi = jiedusuodizhi;
    }

    public void setJieduyiju(String jieduyiju) {
        this.jieduyiju = jieduyiju;
    }

    public void setJuedingshuwenhao(String juedingshuwenhao) {
        this.juedingshuwenhao = juedingshuwenhao;
    }

    public void setQishishijian(String qishishijian) {
        this.qishishijian = qishishijian;
    }

    public void setQixian(String qixian) {
        this.qixian = qixian;
    }

    public void setRenyuanbianhao(String renyuanbianhao) {
        this.renyuanbianhao = renyuanbianhao;
    }

    public void setResidence(String residence) {
        this.residence = residence;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShequdizhi(String shequdizhi) {
        this.shequdizhi = shequdizhi;
    }

    public void setSusongjiguan(String susongjiguan) {
        this.susongjiguan = susongjiguan;
    }

    public void setTianfaDate(String tianfaDate) {
        this.tianfaDate = tianfaDate;
    }

    public void setTianfashijian(String tianfashijian) {
        this.tianfashijian = tianfashijian;
    }

    /**
     * setType changes only type, and typeStr and wsType keep their old values, so set all three
     * together wherever they must agree.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setWeifashishi(String weifashishi) {
        this.weifashishi = weifashishi;
    }

    public void setWeifazhengju(String weifazhengju) {
        this.weifazhengju = weifazhengju;
    }

    public void setWenshubianhao(String wenshubianhao) {
        this.wenshubianhao = wenshubianhao;
    }

    public void setWenshuwenhao(String wenshuwenhao) {
        this.wenshuwenhao = wenshuwenhao;
    }

    public void setWsType(String wsType) {
        this.wsType = wsType;
    }

    public void setXianzhuzhi(String xianzhuzhi) {
        this.xianzhuzhi = xianzhuzhi;
    }

    public void setXingbie(String xingbie) {
        this.xingbie = xingbie;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    public void setZelingyiju(String zelingyiju) {
        this.zelingyiju = zelingyiju;
    }

    public void setZhengjianhaoma(String zhengjianhaoma) {
        this.zhengjianhaoma = zhengjianhaoma;
    }

    public void setZhixingshequ(String zhixingshequ) {
        this.zhixingshequ = zhixingshequ;
    }

    public void setZhongzhishijian(String zhongzhishijian) {
        this.zhongzhishijian = zhongzhishijian;
    }
}
