/*
 * Hosts the account-opening web form from AppConfig.DigitalAccOpeningURL in a WebView with
 * JavaScript, zoom controls and file access enabled, and links stay inside the WebView. When the
 * page asks for a file, MyWebChromeClient stores the page's callback in mUploadMessage and opens
 * the system content picker. onActivityResult answers that callback with the picked URI or with
 * null and then clears it, so the page can make its next request.
 */
package com.rensatra.nxgjsgcl.Login;

import static com.rensatra.nxgjsgcl.Utills.Logs.isRealTrader;
import static com.rensatra.nxgjsgcl.Utills.ThemeUtils.onActivityCreateSetTheme;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.databinding.ActivityDigitalAccOpeningBinding;

public class DigitalAccOpeningActivity extends AppCompatActivity {

    private ActivityDigitalAccOpeningBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRealTrader) onActivityCreateSetTheme(DigitalAccOpeningActivity.this, AppConfig.currentAppTheme);
        else onActivityCreateSetTheme(DigitalAccOpeningActivity.this, AppConfig.virtualTheme);
        mBinding = ActivityDigitalAccOpeningBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                break;
        }

        setUpWebView();
    }

    String url = AppConfig.DigitalAccOpeningURL;

    /**
     * The pending file-chooser callback from the WebView. It is set in onShowFileChooser and
     * cleared once it has been answered in onActivityResult.
     */
    private ValueCallback<Uri[]> mUploadMessage;
    /**
     * Request code that matches the picker's result to the pending upload.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;

    /**
     * Takes a View so it can serve as a click handler, and finishes the activity.
     */
    public void onBackBtn(View view){
            finish();
    }

    private void setUpWebView(){
        mBinding.DigitalAccountWebView.setWebViewClient(new MyWebViewClient());
        mBinding.DigitalAccountWebView.setWebChromeClient(new MyWebChromeClient());
        mBinding.DigitalAccountWebView.getSettings().setJavaScriptEnabled(true);
        mBinding.DigitalAccountWebView.getSettings().setBuiltInZoomControls(true);
        mBinding.DigitalAccountWebView.getSettings().setAllowFileAccess(true);
        mBinding.DigitalAccountWebView.loadUrl(url);
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            webView.loadUrl(s);
            return true;
        }
    }
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // An earlier request that is still pending is answered with null before the new
            // callback replaces it, so that request is not left without an answer.
            if(mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }

            mUploadMessage = filePathCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results for other request codes are ignored. With no pending callback there is nothing
        // to answer.
        if(requestCode==FILECHOOSER_RESULTCODE)
        {

            if (null == this.mUploadMessage) {
                return;

            }

            // Only one picked URI is passed back. If the pick is cancelled or no intent is
            // returned, the callback is answered with null.
            Uri[] results = null;
            if (intent != null && resultCode == RESULT_OK) {
                String dataString = intent.getDataString();
                if (dataString != null) {
                    results = new Uri[] { Uri.parse(dataString) };
                }
            }
            mUploadMessage.onReceiveValue(results);
            mUploadMessage = null;
        }
    }

}
