package com.norvotec.jd831.ui.works.qiye.v2;

import android.text.TextUtils;

/**
 * Matches a scanned code against a container: the scan must equal the text of the container's own
 * QR code (RongQiQrCodeUtils), its container number or its record number.
 */
public class RongQiScanUtils {

    public static boolean isMatched(RongQiAdapter.RongQiItem item, String scanResult) {
        if (item == null || TextUtils.isEmpty(scanResult)) {
            return false;
        }
        String scan = scanResult.trim();
        if (scan.isEmpty()) {
            return false;
        }
        if (scan.equals(RongQiQrCodeUtils.getQrContent(item))) {
            return true;
        }
        if (!TextUtils.isEmpty(item.rqbh) && scan.equals(item.rqbh.trim())) {
            return true;
        }
        return item.bh > 0 && scan.equals(String.valueOf(item.bh));
    }
}
