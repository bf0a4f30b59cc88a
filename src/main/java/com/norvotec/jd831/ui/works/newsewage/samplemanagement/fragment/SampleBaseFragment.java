/*
 * Common base for the sample-management tabs. Subclasses supply refresh and reload, while the
 * shared helpers read the current search keyword and region code from the hosting activity and
 * push a record count back to it.
 */
package com.norvotec.jd831.ui.works.newsewage.samplemanagement.fragment;

import androidx.fragment.app.Fragment;

import com.norvotec.jd831.ui.works.newsewage.samplemanagement.SampleManagementActivity;

/**
 * 样品管理Fragment基类
 * 提供统一的数据刷新接口
 */
public abstract class SampleBaseFragment extends Fragment {

    /**
     * 刷新数据的抽象方法
     * 所有子Fragment必须实现此方法来处理数据刷新
     * 
     * @param searchKeyword 搜索关键词
     * @param xzqhdm 行政区划代码
     */
    public abstract void refreshData(String searchKeyword, String xzqhdm);
    
    /**
     * 重新加载数据的抽象方法
     */
    public abstract void reloadData();

    /**
     * 获取样品管理Activity
     */
    public SampleManagementActivity getSampleActivity() {
        // Returns null when hosted by any other activity or when detached, because getActivity()
        // is then null and the instanceof check fails.
        if (getActivity() instanceof SampleManagementActivity) {
            return (SampleManagementActivity) getActivity();
        }
        return null;
    }

    /**
     * 获取当前搜索关键词
     */
    public String getCurrentSearchKeyword() {
        SampleManagementActivity activity = getSampleActivity();
        // Without the expected host, an empty string is returned, so callers treat it as no
        // filter.
        return activity != null ? activity.getSearchKeyword() : "";
    }

    /**
     * 获取当前行政区划代码
     */
    public String getCurrentXzqhdm() {
        SampleManagementActivity activity = getSampleActivity();
        return activity != null ? activity.getXzqhdm() : "";
    }
    
    /**
     * 更新统计信息 - 子Fragment可以重写此方法来处理统计更新
     */
    public void updateStatistics(String mode) {
        // 默认实现为空，子Fragment可以重写
    }
    
    /**
     * 更新当前Tab的统计信息（简化方法）
     * @param recordCount 记录数
     */
    public void updateStatisticsWithCount(long recordCount) {
        SampleManagementActivity activity = getSampleActivity();
        // Does nothing when no matching activity is attached, for example after the fragment has
        // been detached.
        if (activity != null) {
            activity.updateCurrentFragmentStatistics(recordCount);
        }
    }
}
