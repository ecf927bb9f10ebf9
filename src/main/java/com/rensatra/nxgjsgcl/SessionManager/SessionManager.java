/*
 * Keeps login, session, phone-login, fingerprint, terms and order-confirmation values in seven
 * private SharedPreferences files. The constructor opens each file and creates one editor for it.
 * Save methods write through the matching editor and commit before they return. Read methods pull
 * the same keys back, most of them into a new HashMap whose entries are null when nothing was
 * stored. Some key strings repeat, such as "username" and "password", but each repeat is used with
 * a different file, so the entries never overwrite one another. An instance must be built from a
 * Context before any call.
 */
package com.rensatra.nxgjsgcl.SessionManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.HashMap;

public class SessionManager {

    /**
     * Key names for values written into the files opened below; a key only has meaning together
     * with the file it is used with.
     */
    private static final String BaseURL = "baseURL";
    // All Shared  user Session Keys
    private static final String FeedSession_ID = "FeedSessionID";
    /**
     * Boolean key in the session file; createLoginSessionDetails and clearUserSession write it and
     * checkIfUserLogin reads it.
     */
    private static final String IS_LOGGED_IN = "isLoggedIn";
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";

    private static final String EMAIL = "email";
    private static final String USER_CODE = "user_code";

    /**
     * These are the same strings as PASSWORD and USERNAME, but they are only used with the
     * fingerprint file, so they never replace the plain login entries.
     */
    private static final String PASSWORD_FPR = "password";
    private static final String USERNAME_FPR = "username";

    /**
     * Both keys hold a boolean flag despite their text, and the two copies are used in different
     * files: login details and fingerprint details.
     */
    private static final String IS_DATA_AVAILABLE = "YES";
    private static final String IS_DATA_AVAILABLE_FPR = "YES";

    //DISCLAIMER
    private static final String DISCLAIMER = "DISCLAIMER";

    /**
     * Key of the single string kept in the order-confirmation file.
     */
    private static final String CONFIRMATION_WINDOW = "CONFIRMATION_WINDOW";


    private static final String fprcheck = "fprcheck";

    //phone num
    private static final String Phone_Number = "phoneNumber";

    //phone pin
    private static final String Phone_Pin = "phonePin";

    //LastLogin
    private static final String LastLoginTag = "LastLoginTag";
    private static final String LastLoginEmail = "LastLoginEmail";

    // Context
    Context context;
    //SharedPreference
    SharedPreferences LoginDetails;
    SharedPreferences userSession;
    SharedPreferences LastLogin;
    SharedPreferences termsandCond;
    SharedPreferences FPRDetails;
    SharedPreferences PhoneLogin;
    SharedPreferences saveConfirmation;
    //SharedPreference Editor
    Editor editor_LoginDetails, editor_userSession, editor_LastLogin, editor_termsandCond, editor_FPRDetails, editor_PhoneLogin;
    /**
     * Each editor is created once and reused for every write to its file, and every write method
     * commits or applies before returning, so no change is left pending for the next caller.
     */
    Editor editor_saveConfirmation;

    /**
     * All fourteen preference and editor fields are set here, so every method afterwards can use
     * them without null checks.
     */
    public SessionManager(Context _context) {
        this.context = _context;
        //Initializing Object of shardpreference
        LoginDetails = context.getSharedPreferences("userSession", Context.MODE_PRIVATE);
        // The field named userSession opens "userSession_Details", and the file named
        // "userSession" is the one opened for LoginDetails above; keep this field-to-file mapping
        // in mind when adding keys.
        userSession = context.getSharedPreferences("userSession_Details", Context.MODE_PRIVATE);
        LastLogin = context.getSharedPreferences("LastLogin_Details", Context.MODE_PRIVATE);
        termsandCond = context.getSharedPreferences("Terms_condition", Context.MODE_PRIVATE);
        FPRDetails = context.getSharedPreferences("TFPRDetails", Context.MODE_PRIVATE);
        PhoneLogin = context.getSharedPreferences("PhoneLoginPin", Context.MODE_PRIVATE);
        saveConfirmation = context.getSharedPreferences("saveConfirmation", Context.MODE_PRIVATE);

        //Initializing editor
        editor_LoginDetails = LoginDetails.edit();
        editor_userSession = userSession.edit();
        editor_LastLogin = LastLogin.edit();
        editor_termsandCond = termsandCond.edit();
        editor_FPRDetails = FPRDetails.edit();
        editor_PhoneLogin = PhoneLogin.edit();
        editor_saveConfirmation = saveConfirmation.edit();

    }

    //GET PHONE LOGIN Data
    public HashMap<String, String> getPhoneCredentials() {
        // The map always holds both keys, and an entry is null when that value was never saved or
        // has been removed.
        HashMap<String, String> user = new HashMap<>();
        user.put(Phone_Number, PhoneLogin.getString(Phone_Number, null));
        user.put(Phone_Pin, PhoneLogin.getString(Phone_Pin, null));
        return user;
    }

