/*
 * Signs a user into the virtual trading server through Google, Facebook, email or phone, and then
 * loads the market data that HomeActivity needs. For Google and Facebook, a Firebase sign-in
 * supplies the name, email and phone, and createVirtualTrader registers them with the server.
 * After that, onLoginCall logs in with the email as both user id and password. ResponseHandler
 * then routes on Logs.Identifier, and identifier 0 starts a chain of asynchronous calls (accounts,
 * scrips, Shariah, user scrips, futures, ETFs) in which each callback starts the next. Results are
 * kept mainly in the static Logs and AppConfig fields and in DatabaseHandler tables, and a single
 * progressDialog reference is shown and dismissed along the way.
 */
package com.rensatra.nxgjsgcl.Login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.rensatra.nxgjsgcl.Beans.AccountBean;
import com.rensatra.nxgjsgcl.Beans.ContractBean;
import com.rensatra.nxgjsgcl.Beans.ScripBean;
import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.Interface.NoticeDialogListener;
import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.SessionManager.SessionManager;
import com.rensatra.nxgjsgcl.Settings.ChangePinActivity;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.DatabaseHandler;
import com.rensatra.nxgjsgcl.Utills.HttpCall;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.FragmentVirtualTradingBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the NoticeDialogListener for SecPassOTDialog, so the secondary password dialog's buttons
 * can resume or stop the loading chain through onDialogPositiveClick and onDialogNegativeClick.
 */
public class VirtualTradingFragment extends Fragment implements NoticeDialogListener {
    SessionManager sessionManager;
    /**
     * Filled from the Firebase user on a successful Google or Facebook sign-in. email is reused
     * later as both the login id and the password in onLoginCall and createVirtualTrader.
     */
    String username, email, Phone;

    /**
     * One custom centred toast is built in setUpAlertBox and reused for every server message; only
     * alerttoastText changes between messages.
     */
    private Toast alerttoast;
    private TextView alerttoastText;

    /**
     * View binding for the layout; its root is a ConstraintLayout and is also the anchor view for
     * every snackbar here.
     */
    private FragmentVirtualTradingBinding mBinding;

    //facebook
    private CallbackManager mCallbackManager;

    //google
    private static final int RC_SIGN_IN = 65;
    /**
     * Built in configGoogle and used by signIn to get the Google account picker intent.
     */
    private GoogleSignInClient mGoogleSignInClient;

    //Firebase
    private FirebaseAuth mAuth;
    /**
     * Log tag shared by the Firebase, Google and Facebook sign-in paths.
     */
    private static final String TAG = "FIREBASE";

    /**
     * Only the most recent dialog is held here, because each initProgressDialog call replaces the
     * reference. dismissProgressDialog can therefore close only the newest dialog, and it does
     * nothing while the field is still null.
     */
    private Dialog progressDialog;
    /**
     * Routes onActivityResult: while true, a result with RC_SIGN_IN is treated as Google sign-in;
     * while false, every result is passed to the Facebook CallbackManager. It is set just before
     * the Google intent starts and cleared once its result arrives.
     */
    private boolean loginWithGoogle= false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent, so the root is not attached to
        // container here; the fragment manager attaches the returned view.
        mBinding = FragmentVirtualTradingBinding.inflate(getLayoutInflater());

        // SessionManager persists login details and the last login method; openPhoneLogin reads
        // the stored phone credentials from it.
        sessionManager = new SessionManager(requireContext());
        // Activates Facebook app-event logging for the application before the Facebook login
        // button is configured.
        AppEventsLogger.activateApp(requireActivity().getApplication());

        //Facebook Initialisation
        mAuth = FirebaseAuth.getInstance();
        // Ties the Facebook LoginButton to this fragment, so the Facebook login result comes back
        // through this fragment's onActivityResult.
        mBinding.loginfacebook.setFragment(this);
        // Must run before any click, because it creates mCallbackManager, which onActivityResult
        // uses for every non-Google result.
        initFBAuthentication();

        // The visible Facebook control is a custom view that clicks the hidden Facebook
        // LoginButton, so that button's permissions and callback registered in
        // initFBAuthentication apply.
        mBinding.fblogin.setOnClickListener(v-> mBinding.loginfacebook.performClick());// triggers the Facebook login button
        // Builds mGoogleSignInClient; the Google click handler below needs it when it calls
        // signIn.
        configGoogle(); // configuring User Google Information

