/*
 * Runs a cash withdrawal request screen. The user picks one of their accounts, sees its balance
 * fetched from the server, types an amount, picks one of four withdrawal options and enters a PIN,
 * then confirms in a dialog before the request is sent as a URL query. The balance, the branch
 * city list and the bank details come from Retrofit calls whose text replies are split on '|' or
 * ';' and written into the bound views. The option handlers set transferType, which
 * setWithdrawalRequest later turns into the deliveryType parameter, so an option must be chosen
 * through those handlers before sending. Server outcomes end in showMsg, which maps known reply
 * strings to toast texts, and the shared Logs state supplies the user, session id, accounts, city
 * list and price format.
 */
package com.rensatra.nxgjsgcl.CashWithdrawal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.Beans.AccountBean;
import com.rensatra.nxgjsgcl.Beans.CityBean;
import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.DatabaseHandler;
import com.rensatra.nxgjsgcl.Utills.HttpCall;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.ActivityCashWithdrawalRequestBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listeners, validators and the send step share this activity's fields: the current account, the
 * chosen option's label and the last amount text.
 */
public class CashWithdrawalRequestActivity extends AppCompatActivity {

    /**
     * toast shows server outcomes through showMsg, and alerttoast shows validation errors. Both
     * use custom layouts and are only assigned once onStart builds them.
     */
    private Toast toast, alerttoast;
    private TextView alerttoastText, toastText;
    /**
     * transferType holds the chosen option's label and selects the branch in setWithdrawalRequest.
     * selectedLocation is only written and logged; the pickup city sent to the server is read back
     * from the location field itself.
     */
    private String changeValue, AccNum, transferType, selectedLocation;
    /**
     * Wraps the shared Logs.cities list. It is replaced each time addItemsOnLocationSpinner runs
     * after a city reload.
     */
    private ArrayAdapter<String> locationAdapter;
    private ActivityCashWithdrawalRequestBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before the layout is inflated so the inflated views pick up its
        // attributes. Real and virtual trading use different themes.
        if (Logs.isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        } else {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }

        mBinding = ActivityCashWithdrawalRequestBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // In day mode the bar icons are switched to their dark variant so they stay visible on
        // light bars. Night and undefined modes keep the defaults.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                break;
        }

        // In night mode the navigation bar is painted black to match the dark theme.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
        }

        // Fills the account field and starts the first balance request before the user touches
        // anything.
        addItemsOnSpinner();
        // The pickup location field stays locked, with a zero-height drop-down, until
        // onChequePickup unlocks it and restores the height.
        mBinding.locationSpinner.setClickable(false);
        mBinding.locationSpinner.setEnabled(false);
        mBinding.locationSpinner.dismissDropDown();
        mBinding.locationSpinner.setDropDownHeight(0);

        // The four bank detail fields stay hidden until the fund transfer or other account option
        // shows them.
        mBinding.branch.setVisibility(View.GONE);
        mBinding.bank.setVisibility(View.GONE);
        mBinding.acc.setVisibility(View.GONE);
        mBinding.ttitle.setVisibility(View.GONE);

        // isValidateOptions only checks that some option is ticked. Each ticked option then runs
        // its own validator and, if that passes, opens the confirmation dialog. Fund transfer and
        // other account share isValid, which also requires the bank fields. The option handlers
        // untick the previous choice, so one branch is expected to run.
        mBinding.sendRequest.setOnClickListener(v -> {
            if (isValidateOptions()) {
                if (mBinding.FundTransfer.isChecked()) {
                    if (isValid())
                        setWithdrawalConfirmationDialog();
                }
                if (mBinding.ChequeDelivery.isChecked()) {
                    if (isValidForDelivery())
                        setWithdrawalConfirmationDialog();
                }
                if (mBinding.ChequePickup.isChecked()) {
                    if (isValidForPickup())
                        setWithdrawalConfirmationDialog();
                }
                if (mBinding.OtherAccount.isChecked()) {
                    if (isValid())
                        setWithdrawalConfirmationDialog();
                }
            }
        });
        // Opens the statement screen for earlier withdrawal requests; this screen stays on the
        // back stack.
        mBinding.requestlink.setOnClickListener(v -> startActivity(new Intent(CashWithdrawalRequestActivity.this, CashWithdrawalStatementActivity.class)));
    }

    @Override
    protected void onStart() {
        // Both toasts are built here, before the city request starts, because that request's error
        // path writes into toastText. They are rebuilt on every start.
        super.onStart();
        setUpAlertBox();
        setUpMsgBox();
        // Attaches the amount watcher that keeps the remaining amount in step with the typed
        // amount.
        addTextWatcher();
        getBranchesCityName();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press calls onBackPressed, which does nothing here, and the event then
        // continues to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clickability of the location field is reset on each resume; onChequePickup sets it again
        // when that option is picked.
        mBinding.locationSpinner.setClickable(false);
    }

    private void addItemsOnSpinner() {
        // Account numbers are taken from the shared Logs.accountList, in that list's order.
        List<String> list = new ArrayList<>();
        for (AccountBean bean : Logs.accountList) {
            list.add(bean.getAccountNo());
        }
        mBinding.locationSpinner.setEnabled(false);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.my_auto_search_list_item, list);
        dataAdapter.setDropDownViewResource(R.layout.my_auto_search_list_item);
        mBinding.spinnerAccount.setAdapter(dataAdapter);

        // Selecting an entry resets the form: the amount, the bank fields, the account field text,
        // the shared city list and all four options. The remaining field falls back to the zero
        // string.
        mBinding.spinnerAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AccNum = parent.getSelectedItem().toString();
                mBinding.spinnerAccount.setText(AccNum);
                mBinding.wamount.setText("");
                mBinding.ramount.setText(R.string.zero_amount);
                Objects.requireNonNull(mBinding.branch.getText()).clear();
                Objects.requireNonNull(mBinding.bank.getText()).clear();
                mBinding.spinnerAccount.getText().clear();
                Objects.requireNonNull(mBinding.ttitle.getText()).clear();
                Logs.cities.clear();
                mBinding.FundTransfer.setChecked(false);
                mBinding.ChequePickup.setChecked(false);
                mBinding.ChequeDelivery.setChecked(false);
                mBinding.OtherAccount.setChecked(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // A click on a drop-down entry takes the field text as the account, asks for its balance,
        // then clears the amount and bank fields. Three of the options are unticked here;
        // OtherAccount is left as it is.
        mBinding.spinnerAccount.setOnItemClickListener((parent, view, position, id) -> {
            AccNum = mBinding.spinnerAccount.getText().toString();
            getAccountBalance();
            mBinding.FundTransfer.setChecked(false);
            mBinding.ChequePickup.setChecked(false);
            mBinding.ChequeDelivery.setChecked(false);
            Objects.requireNonNull(mBinding.wamount.getText()).clear();
            Objects.requireNonNull(mBinding.branch.getText()).clear();
            Objects.requireNonNull(mBinding.bank.getText()).clear();
            Objects.requireNonNull(mBinding.acc.getText()).clear();
            Objects.requireNonNull(mBinding.ttitle.getText()).clear();
        });

        // Preselects the account stored for the logged-in user in the local database. getPosition
        // gives -1 when that number is not in the list, and then the first entry is used. Passing
        // false to setText keeps the auto-complete filter from opening the drop-down.
        if (!list.isEmpty()) {
            DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());
            int spinnerPosition = dataAdapter.getPosition(databaseHandler.getAccount(Logs.Username).getAccountNo());
            if (spinnerPosition == -1)
                mBinding.spinnerAccount.setText(list.get(0), false);
            else
                mBinding.spinnerAccount.setText(list.get(spinnerPosition), false);
        }
        // Runs even when the list is empty, in which case the balance is asked for with empty
        // account text.
        getAccountBalance();
    }

    private void addItemsOnLocationSpinner() {
        // ArrayAdapter keeps a reference to the list it is given, so the adapter shows the city
        // list as it stands in Logs.cities.
        locationAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.my_auto_search_list_item, Logs.cities);
        locationAdapter.setDropDownViewResource(R.layout.my_auto_search_list_item);
        mBinding.locationSpinner.setAdapter(locationAdapter);

        mBinding.locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Logs the new city. setWithdrawalRequest does not read selectedLocation; it reads
                // the field text instead.
                selectedLocation = parent.getSelectedItem().toString();
                Utilities.println("Cash withdrawal location changed: " + selectedLocation);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A click on a city copies the field text and asks again for the current account's
        // balance.
        mBinding.locationSpinner.setOnItemClickListener((parent, view, position, id) -> {
            selectedLocation = mBinding.locationSpinner.getText().toString();
            getAccountBalance();
        });
    }

    private void addTextWatcher() {
        mBinding.wamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Commas are stripped so grouped numbers parse. Example: amount "1,500" against
                // available "10,000.00" gives 1500 and 10000, so 8500 is formatted through
                // Logs.priceFormat and shown in green.
                changeValue = Objects.requireNonNull(mBinding.wamount.getText()).toString().replace(",", "");
                if (changeValue.length() > 0) {
                    double withdrawAmount;
                    double aamount;
                    try {
                        withdrawAmount = Double.parseDouble(mBinding.wamount.getText().toString().replace(",", ""));
                        aamount = Double.parseDouble(mBinding.aamount.getText().toString().replace(",", ""));

                        // An amount equal to the balance is accepted here and leaves zero. A
                        // larger amount only raises the alert and leaves the remaining field as it
                        // was.
                        if (withdrawAmount <= aamount) {
                            aamount = aamount - withdrawAmount;
                            String finalAmount = Logs.priceFormat.format(aamount);
                            // The formatted text is searched for a minus sign to choose between
                            // red and green.
                            if (finalAmount.contains("-")) {
                                mBinding.ramount.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
                            } else {
                                mBinding.ramount.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
                            }
                            mBinding.ramount.setText(finalAmount);
                        } else {
                            alerttoastText.setText(R.string.more_than_available_fund);
                            alerttoast.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the amount is emptied, remaining shows the full available text again.
                if (Objects.requireNonNull(mBinding.wamount.getText()).toString().isEmpty()) {
                    mBinding.ramount.setText(mBinding.aamount.getText().toString());
                }
            }
        });
    }

    public void hideKeyboard() {
        // Hides the soft keyboard using the root view's window token, whatever view holds focus.
        InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mBinding.getRoot().getWindowToken(), 0);
    }

    private void showMsg(String msg) {

        // The checks run in order. Any reply containing "null" anywhere counts as no result before
        // the exact matches are tried. Those matches ignore case, and a reply that matches none of
        // them is shown word for word.
        if (msg.contains("null")) {
            toastText.setText(R.string.no_result_from_the_server);
            toast.show();
        } else if (msg.equalsIgnoreCase("NoInterNet")) {
            toastText.setText(R.string.Please_check_your_internet_connectivity);
            toast.show();
        } else if (msg.equalsIgnoreCase("ClientProtocolException") || msg.equalsIgnoreCase("Exception") || msg.equalsIgnoreCase("ENDUP") || msg.equalsIgnoreCase("Error")) {
            toastText.setText(R.string.Please_contact_to_your_service_provider);
            toast.show();
        } else if (msg.equalsIgnoreCase("Invalid Pincode")) {
            toastText.setText(R.string.invalid_pin_code);
            toast.show();
        } else if (msg.equalsIgnoreCase("Insufficient -- Available Amount")) {
            toastText.setText(R.string.in_amount);
            toast.show();
        } else if (msg.equalsIgnoreCase("Error -- invalid/incomplete parameters")) {
            toastText.setText(R.string.please_fill_all_mandatory_fields);
            toast.show();
        } else if (msg.equalsIgnoreCase("Success")) {
            // On success the balance is fetched again, the amount and comments are cleared,
            // remaining is reset to the current available text and the ticked option is unticked.
            // The PIN and bank detail fields keep their contents.
            getAccountBalance();
            toastText.setText("Done");
            toast.show();
            hideKeyboard();
            Objects.requireNonNull(mBinding.wamount.getText()).clear();
            mBinding.ramount.setText(mBinding.aamount.getText().toString());
            Objects.requireNonNull(mBinding.comments.getText()).clear();
            // The else-if chain stops at the first ticked option it finds, checking in the order
            // delivery, pickup, other account, fund transfer.
            if (mBinding.ChequeDelivery.isChecked()) {
                mBinding.ChequeDelivery.setChecked(false);
            } else if (mBinding.ChequePickup.isChecked()) {
                mBinding.ChequePickup.setChecked(false);
            } else if (mBinding.OtherAccount.isChecked()) {
                mBinding.OtherAccount.setChecked(false);
            } else if (mBinding.FundTransfer.isChecked()) {
                mBinding.FundTransfer.setChecked(false);
            }
        } else {
            toastText.setText(msg);
            toast.show();
        }
    }

    /**
     * HttpCall takes this as its completion callback for the withdrawal request. The reply is
     * trimmed before showMsg matches it against the exact strings, and the return value is always
     * null.
     */
    private class setWithdrawalRequestProcess implements CallReturn {

        @Override
        public String onCallCompleted(String response) {
            String msg = response.trim();
            showMsg(msg);
            return null;
        }
    }

    private void getAccountBalance() {
        try {
            ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
            // The account comes from the account field text rather than AccNum, so whatever text
            // that field holds is what gets queried.
            Call<ResponseBody> call = apiInterface.getAccountBalance(mBinding.spinnerAccount.getText().toString(), Logs.FeedSessionID, Logs.Username);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    // The body is read as a single string and handed to getAccountResultProcess. A
                    // null body does nothing.
                    if (response.isSuccessful()) {
                        String result;
                        try {
                            if (response.body() != null) {
                                result = response.body().string();
                                getAccountResultProcess(result);
                            }
                        } catch (IOException e) {
                            // An unreadable body, a non-2xx reply or a failure ends the attempt
                            // with a message.
                            showMsg("Exception");
                        }
                    } else {
                        showMsg("Error");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    // Every transport failure is reported as a connectivity problem, whatever its
                    // cause.
                    showMsg("NoInterNet");
                }
            });
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    private void getAccountResultProcess(String result) {
        try {
            // The balance is expected in the second '|'-separated field. Example: "OK|-250.5"
            // gives "-250.5", so the available amount turns red and both the available and
            // remaining fields show it through priceFormat. A reply without '|' leaves the views
            // unchanged. A balance that does not parse throws into handleException after the
            // colour is already set.
            if (result.contains("|")) {
                String balance = (result.split("\\|", -1))[1];
                if (balance.contains("-")) {
                    mBinding.aamount.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
                } else {
                    mBinding.aamount.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
                }
                mBinding.ramount.setText(Logs.priceFormat.format(Double.parseDouble(balance)));

                String finalAmount = (Logs.priceFormat.format(Double.parseDouble(balance)));
                mBinding.aamount.setText(finalAmount);
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * This static variant hides the keyboard for whichever view has focus. With no focused view it
     * falls back to the token of a new, unattached view.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void getBranchesCityName() {
        try {
            ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
            // Only the session id is sent; the reply is the full list of branch cities.
            Call<ResponseBody> call = apiInterface.getBranchesCityName(Logs.FeedSessionID);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        String result;
                        try {
                            // A body that cannot be read is only printed, and no message is shown.
                            if (response.body() != null) {
                                result = response.body().string();
                                getBranchesCityNameProcess(result);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        showMsg("Error");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    showMsg("NoInterNet");
                }
            });
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    private void getBranchesCityNameProcess(String result) {
        // The reply is city names separated by '|'. The -1 limit keeps empty pieces, so "A|B|"
        // gives three entries with the last one empty. A reply without '|' keeps the previous
        // list.
        if (result.contains("|")) {
            Logs.cities.clear();
            String[] cities = result.split("\\|", -1);
            for (String city : cities) {
                CityBean cityBean = new CityBean();
                cityBean.setCityName(city);
                Logs.cities.add(cityBean.getCityName());
                // Inside the loop the existing adapter is set again. The adapter over the filled
                // list is built after the loop by addItemsOnLocationSpinner.
                mBinding.locationSpinner.setAdapter(locationAdapter);
            }
            addItemsOnLocationSpinner();
        }
    }

    /**
     * Handles the fund transfer option. It shows the bank fields read-only, locks the other
     * options and the location field, then asks the server for the bank details registered for the
     * account. getFundBankNameProcess or bankLookupFailed unlocks the options again.
     */
    public void getFundBankName(View v) {
        mBinding.branch.setVisibility(View.VISIBLE);
        mBinding.bank.setVisibility(View.VISIBLE);
        mBinding.acc.setVisibility(View.VISIBLE);
        mBinding.ttitle.setVisibility(View.VISIBLE);
        // FundTransfer is made non-clickable while the other three options are disabled, so it
        // stays ticked while the lookup runs.
        mBinding.FundTransfer.setClickable(false);
        mBinding.ChequeDelivery.setEnabled(false);
        mBinding.ChequePickup.setEnabled(false);
        mBinding.OtherAccount.setEnabled(false);
        mBinding.locationSpinner.setClickable(false);
        mBinding.locationSpinner.setEnabled(false);
        mBinding.locationSpinner.dismissDropDown();
        mBinding.locationSpinner.setDropDownHeight(0);

        // The else branch runs only when getText returns null. It unticks fund transfer and asks
        // the user to select an account.
        if (mBinding.acc.getText() != null) {
            // transferType takes the button's label, which setWithdrawalRequest compares with
            // "Fund Transfer".
            transferType = mBinding.FundTransfer.getText().toString();
            mBinding.branch.setEnabled(false);
            mBinding.bank.setEnabled(false);
            mBinding.acc.setEnabled(false);
            mBinding.ttitle.setEnabled(false);
            if (mBinding.ChequeDelivery.isChecked()) {
                mBinding.ChequeDelivery.setChecked(false);
            } else if (mBinding.ChequePickup.isChecked()) {
                mBinding.ChequePickup.setChecked(false);
            } else if (mBinding.OtherAccount.isChecked()) {
                mBinding.OtherAccount.setChecked(false);
            }

            try {
                ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
                Call<ResponseBody> call = apiInterface.getFundBankName(
                        Logs.Username, mBinding.spinnerAccount.getText().toString(), Logs.FeedSessionID);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            String result;
                            try {
                                if (response.body() != null) {
                                    // If the body cannot be read, the error is only printed, and
                                    // neither the process step nor bankLookupFailed runs.
                                    result = response.body().string();
                                    getFundBankNameProcess(result);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            bankLookupFailed("Error");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        bankLookupFailed("NoInterNet");
                    }
                });
            } catch (Exception e) {
                Utilities.handleException(e);
            }
        } else {
            mBinding.FundTransfer.setChecked(false);
            toastText.setText(R.string.please_select_an_account);
            toast.show();
        }
    }

    /**
     * A failed lookup says why and gives the options back, so the lookup can be asked for again.
     */
    private void bankLookupFailed(String msg) {
        // Goes through showMsg, so "Error" and "NoInterNet" get the same texts as in the other
        // requests.
        showMsg(msg);
        mBinding.FundTransfer.setClickable(true);
        mBinding.ChequeDelivery.setEnabled(true);
        mBinding.ChequePickup.setEnabled(true);
        mBinding.OtherAccount.setEnabled(true);
    }

    private void getFundBankNameProcess(String result) {
        // Expected reply: customerId;accNo;bank;title;branch, split on ';'. Any other reply is
        // shown as the error text.
        // The options disabled by getFundBankName are re-enabled whatever the reply.
        mBinding.FundTransfer.setClickable(true);
        mBinding.ChequeDelivery.setEnabled(true);
        mBinding.ChequePickup.setEnabled(true);
        mBinding.OtherAccount.setEnabled(true);
        // The -1 limit keeps empty fields, so an empty value is shown as the NULL string resource.
        // Example: "a;b;;d;e" leaves the bank field empty, so it shows R.string.NULL. Pieces past
        // the fifth are ignored, and customerId is read but never shown.
        String[] fields = result.split(";", -1);
        if (fields.length >= 5) {
            String customerId = fields[0];
            String accNo = fields[1];
            String bank = fields[2];
            String ttitle = fields[3];
            String branch = fields[4];

            if (branch.isEmpty())
                mBinding.branch.setText(R.string.NULL);
            else
                mBinding.branch.setText(branch);

            if (bank.isEmpty())
                mBinding.bank.setText(R.string.NULL);
            else
                mBinding.bank.setText(bank);

            if (accNo.isEmpty())
                mBinding.acc.setText(R.string.NULL);
            else
                mBinding.acc.setText(accNo);

            if (ttitle.isEmpty())
                mBinding.ttitle.setText(R.string.NULL);
            else
                mBinding.ttitle.setText(ttitle);
        } else {
            // A reply without the five fields is shown to the user as the error text.
            alerttoastText.setText(result);
            alerttoast.show();
        }
    }

    /**
     * Closing the screen goes through this handler, since the back key does nothing here.
     */
    public void onBackBtnClick(View v) {
        finish();
    }

    /**
     * Returns false only when both amounts parse and the withdrawal is strictly below the
     * available balance. In that case it writes the plain difference into remaining with
     * String.valueOf rather than priceFormat. It returns true otherwise, including for empty or
     * unparsable text and for an amount equal to the balance. Example: 500 against 500.00 returns
     * true. Callers treat true as a failure and report insufficient funds.
     */
    private boolean checkAmount() {
        // requireNonNull means changeValue can never be null after this line.
        changeValue = Objects.requireNonNull(mBinding.wamount.getText()).toString();
        Utilities.println("change value " + changeValue);
        if (changeValue != null && changeValue.length() > 0) {
            double withdrawAmount;
            double aamount;
            try {
                withdrawAmount = Double.parseDouble(mBinding.wamount.getText().toString().replace(",", ""));
                aamount = Double.parseDouble(mBinding.aamount.getText().toString().replace(",", ""));

                if (withdrawAmount < aamount) {
                    aamount = aamount - withdrawAmount;
                    mBinding.ramount.setText(String.valueOf(aamount));
                    return false;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Serves fund transfer and other account. The checks run in order: amount within balance,
     * account field, amount present, bank account, bank, branch, title, then PIN. The first
     * failure is shown and stops the checks. Because checkAmount runs first, an empty amount
     * reports insufficient funds rather than the amount prompt.
     */
    private boolean isValid() {
        String wamount = Objects.requireNonNull(mBinding.wamount.getText()).toString();
        String account = Objects.requireNonNull(mBinding.acc.getText()).toString();
        String pin = Objects.requireNonNull(mBinding.pin.getText()).toString();
        String acc = mBinding.spinnerAccount.getText().toString();
        String bank = Objects.requireNonNull(mBinding.bank.getText()).toString();
        String branch = Objects.requireNonNull(mBinding.branch.getText()).toString();
        String title = Objects.requireNonNull(mBinding.ttitle.getText()).toString();

        if (checkAmount()) {
            alerttoastText.setText(R.string.you_do_not_have_this_much_amount);
            alerttoast.show();
            return false;
        } else if (acc.isEmpty()) {
            alerttoastText.setText(R.string.please_select_an_account);
            alerttoast.show();
            return false;
        } else if (wamount.isEmpty()) {
            alerttoastText.setText(R.string.tell_your_amount);
            alerttoast.show();
            return false;
        } else if (account.length() == 0) {
            alerttoastText.setText(R.string.please_select_an_account);
            alerttoast.show();
            return false;
        } else if (bank.length() <= 0) {
            alerttoastText.setText(R.string.please_enter_a_bank_name);
            alerttoast.show();
            return false;
        } else if (branch.length() <= 0) {
            alerttoastText.setText(R.string.please_enter_a_branch_name);
            alerttoast.show();
            return false;
        } else if (title.length() <= 0) {
            alerttoastText.setText(R.string.please_enter_a_user_title);
            alerttoast.show();
            return false;
        } else if (pin.length() == 0 || pin.length() <= 3) {
            this.alerttoastText.setText(R.string.enter_valid_pin);
            this.alerttoast.show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Cheque delivery needs no bank details. The empty-amount check comes before checkAmount, so
     * an empty amount gets the amount prompt. The PIN and the account follow, and AccNum is
     * refreshed from the field first.
     */
    private boolean isValidForDelivery() {
        AccNum = mBinding.spinnerAccount.getText().toString();
        String amountText = Objects.requireNonNull(mBinding.wamount.getText()).toString();
        String pinText = Objects.requireNonNull(mBinding.pin.getText()).toString();
        if (amountText.isEmpty()) {
            alerttoastText.setText(R.string.tell_your_amount);
            alerttoast.show();
            return false;
        } else if (checkAmount()) {
            alerttoastText.setText(R.string.you_do_not_have_this_much_amount);
            alerttoast.show();
            return false;
        } else if (pinText.length() == 0 || pinText.length() <= 3) {
            alerttoastText.setText(R.string.enter_valid_pin);
            alerttoast.show();
            return false;
        } else if (AccNum.isEmpty()) {
            alerttoastText.setText(R.string.please_select_an_account);
            alerttoast.show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Hides the keyboard, then builds a GET URL with every value URL-encoded as UTF-8 and hands it
     * to HttpCall. The reply goes to setWithdrawalRequestProcess. transferType must already be set
     * by an option handler. If it matches none of the three labels, the type and reason are sent
     * empty.
     */
    private void setWithdrawalRequest() {
        hideKeyboard(CashWithdrawalRequestActivity.this);
        try {
            String reason = "";
            String withdrawType = "";
            // Delivery sends only the comments. Pickup sends "Pickup:" plus the location field
            // text, for example "Pickup:A" for city A. Fund transfer folds the bank, branch,
            // account number and title into the description.
            if (transferType.equalsIgnoreCase("Cheque Delivery")) {
                withdrawType = "Delivery";
                reason = Objects.requireNonNull(mBinding.comments.getText()).toString();
            } else if (transferType.equalsIgnoreCase("Cheque Pickup")) {
                withdrawType = "Pickup:" + mBinding.locationSpinner.getText().toString();
                reason = Objects.requireNonNull(mBinding.comments.getText()).toString();
            } else if (transferType.equalsIgnoreCase("Fund Transfer")) {
                withdrawType = "FundTransfer";
                // The Editables are joined by string concatenation, which calls toString on each
                // one.
                reason = Objects.requireNonNull(mBinding.comments.getText()) + "   ,Bank Name: " + Objects.requireNonNull(mBinding.bank.getText()) + ", Branch: " + Objects.requireNonNull(mBinding.branch.getText()) + " ,Account Number: " + Objects.requireNonNull(mBinding.acc.getText()) + ", Title: " + Objects.requireNonNull(mBinding.ttitle.getText());
            }

            String encodedUserId = URLEncoder.encode(Logs.Username, "UTF-8");
            String encodedAcc = URLEncoder.encode(mBinding.spinnerAccount.getText().toString(), "UTF-8");
            String encodedSession = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");
            String encodedReason = URLEncoder.encode(reason, "UTF-8");
            String encodedPin = URLEncoder.encode(Objects.requireNonNull(mBinding.pin.getText()).toString().trim(), "UTF-8");
            String encodedAmount = URLEncoder.encode(Objects.requireNonNull(mBinding.wamount.getText()).toString(), "UTF-8");
            String encodedWithdrawType = URLEncoder.encode(withdrawType, "UTF-8");
            // The bank account field is sent for every option. The cheque handlers clear it, so it
            // is empty for delivery and pickup.
            String encodedBankAcc = URLEncoder.encode(Objects.requireNonNull(mBinding.acc.getText()).toString(), "UTF-8");

            String url = AppConfig.serverURL + "setWithdrawlRequest?"
                    + "userid=" + encodedUserId
                    + "&account=" + encodedAcc
                    + "&pin=" + encodedPin
                    + "&amount=" + encodedAmount
                    + "&desc=" + encodedReason
                    + "&deliveryType=" + encodedWithdrawType
                    + "&bank_AccountNo=" + encodedBankAcc
                    + "&SESSION_ID=" + encodedSession;
            // Prints the encoded reason to standard output.
            System.out.println("debug :" + encodedReason);

            new HttpCall(getApplicationContext(), new setWithdrawalRequestProcess()).execute(url);
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Handles cheque delivery. It hides, locks and clears the bank fields, locks the location
     * field and takes transferType from the button label.
     */
    public void onCheckDelivery(View sender) {
        mBinding.branch.setVisibility(View.GONE);
        mBinding.bank.setVisibility(View.GONE);
        mBinding.acc.setVisibility(View.GONE);
        mBinding.ttitle.setVisibility(View.GONE);
        mBinding.locationSpinner.setClickable(false);
        mBinding.locationSpinner.setEnabled(false);
        mBinding.locationSpinner.dismissDropDown();
        mBinding.locationSpinner.setDropDownHeight(0);

        transferType = mBinding.ChequeDelivery.getText().toString();
        mBinding.branch.setEnabled(false);
        mBinding.bank.setEnabled(false);
        mBinding.acc.setEnabled(false);
        mBinding.ttitle.setEnabled(false);

        Objects.requireNonNull(mBinding.branch.getText()).clear();
        Objects.requireNonNull(mBinding.bank.getText()).clear();
        Objects.requireNonNull(mBinding.acc.getText()).clear();
        Objects.requireNonNull(mBinding.ttitle.getText()).clear();
        // Unticks whichever other option was ticked. Only one is expected, so the else-if chain
        // stops after it.
        if (mBinding.ChequePickup.isChecked()) {
            mBinding.ChequePickup.setChecked(false);
        } else if (mBinding.FundTransfer.isChecked()) {
            mBinding.FundTransfer.setChecked(false);
        } else if (mBinding.OtherAccount.isChecked()) {
            mBinding.OtherAccount.setChecked(false);
        }
    }

    /**
     * Handles cheque pickup. It unlocks the location field and restores its drop-down height to
     * wrap content so a city can be chosen, then hides and clears the bank fields.
     */
    public void onChequePickup(View sender) {
        mBinding.branch.setVisibility(View.GONE);
        mBinding.bank.setVisibility(View.GONE);
        mBinding.acc.setVisibility(View.GONE);
        mBinding.ttitle.setVisibility(View.GONE);
        mBinding.locationSpinner.setClickable(true);
        mBinding.locationSpinner.setEnabled(true);
        mBinding.locationSpinner.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        transferType = mBinding.ChequePickup.getText().toString();
        mBinding.branch.setEnabled(false);
        mBinding.bank.setEnabled(false);
        mBinding.acc.setEnabled(false);
        mBinding.ttitle.setEnabled(false);

        Objects.requireNonNull(mBinding.branch.getText()).clear();
        Objects.requireNonNull(mBinding.bank.getText()).clear();
        Objects.requireNonNull(mBinding.acc.getText()).clear();
        Objects.requireNonNull(mBinding.ttitle.getText()).clear();
        if (mBinding.ChequeDelivery.isChecked()) {
            mBinding.ChequeDelivery.setChecked(false);
        } else if (mBinding.FundTransfer.isChecked()) {
            mBinding.FundTransfer.setChecked(false);
        } else if (mBinding.OtherAccount.isChecked()) {
            mBinding.OtherAccount.setChecked(false);
        }
    }

    /**
     * Handles the other account option. It shows the bank fields empty and editable so details can
     * be typed, and sets transferType to the fund transfer label so sending uses the FundTransfer
     * branch.
     */
    public void onOtherAccount(View sender) {
        mBinding.branch.setVisibility(View.VISIBLE);
        mBinding.bank.setVisibility(View.VISIBLE);
        mBinding.acc.setVisibility(View.VISIBLE);
        mBinding.ttitle.setVisibility(View.VISIBLE);
        mBinding.locationSpinner.setClickable(false);
        mBinding.locationSpinner.setEnabled(false);
        mBinding.locationSpinner.dismissDropDown();
        mBinding.locationSpinner.setDropDownHeight(0);

        transferType = "Fund Transfer";
        if (mBinding.branch.getText() != null) {
            mBinding.branch.getText().clear();
        }
        if (mBinding.bank.getText() != null) {
            mBinding.bank.getText().clear();
        }
        if (mBinding.acc.getText() != null) {
            mBinding.acc.getText().clear();
        }
        if (mBinding.ttitle.getText() != null) {
            mBinding.ttitle.getText().clear();
        }
        mBinding.branch.setEnabled(true);
        mBinding.ttitle.setEnabled(true);
        mBinding.acc.setEnabled(true);
        mBinding.bank.setEnabled(true);
        if (mBinding.ChequeDelivery.isChecked()) {
            mBinding.ChequeDelivery.setChecked(false);
        } else if (mBinding.FundTransfer.isChecked()) {
            mBinding.FundTransfer.setChecked(false);
        } else if (mBinding.ChequePickup.isChecked()) {
            mBinding.ChequePickup.setChecked(false);
        }
    }

    /**
     * Builds the message toast from a custom layout. The preset session-expired text is replaced
     * before each show.
     */
    private void setUpMsgBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();
            @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.toast_msg, (ViewGroup) findViewById(R.id.toastmsgLayout));
            toastText = layout.findViewById(R.id.MsgToastText);
            toastText.setText(R.string.your_session_has_been_expired);

            toast = new Toast(CashWithdrawalRequestActivity.this);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Builds the alert toast the same way from its own layout; validators and the amount watcher
     * set its text before showing it.
     */
    private void setUpAlertBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();
            @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.alert_msg_toast, (ViewGroup) findViewById(R.id.alertLayout));
            alerttoastText = layout.findViewById(R.id.alerttoastText);
            alerttoastText.setText(R.string.your_session_has_been_expired);

            alerttoast = new Toast(CashWithdrawalRequestActivity.this);
            alerttoast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            alerttoast.setDuration(Toast.LENGTH_SHORT);
            alerttoast.setView(layout);

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Each press of send builds a new confirmation dialog. Yes sends the request and then
     * dismisses the dialog; cancel only dismisses it.
     */
    private void setWithdrawalConfirmationDialog() {
        try {
            android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(CashWithdrawalRequestActivity.this, R.style.MyDialogStyle);
            @SuppressLint("InflateParams") View alertDialogView = getLayoutInflater().inflate(R.layout.withdrawaldialog, null);
            alertDialogBuilder.setView(alertDialogView);
            Button yesBtn = alertDialogView.findViewById(R.id.yesBtn);
            Button cancelBtn = alertDialogView.findViewById(R.id.cancelBtn);
            android.app.AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

            yesBtn.setOnClickListener(v -> {
                setWithdrawalRequest();
                alertDialog.dismiss();
            });
            cancelBtn.setOnClickListener(v -> alertDialog.dismiss());
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Pickup checks the location field first, then checks that the amount is present, reporting an
     * empty amount as insufficient funds. checkAmount and the four-character PIN rule follow.
     */
    private boolean isValidForPickup() {
        String wamount = Objects.requireNonNull(mBinding.wamount.getText()).toString();
        String pin = Objects.requireNonNull(mBinding.pin.getText()).toString();

        if (mBinding.locationSpinner.getText().toString().isEmpty()) {
            alerttoastText.setText(R.string.please_select_location_first);
            alerttoast.show();
            return false;
        } else if (wamount.isEmpty()) {
            alerttoastText.setText(R.string.you_do_not_have_this_much_amount);
            alerttoast.show();
            return false;
        } else if (checkAmount()) {
            alerttoastText.setText(R.string.you_do_not_have_this_much_amount);
            alerttoast.show();
            return false;
        } else if (pin.length() == 0 || pin.length() <= 3) {
            alerttoastText.setText(R.string.Please_enter_a_valid_pin_code);
            alerttoast.show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Passes when at least one of the four options is ticked; otherwise it shows the
     * nothing-selected alert.
     */
    private boolean isValidateOptions() {
        if (!mBinding.ChequeDelivery.isChecked() && !mBinding.ChequePickup.isChecked() && !mBinding.FundTransfer.isChecked() && !mBinding.OtherAccount.isChecked()) {
            alerttoastText.setText(R.string.did_not_select_any);
            alerttoast.show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Pause and stop add nothing beyond the default handling.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back button does nothing on this screen
    }
}
