/*
 * Shows the trade log of one chosen account as a filterable list and polls the server for it about
 * every three seconds while the fragment is the active page. onResume binds the list, fills the
 * account and type dropdowns and makes a first request. Each successful response goes to
 * TradeLogResultProcess, which parses it into list, grows scripSet and reapplies the type and
 * scrip filters to the adapter. The polling loop is TradeLogRunnable posted on TradeLogHandler:
 * onResumeFragment sets isResume and starts it, and the pause and teardown callbacks clear
 * isResume and remove it. Picking another account clears everything and requests again, while
 * typing or choosing in the type and scrip fields reruns doFilter over the rows already loaded.
 */
package com.rensatra.nxgjsgcl.Logs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatra.nxgjsgcl.Adapter.TradeLogAdapter;
import com.rensatra.nxgjsgcl.Beans.AccountBean;
import com.rensatra.nxgjsgcl.Beans.LogsBean;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.DatabaseHandler;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.FragmentLogsCommonBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TradeLogFragment extends Fragment implements FragmentLifecycle {

    /**
     * Created in onViewCreated and used only to look up the logged-in user's account, which the
     * account dropdown preselects.
     */
    private DatabaseHandler databaseHandler;
    /**
     * Rows of the latest response. TradeLogResultProcess clears and refills it, both filter
     * methods read it, and its size picks the page number of the next request.
     */
    private ArrayList<LogsBean> list = new ArrayList<>();
    /**
     * Server-side total shown as the second number in "n of total". It stays 999999 until a
     * response carries a value after "^", and refreshData puts it back to 999999.
     */
    private double allRowsCount = 999999;
    /**
     * Sorted set that feeds the scrip autocomplete. It grows with every response and refreshData
     * clears it, so it holds the scrips of the chosen account.
     */
    private final TreeSet<String> scripSet = new TreeSet<>();
    /**
     * Replaced by a new instance each time setDataToDoFilterAdapter runs, so other methods must
     * read this field again rather than keep a reference.
     */
    TradeLogAdapter adapter;
    TradeLogRunnable activityLogRunnable = new TradeLogRunnable();
    /**
     * Created with no Looper argument, so it runs its callbacks on the looper of the thread that
     * constructs the fragment.
     */
    Handler TradeLogHandler = new Handler();
    /**
     * True only between onResumeFragment and the next pause or teardown; the response handlers
     * reschedule the poll only while it is true.
     */
    private boolean isResume = false;
    private FragmentLogsCommonBinding mBinding;
    private boolean isScripFilter = false;
    private boolean isTypeFilter = false;
    /**
     * Written by the scroll listener and read by TradeLogRunnable, which skips the request while
     * the list is moving.
     */
    private boolean isScrolling = false;
    /**
     * Reruns doFilter after every edit of the scrip field, so the list tracks typed text character
     * by character.
     */
    private final TextWatcher scripWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            doFilter();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and not attached to container; the returned
        // root becomes the fragment view.
        mBinding = FragmentLogsCommonBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing isResume first means a response still in flight will not post a new poll once
        // it lands.
        isResume = false;
        TradeLogHandler.removeCallbacks(activityLogRunnable);
        TradeLogHandler.removeCallbacks(null);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Repeats the onPause steps, so the loop stays stopped whichever of the two callbacks
        // runs.
        isResume = false;
        TradeLogHandler.removeCallbacks(activityLogRunnable);
        TradeLogHandler.removeCallbacks(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the loop before the view is gone, because every poll step reads mBinding views.
        isResume = false;
        TradeLogHandler.removeCallbacks(activityLogRunnable);
        TradeLogHandler.removeCallbacks(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Polling does not start here; only onResumeFragment sets isResume and posts the runnable.
        isResume = false;
        adapter = new TradeLogAdapter(getContext());
        databaseHandler = new DatabaseHandler(requireContext());
        setEvents();
        // Only the scroll state matters; onScrolled passes straight to the default handler.
        mBinding.activityLogList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Polling is skipped while the list is being scrolled
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = false;
        // Order matters: the adapter is bound before any response arrives, and the account field
        // is filled before GetLog reads it, otherwise GetLog finds empty text and only retries in
        // three seconds.
        setAdaptor();
        setSpinnerAndScripAutoComplete();
        // Soft keyboards send no key events, so typed text is filtered as it changes. Added once
        // the type spinner has its items, which doFilter reads.
        mBinding.autoCompleteScrip.removeTextChangedListener(scripWatcher);
        mBinding.autoCompleteScrip.addTextChangedListener(scripWatcher);
        GetLog();
        // Closes any account dropdown that opened while the field was being filled.
        mBinding.spinnerAccount.dismissDropDown();
    }

    /**
     * Builds the account dropdown from Logs.accountList and the type dropdown from All, Buy and
     * Sell, then preselects an account. Example: accounts A1 and A2 with the user's account A2
     * gives position 1 and text A2; a user account not in the list gives A1; an empty list leaves
     * the text unchanged.
     */
    private void setSpinnerAndScripAutoComplete() {
        List<String> accountSpinner = new ArrayList<>();
        for (AccountBean accountBean : Logs.accountList) {
            accountSpinner.add(accountBean.getAccountNo());
        }
        List<String> spinner_type = new ArrayList<>();
        // doFilter treats "All" as no type filter and matches the other two against each row's
        // type by substring.
        spinner_type.add("All");
        spinner_type.add("Buy");
        spinner_type.add("Sell");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                getActivity(),
                R.layout.my_auto_search_list_item_dark,
                accountSpinner
        );
        adapter.setDropDownViewResource(R.layout.my_auto_search_list_item);
        mBinding.spinnerAccount.setAdapter(adapter);

        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(
                getActivity(),
                R.layout.my_auto_search_list_item_dark,
                spinner_type
        );
        adapter2.setDropDownViewResource(R.layout.my_auto_search_list_item);
        mBinding.spinnerType.setAdapter(adapter2);


        String userAccount = databaseHandler.getAccount(Logs.Username).getAccountNo();
        int position = adapter.getPosition(userAccount);
        if (position == -1) {
            if (adapter.getCount() > 0) {
                // Passing false sets the text without running the dropdown filter, so no
                // suggestion list pops up.
                mBinding.spinnerAccount.setText(accountSpinner.get(0), false);
            }
        } else {
            mBinding.spinnerAccount.setText(accountSpinner.get(position), false);
        }
    }


    @Override
    public void onPauseFragment() {
        // Stops the loop and clears isResume, so no handler reschedules until onResumeFragment
        // runs again.
        isResume = false;
        TradeLogHandler.removeCallbacks(activityLogRunnable);
        TradeLogHandler.removeCallbacks(null);
    }

    @Override
    public void onResumeFragment() {
        // Removing the runnable before posting it keeps repeated calls from running two loops side
        // by side; the first step runs after 5 ms.
        isResume = true;
        TradeLogHandler.removeCallbacks(activityLogRunnable);
        TradeLogHandler.postDelayed(activityLogRunnable, 5);


    }


    /**
     * Makes a single request for the chosen account; the poll that follows is posted by
     * TradeLogResultProcess, and only while isResume is true. Page example: 0 rows gives ceil(0) =
     * 0, raised to page 1; 15000 rows gives 1; 15001 rows gives 2.
     */
    private void GetLog() {
        try {
            // Each response replaces the loaded rows, so the page is ceil(rows / 15000), at least 1
            // (15000 rows per page)
            int counter = (int) Math.ceil((double) list.size() / 15000);
            int PageNumber = Math.max(1, counter);
            if (mBinding.spinnerAccount.getText().length() > 0) {
                // Arguments are the log kind, session, user, the "trade" category, page, page size
                // 15000 and the account text.
                Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).LogsServletAndroid("activityLog", Logs.FeedSessionID, Logs.Username, "trade", PageNumber, 15000, mBinding.spinnerAccount.getText().toString());
                Utilities.println(call.request());
                Utilities.println(call.toString());
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        // Unsuccessful responses and null bodies leave list and the display as
                        // they were.
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null) {
                                    String responseData = response.body().string();
                                    TradeLogResultProcess(responseData);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    }
                });
            } else {
                // With no account chosen yet, the runnable is posted to try again in three
                // seconds; this path does not check isResume.
                TradeLogHandler.removeCallbacks(activityLogRunnable);
                TradeLogHandler.postDelayed(activityLogRunnable, 3000L);
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Resetting allRowsCount keeps the old account's total out of the label until the new response
     * brings its own.
     */
    private void refreshData() {
        // Clearing the rows and scrips and zeroing scripFillCount makes the next response rebuild
        // the scrip autocomplete for the chosen account.
        list.clear();
        scripSet.clear();
        allRowsCount = 999999;
        scripFillCount = 0;
        GetLog();
    }


    /**
     * Hides the soft keyboard using the focused view's window token, creating a View when nothing
     * has focus so getWindowToken has an object to be called on.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Public entry for a full reload; choosing an account in setEvents also goes through it.
     */
    public void onClickRefresh() {
        refreshData();
    }

    private void setEvents() {
        // Choosing an account reloads rows and scrip suggestions from scratch for it.
        mBinding.spinnerAccount.setOnItemClickListener((parent, view, position, id) -> {
            onClickRefresh();
            hideKeyboard(requireActivity());
        });
        // On any focus change the cursor moves to the end of the account text.
        mBinding.spinnerAccount.setOnFocusChangeListener((view, hasFocus) -> mBinding.spinnerAccount.setSelection(mBinding.spinnerAccount.getText().length()));
        // Registration is posted to the view's message queue, so it happens after the current
        // main-thread work rather than inside setEvents.
        mBinding.spinnerType.post(() -> mBinding.spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                doFilter();
                isTypeFilter = true;
                hideKeyboard(requireActivity());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        }));


        // Runs on every hardware key event, key down and key up alike; returning false lets the
        // field still handle the key.
        mBinding.autoCompleteScrip.setOnKeyListener((view, i, keyEv) -> {
            doFilter();
            isScripFilter = true;
            return false;
        });
        // Choosing a suggestion filters by that scrip at once.
        mBinding.autoCompleteScrip.setOnItemClickListener((adapterView, view, i, l) -> {
            isScripFilter = true;
            hideKeyboard(requireActivity());
            doFilter();
        });

    }

    /**
     * Sets a new adapter holding the given rows and writes the count label from their size and
     * allRowsCount, both formatted with Logs.volumeFormat. Example: 3 matches with a total of 120
     * gives "3 of 120 Records."; with no loaded rows the label is "0 Record.".
     */
    private void setDataToDoFilterAdapter(ArrayList<LogsBean> list) {
        adapter = new TradeLogAdapter(requireContext());
        mBinding.activityLogList.setAdapter(adapter);
        adapter.setListData(list);
        if (this.list.size() > 0) {
            String logRecord_divider_filtered_All = Logs.volumeFormat.format(list.size()) + " of " + Logs.volumeFormat.format(allRowsCount) + " Records.";
            mBinding.txtRecordCount.setText(logRecord_divider_filtered_All);
        } else {
            mBinding.txtRecordCount.setText("0 Record.");
        }
    }

    /**
     * Filters the loaded rows in two stages, first by type and then by scrip, both as
     * case-insensitive substrings, and does nothing while no rows are loaded. Example: selecting
     * Sell keeps a row of type "SELL" since "SELL" contains "SELL"; scrip text "ab" keeps "XABC".
     * A row with an empty type matches every selection, as every string contains "".
     */
    private void doFilter() {
        if (this.list.size() > 0) {
            // Refreshes the current adapter and label from list and the same filter fields before
            // the result is put on a new adapter at the end.
            setDataToAdapter(new ArrayList<>());
            int i;
            ArrayList<LogsBean> filteredScripType = new ArrayList<>();
            String filteringTypes;

            String filteringScrip = mBinding.autoCompleteScrip.getText().toString();
            filteringTypes = mBinding.spinnerType.getSelectedItem().toString();
            ArrayList<LogsBean> logsBeanArrayList = new ArrayList<>();
            if (filteringTypes.equalsIgnoreCase("all")) {
                filteredScripType.addAll(list);
            } else {
                for (i = 0; i < list.size(); i++) {
                    LogsBean logsBean = list.get(i);
                    if (filteringTypes.toUpperCase().contains(logsBean.type.toUpperCase())) {
                        filteredScripType.add(logsBean);
                    }
                }
            }
            if (filteringScrip.trim().length() > 0) {
                for (i = 0; i < filteredScripType.size(); i++) {
                    LogsBean logsBean = filteredScripType.get(i);
                    if (logsBean.scrip.toUpperCase().contains(filteringScrip.toUpperCase())) {
                        logsBeanArrayList.add(logsBean);
                    }
                }
            } else {
                logsBeanArrayList.addAll(filteredScripType);
            }

            setDataToDoFilterAdapter(logsBeanArrayList);
        }
    }

    /**
     * Builds the filtered rows from the field list and the current type and scrip inputs and puts
     * them on the existing adapter. Label: "Records." whenever more than one row is loaded,
     * "Record." for a single match, otherwise "0 Record.". Example: 10 loaded, 4 matching, total
     * 10 gives "4 of 10 Records."; 1 loaded and matching gives "1 of total Record.".
     */
    private void setDataToAdapter(ArrayList<LogsBean> list) {
        int i;
        ArrayList<LogsBean> filteredScripType = new ArrayList<>();

        String filteringTypes = mBinding.spinnerType.getSelectedItem().toString();
        String scrip_texts = mBinding.autoCompleteScrip.getText().toString();

        if (filteringTypes.equalsIgnoreCase("ALL")) {
            if (scrip_texts.isEmpty()) {
                filteredScripType.addAll(this.list);
                adapter.setListData(filteredScripType);
                if (this.list.size() > 1) {
                    String logRecord_divider_filtered_All = Logs.volumeFormat.format(filteredScripType.size()) + " of " + Logs.volumeFormat.format(allRowsCount) + " Records.";
                    mBinding.txtRecordCount.setText(logRecord_divider_filtered_All);
                } else if (filteredScripType.size() == 1) {
                    String logRecord_divider_filtered_All = Logs.volumeFormat.format(filteredScripType.size()) + " of " + Logs.volumeFormat.format(allRowsCount) + " Record.";
                    mBinding.txtRecordCount.setText(logRecord_divider_filtered_All);
                } else {
                    mBinding.txtRecordCount.setText("0 Record.");
                }
            } else {
                for (i = 0; i < this.list.size(); i++) {
                    LogsBean logsBean = this.list.get(i);
                    if (logsBean.scrip.toUpperCase().contains(scrip_texts.toUpperCase()))
                        filteredScripType.add(logsBean);
                }
                adapter.setListData(filteredScripType);
                if (this.list.size() > 1) {
                    String logRecord_divider_filtered_All = Logs.volumeFormat.format(filteredScripType.size()) + " of " + Logs.volumeFormat.format(allRowsCount) + " Records.";
                    mBinding.txtRecordCount.setText(logRecord_divider_filtered_All);
                } else if (filteredScripType.size() == 1) {
                    String logRecord_divider_filtered_All = Logs.volumeFormat.format(filteredScripType.size()) + " of " + Logs.volumeFormat.format(allRowsCount) + " Record.";
                    mBinding.txtRecordCount.setText(logRecord_divider_filtered_All);
                } else {
                    mBinding.txtRecordCount.setText("0 Record.");
                }
            }
        } else {
            // Empty scrip text matches every row here, because any scrip contains "".
            for (i = 0; i < this.list.size(); i++) {
                LogsBean logsBean = this.list.get(i);
                if (filteringTypes.toUpperCase().contains(logsBean.type.toUpperCase()) && logsBean.scrip.toUpperCase().contains(scrip_texts.toUpperCase())) {
                    filteredScripType.add(logsBean);
                }
            }

            adapter.setListData(filteredScripType);
            if (this.list.size() > 1) {
                String logRecord_divider_filtered_All = Logs.volumeFormat.format(filteredScripType.size()) + " of " + Logs.volumeFormat.format(allRowsCount) + " Records.";
                mBinding.txtRecordCount.setText(logRecord_divider_filtered_All);
            } else if (filteredScripType.size() == 1) {
                String logRecord_divider_filtered_All = Logs.volumeFormat.format(filteredScripType.size()) + " of " + Logs.volumeFormat.format(allRowsCount) + " Record.";
                mBinding.txtRecordCount.setText(logRecord_divider_filtered_All);
            } else {
                mBinding.txtRecordCount.setText("0 Record.");
            }
        }
    }


    /**
     * Turns one response into rows: it reads the total after "^", splits records on "|" and fields
     * on ";", fills list and scripSet, reapplies the filters and posts the next poll if the page
     * is active.
     */
    private void TradeLogResultProcess(String logResponse) {
        Utilities.println("I am updating trade Log");
        String trim_response = logResponse.trim();
        String[] records;
        // Cleared before parsing, so each response replaces the rows instead of adding to them.
        list.clear();
        String HeaderLine;
        String[] fields;
        // The total row count follows the "^" separator
        if (trim_response.trim().contains("^")) {
            try {
                // Takes the text between the first and second "^" with quotes removed; for a tail
                // of ^"120" allRowsCount becomes 120. A value that fails to parse keeps the
                // previous total.
                HeaderLine = trim_response.trim().split("\\^")[1].replaceAll("\"", "").trim();
                allRowsCount = Double.parseDouble(HeaderLine.trim());
            } catch (Exception e) {
                Utilities.handleException(e);
            }
        }
        // Records are separated by "|", fields by ";"
        if (logResponse.contains("|")) {

            records = logResponse.trim().split("\\|", -1);

            for (String s : records) {
                // Segments without ";" are skipped. A segment with fewer than 12 fields, or a
                // numeric field that does not parse, throws, and that row alone is dropped.
                if (s.contains(";")) {
                    try {
                        fields = s.split(";", -1);
                        LogsBean logsBean = new LogsBean();
                        logsBean.scrip = fields[0];
                        logsBean.market = fields[1];
                        logsBean.orderNo = fields[2];
                        logsBean.time = fields[3];
                        logsBean.type = fields[4];
                        // Price and value are parsed and reformatted with Logs.priceFormat; the
                        // three volume fields below use Logs.volumeFormat, so the bean holds
                        // display strings.
                        logsBean.price = Logs.priceFormat.format(Double.parseDouble(fields[5]));
                        logsBean.value = Logs.priceFormat.format(Double.parseDouble(fields[6]));
                        logsBean.fill = Logs.volumeFormat.format(Double.parseDouble(fields[7]));
                        logsBean.totalVolume = Logs.volumeFormat.format(Double.parseDouble(fields[8]));
                        logsBean.remaining = Logs.volumeFormat.format(Double.parseDouble(fields[9]));
                        logsBean.username = fields[10];
                        logsBean.order_type = fields[11];
                        // Added after every field has parsed, so only rows that reach list
                        // contribute scrips.
                        scripSet.add(logsBean.scrip);
                        list.add(logsBean);
                    } catch (Exception e) {
                        Utilities.handleException(e);
                    }
                }
            }
        }
        // The suggestion adapter is built once after a reload; later polls grow scripSet but the
        // suggestions keep the first response's scrips.
        if (scripFillCount == 0) {
            setScripAutoFill();
            scripFillCount++;
        }
        // Reapplies the current type and scrip filters to the fresh rows so a poll does not drop
        // the user's filter.
        setDataToAdapter(list);
        // This is where a successful poll continues the loop; when the page is inactive the
        // pending step is removed instead.
        if (isResume) {
            TradeLogHandler.removeCallbacks(activityLogRunnable);
            TradeLogHandler.postDelayed(activityLogRunnable, 3000L);
        } else {
            TradeLogHandler.removeCallbacks(activityLogRunnable);
        }
    }

    /**
     * Zero means the scrip suggestions still need building for the current account; refreshData
     * resets it.
     */
    int scripFillCount = 0;

    /**
     * Copies the sorted scripSet into a list, so suggestions appear in alphabetical order, and
     * does nothing while the fragment is not added.
     */
    private void setScripAutoFill() {
        if (isAdded()) {
            mBinding.autoCompleteScrip.setThreshold(0);
            ArrayAdapter<String> aa2 = new ArrayAdapter<>(getContext(), R.layout.my_auto_search_list_item, new ArrayList<>(scripSet));
            mBinding.autoCompleteScrip.setAdapter(aa2);

        }
    }

    /**
     * One polling step. The next step is scheduled by TradeLogResultProcess, or by scheduleNextPoll
     * when this step is skipped or its request fails.
     */
    private class TradeLogRunnable implements Runnable {
        @Override
        public void run() {
            // While scrolling, this run fetches nothing and only schedules the next step.
            if (!isScrolling) {
                try {
                    // Same page rule as GetLog, recomputed on each step from the rows currently
                    // loaded.
                    int counter = (int) Math.ceil((double) list.size() / 15000);
                    int PageNumber = Math.max(1, counter);
                    if (mBinding.spinnerAccount.getText().length() > 0) {
                        Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).LogsServletAndroid("activityLog", Logs.FeedSessionID, Logs.Username, "trade", PageNumber, 15000, mBinding.spinnerAccount.getText().toString());
                        Utilities.println(call.request());
                        Utilities.println(call.toString());
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                                // The success path reschedules through TradeLogResultProcess;
                                // every other outcome below goes to scheduleNextPoll.
                                if (response.isSuccessful()) {
                                    try {
                                        if (response.body() != null) {
                                            String responseData = response.body().string();
                                            TradeLogResultProcess(responseData);
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        scheduleNextPoll();
                                    }
                                } else {
                                    scheduleNextPoll();
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                                Utilities.println(t);
                                scheduleNextPoll();
                            }
                        });
                    } else {
                        // No account text yet, so the step only retries in three seconds.
                        TradeLogHandler.removeCallbacks(activityLogRunnable);
                        TradeLogHandler.postDelayed(activityLogRunnable, 3000L);
                    }
                } catch (Exception e) {
                    Utilities.handleException(e);
                }
            } else {
                // Skipped while scrolling; the step is retried after the usual delay.
                scheduleNextPoll();
            }
        }
    }

    /**
     * Posts the next step in three seconds only while active, removing any pending step first so a
     * single one is queued.
     */
    private void scheduleNextPoll() {
        if (isResume) {
            TradeLogHandler.removeCallbacks(activityLogRunnable);
            TradeLogHandler.postDelayed(activityLogRunnable, 3000L);
        }
    }

    /**
     * Binds the adapter holding the current rows with a vertical linear layout; onResume calls it
     * each time the fragment comes back.
     */
    private void setAdaptor() {
        adapter.setListData(list);
        mBinding.activityLogList.setAdapter(adapter);
        mBinding.activityLogList.setHasFixedSize(true);
        mBinding.activityLogList.setDrawingCacheEnabled(true);
        mBinding.activityLogList.setLayoutManager(new LinearLayoutManager(requireContext()));
    }
}