        // isAlreadyLoggedIn returns false in every case, so this block always runs. Before that it
        // signs out of Firebase when a valid Facebook token exists. The flag is set before signIn
        // so that onActivityResult treats the returned result as Google sign-in.
        mBinding.google.setOnClickListener(v->{
            if (!isAlreadyLoggedIn()) {
                loginWithGoogle = true;
                mBinding.loginGoogle.performClick();
                signIn();
            }
        });
        // Email and phone logins are handled in their own activities; this fragment only starts
        // them.
        mBinding.email.setOnClickListener(view -> openEmailLogin());
        mBinding.phone.setOnClickListener(view -> openPhoneLogin());
        // Runs after the view is inflated, because it searches the binding root for
        // R.id.alertLayout.
        setUpAlertBox();
        return mBinding.getRoot();
    }

    /**
     * Only calls the superclass; it adds no behaviour of its own.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the shared alert toast from R.layout.alert_msg_toast. Any exception is passed to
     * Utilities.handleException, in which case alerttoast and alerttoastText keep their previous
     * values.
     */
    private void setUpAlertBox() {
        try {
            View layout = getLayoutInflater().inflate(R.layout.alert_msg_toast, (ViewGroup) mBinding.getRoot().findViewById(R.id.alertLayout));
            alerttoastText = layout.findViewById(R.id.alerttoastText);
            alerttoast = new Toast(requireContext());
            alerttoast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            alerttoast.setDuration(Toast.LENGTH_LONG);
            alerttoast.setView(layout);

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Picks the phone login screen from stored credentials. With a saved number it goes to
     * PhoneLoginOneActivity and passes the number on; otherwise it starts LoginWithPhoneActivity
     * so a number can be entered. For example, a stored "03001234567" opens PhoneLoginOneActivity,
     * while a missing map, a null number or a number stored as the text "null" opens
     * LoginWithPhoneActivity.
     */
    private void openPhoneLogin() {
        sessionManager=new SessionManager(requireContext());
        HashMap<String,String> map=sessionManager.getPhoneCredentials();

        if(map!=null){
            String pno=map.get("phoneNumber");
            // Read but not used in the choice below; only phoneNumber decides the screen.
            String value=map.get("phonePin");


            // The contains("null") test also catches a number saved as the literal text "null",
            // not just a Java null.
            if(pno!=null&&!pno.contains("null")) {
                Intent intent = new Intent(getContext(), PhoneLoginOneActivity.class);
                intent.putExtra("phoneNumber", pno);
                startActivity(intent);
            }else {
                startActivity(new Intent(requireContext(), LoginWithPhoneActivity.class));
            }
        }else {
            startActivity(new Intent(requireContext(), LoginWithPhoneActivity.class));
        }

    }


    private void openEmailLogin() {
        startActivity(new Intent(requireContext(), LoginWithEmailActivity.class));
    }




    /**
     * Returns false on every path. Its only effect is to sign out of Firebase when a Facebook
     * access token exists and has not expired, so a later Google sign-in starts from an empty
     * Firebase session.
     */
    private boolean isAlreadyLoggedIn() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();

        if (isLoggedIn){
            mAuth.signOut();
        }
        return false;
    }
    /**
     * Both sign-in flows report here. The loginWithGoogle flag decides which one gets the result.
     * While the flag is true, a result whose requestCode is not RC_SIGN_IN is neither handled nor
     * passed to Facebook.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(loginWithGoogle){     //if login with google
            // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
            if (requestCode == RC_SIGN_IN) {
                // Cleared before parsing, so later results go to Facebook again even if getResult
                // throws.
                loginWithGoogle = false;
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    // Google Sign In was successful, authenticate with Firebase
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    // Only reached when getResult succeeds. On ApiException only the status code
                    // is logged, and no message is shown to the user.
                    firebaseAuthWithGoogle(account);
                } catch (ApiException e) {
                    // Google Sign In failed
                    Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
                }
            }

        }else{       //if login with facebook
            // Passes the result to the callback registered in initFBAuthentication, which calls
            // onSuccess, onCancel or onError.
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Exchanges the Google ID token for a Firebase credential and signs in. On success it stores
     * the user's name, email and phone, records "Google" as the last login method, and registers
     * the user through createVirtualTrader. The ID token is available only because configGoogle
     * requested it with the web client id.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        // Clears any earlier Firebase user, so getCurrentUser in the success listener returns the
        // Google account.
        mAuth.signOut();  // If previously we fetched from Google, signout it
        // The second argument is the access token; null is passed because only the ID token is
        // needed for the Firebase credential.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        mAuth.signInWithCredential(credential).addOnSuccessListener(authResult -> {
            FirebaseUser user = mAuth.getCurrentUser();
            // A null user skips registration, and the progress dialog is also not dismissed in
            // that case.
            if (user != null) {
                username = user.getDisplayName();
                email = user.getEmail();
                Phone = user.getPhoneNumber();
                sessionManager.saveLastLoginTag("Google",email);
                createVirtualTrader(username,email, Phone,"Google");
                // createVirtualTrader has just opened a new progress dialog. Dismissing here
                // closes it right after the request is handed to HttpCall, so it does not stay up
                // for the server reply.
                dismissProgressDialog();
            }


        }).addOnFailureListener(e -> {
            dismissProgressDialog();
            // Uses LENGTH_INDEFINITE, so the message stays until the user taps the snackbar's Ok
            // action.
            showSnackBar(mBinding.getRoot(), "unable to create user"+e.getLocalizedMessage(), Snackbar.LENGTH_INDEFINITE);

        });
    }


    /**
     * Creates the CallbackManager and registers the login callback on the hidden Facebook button.
     * Only onSuccess moves the login forward; cancel and error are only logged. The email
     * permission is requested because the Firebase user's email later becomes the virtual trading
     * login id.
     */
    private void initFBAuthentication() {
        // Configure Facebook Sign In.
        mCallbackManager = CallbackManager.Factory.create();
        mBinding.loginfacebook.setPermissions("email", "public_profile");
        // Repeats the setFragment call from onCreateView; this is harmless, since it sets the same
        // fragment again.
        mBinding.loginfacebook.setFragment(this);

        mBinding.loginfacebook.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                Log.d("FIREBASE", "facebook:onSuccess:" + result);
                handleFacebookAccessToken(result.getAccessToken());
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "facebook:onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                Log.d(TAG, "facebook:onError", error);
            }
        });
    }

    /**
     * Turns a Facebook access token into a Firebase credential and signs in. On success it does
     * the same as the Google path, with "Facebook" as the login tag. On failure it shows a short
     * "Authentication failed." toast. The listener is registered with the activity, so it is
     * dropped if the activity stops before the task completes.
     */
    private void handleFacebookAccessToken(AccessToken token) {
        Log.d(TAG, "handleFacebookAccessToken:" + token);

        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(requireActivity(), task -> {
                    if (task.isSuccessful()) {
                        // Sign in success, update UI with the signed-in user's information
                        FirebaseUser user = mAuth.getCurrentUser();
                        if (user != null) {
                            username = user.getDisplayName();
                            email = user.getEmail();
                            Phone = user.getPhoneNumber();
                            sessionManager.saveLastLoginTag("Facebook",email);
                            createVirtualTrader(username,email,Phone,"Facebook");
                            dismissProgressDialog();
                        }
                        Log.d(TAG, "signInWithCredential" + "success firebaseAuthWithFacebook");


                    } else {
                        // If sign in fails, display a message to the user.
                        Log.w(TAG, "signInWithCredential:failure", task.getException());
                        Toast.makeText(requireContext(), "Authentication failed.",
                                Toast.LENGTH_SHORT).show();
                        // Dismisses the dialog on failure too, whichever dialog is the current
                        // one.
                        dismissProgressDialog();
                        Log.d(TAG, "signInWithCredential" + "fail firebaseAuthWithFacebook");
                    }

                });
    }

    /**
     * Logs out of the Facebook SDK and then signs out of Firebase through signOut. Nothing happens
     * when mAuth has not been set yet.
     */
    private void logOutWithFacebook() {
        if (mAuth != null) {
            LoginManager.getInstance().logOut();
            signOut();
            Log.d("FIREBASE", "facebook log out");
        }
    }

    /**
     * Replaces progressDialog with a new untitled, transparent, non-cancelable dialog and shows it
     * straight away. Because it cannot be cancelled, the user cannot back out of it, and every
     * failure branch in the chain calls dismissProgressDialog.
     */
    private void initProgressDialog() {
        progressDialog=new Dialog(requireContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Logs into the virtual trading server with the email as both user id and password. It first
     * resets the shared login state in Logs, points AppConfig.serverURL at the virtual trading URL
     * and clears the stored user session. It then sends the request through HttpCall, and
     * LoginResultProcess handles the reply.
     */
    private void onLoginCall() {
        try {
            final String methodName = "LoginServlet";

            Logs.isRealTrader = false;
            Logs.isLoginWithPlugin = true;
            AppConfig.serverURL = AppConfig.virtualTradingURL;
            Logs.isLoggedOutFromServer = false;
            Logs.isPingPongToCall = true;
            // Clears any previous session before the new login details are saved by
            // LoginResultProcess.
            sessionManager.clearUserSession();
            Logs.Username = email;
            Logs.Password = email;


            initProgressDialog();//loading popup

            String username = URLEncoder.encode(email, "UTF-8");
            String password = URLEncoder.encode(email, "UTF-8");
            String fromActivity = URLEncoder.encode("LoginActivityLoginCall", "UTF-8");
            // VersionNo and DeviceUserAgent are added to the query without encoding. ClientVersion
            // and isReLogin are fixed values in this request.
            String URL = AppConfig.virtualTradingURL + methodName + "?FromActivity=" + fromActivity + "&userid=" + username + "&password=" + password + "&versionNo=" + Logs.VersionNo + "&deviceuseragent=" + Logs.DeviceUserAgent + "&OSType=android&ClientVersion=0.29c&isReLogin=false";

            HttpCall call_http = new HttpCall(requireContext(), new LoginResultProcess());
            call_http.execute(URL);

        } catch (Exception e) {
            Utilities.handleException(e);
            dismissProgressDialog();
        }
    }

    /**
     * Parses the login reply from HttpCall. Known transport-error strings show "unable to reach
     * server". A JSON object fills the Logs session fields, which are then saved through
     * SessionManager. The final routing uses Logs.Identifier: -10 shows the contact-provider
     * message, and any other value goes to ResponseHandler.
     */
    private class LoginResultProcess implements CallReturn {

        @Override
        public String onCallCompleted(String result) {
            try {

                // HttpCall reports failures as these fixed strings rather than exceptions, so they
                // are checked before any JSON parsing.
                if (!(result.equalsIgnoreCase("NoInterNet") || result.equalsIgnoreCase("ClientProtocolException") || result.equalsIgnoreCase("IOException") || result.equalsIgnoreCase("Exception") || result.equalsIgnoreCase("ENDUP"))) {
                    if (result.length() > 0) {
                        // A non-empty body that is not valid JSON throws JSONException, which the
                        // outer catch turns into the "unable to reach server" snackbar.
                        JSONObject object = new JSONObject(result);
                        Utilities.println(object);

                        if (object.length() != 0) {

                            // getString throws when a key is missing, so a reply without any one
                            // of these fields goes to the outer catch. When that happens, the
                            // fields read before it have already been written to Logs.
                            Logs.Username = object.getString("userID");
                            Logs.UserCode = object.getString("userCode");
                            // The identifier arrives as a string and is parsed to an int. A
                            // non-numeric value throws NumberFormatException, which the outer
                            // catch handles.
                            Logs.Identifier = Integer.parseInt(object.getString("identifier"));
                            try {
                                // Only maxOrder has its own try, so a missing or non-numeric value
                                // here is logged while the rest of the fields are still read.
                                Logs.MaxOrder = Long.parseLong(object.getString("maxOrder"));
                            } catch (Exception e) {
                                Utilities.handleException(e);
                            }
                            Logs.FeedSessionID = object.getString("FeedSessionID");
                            Logs.CheckPriceLimit = object.getString("checkPriceLimit");
                            Logs.Account = object.getString("account");
                            Logs.VersionDetails = object.getString("versionDetails");
                            Logs.PositionTitles = object.getString("positionTitles");
                            Logs.CustomErrorMessage = object.getString("customErrorMessage");
                            // Read but not used further in this method.
                            String servVersion = object.getString("serverVersion");

                            // Logs.Password here is the email set in onLoginCall. The base URL
                            // stored is AppConfig.baseURL, not the virtual trading URL that
                            // onLoginCall assigned to serverURL.
                            sessionManager.createLoginSessionDetails(true, Logs.Username, Logs.Password, Logs.UserCode, AppConfig.baseURL,Logs.FeedSessionID, AppConfig.email);

                        } else {
                            alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
                            alerttoast.show();
                        }

                        // This check also runs after an empty JSON object. In that case
                        // Logs.Identifier still holds whatever an earlier login left in it, so
                        // ResponseHandler may run on an old value.
                        if (Logs.Identifier != -10) {
                            ResponseHandler();
                        } else {
                            dismissProgressDialog();
                            alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
                            alerttoast.show();
                        }

                    } else {
                        // An empty body only closes the dialog, with no message.
                        dismissProgressDialog();
                    }
                } else {
                    dismissProgressDialog();

                        ConstraintLayout mainLayout = mBinding.getRoot();
                        showSnackBar(mainLayout , "unable to reach server",Snackbar.LENGTH_INDEFINITE);
                }
            } catch (Exception e) {
                dismissProgressDialog();

                    ConstraintLayout mainLayout =  mBinding.getRoot();
                    showSnackBar(mainLayout , "unable to reach server",Snackbar.LENGTH_INDEFINITE);
                Utilities.handleException(e);
            }
            // The CallReturn result is not used by this class, so null is returned.
            return null;
        }
    }

    /**
     * Maps the server's login identifier to the next step. 0 continues with data loading. 3 and 4
     * open password dialogs. 9 and 10 open ChangePinActivity with Tag 2. 8 sends the login again.
     * The other listed codes show a fixed message, and any unlisted value only closes the dialog.
     * For example, identifier 2 shows the inactive-account toast and stops there.
     */
    public void ResponseHandler() {
        switch (Logs.Identifier) {

            case 0:
                onZeroIdentifier();
                break;

            case 1:
                dismissProgressDialog();
                alerttoastText.setText(R.string.acc_has_been_locked);
                alerttoast.show();

                break;
            case 2:
                dismissProgressDialog();
                alerttoastText.setText(R.string.acc_has_been_inactive);
                alerttoast.show();
                break;

            case 3:

                dismissProgressDialog();
                // Utilities.setLoginDateTime is called only in the cases that continue past login
                // (3, 4, 9, 10, and 0 through onZeroIdentifier), not in the cases that stop with
                // an error message.
                Utilities.setLoginDateTime();
                openExpirePasswordDialog();
                break;

            case 4:

                dismissProgressDialog();
                Utilities.setLoginDateTime();
                changePasswordDialog();
                break;

            case 5:

                dismissProgressDialog();
                alerttoastText.setText(R.string.acc_has_been_suspended);
                alerttoast.show();
                break;

            case 6:
                dismissProgressDialog();
                // The only message here given as a literal string instead of a string resource.
                alerttoastText.setText("This email is already registered");
                alerttoast.show();
                break;

            case 7:

                dismissProgressDialog();
                alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
                alerttoast.show();

                break;

            case 8:
                dismissProgressDialog();
                // Repeats the whole login: onLoginCall clears the session, opens a new dialog and
                // sends the same request. The loop continues as long as the server keeps answering
                // 8.
                onLoginCall();
                break;


            case 9:

                dismissProgressDialog();
                Utilities.setLoginDateTime();
                alerttoastText.setText(R.string.Please_change_your_PIN);
                alerttoast.show();
                Intent changePinIntent = new Intent(requireContext(), ChangePinActivity.class);
                // Tag 2 is the value this class passes to ChangePinActivity in both the PIN-change
                // cases, 9 and 10.
                changePinIntent.putExtra("Tag", 2);
                startActivity(changePinIntent);

                break;

            case 10:

                dismissProgressDialog();
                Utilities.setLoginDateTime();
                alerttoastText.setText(R.string.change_pin_pass);
                alerttoast.show();
                Intent CPintent = new Intent(requireContext(), ChangePinActivity.class);
                CPintent.putExtra("Tag", 2);
                startActivity(CPintent);
                break;

            case -1:
                dismissProgressDialog();
                alerttoastText.setText(R.string.Unable_to_connect_Feed_Server);
                alerttoast.show();

                break;
            case 99:
                dismissProgressDialog();
                // Shows Logs.CustomMessage, which LoginResultProcess does not set; it sets
                // Logs.CustomErrorMessage.
                alerttoastText.setText(Logs.CustomMessage);
                alerttoast.show();
                break;
            default:
                dismissProgressDialog();
                break;
        }
    }

    /**
     * First step after a successful login: fetches the user's accounts with the feed session id
     * from the login reply and passes the trimmed body to loadAllAccounts. An unsuccessful HTTP
     * status or a network failure closes the dialog.
     */
    private void onZeroIdentifier() {

        Utilities.setLoginDateTime();
        try {
            ServerApi.getClient().create(ApiInterface.class).GetAccount("LoginActivityLoginCall", Logs.Username, Logs.FeedSessionID, "android").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if(response.body()!=null) {
                                // With a null body, nothing further happens and the progress
                                // dialog stays open.
                                loadAllAccounts(response.body().string().trim());

                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    android.util.Log.d("TAG", "onFailure: " + t.getMessage());
                    dismissProgressDialog();
                }
            });

        } catch (Exception e) {
            Utilities.handleException(e);

            // Shown only when the request cannot be built or queued; an asynchronous failure
            // arrives in onFailure instead.
            alerttoastText.setText(R.string.error_in_loading_acc);
            alerttoast.show();
        }

    }

    /**
     * Expects a JSON array whose elements are themselves arrays of the form [accountNo,
     * accountName]. For example, [["1001","Main"],["1002","Savings"]] gives two AccountBeans and
     * maps 1001 to Main and 1002 to Savings. It then either asks for the secondary password or
     * goes straight on to load scrips.
     */
    private void loadAllAccounts(String responseText) {

        try {

            JSONArray jsonArray = new JSONArray(responseText);
            // accountList is rebuilt from scratch, but accountAndNames is not cleared here: its
            // entries are added or overwritten by account number.
            Logs.accountList.clear();

            for (int a = 0; a < jsonArray.length(); a++) {
                // Each element is read as a string and parsed again, so it works when the element
                // is a nested array.
                String accountJson = jsonArray.getString(a); //record
                JSONArray jdata = new JSONArray(accountJson);// Data array

                AccountBean accountBean = new AccountBean();
                accountBean.setAccountNo(jdata.getString(0));
                accountBean.setAccountName(jdata.getString(1));

                Logs.accountList.add(accountBean);
                Logs.accountAndNames.put(jdata.getString(0), jdata.getString(1));
            }

            // With the secondary password option on, the chain pauses until SecPassOTDialog calls
            // onDialogPositiveClick (continue) or onDialogNegativeClick (stop).
            if (AppConfig.isSecondaryPasswordOT) {
                open_secondary_password_dialog();
            } else {
                load_scrip_procedure();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            dismissProgressDialog();
        }
    }

    /**
     * Asks the server for scrips, sending the last scrip load date from the local table and the
     * fixed flag "false", and passes the body to LoadAllScrips.
     */
    private void load_scrip_procedure() {

        DatabaseHandler dh = new DatabaseHandler(requireContext());

        String TableDateScrip = dh.getTABLE_LOAD_DATE("scrip");

        // When no date has been stored yet, setTABLE_LOAD_DATE is called and the value read again,
        // so the request always carries what the table then holds.
        if (TableDateScrip.isEmpty()) {
            dh.setTABLE_LOAD_DATE();
            TableDateScrip = dh.getTABLE_LOAD_DATE("scrip");
        }

        try {
            ServerApi.getClient().create(ApiInterface.class).ScripServlet(TableDateScrip,"false").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                LoadAllScrips(response.body().string());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }else {
                        Log.d("TAG", "onResponse4: "+response.message());
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: "+t.getMessage());
                    dismissProgressDialog();
                }
            });

        } catch (Exception e) {
            Utilities.handleException(e);
        }

    }


    /**
     * Builds the in-memory scrip lists and the local scrip table from the server reply, unless
     * scripListAll already has entries, in which case nothing is rebuilt. It then always goes on
     * to loadShariahSymbols, including after a JSONException or an empty reply.
     */
    private void LoadAllScrips(String responseText) {
        if (Logs.scripListAll.isEmpty()) {
            // An empty reply means the local table is used; getScripDataFromLocalDB reads it
            // instead of the network data.
            if (responseText.equalsIgnoreCase("")) {
                DatabaseHandler dh = new DatabaseHandler(requireContext());
                dh.getScripDataFromLocalDB();
            } else {
                try {
                    JSONArray scripArray = new JSONArray(responseText);
                    JSONObject obj;
                    DatabaseHandler dh = new DatabaseHandler(requireContext());
                    // These four collections are cleared before the rebuild. marketScrip and
                    // sectorScrip are not cleared, so new beans are appended to any lists already
                    // in them.
                    Logs.allScrip.clear();
                    Logs.allScripAndMarket.clear();
                    Logs.scripListAll.clear();
                    Logs.allScripBean.clear();

                    // The local table is emptied before the loop, so it ends up holding only the
                    // entries saved in this pass.
                    dh.truncateTableScripData();
                    for (int a = 0; a < scripArray.length(); a++) {

                        obj = scripArray.getJSONObject(a);
                        String Market = obj.getString("market");
                        String Scrip = obj.getString("symbol");
                        String ScripName = obj.getString("symbolName");
                        String SectorName = obj.getString("sectorName");
                        // Entries whose market is ODL are skipped; the ODL market is filled only
                        // by the REG copies made further down.
                        if (!Market.equalsIgnoreCase("ODL")) {
                            ScripBean sb = new ScripBean();

                            sb.setMarket(Market);
                            sb.setScrip(Scrip);
                            sb.setScripName(ScripName);
                            sb.setSectorName(SectorName);

                            dh.saveAllScripData(Market, Scrip, ScripName, SectorName);

                            Logs.scripListAll.add(sb);
                            Logs.allScrip.add(sb.getScrip());
                            Logs.allScripAndMarket.add(sb.getScrip() + ":" + sb.getMarket());
                            // Groups beans by market, creating a new list the first time a market
                            // is seen. For example, three REG symbols end up in a single list
                            // under "REG".
                            if (Logs.marketScrip.containsKey(sb.getMarket())) {
                                Objects.requireNonNull(Logs.marketScrip.get(sb.getMarket())).add(sb);
                            } else {
                                ArrayList<ScripBean> sbList = new ArrayList<>();
                                sbList.add(sb);
                                Logs.marketScrip.put(sb.getMarket(), sbList);
                            }
                            if (Logs.sectorScrip.containsKey(sb.getSectorName())) {
                                Objects.requireNonNull(Logs.sectorScrip.get(sb.getSectorName())).add(sb);
                            } else {
                                ArrayList<ScripBean> sbList = new ArrayList<>();
                                sbList.add(sb);
                                Logs.sectorScrip.put(sb.getSectorName(), sbList);
                            }
                            // Keyed by ScripBean.getKey(); a later bean with the same key replaces
                            // the earlier one.
                            Logs.allScripBean.put(sb.getKey(), sb);
                        }

                        // REG scrips are also registered under the ODL market
                        if (Market.equalsIgnoreCase("REG")) {
                            // Each REG entry gives two beans. For example, symbol "ABC" in market
                            // REG is stored as "ABC:REG" above and as "ABC:ODL" here, in the
                            // table, in every list and in both maps.
                            ScripBean sb = new ScripBean();
                            sb.setMarket("ODL");
                            sb.setScrip(Scrip);
                            sb.setScripName(ScripName);
                            sb.setSectorName(SectorName);

                            dh.saveAllScripData("ODL", Scrip, ScripName, SectorName);

                            Logs.scripListAll.add(sb);
                            Logs.allScrip.add(sb.getScrip());
                            Logs.allScripAndMarket.add(sb.getScrip() + ":" + sb.getMarket());
                            if (Logs.marketScrip.containsKey(sb.getMarket())) {
                                Objects.requireNonNull(Logs.marketScrip.get(sb.getMarket())).add(sb);
                            } else {
                                ArrayList<ScripBean> sbList = new ArrayList<>();
                                sbList.add(sb);
                                Logs.marketScrip.put(sb.getMarket(), sbList);
                            }
                            if (Logs.sectorScrip.containsKey(sb.getSectorName())) {
                                Objects.requireNonNull(Logs.sectorScrip.get(sb.getSectorName())).add(sb);
                            } else {
                                ArrayList<ScripBean> sbList = new ArrayList<>();
                                sbList.add(sb);
                                Logs.sectorScrip.put(sb.getSectorName(), sbList);
                            }
                            Logs.allScripBean.put(sb.getKey(), sb);
                        }

                    }

                    // Saves the load time with milliseconds; load_scrip_procedure sends this value
                    // on the next scrip request.
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
                    String TableLoadDate = sdf2.format(new Date());
                    dh.updateTableLoadDateTimeScrip(TableLoadDate);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        loadShariahSymbols();
    }

    /**
     * When AppConfig.isShowPMEX is set, it decides whether to load PMEX contracts from the server
     * or from the local DB. The server is used when the stored contract date is not today
     * (dd/MM/yyyy), is empty, or the contract table is empty. The server path continues through
     * LoadAllContract to LoadUserScrip, while the local path and the disabled case go to
     * loadShariahSymbols.
     */
    private void checkPMEX() {

        if (AppConfig.isShowPMEX) {

            String TableLoadDateContract = "";
            String CurrentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());

            DatabaseHandler dh = new DatabaseHandler(requireContext());
            TableLoadDateContract = dh.getTABLE_LOAD_DATE("contract");

            // setTABLE_LOAD_DATE runs here, but the local variable is not read again, so an empty
            // date still takes the server branch below.
            if (TableLoadDateContract.isEmpty()) {

                dh.setTABLE_LOAD_DATE();
            }

            // The stored date uses the same dd/MM/yyyy pattern as LoadAllContract writes. For
            // example, "14/03/2024" stored and today "15/03/2024" means a reload from the server.
            if (!TableLoadDateContract.equals(CurrentDate) || TableLoadDateContract.isEmpty() || dh.getCountContractDataTable() <= 0) {
                // Load contracts from the server
                Utilities.println("Contract to load from server call");
                ServerApi.getClient().create(ApiInterface.class).PMEXContract().enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null) {
                                    LoadAllContract(response.body().string());
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }else {
                            Log.d("TAG", "onResponse4: "+response.message());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        t.printStackTrace();
                        Log.d("TAG", "onFailure: "+t.getMessage());
                    }
                });

            } else {
                Utilities.println("Contract to load from Local DB");
                dh.getContractDataFromLocalDB();
                loadShariahSymbols();
            }


        } else {
            loadShariahSymbols();
        }
    }



    /**
     * Replaces the current dialog with a new one and requests the Shariah symbol list with the
     * fixed argument "1". The body goes to GetShariahSymbolProcess, which continues the chain with
     * LoadUserScrip.
     */
    private void loadShariahSymbols() {
        Utilities.println("Home Activity GetMarketStatusRunnable");

        String shariah = "1";

        // Closes the dialog opened by the login steps so that the one opened next is not left on
        // screen behind it.
        dismissProgressDialog();  // for dismissing the loading progress


        try{
            initProgressDialog();
            Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).GetShariahSymbol(shariah);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                   if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                // The body is consumed here; the log line after it reads the body
                                // again and only serves for debugging.
                                GetShariahSymbolProcess(response.body().string());
                                Log.d("TAG", "onResponse: "+response.body().string());
                                Log.d("TAG", "onResponse1: "+response.message());
                                Log.d("TAG", "onResponse2: "+response.errorBody());
                                Log.d("TAG", "onResponse3: "+response);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }else {
                        Log.d("TAG", "onResponse4: "+response.message());
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: "+t.getMessage());
                    dismissProgressDialog();
                }
            });
            Utilities.println("Debug GetShariahSymbol Call " + call);
        }catch (Exception e){
            Utilities.println(e);
        }

    }


    /**
     * Parses a reply of the form "name=SYM1;SYM2;...". It takes only the text between the first
     * and second '=' and splits that on ';'. For example, "SHARIAH=ABC;DEF;" gives [ABC, DEF],
     * because split drops the trailing empty piece. A reply without both ';' and '=' leaves the
     * previous list unchanged.
     */
    private void GetShariahSymbolProcess(String responseText) {

            if (responseText.contains(";") && responseText.split("=").length > 1) {
                Logs.shariahWatchListSymbol.clear();
                String symbols[] = responseText.split("=");
                String allSymbols[] = symbols[1].split(";");

                Logs.shariahWatchListSymbol.addAll(Arrays.asList(allSymbols));

            }

        // Enables ping-pong calls again before the user's scrips are loaded.
        Logs.isPingPongToCall=true;
        LoadUserScrip();
    }


    /**
     * Parses '|'-separated contract records with ';'-separated fields, in the order contract,
     * type, exchange, maturity month-year, maturity date and date. For example,
     * "C1;F;PMEX;MAR24;2024-03-29;x|" adds contract C1, stored as "C1:FUT". Records without ';'
     * are skipped. This runs only when contractListAll is empty, and LoadUserScrip is called only
     * from that branch.
     */
    private void LoadAllContract(String responseText) {

        try {
            if (Logs.contractListAll.isEmpty()) {

                DatabaseHandler dh = new DatabaseHandler(requireContext());

                Logs.contractListAll.clear();
                Logs.allContract.clear();
                Logs.allContractAndMarket.clear();

                dh.truncateTableContractData();

                if (responseText.contains("|")) {
                    // The -1 limit keeps empty trailing fields and records, so a record with six
                    // fields whose last ones are blank still has six entries.
                    String data[] = responseText.split("\\|", -1);// Records

                    for (String datum : data) {
                        if (datum.contains(";")) {
                            // A record with fewer than six fields makes the index reads below
                            // throw. The outer catch then handles it, and LoadUserScrip is not
                            // reached.
                            String fields[] = datum.split(";", -1);

                            ContractBean cb = new ContractBean();

                            String contract = fields[0];
                            String type = fields[1];
                            String exchange = fields[2];
                            String maturityMY = fields[3];
                            String maturityDate = fields[4];
                            String date = fields[5];

                            cb.setContract(contract);
                            cb.setType(type);
                            cb.setExchange(exchange);
                            cb.setMaturityMY(maturityMY);
                            cb.setMaturityDate(maturityDate);
                            cb.setDate(date);

                            dh.saveAllContractData(contract, type, exchange, maturityMY, maturityDate, date);

                            Logs.allContract.add(cb.getContract());
                            Logs.allContractAndMarket.add(cb.getContract() + ":FUT");
                            Logs.contractListAll.add(cb);
                        }
                    }

                    // Stored as dd/MM/yyyy so that checkPMEX can compare it with today's date in
                    // the same format.
                    SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    String TableLoadDate = sdf2.format(new Date());
                    dh.updateTableLoadDateContract(TableLoadDate);
                }
                LoadUserScrip();
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }

    }

    /**
     * Last step of the chain: closes the dialog and opens HomeActivity.
     */
    private void loadMainTabActivity() {

        dismissProgressDialog();
        startActivity(new Intent(requireContext(), HomeActivity.class));

    }

    /**
     * Shown for identifier 4 in the fragment's child manager, and can be cancelled.
     */
    private void changePasswordDialog() {
        changePassDialogFragment fragment = new changePassDialogFragment();
        fragment.setCancelable(true);
        fragment.show(getChildFragmentManager(), "changePassDialogFragment_popup");
    }

    /**
     * Shown for identifier 3, also cancelable.
     */
    private void openExpirePasswordDialog() {
        ExpirePasswordDialogFragment fragment = new ExpirePasswordDialogFragment();
        fragment.setCancelable(true);
        fragment.show(getChildFragmentManager(), "ExpirePasswordDialogFragment_popup");
    }

    /**
     * Not cancelable, so the user must choose a button, which reaches this fragment through
     * mListener. It uses the platform FragmentManager because SecPassOTDialog is an
     * android.app.DialogFragment.
     */
    private void open_secondary_password_dialog() {
        SecPassOTDialog fragment = new SecPassOTDialog();
        fragment.setCancelable(false);
        fragment.mListener = this;
        fragment.show(requireActivity().getFragmentManager(), "secondary_password_ot");
    }

    /**
     * The secondary password was accepted, so scrip loading resumes where loadAllAccounts paused.
     */
    @Override
    public void onDialogPositiveClick(android.app.DialogFragment dialog) {
        load_scrip_procedure();
    }

    /**
     * The user declined, so the loading chain stops here and the progress dialog is closed.
     */
    @Override
    public void onDialogNegativeClick(android.app.DialogFragment dialog) {
        dismissProgressDialog();
    }

    /**
     * Opens UpdateApplicationFragment in the child fragment manager, cancelable.
     */
    private void openUpdateDialog() {
        UpdateApplicationFragment fragment = new UpdateApplicationFragment();
        fragment.setCancelable(true);
        fragment.show(getChildFragmentManager(), "update_popup");
    }

    /**
     * Collects the user's subscribed scrips. A ';'-joined list saved for Logs.Username in the
     * local DB is used when present. Otherwise the top 10 volume leaders are fetched from the
     * server as defaults. Either path continues with LoadData, which loads the futures symbols.
     */
    private void LoadUserScrip() {

        try {
            DatabaseHandler dh = new DatabaseHandler(requireContext());
            Utilities.println("Loading User Scrip From Database");

            // Fills in the default account from the DB only when it is not already set, matching
            // by the logged-in user name.
            if (Logs.DefaultAccountNumber == null || Logs.DefaultAccountName == null){
                AccountBean accountBean= dh.getAccount(Logs.Username);
                Logs.DefaultAccountNumber = accountBean.getAccountNo();
                Logs.DefaultAccountName = accountBean.getAccountName();
            }

            String data= dh.getAllScrip(Logs.Username);
            String scrips[];
            // A saved list is recognised only when it contains ';'. For example, "ABC:REG;DEF:REG"
            // adds both entries, while a single entry without ';' falls through to the server
            // default.
            if(data.contains(";")){
                scrips =data.split(";");

                for (String s : scrips) {
                    // The contains check keeps duplicates out of userSubscribeList when this runs
                    // more than once.
                    if (!Logs.userSubscribeList.contains(s)) {
                        Logs.userSubscribeList.add(s);
                    }
                }
                Utilities.println("This is the database retrieval of the scrip: "+Logs.userSubscribeList.toString());
                LoadData();
            }

            else {
                String date = Calendar.getInstance().getTime().toString();
                // Requests 10 volume leaders; the current time is sent as the default
                // Date.toString text.
                ServerApi.getClient().create(ApiInterface.class).TopMoversServlet("MarketWatchActivityTopMoversServlet",Logs.FeedSessionID,"TopMoversForm","10","VolumeLeaders",date).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null) {
                                    DefaultScripCallResultProcess(response.body().string());
                                    Log.d("TAG", "onResponse: "+response.body().string());
                                    Log.d("TAG", "onResponse1: "+response.message());
                                    Log.d("TAG", "onResponse2: "+response.errorBody());
                                    Log.d("TAG", "onResponse3: "+response);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }else {
                            Log.d("TAG", "onResponse4: "+response.message());
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        t.printStackTrace();
                        Log.d("TAG", "onFailure: "+t.getMessage());
                        dismissProgressDialog();
                    }
                });

            }

            // Set straight after the request is started or LoadData is called, before the
            // asynchronous calls complete.
            AppConfig.isLoadFormDB =true;

        } catch (Exception e) {
            Utilities.handleException(e);
            dismissProgressDialog();
        }

    }


    /**
     * Takes at most the first 10 '|'-separated records and subscribes to each one's symbol, the
     * first ';' field, together with the market that Utilities.GetMarketFromSymbol returns. For
     * example, "ABC;12.5;...|DEF;8;...|" adds "ABC:<market>" and "DEF:<market>". It always
     * continues with LoadData, even when nothing could be parsed.
     */
    private void DefaultScripCallResultProcess(String responseText) {


        // indexOf > 0 also rejects a reply that starts with '|', not just one with no '|' at all.
        if (responseText.indexOf("|") > 0) {
            String data[] = responseText.split("\\|", -1);// Records

            for (int a = 0; a < data.length; a++) //Scrip's loop
            {
                // Record indexes 0 to 9 are processed, which is ten records; the loop stops once
                // the index passes 9.
                if (a > 9)
                    break;//Need first top 10 scrip only

                if (data[a].indexOf(";") > 0) {

                    String scrip[] = data[a].split(";", -1);

                    String scripNameMarket = scrip[0] + ":" + Utilities.GetMarketFromSymbol(scrip[0]);

                    if (!Logs.userSubscribeList.contains(scripNameMarket)) {
                        Logs.userSubscribeList.add(scripNameMarket);
                    }
                    Utilities.println("subscribeCall -> DefaultScripCallResultProcess");
                }
            }
        }
        LoadData();

    }

    /**
     * Requests the futures symbol list and passes it to GetFutureSymbolProcess, which continues
     * with ETF loading. HTTP or network failure closes the dialog and ends the chain.
     */
    private void LoadData() {
        Utilities.println("loadFutureSymbols");
        try {
            Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).GetFutureSymbol();
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                GetFutureSymbolProcess(response.body().string());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }else {
                        Log.d("TAG", "onResponse4: "+response.message());
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: "+t.getMessage());
                    dismissProgressDialog();
                }
            });
            Utilities.println("Debug GetShariahSymbol Call " + call);
        }catch (Exception e){
            Utilities.println(e);
        }
    }

    /**
     * Parses "name=SYM1;SYM2" like the Shariah reply. A non-empty reply always clears the old list
     * first. For example, "FUT=A;B" gives [A, B], while "FUT=A" gives an empty list, because the
     * part after '=' has no ';'. The chain always goes on to loadETFSymbols.
     */
    private void GetFutureSymbolProcess(String responseText) {
        if (responseText.length() > 0) {
            Logs.FUTWatchListSymbol.clear();
            if (responseText.contains(";")) {
                String symbols[] = responseText.split("=");
                if (symbols[1].contains(";")) {
                    String allSymbols[] = symbols[1].split(";");
                    Logs.FUTWatchListSymbol.addAll(Arrays.asList(allSymbols));
                }
            }
        }
        loadETFSymbols();
    }

    /**
     * Requests the ETF symbols and passes them to GetSymbolResultProcess, which ends the chain by
     * opening HomeActivity.
     */
    private void loadETFSymbols() {
        try {
            Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).GetEFSymbols();
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                GetSymbolResultProcess(response.body().string());
                            }
                        } catch (IOException e) {
                            Utilities.handleException(e);
                        }
                    } else {
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    Utilities.println("onFailure: "+t.getMessage());
                    dismissProgressDialog();
                }
            });
            Utilities.println(call);
        }catch (Exception e){
            Utilities.handleException(e);
        }
    }

    /**
     * Unlike the futures and Shariah replies, this one is a plain ';'-separated list with no
     * "name=" prefix. For example, " E1;E2 " is trimmed and gives [E1, E2]. An empty reply keeps
     * the previous list, and both cases open the main screen.
     */
    private void GetSymbolResultProcess(String responseText) {
        if (responseText.length() > 0) {
            Logs.ETFWatchListSymbol.clear();
            String allSymbols[] = responseText.trim().split(";");
            Logs.ETFWatchListSymbol.addAll(Arrays.asList(allSymbols));
        }
        loadMainTabActivity();
    }

    /**
     * Builds a snackbar whose message and action text both use the R.dimen.snackbar_text size, in
     * pixels. The message can wrap to five lines, and the "Ok" action dismisses it, which is how
     * the LENGTH_INDEFINITE messages used here are closed.
     */
    public void showSnackBar(View view, String message, int length) {

        Snackbar snackbar = Snackbar.make(view, message, length);
        View snackbar_view = snackbar.getView();
        TextView tv = snackbar_view.findViewById(R.id.snackbar_text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.snackbar_text));
        tv = snackbar_view.findViewById(R.id.snackbar_action);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.snackbar_text));
        snackbar.setAction("Ok", v -> snackbar.dismiss()).setTextMaxLines(5).show();

    }

    /**
     * Closes only the dialog that progressDialog currently refers to; earlier dialogs replaced by
     * initProgressDialog are not reachable from here.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    // sign out method
    private void signOut() {
        // mAuth is set in onCreateView, configGoogle and onStart, so it can be null only if this
        // runs before any of those.
        if (mAuth != null) {
            mAuth.signOut();
        }
    }


    ///////////////////////////////////////////////////////////////////////// Google Sign In ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Starting Sign In with Google account first time via this signIn method
     */
    private void signIn() {
        // The result comes back to onActivityResult with request code RC_SIGN_IN, where the
        // loginWithGoogle flag sends it to the Google handling.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Configuring Google Sign In for fetching Information  //
     */
    private void configGoogle() {
        // requestIdToken is what makes acct.getIdToken() available to firebaseAuthWithGoogle;
        // requestEmail supplies the email that becomes the login id.
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.web_client_id))
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso);
        // Another assignment of the same FirebaseAuth.getInstance() used in onCreateView and
        // onStart.
        mAuth = FirebaseAuth.getInstance();

    }

    /**
     * Sets mAuth again when the fragment becomes visible, so signOut and the credential sign-ins
     * have an instance.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();

    }




    /**
     * Registers the signed-in social user on the virtual trading server. A null name is sent as an
     * empty string and a null phone as "000000". The field email, not a parameter, is used as both
     * the email and the password. On the reply "User Created!", CreateVirtualTraderResultProcess
     * moves on to onLoginCall.
     */
    private void createVirtualTrader(String username, String email, String phone, String identifier) {

        Logs.isLoggedOutFromServer = false;
        Logs.isPingPongToCall = true;
        // Opens a new dialog; the sign-in listener that called this dismisses it as soon as this
        // method returns.
        initProgressDialog(); // loading
        String name ;
        if(username == null){
            name= "";
        }else{
            name=username;
        }
        try
        {
            if(phone == null){
                phone = "000000";
            }

            String Name = URLEncoder.encode(name, "UTF-8");
            // Reads the field this.email, which the sign-in listener set just before the call; the
            // email parameter holds the same value.
            String Email = URLEncoder.encode(this.email, "UTF-8");
            String MobileNo = URLEncoder.encode(phone, "UTF-8");
            String Identifier = URLEncoder.encode(identifier, "UTF-8");
            String Password = URLEncoder.encode(this.email, "UTF-8");
            String URL = AppConfig.virtualTradingURL + "CreateVirtualTrader" + "?username=" + Name + "&email=" + Email + "&mobileno=" + MobileNo + "&identifier=" + Identifier + "&password=" + Password;
            HttpCall httpCall = new HttpCall(requireContext(), new CreateVirtualTraderResultProcess());
            httpCall.execute(URL);

        } catch (Exception e)
        {
            Utilities.handleException(e);
            dismissProgressDialog();

                ConstraintLayout mainLayout = mBinding.getRoot();
                showSnackBar(mainLayout , "unable to create user",Snackbar.LENGTH_INDEFINITE);

        }
    }

    /**
     * Handles the CreateVirtualTrader reply. Transport-error strings show "unable to reach
     * server". Only the exact text "User Created!", compared after trimming and ignoring case,
     * switches to the virtual server and starts onLoginCall. Any other reply ends the flow with no
     * message.
     */
    private class CreateVirtualTraderResultProcess implements CallReturn {

        @Override
        public String onCallCompleted(String result)
        {
            if (result.equalsIgnoreCase("NoInterNet") || result.equalsIgnoreCase("ClientProtocolException") || result.equalsIgnoreCase("IOException") || result.equalsIgnoreCase("Exception") || result.equalsIgnoreCase("ENDUP"))
            {
                dismissProgressDialog();

                    ConstraintLayout mainLayout = mBinding.getRoot();
                    showSnackBar(mainLayout , "unable to reach server",Snackbar.LENGTH_INDEFINITE);

            } else if(result.trim().equalsIgnoreCase("User Created!")){
                Logs.isRealTrader = false;
                // Points the server URL at the virtual trading host before logging in; onLoginCall
                // sets it again.
                AppConfig.serverURL = AppConfig.virtualTradingURL;
                onLoginCall();
            }
            return null;
        }
    }





}
