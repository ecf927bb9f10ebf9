/*
 * Shows research for the current symbol in a WebView after first opening a session page. It asks
 * the same analytics servlet as AnalyticsActivity for a URL. On a success reply it loads that URL
 * and then, three seconds later, a company page built from Logs.scrip. The header shows the symbol
 * and its name from the shared market feed map. Other replies only record their payload in
 * message, and failures are only printed.
 */
package com.rensatra.nxgjsgcl.Analytics;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.Beans.MarketFeedBean;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SymbolSpecificAnalyticsActivity extends AppCompatActivity {
    private TextView heading,subHeading;
    private WebView webView;
    /**
     * Built once when the activity object is created, so it uses the value Logs.scrip has at that
     * moment.
     */
    private String url_="https://data.research-portal.example/research/company/"+Logs.scrip;
    /**
     * Holds the payload of the last reply, whatever its status; setUpWebView loads it as the first
     * page.
     */
    private String message="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Logs.isRealTrader){
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        }
        else ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        setContentView(R.layout.activity_symbol_specific_analytics);
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(),
                        R.color.black));
                break;

            case Configuration.UI_MODE_NIGHT_NO:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
        }
        // initView must have assigned webView before a success reply reaches setUpWebView.
        serverCall();
        initView();
    }

    public void onBackBtn(View view) {
        finish();
    }

    /**
     * Same request as in AnalyticsActivity but with no spinner: a non-success status or a read
     * error leaves the screen unchanged, and a transport failure is only printed.
     */
    public void serverCall(){
        try{
            String encodedUsername=URLEncoder.encode(Logs.Username, "UTF-8");
            ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
            Call<ResponseBody> call = apiInterface.CapitalAnalyticsServlet(encodedUsername);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call,@NonNull Response<ResponseBody> response) {

                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                serverFinalResponse(response.body().string());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call,@NonNull Throwable t) {
                    t.printStackTrace();
                    Utilities.println("onFailure: "+t.getMessage());
                }
            });

        }catch (Exception e){
            Utilities.handleException(e);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        serverCall();
        initView();
    }

    private void serverFinalResponse(String response) {
        String urlResp = "";
        String txt = response;
        // Response format: "<status>|<payload>"
        if (txt.contains("success|")) {
            // For "success|X|Y" the limit -1 split gives ["success", "X", "Y"], so message becomes
            // "X" and later parts are dropped.
            String[] str = txt.split("\\|", -1);
            urlResp = str[1];
            message=urlResp;
            setUpWebView(url_,urlResp);

        } else if (txt.contains("error|")) {
            String[] str = txt.split("\\|", -1);
            urlResp = str[1];
            message=urlResp;

        } else if (txt.contains("exception|")) {
            String[] str = txt.split("\\|", -1);
            urlResp = str[1];
            message=urlResp;
        }
    }

    private void initView() {
        heading = findViewById(R.id.header_title);
        subHeading = findViewById(R.id.scripname);
        // The map key is symbol and market joined by a colon, so scrip "ABC" and market "XYZ" give
        // "ABC:XYZ". A hit sets the header to "ABC - " plus the feed's name, and a miss keeps the
        // layout's header text.
        String scrip=Logs.scrip+":"+Logs.market;
        MarketFeedBean marketFeedBean=Logs.marketFeedBeanMap.get(scrip);
        if (marketFeedBean!=null) {
            scrip = Logs.scrip +" - "+marketFeedBean.getScripName();
            heading.setText(scrip);
        }
        webView=findViewById(R.id.specificAnalytics);
    }
    private void setUpWebView(String url,String urlMsg) {
        // Links the pages follow stay in this WebView instead of leaving the app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // Load the session URL first, then the company page once the session is set up
        webView.loadUrl(message);
        Handler handler = new Handler(Looper.getMainLooper());

        // The Handler is bound to the main looper, so the second load runs on the UI thread. The
        // fixed 3000 ms delay does not wait for the first page to finish, so this loadUrl replaces
        // whatever is still loading.
        handler.postDelayed(() -> webView.loadUrl(url),3000);
    }

}
