/*
 * Shows the open positions of the account picked in an auto-complete account box, loading them
 * from the server page by page into a list with a record-count footer. onResume fills the account
 * box and builds the footer, adapter and toast. It then picks the current user's stored account,
 * or the first one, and starts a refresh. getData queues at most one Retrofit request for the next
 * 15000-row page, and OpenPositionProcess handles its response: it reads the total count, parses
 * rows into allData and hands them to the adapter through setDataToAdapter. Picking an account
 * clears the data and fetches again, and scrolling to the list end asks for the next page, with
 * allRowsCount, preLast, isInProgress and currentCall as the shared state that stops duplicate or
 * needless requests.
 */
package com.rensatra.nxgjsgcl.Exposure;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rensatra.nxgjsgcl.Adapter.OpenPositionCustomBaseAdapter;
import com.rensatra.nxgjsgcl.Beans.AccountBean;
import com.rensatra.nxgjsgcl.Beans.OpenPositionBean;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.DatabaseHandler;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.FragmentOpenPositionsBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the list's scroll listener, so reaching the bottom of the list can load the
 * next page.
 */
public class OpenPositionsFragment extends Fragment implements AbsListView.OnScrollListener {
    /**
     * All rows loaded so far across pages; its size decides the next page number, and it is
     * cleared on every refresh.
     */
    private final ArrayList<OpenPositionBean> allData = new ArrayList<>();
    private FragmentOpenPositionsBinding mBinding;
    /**
     * Total row count reported by the server; it starts huge so the first page check passes before
     * any count is known, e.g. ceil(999999 / 15000) = 67 pages, well above page 1.
     */
    private double allRowsCount = 999999;
    /**
     * Holds the footer's text view, filled when the footer is first added.
     */
    private final RecordCountView holderRecordCount = new RecordCountView();
    /**
     * Set just before a request is queued and cleared when its response or failure arrives, or when
     * a refresh cancels it, so getData sends at most one request at a time.
     */
    private boolean isInProgress = false;
    /**
     * The last queued request, kept so a refresh can cancel it before starting a new one.
     */
    private Call<ResponseBody> currentCall;

    private OpenPositionCustomBaseAdapter baseAdapter;
    private Toast alerttoast;
    private TextView alerttoastText;
    /**
     * The lastItem value that last triggered a load from onScroll; it is reset to 0 on refresh so
     * the same end position can load again.
     */
    private int preLast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater without attaching to container; the fragment
        // attaches the returned root itself.
        mBinding = FragmentOpenPositionsBinding.inflate(getLayoutInflater());
        //avoid auto open drop down list
        mBinding.spinnerAccount.dismissDropDown();
        return mBinding.getRoot();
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

