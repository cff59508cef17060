/*
 * Collects independent static helpers that share no state beyond a random source and a compiled
 * phone pattern. Each method stands alone and reads the platform or the App instance directly. The
 * cache helpers share a recursive walk: getTotalCacheSize sums file lengths and clearAllCache
 * deletes contents. Each covers the external cache only when storage is mounted.
 */
package com.belritec.nj.xnz.Utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.belritec.nj.xnz.App;

import java.io.File;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small helpers the screens share: request keys, build facts, phone numbers, dates, the clipboard
 * and the cache.
 */
public class Utils {
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    /**
     * SecureRandom is thread-safe, so one instance serves every call.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A fresh random key of 16 letters and digits, sent with each request as key16.
     */
    public static String getRandomValue() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            // Each of the 16 characters is drawn uniformly from the 62 letters and digits.
            sb.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * The market channel this build is for: the manifest's CHANNEL meta-data.
     */
    public static String getFlavor(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Returns "" when the meta-data or its CHANNEL entry is missing, or when the lookup
            // throws.
            if (info.metaData != null && info.metaData.getString("CHANNEL") != null) {
                return info.metaData.getString("CHANNEL");
            }
        } catch (Exception e) {
            LogE.LogE("getFlavor " + e);
        }
        return "";
    }

    /**
     * The app's version name from its manifest.
     */
    public static String getVerName() {
        try {
            return App.getIntance().getPackageManager().getPackageInfo(App.getIntance().getPackageName(), 0).versionName;
        } catch (Exception e) {
            // A failed lookup gives "" rather than an exception.
            return "";
        }
    }

    /**
     * A mainland mobile number: eleven digits starting with 13 to 19.
     */
    public static boolean isMobileNum(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * The greeting for the time of day.
     */
    public static String dataTime() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours 0 to 11 get the first greeting, 12 to 17 the second and 18 to 23 the third, by the
        // device's clock and time zone.
        if (hour < 12) {
            return "上午好";
        } else if (hour < 18) {
            return "下午好";
        }
        return "晚上好";
    }

    /**
     * Today's date as yyyy-MM-dd.
     */
    public static String toDay() {
        // A new formatter is made on each call, since a SimpleDateFormat can't be shared across
        // threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * Whether a date given as yyyy-MM-dd (a time may follow) is today.
     */
    public static boolean isToday(String date) {
        // Only the prefix is compared, so today's date with a time after it still matches, and
        // null is never today.
        return date != null && date.startsWith(toDay());
    }

    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held with the text, under the label text.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * The size of the app's caches, internal and external, as text such as "1.25MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = folderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /**
     * Empties both cache folders but keeps the folders themselves, because deleteDir never deletes
     * the directory it is given.
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Adds up the lengths of all files below file, recursively; a missing file or a folder that
     * can't be listed counts as 0.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Subfolders are emptied first because File.delete only removes an empty
                // directory.
                if (child.isDirectory()) {
                    deleteDir(child);
                }
                child.delete();
            }
        }
    }

    private static String formatSize(long size) {
        double kb = size / 1024d;
        // A size under 1024 bytes shows as 0K. Each step divides by 1024: 1,310,720 bytes is 1280
        // KB, then 1.25 MB, which gives "1.25MB".
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024d;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024d;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
