/*
 * Runs the login screen: a pager of login pages with tabs, header buttons that open the contact
 * screen or a messaging app, and a header showing a market index, its change, market volume and
 * market status. The header is refreshed by polling. IndicesRunnable is posted on a Handler and
 * enqueues an ExStatsFeed request through Retrofit. The response text goes to indicesProcess on
 * the UI thread, which stores parsed IndicesBean objects in shared static maps, updates the status
 * label, schedules the next poll and redraws the header through UpdateIndex. The spinner chooses
 * which stored index is shown, and lifecycle callbacks start and stop the loop through isFinished
 * and the Handler.
 */
package com.rensatra.nxgjsgcl.Login;

import static com.rensatra.nxgjsgcl.Utills.Logs.PackageName;
import static com.rensatra.nxgjsgcl.Utills.Logs.globalContext;
import static com.rensatra.nxgjsgcl.Utills.Logs.indicesBeanMap;
import static com.rensatra.nxgjsgcl.Utills.Logs.isRealTrader;
import static com.rensatra.nxgjsgcl.Utills.Logs.marketStatus;
import static com.rensatra.nxgjsgcl.Utills.Logs.tickerIndicesBeanMap;
import static com.rensatra.nxgjsgcl.Utills.ThemeUtils.onActivityCreateSetTheme;
import static com.rensatra.nxgjsgcl.Utills.Utilities.handleException;
import static com.rensatra.nxgjsgcl.Utills.Utilities.println;

