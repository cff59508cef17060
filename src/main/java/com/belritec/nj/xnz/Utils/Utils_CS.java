/*
 * Each getter reads its value straight from a system service or a Build field on every call and
 * keeps nothing. The shared helper wifi supplies the current wifi connection, and s turns null
 * into empty text.
 */
package com.belritec.nj.xnz.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.belritec.nj.xnz.App;

import java.io.File;

/**
 * The device facts the home tab reports, read from the platform as it gives them ("" when it
 * gives none). Flags are "1" or "0".
 */
public class Utils_CS {

    public static String getDeviceId() {
        return s(Settings.Secure.getString(App.getIntance().getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String getMac() {
        WifiInfo info = wifi();
        return info == null ? "" : s(info.getMacAddress());
    }

    /** The BSSID of the wifi network the device is on. */
    public static String getWifiMacAddress() {
        WifiInfo info = wifi();
        return info == null ? "" : s(info.getBSSID());
    }

    public static String getNetworkOperatorName() {
        TelephonyManager tm = (TelephonyManager) App.getIntance().getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager gives "" instead of a crash.
        return tm == null ? "" : s(tm.getNetworkOperatorName());
    }

    /** The screen size in pixels, "width*height". */
    public static String DPI() {
        DisplayMetrics d = App.getIntance().getResources().getDisplayMetrics();
        // Uses the pixels of the current display metrics, width first, as in 1080*2340.
        return d.widthPixels + "*" + d.heightPixels;
    }

    /** "WIFI", "GPRS" (mobile data) or "" when offline. */
    public static String isWifiOrGPRS(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        // Every connected type that is not wifi, not only mobile data, is reported as GPRS.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "GPRS";
    }

    public static String isRoot() {
        // Counts the device as rooted when an su file exists in one of these three folders; only
        // the file's existence is checked.
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/"}) {
            if (new File(dir + "su").exists()) {
                return "1";
            }
        }
        return "0";
    }

    public static String MoNiQi(Context context) {
        // Any one of these build traits, such as a generic fingerprint or goldfish or ranchu
        // hardware, marks the device as an emulator.
        boolean emulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("robolectric")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") || Build.MODEL.contains("Emulator");
        return emulator ? "1" : "0";
    }

    private static WifiInfo wifi() {
        // The service is asked for through the application context. A null result means there is
        // no wifi service, and the caller then returns "".
        WifiManager wm = (WifiManager) App.getIntance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm == null ? null : wm.getConnectionInfo();
    }

    private static String s(String v) {
        return v == null ? "" : v;
    }
}
