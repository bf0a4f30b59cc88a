package com.lannelix.base.device;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

import com.lannelix.base.XBaseApp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Facts about this device that go into the request headers device_brand, device_os and
 * visitor_id.
 */
public class GeneralUtils {

    private static DeviceInfo deviceInfo;

    /**
     * Gathered on the calling thread at the first call, then the same object is returned.
     */
    public static synchronized DeviceInfo getDeviceInfoSync() {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(Build.BRAND, "Android " + Build.VERSION.RELEASE, visitorId());
        }
        return deviceInfo;
    }

    /**
     * A stable id for this installation on this device: the MD5 hex of the build fingerprint and
     * the ANDROID_ID.
     */
    @SuppressLint("HardwareIds")
    private static String visitorId() {
        String androidId = Settings.Secure.getString(XBaseApp.instance().getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((Build.FINGERPRINT + "|" + androidId).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class DeviceInfo {
        public final String deviceBrand;
        public final String deviceOs;
        public final String visitorId;

        public DeviceInfo(String deviceBrand, String deviceOs, String visitorId) {
            this.deviceBrand = deviceBrand;
            this.deviceOs = deviceOs;
            this.visitorId = visitorId;
        }

        @Override
        public String toString() {
            return "DeviceInfo{deviceBrand='" + deviceBrand + "', deviceOs='" + deviceOs + "', visitorId='" + visitorId + "'}";
        }
    }
}
