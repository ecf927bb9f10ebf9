/*
 * Shows the selected account's activity log in a list. The rows come from the server and are
 * fetched again every 3 s while the page is marked visible. onResume fills the account and type
 * pickers, picks a default account and sends a first request. Each response goes through
 * ActivityLogResultProcess, which rebuilds the shared list, collects scrips, re-applies the type
 * and scrip filters and, while isResume is true, posts ActivityLogRunnable again. onResumeFragment
 * and onPauseFragment start and stop that poll chain, and the pause, stop and view-destroy
 * callbacks also stop it. isScrolling holds polls back while the list moves.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatra.nxgjsgcl.Adapter.ActivityLogAdapter;
import com.rensatra.nxgjsgcl.Beans.AccountBean;
import com.rensatra.nxgjsgcl.Beans.ActivityLogsBean;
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

/**
 * Every timer post goes through ActivityLogHandler with the single activityLogRunnable instance.
 * Each post is preceded by removeCallbacks, so at most one poll is pending at a time.
 */
public class ActivityLogFragment extends Fragment implements FragmentLifecycle {
    /**
     * Created in onViewCreated and replaced by setDataToDoFilterAdapter on each filter, so read it
     * from this field rather than keeping a reference.
     */
    ActivityLogAdapter adapter;
    private DatabaseHandler databaseHandler;
    private FragmentLogsCommonBinding mBinding;
    /**
     * Holds only the rows of the latest response: ActivityLogResultProcess clears it before
     * parsing, so it never grows across polls. The filters work on copies of it.
     */
    private ArrayList<ActivityLogsBean> list = new ArrayList<>();
    /**
     * Total row count shown after "of" in the record label. It stays at this placeholder until a
     * response carries a total after '^', and refreshData puts it back.
     */
    private double allRowsCount = 999999.0;
    /**
     * A sorted, de-duplicated set of every scrip parsed for the chosen account. refreshData clears
     * it.
     */
    private final TreeSet<String> scripSet = new TreeSet<>();
    ActivityLogRunnable activityLogRunnable = new ActivityLogRunnable();
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment.
     */
    Handler ActivityLogHandler = new Handler();
    /**
     * True only from onResumeFragment until the next pause, stop, view destruction,
     * onPauseFragment or onResume. scheduleNextPoll and ActivityLogResultProcess post the next
     * poll only while it is true.
     */
    private boolean isResume = false;
    /**
     * Stays 0 until the first response after a refresh fills the scrip suggestions, then stays 1,
     * so later polls do not rebuild them.
     */
    int scripFillCount = 0;
    /**
     * Set by the scroll listener. While it is true, polls are put off so the rows are not replaced
     * mid-scroll.
     */
    private boolean isScrolling = false;
    /**
     * Runs the filters again after every edit of the scrip box.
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

        // Kept in mBinding because the listeners, callbacks and polls read these views long after
        // this method returns.
        mBinding = FragmentLogsCommonBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
        // Cancels the pending poll so no request starts while paused. With isResume false,
        // callbacks already in flight do not post it again.
        ActivityLogHandler.removeCallbacks(activityLogRunnable);
        ActivityLogHandler.removeCallbacks(null);
    }

    @Override
    public void onStop() {
        super.onStop();
        isResume = false;
        ActivityLogHandler.removeCallbacks(activityLogRunnable);
        ActivityLogHandler.removeCallbacks(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isResume = false;
        ActivityLogHandler.removeCallbacks(activityLogRunnable);
        ActivityLogHandler.removeCallbacks(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isResume = false;
        // The adapter must exist before any response arrives, since ActivityLogResultProcess hands
        // rows to it through setDataToAdapter.
        adapter = new ActivityLogAdapter(getContext());
        databaseHandler = new DatabaseHandler(requireContext());

        mBinding.activityLogList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Any non-idle state, dragging or settling, counts as scrolling.
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only onResumeFragment arms the poll chain. With an account selected, a plain resume
        // fetches once and does not start the 3 s repeat.
        isResume = false;
        // Fills the pickers and sets the account text first, because the first fetch inside it
        // reads that text.
        setSpinnerAndScripAutoComplete();
        setEvents();
        setAdaptor();
        // Closes any suggestion list left open on the account box.
        mBinding.spinnerAccount.dismissDropDown();
    }

    /**
     * Builds the account choices from Logs.accountList and the fixed type choices All, Buy and
     * Sell. It then selects a default account and sends the first request.
     */
    private void setSpinnerAndScripAutoComplete() {
        databaseHandler = new DatabaseHandler(requireContext());
        List<String> accountList = new ArrayList<>();

        for (AccountBean accountBean : com.rensatra.nxgjsgcl.Utills.Logs.accountList)
            accountList.add(accountBean.getAccountNo());

        List<String> typeList = new ArrayList<>();

        typeList.add("All");
        typeList.add("Buy");
        typeList.add("Sell");


        ArrayAdapter<String> spinnerArrayAdapterAccount = new ArrayAdapter<>(
                getActivity(), // context
                R.layout.my_auto_search_list_item_dark,
                accountList); // array
        spinnerArrayAdapterAccount.setDropDownViewResource(R.layout.my_auto_search_list_item);
        mBinding.spinnerAccount.setAdapter(spinnerArrayAdapterAccount);

        ArrayAdapter<String> spinnerArrayAdapterType = new ArrayAdapter<>(
                getActivity(), // context
                R.layout.my_auto_search_list_item_dark,
                typeList); // array
        spinnerArrayAdapterType.setDropDownViewResource(R.layout.my_auto_search_list_item);
        mBinding.spinnerType.setAdapter(spinnerArrayAdapterType);

        //-------- set default account ----------//
        int spinnerPosition = spinnerArrayAdapterAccount.getPosition(databaseHandler.getAccount(Logs.Username).getAccountNo());
        // -1 means the stored account for Logs.Username is not in the list. In that case the first
        // account is used, and with no accounts the box stays empty, so GetLog only schedules a
        // retry in 3 s. Passing false to setText stops the box from filtering and opening its
        // dropdown.
        if (spinnerPosition == -1) {
            if (spinnerArrayAdapterAccount.getCount() > 0)
                mBinding.spinnerAccount.setText(accountList.get(0), false);
        } else
            mBinding.spinnerAccount.setText(accountList.get(spinnerPosition), false);

        //---------GetLog---------//
        GetLog();
    }

