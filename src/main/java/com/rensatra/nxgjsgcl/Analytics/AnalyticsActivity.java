/*
 * Shows an analytics page inside a WebView only after the user accepts a disclaimer dialog. Each
 * onStart prepares a custom toast and opens the disclaimer. Accepting the disclaimer in the
 * fragment calls serverCall, which shows a blocking spinner and requests a URL for the URL-encoded
 * user name. serverFinalResponse splits the "status|payload" reply and either loads the payload in
 * the WebView or shows it as a message. Each handled reply or failure ends by dismissing the
 * spinner and closing the disclaimer through the fragment's stored dialogInterface, so the
 * disclaimer must have been shown before that reply arrives.
 */
package com.rensatra.nxgjsgcl.Analytics;

import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.Interface.NoticeDialogListener;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.ActivityAnalyticsBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements NoticeDialogListener because the disclaimer fragment casts its host to that interface
 * in onAttach and throws otherwise.
 */
public class AnalyticsActivity extends AppCompatActivity implements NoticeDialogListener {
    private ActivityAnalyticsBinding mBinding;
    /**
     * Toast with a custom view, built in setUpAlertBox and reused by showMsg, which only swaps the
     * text of alerttoastText before showing it.
     */
    private Toast alerttoast;
    private TextView alerttoastText;
    /**
     * Set in openAnalyticsDisclaimer; the network callbacks and setUpWebView read its
     * dialogInterface to close it.
     */
    private AnalyticsDisclaimerFragment disclaimerDialog;
    /**
     * Spinner for the pending request; it is null whenever no spinner is owned, so
     * dismissProgressDialog can run any number of times.
     */
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme choice depends on whether the session is a real trader, and it is made before
        // the binding inflates the layout.
        if (Logs.isRealTrader){
        ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        }
        else ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        mBinding = ActivityAnalyticsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Masking uiMode keeps only the night bits; an undefined night mode matches neither case
        // and leaves the system bars as they are.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(),
                        R.color.black));
                break;

            case Configuration.UI_MODE_NIGHT_NO:
                // In day mode the light-bar flags make the system draw dark icons on the light
                // bars.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // setUpAlertBox runs before the disclaimer opens, so the toast exists before any request
        // started from the dialog can call showMsg. Both run on every onStart, so returning to the
        // activity rebuilds the toast and shows the disclaimer again.
        setUpAlertBox();
        openAnalyticsDisclaimer();
    }

    public void onBackBtn(View view) {
        finish();
    }

    /**
     * Left empty: the fragment calls serverCall directly after these notifications, so the work
     * happens there.
     */
    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {

    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {

    }

    /**
     * Maps status codes to user-facing text, ignoring case: "NoInterNet" gives the connectivity
     * string, "ClientProtocolException", "Exception", "ENDUP" and "Error" give the
     * service-provider string, and any other text is shown as given. For example a reply
     * "error|Error" arrives here as "Error" and shows the service-provider text. setUpAlertBox
     * must have run first.
     */
    private void showMsg(final String msg) {
        if (msg.equalsIgnoreCase("NoInterNet")) {
            alerttoastText.setText(R.string.Please_check_your_internet_connectivity);
            alerttoast.show();
        }
        else if (msg.equalsIgnoreCase("ClientProtocolException")
                || msg.equalsIgnoreCase("Exception")
                || msg.equalsIgnoreCase("ENDUP")
                || msg.equalsIgnoreCase("Error")) {
            alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
            alerttoast.show();

        } else {
            alerttoastText.setText(msg);
            alerttoast.show();
        }
    }

    private void setUpAlertBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();
            // The parent is looked up among this activity's views; if it is null, the layout is
            // inflated without a parent.
            View layout = inflater.inflate(R.layout.alert_msg_toast,
                    (ViewGroup) findViewById(R.id.alertLayout));

            alerttoastText = layout.findViewById(R.id.alerttoastText);
            // Placeholder text; every branch of showMsg replaces it before showing the toast.
            alerttoastText.setText(R.string.your_session_has_been_expired);

            alerttoast = new Toast(this);
            alerttoast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            alerttoast.setDuration(Toast.LENGTH_SHORT);
            alerttoast.setView(layout);
        } catch (Exception ex) {
            Utilities.handleException(ex);
        }
    }

    private void setUpWebView(String urlMsg) {
        // Every link the page follows is loaded in this same WebView; returning true tells the
        // WebView the URL was handled here.
        mBinding.capitalAnalytics.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mBinding.capitalAnalytics.getSettings().setJavaScriptEnabled(true);
        // loadUrl only starts the load, so the spinner and disclaimer close right away rather than
        // when the page has finished.
        mBinding.capitalAnalytics.loadUrl(urlMsg);
        dismissProgressDialog();
        disclaimerDialog.dialogInterface.dismiss();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the WebView's back/forward history into the same bundle the activity saves.
        mBinding.capitalAnalytics.saveState(outState);
    }

    /**
     * Hides a visible spinner, then drops the reference so a second call does nothing.
     */
    private void dismissProgressDialog() {
        if (pDialog != null) {
            if (pDialog.isShowing())
                pDialog.dismiss();
            pDialog = null;
        }
    }

    private void openAnalyticsDisclaimer() {
        // A new fragment on each call, so each onStart shows a fresh disclaimer; the tag names it
        // in the fragment manager.
        disclaimerDialog = new AnalyticsDisclaimerFragment();
        disclaimerDialog.setCancelable(true);
        disclaimerDialog.show(getFragmentManager(), "disclaimer_popup");
    }

    /**
     * Called by the disclaimer fragment once the checkbox is accepted. Any earlier spinner is
     * dismissed first, so only one is on screen at
     * a time.
     */
    public void serverCall(){
        try{
            dismissProgressDialog();
            // The spinner cannot be cancelled, so it stays until a callback or serverFinalResponse
            // dismisses it.
            pDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
            pDialog.setCancelable(false);
            pDialog.setMessage("Please Wait...");
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pDialog.show();
            // URL-encodes the user name as UTF-8 before it goes into the request, so for example a
            // space becomes "+".
            String encodedUsername=URLEncoder.encode(Logs.Username, "UTF-8");
            ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
            Call<ResponseBody> call = apiInterface.CapitalAnalyticsServlet(encodedUsername);
            // enqueue sends the request in the background and reports back through one of the two
            // callbacks below.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call,@NonNull Response<ResponseBody> response) {

                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                // string() reads the whole body into memory; an IOException while
                                // reading falls to the catch below.
                                serverFinalResponse(response.body().string());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                            showMsg("Exception");
                            disclaimerDialog.dialogInterface.dismiss();
                        }
                    } else {
                        // A non-success status ends the attempt with a message.
                        dismissProgressDialog();
                        showMsg("Error");
                        disclaimerDialog.dialogInterface.dismiss();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call,@NonNull Throwable t) {
                    t.printStackTrace();
                    Utilities.println("onFailure: "+t.getMessage());
                    // A transport failure also ends the attempt with a message.
                    dismissProgressDialog();
                    showMsg("NoInterNet");
                    disclaimerDialog.dialogInterface.dismiss();
                }
            });

        }catch (Exception e){
            // Errors raised before the request is queued, such as from encoding or client setup,
            // go to the shared handler.
            Utilities.handleException(e);
        }

    }
    private void serverFinalResponse(String response) {
        String urlResp = "";
        // Response format: "<status>|<payload>"
        if (response.contains("success|")) {
            // The split with limit -1 keeps trailing empty parts, so "success|" gives ["success",
            // ""] and str[1] is an empty string. For "success|X|Y" str[1] is "X" and later parts
            // are dropped. Because the checks use contains, the markers are tried in the order
            // success, error, exception and the first match wins.
            String[] str = response.split("\\|", -1);
            urlResp = str[1];
            setUpWebView(urlResp);

        } else if (response.contains("error|")) {
            // Error and exception payloads go to showMsg, so known codes are mapped to resource
            // text and other text is shown as it is.
            String[] str = response.split("\\|", -1);
            urlResp = str[1];
            dismissProgressDialog();
            showMsg(urlResp);
            disclaimerDialog.dialogInterface.dismiss();
        } else if (response.contains("exception|")) {
            String[] str = response.split("\\|", -1);
            urlResp = str[1];
            dismissProgressDialog();
            showMsg(urlResp);
            disclaimerDialog.dialogInterface.dismiss();
        }
    }


}
