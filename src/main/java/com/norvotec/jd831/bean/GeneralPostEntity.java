package com.norvotec.jd831.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 删除必传参数
 *
 */
@Getter
@Setter
public class GeneralPostEntity {
    private String xyrbh;  //涉毒人员编号
    private String clxx;  //车辆信息
    private String yjztbh;  //巡查跟踪编号
    private String gkxxbh;   //管控信息编号
    private String jwxdrs; //禁吸戒毒人数
    private String ryyjzt; //吸毒人员人员状态（1在押2死亡3劳教4刑满5解戒6注销）
    private String sjLy; //解戒创建方式
    private String sfDxjz; //是否为多次解戒/解戒经戒
    /**
     * These are plain strings, where GeneralInfoEntity holds CodeNameEntity under the same names.
     * jtgx and shgx keep the same element types in both classes.
     */
    private String gkxxStzk;  //身体状况
    private String gkxxYsrqk; //收入情况
    private String gkxxDqzk;  //吸毒成瘾前行业
    private String gkxxWffzqk;  //未发放救济金情况
    private List<GeneralGxEntity> jtgx; //家庭关系
    private List<String> gkxxJtqk; //家庭情况
    private List<GeneralGx1Entity> shgx;  //社会关系
    private List<String> gkxxJybzqk; //就业保障情况
    private List<String> gkxxShbzqk;   //社会保障情况
}
