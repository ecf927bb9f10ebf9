/*
 * Opens a full-screen web chart for the selected scrip. onCreate inflates the layout and reads the
 * night-mode bits to pick a light or dark base URL and matching system-bar styling. setUpWebView
 * then adds the symbol and user query parameters and loads the page. The scrip and user name come
 * from static fields on Logs, so they must be set before this activity starts.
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
import com.rensatra.nxgjsgcl.databinding.ActivityTechnicalAnalysisChartBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TechnicalAnalysisChartActivity extends AppCompatActivity {
    private ActivityTechnicalAnalysisChartBinding mBinding;
    String themeColor = "&color=";
    String url = "", url_light = "https://scstrade.com/TechnicalAnalysis/TA_RealTimeChartingmobile.aspx?";
    String url_dark = "https://scstrade.com/TechnicalAnalysis/TA_RealTimeChartingmobileblack.aspx?";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityTechnicalAnalysisChartBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Masking uiMode keeps only the night bits, so other flags packed into uiMode don't change
        // which case matches.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                themeColor += "white";
                url = url_light;
                // This call replaces all system UI flags with the light navigation bar flag; the
                // next line reads them back and ORs in the light status bar flag, so both bars end
                // up with dark icons.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

                getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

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
        // Loading each requested URL in the same view and returning true keeps followed links
        // inside this WebView.
        mBinding.specificAnalytics.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mBinding.specificAnalytics.getSettings().setJavaScriptEnabled(true);
        mBinding.specificAnalytics.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mBinding.specificAnalytics.getSettings().setJavaScriptEnabled(true);
        // Strip any suffix after '-' from the scrip symbol
        String symbol = Logs.scrip;
        // Only the text before the first dash is sent, e.g. a scrip of "ABC-XD" becomes "ABC".
        if (Logs.scrip.contains("-")){
       symbol = Logs.scrip.split("-")[0];
        }
        try {
            // The user name is URL-encoded as UTF-8 while the symbol is appended as is; if
            // encoding throws, url keeps its base value and that is what gets loaded.
            url = url + "symbol=" + symbol + "&userid=" + URLEncoder.encode(String.valueOf(Logs.Username), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Utilities.handleException(e);
        }
        mBinding.specificAnalytics.loadUrl(url);

    }
}