    //**save phone login
    public void savePhoneLoginCredentials(String phonenumber, String pin) {
        // Number and pin are written in one edit, so a later getPhoneCredentials returns a
        // matching pair.
        editor_PhoneLogin.putString(Phone_Number, phonenumber);
        editor_PhoneLogin.putString(Phone_Pin, pin);
        editor_PhoneLogin.commit();
        editor_PhoneLogin.apply();
    }


    //GET Last login
    public HashMap<String, String> getLastLoginTag() {
        // Returns the tag and email saved by saveLastLoginTag, with null for either one that was
        // never saved.
        HashMap<String, String> user = new HashMap<>();
        user.put(LastLoginTag, LastLogin.getString(LastLoginTag, null));
        user.put(LastLoginEmail, LastLogin.getString(LastLoginEmail, null));
        return user;
    }

    //**save Last Login Tag
    public void saveLastLoginTag(String tag, String email) {
        editor_LastLogin.putString(LastLoginTag, tag);
        editor_LastLogin.putString(LastLoginEmail, email);
        editor_LastLogin.commit();
    }

    //**save Phone pin
    public void savePhonePin(String pin) {
        editor_PhoneLogin.putString(DISCLAIMER, pin);
        editor_PhoneLogin.commit();
        editor_PhoneLogin.apply();
    }


    //**save terms and conditions
    public void saveTerms(String key_DISC) {
        // Shares the DISCLAIMER key with getRememberMe and checkTermsCheck, which both read this
        // value back.
        editor_termsandCond.putString(DISCLAIMER, key_DISC);
        editor_termsandCond.commit();
        editor_termsandCond.apply();
    }

    //**save FPR
    public void saveFPR(String key_fprcheck) {
        // The fingerprint file keeps this string under DISCLAIMER next to the fingerprint
        // username, password and "YES" flag, and checkFPRCheck reads it back.
        editor_FPRDetails.putString(DISCLAIMER, key_fprcheck);
        editor_FPRDetails.commit();
        editor_FPRDetails.apply();
    }

    //SAVE login credentials
    public void saveLoginCredentials(String username, String password, boolean user_data_available_check) {
        // The flag is stored with the credentials so that checkUserData can report it later;
        // clearUser removes all three entries together.
        editor_LoginDetails.putBoolean(IS_DATA_AVAILABLE, user_data_available_check);
        editor_LoginDetails.putString(USERNAME, username);
        editor_LoginDetails.putString(PASSWORD, password);
        editor_LoginDetails.commit();
        editor_LoginDetails.apply();
    }

    //SAVE FPR Credentials
    public void saveFingerPrintsCredentials(String username, String password, boolean user_fpr_available_check) {
        // Mirrors saveLoginCredentials in the fingerprint file, and the boolean becomes what
        // checkUserFPRData returns.
        editor_FPRDetails.putBoolean(IS_DATA_AVAILABLE_FPR, user_fpr_available_check);
        editor_FPRDetails.putString(USERNAME_FPR, username);
        editor_FPRDetails.putString(PASSWORD_FPR, password);
        editor_FPRDetails.commit();
        editor_FPRDetails.apply();
    }

    //GET REMEMBER ME || FORGET MY DETAILS
    public HashMap<String, String> getRememberMe() {
        // Single-entry map of the terms value, which is null when saveTerms was never called or
        // after clearUserTermsCheck has run.
        HashMap<String, String> USERTerms = new HashMap<>();
        USERTerms.put(DISCLAIMER, termsandCond.getString(DISCLAIMER, null));
        return USERTerms;
    }

    //GET FPR CREDENTIALS
    public HashMap<String, String> getFPRCredentials() {
        // Reads the two entries written by saveFingerPrintsCredentials and leaves the file's other
        // keys out.
        HashMap<String, String> fpr_user = new HashMap<>();
        // user name
        fpr_user.put(USERNAME_FPR, FPRDetails.getString(USERNAME_FPR, null));
        // user password
        fpr_user.put(PASSWORD_FPR, FPRDetails.getString(PASSWORD_FPR, null));
        return fpr_user;
    }

    //GET LOGIN CREDENTIALS
    public HashMap<String, String> getLoginCredentials() {
        // Reads from the login-details file, not from the session file that
        // createLoginSessionDetails fills.
        HashMap<String, String> login_user = new HashMap<>();
        // user name
        login_user.put(USERNAME, LoginDetails.getString(USERNAME, null));
        // user password
        login_user.put(PASSWORD, LoginDetails.getString(PASSWORD, null));
        return login_user;
    }