import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.rensatra.nxgjsgcl.Adapter.LoginPagerAdapter;
import com.rensatra.nxgjsgcl.Beans.IndicesBean;
import com.rensatra.nxgjsgcl.ContactUs.ContactusActivity;
import com.rensatra.nxgjsgcl.Interface.NoticeDialogListener;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.ActivityBaseLoginBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.BaseApi;
import com.google.android.material.tabs.TabLayout;
import com.robinhood.ticker.TickerUtils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseLoginActivity extends AppCompatActivity implements NoticeDialogListener {

    private ActivityBaseLoginBinding mBinding;
    /**
     * The Handler is created during construction with the no-argument constructor, so it binds to
     * that thread's Looper. Every scheduled poll runs from this Handler.
     */
    Handler indicesHandler = new Handler();
    /**
     * A single runnable instance is reused. Each postDelayed in this class is preceded by
     * removeCallbacks on the same instance, so at most one poll is pending at a time.
     */
    BaseLoginActivity.IndicesRunnable indicesRunnable = new BaseLoginActivity.IndicesRunnable();
    /**
     * IndicesRunnable.run reads this flag. While it is true, a run does nothing and schedules
     * nothing, which ends the polling loop until a lifecycle callback posts again.
     */
    private boolean isFinished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before the layout is inflated so the inflated views resolve
        // their attributes from it. isRealTrader chooses between the real and the virtual theme.
        if (isRealTrader) onActivityCreateSetTheme(BaseLoginActivity.this, AppConfig.currentAppTheme);
        else onActivityCreateSetTheme(BaseLoginActivity.this, AppConfig.virtualTheme);
        mBinding = ActivityBaseLoginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Only the night bits of uiMode are tested. Dark mode gets a black navigation bar. Light
        // mode asks for dark icons on both bars, and the second call ORs in the status-bar flag so
        // the navigation flag set just before it is kept.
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

        // Publishes the application context and the package name into shared static fields for
        // other classes to read.
        globalContext = getApplicationContext();
        PackageName = getPackageName();
        addItemsOnSpinnerIndex();
        initTabWithViewPager();
        onWhatsAppIconClick();
        onContactUsClick();
        onWhatsAppIconClick();

        Typeface typeface = ResourcesCompat.getFont(getApplicationContext(), R.font.bahn);
        // Gives both ticker views the digit list that their text changes animate through, and then
        // the bundled font.
        mBinding.MarketIndex.setCharacterLists(TickerUtils.provideNumberList());
        mBinding.MarketIndexChange.setCharacterLists(TickerUtils.provideNumberList());
        mBinding.MarketIndex.setTypeface(typeface);
        mBinding.MarketIndexChange.setTypeface(typeface);

        // An intent extra "check" equal to "virtual", in any case, moves the pager one page past
        // the current one. At creation the current page is 0, so page 1 opens.
        String checkIntent = getIntent().getStringExtra("check");
        if(checkIntent!=null) {
            if (checkIntent.equalsIgnoreCase("virtual")) {
                    pageSlideNext(1);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFinished = false;
        indicesHandler.removeCallbacks(indicesRunnable);
        indicesHandler.postDelayed(indicesRunnable, AppConfig.indicesMinimumTimer);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFinished = true;
        indicesHandler.removeCallbacks(indicesRunnable);
        indicesHandler.removeCallbacks(null);
    }


    @Override
    protected void onStart() {
        super.onStart();
        isFinished = true;
        indicesHandler.removeCallbacks(indicesRunnable);
        indicesHandler.postDelayed(indicesRunnable, AppConfig.indicesMinimumTimer);
    }

    @Override
    protected void onStop() {
        super.onStop();
        indicesHandler.removeCallbacks(indicesRunnable);
        indicesHandler.removeCallbacks(null);
    }

    private void onContactUsClick(){
        mBinding.phoneIV.setOnClickListener(v ->{
            Intent intent = new Intent(this, ContactusActivity.class);
            startActivity(intent);
        });
    }

    private void onWhatsAppIconClick(){
        mBinding.whatsAppIV.setOnClickListener(v->{
            openWhatsApp();
        });
    }

    /**
     * The standard package com.whatsapp is tried first, then the business package
     * com.whatsapp.w4b. setPackage pins the VIEW intent to the installed app. The number comes
     * from the _contact_number string resource and goes into the phone query parameter with a
     * fixed greeting. When neither package is found, only a toast is shown.
     */
    private void openWhatsApp() {
        String contact = getString(R.string._contact_number);
        if (isWhatsappInstalled()) {
            Intent sendIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://api.whatsapp.com/send?phone=" + contact + "&text=Hi, There!"));
            sendIntent.setPackage("com.whatsapp");
            startActivity(sendIntent);
        } else if (isBuisnessWhatsappInstalled()) {
            Intent sendIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://api.whatsapp.com/send?phone=" + contact + "&text=Hi, There!"));
            sendIntent.setPackage("com.whatsapp.w4b");
            startActivity(sendIntent);
        } else {
            Toast.makeText(this, "You do not have whatsapp!", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed, and that
     * exception is mapped to false. isWhatsappInstalled below follows the same pattern with flags
     * 0 and also logs the exception message.
     */
    private boolean isBuisnessWhatsappInstalled() {
        PackageManager packageManager = getPackageManager();
        boolean installed;
        try {
            packageManager.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    private boolean isWhatsappInstalled() {
        PackageManager packageManager = getPackageManager();
        boolean installed;
        try {
            packageManager.getPackageInfo("com.whatsapp", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            println("nameNotFoundException" + e.getMessage());
            installed = false;
        }
        return installed;
    }

    /**
     * Fills the index spinner with display names. The names are lookup keys once spaces are
     * removed in UpdateIndex, so an entry must match a feed index name apart from spaces.
     * Selecting an item redraws the header from the data already stored. Errors go to
     * handleException.
     */
    public void addItemsOnSpinnerIndex() {
        List<String> IndexList = new ArrayList<String>();
        IndexList.add("KSE 100");
        IndexList.add("KSE 30");
        IndexList.add("KMI 30");
        IndexList.add("ALL SHR");
        IndexList.add("BKTi");
        IndexList.add("OGTi");
        IndexList.add("KMIALLSHR");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.my_spinner_dropdown_new, IndexList);
        dataAdapter.setDropDownViewResource(R.layout.my_spinner_dropdown_new);
        mBinding.SpinnerIndex.setAdapter(dataAdapter);
        mBinding.SpinnerIndex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    UpdateIndex();
                } catch (Exception ex) {
                    handleException(ex);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Redraws the header for the selected index from indicesBeanMap. An empty map clears both
     * texts. A non-empty map with no entry for the key leaves the views unchanged. The percentage
     * is change divided by index, with commas removed, times 100. For example, change "-150.25" on
     * index "45,000.00" gives -0.3339, formatted "-0.33", so the text is "-150.25 (-0.33%)" in
     * pink with the downward icon.
     */
    private void UpdateIndex() {
        // The spinner text becomes the map key with spaces removed, for example "KSE 100" becomes
        // "KSE100".
        String indexSymbol = mBinding.SpinnerIndex.getSelectedItem().toString().replace(" ", "");
        IndicesBean indicesBean = indicesBeanMap.get(indexSymbol);
        if (indicesBeanMap.size() > 0) {
            DecimalFormat df = new DecimalFormat("##0.00");
            if (indicesBean != null) {
                try {
                    Double indexPercentage = (Double.parseDouble(indicesBean.getIndexChange()) / Double.parseDouble(indicesBean.getIndex().replace(",", ""))) * 100;
                    if (indicesBean.getIndexChange().contains("-")) {
                        mBinding.MarketIndexChange.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.pink));
                        mBinding.indexDirection.setImageResource(R.drawable.downward);
                        mBinding.MarketIndexChange.setText(indicesBean.getIndexChange() + " (" + df.format(indexPercentage) + "%)");
                    } else if (indicesBean.getIndexChange().equalsIgnoreCase("0.00") && df.format(indexPercentage).equalsIgnoreCase("0.00")) {
                        mBinding.MarketIndexChange.setText(indicesBean.getIndexChange() + " (" + df.format(indexPercentage) + "%)");
                    } else {
                        // Values with no "-" are treated as gains, and "+" is added before both
                        // the change and the percentage.
                        mBinding.MarketIndexChange.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
                        mBinding.indexDirection.setImageResource(R.drawable.upward);
                        mBinding.MarketIndexChange.setText("+" + indicesBean.getIndexChange() + " (+" + df.format(indexPercentage) + "%)");
                    }

                    // This runs after the branches above and overrides them. The neutral colour
                    // and icon are used whenever the change value is zero and the percentage text
                    // contains "0.00".
                    if (Double.parseDouble(indicesBean.getIndexChange()) == 0 && df.format(indexPercentage).contains("0.00")) {
                        mBinding.MarketIndexChange.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.no_change_color_new));
                        mBinding.indexDirection.setImageResource(R.drawable.no_change_ic);
                        mBinding.MarketIndexChange.setText(indicesBean.getIndexChange() + " (" + df.format(indexPercentage) + "%)");
                    }

                    mBinding.MarketIndex.setText(indicesBean.getIndex());
                    // Market volume always comes from the ALLSHR entry, whatever index is
                    // selected. If that entry is missing, requireNonNull throws after the index
                    // texts are already set, and the catch passes the exception to
                    // handleException.
                    String MarketVolume = Objects.requireNonNull(indicesBeanMap.get("ALLSHR")).getMarketVolume();
                    mBinding.MarketVolumeVal.setText(MarketVolume);

                } catch (Exception ex) {
                    handleException(ex);
                }
            }
        } else {
            mBinding.MarketIndex.setText("");
            mBinding.MarketIndexChange.setText("");
        }
    }

    /**
     * Links tabs and pager both ways. setupWithViewPager builds the tabs from the adapter's pages,
     * the page-change listener moves the tab indicator on swipes, and the tab listener moves the
     * pager on taps. An offscreen limit of 1 keeps one neighbouring page on each side alive.
     */
    private void initTabWithViewPager() {
        LoginPagerAdapter adapter = new LoginPagerAdapter(getSupportFragmentManager());
        mBinding.LoginViewPager.setAdapter(adapter);
        mBinding.LoginTabLayout.setupWithViewPager(mBinding.LoginViewPager);
        mBinding.LoginViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mBinding.LoginTabLayout));
        mBinding.LoginViewPager.setOffscreenPageLimit(1);
        mBinding.LoginTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.LoginViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab unSelectedTab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab reSelectedTab) {

            }
        });
    }

    /**
     * Returns a page index relative to the current page. For example, current page 0 and i = 1
     * give 1.
     */
    private int getItem(int i) {
        return mBinding.LoginViewPager.getCurrentItem() + i;
    }

    /**
     * Moves the pager val pages from the current page with a smooth scroll.
     */
    public void pageSlideNext(int val) {
        mBinding.LoginViewPager.setCurrentItem(getItem(val), true);
    }


    // Feed format: index records separated by '$', market status after '%'
    private void indicesProcess(String indicesData) {
        // A payload containing "ENDUP" is only logged. Nothing is parsed and no next poll is
        // scheduled, so polling pauses until onStart or onResume posts again.
        if (indicesData.contains("ENDUP")) {
            println("indicesProcess Logout");
        } else {
            // The payload must contain '%'. The text after it is the market status and is applied
            // before the records are parsed. A payload that doesn't parse, such as an error text,
            // throws to the caller, which polls again after indicesMaximumTimer.
            String[] indicesArr = indicesData.trim().split("%");
            UpdateStatus(indicesArr[1]); //Update Market Status
            // Records are split on '$', and each record is split on '^'. A record is used only
            // when one of its parts contains ';', and the second part holds the ';'-separated
            // fields. Field 0 is the name, 1 the index value, 4 and 6 are reformatted to two
            // decimals, 2, 3 and 5 pass through, 10 is the volume and 11 the house volume.
            String[] response = indicesArr[0].split("\\$");
            if (response.length > 0) {
                for (String s : response) {
                    List<Double> tickerValues = new ArrayList<>();
                    String[] indicesValues = s.split("\\^");
                    if (Arrays.toString(indicesValues).contains(";")) {
                        String[] indices = indicesValues[1].split(";");
                        double volume = Double.parseDouble(indices[10]);
                        double houseVolume = Double.parseDouble(indices[11]);
                        // Volumes are scaled to millions. For example, 12345678 becomes 12.345678,
                        // which df3 shows as "12.346m". The house volume goes through
                        // Utilities.round with 3 and is then shown with two decimals and "m".
                        volume = volume / 1000000;
                        houseVolume = houseVolume / 1000000;
                        Utilities.round(volume, 3);
                        String sHouseV = String.valueOf(Utilities.round(houseVolume, 3));
                        DecimalFormat df = new DecimalFormat("##0.00");
                        String highChange = df.format(Double.parseDouble(indices[4]));
                        String lowChange = df.format(Double.parseDouble(indices[6]));

                        DecimalFormat df2 = new DecimalFormat("##,##0.00");
                        DecimalFormat df3 = new DecimalFormat("##,##0.000");
                        String volumes = df3.format(volume) + "m";
                        sHouseV = new DecimalFormat("#,##0.00").format(Double.parseDouble(sHouseV)) + "m";
                        // Grouping commas are added, for example 45000.5 becomes "45,000.50".
                        // UpdateIndex removes them again before it divides.
                        String indexValue = df2.format(Double.parseDouble(indices[1]));
                        // tickerValues holds the index value and fields 4 and 6 as numbers.
                        // tickerIndicesBeanMap keeps the list from the first record seen for each
                        // name, and later records append their index value to it.
                        tickerValues.add(Double.parseDouble(indices[1]));
                        tickerValues.add(Double.parseDouble(indices[4]));
                        tickerValues.add(Double.parseDouble(indices[6]));
                        IndicesBean indicesBean = new IndicesBean(indices[0], indexValue, indices[2], indices[3], highChange, indices[5], lowChange, volumes, sHouseV);
                        String indexName = indicesBean.getIndexName();
                        // A later record with the same name replaces the earlier bean in
                        // indicesBeanMap.
                        indicesBeanMap.put(indicesBean.getIndexName(), indicesBean);
                        if (!tickerIndicesBeanMap.containsKey(indexName)) {
                            tickerIndicesBeanMap.put(indexName, tickerValues);
                        } else {
                            List<Double> storedValues = tickerIndicesBeanMap.get(indexName);
                            if (storedValues != null)
                                storedValues.add(Double.parseDouble(indices[1]));
                        }

                    }
                }
            }
            // The next poll is scheduled after indicesMaximumTimer only when the whole payload has
            // parsed.
            indicesHandler.removeCallbacks(indicesRunnable);
            indicesHandler.postDelayed(indicesRunnable, AppConfig.indicesMaximumTimer);
            // indicesProcess is called on the UI thread, so runOnUiThread runs UpdateIndex
            // straight away and the header shows the map as just updated.
            runOnUiThread(this::UpdateIndex);
        }
    }

    /**
     * Maps the status text to the shared marketStatus and to the label. The checks use contains
     * and run in order, so "Pre-Open" is tested before "Open", which it also contains. "RDY" is
     * shown as closed. Unmatched text keeps the previous marketStatus and shows it in the neutral
     * colour. "ENDUP" changes nothing.
     */
    private void UpdateStatus(String response) {
        response = response.trim();
        if (response.contains("ENDUP")) {
            println("GetMarketStatusProcess call Logout");
        } else {
            if (response.contains("Closed")) {
                marketStatus = "Closed";
                mBinding.marketStatusTxt.setText(R.string.closed);
                mBinding.marketStatusTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.pink));

            } else if (response.contains("Pre-Open")) {
                marketStatus = "Pre-Open";
                mBinding.marketStatusTxt.setText(R.string.PreOpen);
                mBinding.marketStatusTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));

            } else if (response.contains("Open")) {
                marketStatus = "Open";
                mBinding.marketStatusTxt.setText(R.string.Open);
                mBinding.marketStatusTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));

            } else if (response.contains("OHO")) {
                marketStatus = "OHO";
                mBinding.marketStatusTxt.setText(R.string.OHO);
                mBinding.marketStatusTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));

            } else if (response.contains("OHP")) {
                marketStatus = "OHP";
                mBinding.marketStatusTxt.setText(R.string.OHP);
                mBinding.marketStatusTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));

            } else if (response.contains("RDY")) {
                marketStatus = "Closed";
                mBinding.marketStatusTxt.setText(R.string.closed);
                mBinding.marketStatusTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.pink));

            } else {
                mBinding.marketStatusTxt.setText(marketStatus);
                mBinding.marketStatusTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.no_change_color_new));
            }

        }

    }

    /**
     * Both NoticeDialogListener callbacks are implemented with empty bodies.
     */
    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
    }


    /**
     * One poll. When isFinished is false, it enqueues an ExStatsFeed request with a fixed caller
     * tag and the current Date's toString. A successful response with a body is read and parsed on
     * the UI thread. An unsuccessful HTTP response, or an error while reading or parsing,
     * schedules a retry after indicesMaximumTimer. A network failure retries after a fixed 5000
     * ms.
     */
    private class IndicesRunnable implements Runnable {
        @Override
        public void run() {
            Thread.currentThread().setName("Indices Runnable");
            println("Login Activity IndicesRunnable");
            if (!isFinished) {
                try {
                    Date date = Calendar.getInstance().getTime();
                    ApiInterface apiInterface = BaseApi.getClient().create(ApiInterface.class);
                    Call<ResponseBody> callIndices = apiInterface.ExStatsFeed("LoginActivityExStatsFeed", date.toString());
                    callIndices.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                try {
                                    println(call.toString());
                                    if (response.body() != null) {
                                        runOnUiThread(() -> {
                                            try {
                                                // IOException from reading the body and
                                                // RuntimeException from parsing, such as a payload
                                                // with no '%', both end here and schedule the retry.
                                                indicesProcess(response.body().string());
                                            } catch (IOException | RuntimeException e) {
                                                e.printStackTrace();
                                                indicesHandler.removeCallbacks(indicesRunnable);
                                                indicesHandler.postDelayed(indicesRunnable, AppConfig.indicesMaximumTimer);
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                indicesHandler.removeCallbacks(indicesRunnable);
                                indicesHandler.postDelayed(indicesRunnable, AppConfig.indicesMaximumTimer);
                                println("IndicesCallResultProcess in BaseLogin Activity Some Error");
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                            indicesHandler.removeCallbacks(indicesRunnable);
                            // A network-level failure retries after a fixed 5000 ms instead of
                            // after indicesMaximumTimer.
                            indicesHandler.postDelayed(indicesRunnable, 5000L);
                            println("IndicesCallResultProcess in BaseLogin Activity Some Error");
                        }
                    });
                } catch (Exception ex) {
                    handleException(ex);
                }
            }

        }
    }
}
