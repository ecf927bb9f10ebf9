/*
 * Declares, as a Retrofit service interface, the HTTP endpoints the app calls. Each method maps to
 * one path that is resolved against the Retrofit base URL, and returns an unexecuted Call whose
 * raw ResponseBody the caller parses. Most methods are GET requests that carry every argument as a
 * query parameter, often including SESSION_ID and FromActivity. Four methods POST form-encoded
 * fields instead. Nothing is sent until the returned Call is executed or enqueued, and a Call can
 * run only once, so repeating a request needs a clone or a new call.
 */
package com.rensatra.nxgjsgcl.retrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {
    /**
     * The two static headers are attached to every request from this method, and the Key value is
     * fixed in the annotation rather than passed in. grant_type is sent in the form body.
     */
    @FormUrlEncoded
    @Headers({"Key:API_KEY_PLACEHOLDER", "Content-Type:application/x-www-form-urlencoded"})
    @POST("getaccesstoken")
    Call<ResponseBody> GetAccessToken(@Field("grant_type") String type);

    /**
     * pageNo and recordSize are ints, which Retrofit writes into the query as decimal text, for
     * example pageNo=2&recordSize=20.
     */
    @GET("LogsServletAndroid?")
    Call<ResponseBody> LogsServletAndroid(@Query("FromActivity") String fromActivity, @Query("SESSION_ID") String sessionid1, @Query("userid") String userid, @Query("logname") String logname, @Query("pageNo") int pageNo, @Query("recordSize") int recordSize, @Query("acc") String acc);

    @GET("singlefeed?")
    Call<ResponseBody> singlefeed(@Query("FromActivity") String fromActivity, @Query("SESSION_ID") String sessionid, @Query("symbollist") String symbollist, @Query("abc") String abc);

    @GET("getFundBankName?")
    Call<ResponseBody> getFundBankName(@Query("userid") String useridx, @Query("account") String accountno, @Query("SESSION_ID") String sessionid);

    /**
     * Because of FormUrlEncoded, all eight values, including pin and SESSION_ID, go in the request
     * body rather than the URL. A field whose value is null is left out of the body.
     */
    @FormUrlEncoded
    @POST("setWithdrawlRequest?")
    Call<ResponseBody> setWithdrawlRequest(@Field("userid") String userid, @Field("account") String accountno, @Field("pin") String pin, @Field("amount") String amount, @Field("desc") String Description, @Field("deliveryType") String deliveryType, @Field("bank_AccountNo") String bankAccountNo, @Field("SESSION_ID") String SessionId);

    /**
     * startDate and endDate are passed through unchanged, so their format must match what the
     * server expects.
     */
    @GET("GetWithdrawalRequest?")
    Call<ResponseBody> GetWithdrawalRequest(@Query("userid") String userid, @Query("account") String accountno, @Query("pin") String pin, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("SESSION_ID") String sessionID);

    /**
     * Identifies the request to cancel by SerialNo together with Account and requestedDate, all as
     * query parameters.
     */
    @GET("cancelCashWithdrawalRequest?")
    Call<ResponseBody> cancelCashWithdrawalRequest(@Query("SESSION_ID") String sessionid, @Query("userid") String userid, @Query("SerialNo") String SerialNo, @Query("Status") String status, @Query("Account") String account, @Query("requestedDate") String reqDate);

    @GET("getBranchesCityName?")
    Call<ResponseBody> getBranchesCityName(@Query("SESSION_ID") String sessionID);

    /**
     * check and interval are free strings forwarded as-is; this interface does not limit their
     * values.
     */
    @GET("GetOHLCData?")
    Call<ResponseBody> GetOHLCGraph(@Query("scrip") String scrip, @Query("market") String market, @Query("check") String daily, @Query("interval") String interval);

    @GET("GetIndicesBrief?")
    Call<ResponseBody> GetIndicesBrief();

    @GET("GetShariahSymbol?")
    Call<ResponseBody> GetShariahSymbol(@Query("check") String check);

    @GET("GetMarketStatus?")
    Call<ResponseBody> GetMarketStatus();

    @GET("GetCompanyInfo?")
    Call<ResponseBody> GetCompanyInfo(@Query("username") String UserName, @Query("symbol") String StrSymbol, @Query("market") String market);

    @GET("TopMoversServlet?")
    Call<ResponseBody> TopMoversServlet(@Query("FromActivity") String FromActivity, @Query("SESSION_ID") String SessionID, @Query("identifier") String identifier, @Query("count") String count, @Query("type") String type, @Query("date") String date);

    /**
     * Same endpoint shape as TopMoversServlet, except that the date parameter takes a long, which
     * Retrofit writes as its decimal string.
     */
    @GET("TopMoversServletWithFeed?")
    Call<ResponseBody> TopMoversServletWithFeed(@Query("FromActivity") String FromActivity, @Query("SESSION_ID") String SessionID, @Query("identifier") String identifier, @Query("count") String count, @Query("type") String type, @Query("date") long sToken);

    @GET("GetSymbolsViaIndex?")
    Call<ResponseBody> GetSymbolsViaIndex(@Query("index") String index, @Query("sessionID") String sessionID);

    @GET("GetAccount?")
    Call<ResponseBody> GetAccount(@Query("FromActivity") String FromActivity, @Query("userid") String userid, @Query("SESSION_ID") String SESSION_ID, @Query("account") String account);

    @GET("getAccountBalance?")
    Call<ResponseBody> getAccountBalance(@Query("account") String account, @Query("SESSION_ID") String SESSION_ID, @Query("userid") String userid);

    @GET("order?")
    Call<ResponseBody> order(@Query("FromActivity") String FromActivity, @Query("abc") String abc, @Query("SESSION_ID") String SESSION_ID);

    @GET("GetAccountBuyingPowers?")
    Call<ResponseBody> GetAccountBuyingPowers(@Query("account") String account);

    @GET("GetHoldings?")
    Call<ResponseBody> GetHoldings(@Query("account") String account, @Query("username") String username, @Query("symbol") String stockSymbol);

    @GET("GetFutureSymbols?")
    Call<ResponseBody> GetFutureSymbol();

    @GET("GetETFSymbols?")
    Call<ResponseBody> GetEFSymbols();

    @GET("CreatePin?")
    Call<ResponseBody> CreatePin(@Query("FromActivity") String FromActivity, @Query("userName") String username, @Query("date") String date, @Query("passcode") String passcode, @Query("newpin") String newpin, @Query("confirmpin") String confirmpin, @Query("SESSION_ID") String SESSION_ID);

    /**
     * SecondaryPassword is declared by three methods with different parameter sets. The server
     * tells them apart by the parameters sent, such as type.
     */
    @GET("SecondaryPassword?")
    Call<ResponseBody> SecPassPasscode(@Query("FromActivity") String fromACtivity, @Query("userID") String username, @Query("password") String password, @Query("mobileNo") String mobileno, @Query("email") String email, @Query("type") String type, @Query("SESSION_ID") String SESSION_ID, @Query("date") String date);

    @GET("ExStatsFeed?")
    Call<ResponseBody> ExStatsFeed(@Query("FromActivity") String fromACtivity, @Query("abc") String abc);

    @GET("ChangePassword?")
    Call<ResponseBody> ChangePassword(@Query("FromActivity") String FromActivity, @Query("userName") String username, @Query("currentpass") String currentPass, @Query("changepass") String changePassword, @Query("SESSION_ID") String SessionId);

    /**
     * Shares the SecondaryPassword path with SecPassPasscode and SecondaryPassword; this variant
     * also sends passcode and date.
     */
    @GET("SecondaryPassword?")
    Call<ResponseBody> SetSecondaryPassword(@Query("FromActivity") String fromActivity, @Query("userName") String username, @Query("password") String password, @Query("type") String type, @Query("passcode") String passcode, @Query("date") String date, @Query("SESSION_ID") String SessionID);

    @GET("pingPong?")
    Call<ResponseBody> pingPong(@Query("FromActivity") String FromActivity, @Query("abc") String abc, @Query("frompage") String FromPage, @Query("userid") String userId, @Query("usercode") String usercode, @Query("SESSION_ID") String SessionID);

    @GET("SecondaryPassword?")
    Call<ResponseBody> SecondaryPassword(@Query("FromActivity") String FromActivity, @Query("userID") String userID, @Query("oldPassword") String OldPasscode, @Query("newPassword") String NewPasscode, @Query("type") String type, @Query("SESSION_ID") String SESSION_ID);

    /**
     * Sends a POST to CreatePin, while the CreatePin method sends a GET to the same path. The
     * fields here go in the form body.
     */
    @FormUrlEncoded
    @POST("CreatePin?")
    Call<ResponseBody> GetPassCode(@Field("FromActivity") String FromActivity, @Field("userName") String username, @Field("password") String password, @Field("mobileno") String mobileno, @Field("email") String email, @Field("type") String type, @Field("SESSION_ID") String SESSION_ID, @Field("date") String date);

    @GET("ChangePin?")
    Call<ResponseBody> ChangePin(@Query("FromActivity") String FromActivity, @Query("userName") String username, @Query("password") String passwors, @Query("oldpin") String oldPin, @Query("SESSION_ID") String SESSION_ID, @Query("newpin") String newPin, @Query("confirmpin") String confirmPin);

    @GET("CapitalAnalyticsServlet?")
    Call<ResponseBody> CapitalAnalyticsServlet(@Query("userid") String userid);

    @GET("GetSingleFeedWithMarketCap?")
    Call<ResponseBody> GetSingleFeedWithMarketCap(@Query("FromActivity") String FromActivity, @Query("SESSION_ID") String SESSION_ID, @Query("symbollist") String symbollist, @Query("abc") String abc);

    @GET("cancelorderinfo?")
    Call<ResponseBody> cancelorderinfo(@Query("FromActivity") String FromActivity, @Query("date") String date, @Query("orderNo") String orderNo, @Query("userid") String userid, @Query("usercode") String usercode, @Query("SESSION_ID") String SESSION_ID);

    @GET("exposure?")
    Call<ResponseBody> exposure(@Query("FromActivity") String FromActivity, @Query("SESSION_ID") String SESSION_ID, @Query("userid") String userid, @Query("account") String account, @Query("date") String date);

    @GET("LogOut?")
    Call<ResponseBody> LogOut(@Query("FromActivity") String FromActivity, @Query("date") String date, @Query("userid") String userid, @Query("SESSION_ID") String SESSION_ID);

    @GET("ForgotPassword?")
    Call<ResponseBody> ForgotPassword(@Query("FromActivity") String FromActivity, @Query("SESSION_ID") String SESSION_ID, @Query("UserID") String UserID, @Query("Email") String Email);

    /**
     * Unlike most paths here, this one has no trailing question mark; Retrofit adds the query
     * string either way.
     */
    @GET("CheckSettingsServlet")
    Call<ResponseBody> GetSettingsFromServer(@Query("AppVersion") String AppVersion, @Query("OSType") String OSType);

    @GET("ScripServlet?")
    Call<ResponseBody> ScripServlet(@Query("ScripLoadDateTime") String ScripLoadDateTime, @Query("IsReLoad") String IsReLoad);

    /**
     * Form-encoded, so the credentials and client details travel in the body. isReLogin is a
     * string, and its accepted values are set by the server.
     */
    @FormUrlEncoded
    @POST("TickLoginServlet?")
    Call<ResponseBody> TickLoginServlet(@Field("FromActivity") String FromActivity, @Field("userid") String userid, @Field("password") String password, @Field("versionNo") String versionNo, @Field("deviceuseragent") String deviceuseragent, @Field("OSType") String OSType, @Field("ClientVersion") String ClientVersion, @Field("isReLogin") String isReLogin);

    @GET("PortfolioDetails?")
    Call<ResponseBody> PortfolioDetails(@Query("FromActivity") String FromActivity, @Query("SESSION_ID") String SESSION_ID, @Query("userid") String userid, @Query("acc") String acc);

    @GET("PMEXContract?")
    Call<ResponseBody> PMEXContract();

    /**
     * The last parameter has encoded set to true, so its name is inserted unescaped. The URL
     * therefore gains pin= with an empty value, followed by SESSION_ID set to the argument.
     * orderno is a long written as decimal text.
     */
    @GET("cancelOrder?")
    Call<ResponseBody> cancelOrder(@Query("FromActivity") String FromActivity, @Query("abc") String abc, @Query("userid") String userid, @Query("usercode") String usercode, @Query("origorderno") String origorderno, @Query("orderno") long oderno, @Query(value = "pin=&SESSION_ID", encoded = true) String pin_sessionID);

    /**
     * The symbol replaces {symbol} in the path. Retrofit percent-encodes it, so characters such as
     * a slash cannot add path segments.
     */
    @GET("api/Company/CompanySnapshotFundamentalDataNew/{symbol}")
    Call<ResponseBody> GetFundamentalData(@Path("symbol") String symbol);

    @GET("api/Company/CompanySnapshotProfileData/{symbol}")
    Call<ResponseBody> GetContactDetails(@Path("symbol") String symbol);

    @GET("api/Company/CompanySnapshotFinancialData/{symbol}")
    Call<ResponseBody> GetAnuualAccountsData(@Path("symbol") String symbol);

    @GET(" /api/Company/CompanySnapShotGetQuarterlyData/{symbol}")
    Call<ResponseBody> GetQuarterlyStandardizeData(@Path("symbol") String symbol);

    @GET("api/Company/CompanySnapshotFinancialDataQuarterly/{symbol}")
    Call<ResponseBody> GetQuarterlyData(@Path("symbol") String symbol);

    /**
     * A leading slash makes Retrofit resolve this path against the host root, discarding any path
     * segments in the base URL.
     */
    @GET("/api/Company/GetOverviewCurrentData/{symbol}")
    Call<ResponseBody> GetOverviewCurrentData(@Path("symbol") String symbol);

}
