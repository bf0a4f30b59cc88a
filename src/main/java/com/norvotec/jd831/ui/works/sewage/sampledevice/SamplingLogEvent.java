/*
 * Plain event holder for an array of sampling-log (Cyrz) entries, set through either constructor
 * or the setter; the array reference is stored and returned as given.
 */
package com.norvotec.jd831.ui.works.sewage.sampledevice;

import com.norvotec.jd831.bean.CyDeviceDetailEntity;

public class SamplingLogEvent {
    private CyDeviceDetailEntity.Cyrz[] cyrzs;

    public SamplingLogEvent() {
        // 无参构造器
    }

    public CyDeviceDetailEntity.Cyrz[] getCyrzs() {
        return cyrzs;
    }

    public void setCyrzs(CyDeviceDetailEntity.Cyrz[] cyrzs) {
        this.cyrzs = cyrzs;
    }


    public SamplingLogEvent(CyDeviceDetailEntity.Cyrz[] cyrzs) {
        this.cyrzs = cyrzs;
    }

}
