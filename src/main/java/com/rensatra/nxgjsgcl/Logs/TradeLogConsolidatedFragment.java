/*
 * Shows a consolidated trade log for one account, taken from the server as delimited text, in a
 * RecyclerView that can be filtered by Buy/Sell type and by scrip text. onResume fills the account
 * and type pickers, makes one fetch through GetLog, registers the listeners and attaches the
 * adapter. Repeat fetches run through a Handler-posted runnable: each processed response reposts
 * it 3000 ms later while isResume is true, and isResume is set by onResumeFragment and cleared by
 * the pause, stop and destroy callbacks. Every response replaces the shared list, and both filter
 * paths build new lists from it with the current picker and scrip text. The record label shows the
 * filtered size against the total the server reports.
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

import com.rensatra.nxgjsgcl.Adapter.ConsolidatedTradeLogAdapter;
import com.rensatra.nxgjsgcl.Beans.AccountBean;
import com.rensatra.nxgjsgcl.Beans.ConsolidateLogBean;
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

public class TradeLogConsolidatedFragment extends Fragment implements FragmentLifecycle {
    /**
     * Rows parsed from the latest response, cleared at the start of each parse and by refreshData.
     * The filter methods read only this list.
     */
    private final ArrayList<ConsolidateLogBean> list = new ArrayList<>();
    private FragmentLogsCommonBinding mBinding;
    ConsolidatedTradeLogAdapter adapter;
    private DatabaseHandler databaseHandler;
    private boolean isScripFilter = false, isTypeFilter = false;

    /**
     * Total row count the server sends after a '^'. It keeps 999999 until a response carries a
     * readable total, and a failed parse leaves the previous value. It is the denominator in the
     * "x of y Records." label.
     */
    private double allRowsCount = 999999;
    /**
     * The sorted set gives the scrip suggestions in order with duplicates removed.
     */
    private final TreeSet<String> scripSet = new TreeSet<>();
    /**
     * Every post of this runnable is preceded by removeCallbacks on the same handler, so at most
     * one run is pending at a time.
     */
    ConsolidateTradeLogRunnable ConsolidateTradeLogRunnable = new ConsolidateTradeLogRunnable();
    Handler ConsolidateTradeLogHandler = new Handler();
    /**
     * Only true after onResumeFragment and until the next pause, stop, destroy, onResume or
     * onPauseFragment. While it is false, a processed response or a failed poll does not schedule
     * another run.
     */
    private boolean isResume = false;
    /**
     * While this is true a run returns at once and schedules nothing, so polling stays stopped
     * until something posts the runnable again.
     */
    private boolean isScrolling = false;
    /**
     * 0 means the scrip suggestions have not been built since the last refresh. The first
     * processed response builds them and raises the value to 1.
     */
    int autoFillCount = 0;
    /**
     * Kept as a field so setEvents can remove this same instance before adding it. Because
     * onResume runs setEvents each time, the watcher would otherwise be added again on every
     * resume.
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
            // doFilter does nothing while the list is empty, so typing before the first response
            // changes nothing.
            doFilter();
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and without the container, so the root is
        // returned unattached for the framework to add.
        mBinding = FragmentLogsCommonBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onPause(){
        super.onPause();
        isResume= false;
        ConsolidateTradeLogHandler.removeCallbacks(ConsolidateTradeLogRunnable);
        ConsolidateTradeLogHandler.removeCallbacks(null);
    }

    @Override
    public void onStop(){
        super.onStop();
        isResume= false;
        ConsolidateTradeLogHandler.removeCallbacks(ConsolidateTradeLogRunnable);
        ConsolidateTradeLogHandler.removeCallbacks(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isResume = false;
        ConsolidateTradeLogHandler.removeCallbacks(ConsolidateTradeLogRunnable);
        ConsolidateTradeLogHandler.removeCallbacks(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isResume= false;
        // The adapter is created here but attached in onResume through setAdaptor, after the
        // pickers and listeners are set.
        adapter = new ConsolidatedTradeLogAdapter(getContext());
        databaseHandler = new DatabaseHandler(requireContext());

    }
    @Override
    public void onResume(){
        super.onResume();
        // isResume is cleared here, so a response to the fetch below does not start repeat
        // polling. That starts only after onResumeFragment.
        isResume = false;
        // This must run before setEvents. The account text is set while the item-click listener is
        // not yet registered, and passing false to setText stops the suggestion filtering.
        setSpinnerAndScripAutoComplete();
        setEvents();
        setAdaptor();
        mBinding.spinnerAccount.dismissDropDown();

    }

    private void setSpinnerAndScripAutoComplete() {
        databaseHandler = new DatabaseHandler(requireContext());
        List<String> accList = new ArrayList<>();
        for (AccountBean accountBean : accountList){
            accList.add(accountBean.getAccountNo());
        }
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("All");
        arrayList.add("Buy");
        arrayList.add("Sell");
        /* set data to spinner Account Select */
        ArrayAdapter<String> accAdapter = new ArrayAdapter<>(getActivity(), R.layout.my_auto_search_list_item_dark, accList);
        accAdapter.setDropDownViewResource(R.layout.my_auto_search_list_item);
        mBinding.spinnerAccount.setAdapter(accAdapter);
        /* set data to spinner Type */
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(getActivity(), R.layout.my_auto_search_list_item_dark, arrayList);
        typeAdapter.setDropDownViewResource(R.layout.my_auto_search_list_item);
        mBinding.spinnerType.setAdapter(typeAdapter);

        // getPosition returns -1 when the saved account for Username is not among accList. Then
        // the first account is used, and if there is none the field keeps its text. Example:
        // accList [A1, A2] with saved account A2 gives position 1, so the text becomes A2.
        int accountPosition = accAdapter.getPosition(databaseHandler
                .getAccount(Username).getAccountNo());
        if (accountPosition==-1){
            if (accAdapter.getCount()>0){
                mBinding.spinnerAccount.setText(accList.get(0),false);
            }
        }
        else mBinding.spinnerAccount.setText(accList.get(accountPosition),false);
        // With no account text, GetLog does not fetch. It posts the poll runnable for 3000 ms
        // later whatever isResume is.
        GetLog();
    }

    @Override
    public void onPauseFragment() {
        isResume = false;
        ConsolidateTradeLogHandler.removeCallbacks(ConsolidateTradeLogRunnable);
    }
    @Override
    public void onResumeFragment() {
        // The flag is set before posting so that the run's response reschedules itself. The 5 ms
        // delay starts the first poll almost at once.
        isResume = true;
        ConsolidateTradeLogHandler.removeCallbacks(ConsolidateTradeLogRunnable);
        ConsolidateTradeLogHandler.postDelayed(ConsolidateTradeLogRunnable,5);
    }

    /**
     * One poll. It requests page 1 of up to 15000 consolidated-trade rows for the account in the
     * text field. A good body goes to ConsolidateTradeLogResultProcess, which reschedules. A null
     * body, an HTTP error, a read error or a network failure go to schedulePollAfterError.
     */
    private class ConsolidateTradeLogRunnable implements Runnable {
        @Override
        public void run() {
            if (isScrolling)
                return;
            try {
                // Each response replaces the whole list, so every poll asks for page 1, with
                // 15000 rows per page.
                int page = 1;
                // With an empty account field nothing is requested and the run retries in 3000 ms,
                // even while isResume is false.
                if (mBinding.spinnerAccount.getText().length() > 0) {
                    Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class)
                            .LogsServletAndroid("activityLog",
                                    FeedSessionID,
                                    Username,
                                    "consolidateTrade",
                                    page,
                                    15000,
                                    mBinding.spinnerAccount.getText().toString()
                                    );
                    Utilities.println(call.clone());
                    Utilities.println(call.toString());

                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                try {
                                    // A successful response with no body counts as an error, so
                                    // the retry still happens.
                                    if (response.body() != null)
                                        ConsolidateTradeLogResultProcess(response.body().string());
                                    else schedulePollAfterError();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    schedulePollAfterError();
                                }
                            } else schedulePollAfterError();
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                            schedulePollAfterError();
                        }
                    });
                }
                else {
                    ConsolidateTradeLogHandler.removeCallbacks(ConsolidateTradeLogRunnable);
                    ConsolidateTradeLogHandler.postDelayed(ConsolidateTradeLogRunnable,3000);
                }
            } catch (Exception e) {
                // An exception while building or sending the call schedules nothing, so polling
                // stops until the runnable is posted again.
                Utilities.handleException(e);
            }
        }
    }

    /**
     * Retries after a failed poll only while the page is marked resumed. Otherwise the chain ends
     * here.
     */
    private void schedulePollAfterError() {
        if (isResume) {
            ConsolidateTradeLogHandler.removeCallbacks(ConsolidateTradeLogRunnable);
            ConsolidateTradeLogHandler.postDelayed(ConsolidateTradeLogRunnable, 3000);
        }
    }

    /**
     * One fetch, with the same request as the poll runnable but no isScrolling check. A failure is
     * dropped and not retried. A good response still goes through
     * ConsolidateTradeLogResultProcess, which starts repeat polling if isResume is true by then.
     */
    private void GetLog() {
        try {
            // Each response replaces the whole list, so page 1 is asked for, with 15000 rows per
            // page.
            int page = 1;
            if (mBinding.spinnerAccount.getText().length() > 0) {

                Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class).LogsServletAndroid("activityLog",
                        FeedSessionID,
                        Username,
                        "consolidateTrade",
                        page,
                        15000,
                        mBinding.spinnerAccount.getText().toString()
                );
                Utilities.println(call.clone());
                Utilities.println(call.toString());

                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null)
                                    ConsolidateTradeLogResultProcess(response.body().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    }
                });
            }
            else{
                ConsolidateTradeLogHandler.removeCallbacks(ConsolidateTradeLogRunnable);
                ConsolidateTradeLogHandler.postDelayed(ConsolidateTradeLogRunnable,3000);

            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }
    /**
     * Row total, scrips and suggestion state are reset so the next response is treated as a first
     * load.
     */
    private void refreshData(){
        // The list is cleared here so the screen keeps no rows from the previously selected
        // account while the new request is pending.
        list.clear();
        scripSet.clear();
        allRowsCount = 999999;
        autoFillCount = 0;
        // autoFillCount is 0 again, so the response to this fetch rebuilds the scrip suggestions
        // from the new account's rows.
        GetLog();
    }
    /**
     * The keyboard is hidden through a window token. A bare View is made when nothing has focus,
     * because the call needs some view's token.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    public void onClickRefresh() {
        refreshData();
    }
    private void setEvents(){
        mBinding.spinnerAccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing an account clears the rows and fetches that account's log again.
                onClickRefresh();
                hideKeyboard(requireActivity());
            }
        });
        // On focus the cursor moves to the end of the account text, so typing appends to it.
        mBinding.spinnerAccount.setOnFocusChangeListener((v, hasFocus) -> mBinding.spinnerAccount.setSelection(mBinding.spinnerAccount.getText().length()));
        // The type listener is registered in a task posted to the spinner, which runs after the
        // work queued ahead of it.
        mBinding.spinnerType.post(() -> mBinding.spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            /* select type spinner item. */
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                doFilter();
                isTypeFilter = true;
                hideKeyboard(requireActivity());
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        }));

        // Returning false leaves the key to the field's normal handling, so the typed character
        // still appears. The filter runs on each hardware key event.
        mBinding.autoCompleteScrip.setOnKeyListener((view, keyCode, keyEvent) ->{
            doFilter();
            isScripFilter = true;
            return false;
        });
        // Soft keyboards send no key events, so typed text is filtered as it changes.
        mBinding.autoCompleteScrip.removeTextChangedListener(scripWatcher);
        mBinding.autoCompleteScrip.addTextChangedListener(scripWatcher);

        mBinding.autoCompleteScrip.setOnItemClickListener((parent, view, position, id) ->{
            isScripFilter = true;
            doFilter();
            hideKeyboard(requireActivity());
        });
    }

    /**
     * Each response replaces the whole list. Polling is rescheduled at the end of this method,
     * and after a failed or unsuccessful poll while the page is marked resumed.
     */
    private void ConsolidateTradeLogResultProcess(String result) {
        Utilities.println("I am updating Consolidate Trade Log");
        // The list is cleared before parsing, so a response with no valid rows leaves the list
        // empty.
        list.clear();
        if (result.contains("^")) {
            try {
                String[] partData = result.split("\\^");
                String data = partData[1];
                allRowsCount = Double.parseDouble(data.replaceAll("\"","").trim());
            } catch (Exception ex) {
                Utilities.handleException(ex);
            }
        }
        if (result.contains("|")) {
            String[] completeData = result.split("\\|", -1);
            for (String data : completeData) {
                if (data.contains(";")) {
                    try {
                        String[] partData = data.split(";", -1);
                        ConsolidateLogBean consolidateLogBean = new ConsolidateLogBean();
                        consolidateLogBean.market = partData[0];
                        consolidateLogBean.scrip = partData[1];
                        consolidateLogBean.type = partData[2];
                        consolidateLogBean.average = priceFormat.format(Double.parseDouble(partData[3]));
                        consolidateLogBean.totalVolume = volumeFormat.format(Double.parseDouble(partData[4]));
                        consolidateLogBean.totalValue = priceFormat.format(Double.parseDouble(partData[5]));
                        // scripSet keeps every scrip seen since the last refresh, which clears it.
                        scripSet.add(consolidateLogBean.scrip);
                        list.add(consolidateLogBean);
                    } catch (Exception e) {
                        Utilities.handleException(e);
                    }
                }
            }
        }
        // Suggestions are built only from the first response after a refresh. Scrips first seen in
        // later polls are added to scripSet, but they reach the dropdown only after the next
        // refresh.
        if (autoFillCount==0) {
            setScripAutoFill();
            autoFillCount++;
        }


        // The current type and scrip filters are applied again, so a filter the user set stays in
        // place across polls.
        setDataToAdapter(list);
        if (isResume) {
            ConsolidateTradeLogHandler.removeCallbacks(ConsolidateTradeLogRunnable);
            ConsolidateTradeLogHandler.postDelayed(ConsolidateTradeLogRunnable,3000);
        } else {
            ConsolidateTradeLogHandler.removeCallbacks(ConsolidateTradeLogRunnable);
        }
    }

    /**
     * Each call makes and attaches a new adapter. The label checks the size of the full list, so
     * it always uses the plural form when rows exist: 3 matches out of a total of 120 shows "3 of
     * 120 Records.".
     */
    private void setDataToDoFilterAdapter(ArrayList<ConsolidateLogBean> filteristList) {
        adapter = new ConsolidatedTradeLogAdapter(requireContext());
        mBinding.activityLogList.setAdapter(adapter);
        adapter.setListData(filteristList);
        if (list.size()>0) {
            String txt = volumeFormat.format(filteristList.size()) + " of " + volumeFormat.format(allRowsCount) + " Records.";
            mBinding.txtRecordCount.setText(txt);
        }
        else mBinding.txtRecordCount.setText("0 Record.");

    }

    /**
     * Filters in two stages, first by type and then by scrip text. When the list is empty it
     * returns without touching the display.
     */
    private void doFilter() {
        if (list.size()>0) {
            setDataToAdapter(new ArrayList<>());
            ArrayList<ConsolidateLogBean> doFilterList = new ArrayList<>();
            String scripName = mBinding.autoCompleteScrip.getText().toString();
            String orderType = mBinding.spinnerType.getSelectedItem().toString();
            ArrayList<ConsolidateLogBean> typeList = new ArrayList<>();
            if (orderType.equalsIgnoreCase("all")) typeList.addAll(list);
            else {
                for (int i = 0; i < list.size(); i++) {
                    ConsolidateLogBean data = list.get(i);
                    // A row matches when the selected label contains its type, ignoring case. A
                    // row with an empty type therefore matches both Buy and Sell, since every
                    // string contains "".
                    if (orderType.toUpperCase().contains(data.type.toUpperCase())) {
                        typeList.add(data);
                    }
                }
            }
            // Blank or whitespace-only text keeps every row of the chosen type. Otherwise the
            // untrimmed text must appear in the scrip, ignoring case.
            if (scripName.trim().length() <= 0) doFilterList.addAll(typeList);
            else {
                for (int i = 0; i < typeList.size(); i++) {
                    ConsolidateLogBean order = typeList.get(i);
                    if (order.scrip.toUpperCase().contains(scripName.toUpperCase())) {
                        doFilterList.add(order);
                    }
                }
            }
            setDataToDoFilterAdapter(doFilterList);
        }
    }

    /**
     * Builds the shown rows from the field this.list and the current picker and scrip text. It
     * fills the existing adapter rather than a new one.
     */
    private void setDataToAdapter(ArrayList<ConsolidateLogBean> list) {

        ArrayList<ConsolidateLogBean> filterList = new ArrayList<>();
        String orderType = mBinding.spinnerType.getSelectedItem().toString();
        String scrip = mBinding.autoCompleteScrip.getText().toString();


        // With "All" and no scrip text every row is shown. With scrip text, rows whose scrip
        // contains it, ignoring case.
        if (orderType.equalsIgnoreCase("ALL")) {
            if (scrip.isEmpty()) {
                filterList.addAll(this.list);
                adapter.setListData(filterList);
                // The label form depends on the size of the full list. With more than one row it
                // is plural even for 0 or 1 match, for example "0 of 120 Records.". With one row
                // that matches it reads "1 of N Record.", and otherwise "0 Record.".
                if (this.list.size() > 1) {
                    String txt = volumeFormat.format(filterList.size()) + " of " + volumeFormat.format(allRowsCount) + " Records.";
                    mBinding.txtRecordCount.setText(txt);
                } else if (filterList.size() == 1) {
                    String txt = volumeFormat.format(filterList.size()) + " of " + volumeFormat.format(allRowsCount) + " Record.";
                    mBinding.txtRecordCount.setText(txt);
                } else {
                    mBinding.txtRecordCount.setText("0 Record.");
                }
            } else {
                for (int i = 0; i < this.list.size(); i++) {
                    ConsolidateLogBean order = this.list.get(i);
                    if (order.scrip.toUpperCase().contains(scrip.toUpperCase())) {
                        filterList.add(order);
                    }
                }
                adapter.setListData(filterList);
                if (this.list.size() > 1) {
                    String txt = volumeFormat.format(filterList.size()) + " of " + volumeFormat.format(allRowsCount) + " Records.";
                    mBinding.txtRecordCount.setText(txt);
                } else if (filterList.size() == 1) {
                    String txt = volumeFormat.format(filterList.size()) + " of " + volumeFormat.format(allRowsCount) + " Record.";
                    mBinding.txtRecordCount.setText(txt);
                } else {
                    mBinding.txtRecordCount.setText("0 Record.");
                }
            }
        } else {
            // For "Buy" or "Sell" the adapter and count change with or without scrip text.
            {
                for (int i = 0; i < this.list.size(); i++) {
                    ConsolidateLogBean order = this.list.get(i);
                    if (orderType.toUpperCase().contains(order.type.toUpperCase())) {
                        if (order.scrip.toUpperCase().contains(scrip.toUpperCase())) {
                            filterList.add(order);
                        }

                    }
                }
                adapter.setListData(filterList);
                if (this.list.size()>1){
                    String txt = volumeFormat.format(filterList.size())+" of "+volumeFormat.format(allRowsCount)+" Records.";
                    mBinding.txtRecordCount.setText(txt);
                }
                else if (filterList.size()==1){
                    String txt = volumeFormat.format(filterList.size())+" of "+volumeFormat.format(allRowsCount)+" Record.";
                    mBinding.txtRecordCount.setText(txt);
                }
                else {
                    mBinding.txtRecordCount.setText("0 Record.");
                }
            }

        }
    }

    private void setScripAutoFill(){
        // This is called from a network callback, so the isAdded check stops requireContext from
        // throwing after the fragment has been detached.
        if (isAdded()){
            // AutoCompleteTextView applies a threshold of 1 for any value of 0 or less, so
            // suggestions appear from the first typed character.
            mBinding.autoCompleteScrip.setThreshold(0);
            // The adapter gets a snapshot of scripSet in sorted order. Later additions to the set
            // do not change it.
            ArrayAdapter<String> scripadapter = new ArrayAdapter<>(requireContext(), R.layout.my_auto_search_list_item, new ArrayList<>(scripSet));
            mBinding.autoCompleteScrip.setAdapter(scripadapter);
        }

    }

    /**
     * Attaches the shared list and adapter to the RecyclerView with a vertical
     * LinearLayoutManager. This runs on every resume.
     */
    private void setAdaptor(){
        adapter.setListData(list);
        mBinding.activityLogList.setAdapter(adapter);
        mBinding.activityLogList.setHasFixedSize(true);
        mBinding.activityLogList.setDrawingCacheEnabled(true);
        mBinding.activityLogList.setLayoutManager(new LinearLayoutManager(requireContext()));

    }

}
