/*
 * Supplies fixed in-memory sample lists for the sample-management screens, chosen by status code.
 * getSamplesByStatus picks one of five builder methods. Each builder creates new SampleEntity
 * objects on every call, sets the same ten fields on each, and returns them in a fresh ArrayList,
 * so callers can sort or edit a result without affecting later calls. Every entity's Zt equals the
 * status code that selects its list, and its ZtMc holds the matching label that SampleListHolder
 * shows in its status view.
 */
package com.norvotec.jd831.ui.works.newsewage.samplemanagement.data;

import com.norvotec.jd831.bean.SampleEntity;

import java.util.ArrayList;
import java.util.List;

public class SampleMockData {

    /**
     * 根据状态获取模拟数据
     */
    public static List<SampleEntity> getSamplesByStatus(int status) {
        // Unknown codes, including 0 and negatives, return an empty list rather than null, so
        // getSamplesByStatus(6) can be bound directly and shows no rows.
        switch (status) {
            case 1: // 待送
                return getPendingSamples();
            case 2: // 待收
                return getReceivingSamples();
            case 3: // 已拒收
                return getRejectedSamples();
            case 4: // 检测中
                return getTestingSamples();
            case 5: // 已检测
                return getCompletedSamples();
            default:
                return new ArrayList<>();
        }
    }

    /**
     * 待送样品数据
     */
    public static List<SampleEntity> getPendingSamples() {
        // Three entries, all with Zt 1, so SampleListHolder shows the send button on each.
        List<SampleEntity> list = new ArrayList<>();

        // Bh and YbBh values are distinct across all five lists. Dwmc and Dwdz feed the location
        // views, Cysj is a preformatted time string shown as-is, and Cyr with CyrDh form the
        // sampler text. JgMc is set but is not read by the list row.
        SampleEntity sample1 = new SampleEntity();
        sample1.setBh("1001");
        sample1.setYbBh("SL250623");
        sample1.setDwmc("金色诚品东门");
        sample1.setDwdz("十陵街道万科金色诚品东门1号管口");
        sample1.setCysj("2025.02.18 14:12:12");
        sample1.setCyr("刘一");
        sample1.setCyrDh("13800000000");
        sample1.setJgMc("双流区污水检测机构");
        // Zt decides button visibility in SampleListHolder but not which list the entity is
        // returned in, so changing it here alone makes the entity disagree with its list.
        sample1.setZt(1);
        sample1.setZtMc("待送样");
        list.add(sample1);

        SampleEntity sample2 = new SampleEntity();
        sample2.setBh("1002");
        sample2.setYbBh("SL250624");
        sample2.setDwmc("金色诚品西门");
        sample2.setDwdz("十陵街道万科金色诚品西门2号管口");
        sample2.setCysj("2025.02.18 15:30:45");
        sample2.setCyr("张三");
        sample2.setCyrDh("13812345678");
        sample2.setJgMc("成华区环境检测中心");
        sample2.setZt(1);
        sample2.setZtMc("待送样");
        list.add(sample2);

        SampleEntity sample3 = new SampleEntity();
        sample3.setBh("1003");
        sample3.setYbBh("SL250625");
        sample3.setDwmc("蓝光COCO时代");
        sample3.setDwdz("龙泉驿区蓝光COCO时代A区3号管口");
        sample3.setCysj("2025.02.18 16:45:20");
        sample3.setCyr("王五");
        sample3.setCyrDh("13987654321");
        sample3.setJgMc("龙泉驿区水质检测站");
        sample3.setZt(1);
        sample3.setZtMc("待送样");
        list.add(sample3);

        return list;
    }

    /**
     * 待收样品数据
     */
    public static List<SampleEntity> getReceivingSamples() {
        // Two entries with Zt 2; these rows also get the send button.
        List<SampleEntity> list = new ArrayList<>();

        SampleEntity sample1 = new SampleEntity();
        sample1.setBh("4001");
        sample1.setYbBh("SL250626");
        sample1.setDwmc("恒大城");
        sample1.setDwdz("青羊区恒大城1期7号管口");
        sample1.setCysj("2025.02.18 09:30:15");
        sample1.setCyr("陈十二");
        sample1.setCyrDh("13109876543");
        sample1.setJgMc("青羊区环保检测中心");
        sample1.setZt(2);
        sample1.setZtMc("待收样");
        list.add(sample1);

        SampleEntity sample2 = new SampleEntity();
        sample2.setBh("4002");
        sample2.setYbBh("SL250627");
        sample2.setDwmc("万达广场");
        sample2.setDwdz("金牛区万达广场B区8号管口");
        sample2.setCysj("2025.02.18 11:45:30");
        sample2.setCyr("林十三");
        sample2.setCyrDh("13098765432");
        sample2.setJgMc("金牛区水质监测站");
        sample2.setZt(2);
        sample2.setZtMc("待收样");
        list.add(sample2);

        return list;
    }

