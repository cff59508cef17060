/*
 * Static fields that screens read and write directly. Each keeps its value only while the process
 * lives; nothing here is saved, so every field returns to the starting value shown when the
 * process restarts.
 */
package com.belritec.nj.xnz;

/**
 * State shared between screens for the life of the process.
 */
public class Constant {
    // From the splash's config reply
    public static String updateversion = "";
    public static int isLogin = 0;
    public static String hasUpdate = "0";
    public static String usableAmount = "";
    public static String creditStatus = "";
    public static String creditAmount = "";
    public static String realCertify = "";
    public static String isForce = "0";
    public static String updateUrl = "";
    public static String updateContent = "";
    public static String registerSource = "";
    public static String IP = "";
    public static boolean Next_api = false;

    // Tabs of MainActivity: which tabs show, which one a returning screen asks for
    public static boolean HomeShow = false;
    public static boolean LoanShow = false;
    public static int Mian = 0;
    public static int login_my = 0;
    public static int login_loan = 0;
    public static int shop_tpye = 0;
    public static int shop_SuaXin = 0;
    public static int at_top = 0;
    /**
     * Home_IsShow is the only flag here that starts true; every other boolean starts false.
     */
    public static boolean Home_IsShow = true;
    public static boolean Home_ShuaXin = false;
    public static boolean Home_loanMarket = false;

    // From the home tab's replies
    public static String ChannelNo = "";
    public static String next = "";
    public static String download = "";
    public static String waitTime = "15";
    public static int SYcode = 0;

    // Device state reported by the home tab
    public static boolean APP_GPS = false;
    public static boolean APP_ShouXin = false;
    public static String APP_Latitude = "";
    public static String APP_Longitude = "";
    public static String APP_DianLiang = "";

    // The credit application
    public static String at_custName = "";
    public static String at_idCard = "";
}
