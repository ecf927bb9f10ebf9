/*
 * Shows the same remote chart as the scrip chart screen, but for the index named in Logs.Index.
 * onCreate uses the night-mode bits to pick a light or dark base URL and matching bar styling.
 * setUpWebView encodes the user name, maps the index to a symbol parameter and loads the page.
 */
package com.rensatra.nxgjsgcl.Analytics;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.ActivityTechnicalAnalysisChartIndicesBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TechnicalAnalysisChartIndicesActivity extends AppCompatActivity {
    private ActivityTechnicalAnalysisChartIndicesBinding mBinding;
    String themeColor = "&color=";
    String url = "", url_light = "https://scstrade.com/TechnicalAnalysis/TA_RealTimeChartingmobile.aspx?";
    String url_dark = "https://scstrade.com/TechnicalAnalysis/TA_RealTimeChartingmobileblack.aspx?";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityTechnicalAnalysisChartIndicesBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                themeColor += "white";
                url = url_light;
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

                // This second call sets both light-bar flags at once, replacing whatever flags the
                // previous line set.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                break;

            case Configuration.UI_MODE_NIGHT_YES:
                themeColor += "black";
                url = url_dark;
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
        }
        setUpWebView();
    }

    private void setUpWebView() {
        // Returning true after loading in the same view keeps every followed link inside this
        // WebView.
        mBinding.specificAnalytics.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mBinding.specificAnalytics.getSettings().setJavaScriptEnabled(true);
        // Starts empty so that, if encoding fails, the URL still gets an empty userid parameter.
        String userId = "";
        try {
            userId = URLEncoder.encode(String.valueOf(Logs.Username), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Utilities.handleException(e);
        }
        // Index names are matched ignoring case and sent with the space encoded as %20, e.g.
        // "kmi30" yields symbol=KMI%2030. "KSE100" and any unrecognised name both map to KSE 100.
        // Logs.Index must be non-null, or equalsIgnoreCase throws.
        if(Logs.Index.equalsIgnoreCase("KSE100"))
        {
            url += "symbol=KSE%20100&userid="+ userId;
        }else
        if(Logs.Index.equalsIgnoreCase("KSE30"))
        url += "symbol=KSE%2030&userid="+ userId;
        else if(Logs.Index.equalsIgnoreCase("KMI30"))
        url += "symbol=KMI%2030&userid="+ userId;
        else
            url += "symbol=KSE%20100&userid="+ userId;
        mBinding.specificAnalytics.loadUrl(url);
    }
}
