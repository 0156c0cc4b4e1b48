/*
 * Process-wide mutable settings and shared lists, read and written through static fields across
 * the app. Several fields are set from another field only once, when the class initialises. Later
 * changes to APP_LANG, showAds or adUnitId therefore do not reach language, adsEnabled or
 * bannerAdUnitId. AppUtils.applyPreferences handles this for language by copying it again.
 */
package utils;

import java.util.ArrayList;

public class AppConstants {
    public static String APP_LANG = "\u0939\u093f\u0902\u0926\u0940";
    public static String language = APP_LANG;
    public static String WATERMARK;
    public static boolean isFirstTime = true;
    public static boolean showLanguageAfterPermission = true;
    public static boolean watermarkEnabled = true;
    public static boolean profileEnabled = true;
    public static boolean skipNetworkReceiver = false;
    public static boolean fullScreenOpened = false;

    public static boolean showAds = true;
    public static boolean adsEnabled = showAds;
    public static String adUnitId = "YOUR_BANNER_AD_UNIT_ID";
    public static String bannerAdUnitId = adUnitId;
    /**
     * ForYouCallback flags every adInterval-th pager index, such as 5 and 10, as an ad slot.
     */
    public static int adInterval = 5;
    public static boolean SHOW_APP_OPEN_AD = true;
    public static boolean SHOW_ON_START = true;
    public static String APP_OPEN_AD_UNIT_ID = "YOUR_APP_OPEN_AD_UNIT_ID";

    public static String downloadPath;
    public static String storageDir;
    /**
     * The same name that AppUtils.applyPreferences passes as a literal to getSharedPreferences.
     */
    public static String preferencesName = "HSP";
    public static String quotesUrl = "https://api.example/backend/api/themes.php";

    public static ArrayList<Integer> emojiCodes = new ArrayList<>();
    public static ArrayList statusItems = new ArrayList();
    public static ArrayList photos = new ArrayList();
    /**
     * A raw list to which ForYouCallback appends VideoItem objects.
     */
    public static ArrayList videoList = new ArrayList();
    public static ArrayList<Object> quotesList = new ArrayList<>();
    public static ArrayList<Object> itemList = new ArrayList<>();
}
