/*
 * Shows the collateral holdings of one selected account as a list that loads in pages. The account
 * field is filled from the account numbers in Logs.accountList, and on resume it is preset to the
 * stored account of the current user. Resuming, or picking an account, clears the rows and calls
 * getData, which sends one HTTP request per page of 15000 rows. Each request gets a new id, and
 * the callback drops any reply that is not for the latest id. A kept reply is parsed into
 * CollateralBean rows, which are appended to allData and pushed to the adapter on the UI thread
 * along with a record count shown in the footer. Scrolling to the end of the list asks for the
 * next page, and isInProgress holds back further requests while one is pending.
 */
package com.rensatra.nxgjsgcl.Exposure;

import static com.rensatra.nxgjsgcl.Utills.Utilities.handleException;
import static com.rensatra.nxgjsgcl.Utills.Utilities.println;

import android.app.Activity;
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

import com.rensatra.nxgjsgcl.Adapter.CollateralCustomBaseAdapter;
import com.rensatra.nxgjsgcl.Beans.AccountBean;
import com.rensatra.nxgjsgcl.Beans.CollateralBean;
import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.DatabaseHandler;
import com.rensatra.nxgjsgcl.Utills.HttpCall;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.databinding.FragmentCollateralsBinding;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class CollateralsFragment extends Fragment implements AbsListView.OnScrollListener {

    private FragmentCollateralsBinding mBinding;
    /**
     * All rows loaded so far for the current account, built up page by page; it is cleared on
     * refresh and when the view is created, and the same list is passed to the adapter's refill.
     */
    private final ArrayList<CollateralBean> allData = new ArrayList<>();

    private CollateralCustomBaseAdapter baseAdapter;
    /**
     * Total row count that decides how many pages getData may request. A reply carrying a '^'
     * count replaces it. The 99999999 set by the account listeners is overwritten with 1000 by
     * onClickRefresh before getData reads it.
     */
    private double allRowsCount = 10000;
    /**
     * Holds the footer TextView into which setDataToAdapter writes the "x of y Records." text.
     */
    private RecordCountView holderRecordCount = new RecordCountView();
    private ArrayAdapter<String> dataAdapterAccount;
    private List<String> listAccount;
    private DatabaseHandler databaseHandler;
    /**
     * End position at which onScroll last asked for data, so repeated scroll events at the same
     * list end do not call getData again; it is reset to 0 when the account changes.
     */
    private int preLast;
    /**
     * Set just before a request is sent; cleared by the reply that matches requestId, or by
     * onClickRefresh when the account text differs from requestAccount.
     */
    private boolean isInProgress = false;
    /**
     * Incremented for every request sent; each CollateralResultProcess captures the value current
     * at its request so older replies can be recognised.
     */
    private int requestId = 0;
    /**
     * Account text used for the most recent request, compared in onClickRefresh to tell whether a
     * pending request is for another account.
     */
    private String requestAccount = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentCollateralsBinding.inflate(getLayoutInflater());
        // A recreated view starts with no rows, so the first page is requested again.
        allData.clear();
        mBinding.spinnerAccount.dismissDropDown();
        return mBinding.getRoot();
    }

    /**
     * Hides the soft keyboard using the window token of the focused view, falling back to a new
     * View when nothing has focus so there is always a view to take a token from.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        databaseHandler = new DatabaseHandler(requireContext());
        // Account numbers are kept in the order of Logs.accountList; position 0 is the fallback
        // used in onResume.
        listAccount = new ArrayList<>();
        for (AccountBean accountBean : Logs.accountList) {
            listAccount.add(accountBean.getAccountNo());
        }

        dataAdapterAccount = new ArrayAdapter<>(requireContext(), R.layout.my_auto_search_list_item, listAccount);
        dataAdapterAccount.setDropDownViewResource(R.layout.my_auto_search_list_item);
        mBinding.spinnerAccount.setAdapter(dataAdapterAccount);

        // Footer View
        LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Footer row with the record count, tagged with its holder and added to the list before
        // the adapter is set.
        View footerView = inflater.inflate(R.layout.record_count, null, false);
        holderRecordCount.textView = footerView.findViewById(R.id.txtRecordCount);
        holderRecordCount.textView.setText("");
        footerView.setTag(holderRecordCount);
        mBinding.listView.addFooterView(footerView);
        baseAdapter = new CollateralCustomBaseAdapter(requireContext());
        mBinding.listView.setAdapter(baseAdapter);
        // The fragment is its own scroll listener, and onScroll drives loading of later pages.
        mBinding.listView.setOnScrollListener(this);

        // Toast
        LayoutInflater inflater2 = requireActivity().getLayoutInflater();
        View layout = inflater2.inflate(R.layout.toast_warning,
                requireActivity().findViewById(R.id.toast_layout_root));

        TextView text = layout.findViewById(R.id.toastText);
        text.setText(R.string.your_session_has_been_expired);

        Toast toast = new Toast(requireActivity());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);

        setUpPingPongMsgBox();
    }

    private void setUpPingPongMsgBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View toastLayout = inflater.inflate(R.layout.messages_pingpong, mBinding.getRoot().findViewById(R.id.alertLayout));

            TextView text = toastLayout.findViewById(R.id.alerttoastText);
            text.setText(R.string.your_session_has_been_expired);

            Toast toast = new Toast(requireContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastLayout);
        } catch (Exception e) {
            handleException(e);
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
        Logs.globalContext = requireContext();

        // Presets the account field to the user's stored account. When getPosition returns -1, the
        // first list entry is used instead, and an empty list makes get(0) throw, which
        // handleException catches. Passing false to setText sets the text without filtering the
        // dropdown.
        String accountID = databaseHandler.getAccount(Logs.Username).getAccountNo();
        int accountPosition = dataAdapterAccount.getPosition(accountID);
        if (accountPosition == -1) {
            try {
                mBinding.spinnerAccount.setText(listAccount.get(0), false);
            } catch (Exception e) {
                handleException(e);
            }
        } else {
            try {
                mBinding.spinnerAccount.setText(listAccount.get(accountPosition), false);
            } catch (Exception e) {
                handleException(e);
            }
        }
        // When no request is pending, this getData sends page 1. onClickRefresh then clears the
        // rows, but because isInProgress is still true and the account is unchanged, its own
        // getData sends nothing, and the list shows "0 Record." until the reply arrives.
        getData();
        // Listeners are registered again on each resume; each setter replaces the earlier
        // listener.
        setEvents();
        setUpPingPongMsgBox();
        mBinding.spinnerAccount.dismissDropDown();
        onClickRefresh();
    }

    private void setEvents() {
        mBinding.spinnerAccount.setImeOptions(EditorInfo.IME_ACTION_DONE);

        mBinding.spinnerAccount.setOnItemClickListener((parent, view, position, id) -> {
            // Choosing an account resets the scroll marker and reloads from page 1 through
            // onClickRefresh, then hides the keyboard.
            preLast = 0;
            allRowsCount = 99999999;
            onClickRefresh();
            hideKeyboard(requireActivity());
        });

        // On any focus change, the cursor is moved to the end of the account text.
        mBinding.spinnerAccount.setOnFocusChangeListener((v, hasFocus) -> mBinding.spinnerAccount.setSelection(mBinding.spinnerAccount.getText().length()));

        mBinding.spinnerAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                preLast = 0;
                allRowsCount = 99999999;
                onClickRefresh();
                hideKeyboard(requireActivity());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

    }

    /**
     * Clears the rows and sets the total to 1000, so getData sees that one page is needed. If a
     * pending request was for a different account, isInProgress is cleared so the new account can
     * be requested at once, and the old reply is then dropped because requestId has moved on. The
     * list is emptied on screen right away.
     */
    public void onClickRefresh() {
        allData.clear();
        allRowsCount = 1000;
        if (isInProgress && !requestAccount.equals(mBinding.spinnerAccount.getText().toString())) {
            isInProgress = false;
        }
        getData();
        setDataToAdapter(allData);
    }

    /**
     * Does nothing once the fragment is detached from its activity. Otherwise it posts the refill
     * to the UI thread so the request callback can call it too. With 250 rows and a total of 1000,
     * the footer reads "250 of 1000 Records." with both numbers formatted by Logs.volumeFormat.
     */
    private void setDataToAdapter(ArrayList<CollateralBean> allData) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            baseAdapter.refill(allData);
            if (CollateralsFragment.this.allData.size() > 0) {
                String recordCount = Logs.volumeFormat.format(allData.size()) + " of " + Logs.volumeFormat.format(allRowsCount) + " Records.";
                holderRecordCount.textView.setText(recordCount);
            } else {
                holderRecordCount.textView.setText("0 Record.");
            }

        });
    }

    private synchronized void getData() {
        try {

            // An empty account field means no request is sent.
            if (mBinding.spinnerAccount.getText().length() > 0) {

                // Pages hold 15000 rows, and a page is asked for only while the known total needs
                // more. With a total of 1000 and no rows, pagesNeeded is 1 and pageNo is 1, so one
                // request goes out. With 1000 rows loaded, currentRecordsPage becomes 1 and no
                // further request is made. With a total of 32000 and 15000 rows loaded, page 2 is
                // asked for.
                double pageSize = 15000.0;
                int pagesNeeded = (int) Math.ceil(allRowsCount / pageSize);
                int currentRecordsPage = (int) Math.ceil(allData.size() / pageSize);
                int pageNo = currentRecordsPage + 1;
                String recordSubSet = "15000";

                if (pagesNeeded >= (currentRecordsPage + 1)) {

                    // Only one request is outstanding at a time; later scroll or refresh calls are
                    // skipped until the reply clears the flag.
                    if (!isInProgress) {
                        // Each query value is URL-encoded as UTF-8 before being joined into the
                        // servlet URL.
                        String userID = URLEncoder.encode(Logs.Username, "UTF-8");
                        String ACCOUNT_NO = URLEncoder.encode(mBinding.spinnerAccount.getText().toString(), "UTF-8");
                        String SESSION_ID = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");
                        String logName = URLEncoder.encode("Collateral", "UTF-8");
                        String fromActivity = URLEncoder.encode("CollateralFragment", "UTF-8");

                        // The id and the account are recorded before the call so the reply can be
                        // matched to this request.
                        requestId++;
                        requestAccount = mBinding.spinnerAccount.getText().toString();
                        HttpCall call = new HttpCall(requireContext(), new CollateralResultProcess(requestId));

                        String url = AppConfig.serverURL + "LogsServletAndroid?FromActivity=" + fromActivity +
                                "&SESSION_ID=" + SESSION_ID +
                                "&userid=" + userID +
                                "&acc=" + ACCOUNT_NO +
                                "&logname=" + logName +
                                "&pageNo=" + pageNo +
                                "&recordSize=" + recordSubSet;
                        // The flag is set before execute, so a scroll event during the call cannot
                        // send the same page twice.
                        isInProgress = true;
                        call.execute(url);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while building or sending the request, including encoding, is passed to
            // handleException; if it happens before the flag is set, a later call can try again.
            handleException(e);
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The footer counts as an item in totalItemCount. For example, with first visible 0, 10
        // visible and 10 in total, lastItem is 10, which equals the total; preLast becomes 10 and
        // getData runs once for that end position.
        int lastItem = firstVisibleItem + visibleItemCount;
        if (lastItem == totalItemCount && preLast != lastItem) {
            preLast = lastItem;
            getData();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Reply handler tied to the request id it was created with.
     */
    private class CollateralResultProcess implements CallReturn {

        private final int id;

        CollateralResultProcess(int id) {
            this.id = id;
        }

        /*
         * Row fields, separated by ';':
         * 1. Scrip Symbol
         * 2. Pending Sell Quantity
         * 3. Total Quantity
         * 4. Sold Quantity
         * 5. Avg Buy Rate
         * 6. Avg Sell Rate
         * 7. Percent
         * 8. Marginized Value
         * 9. MTM Price
         * 10. MTM Amount
         * 11. Settled P&L
         * 12. Unsettled P&L
         * */
        @Override
        public String onCallCompleted(String results) {
            // A reply to an older request is ignored and leaves isInProgress as the newer request
            // set it.
            if (id != requestId) {
                return null;
            }
            isInProgress = false;
            println("Debug : " + results);
            // Replies equal to one of these markers, ignoring case, are treated as errors and
            // leave the list untouched.
            if (!results.equalsIgnoreCase("NoInterNet") && !results.equalsIgnoreCase("ClientProtocolException") && !results.equalsIgnoreCase("IOException") && !results.equalsIgnoreCase("Exception") && !results.equalsIgnoreCase("ENDUP")) {
                if (results.contains("^")) {
                    // The total is the text after the first '^' with quotes removed; for example,
                    // ^"1200" gives 1200.0. If that piece is missing or is not a number, the
                    // exception is handled and the earlier total stays.
                    String[] sPlitResult = results.split("\\^");
                    try {
                        String allRowCountString = sPlitResult[1].replaceAll("\"", "").trim();
                        allRowsCount = Double.parseDouble(allRowCountString);
                    } catch (Exception e) {
                        handleException(e);
                    }
                }
                if (results.contains("|")) {
                    // The -1 limit keeps empty pieces; only pieces containing ';' are read as
                    // rows.
                    final String[] split = results.split("\\|", -1);
                    for (String s : split) {
                        if (s.contains(";")) {
                            try {
                                // A row with fewer than twelve fields or a non-numeric value
                                // throws before add, so that row alone is skipped. The scrip is
                                // kept as sent, quantities are formatted with volumeFormat, and
                                // rates and amounts with priceFormat.
                                String[] res = s.split(";", -1);
                                CollateralBean collateral = new CollateralBean();
                                collateral.scrip = res[0];
                                collateral.pendingSell = Logs.volumeFormat.format(Double.parseDouble(res[1]));
                                collateral.totalQuantity = Logs.volumeFormat.format(Double.parseDouble(res[2]));
                                collateral.soldQuantity = Logs.volumeFormat.format(Double.parseDouble(res[3]));
                                collateral.avgBuyRate = Logs.priceFormat.format(Double.parseDouble(res[4]));
                                collateral.avgSellRate = Logs.priceFormat.format(Double.parseDouble(res[5]));
                                collateral.percent = Logs.priceFormat.format(Double.parseDouble(res[6]));
                                collateral.marginizedValue = Logs.priceFormat.format(Double.parseDouble(res[7]));
                                collateral.MTM_Price = Logs.priceFormat.format(Double.parseDouble(res[8]));
                                collateral.MTM_Amount = Logs.priceFormat.format(Double.parseDouble(res[9]));
                                collateral.settledProfitLoss = Logs.priceFormat.format(Double.parseDouble(res[10]));
                                collateral.unsettledProfitLoss = Logs.priceFormat.format(Double.parseDouble(res[11]));
                                allData.add(collateral);
                            } catch (Exception e) {
                                handleException(e);
                            }
                        }
                    }

                }
                // New rows are appended to those from earlier pages before the adapter is
                // refilled.
                setDataToAdapter(allData);
            } else {
                println("Collateral Fragment Result Process Some Error");
            }
            return null;
        }
    }

}
