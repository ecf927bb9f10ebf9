/*
 * Shows a fixed web page in a WebView with a back button that finishes the activity. onCreate
 * applies the real or virtual theme, styles the system bars for night mode, loads the page and
 * wires the back button.
 */
package com.rensatra.nxgjsgcl.Login;

import static com.rensatra.nxgjsgcl.Utills.Logs.isRealTrader;
import static com.rensatra.nxgjsgcl.Utills.ThemeUtils.onActivityCreateSetTheme;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.databinding.ActivityCatalystLogoBinding;

public class CatalystLogoActivity extends AppCompatActivity {

    private ActivityCatalystLogoBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRealTrader) onActivityCreateSetTheme(CatalystLogoActivity.this, AppConfig.currentAppTheme);
        else onActivityCreateSetTheme(CatalystLogoActivity.this, AppConfig.virtualTheme);
        mBinding = ActivityCatalystLogoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                // Here the second call sets both light flags outright instead of OR-ing them with
                // the current visibility bits.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                break;
        }

        setUpWebView();
        onBackBtn();
    }

    /**
     * The page address that setUpWebView loads at startup.
     */
    String url = "https://vendor-home.example";

    public void onBackBtn(){
        mBinding.CatalystLogoBack.setOnClickListener(v->{
            finish();
        });
    }
    private void setUpWebView(){
        // Calling loadUrl and returning true keeps every link followed inside the page in this
        // WebView instead of handing it to another app. JavaScript is enabled for the page.
        mBinding.CatalystWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }
        });
        mBinding.CatalystWebView.getSettings().setJavaScriptEnabled(true);
        mBinding.CatalystWebView.loadUrl(url);
    }
}
