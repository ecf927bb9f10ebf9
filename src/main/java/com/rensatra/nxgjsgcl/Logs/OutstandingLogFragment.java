/*
 * Shows a live, filterable list of outstanding log rows for the selected account. GetLog sends one
 * request when the view is created or resumed, and OutstandingLogRunnable repeats the same request
 * on a Handler. Both pass the response body to OutstandingLogResultProcess, which rebuilds the
 * shared list, fills the scrip suggestions once and redraws through setDataToAdapter. Polling
 * repeats every 1500 ms only while isResume is true; the pause, stop and destroy callbacks clear
 * the flag and remove the pending runnable. The type spinner and scrip field rerun doFilter on the
 * stored list without a network call, while picking an account clears the list and fetches again.
 */
package com.rensatra.nxgjsgcl.Logs;

import static com.rensatra.nxgjsgcl.Utills.Logs.FeedSessionID;
import static com.rensatra.nxgjsgcl.Utills.Logs.Username;
import static com.rensatra.nxgjsgcl.Utills.Logs.accountList;
import static com.rensatra.nxgjsgcl.Utills.Logs.priceFormat;
import static com.rensatra.nxgjsgcl.Utills.Logs.volumeFormat;

import android.app.Activity;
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

import com.rensatra.nxgjsgcl.Adapter.OutstandingLogAdapter;
import com.rensatra.nxgjsgcl.Beans.AccountBean;
import com.rensatra.nxgjsgcl.Beans.LogsBean;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.DatabaseHandler;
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

public class OutstandingLogFragment extends Fragment implements FragmentLifecycle {

    /**
     * Set in onCreateView and read by every callback, including network responses that arrive
     * later.
     */
    private FragmentLogsCommonBinding mBinding;
    /**
     * Holds the rows of the latest response only. OutstandingLogResultProcess clears it before
     * parsing, and the filters read from it.
     */
    private ArrayList<LogsBean> list = new ArrayList<>();
    private DatabaseHandler databaseHandler;
    /**
     * The total row count taken from the part of the response after '^'. It is shown as the "of N"
     * in the record count, and refreshData resets it to this starting value.
     */
    private double allRowsCount = 999999;
    /**
     * A TreeSet, so the scrip suggestions are sorted and distinct. Rows from later responses keep
     * adding to it until refreshData clears it.
     */
    private final TreeSet<String> scripSet = new TreeSet<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentLogsCommonBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before GetLog, because GetLog reads the account text that this method sets.
        setSpinnerAndScripAutoComplete();

        // The adapter has to exist before setAdaptor binds it and before any response calls
        // setListData on it.
        adapter = new OutstandingLogAdapter(getContext());

        setAdaptor();
        setEvents();
        // Response processing reposts the runnable only while isResume is true, which is still
        // false here; onResume starts the poll loop.
        GetLog();

        mBinding.activityLogList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Any non-idle state, dragging or settling, holds back refreshes so the rows are
                // not replaced under a moving list.
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * Gates every repost of the poll runnable. It is set in onResume and onResumeFragment and
     * cleared by the pause, stop and destroy callbacks.
     */
    private boolean isResume = false;
    private boolean isScripFilter = false;
    private boolean isTypeFilter = false;
    private boolean isScrolling = false;

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        // Closes any open account drop-down before its adapter is replaced below.
        mBinding.spinnerAccount.dismissDropDown();
        // Rebuilds both adapters from accountList and reselects the stored account, so the GetLog
        // call below sends the current selection.
        setSpinnerAndScripAutoComplete();
        GetLog();

