/*
 * Holds the app's shared session and market state as public static fields that other classes read
 * and write directly; no instance is ever needed. It keeps login details, account data, market and
 * feed maps, message collections, and the flags behind the ping-pong polling and relogin logic.
 * PingPongCallResultProcess, for example, updates reLoginAttemptsCount, isPingPongToCall,
 * LastMessage and the message collections. Several list fields override toString to build
 * semicolon-joined symbol strings. The static block creates the shared maps and formatters, and
 * setStaticVariablesEmpty returns a chosen subset of fields to their starting values.
 */
package com.rensatra.nxgjsgcl.Utills;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.rensatra.nxgjsgcl.Beans.AccountBean;
import com.rensatra.nxgjsgcl.Beans.CandleStickBeans;
import com.rensatra.nxgjsgcl.Beans.ContractBean;
import com.rensatra.nxgjsgcl.Beans.ExStatsBeans;
import com.rensatra.nxgjsgcl.Beans.IndicesBean;
import com.rensatra.nxgjsgcl.Beans.IndicesGraphBeans;
import com.rensatra.nxgjsgcl.Beans.ListGraphBeans;
import com.rensatra.nxgjsgcl.Beans.MarketFeedBean;
import com.rensatra.nxgjsgcl.Beans.MarketWatchGraphBean;
import com.rensatra.nxgjsgcl.Beans.MessageBean;
import com.rensatra.nxgjsgcl.Beans.PortfolioBean;
import com.rensatra.nxgjsgcl.Beans.ScripBean;
import com.rensatra.nxgjsgcl.Beans.WithdrawalStatementBean;
import com.rensatra.nxgjsgcl.Main.HomeActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class Logs {

    public static final String STORAGE_FILE_NAME = "Tick_STORAGE_FILE_NAME";
    /**
     * Starts as "" but setStaticVariablesEmpty sets it, and DefaultAccountNumber, to null, so
     * readers must handle both.
     */
    public static String DefaultAccountName = "";
    public static String DefaultAccountNumber = "";
    public static Activity activity;
    public static String VersionNo = "v1.1";
    public static String VersionDetails = "";
    public static Context globalContext;

    public static String MessageCount = "";

    /**
     * This field and the maps after it that have no initializer are created in the static block
     * below.
     */
    public static Map<String, ScripBean> allScripBean;
    public static LinkedHashMap<String, IndicesBean> indicesBeanMap;
    public static Map<String, ArrayList<ScripBean>> marketScrip;
    public static Map<String, ArrayList<ScripBean>> sectorScrip;
    public static Map<String, MarketFeedBean> marketFeedBeanMap;
    public static Map<String, PortfolioBean> portfolioBeanMap;
    public static Date LoginDateTime;
    public static NumberFormat priceFormat_pmex;
    public static DecimalFormat priceFormat,volumeFormat;
    public static String PIN;
    public static String UserCode = "";
    public static String UserFirstAlphabet = "";
    public static String FeedSessionID = "";
    public static String PackageName = "";
    /**
     * The Android release version string, read once when the class loads.
     */
    public static String DeviceUserAgent = Build.VERSION.RELEASE;
    /**
     * A field initialized at its declaration is reset only where setStaticVariablesEmpty names it;
     * this map is never cleared there.
     */
    public static Map<String, List<CandleStickBeans>> candleStickBeansHashMap = new HashMap<>();
    /**
     * Replaced by the static block, which runs after this initializer in textual order, so the map
     * created there is the one in use.
     */
    public static Map<String, MessageBean> messageMap = new LinkedHashMap<>();

    public static ArrayList<MessageBean> messageList = new ArrayList<>();
    /**
     * Grows with each newly stored message, and MessageCount is set from its size;
     * setStaticVariablesEmpty does not clear it.
     */
    public static ArrayList<MessageBean>  msgbadgeList = new ArrayList<>();

    public static ArrayList<String> portfolioSymbolList = new ArrayList<>();
    /**
     * setStaticVariablesEmpty restores this value and Identifier's -10.
     */
    public static long MaxOrder = 1;
    public static String CheckPriceLimit = "";
    public static int Identifier = -10;
    public static String Account = "";
    /**
     * TreeSets keep these symbol strings sorted and free of duplicates.
     */
    public static TreeSet<String> allScrip = new TreeSet<>();
    public static TreeSet<String> allContract = new TreeSet<>();
    public static TreeSet<String> allScripAndMarket = new TreeSet<>();
    public static TreeSet<String> allContractAndMarket = new TreeSet<>();
    public static ArrayList<AccountBean> accountList = new ArrayList<>();
    /**
     * LinkedHashMap keeps accounts in the order they were added.
     */
    public static Map<String,String> accountAndNames = new LinkedHashMap<>();
    public static ArrayList<String> MarketNames = new ArrayList<>();
    public static ArrayList<ScripBean> scripListAll = new ArrayList<>();
    public static ArrayList<ContractBean> contractListAll = new ArrayList<>();
    public static String Username = "",Password = "";
    public static String PositionTitles = "";
    public static Map<String , List<IndicesGraphBeans>> graphIndicesMap = new HashMap<>();
    public static Map<String , List<MarketWatchGraphBean>> marketWatchGraphBeansMap = new HashMap<>();
    public static Map<String , List<ListGraphBeans>> graphMap = new HashMap<>();
    /**
     * PingPongCallResultProcess checks this for null before toggling the status views through its
     * binding.
     */
    public static HomeActivity mActivity;

    public static Map<String, ExStatsBeans> exStatsBeansHashMap = new HashMap<>();

    public static ArrayList<WithdrawalStatementBean> withdrawalStatementBeanList = new ArrayList<>();

    /**
     * Treats two ScripBeans as equal when their market and scrip match, ignoring case, in addition
     * to the usual equals check.
     */
    public static ArrayList<ScripBean> tempUserList = new ArrayList<ScripBean>(){
        @Override
        public boolean contains(Object o) {

            // Any argument that is not a ScripBean throws ClassCastException here, and a null
            // argument fails when getMarket is called on it.
            ScripBean tempcopy = (ScripBean)o;
            // For market "M1" and scrip "XYZ" the key is "M1 : XYZ", which also matches a stored
            // "m1 : xyz".
            String market_scrip = tempcopy.getMarket()+" : "+tempcopy.getScrip();
            for(int i=0;i<tempUserList.size();i++){
                if(market_scrip.equalsIgnoreCase(tempUserList.get(i).getMarket() + " : " + tempUserList.get(i).getScrip()))
                    return true;
            }
            // Reached only when no stored entry matches by market and scrip; falls back to
            // ArrayList's equals-based search.
            return super.contains(o);
        }
    };
    /**
     * Appends each symbol followed by ';', so ["A", "B"] gives "A;B;" with a trailing separator.
     */
    public static ArrayList<String> SectorWatchListSymbol = new ArrayList<String>(){
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <size(); i++)
                sb.append(this.get(i)).append(";");
            // An empty list gives the single fixed entry "ABC:REG" instead of an empty string.
            if(sb.length()<=0)
                sb.append("ABC:REG");
            return sb.toString() ;
        }
    };


    /**
     * Joins and falls back exactly as SectorWatchListSymbol does; the four lists after it do the
     * same.
     */
    public static ArrayList<String> ETFWatchListSymbol = new ArrayList<String>(){
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <size(); i++)
                sb.append(this.get(i)).append(";");
            if(sb.length()<=0)
                sb.append("ABC:REG");
            return sb.toString() ;
        }
    };

    public static ArrayList<String> FUTWatchListSymbol = new ArrayList<String>(){
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <size(); i++)
                sb.append(this.get(i)).append(";");
            if(sb.length()<=0)
                sb.append("ABC:REG");
            return sb.toString() ;
        }
    };
    public static ArrayList<String> shariah30WatchListSymbol = new ArrayList<String>(){
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <size(); i++)
                sb.append(this.get(i)).append(";");
            if(sb.length()<=0)
                sb.append("ABC:REG");
            return sb.toString() ;
        }
    };

    public static ArrayList<String> shariahWatchListSymbol = new ArrayList<String>(){
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <size(); i++)
                sb.append(this.get(i)).append(";");
            if(sb.length()<=0)
                sb.append("ABC:REG");
            return sb.toString() ;
        }

    };
    public static ArrayList<String> userSubscribeList = new ArrayList<String>(){
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <size(); i++)
                sb.append(this.get(i)).append(";");
            if(sb.length()<=0)
                sb.append("ABC:REG");
            return sb.toString() ;
        }
    };
    /**
     * Unlike the watch lists above, this list and the five mover lists after it have no fallback.
     * An empty list gives "".
     */
    public static ArrayList<String> mostActiveSubscribeList = new ArrayList<String>(){
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <size(); i++)
                sb.append(this.get(i)).append(";");
            return sb.toString() ;
        }
    };
    public static ArrayList<String> GainersByPercentSubscribeList = new ArrayList<String>(){
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <size(); i++)
                sb.append(this.get(i)).append(";");
            return sb.toString() ;
        }
    };
    public static ArrayList<String> GainersSubscribeList = new ArrayList<String>(){
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <size(); i++)
                sb.append(this.get(i)).append(";");
            return sb.toString() ;
        }
    };
    public static ArrayList<String> LooserSubscribeList = new ArrayList<String>(){
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <size(); i++)
                sb.append(this.get(i)).append(";");
            return sb.toString() ;
        }
    };
    public static ArrayList<String> LooserByPercentageSubscribeList = new ArrayList<String>(){
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <size(); i++)
                sb.append(this.get(i)).append(";");
            return sb.toString() ;
        }
    };
    public static ArrayList<String> AllMoversSubscribeList = new ArrayList<String>(){
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <size(); i++)
                sb.append(this.get(i)).append(";");
            return sb.toString() ;
        }
    };

    /**
     * Fields from here down that setStaticVariablesEmpty does not name keep their values through
     * it.
     */
    public static boolean isRecreate = false;
    public static String AccountNumber = "";
    public static String Index;
    public static String market;
    public static String scrip;
    public static String selectedAcc = "";
    public static String marketStatus = "";
    public static String isShowConfirmationDialog;
    public static String upperLock ="";
    public static String lowerLock = "";

    static {
        // Uses the default locale's number format, so grouping and decimal symbols follow the
        // device locale.
        priceFormat_pmex = NumberFormat.getInstance();
        // Always two decimals and at least one integer digit: 1234567.5 gives "1,234,567.50", 0.5
        // gives "0.50".
        priceFormat = new DecimalFormat("###,###,##0.00");
        // Groups by three with no fraction digits, so 1234567 gives "1,234,567" and any fraction
        // is rounded away.
        volumeFormat = new DecimalFormat("##,###,###,###");
        allScripBean = new HashMap<>();
        indicesBeanMap = new LinkedHashMap<>();
        marketScrip = new HashMap<>();
        sectorScrip = new HashMap<>();
        marketFeedBeanMap = new HashMap<>();
        portfolioBeanMap = new HashMap<>();
        // Replaces the map created at the field's declaration.
        messageMap = new LinkedHashMap<>();
    }

    /**
     * Reconfigures the shared instance on every call, allowing up to four decimals and none
     * required. In an English locale 12.5 gives "12.5" and 1.23456 gives "1.2346".
     */
    public static NumberFormat getPriceFormat_pmex() {
        priceFormat_pmex.setMaximumFractionDigits(4);
        priceFormat_pmex.setMinimumFractionDigits(0);
        return priceFormat_pmex;
    }
    public static boolean isLanguageSelected=false;
    public static String CustomErrorMessage = "";
    public static String CustomMessage = "";
    public static String LoginTime= "";
    public static String LastMessage = "";
    /**
     * PingPongCallResultProcess compares this count against 5 to choose between its two relogin
     * paths.
     */
    public static int reLoginAttemptsCount = 0;
    public static boolean isReLoginInProgress = false;
    public static boolean isAlertDialogToShow = true;
    public static boolean isLoggedOutFromServer = false;
    /**
     * While true, each ping-pong result schedules the next ping.
     */
    public static boolean isPingPongToCall = false;
    public static boolean isLogoutSecondWindow = false;
    public static ArrayList<String> cities = new ArrayList<>();
    public static boolean isRealTrader = true;
    public static boolean isLoginWithPlugin = false;
    public static String LogsAcc = "";
    public static String mboMbpFeedSymbol = "";
    public static Map<String , List<Double>> tickerIndicesBeanMap = new HashMap<>();
    public static String packageName = "";
    public static String firstLoginDate = "";

    public static String MboFeedStaticVar = "";
    public static String MbpFeedStaticVar = "";


    /**
     * Resets login, session and relogin state on the shared fields. Only the fields listed here
     * change; msgbadgeList, MessageCount, portfolioBeanMap, the watch lists and the graph maps
     * keep their contents.
     */
    public static void setStaticVariablesEmpty(){
        Username = "";
        Password = "";
        FeedSessionID = "";
        Identifier = -10;
        UserCode = "";
        MaxOrder = 1;
        CheckPriceLimit = "";
        Account = "";
        VersionDetails = "";
        PositionTitles = "";
        CustomErrorMessage = "";
        LoginTime= "";
        marketStatus = "";

        DefaultAccountNumber = null;
        DefaultAccountName = null;
        LastMessage = "";
        // These calls empty the shared collections in place, so any code holding a reference to
        // one of them also sees it empty.
        allScripBean.clear();
        indicesBeanMap.clear();
        marketScrip.clear();
        sectorScrip.clear();
        marketFeedBeanMap.clear();
        messageMap.clear();
        messageList.clear();
        allScrip.clear();
        accountList.clear();
        MarketNames.clear();
        scripListAll.clear();
        LoginDateTime = null;
        // Puts the relogin and polling flags back to their declared starting values, with
        // isRealTrader true.
        reLoginAttemptsCount = 0;
        isReLoginInProgress = false;
        isPingPongToCall = false;
        isLoggedOutFromServer = false;
        isRealTrader = true;
        isLoginWithPlugin = false;
        isLogoutSecondWindow = false;
        MboFeedStaticVar = "";
        MbpFeedStaticVar = "";
        firstLoginDate = "";
    }


    public static String userExperience = "";
    public static String MarketCap = "";


    /**
     * volatile makes a write to this flag visible to other threads without locking; it is the only
     * field in the class that is.
     */
    public static volatile boolean isFinished = false;


}
