package com.rensatra.nxgjsgcl.Utills;

/**
 * Process-wide settings. The values below are the defaults until something assigns them:
 * SplashActivity sets baseURL and houseURL and reads the theme preferences, and the settings reply
 * (CheckSettingsServlet) sets the server URLs, the contact details and the isAllow... flags.
 */
public class AppConfig {

    // URLs. The trading URLs start at the one server the app knows before the settings reply
    // names the real ones.
    public static String baseURL = "http://tick2.brokerage.example/tick/";
    public static String houseURL = "https://www.brokerage.example/";
    public static String serverURL = baseURL;
    public static String realTradingURL = baseURL;
    public static String virtualTradingURL = baseURL;
    public static String DigitalAccOpeningURL = "";
    public static String FeedServerIP = "";
    public static int FeedServerPort = 0;

    /**
     * Token of the company-data service (getaccesstoken); RetrofitClient sends it with each call.
     */
    public static String dataToken = "";

    // User and contact details
    public static String email = "";
    public static String contactEmail = "";
    public static String contactWhatsapp = "";
    public static String contactLandline = "";
    public static String RDAWhatsapp = "";
    public static String Address = "";

    // Themes, as ThemeUtils numbers them. These match the preference defaults in SplashActivity.
    public static int currentAppTheme = ThemeUtils.themeSkygreen;
    public static int virtualTheme = ThemeUtils.themeSoftblue;
    /**
     * "auto", "dark" or "light".
     */
    public static String nightMode = "auto";

    // Timers in milliseconds. A Minimum timer is the normal period of a poll, a Maximum timer the
    // wait after a failed reply.
    public static long marketFeedMinimumTimer = 1000;
    public static long marketFeedMaximumTimer = 3000;
    public static long indicesMinimumTimer = 2000;
    public static long indicesMaximumTimer = 5000;
    public static long pingPongMaximumTimer = 5000;
    /**
     * Period of the timers that show one queued order message each run.
     */
    public static long messageDisplayMinimumTimer = 3000;

    // Flags set from the settings reply
    public static boolean isShowPMEX = false;
    public static boolean isSecondaryPasswordOT = false;
    public static boolean isAllowShortSell = false;
    public static boolean isAllowLBBuy = false;
    public static boolean isAllowLBSell = false;
    public static boolean isAllowFOK = false;
    public static boolean isAllowMIT = false;
    public static boolean isAllowMboMbp = false;
    public static boolean isAllowCapitalAnalytics = false;
    public static boolean isShowDisclaimer = false;
    public static boolean isAllowInvestorLounge = false;
    public static boolean isAllowDigitalAccountOpening = false;
    public static boolean isRDACustomer = false;

    // Watch list tabs shown by WatchesFragment
    public static boolean isShariahWatch = true;
    public static boolean isFutWatch = true;
    public static boolean isSectorWatch = true;
    public static boolean isETFWatch = true;

    // State flags
    /**
     * True while a page that does not show the home feed is open (logs, exposure, watches,
     * portfolio), so the home screen's feed poll skips its request.
     */
    public static boolean isMarketFeedCallPause = false;
    /**
     * Set once the symbols have been loaded from the local database.
     */
    public static boolean isLoadFormDB = false;
    /**
     * Utilities.println writes only when this is true.
     */
    public static boolean isDebug = false;
}
