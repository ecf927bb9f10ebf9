/*
 * Shows a list of market indices and keeps it current by polling the server while the screen is
 * resumed. onResume schedules IndicesRunnable on a main-thread Handler; the runnable sends an
 * HttpCall whose text result reaches IndicesCallResultProcess. A data reply is parsed by
 * indicesProcess into the shared Logs.indicesBeanMap and Logs.tickerIndicesBeanMap before the
 * adapter is told to redraw. Each handled result schedules the next poll only while the activity
 * is still resumed, and onPause and onStop cancel any pending run, so at most one poll is ever
 * waiting.
 */
package com.rensatra.nxgjsgcl.Indices;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatra.nxgjsgcl.Adapter.IndicesAdapter;
import com.rensatra.nxgjsgcl.Beans.IndicesBean;
import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.HttpCall;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.ActivityIndicesBinding;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class IndicesActivity extends AppCompatActivity {
    private IndicesAdapter indexAdapter;
    /**
     * Created during activity construction on the main thread, so its callbacks, and the runnable,
     * run on the main thread.
     */
    private final Handler indicesHandler = new Handler();
    /**
     * A single shared instance, so removeCallbacks can always find and cancel the pending poll.
     */
    IndicesRunnable indicesRunnable = new IndicesRunnable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Logs.isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        } else {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }

        com.rensatra.nxgjsgcl.databinding.ActivityIndicesBinding binding = ActivityIndicesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                // This call replaces the flags set just above, so both light-bar flags end up in
                // effect.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
        }
        binding.indicesList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        // The adapter is given the shared map that indicesProcess updates, which is why a
        // notifyDataSetChanged there is enough to refresh the list.
        indexAdapter = new IndicesAdapter(IndicesActivity.this, Logs.indicesBeanMap);
        binding.indicesList.setAdapter(indexAdapter);

        binding.indicesBack.setOnClickListener(view -> finish());
    }

    private void UpdateIndices() {
        ArrayList<IndicesBean> arrayList = new ArrayList<>();
        arrayList.add(Logs.indicesBeanMap.get("KSE100"));
        arrayList.add(Logs.indicesBeanMap.get("KSE30"));
        arrayList.add(Logs.indicesBeanMap.get("KMI30"));
        arrayList.add(Logs.indicesBeanMap.get("ALLSHR"));
        arrayList.add(Logs.indicesBeanMap.get("BKTi"));
        arrayList.add(Logs.indicesBeanMap.get("OGTi"));
        arrayList.add(Logs.indicesBeanMap.get("KMIALLSHR"));
        indexAdapter = new IndicesAdapter(IndicesActivity.this, arrayList);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the pending poll so no request is sent while the screen is not in the
        // foreground.
        indicesHandler.removeCallbacks(indicesRunnable);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels again in case a result arriving between pause and stop had posted a new poll.
        indicesHandler.removeCallbacks(indicesRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first fetch after resuming waits the minimum timer; later fetches are spaced by the
        // maximum timer.
        indicesHandler.postDelayed(indicesRunnable, AppConfig.indicesMinimumTimer);
    }

    /**
     * Expects records separated by $, each split on ^, with the second part holding ;-separated
     * fields: 0 is the index name, 1 the last value, 4 and 6 the change values, 10 and 11 the
     * value and volume.
     */
    private void indicesProcess(String result) {
        // A reply containing ENDUP is only logged: the list is not redrawn and no further poll is
        // scheduled.
        if (result.contains("ENDUP")){
            Utilities.println("indicesProcess Logout");
        } else {
            String[] splitedStockData = result.split("\\$");

            if (splitedStockData.length > 0) {
                for (String splitedStockDatum : splitedStockData) {
                    List<Double> dataList = new ArrayList<>();
                    String[] arraySplitedStockData = splitedStockDatum.split("\\^");
                    // The record is used only when some part contains a semicolon, and the fields
                    // are then read from the second part.
                    if (Arrays.toString(arraySplitedStockData).contains(";")) {
                        String[] values = arraySplitedStockData[1].split(";");
                        // Value and volume are scaled to millions: a raw 2500000000 becomes 2500.0
                        // before rounding to three places.
                        double val = Double.parseDouble(values[10]) / 1000000;
                        double voll = Double.parseDouble(values[11]) / 1000000;
                        String valMil = Utilities.round(val, 3) + "m";
                        String volMil = String.valueOf(Utilities.round(voll, 3));
                        DecimalFormat df = new DecimalFormat("##0.00");
                        String Ichange = df.format(Double.parseDouble(values[4]));
                        String IpChange = df.format(Double.parseDouble(values[6]));
                        // Grouping is every three digits, so a last value of 45123.4 is shown as
                        // 45,123.40, while the ##0.00 format above turns -12.5 into -12.50.
                        DecimalFormat df2 = new DecimalFormat("##,##0.00");

                        DecimalFormat volFMT = new DecimalFormat("#,##0.00");
                        // If Utilities.round gives 1234.568 for the volume, this shows 1,234.57m.
                        String volMill = volFMT.format(Double.parseDouble(volMil)) + "m";

                        String LastValue = df2.format(Double.parseDouble(values[1]));

                        // The first sample for an index keeps its last value, change and percent
                        // change, in that order.
                        dataList.add(Double.parseDouble(values[1]));
                        dataList.add(Double.parseDouble(values[4]));
                        dataList.add(Double.parseDouble(values[6]));

                        IndicesBean obj = new IndicesBean(values[0], LastValue, values[2], values[3], Ichange, values[5], IpChange, valMil, volMill);
                        String key = obj.getIndexName();
                        Logs.indicesBeanMap.put(obj.getIndexName(), obj);

                        // A new index is stored with the three starting numbers; after that, each
                        // poll only appends its latest last value, so the list grows by one per
                        // poll.
                        if (!Logs.tickerIndicesBeanMap.containsKey(key)) {
                            Logs.tickerIndicesBeanMap.put(key, dataList);
                        } else {
                           List< Double > temp = Logs.tickerIndicesBeanMap.get(key);
                           if (temp != null){
                               temp.add(Double.parseDouble(values[1]));
                           }
                        }
                    }
                    Utilities.println("Debug graph List Map " + Logs.tickerIndicesBeanMap.toString());
                }
            }

            // Called once after all records are applied, so the list redraws from the updated map.
            indexAdapter.notifyDataSetChanged();

            // Clearing first keeps only one poll pending even if another was already queued.
            indicesHandler.removeCallbacks(indicesRunnable);
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                indicesHandler.postDelayed(indicesRunnable, AppConfig.indicesMaximumTimer);
            }
        }
    }

    private class IndicesCallResultProcess implements CallReturn {
        IndicesCallResultProcess() {
        }

        @Override
        public String onCallCompleted(String result) {
            Utilities.println("Indices:: "+result);
            try {
                // Any of these error keywords skips parsing but still schedules a retry after the
                // maximum timer while the screen is resumed.
                if (result.equalsIgnoreCase("NoInterNet") || result.equalsIgnoreCase("ClientProtocolException") || result.equalsIgnoreCase("IOException") || result.equalsIgnoreCase("Exception") || result.equalsIgnoreCase("ENDUP")) {
                    Utilities.println("IndicesCallResultProcess in Home Activity Some Error");
                    indicesHandler.removeCallbacks(indicesRunnable);
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        indicesHandler.postDelayed(indicesRunnable, AppConfig.indicesMaximumTimer);
                    }
                } else if (result.equalsIgnoreCase("logout")) {
                    Utilities.println("IndicesCallResultProcess in Home Activity logout");
                } else {
                    indicesProcess(result);
                }
            } catch (Exception e) {
                Utilities.handleException(e);
            }
            // The return value is not used by this class; the result is handled only through its
            // side effects.
            return null;
        }
    }

    private class IndicesRunnable implements Runnable {
        IndicesRunnable() {
        }

        @Override
        public void run() {
            // Renames the thread that runs it, which is the handler's main thread.
            Thread.currentThread().setName("Indices Runnable");

            Utilities.println("Home Activity IndicesRunnable");

            HttpCall httpCall = new HttpCall(getApplicationContext(), new IndicesCallResultProcess());
            try {
                // The session id and the current time are URL-encoded; the time parameter makes
                // each request URL differ from the last.
                String URLPath = "ExStatsFeed?FromActivity=HomeActivityExStatsFeed" + "&SESSION_ID=" + URLEncoder.encode(Logs.FeedSessionID, "UTF-8") + "&abc=" + URLEncoder.encode(Calendar.getInstance().getTime().toString(), "UTF-8");
                httpCall.execute(AppConfig.serverURL + URLPath);
            } catch (Exception e) {
                Utilities.handleException(e);
            }
        }
    }
}