    /**
     * Ends the poll chain until onResumeFragment. Callbacks already in flight see isResume false
     * and do not post again.
     */
    @Override
    public void onPauseFragment() {
        isResume = false;
        ActivityLogHandler.removeCallbacks(activityLogRunnable);
        ActivityLogHandler.removeCallbacks(null);
    }

    /**
     * Arms polling and runs the first poll almost at once. Removing first keeps a repeated resume
     * from leaving two polls queued.
     */
    @Override
    public void onResumeFragment() {
        isResume = true;
        ActivityLogHandler.removeCallbacks(activityLogRunnable);
        ActivityLogHandler.postDelayed(activityLogRunnable, 5);
    }

    /**
     * Sends one request for the selected account's log. It passes report "activityLog", the
     * session and user from Logs, kind "activity", the page and a page size of 15000. Only a
     * successful response with a body reaches ActivityLogResultProcess, which then decides whether
     * to schedule the next poll.
     */
    private void GetLog() {
        try {
            // Each response replaces the whole list, so the page is ceil(rows / 15000), at least 1:
            // page 1 for up to 15000 rows.
            int pageNum = Math.max(1, (int) Math.ceil((list.size() / 15000.0)));

            // With no account chosen there is nothing to request, so the poll is tried again in 3
            // s whatever isResume is.
            if (mBinding.spinnerAccount.getText().length() > 0) {
                Call<ResponseBody> logCall;
                logCall = com.rensatra.nxgjsgcl.retrofit.ServerApi.getClient().create(ApiInterface.class).LogsServletAndroid("activityLog", com.rensatra.nxgjsgcl.Utills.Logs.FeedSessionID, com.rensatra.nxgjsgcl.Utills.Logs.Username, "activity", pageNum, 15000, mBinding.spinnerAccount.getText().toString());
                Utilities.println(logCall.clone());
                Utilities.println(logCall.toString());
                logCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null)
                                    ActivityLogResultProcess(response.body().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });

            } else {
                ActivityLogHandler.removeCallbacks(activityLogRunnable);
                ActivityLogHandler.postDelayed(activityLogRunnable, 3000);
            }

        } catch (Exception ex) {
            Utilities.handleException(ex);
        }
    }

    /**
     * Resets the list, the scrips, the total and the scrip-suggestion flag, then refetches.
     * Selecting an account calls this.
     */
    private void refreshData() {
        list.clear();
        scripSet.clear();
        allRowsCount = 999999.0;
        scripFillCount = 0;
        GetLog();
    }

    /**
     * Hides the soft keyboard for the given activity. With nothing focused, a new unattached View
     * stands in, so the call still has a view to take a window token from.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView == null) {
            currentFocusedView = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(currentFocusedView
                .getWindowToken(), 0);
    }

    /**
     * Public entry to refreshData; the account picker's item click goes through it.
     */
    public void onClickRefresh() {
        refreshData();
    }

    private void setEvents() {
        // Picking an account drops the old account's rows and scrips and fetches again, then hides
        // the keyboard and the cursor.
        mBinding.spinnerAccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onClickRefresh();
                hideKeyboard(requireActivity());
                mBinding.spinnerAccount.setCursorVisible(false);

            }
        });
        // The cursor shows only while the box has focus. On any focus change the caret moves to
        // the end of the text.
        mBinding.spinnerAccount.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mBinding.spinnerAccount.setCursorVisible(true);
            }

            mBinding.spinnerAccount.setSelection(mBinding.spinnerAccount.getText().length());
        });
        // Attached inside a post, so the listener is set on a later pass of the main loop rather
        // than during onResume.
        mBinding.spinnerType.post(() -> mBinding.spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                doFilter();
                hideKeyboard(requireActivity());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        }));
        // Filters on every key event that reaches this listener. Returning false lets the box
        // still handle the key.
        mBinding.autoCompleteScrip.setOnKeyListener((v, keyCode, event) -> {
            doFilter();
            return false;
        });
        // setEvents runs on every onResume. Removing the watcher before adding it keeps only one,
        // so each edit triggers one doFilter instead of one per resume.
        mBinding.autoCompleteScrip.removeTextChangedListener(scripWatcher);
        mBinding.autoCompleteScrip.addTextChangedListener(scripWatcher);
        // Choosing a suggestion hides the keyboard and filters on the new text.
        mBinding.autoCompleteScrip.setOnItemClickListener((parent, view, position, id) -> {
            hideKeyboard(requireActivity());
            doFilter();
        });
    }

    /**
     * One poll, which builds the same request as GetLog. A poll skipped while scrolling is tried
     * again 3 s later while the page is marked visible.
     */
    private class ActivityLogRunnable implements Runnable {

        @Override
        public void run() {
            // While the list is moving the request is skipped, and scheduleNextPoll retries later.
            // It does nothing once isResume is false.
            if (!isScrolling) {
                try {
                    // Same page rule as GetLog.
                    int pageNum = Math.max(1, (int) Math.ceil((list.size() / 15000.0)));
                    if (mBinding.spinnerAccount.getText().length() > 0) {

                            Call<ResponseBody> logCall;
                            logCall = ServerApi.getClient().create(ApiInterface.class).LogsServletAndroid("activityLog", Logs.FeedSessionID, Logs.Username, "activity", pageNum, 15000, mBinding.spinnerAccount.getText().toString());
                            Utilities.println(logCall.clone());
                            Utilities.println(logCall.toString());
                            // Every failure path posts again through scheduleNextPoll. A
                            // successful body leaves that to ActivityLogResultProcess instead.
                            logCall.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if (response.isSuccessful()) {
                                        try {
                                            if (response.body() != null)
                                                ActivityLogResultProcess(response.body().string());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            scheduleNextPoll();
                                        }
                                    } else {
                                        scheduleNextPoll();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    scheduleNextPoll();
                                }
                            });

                    } else {
                        ActivityLogHandler.removeCallbacks(activityLogRunnable);
                        ActivityLogHandler.postDelayed(activityLogRunnable, 3000);
                    }

                } catch (Exception ex) {
                    Utilities.handleException(ex);
                }
            } else {
                scheduleNextPoll();
            }
        }
    }

    /**
     * Posts the next poll 3 s out, but only while the page is marked visible. Otherwise the chain
     * ends here until onResumeFragment.
     */
    private void scheduleNextPoll() {
        if (isResume) {
            ActivityLogHandler.removeCallbacks(activityLogRunnable);
            ActivityLogHandler.postDelayed(activityLogRunnable, 3000);
        }
    }


    /** Parses the activity log response into the list and schedules the next refresh */
    private void ActivityLogResultProcess(String response) {
        Utilities.println("I am updating Activity Log");
        // Each response replaces the rows completely, while scripSet keeps growing until
        // refreshData.
        list.clear();
        // The total is the second '^'-separated piece with double quotes removed. For example, a
        // tail of ^"250" gives 250.0. A bad value is logged and the old total is kept.
        if (response.contains("^")) {
            try {
                allRowsCount = Double.parseDouble(response.split("\\^")[1].replaceAll("\"", "").trim());
            } catch (Exception ex) {
                Utilities.handleException(ex);
            }
        }
        if (response.contains("|")) {
            // Records are split on '|', keeping trailing empty pieces. Pieces without ';', such as
            // an empty tail, are skipped.
            for (String recordSplit : response.split("\\|", -1)) {
                if (recordSplit.contains(";")) {
                    try {
                        // Field order: 0 scrip, 1 market, 2 time, 3 type, 4 order no, 5 house
                        // order no, 6 action, 7 price, 8 total volume, 9 fill, 10 remaining, 11
                        // username, 12 order type. A record with fewer than 13 fields throws at
                        // the first missing index, and the outer catch drops it.
                        String[] fieldsSplit = recordSplit.split(";", -1);
                        ActivityLogsBean item = new ActivityLogsBean();
                        item.setScrip(fieldsSplit[0]);
                        item.setMarket(fieldsSplit[1]);
                        item.setTime(fieldsSplit[2]);
                        item.setType(fieldsSplit[3]);
                        item.setOrderNo(fieldsSplit[4]);
                        item.setHouseOrderNo(fieldsSplit[5]);
                        item.setAction(fieldsSplit[6]);
                        // Raw remaining is stored here so the value below can read it. Its
                        // formatted form replaces it further down.
                        item.setRemaining(fieldsSplit[10]);
                        item.setUsername(fieldsSplit[11]);
                        try {
                            // Price must be set first, because value and traded price read it back
                            // below.
                            item.setPrice(Logs.priceFormat.format(Double.parseDouble(fieldsSplit[7])));
                        } catch (Exception ex) {
                            Utilities.handleException(ex);
                        }
                        try {
                            // Value is remaining × price with commas removed. For example,
                            // remaining 100 and price "1,250.00" give 125000, which is then
                            // formatted with priceFormat.
                            double valuePrice = Double.parseDouble(item.remaining.replaceAll(",", "")) * Double.parseDouble(item.price.replaceAll(",", ""));
                            item.setValue(Logs.priceFormat.format(valuePrice));
                        } catch (Exception ex) {
                            Utilities.handleException(ex);
                        }
                        try {
                            String fill = fieldsSplit[9];
                            // An empty fill field leaves fill unset instead of failing.
                            if (!fill.isEmpty())
                                item.setFill(Logs.volumeFormat.format(Double.parseDouble(fill)));
                        } catch (Exception ex) {
                            Utilities.handleException(ex);
                        }
                        try {
                            String totalVolume = fieldsSplit[8];
                            if (totalVolume != null) {
                                item.setTotalVolume(totalVolume);
                                // Traded price is total volume × price, with the volume parsed as
                                // sent and no commas stripped; for example 40 × 12.5 = 500.
                                double tradedPrice = Double.parseDouble(item.getTotalVolume()) * Double.parseDouble(item.getPrice().replaceAll(",", ""));
                                item.setTradedPrice(Logs.priceFormat.format(tradedPrice));
                            }
                        } catch (Exception ex) {
                            Utilities.handleException(ex);
                        }
                        try {
                            // Re-sets remaining in volume format now that value has been computed
                            // from it.
                            item.setRemaining(Logs.volumeFormat.format(Double.parseDouble(fieldsSplit[10])));
                        } catch (Exception ex) {
                            Utilities.handleException(ex);
                        }
                        item.setOrder_type(fieldsSplit[12]);

                        // Added only after every field has been read, so scrips of dropped records
                        // never reach the suggestions.
                        scripSet.add(item.scrip);

                        list.add(item);
                    } catch (Exception ex) {
                        Utilities.handleException(ex);
                    }
                }
            }
        }


        // Suggestions come only from the first response after a refresh. Scrips first seen in
        // later polls are added to scripSet but are not offered until the next refresh.
        if (scripFillCount == 0) {
            setScripAutoFill();
            scripFillCount++;
        }

       // Re-applies the current type and scrip filters so a poll does not undo what the user
       // filtered.
       setDataToAdapter(list);

        // The chain goes on only while the page is visible. Otherwise any pending poll is dropped.
        if (isResume) {
            ActivityLogHandler.removeCallbacks(activityLogRunnable);
            ActivityLogHandler.postDelayed(activityLogRunnable, 3000);
        } else {
            ActivityLogHandler.removeCallbacks(activityLogRunnable);
        }
    }

    /**
     * Replaces the adapter with a new one holding the filtered rows. The label counts them against
     * the total, so 40 of 250 reads "40 of 250 Records.". It reads "0 Record." only when there are
     * no rows at all; an empty filter result shows "0 of 250 Records.".
     */
    private void setDataToDoFilterAdapter(ArrayList<ActivityLogsBean> list) {
        adapter = new ActivityLogAdapter(requireContext());
        mBinding.activityLogList.setAdapter(adapter);
        adapter.setListData(list);

        if (this.list.size() > 0){
            String s = Logs.volumeFormat.format(list.size()) + " of " + Logs.volumeFormat.format(allRowsCount) + " Records.";
            mBinding.txtRecordCount.setText(s);
        }
        else mBinding.txtRecordCount.setText("0 Record.");

    }

    /**
     * Filters the current rows by type, then by scrip as a case-insensitive substring, and shows
     * the result in a new adapter. With no rows it does nothing, and the view keeps what it
     * showed.
     */
    private void doFilter() {
        if (list.size() > 0) {
            setDataToAdapter(new ArrayList<>());

            ArrayList<ActivityLogsBean> filteredList = new ArrayList<>();
            String scripFilter = mBinding.autoCompleteScrip.getText().toString();
            String typeFilter = mBinding.spinnerType.getSelectedItem().toString();

            ArrayList<ActivityLogsBean> cloneList = new ArrayList<>();
            if (typeFilter.equalsIgnoreCase("all")) {
                cloneList.addAll(list);
            } else {
                for (int i = 0; i < list.size(); i++) {
                    ActivityLogsBean item = list.get(i);
                    // A row passes when its type, upper-cased, is contained in the chosen label.
                    // "SELL" contains "S", so a row typed "S" passes for Sell.
                    if (typeFilter.toUpperCase().contains(item.type.toUpperCase())) {
                        cloneList.add(item);
                    }
                }
            }
            // Blank or whitespace-only scrip text means no scrip filter.
            if (scripFilter.trim().length() <= 0) {
                filteredList.addAll(cloneList);
            } else {
                for (int i = 0; i < cloneList.size(); i++) {
                    ActivityLogsBean item = cloneList.get(i);
                    if (item.scrip.toUpperCase().contains(scripFilter.toUpperCase())) {
                        filteredList.add(item);
                    }
                }
            }
            setDataToDoFilterAdapter(filteredList);
        }
    }

    /**
     * Re-applies the current filters after each poll and updates the record count. With a type
     * other than All, rows of that type are shown, narrowed by any scrip text.
     */
    private void setDataToAdapter(ArrayList<ActivityLogsBean> list) {
        ArrayList<ActivityLogsBean> cloneList = new ArrayList<>();
        String type = mBinding.spinnerType.getSelectedItem().toString();
        String scrip = mBinding.autoCompleteScrip.getText().toString();

        // With All and an empty scrip box, every row is shown.
        if (type.equalsIgnoreCase("ALL")) {
            if (scrip.isEmpty()) {
                cloneList.addAll(this.list);
                adapter.setListData(cloneList);
                // The plural label depends on the full row count and the singular on the shown
                // count. 300 rows with none matching gives "0 of <total> Records.", and one
                // matching row out of one gives "1 of <total> Record.".
                if (this.list.size() > 1) {
                    String s = Logs.volumeFormat.format(cloneList.size()) + " of " + Logs.volumeFormat.format(allRowsCount) + " Records.";
                    mBinding.txtRecordCount.setText(s);
                }
                else if (cloneList.size() == 1) {
                    String s = Logs.volumeFormat.format(cloneList.size()) + " of " + Logs.volumeFormat.format(allRowsCount) + " Record.";
                    mBinding.txtRecordCount.setText(s);
                }
                else {
                    mBinding.txtRecordCount.setText("0 Record.");
                }
            } else{

                // Rows whose scrip contains the text, ignoring case.
                {

                    for (int i = 0; i < this.list.size(); i++) {
                        ActivityLogsBean item = this.list.get(i);
                        if (item.scrip.toUpperCase().contains(scrip.toUpperCase())) {
                            cloneList.add(item);
                        }
                    }
                    adapter.setListData(cloneList);
                    if (this.list.size() > 1) {
                        String s = Logs.volumeFormat.format(cloneList.size()) + " of " + Logs.volumeFormat.format(allRowsCount) + " Records.";
                        mBinding.txtRecordCount.setText(s);
                    }
                    else if (cloneList.size() == 1) {
                        String s = Logs.volumeFormat.format(cloneList.size()) + " of " + Logs.volumeFormat.format(allRowsCount) + " Record.";
                        mBinding.txtRecordCount.setText(s);
                    }
                    else {
                        mBinding.txtRecordCount.setText("0 Record.");
                    }
                }
            }
        } else {
            // The scrip test runs even when the text is empty. contains("") is true, so an empty
            // box keeps every row of the chosen type.
            for (int i = 0; i < this.list.size(); i++) {
                ActivityLogsBean item = this.list.get(i);
                if (type.toUpperCase().contains(item.type.toUpperCase())) {
                    if (item.scrip.toUpperCase().contains(scrip.toUpperCase())) {
                        cloneList.add(item);
                    }
                }
            }

            adapter.setListData(cloneList);
            if (this.list.size() > 1) {
                String s = Logs.volumeFormat.format(cloneList.size()) + " of " + Logs.volumeFormat.format(allRowsCount) + " Records.";
                mBinding.txtRecordCount.setText(s);
            }
            else if (cloneList.size() == 1) {
                String s = Logs.volumeFormat.format(cloneList.size()) + " of " + Logs.volumeFormat.format(allRowsCount) + " Record.";
                mBinding.txtRecordCount.setText(s);
            }
            else {
                mBinding.txtRecordCount.setText("0 Record.");
            }
        }
    }


    /**
     * Checked with isAdded because it runs from a network callback that can arrive after the
     * fragment is detached, when requireContext would throw. The adapter gets a sorted copy of
     * scripSet, so later additions to the set do not appear in it.
     */
    private void setScripAutoFill() {

        if (isAdded()) {
            mBinding.autoCompleteScrip.setThreshold(0);
            ArrayAdapter<String> scripAdapter = new ArrayAdapter<>(requireContext(), R.layout.my_auto_search_list_item, new ArrayList<>(scripSet));
            mBinding.autoCompleteScrip.setAdapter(scripAdapter);
        }
    }

    /**
     * Attaches the adapter with the current rows and a vertical linear layout. onResume calls it
     * each time, which replaces the layout manager.
     */
    private void setAdaptor(){
        adapter.setListData(list);
        mBinding.activityLogList.setAdapter(adapter);
        mBinding.activityLogList.setHasFixedSize(true);
        mBinding.activityLogList.setDrawingCacheEnabled(true);
        mBinding.activityLogList.setLayoutManager(new LinearLayoutManager(requireContext()));

    }
}