    /**
     * 已拒收样品数据
     */
    public static List<SampleEntity> getRejectedSamples() {
        // A single entry with Zt 3, for which SampleListHolder hides the button bar.
        List<SampleEntity> list = new ArrayList<>();

        SampleEntity sample1 = new SampleEntity();
        sample1.setBh("5001");
        sample1.setYbBh("SL250610");
        sample1.setDwmc("银泰城");
        sample1.setDwdz("锦江区银泰城C区9号管口");
        sample1.setCysj("2025.02.10 14:20:00");
        sample1.setCyr("黄十四");
        sample1.setCyrDh("13987654321");
        sample1.setJgMc("锦江区环境监测中心");
        sample1.setZt(3);
        sample1.setZtMc("已拒收");
        list.add(sample1);

        return list;
    }

    /**
     * 检测中样品数据
     */
    public static List<SampleEntity> getTestingSamples() {
        // Two entries with Zt 4; the button bar is hidden for both.
        List<SampleEntity> list = new ArrayList<>();

        SampleEntity sample1 = new SampleEntity();
        sample1.setBh("2001");
        sample1.setYbBh("SL250620");
        sample1.setDwmc("华润二十四城");
        sample1.setDwdz("成华区华润二十四城1期5号管口");
        sample1.setCysj("2025.02.17 09:15:30");
        sample1.setCyr("赵六");
        sample1.setCyrDh("13765432109");
        sample1.setJgMc("成华区环境检测中心");
        sample1.setZt(4);
        sample1.setZtMc("检测中");
        list.add(sample1);

        SampleEntity sample2 = new SampleEntity();
        sample2.setBh("2002");
        sample2.setYbBh("SL250621");
        sample2.setDwmc("保利心语");
        sample2.setDwdz("高新区保利心语花园B区2号管口");
        sample2.setCysj("2025.02.17 11:20:15");
        sample2.setCyr("孙七");
        sample2.setCyrDh("13654321098");
        sample2.setJgMc("高新区水质检测实验室");
        sample2.setZt(4);
        sample2.setZtMc("检测中");
        list.add(sample2);

        return list;
    }

    /**
     * 已检测样品数据
     */
    public static List<SampleEntity> getCompletedSamples() {
        // Four entries with Zt 5, the largest of the five lists; the button bar is hidden for all
        // of them.
        List<SampleEntity> list = new ArrayList<>();

        SampleEntity sample1 = new SampleEntity();
        sample1.setBh("3001");
        sample1.setYbBh("SL250615");
        sample1.setDwmc("中海国际社区");
        sample1.setDwdz("武侯区中海国际社区C区1号管口");
        sample1.setCysj("2025.02.15 08:30:00");
        sample1.setCyr("周八");
        sample1.setCyrDh("13543210987");
        sample1.setJgMc("武侯区环境监测站");
        sample1.setZt(5);
        sample1.setZtMc("已检测");
        list.add(sample1);

        SampleEntity sample2 = new SampleEntity();
        sample2.setBh("3002");
        sample2.setYbBh("SL250616");
        sample2.setDwmc("万科魅力之城");
        sample2.setDwdz("双流区万科魅力之城3期4号管口");
        sample2.setCysj("2025.02.15 14:45:30");
        sample2.setCyr("吴九");
        sample2.setCyrDh("13432109876");
        sample2.setJgMc("双流区污水检测机构");
        sample2.setZt(5);
        sample2.setZtMc("已检测");
        list.add(sample2);

        SampleEntity sample3 = new SampleEntity();
        sample3.setBh("3003");
        sample3.setYbBh("SL250617");
        sample3.setDwmc("龙湖三千庭");
        sample3.setDwdz("天府新区龙湖三千庭1期6号管口");
        sample3.setCysj("2025.02.16 10:20:45");
        sample3.setCyr("郑十");
        sample3.setCyrDh("13321098765");
        sample3.setJgMc("天府新区水质检测中心");
        sample3.setZt(5);
        sample3.setZtMc("已检测");
        list.add(sample3);

        SampleEntity sample4 = new SampleEntity();
        sample4.setBh("3004");
        sample4.setYbBh("SL250618");
        sample4.setDwmc("绿地468公馆");
        sample4.setDwdz("锦江区绿地468公馆A座2号管口");
        sample4.setCysj("2025.02.16 16:30:20");
        sample4.setCyr("钱十一");
        sample4.setCyrDh("13210987654");
        sample4.setJgMc("锦江区环境监测中心");
        sample4.setZt(5);
        sample4.setZtMc("已检测");
        list.add(sample4);

        return list;
    }
}