    private void setUpPingPongMsgBox() {
        try {

            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.messages_pingpong, mBinding.getRoot().findViewById(R.id.alertLayout));

            TextView alerttoastText = layout.findViewById(R.id.alerttoastText);

            alerttoastText.setText(R.string.your_session_has_been_expired);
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

    @Override
    public void onResume() {
        super.onResume();

        // Publishes this fragment's context through Logs.globalContext, and does so again on every
        // resume.
        Logs.globalContext = requireContext();
        String Username = Logs.Username;
        DatabaseHandler db = new DatabaseHandler(getActivity());
        setUpAlertBox();
        List<String> accountList = new ArrayList<>();
        for (AccountBean bean : Logs.accountList) {
            accountList.add(bean.getAccountNo());
        }
        // Lists only the account numbers from Logs.accountList, in the same order, so adapter
        // positions match indexes into accountList.
        ArrayAdapter<String> autoSearchArrayAdapter = new ArrayAdapter<>(requireContext(), R.layout.my_auto_search_list_item, accountList);
        autoSearchArrayAdapter.setDropDownViewResource(R.layout.my_auto_search_list_item);
        mBinding.spinnerAccount.setAdapter(autoSearchArrayAdapter);


        //create the record count footer view
        LayoutInflater inflater = (LayoutInflater) requireContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // onResume runs on every return to the fragment, so the footer is added only the first
        // time to avoid stacking copies.
        if (mBinding.listView.getFooterViewsCount() == 0) {
            View footer = inflater.inflate(R.layout.record_count, null, false);
            holderRecordCount.textView = footer.findViewById(R.id.txtRecordCount);
            holderRecordCount.textView.setText("");
            footer.setTag(holderRecordCount);
            mBinding.listView.addFooterView(footer);
        }
        // A new adapter on each resume starts empty; rows come back only through the refresh
        // started below.
        baseAdapter = new OpenPositionCustomBaseAdapter(requireContext());
        mBinding.listView.setAdapter(baseAdapter);
        mBinding.listView.setOnScrollListener(this);

        LayoutInflater inflater1 = requireActivity().getLayoutInflater();
        // Replaces the toast built by setUpAlertBox above, so showMsg uses this warning layout and
        // its text view.
        View layout = inflater1.inflate(R.layout.toast_warning, requireActivity().findViewById(R.id.toast_layout_root));
        alerttoastText = layout.findViewById(R.id.toastText);
        alerttoastText.setText(R.string.your_session_has_been_expired);
        alerttoast = new Toast(getActivity());
        alerttoast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        alerttoast.setDuration(Toast.LENGTH_SHORT);
        alerttoast.setView(layout);
        setUpPingPongMsgBox();
        // getPosition returns -1 when the user's stored account number is not among the listed
        // accounts.
        int index = autoSearchArrayAdapter.getPosition(db.getAccount(Username).getAccountNo());
        if (index == -1) {
            try {
                // Falls back to the first account; with an empty list get(0) throws and the
                // handler runs instead. Passing false to setText keeps the drop-down from
                // filtering and opening.
                mBinding.spinnerAccount.setText((accountList.get(0)), false);
                onClickRefresh();
            } catch (Exception e) {
                Utilities.handleException(e);
            }
        } else {
            try {
                mBinding.spinnerAccount.setText((accountList.get(index)), false);
                onClickRefresh();
            } catch (Exception e) {
                Utilities.handleException(e);
            }
        }
        // onClickRefresh has already queued a request and set isInProgress, so this call sends
        // nothing while that one is pending.
        getData();
        setEvents();

        mBinding.spinnerAccount.dismissDropDown();

    }

    private void setEvents() {
        //lets the keyboard be closed with the done action
        mBinding.spinnerAccount.setImeOptions(EditorInfo.IME_ACTION_DONE);

        mBinding.spinnerAccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resets the scroll guard and lifts the row count so the new account's first page
                // passes the page check in getData.
                preLast = 0;
                allRowsCount = 99999999;
                onClickRefresh();
                hideKeyboard(requireActivity());

            }
        });

        mBinding.spinnerAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override

            public void onFocusChange(View v, boolean hasFocus) {
                // Puts the cursor at the end of the account text whenever focus is gained or lost.
                mBinding.spinnerAccount.setSelection(mBinding.spinnerAccount.getText().length());
            }

        });

        mBinding.spinnerAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                preLast = 0;
                allRowsCount = 99999999;
                onClickRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void onClickRefresh() {
        Utilities.println("Open Position onClickRefresh");
        // Clearing before getData makes the next page number come from size 0, i.e. page 1.
        allData.clear();
        if (currentCall != null) {
            // Cancelling makes the old call fail with isCanceled true, which onFailure checks.
            currentCall.cancel();
        }
        // Clears the flag set for the cancelled call; without this getData would refuse to send.
        isInProgress = false;
        getData();
        // getData has already read allRowsCount and preLast, so these resets apply to later loads
        // until the response overwrites the count.
        allRowsCount = 999999;
        preLast = 0;
    }

    private void showMsg(String msgText) {
        // Maps known error keywords, ignoring case, to fixed messages; any other text is shown as
        // it is.
        if (msgText.equalsIgnoreCase("NoInterNet")) {
            alerttoastText.setText(R.string.Please_check_your_internet_connectivity);
            alerttoast.show();
        } else if (msgText.equalsIgnoreCase("ClientProtocolException") || msgText.equalsIgnoreCase("Exception") || msgText.equalsIgnoreCase("ENDUP") || msgText.equalsIgnoreCase("Error")) {
            alerttoastText.setText(R.string.Please_contact_to_your_service_provider);
            alerttoast.show();
        } else {
            alerttoastText.setText(msgText);
            alerttoast.show();
        }
    }

    /**
     * Builds a short, centred toast from the alert layout; if inflating fails, the exception goes
     * to Utilities.handleException and the toast fields keep their earlier values.
     */
    private void setUpAlertBox() {

        try {

            LayoutInflater inflater = getLayoutInflater();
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

    private void setDataToAdapter(ArrayList<OpenPositionBean> data) {
        baseAdapter.refill(data);
        // data is allData here, so the footer shows loaded rows against the server total, e.g.
        // 15000 of 20000 Records., both formatted with Logs.volumeFormat.
        if (allData.size() > 0) {
            String recordCountMsg = Logs.volumeFormat.format(data.size()) + " of " + Logs.volumeFormat.format(allRowsCount) + " Records.";
            holderRecordCount.textView.setText(recordCountMsg);
        } else {
            holderRecordCount.textView.setText("0 Record.");
        }
    }

    public void getData() {
        try {
            // An empty account box sends nothing.
            if (mBinding.spinnerAccount.getText().length() > 0) {

                //don't trigger the next request while the previous one is still running
                Utilities.println("OpenPosition getData()");
                // With 15000 rows per page, a count of 20000 gives 2 pages; 0 loaded rows give
                // page 1 and 15000 give page 2, and 20000 give 3, so loading stops. A count of 0
                // gives 0 pages and no request.
                int totalPageCount = (int) Math.ceil((allRowsCount / 15000.0));
                int nextPageNo = (int) Math.ceil((allData.size() / 15000.0) + 1);
                if (totalPageCount >= nextPageNo) {
                    if (!isInProgress) {
                        // Set before enqueueing, so scroll events that arrive while the request is
                        // out do not queue another.
                        isInProgress = true;
                        ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
                        // Asks for page nextPageNo, 15000 rows in size, for the account in the
                        // box, sending the user name and feed session from Logs.
                        Call<ResponseBody> call = apiInterface.LogsServletAndroid("OpenPositionFragment", Logs.FeedSessionID, Logs.Username, "OpenPosition", nextPageNo, 15000, mBinding.spinnerAccount.getText().toString());
                        currentCall = call;
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                                // Cleared first, so a later scroll can request the next page even
                                // if the body turns out to be unusable.
                                isInProgress = false;
                                if (response.isSuccessful()) {
                                    try {
                                        if (response.body() != null) {
                                            // string() consumes the body, which can be read only
                                            // once, so the text is kept in a local and reused
                                            // below.
                                            String responseText = response.body().string();
                                            OpenPositionProcess(responseText);
                                            Utilities.println("onResponse" + ": " + responseText);
                                            Utilities.println("onResponse1" + ": " + response.message());
                                            Utilities.println("onResponse2" + ": " + response.errorBody());
                                            Utilities.println("onResponse3" + ": " + response);
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Utilities.println("onResponse4" + ": " + response.message());
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                                // A cancelled call was replaced by onClickRefresh, which already
                                // reset the flag and may have a new request pending; clearing it
                                // here would let a duplicate through.
                                if (!call.isCanceled()) {
                                    isInProgress = false;
                                }
                                t.printStackTrace();
                                Utilities.println("onFailure" + ": " + t.getMessage());
                            }
                        });

                    }
                }

            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView listView, int i) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // lastItem equals totalItemCount when the last item, the footer, is on screen, e.g. first
        // 10 + visible 5 = 15 of 15 items.
        final int lastItem = firstVisibleItem + visibleItemCount;
        Utilities.println("Open Position lastItem = " + lastItem + " , total = " + totalItemCount);
        if (lastItem == totalItemCount) {
            if (preLast != lastItem) { //to avoid multiple calls for last item
                preLast = lastItem;
                getData();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    //parses the open position response into beans and shows them in the list
    private void OpenPositionProcess(String response) {
        // Clears the flag again, matching onResponse.
        isInProgress = false;

        String recordCount = "";
        // The text after the first '^' carries the total count, with quotes stripped; a bad number
        // is logged and the previous count stays.
        if (response.contains("^")) {
            try {
                String[] spRecordCount = response.split("\\^");
                recordCount = spRecordCount[1].replaceAll("\"", "").trim();
                allRowsCount = Double.parseDouble(recordCount);
            } catch (Exception e) {
                Utilities.handleException(e);
            }
        }

        if (response.contains("|")) {
            // Each '|' piece that contains a ';' is one row of 14 fields, indexes 0 to 13; limit
            // -1 keeps trailing empty fields so field positions hold.
            String[] response_array = response.split("\\|", -1);
            String singleValue[];
            OpenPositionBean open_position_bean;
            // A row with too few fields, or with a numeric field that does not parse, throws, and
            // only that row is skipped; quantities use Logs.volumeFormat, while prices and amounts
            // use Logs.priceFormat.
            for (String n_response : response_array) {
                if (n_response.contains(";")) {
                    try {
                        singleValue = n_response.split(";", -1);
                        open_position_bean = new OpenPositionBean();
                        open_position_bean.scrip = (singleValue[0]);
                        open_position_bean.netQty = (Logs.volumeFormat.format(Double.parseDouble(singleValue[1])));
                        open_position_bean.buyTotal = (Logs.volumeFormat.format(Double.parseDouble(singleValue[2])));
                        open_position_bean.buyAverage = (Logs.priceFormat.format(Double.parseDouble(singleValue[3])));
                        open_position_bean.buyPending = (Logs.volumeFormat.format(Double.parseDouble(singleValue[4])));
                        open_position_bean.sellTotal = (Logs.volumeFormat.format(Double.parseDouble(singleValue[5])));
                        open_position_bean.sellAverage = (Logs.priceFormat.format(Double.parseDouble(singleValue[6])));
                        open_position_bean.sellPending = (Logs.volumeFormat.format(Double.parseDouble(singleValue[7])));
                        open_position_bean.MTM_Price = (Logs.priceFormat.format(Double.parseDouble(singleValue[8])));
                        open_position_bean.MTM_Amount = (Logs.priceFormat.format(Double.parseDouble(singleValue[9])));
                        open_position_bean.transactionAmount = (Logs.priceFormat.format(Double.parseDouble(singleValue[10])));
                        open_position_bean.settledProfitLoss = (Logs.priceFormat.format(Double.parseDouble(singleValue[11])));
                        open_position_bean.unsettledProfitLoss = (Logs.priceFormat.format(Double.parseDouble(singleValue[12])));
                        open_position_bean.Market = (singleValue[13]);
                        // Appends to the rows from earlier pages rather than replacing them.
                        allData.add(open_position_bean);
                    } catch (Exception e) {
                        Utilities.handleException(e);
                    }
                }
            }
        }

        // Runs even when nothing was parsed, so an empty result shows 0 Record. in the footer.
        setDataToAdapter(allData);
    }

}
