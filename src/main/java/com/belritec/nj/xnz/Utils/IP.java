/*
 * Scans the platform's network interfaces to find the device's IPv4 address as text.
 */
package com.belritec.nj.xnz.Utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's own address on its network.
 */
public class IP {
    /**
     * The first IPv4 address of an interface that is up and not loopback, or "" when there is
     * none.
     */
    public static String getClientIp(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Down and loopback interfaces are skipped before their addresses are read, and
                // the address check below also drops loopback addresses on the other interfaces.
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any error while listing ends the whole search with "", even if a later interface
            // would have had an address.
            LogE.LogE("IP " + e);
        }
        return "";
    }
}
