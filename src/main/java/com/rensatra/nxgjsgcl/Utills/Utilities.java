/*
 * Collects static helpers for rounding, classifying symbols by market, debug logging, stamping the
 * login time and validating input, plus a login flow that works through the static Logs fields.
 * LoginProcessor or ReLoginProcessor builds a servlet URL from the Logs credentials and runs it
 * through HttpCall. LoginResultProcess receives the response and forwards error markers straight
 * to the ReloginResult callback. Any other body goes to LoginValidation, which parses the JSON on
 * a background thread, writes session fields into Logs and reports a status string back on the
 * main thread.
 */
package com.rensatra.nxgjsgcl.Utills;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.Interface.Logout;
import com.rensatra.nxgjsgcl.Interface.ReloginResult;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class Utilities {

    private List _listeners = new ArrayList();

    public void setTheListener(ReloginResult listener) {
        mTheListener = listener;
    }

    /**
     * This single listener is notified by reportSomethingChanged. It is set through
     * setTheListener, or directly because the field is public.
     */
    public ReloginResult mTheListener;

    /**
     * Does nothing when no listener is set; otherwise it always passes the fixed string "success".
     */
    public void reportSomethingChanged() {
        if (mTheListener != null) {
            mTheListener.reloginResult("success");
        }
    }

    /**
     * Scales by 10^places, rounds to a long and scales back. For example, round(3.14159, 2) uses
     * factor 100, so 314.159 rounds to 314 and the result is 3.14. Negative places throw
     * IllegalArgumentException.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();
        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    private synchronized void _fireMessageEvent() {
        MessageRecieveEvent event = new MessageRecieveEvent(this, "Success");
        Iterator i = _listeners.iterator();
        MessageRecieveListner listner = (MessageRecieveListner) i.next();
        listner.MessageRecieved(event);
    }

    /**
     * Classifies a symbol by the text around its first hyphen, ignoring case. "X-PRO" is IPO.
     * "KSE30-JAN" is SIF, because the prefix is one of the four index names and the suffix
     * contains a month. "ABC-FEB" is FUT. Anything else, including a symbol with no hyphen, is
     * REG.
     */
    public static String GetMarketFromSymbol(String sym) {
        sym = sym.toUpperCase();
        String Markets[] = new String[]{"KSE100", "KSE30", "KMI30", "ALLSHR"};
        String months[] = new String[]{"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};


        String market = "REG";
        // The hyphen must sit at index 2 or later, so "A-JAN" stays REG.
        if (sym.indexOf("-") > 1) {
            // Limit -1 keeps trailing empty parts, so "ABC-" still yields a parts[1]; it is empty
            // and matches no month.
            String[] parts = sym.split("-", -1);
            if (parts[1].equalsIgnoreCase("PRO")) {
                market = "IPO";
            } else {

                for (String month : months) {
                    // The test is contains, not equals, so a suffix such as "JAN24" also counts as
                    // a futures month.
                    boolean isFs = parts[1].contains(month);
                    if (isFs) {
                        for (String ind : Markets) {
                            if (ind.equals(parts[0])) {
                                market = "SIF";
                                break;
                            }
                        }
                        if (!market.equals("SIF"))
                            market = "FUT";
                        break;
                    }
                }
            }
        }
        return market;
    }

    /**
     * Prints only when AppConfig.isDebug is set. Each call writes to Logcat at error level, with
     * the current timestamp as the tag, and to standard error, prefixed by the same timestamp
     * format.
     */
    public static void println(Object o) {
        if (AppConfig.isDebug) {
            Log.e("" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault()).format(Calendar.getInstance().getTime()), o.toString());
            System.err.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault()).format(Calendar.getInstance().getTime()) + o);
        }
    }

    /**
     * Stores the current instant in Logs.LoginDateTime and the time of day as zero-padded HH:mm:ss
     * in Logs.LoginTime; for example, hour 9, minute 5, second 3 becomes "09:05:03".
     */
    public static void setLoginDateTime() {
        Calendar cal = Calendar.getInstance();
        int currentHour = cal.get(Calendar.HOUR_OF_DAY);
        int currentMin = cal.get(Calendar.MINUTE);
        int currentSec = cal.get(Calendar.SECOND);
        Logs.LoginDateTime = Calendar.getInstance().getTime();
        String Sec = String.valueOf(currentSec);
        String Min = String.valueOf(currentMin);
        String Hour = String.valueOf(currentHour);
        if (Sec.length() == 1) {
            Sec = "0" + Sec;
        }
        if (Min.length() == 1) {
            Min = "0" + Min;
        }
        if (Hour.length() == 1) {
            Hour = "0" + Hour;
        }
        Logs.LoginTime = Hour + ":" + Min + ":" + Sec;
    }

    /**
     * Sends the stored Logs credentials to ReloginServlet with isReLogin=false and a FromActivity
     * ending in true; the response goes on to LoginResultProcess. Any exception caught here is
     * only logged, and this method does not notify r.
     */
    public void ReLoginProcessor(Context context, Logout l, ReloginResult r) {
        HttpCall loginCall = new HttpCall(context, new LoginResultProcess(context, l, r));
        try {
            String Activityname = "UtilitiesClassReloginServlettrue";
            String Username = URLEncoder.encode(Logs.Username, "UTF-8");
            // With plugin login the username doubles as the password, and this overwrites
            // Logs.Password itself, not just the value sent.
            if (Logs.isLoginWithPlugin) {
                Logs.Password = Logs.Username;
            }
            String Password = URLEncoder.encode(Logs.Password, "UTF-8");
            String ClientVersion = "0.29c";

            String deviceUserAgent = URLEncoder.encode(Logs.DeviceUserAgent, "UTF-8");
            String url = "ReloginServlet?FromActivity=" + Activityname + "&userid=" + Username + "&password="
                    + Password + "&OSType=android&ClientVersion=" + ClientVersion
                    + "&deviceuseragent=" + deviceUserAgent + "&isReLogin=false";
            loginCall.execute(AppConfig.serverURL + url);
        } catch (Exception e) {
            Utilities.println(e);
        }
    }

    /**
     * Builds the same request as ReLoginProcessor, except that FromActivity ends in false and
     * isReLogin=true.
     */
    public void LoginProcessor(Context context, Logout l, ReloginResult r) {
        HttpCall loginCall = new HttpCall(context, new LoginResultProcess(context, l, r));
        try {
            String Activityname = "UtilitiesClassReloginServletfalse";
            String Username = URLEncoder.encode(Logs.Username, "UTF-8");
            if (Logs.isLoginWithPlugin) {
                Logs.Password = Logs.Username;
            }
            String Password = URLEncoder.encode(Logs.Password, "UTF-8");
            String ClientVersion = "0.29c";

            String deviceUserAgent = URLEncoder.encode(Logs.DeviceUserAgent, "UTF-8");
            String url = "ReloginServlet?FromActivity=" + Activityname + "&userid=" + Username + "&password="
                    + Password + "&OSType=android&ClientVersion=" + ClientVersion
                    + "&deviceuseragent=" + deviceUserAgent + "&isReLogin=true";
            loginCall.execute(AppConfig.serverURL + url);
        } catch (Exception e) {
            Utilities.println(e);
        }
    }

    /**
     * Receives the raw HttpCall response. The fixed markers must match the whole response,
     * ignoring case.
     */
    private class LoginResultProcess implements CallReturn {
        Context ActivityContext;
        Logout logout;
        ReloginResult reloginResult;

        public LoginResultProcess(Context context, Logout l, ReloginResult r) {
            ActivityContext = context;
            logout = l;
            reloginResult = r;
        }

        @Override
        public String onCallCompleted(String response) {
            // The flag is cleared first, so it resets on every outcome, including errors.
            Logs.isReLoginInProgress = false;
            if (response.equalsIgnoreCase("NoInterNet")) {
                reloginResult.reloginResult(response);
                return response;
            } else if (response.equalsIgnoreCase("ClientProtocolException")) {
                reloginResult.reloginResult(response);
                return response;
            } else if (response.equalsIgnoreCase("IOException")) {
                reloginResult.reloginResult(response);
                return response;
            } else if (response.equalsIgnoreCase("Exception")) {
                reloginResult.reloginResult(response);
                return response;
            } else if (response.equalsIgnoreCase("ENDUP")) {

                // ENDUP also marks the session as ended by the server before reporting.
                Logs.isLoggedOutFromServer = true;
                reloginResult.reloginResult(response);
                return response;
            } else if (response.equalsIgnoreCase("logout")) {
                reloginResult.reloginResult(response);
                return response;
            } else {
                // Any other body is treated as the login JSON and parsed off the main thread. The
                // callback then fires from LoginValidation.onPostExecute instead of here.
                new LoginValidation(ActivityContext, logout, reloginResult).execute(response);
                return response;
            }
        }
    }

    private class LoginValidation extends AsyncTask<String, Void, String> {
        Context ActivityContext;
        Logout logout;
        ReloginResult reloginResult;

        public LoginValidation(Context context, Logout l, ReloginResult r) {
            ActivityContext = context;
            logout = l;
            reloginResult = r;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Returns "result is empty" for an empty JSON object, "success" when FeedSessionID is
         * non-empty, and "already logged in" when it is empty. It returns "" if parsing fails
         * before that point. getString throws for a missing key, so a missing later field also
         * ends in the catch but keeps the status already chosen. Logs fields set before the
         * failure stay changed.
         */
        @Override
        protected String doInBackground(String... params) {
            JSONObject jsonObject;
            Thread.currentThread().setName("Login Validation");
            String result = "";
            Utilities.println("Login Validation = " + params[0]);
            try {

                jsonObject = new JSONObject(params[0]);

                Utilities.println(jsonObject);

                if (jsonObject.length() <= 0) {
                    result = "result is empty";
                    return result;
                }

                Logs.Username = jsonObject.getString("userID");
                Logs.UserCode = jsonObject.getString("userCode");
                Logs.Identifier = Integer.parseInt(jsonObject.getString("identifier"));

                try {
                    // Only checks that maxOrder parses as a long. The value is discarded, and a
                    // failure is logged without stopping validation.
                    Long.parseLong(jsonObject.getString("maxOrder"));
                } catch (Exception e) {
                    handleException(e);
                }

                result = "already logged in";

                String feedSessionIdParts = jsonObject.getString("FeedSessionID");
                if (!feedSessionIdParts.equals("")) {
                    Logs.FeedSessionID = feedSessionIdParts;
                    Logs.isLoggedOutFromServer = false;
                    result = "success";
                }

                Logs.CheckPriceLimit = jsonObject.getString("checkPriceLimit");
                // These reads keep no value, but each throws if its key is absent, which ends
                // validation in the catch below.
                jsonObject.getString("account");
                jsonObject.getString("versionDetails");
                jsonObject.getString("positionTitles");
                Logs.CustomErrorMessage = jsonObject.getString("customErrorMessage");
                jsonObject.getString("serverVersion");
                // Every branch returns the same result. The only extra effect is that identifier 8
                // with isRecreate set clears isRecreate.
                if (Logs.Identifier == 0) {
                    Utilities.println("Logs.Identifier == 0");
                    return result;
                } else if (Logs.isRecreate && Logs.Identifier == 8) {
                    Utilities.println("Logs.isRecreate");
                    Logs.isRecreate = false;
                    return result;
                } else {
                    Utilities.println("test relogin=" + Logs.Identifier);
                    return result;
                }
            } catch (Exception e) {
                handleException(e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread and hands the status string to the caller's callback.
            reloginResult.reloginResult(s);
        }
    }


    public static void handleException(Exception e) {
        e.printStackTrace();
    }

    /**
     * True only when the whole string consists of letters, digits and underscores, with at least
     * one letter or underscore and at least one digit. "abc1" and "_1" pass; "abc", "123", "a-1"
     * and "" fail.
     */
    public static boolean alphaNumeric(String num) {

        Pattern letter = Pattern.compile("^(?=.*[a-zA-Z_])(?=.*\\d)[a-zA-Z_\\d]+$");

        Matcher hasLetter = letter.matcher(num);

        if (hasLetter.matches()) {
            return true;
        } else {
            return false;
        }
    }

}
