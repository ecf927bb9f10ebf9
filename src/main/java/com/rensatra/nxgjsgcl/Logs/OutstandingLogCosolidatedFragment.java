/*
 * Shows the consolidated outstanding rows for one chosen account, fetched from the logs servlet
 * and refreshed every few seconds while the page is active, with local filtering by type and
 * scrip. onResume fills the account and type spinners and sends a first request through getLog.
 * Each response goes to ConsolidateOutstandingLogResultProcess, which replaces list, adds scrips
 * to scripSet and renders through setDataToAdapter under the current filters. Polling starts when
 * the parent calls onResumeFragment, which sets isResume. Runs are then reposted every 3000 ms by
 * the result handler or scheduleNextPoll until onPauseFragment or a lifecycle teardown clears the
 * flag and drops the queued run. Retrofit delivers callbacks on the Android main thread, so the
 * rendering in those callbacks touches views from that thread.
 */
package com.rensatra.nxgjsgcl.Logs;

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

import com.rensatra.nxgjsgcl.Adapter.ConsolidatedOutstandingLogAdapter;
import com.rensatra.nxgjsgcl.Beans.AccountBean;
import com.rensatra.nxgjsgcl.Beans.ConsolidateLogBean;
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

public class OutstandingLogCosolidatedFragment extends Fragment implements FragmentLifecycle {