    //CREATE LOGIN SESSION
    public void createLoginSessionDetails(boolean isLoginSession, String user_name, String password, String usercode, String baseUrl, String feedsessionID, String emailID) {
        // Storing login state
        editor_userSession.putBoolean(IS_LOGGED_IN, isLoginSession);

        // Storing name in pref
        editor_userSession.putString(USERNAME, user_name);

        // Storing password in pref
        editor_userSession.putString(PASSWORD, password);

        //Storing user code in pref
        editor_userSession.putString(USER_CODE, usercode);

        //Storing FeedSession ID
        editor_userSession.putString(FeedSession_ID, feedsessionID);

        //Baseurl
        editor_userSession.putString(BaseURL, baseUrl);

        //emailID
        editor_userSession.putString(EMAIL, emailID);

        // commit changes
        editor_userSession.commit();
    }

    //GET LOGIN SESSION DETAILS
    public HashMap<String, String> getLoginSessionDetails() {
        // Returns username, password, user code, feed session id and base URL from the session
        // file; the stored email and the login flag are not copied into the map.
        HashMap<String, String> userSession_details = new HashMap<>();
        // user name
        userSession_details.put(USERNAME, userSession.getString(USERNAME, null));

        // user password
        userSession_details.put(PASSWORD, userSession.getString(PASSWORD, null));

        //user code
        userSession_details.put(USER_CODE, userSession.getString(USER_CODE, null));

        //feedSessionID
        userSession_details.put(FeedSession_ID,userSession.getString(FeedSession_ID,null));

        //bseurl
        userSession_details.put(BaseURL, userSession.getString(BaseURL, null));

        return userSession_details;
    }

    //CHECK LOGIN DATA
    public boolean checkUserData() {
        // Defaults to true when the flag was never saved or clearUser removed it, so callers see
        // true before any saveLoginCredentials call.
        return LoginDetails.getBoolean(IS_DATA_AVAILABLE, true);
    }

    //**CHECK FPR Data
    public boolean checkUserFPRData() {
        // Defaults to false, the opposite of checkUserData, so this returns false until
        // saveFingerPrintsCredentials stores true.
        return FPRDetails.getBoolean(IS_DATA_AVAILABLE_FPR, false);
    }

    //*Save Order Confirmation
    public void saveOrderConfirmationWindow(String orderConfirmation) {
        // Replaces any earlier value; clearUserSession empties this file again.
        editor_saveConfirmation.putString(CONFIRMATION_WINDOW, orderConfirmation);
        editor_saveConfirmation.commit();
        editor_saveConfirmation.apply();
    }

    public String checkSaveOrderConfirmationWindow() {
        // Null when nothing was saved or after clearUserSession has run.
        return saveConfirmation.getString(CONFIRMATION_WINDOW, null);
    }

    //**CHECK Terms && Condition
    public String checkTermsCheck() {
        // Reads the same entry as getRememberMe, returned as a plain string.
        return termsandCond.getString(DISCLAIMER, null);
    }

    //CHECK FPR Data
    public String checkFPRCheck() {
        return FPRDetails.getString(DISCLAIMER, null);
    }

    //CHECK USER LOGIN STATUS
    public boolean checkIfUserLogin() {
        // Defaults to true when the flag is absent from the session file.
        return userSession.getBoolean(IS_LOGGED_IN, true);
    }

    //Clear Credentials
    public void clearUser() {
        // clear() marks every entry in the login-details file for removal, including the
        // availability flag, and commit writes that at once.
        editor_LoginDetails.clear();
        editor_LoginDetails.commit();

    }

    //ClearUser Credentials
    public void clearUserTermsCheck() {
        // Empties the terms file, so getRememberMe and checkTermsCheck return null afterwards.
        editor_termsandCond.clear();
        editor_termsandCond.commit();
    }

    //Clear User Session
    public void clearUserSession() {
        // Putting a null string removes that key when the edit is written, so the session getters
        // return null for each one afterwards; the login flag is rewritten, not removed.
        editor_userSession.putBoolean(IS_LOGGED_IN, true);
        editor_userSession.putString(USERNAME, null);
        editor_userSession.putString(PASSWORD, null);
        editor_userSession.putString(USER_CODE, null);
        editor_userSession.putString(FeedSession_ID, null);
        editor_userSession.putString(BaseURL, null);
        editor_userSession.putString(EMAIL, null);
        // apply() writes in the background, so the session change is queued before the
        // confirmation file is touched.
        editor_userSession.apply();

        editor_saveConfirmation.putString(CONFIRMATION_WINDOW, null);
        editor_saveConfirmation.apply();
        // clear() followed by commit() empties the whole confirmation file, which also covers the
        // null put above.
        editor_saveConfirmation.clear();
        editor_saveConfirmation.commit();
    }

}
