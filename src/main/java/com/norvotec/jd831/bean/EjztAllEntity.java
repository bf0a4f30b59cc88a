/*
 * Wraps a single list of ZiDianEntity, ryejzt, which is stored and returned by reference and reads
 * null until set.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class EjztAllEntity {

    private List<ZiDianEntity> ryejzt;

    public List<ZiDianEntity> getRyejzt() {
        return ryejzt;
    }

    public void setRyejzt(List<ZiDianEntity> ryejzt) {
        this.ryejzt = ryejzt;
    }


}
