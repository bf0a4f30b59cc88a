package com.norvotec.jd831.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 一般信息内容显示
 */
@Getter
@Setter
public class GeneralInfoEntity {
    private String yjztbh;  //解戒跟踪id
    private String gkxxbh;   //管控信息编号
    private String xyrbh;  //涉毒人员编号
    /**
     * These fields hold code/name objects, while GeneralPostEntity sends the same keys as plain
     * strings, so copying between the two must convert each entry.
     */
    private List<CodeNameEntity> gkxxJtqk; //家庭情况
    private String jwxdrs; //禁吸戒毒人数
    private List<CodeNameEntity> gkxxShbzqk;   //社会保障情况
    private List<GeneralGxEntity> jtgx; //家庭关系
    private String clxx;  //车辆信息
    private List<CodeNameEntity> gkxxJybzqk; //就业保障情况
    private List<GeneralGx1Entity> shgx;  //社会关系
    private CodeNameEntity gkxxStzk;  //身体状况
    private CodeNameEntity gkxxYsrqk; //收入情况
    private CodeNameEntity gkxxDqzk;  //吸毒成瘾前行业
    private CodeNameEntity gkxxWffzqk;  //未发放救济金情况
    private String ryyjzt; //吸毒人员人员状态（1在押2死亡3劳教4刑满5解戒6注销）
    private String sjLy; //解戒创建方式
    private String sfDxjz; //是否为多次解戒经戒
}