    /**
     * Rows parsed from the latest response; ConsolidateOutstandingLogResultProcess clears and
     * refills it, and the filters only read it.
     */
    private final ArrayList<ConsolidateLogBean> list = new ArrayList<>();
    /**
     * Adapter of the list view; setDataToDoFilterAdapter replaces it with a new attached instance,
     * and later renders go through that one.
     */
    ConsolidatedOutstandingLogAdapter adapter;
    private FragmentLogsCommonBinding mBinding;
    private DatabaseHandler databaseHandler;
    private boolean isScripFilter = false;
    private boolean isTypeFilter = false;
    /**
     * Total row count reported by the server after '^'. It starts at 999999, refreshData resets it
     * to that value, and it is shown as the second number of the record count.
     */
    private double allRowsCount = 999999;
    /**
     * Sorted scrips of the chosen account. refreshData clears it.
     */
    private final TreeSet<String> scripSet = new TreeSet<>();
    /**
     * A single runnable instance, and every post below is preceded by removeCallbacks for it, so
     * at most one poll run is queued at a time.
     */
    ConsolidateOutstandingLogRunnable ConsolidateOutstandingLogRunnable = new ConsolidateOutstandingLogRunnable();
    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * the fragment.
     */
    Handler ConsolidateOutstandingLogHandler = new Handler();
    /**
     * True only between onResumeFragment and the next pause, stop, view destruction or onResume;
     * while it is false, results and scheduleNextPoll post no further run.
     */
    private boolean isResume = false;
    private boolean isScrolling = false;
    /**
     * Zero until the first response after creation or refreshData builds the scrip suggestions;
     * later responses skip that step.
     */
    int loadCount = 0;
    private final TextWatcher scripWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, including text set by picking a suggestion, so the shown rows
            // follow the field.
            doFilter();
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentLogsCommonBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each of onPause, onStop and onDestroyView clears isResume and drops the queued run, so
        // no queued poll runs after the page leaves the screen.
        isResume = false;
        ConsolidateOutstandingLogHandler.removeCallbacks(ConsolidateOutstandingLogRunnable);
        ConsolidateOutstandingLogHandler.removeCallbacks(null);
    }

    @Override
    public void onStop() {
        super.onStop();
        isResume = false;
        ConsolidateOutstandingLogHandler.removeCallbacks(ConsolidateOutstandingLogRunnable);
        ConsolidateOutstandingLogHandler.removeCallbacks(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isResume = false;
        ConsolidateOutstandingLogHandler.removeCallbacks(ConsolidateOutstandingLogRunnable);
        ConsolidateOutstandingLogHandler.removeCallbacks(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isResume = false;
        // The adapter and database handler are made once per view; setAdaptor attaches this
        // adapter in onResume.
        adapter = new ConsolidatedOutstandingLogAdapter(getContext());
        databaseHandler = new DatabaseHandler(requireContext());
        mBinding.activityLogList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // A poll run that starts while the list is moving only posts the next run.
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE; // isScrolling is boolean value
                super.onScrollStateChanged(recyclerView, newState);        }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing isResume here means the first request below schedules no follow-up; repeated
        // polling starts only when the parent calls onResumeFragment.
        isResume = false;
        // getLog inside this call is asynchronous, so setEvents and setAdaptor run before its
        // response arrives, and the response then renders through the adapter that setAdaptor
        // attached.
        setSpinnerAndScripAutoComplete();
        setEvents();
        setAdaptor();
        mBinding.spinnerAccount.dismissDropDown();

    }

    private void setSpinnerAndScripAutoComplete() {
        databaseHandler = new DatabaseHandler(requireContext());

        List<String> accList = new ArrayList<>();
        // Account numbers keep the order of the shared Logs.accountList, so spinner positions
        // match accList indices.
        for (AccountBean bean : Logs.accountList) {
            accList.add(bean.getAccountNo());
        }

        List<String> typeList = new ArrayList<>();

        typeList.add("All");
        typeList.add("Buy");
        typeList.add("Sell");

        ArrayAdapter<String> accSpnAdaptar = new ArrayAdapter<>(getActivity(), R.layout.my_auto_search_list_item_dark, accList);
        accSpnAdaptar.setDropDownViewResource(R.layout.my_auto_search_list_item);
        mBinding.spinnerAccount.setAdapter(accSpnAdaptar);

        ArrayAdapter<String> typeSpnAdaptar = new ArrayAdapter<>(getActivity(), R.layout.my_auto_search_list_item_dark, typeList);
        typeSpnAdaptar.setDropDownViewResource(R.layout.my_auto_search_list_item);
        mBinding.spinnerType.setAdapter(typeSpnAdaptar);

        // getPosition gives -1 when the stored account of the logged-in user is not in the list;
        // then the first account is shown, and with no accounts the text stays as it was. For
        // example, accList [A1, A2] with stored A2 gives position 1 and the text A2. Passing false
        // to setText keeps the drop-down from filtering.
        int selAccount = accSpnAdaptar.getPosition(databaseHandler.getAccount(Logs.Username).getAccountNo());
        if (selAccount == -1) {
            if (accSpnAdaptar.getCount() > 0) {
                mBinding.spinnerAccount.setText(accList.get(0), false);
            }
        } else {
            mBinding.spinnerAccount.setText(accList.get(selAccount), false);
        }

        getLog();
    }

    @Override
    public void onPauseFragment() {
        isResume = false;
        ConsolidateOutstandingLogHandler.removeCallbacks(ConsolidateOutstandingLogRunnable);
        ConsolidateOutstandingLogHandler.removeCallbacks(null);
    }

    @Override
    public void onResumeFragment() {
        // Posts the first poll after 5 ms; after that, the result handler and scheduleNextPoll
        // repost every 3000 ms while isResume stays true.
        isResume = true;
        ConsolidateOutstandingLogHandler.removeCallbacks(ConsolidateOutstandingLogRunnable);
        ConsolidateOutstandingLogHandler.postDelayed(ConsolidateOutstandingLogRunnable, 5);
    }

    private void getLog() {

        try {


            // Each response replaces the list, so the page is ceil(rows / 15000), at least 1: page
            // 1 for up to 15000 rows.
            int nextPageCount = Math.max(1, (int) Math.ceil(list.size() / 15000.0));

            // With no account text, no request is sent and a run is queued for 3000 ms later,
            // whether or not isResume is set.
            if (mBinding.spinnerAccount.getText().length() > 0) {
                // Asks for one page of up to 15000 consolidated outstanding rows for the account
                // shown in the spinner.
                Call<ResponseBody> getLogServlet = ServerApi.getClient().create(ApiInterface.class).LogsServletAndroid("activityLog", Logs.FeedSessionID, Logs.Username, "consolidateOutstanding", nextPageCount, 15000, mBinding.spinnerAccount.getText().toString());
                Utilities.println(getLogServlet.clone());
                Utilities.println(getLogServlet.toString());
                getLogServlet.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        // Only a successful response with a body is processed; any other outcome
                        // leaves list and the screen as they were.
                        if (response.isSuccessful()) {
                            try {

                                if (response.body() != null) {
                                    ConsolidateOutstandingLogResultProcess(response.body().string());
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
                ConsolidateOutstandingLogHandler.removeCallbacks(ConsolidateOutstandingLogRunnable);
                ConsolidateOutstandingLogHandler.postDelayed(ConsolidateOutstandingLogRunnable, 3000);
            }

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }


    private void refreshData() {
        // Clears rows and suggestions, and resets the total and loadCount so the next response
        // rebuilds the suggestions. It then fetches page 1, since max(1, ceil(0 / 15000)) is 1.
        list.clear();
        scripSet.clear();
        allRowsCount = 999999;
        loadCount = 0;
        getLog();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void onClickRefresh() {
        refreshData();
    }

    private void setEvents() {
        // setEvents runs on every onResume; these setters replace earlier listeners instead of
        // adding more.
        mBinding.spinnerAccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an account drops the current rows and fetches again for the new account.
                onClickRefresh();
                hideKeyboard(requireActivity());
            }
        });

        mBinding.spinnerAccount.setOnFocusChangeListener((v, hasFocus) -> {
            // Moves the cursor to the end of the account text on each focus change.
            mBinding.spinnerAccount.setSelection(mBinding.spinnerAccount.getText().length());
        });


        // The type listener is attached in a posted task, so it is set only after the setup in
        // onResume has returned.
        mBinding.spinnerType.post(() -> {
            mBinding.spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    doFilter();
                    isTypeFilter = true;
                    hideKeyboard(requireActivity());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        });

        // Key listeners see hardware key events, both down and up, and filter on each; returning
        // false lets the field still handle the key.
        mBinding.autoCompleteScrip.setOnKeyListener((v, keyCode, event) -> {
            doFilter();
            isScripFilter = true;
            return false;
        });
        // Soft keyboards send no key events, so typed text is filtered as it changes.
        mBinding.autoCompleteScrip.removeTextChangedListener(scripWatcher);
        mBinding.autoCompleteScrip.addTextChangedListener(scripWatcher);
        mBinding.autoCompleteScrip.setOnItemClickListener((parent, view, position, id) -> {
            isScripFilter = true;
            doFilter();
            hideKeyboard(requireActivity());
        });
    }

    private void ConsolidateOutstandingLogResultProcess(String result) {
        Utilities.println("I am updating Consolidate Outstanding Log");
        // Cleared before parsing, so a response with no rows leaves the list empty.
        list.clear();

        if (result.contains("^")) {

            try {
                // The total is the text after the first '^' with quotes removed and trimmed; for
                // example, a tail of "42" with its quotes gives 42.0. A '^' with nothing after it
                // leaves split with one element, so the index throws, the exception is handled,
                // and the old total stays.
                allRowsCount = Double.parseDouble(result.split("\\^")[1].replaceAll("\"", "").trim());

            } catch (Exception e) {

                Utilities.handleException(e);
            }
        }
        if (result.contains("|")) {

            // Limit -1 keeps empty segments; segments without ';' are skipped below.
            String[] rows = result.split("\\|", -1);

            for (String row : rows) {
                if (row.contains(";")) {
                    try {

                        // Fields by position are market, scrip, type, average price, total volume
                        // and total value; for example, M;ABC;Buy;10.5;100;1050 gives scrip ABC
                        // and type Buy. A row with fewer than six fields, or with a non-numeric
                        // number field, throws, goes to Utilities.handleException and is skipped,
                        // while the other rows still load.
                        String[] info = row.split(";", -1);

                        ConsolidateLogBean bean = new ConsolidateLogBean();

                        bean.market = info[0];
                        bean.scrip = info[1];
                        bean.type = info[2];
                        bean.average = Logs.priceFormat.format(Double.parseDouble(info[3]));
                        bean.totalVolume = Logs.volumeFormat.format(Double.parseDouble(info[4]));
                        bean.totalValue = Logs.priceFormat.format(Double.parseDouble(info[5]));

                        // The set is not cleared for each response, so scrips from earlier polls
                        // stay in it until refreshData.
                        scripSet.add(bean.scrip);
                        list.add(bean);

                    } catch (Exception e) {

                        Utilities.handleException(e);
                    }
                }
            }

        }



        // The suggestion list is a copy made once here; scrips added by later polls appear in it
        // only after refreshData resets loadCount.
        if (loadCount == 0) {
            setScripAutoFill();
            loadCount++;
        }
        // Renders with the current type and scrip filters, so a poll keeps whatever the user has
        // filtered.
        setDataToAdapter(list);

        // A result posts the next run 3000 ms later only while isResume holds; otherwise polling
        // stops here.
        if (isResume) {
            ConsolidateOutstandingLogHandler.removeCallbacks(ConsolidateOutstandingLogRunnable);
            ConsolidateOutstandingLogHandler.postDelayed(ConsolidateOutstandingLogRunnable, 3000);
        } else {
            ConsolidateOutstandingLogHandler.removeCallbacks(ConsolidateOutstandingLogRunnable);
        }
    }

    private void setDataToDoFilterAdapter(ArrayList<ConsolidateLogBean> list) {
        // Creates and attaches a fresh adapter on each call, and that adapter becomes the field
        // used by later renders.
        adapter = new ConsolidatedOutstandingLogAdapter(requireContext());
        mBinding.activityLogList.setAdapter(adapter);
        adapter.setListData(list);

    }

    private void doFilter() {

        // With no rows loaded, filtering is skipped.
        if (list.size() <= 0) return;
        // setDataToAdapter reads the fragment's own list and ignores its argument, so this call
        // renders the filtered rows and updates the record count before the filtered copy below
        // replaces the adapter.
        setDataToAdapter(new ArrayList<>());
        ArrayList<ConsolidateLogBean> tempList = new ArrayList<>();
        String scripFilter = mBinding.autoCompleteScrip.getText().toString();

        String type = mBinding.spinnerType.getSelectedItem().toString();
        ArrayList<ConsolidateLogBean> tempList2 = new ArrayList<>();
        if (type.equalsIgnoreCase("all")) {
            tempList2.addAll(list);
        } else {
            for (int x = 0; x < list.size(); x++) {
                ConsolidateLogBean bean = list.get(x);
                // A row matches when the selected type contains the row's type, ignoring case; for
                // example, row type B passes for Buy because BUY contains B, but not for Sell.
                if (type.toUpperCase().contains(bean.type.toUpperCase())) {
                    tempList2.add(bean);
                }
            }

        }

        // Scrip text that is blank or only whitespace keeps every row of the chosen type.
        if (scripFilter.trim().length() <= 0) {
            tempList.addAll(tempList2);
        } else {
            for (int x = 0; x < tempList2.size(); x++) {
                ConsolidateLogBean bean = tempList2.get(x);
                if (bean.scrip.toUpperCase().contains(scripFilter.toUpperCase())) {
                    tempList.add(bean);
                }
            }
        }
        setDataToDoFilterAdapter(tempList);
    }


    /**
     * Shows the rows of the chosen type (all rows for All) whose scrip contains the scrip text,
     * ignoring case, and updates the count.
     */
    private void setDataToAdapter(ArrayList<ConsolidateLogBean> list) {

        ArrayList<ConsolidateLogBean> tempList = new ArrayList<>();
        String type = mBinding.spinnerType.getSelectedItem().toString();
        String scripFilter = mBinding.autoCompleteScrip.getText().toString();

        if (type.equalsIgnoreCase("ALL")) {
            if (scripFilter.isEmpty()) {
                tempList.addAll(this.list);
                adapter.setListData(tempList);
                // The singular or plural wording is picked by the number of loaded rows, not
                // filtered ones, and both numbers go through Logs.volumeFormat. For example, 10
                // loaded rows with 2 matches and a total of 10 show 2 of 10 Records., and 10
                // loaded rows with no match show 0 of 10 Records.
                if (this.list.size() > 1) {
                    String s = Logs.volumeFormat.format(tempList.size()) + " of " + Logs.volumeFormat.format(allRowsCount) + " Records.";
                    mBinding.txtRecordCount.setText(s);
                } else if (tempList.size() == 1) {
                    String s = Logs.volumeFormat.format(tempList.size()) + " of " + Logs.volumeFormat.format(allRowsCount) + " Record.";
                    mBinding.txtRecordCount.setText(s);
                } else {
                    // Reached only when at most one row is loaded and no row matches.
                    mBinding.txtRecordCount.setText("0 Record.");
                }
            } else {

                for (int a = 0; a < this.list.size(); a++) {
                    ConsolidateLogBean bean = this.list.get(a);
                    if (bean.scrip.toUpperCase().contains(scripFilter.toUpperCase())) {
                        tempList.add(bean);
                    }
                }
                adapter.setListData(tempList);
                if (this.list.size() > 1) {
                    String s = Logs.volumeFormat.format(tempList.size()) + " of " + Logs.volumeFormat.format(allRowsCount) + " Records.";
                    mBinding.txtRecordCount.setText(s);
                } else if (tempList.size() == 1) {
                    String s = Logs.volumeFormat.format(tempList.size()) + " of " + Logs.volumeFormat.format(allRowsCount) + " Record.";
                    mBinding.txtRecordCount.setText(s);
                } else {
                    mBinding.txtRecordCount.setText("0 Record.");
                }
            }
        } else {
            {
                // For Buy or Sell, a row must pass both the type rule and the case-insensitive
                // scrip substring test.
                for (int a = 0; a < this.list.size(); a++) {
                    ConsolidateLogBean bean = this.list.get(a);
                    if (type.toUpperCase().contains(bean.type.toUpperCase())) {
                        if (bean.scrip.toUpperCase().contains(scripFilter.toUpperCase())) {
                            tempList.add(bean);
                        }
                    }
                }
                adapter.setListData(tempList);
                if (this.list.size() > 1) {
                    String s = Logs.volumeFormat.format(tempList.size()) + " of " + Logs.volumeFormat.format(allRowsCount) + " Records.";
                    mBinding.txtRecordCount.setText(s);
                } else if (tempList.size() == 1) {
                    String s = Logs.volumeFormat.format(tempList.size()) + " of " + Logs.volumeFormat.format(allRowsCount) + " Record.";
                    mBinding.txtRecordCount.setText(s);
                } else {
                    mBinding.txtRecordCount.setText("0 Record.");
                }
            }
        }
    }

    private void setScripAutoFill() {
        // This runs from an asynchronous response, so the fragment may already be detached;
        // isAdded guards the requireContext call below.
        if (isAdded()) {
            // The view treats a threshold of 0 as 1, so suggestions open after the first typed
            // character.
            mBinding.autoCompleteScrip.setThreshold(0);
            // Suggestions come from a sorted copy of scripSet taken at this moment.
            ArrayAdapter<String> scripAdapter = new ArrayAdapter<>(requireContext(), R.layout.my_auto_search_list_item, new ArrayList<>(scripSet));
            mBinding.autoCompleteScrip.setAdapter(scripAdapter);
        }
    }

    private void setAdaptor() {
        // Attaches the shared adapter with the current rows to a vertical linear list of fixed
        // size.
        adapter.setListData(list);
        mBinding.activityLogList.setAdapter(adapter);
        mBinding.activityLogList.setHasFixedSize(true);
        mBinding.activityLogList.setDrawingCacheEnabled(true);
        mBinding.activityLogList.setLayoutManager(new LinearLayoutManager(requireContext()));
    }


    /**
     * Repeats the request of getLog on each tick. Rescheduling happens in the result handler, or in
     * scheduleNextPoll when a tick is skipped or its request fails.
     */
    private class ConsolidateOutstandingLogRunnable implements Runnable {

        @Override
        public void run() {

            // A skipped run only posts the next one.
            if (isScrolling) {
                scheduleNextPoll();
                return;
            }
            try {


                // Same page rule as getLog: 15000 rows give page 1, and 15001 rows give page 2.
                int nextPageCount = Math.max(1, (int) Math.ceil(list.size() / 15000.0));

                if (mBinding.spinnerAccount.getText().length() > 0) {
                    Call<ResponseBody> getLogServlet = ServerApi.getClient().create(ApiInterface.class).LogsServletAndroid("activityLog", Logs.FeedSessionID, Logs.Username, "consolidateOutstanding", nextPageCount, 15000, mBinding.spinnerAccount.getText().toString());
                    Utilities.println(getLogServlet.clone());
                    Utilities.println(getLogServlet.toString());
                    // A successful body reschedules through the result handler, while a
                    // non-success code, a body read error or a network failure reschedules through
                    // scheduleNextPoll, so polling continues after errors.
                    getLogServlet.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                try {

                                    if (response.body() != null) {
                                        ConsolidateOutstandingLogResultProcess(response.body().string());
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
                            scheduleNextPoll();
                        }
                    });

                } else {
                    // With no account text, the run reposts itself after 3000 ms without checking
                    // isResume.
                    ConsolidateOutstandingLogHandler.removeCallbacks(ConsolidateOutstandingLogRunnable);
                    ConsolidateOutstandingLogHandler.postDelayed(ConsolidateOutstandingLogRunnable, 3000);
                }

            } catch (Exception e) {
                Utilities.handleException(e);
            }
        }
    }

    private void scheduleNextPoll() {
        // Does nothing once a pause has cleared isResume, which ends the polling chain.
        if (isResume) {
            ConsolidateOutstandingLogHandler.removeCallbacks(ConsolidateOutstandingLogRunnable);
            ConsolidateOutstandingLogHandler.postDelayed(ConsolidateOutstandingLogRunnable, 3000);
        }
    }


}
