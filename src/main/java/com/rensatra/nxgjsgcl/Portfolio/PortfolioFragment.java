/*
 * Shows the holdings and account summary for one trading account chosen from a dropdown of account
 * numbers. Choosing an account, or resuming the screen, calls getData, which sends an asynchronous
 * PortfolioDetails request. PortfolioResultProcess parses the reply text into the shared
 * Logs.portfolioSymbolList and Logs.portfolioBeanMap, refills the list adapter from them, fills
 * the PKR summary labels, and draws a cash-versus-shares pie chart. Network, HTTP and read errors
 * are shown through one reusable toast in showMsg.
 */
package com.rensatra.nxgjsgcl.Portfolio;

import static com.rensatra.nxgjsgcl.Utills.Logs.FeedSessionID;
import static com.rensatra.nxgjsgcl.Utills.Logs.Username;
import static com.rensatra.nxgjsgcl.Utills.Logs.portfolioBeanMap;
import static com.rensatra.nxgjsgcl.Utills.Logs.portfolioSymbolList;
import static com.rensatra.nxgjsgcl.Utills.Logs.priceFormat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rensatra.nxgjsgcl.Adapter.PortfolioListAdapter;
import com.rensatra.nxgjsgcl.Beans.AccountBean;
import com.rensatra.nxgjsgcl.Beans.PortfolioBean;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.DatabaseHandler;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.FragmentPortfolioBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PortfolioFragment extends Fragment {

    /**
     * Created in onCreateView and refilled with the symbol list after each parsed holdings row.
     */
    private PortfolioListAdapter adapter;
    private DatabaseHandler databaseHandler;
    /**
     * One toast, built once by setUpAlertBox; showMsg only swaps the text in alerttoastText and
     * shows it again.
     */
    private Toast alerttoast;
    private TextView alerttoastText;
    /**
     * Holds the account numbers in dropdown order, so getPosition can find the default account's
     * index.
     */
    private ArrayAdapter<String> dataAdapterAccount;
    /**
     * Rounded values from the last parsed summary, read by showPieChart. They keep their old
     * values when a reply has no usable summary.
     */
    private int cashWorth, shareWorth;
    private FragmentPortfolioBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated first because setUpAlertBox and addItemsOnAccountSpinner both read mBinding.
        mBinding = FragmentPortfolioBinding.inflate(getLayoutInflater());
        setUpAlertBox();
        // When any accounts exist, this already fills the dropdown text with the default account
        // and starts the first getData request.
        addItemsOnAccountSpinner();
        adapter = new PortfolioListAdapter(requireContext());
        databaseHandler = new DatabaseHandler(requireContext());
        return mBinding.getRoot();
    }

    private void getData() {
        try {
            // Sends whatever text the field holds, so a typed value that matches no listed account
            // is sent unchanged.
            String SelectedAcc = mBinding.spinnerAccount.getText().toString();
            ApiInterface apiService = ServerApi.getClient().create(ApiInterface.class);
            Call<ResponseBody> call2 = apiService.PortfolioDetails("PortfolioFragment", FeedSessionID, Logs.Username, SelectedAcc);
            // enqueue runs the request off the calling thread and reports back through the
            // callbacks below.
            call2.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                PortfolioResultProcess(response.body().string());
                            }
                        } catch (IOException e) {
                            // A failure while reading the body is shown as its message, or as the
                            // generic "Exception" code, which showMsg maps to the contact-provider
                            // text.
                            showMsg(e.getMessage() != null ? e.getMessage() : "Exception");
                        }
                    } else {
                        // A non-2xx HTTP status shows the status message text as is.
                        showMsg(response.message());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    // IOException means the request could not reach the server, so the code
                    // "NoInterNet" selects the connectivity message; any other failure maps to the
                    // service-provider message.
                    showMsg(t instanceof IOException ? "NoInterNet" : "Exception");
                }
            });
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    // Response: holdings rows separated by '|', then '$' and the ';'-separated account summary
    private void PortfolioResultProcess(String results) {
        // One outer try: a missing '$' part or a bad number in the summary abandons the rest,
        // including showPieChart.
        try {
            // The collections are static and shared through Logs, so they are emptied before
            // parsing to keep another account's holdings from mixing in.
            portfolioSymbolList.clear();
            portfolioBeanMap.clear();
            if (results.trim().length() > 0) {
                // Limit -1 keeps trailing empty pieces. A reply with no '$' yields a one-element
                // array, so reading portTypes[1] below throws and is caught by the outer catch.
                String[] portTypes = results.trim().split("\\$", -1);
                for (String row : portTypes[0].split("\\|", -1)) {
                    // Pieces without ';' are skipped, such as the empty piece after a trailing
                    // '|'.
                    if (row.contains(";")) {
                        // Per-row try: a row with too few fields or an unparseable number is
                        // passed to handleException, and parsing goes on with the next row.
                        try {
                            String[] data = row.split(";", -1);
                            PortfolioBean bean = new PortfolioBean();
                            String symbol = data[0];
                            // The symbol is listed before its fields are parsed, and a symbol
                            // repeated in later rows is listed only once.
                            if (!portfolioSymbolList.contains(symbol)) {
                                portfolioSymbolList.add(symbol);
                            }
                            bean.setSymbol(data[0]);
                            bean.setApproved(data[1]);
                            bean.setShares(data[2]);
                            bean.setUnitCost(data[3]);
                            bean.setCurrentPrice(data[4]);
                            bean.setTotalCost(data[5]);
                            // Only fields 6, 9 and 10 are parsed as doubles; the other fields are
                            // stored as received text.
                            bean.setPriceChange(Double.parseDouble(data[6]));
                            bean.setTodaysProfit(data[7]);
                            bean.setTotalProfit(data[8]);
                            bean.setChangeForTodayProfit(Double.parseDouble(data[9]));
                            bean.setChangeForTotalProfit(Double.parseDouble(data[10]));
                            // With duplicate symbols, the bean from the first row is kept and
                            // later rows are dropped.
                            if (!portfolioBeanMap.containsKey(symbol)) {
                                portfolioBeanMap.put(symbol, bean);
                            }
                        } catch (Exception e) {
                            Utilities.handleException(e);
                        }
                    }
                    // Runs once per row, whether or not the row had ';', so the adapter and list
                    // are updated as parsing goes.
                    adapter.refill(portfolioSymbolList);
                    adapter.notifyDataSetChanged();
                    mBinding.portfolioList.setAdapter(adapter);
                }
                // Summary field order: 0 cash worth, 1 share worth, 2 today's profit, 3 total
                // profit, 4 today's percent, 5 total percent.
                String[] data = portTypes[1].split(";", -1);
                String portValue = "PKR " + priceFormat.format(Double.parseDouble(data[0]));
                mBinding.cashWorth.setText("");
                mBinding.cashWorth.setText(portValue);
                PortfolioBean bean = new PortfolioBean();
                bean.setCashWorth(Double.parseDouble(data[0]));
                bean.setShareWorth(Double.parseDouble(data[1]));
                // Math.round returns a long, which is cast to int. For example, a summary of
                // "1000.4;600.6;-12;30;-0.5;2" gives cashWorth 1000 and shareWorth 601.
                shareWorth = (int) (Math.round(bean.getShareWorth()));
                cashWorth = (int) (Math.round(bean.getCashWorth()));
                // Colour is chosen by a '-' in the raw text, not by the parsed value, so "-0.00"
                // shows red. In the example above, "-12" is red.
                if (data[2].contains("-")) {
                    mBinding.TodayProfit.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                } else {
                    mBinding.TodayProfit.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));
                }
                mBinding.TodayProfit.setText("");
                String todayProfit = "PKR " + priceFormat.format(Double.parseDouble(data[2]));
                mBinding.TodayProfit.setText(todayProfit);
                if (data[3].contains("-")) {
                    mBinding.TotalProfit.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                } else {
                    mBinding.TotalProfit.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));
                }
                portValue = "PKR " + priceFormat.format(Double.parseDouble(data[3]));
                mBinding.TotalProfit.setText("");
                mBinding.TotalProfit.setText(portValue);
                if (data[4].contains("-")) {
                    mBinding.TodayProfitPercent.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                } else {
                    mBinding.TodayProfitPercent.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));
                }
                mBinding.TodayProfitPercent.setText("");
                // The percent is formatted like prices and wrapped as "(value%)". In the example
                // above, "-0.5" turns red.
                String todayProfitPer = "(" + priceFormat.format(Double.parseDouble(data[4])) + "%)";
                mBinding.TodayProfitPercent.setText(todayProfitPer);
                if (data[5].contains("-")) {
                    mBinding.TotalProfitPercent.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                } else {
                    mBinding.TotalProfitPercent.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));
                }
                mBinding.TotalProfitPercent.setText("");
                String totalProfitPer = "(" + priceFormat.format(Double.parseDouble(data[5])) + "%)";
                mBinding.TotalProfitPercent.setText(totalProfitPer);
            }
            // Also runs on an empty reply, redrawing the chart from the previous cashWorth and
            // shareWorth.
            showPieChart();
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Builds a long, centred toast with the session-expired text. The toast is held only in a
     * local variable.
     */
    private void setUpPingPongMsgBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();
            @SuppressLint("InflateParams")
            View layout = inflater.inflate(R.layout.messages_pingpong, mBinding.getRoot().findViewById(R.id.alertLayout));
            TextView text = layout.findViewById(R.id.alerttoastText);
            text.setText(R.string.your_session_has_been_expired);
            Toast toast = new Toast(requireContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Builds a two-slice pie chart from cashWorth and shareWorth.
     */
    private void showPieChart() {
        ArrayList<PieEntry> portions = new ArrayList<>();
        final Map<String, Integer> chartMap = new HashMap<>();
        final ArrayList<Integer> colors = new ArrayList<>();
        chartMap.put("cash", cashWorth);
        chartMap.put("shares", shareWorth);
        System.out.println("Debug cash" + cashWorth);
        System.out.println("Debug shares" + shareWorth);
        colors.add(Color.parseColor("#17C4C2"));
        colors.add(Color.parseColor("#008577"));
        // HashMap iteration order is not insertion order, so which of the two colours goes to cash
        // and which to shares follows the map's key order.
        for (String key : chartMap.keySet()) {
            portions.add(new PieEntry(Objects.requireNonNull(chartMap.get(key)).floatValue(), key));
        }
        PieDataSet dataSet = new PieDataSet(portions, "");
        dataSet.setValueTextSize(12f);
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        // Slice values and entry labels are turned off, so only the legend names the slices.
        pieData.setDrawValues(false);
        mBinding.pieChart.setData(pieData);
        mBinding.pieChart.getLegend().setTextColor(Color.WHITE);
        mBinding.pieChart.getDescription().setEnabled(false);
        mBinding.pieChart.setDrawEntryLabels(false);
        mBinding.pieChart.setDrawCenterText(false);
        mBinding.pieChart.setDrawMarkers(false);
        mBinding.pieChart.invalidate();
        mBinding.pieChart.getLegend().setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
    }
    /**
     * Hides the soft keyboard for the focused view. With no focus, a new unattached View is used
     * so there is still a view to ask for a window token.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * Rebuilds the account dropdown from Logs.accountList each time it is called, from
     * onCreateView and again from onResume.
     */
    private void addItemsOnAccountSpinner() {
        // Makes the keyboard's action key show "done".
        mBinding.spinnerAccount.setImeOptions(EditorInfo.IME_ACTION_DONE);
        List<String> accountList = new ArrayList<>();
        for (AccountBean x : Logs.accountList) {
            accountList.add(x.getAccountNo());
        }
        dataAdapterAccount = new ArrayAdapter<>(requireContext(), R.layout.my_auto_search_list_item, accountList);
        dataAdapterAccount.setDropDownViewResource(R.layout.my_auto_search_list_item);
        mBinding.spinnerAccount.setAdapter(dataAdapterAccount);
        mBinding.spinnerAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Moves the cursor to the end of the text on both gaining and losing focus.
                mBinding.spinnerAccount.setSelection(mBinding.spinnerAccount.getText().length());
            }
        });
        // Selection and item click both do the same thing: save the account text to
        // Logs.selectedAcc, fetch its portfolio, then hide the keyboard.
        mBinding.spinnerAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Logs.selectedAcc = mBinding.spinnerAccount.getText().toString();
                getData();
                hideKeyboard(requireActivity());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mBinding.spinnerAccount.setOnItemClickListener((adapterView, view, i, l) -> {
            Logs.selectedAcc = mBinding.spinnerAccount.getText().toString();
            getData();
            hideKeyboard(requireActivity());
        });
        // With no accounts, the field is left as it is and no request is sent from here.
        if (!accountList.isEmpty()) {
            databaseHandler = new DatabaseHandler(requireContext());
            // The default account is the one stored in the local database for the logged-in
            // Username.
            AccountBean account = databaseHandler.getAccount(Username);
            String defaultAccountNo = account.getAccountNo();
            int spinnerIndex;
            // getPosition returns -1 when the stored account number is not among the listed
            // accounts, so the first listed account is used instead.
            spinnerIndex = dataAdapterAccount.getPosition(defaultAccountNo);
            if (spinnerIndex == -1) {
                try {
                    // Passing false sets the text without filtering or opening the dropdown.
                    mBinding.spinnerAccount.setText(accountList.get(0), false);
                } catch (Exception e) {
                    Utilities.handleException(e);
                }
            } else {
                try {
                    mBinding.spinnerAccount.setText(accountList.get(spinnerIndex), false);
                } catch (Exception e) {
                    Utilities.handleException(e);
                }
            }
            // Because onResume calls this method, any account picked earlier is replaced by the
            // default account on each resume.
            getData();
        }
    }

    /**
     * Prepares the short, centred alert toast that showMsg reuses. Errors go to handleException
     * instead of stopping view creation.
     */
    private void setUpAlertBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();
            @SuppressLint("InflateParams")
            View layout = inflater.inflate(R.layout.alert_msg_toast, mBinding.getRoot().findViewById(R.id.alertLayout));
            alerttoastText = layout.findViewById(R.id.alerttoastText);
            alerttoastText.setText(R.string.your_session_has_been_expired);
            alerttoast = new Toast(requireContext());
            alerttoast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            alerttoast.setDuration(Toast.LENGTH_SHORT);
            alerttoast.setView(layout);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Maps status codes case-insensitively: "NoInterNet" gives the connectivity text;
     * "ClientProtocolException", "Exception", "ENDUP" and "Error" give the contact-provider text;
     * anything else is shown verbatim.
     */
    private void showMsg(String response) {
        if (response.equalsIgnoreCase("NoInterNet")) {
            alerttoastText.setText(R.string.Please_check_your_internet_connectivity);
            alerttoast.show();
        } else if (response.equalsIgnoreCase("ClientProtocolException") || response.equalsIgnoreCase("Exception") || response.equalsIgnoreCase("ENDUP") || response.equalsIgnoreCase("Error")) {
            alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
            alerttoast.show();
        } else {
            alerttoastText.setText(response);
            alerttoast.show();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Records the account text set during onCreateView before the list is wired up.
        Logs.selectedAcc = mBinding.spinnerAccount.getText().toString();
        // Sets a vertical LinearLayoutManager and attaches the adapter, so the list can show rows
        // once a reply is parsed.
        mBinding.portfolioList.setHasFixedSize(true);
        mBinding.portfolioList.setDrawingCacheEnabled(false);
        mBinding.portfolioList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.portfolioList.setAdapter(adapter);
        setUpPingPongMsgBox();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the dropdown and resets it to the default account. When accounts exist, this
        // also sends a request before the getData call below.
        addItemsOnAccountSpinner();
        // Set to true on every resume; nothing in this class sets it back.
        AppConfig.isMarketFeedCallPause = true;
        Logs.selectedAcc = mBinding.spinnerAccount.getText().toString();
        getData();
        mBinding.portfolioList.setHasFixedSize(true);
        mBinding.portfolioList.setDrawingCacheEnabled(false);
        mBinding.portfolioList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.portfolioList.setAdapter(adapter);
    }
}