        // Starts the poll loop about 5 ms later, so one poll request follows soon after GetLog's.
        OutstandingLogHandler.postDelayed(outstandingLogRunnable, 5);
    }

    private void setSpinnerAndScripAutoComplete() {
        databaseHandler = new DatabaseHandler(requireContext());

        List<String> accounts = new ArrayList<>();

        for (AccountBean accountBean : accountList) {
            accounts.add(accountBean.getAccountNo());
        }
        List<String> type = new ArrayList<>();
        type.add("All");
        type.add("Buy");
        type.add("Sell");

        ArrayAdapter<String> accountArrayAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.my_auto_search_list_item_dark, accounts);
        accountArrayAdapter.setDropDownViewResource(R.layout.my_auto_search_list_item);
        mBinding.spinnerAccount.setAdapter(accountArrayAdapter);

        ArrayAdapter<String> typeArrayAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.my_auto_search_list_item_dark, type);
        typeArrayAdapter.setDropDownViewResource(R.layout.my_auto_search_list_item);
        mBinding.spinnerType.setAdapter(typeArrayAdapter);


        // getPosition returns -1 when the stored account is not in the list. For example, with
        // accounts [A1, A2], a stored A2 gives position 1 and shows A2, while a stored A9 falls
        // back to A1. With no accounts the text stays unchanged, and the fetches wait 3000 ms at a
        // time.
        int position = accountArrayAdapter.getPosition(databaseHandler.getAccount(Username).getAccountNo());

        if (position == -1) {
            if (accountArrayAdapter.getCount() > 0) {
                // Passing false to setText keeps the field from filtering, so no drop-down opens
                // when the text is set in code.
                mBinding.spinnerAccount.setText(accountArrayAdapter.getItem(0), false);
            }
        } else {
            mBinding.spinnerAccount.setText(accountArrayAdapter.getItem(position), false);
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        isResume = false;

        // Removing the pending runnable ends the loop. A response already in flight still gets
        // processed, but with isResume false it does not repost.
        OutstandingLogHandler.removeCallbacks(outstandingLogRunnable);
        OutstandingLogHandler.removeCallbacks(null);
    }

    @Override
    public void onStop() {
        super.onStop();

        isResume = false;

        OutstandingLogHandler.removeCallbacks(outstandingLogRunnable);
        OutstandingLogHandler.removeCallbacks(null);
    }

    /**
     * One poll step. A successful response reposts through OutstandingLogResultProcess, and a
     * failed one reposts through scheduleNextPoll.
     */
    private class OutstandingLogRunnable implements Runnable {

        @Override
        public void run() {
            // While the list is scrolling this run only schedules the next poll.
            if (!isScrolling) {
                try {
                    // Each response replaces the whole list, so the page asked of the server at
                    // 15000 rows per page is ceil(rows / 15000), at least 1.
                    int pageNo = Math.max(1, (int) Math.ceil((double) list.size() / 15000.00));

                    // With no account text nothing is sent, and the step runs again after 3000 ms.
                    if (mBinding.spinnerAccount.getText().length() > 0) {
                        Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).LogsServletAndroid("activityLog", FeedSessionID, Username, "outstanding", pageNo, 15000, mBinding.spinnerAccount.getText().toString());
                        Utilities.println(call.request());
                        Utilities.println(call.toString());
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                                if (response.isSuccessful()) {
                                    try {
                                        if (response.body() != null) {
                                            // A successful response with a null body schedules no
                                            // further poll.
                                            OutstandingLogResultProcess(response.body().string());
                                        }

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        // Read errors, non-2xx responses and network failures all
                                        // retry after 1500 ms through scheduleNextPoll, and only
                                        // while the fragment is resumed.
                                        scheduleNextPoll();
                                    }
                                } else {
                                    scheduleNextPoll();
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                                scheduleNextPoll();
                            }
                        });
                    } else {
                        // Removing the runnable before posting keeps at most one copy queued.
                        OutstandingLogHandler.removeCallbacks(outstandingLogRunnable);
                        OutstandingLogHandler.postDelayed(outstandingLogRunnable, 3000);
                    }
                } catch (Exception e) {
                    Utilities.handleException(e);
                }
            } else {
                scheduleNextPoll();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isResume = false;

        OutstandingLogHandler.removeCallbacks(outstandingLogRunnable);
        OutstandingLogHandler.removeCallbacks(null);
    }


    @Override
    public void onPauseFragment() {
        isResume = false;

        OutstandingLogHandler.removeCallbacks(outstandingLogRunnable);
        OutstandingLogHandler.removeCallbacks(null);
    }

    /**
     * Called by the host through FragmentLifecycle. It posts the poll with no delay.
     */
    @Override
    public void onResumeFragment() {
        isResume = true;

        OutstandingLogHandler.postDelayed(outstandingLogRunnable, 0);
    }


    /**
     * Installs a new adapter on each filter pass, replacing the one that setAdaptor bound. The
     * record-count text is not touched here.
     */
    private void setDataToDoFilterAdapter(ArrayList<LogsBean> localList) {
        adapter = new OutstandingLogAdapter(requireContext());
        mBinding.activityLogList.setAdapter(adapter);

        adapter.setListData(localList);

    }

    /**
     * Does nothing while the list is empty. For example, with type Buy and scrip "ab", a Buy/ABC
     * row is kept, while Sell/ABC and Buy/XYZ are dropped.
     */
    private void doFilter() {
        if (list.size() > 0) {
            ArrayList<LogsBean> localList = new ArrayList<>();

            // This call refreshes the record-count text from the current spinner and field values.
            // The localList built below then replaces the shown rows.
            setDataToAdapter(localList);

            localList = new ArrayList<>();

            String scripS = mBinding.autoCompleteScrip.getText().toString();
            // The type adapter always holds three entries, so a selected item is expected here.
            String typeT = mBinding.spinnerType.getSelectedItem().toString();

            ArrayList<LogsBean> passList = new ArrayList<>();
            if (typeT.equalsIgnoreCase("all")) {
                passList.addAll(list);

            } else {
                for (int i = 0; i < list.size(); i++) {
                    LogsBean objChild = list.get(i);

                    // A row is kept when its type, upper-cased, is contained in the spinner text.
                    // A row type of "BUY" matches "Buy", and an empty row type would match any
                    // choice.
                    if (typeT.toUpperCase().contains(objChild.type.toUpperCase())) {
                        passList.add(objChild);
                    }
                }
            }
            if (scripS.trim().length() <= 0) {
                localList.addAll(passList);
            } else {
                for (int i = 0; i < passList.size(); i++) {
                    LogsBean objChild = passList.get(i);

                    if (objChild.scrip.toUpperCase().contains(scripS.toUpperCase())) {
                        localList.add(objChild);
                    }
                }
            }


            setDataToDoFilterAdapter(localList);

        }
    }

    /**
     * Filters this.list by the spinner and the scrip field, and writes the "shown of total" text.
     * For example, with 3 stored rows, 2 matches and allRowsCount 120, it shows 2 of 120 Records.
     * (numbers through volumeFormat). With one stored row that matches, the text is singular; with
     * no stored rows it reads 0 Record.
     */
    private void setDataToAdapter(ArrayList<LogsBean> maintainList) {
        ArrayList<LogsBean> tempList = new ArrayList<>();
        String type = mBinding.spinnerType.getSelectedItem().toString();
        String scrip = mBinding.autoCompleteScrip.getText().toString();

        if (type.equalsIgnoreCase("ALL")) {

            if (scrip.isEmpty()) {
                tempList.addAll(list);
                adapter.setListData(tempList);

                if (list.size() > 1) {
                    String text = volumeFormat.format(tempList.size()) + " of " + volumeFormat.format(allRowsCount) + " Records.";
                    mBinding.txtRecordCount.setText(text);
                } else if (tempList.size() == 1) {
                    String text = volumeFormat.format(tempList.size()) + " of " + volumeFormat.format(allRowsCount) + " Record.";
                    mBinding.txtRecordCount.setText(text);
                } else {
                    mBinding.txtRecordCount.setText("0 Record.");
                }
            } else {
                // With a scrip typed, rows whose scrip contains the text, ignoring case.
                {
                    for (int i = 0; i < this.list.size(); i++) {
                        LogsBean objChild = this.list.get(i);
                        if (objChild.scrip.toUpperCase().contains(scrip.toUpperCase())) {
                            tempList.add(objChild);
                        }
                    }

                    adapter.setListData(tempList);

                    if (list.size() > 1) {
                        String text = volumeFormat.format(tempList.size()) + " of " + volumeFormat.format(allRowsCount) + " Records.";
                        mBinding.txtRecordCount.setText(text);
                    } else if (tempList.size() == 1) {
                        String text = volumeFormat.format(tempList.size()) + " of " + volumeFormat.format(allRowsCount) + " Record.";
                        mBinding.txtRecordCount.setText(text);
                    } else {
                        mBinding.txtRecordCount.setText("0 Record.");
                    }
                }
            }
        } else {

            // With a Buy or Sell type, rows of that type are shown; an empty scrip matches every
            // row.
            {
                for (int i = 0; i < this.list.size(); i++) {
                    LogsBean objChild = this.list.get(i);
                    if (type.toUpperCase().contains(objChild.type.toUpperCase()) &&
                            objChild.scrip.toUpperCase().contains(scrip.toUpperCase())) {
                        tempList.add(objChild);
                    }
                }

                adapter.setListData(tempList);

                if (list.size() > 1) {
                    String text = volumeFormat.format(tempList.size()) + " of " + volumeFormat.format(allRowsCount) + " Records.";
                    mBinding.txtRecordCount.setText(text);
                } else if (tempList.size() == 1) {
                    String text = volumeFormat.format(tempList.size()) + " of " + volumeFormat.format(allRowsCount) + " Record.";
                    mBinding.txtRecordCount.setText(text);
                } else {
                    mBinding.txtRecordCount.setText("0 Record.");
                }
            }
        }
    }

    /**
     * A repost path only for failures and scrolling. The normal success repost happens in
     * OutstandingLogResultProcess.
     */
    private void scheduleNextPoll() {
        if (isResume) {
            OutstandingLogHandler.removeCallbacks(outstandingLogRunnable);
            OutstandingLogHandler.postDelayed(outstandingLogRunnable, 1500);
        }
    }

    /**
     * Clearing the list makes the next page number 1. Resetting scripFillCount rebuilds the
     * suggestions from the next response.
     */
    private void refreshData() {
        list.clear();
        scripSet.clear();
        allRowsCount = 999999;
        scripFillCount = 0;
        GetLog();
    }

    /**
     * A one-shot fetch. A failure is not retried, and success continues through
     * OutstandingLogResultProcess, which reposts the runnable only while resumed.
     */
    private void GetLog() {

        try {
            // Same page rule as the poller: up to 15000 rows asks for page 1, always with a page
            // size of 15000.
            int pageNo = Math.max(1, (int) Math.ceil((double) list.size() / 15000.00));

            if (mBinding.spinnerAccount.getText().length() > 0) {
                Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).LogsServletAndroid("activityLog", FeedSessionID, Username, "outstanding", pageNo, 15000,
                        mBinding.spinnerAccount.getText().toString());
                Utilities.println(call.request());
                Utilities.println(call.toString());
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null) {
                                    OutstandingLogResultProcess(response.body().string());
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
                OutstandingLogHandler.removeCallbacks(outstandingLogRunnable);
                OutstandingLogHandler.postDelayed(outstandingLogRunnable, 3000);
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * When nothing has focus, a new View of the activity supplies the window token passed to
     * hideSoftInputFromWindow.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();

        if (currentFocusedView == null) {
            currentFocusedView = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(
                currentFocusedView.getWindowToken(), 0);
    }

    public void onClickRefresh() {
        refreshData();
    }

    private void setEvents() {
        // Choosing an account reloads from the server instead of filtering the rows already held.
        mBinding.spinnerAccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onClickRefresh();
                hideKeyboard(requireActivity());
            }
        });

        // Moves the cursor to the end of the account text whenever focus changes.
        mBinding.spinnerAccount.setOnFocusChangeListener((v, hasFocus) -> {
            mBinding.spinnerAccount.setSelection(mBinding.spinnerAccount.getText().length());
        });

        // The listener is attached from a posted runnable, so it is set after the view's pending
        // work rather than directly in onViewCreated.
        mBinding.spinnerType.post(() -> mBinding.spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                doFilter();
                hideKeyboard(requireActivity());
                isTypeFilter = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        }));

        // Returning false lets the key event continue to the field, so the character is still
        // typed.
        mBinding.autoCompleteScrip.setOnKeyListener((v, keyCode, event) -> {
            doFilter();
            isScripFilter = true;
            return false;
        });
        // Soft keyboards send no key events, so typed text is filtered as it changes.
        mBinding.autoCompleteScrip.addTextChangedListener(new TextWatcher() {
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
        });

        // Picking a suggestion filters at once and hides the keyboard.
        mBinding.autoCompleteScrip.setOnItemClickListener((adapterView, view, position, l) -> {
            isScripFilter = true;
            hideKeyboard(requireActivity());
            doFilter();
        });
    }

    /**
     * A single runnable instance, so removeCallbacks on it clears every queued poll.
     */
    OutstandingLogRunnable outstandingLogRunnable = new OutstandingLogRunnable();
    /**
     * Created on the thread that builds the fragment, the main thread, so polls and UI updates run
     * there.
     */
    Handler OutstandingLogHandler = new Handler();
    /**
     * Zero until the first response is processed after creation or refresh. This limits
     * setScripAutoFill to one call each time.
     */
    int scripFillCount = 0;

    // Response: rows separated by '|', columns by ';', total row count after '^'.
    private void OutstandingLogResultProcess(@NonNull String result_log) {
        Utilities.println("I am updating Outstanding Log");
        // Each response replaces the whole list rather than adding to it.
        list.clear();

        String[] rows;
        String[] column;
        String response;

        response = result_log.trim();

        if (response.contains("^")) {
            String[] temp_array = response.split("\\^");
            try {
                // Quotes are stripped before parsing, so a tail of ^"250" gives 250.0. If parsing
                // fails, the previous count is kept.
                allRowsCount = Double.parseDouble(temp_array[1].replaceAll("\"", "").trim());
            } catch (Exception e) {
                Utilities.handleException(e);
            }
        }

        if (response.contains("|")) {
            // The -1 limit keeps empty trailing pieces, and pieces without a ';' are skipped
            // below.
            rows = response.split("\\|", -1);
            for (String row : rows) {
                if (row.contains(";")) {
                    try {
                        // The -1 limit keeps empty columns, so the indexes stay fixed. A row with
                        // fewer than 11 columns, or an unparsable price or quantity, throws and is
                        // dropped by the catch below.
                        column = row.split(";", -1);

                        LogsBean bean = new LogsBean();

                        bean.scrip = column[0];
                        bean.market = column[1];
                        bean.orderNo = column[2];
                        bean.time = column[3];
                        bean.type = column[4];
                        bean.price = priceFormat.format(Double.parseDouble(column[5]));
                        bean.remaining = volumeFormat.format(Double.parseDouble(column[6]));
                        try {
                            // Grouping commas are removed from the formatted strings before they
                            // are multiplied back. For example, remaining 1,000 and price 12.50
                            // give 12500, formatted with priceFormat. If parsing fails, value
                            // stays unset.
                            double value = Double.parseDouble(bean.remaining.replaceAll(",", "")) * Double.parseDouble(bean.price.replaceAll(",", ""));
                            bean.value = priceFormat.format(value);
                        } catch (Exception e) {
                            Utilities.handleException(e);
                        }

                        bean.client_order_no = column[7];
                        bean.house_order_no = column[8];
                        bean.order_type = column[9];
                        bean.action = column[10];


                        scripSet.add(bean.scrip);

                        list.add(bean);
                    } catch (Exception e) {
                        Utilities.handleException(e);
                    }
                }
            }
        }
        // Suggestions come from scripSet as filled by this first response. Later responses add to
        // the set but do not rebuild the adapter.
        if (scripFillCount == 0) {
            setScripAutoFill();
            scripFillCount++;
        }

        // Redraws using the current filter choices, so a poll keeps the active filter in place.
        setDataToAdapter(list);

        // The normal poll cadence: 1500 ms after each processed response, and only while resumed.
        if (isResume) {
            OutstandingLogHandler.removeCallbacks(outstandingLogRunnable);
            OutstandingLogHandler.postDelayed(outstandingLogRunnable, 1500);
        } else {
            OutstandingLogHandler.removeCallbacks(outstandingLogRunnable);
        }
    }

    OutstandingLogAdapter adapter;

    /**
     * Builds the scrip suggestions from the sorted scripSet.
     */
    private void setScripAutoFill() {
        // AutoCompleteTextView treats a threshold of 0 as 1: suggestions appear after one character.
        mBinding.autoCompleteScrip.setThreshold(0);
        List<String> stringList = new ArrayList<>(scripSet);
        ArrayAdapter<String> adapterScrip = new ArrayAdapter<>(getContext(), R.layout.my_auto_search_list_item, stringList);
        mBinding.autoCompleteScrip.setAdapter(adapterScrip);
    }

    /**
     * Binds the shared list to the RecyclerView with a vertical LinearLayoutManager.
     * setHasFixedSize tells it that item changes do not change the view's own size.
     */
    private void setAdaptor() {
        adapter.setListData(list);

        mBinding.activityLogList.setAdapter(adapter);

        mBinding.activityLogList.setHasFixedSize(true);

        mBinding.activityLogList.setDrawingCacheEnabled(true);

        mBinding.activityLogList.setLayoutManager(new LinearLayoutManager(requireContext()));
    }


}
