/*
 * Works out this host's addresses once, at class load. INTRANET_IP is the local host address.
 * INTERNET_IP is the first public-looking IPv4 address on any interface. Lookup failures become
 * RuntimeExceptions during class initialisation.
 */
package com.calnelor.monkeyking.utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public abstract class NetworkUtils {

    /**
     * Must stay above INTERNET_IP: static fields initialise in order, and getInternetIp compares
     * against this value and falls back to it.
     */
    public static final String INTRANET_IP = getIntranetIp();
    public static final String INTERNET_IP = getInternetIp();


    private static String getIntranetIp() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String getInternetIp() {
        try {
            Enumeration<NetworkInterface> networks = NetworkInterface.getNetworkInterfaces();
            InetAddress ip = null;
            Enumeration<InetAddress> address = null;

            while (networks.hasMoreElements()) {
                address = networks.nextElement().getInetAddresses();
                while (address.hasMoreElements()) {
                    ip = address.nextElement();
                    // Takes the first IPv4 address outside the private and loopback ranges that
                    // differs from the local host address.
                    if (ip instanceof Inet4Address && !ip.isSiteLocalAddress() && !ip.isLoopbackAddress() && !ip.getHostAddress().equals(INTRANET_IP)) {
                        return ip.getHostAddress();
                    }
                }
            }
            // When no interface has a matching address, both constants hold the same value.
            return INTRANET_IP;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
