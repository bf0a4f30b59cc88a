package com.lannelix.base.device;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Checks on the device's network, added to the reports of failed sign-in locations.
 */
public class OtherUtils {

    /**
     * True when a VPN tunnel interface (tun…, ppp…, pptp…) is up.
     */
    public static boolean checkVPN() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = ni.getName();
                if (ni.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp"))) {
                    return true;
                }
            }
        } catch (SocketException e) {
            return false;
        }
        return false;
    }
}
