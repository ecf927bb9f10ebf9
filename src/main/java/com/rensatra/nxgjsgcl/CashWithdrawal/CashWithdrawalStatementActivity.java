/*
 * Shows a user's cash withdrawal requests for one account and a date range, fetched from the
 * server. onCreate applies the theme, fills the end date with today and builds the account
 * dropdown; onStart attaches the list adapter and builds the alert toast and one date picker that
 * both date fields share. On send, validate reads and checks the inputs, then
 * getWithdrawalStatement makes an asynchronous Retrofit call. The reply is either parsed into
 * WithdrawalStatementBean rows in the static Logs.withdrawalStatementBeanList, which the adapter
 * displays, or turned into a toast message by showDialog. The static list is cleared on pause and
 * on stop.
 */
package com.rensatra.nxgjsgcl.CashWithdrawal;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rensatra.nxgjsgcl.Adapter.CashWithdrawalStatementAdapter;
import com.rensatra.nxgjsgcl.Beans.AccountBean;
import com.rensatra.nxgjsgcl.Beans.WithdrawalStatementBean;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.DatabaseHandler;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.ActivityCashWithdrawalStatementBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashWithdrawalStatementActivity extends AppCompatActivity {
    private ActivityCashWithdrawalStatementBinding mBinding;
    /**
     * Holds the latest dialog made by initProgressDialog; each send creates a new one, and
     * dismissProgressDialog closes whichever is stored here.
     */
    private Dialog progressDialog;
    private ProgressDialog pDialog;
    /**
     * Snapshot of the input fields, refreshed by readInputFields; sDate and eDate are also set by
     * the date picker callbacks.
     */
    private String sDate, eDate, pincode, accountNum;
    /**
     * A single toast and its text view are reused for every message: the text is replaced before
     * each show. Both are built in onStart, so validate and showDialog depend on onStart having
     * run.
     */
    private Toast alerttoast;
    private TextView toastText;
    private MaterialDatePicker<Long> materialDatePicker;
    /**
     * Wraps the static Logs.withdrawalStatementBeanList, so clearing or adding to that list and
     * then notifying is what changes the visible rows.
     */
    private CashWithdrawalStatementAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be applied before setContentView so the inflated views pick it up;
        // Logs.isRealTrader chooses between the two configured themes.
        if (Logs.isRealTrader) {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        } else {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }
        mBinding = ActivityCashWithdrawalStatementBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // In dark mode the navigation bar turns black. In light mode the light-bar flags make the
        // system icons dark. An undefined night mode leaves the window unchanged.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                break;
        }

        // The end date defaults to today in the same yyyy-MM-dd form the picker writes, which the
        // string comparison in validate relies on.
        SimpleDateFormat mdformat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String strDate = mdformat.format(new Date());
        mBinding.endDate.setText(strDate);

        adapter = new CashWithdrawalStatementAdapter(getApplicationContext(), Logs.withdrawalStatementBeanList, mBinding.statementList);


        addItemsOnAccountSpinner();

        mBinding.startDate.setOnClickListener(view -> startDateClick());
        mBinding.endDate.setOnClickListener(view -> endDateClick());
        // Setting TYPE_NULL keeps the soft keyboard from opening, so focusing a date field opens
        // the picker instead of accepting typed text.
        mBinding.startDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.startDate.setInputType(InputType.TYPE_NULL);
                    startDateClick();
                }
            }
        });
        mBinding.endDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.endDate.setInputType(InputType.TYPE_NULL);
                    endDateClick();
                }
            }
        });

        mBinding.requestlink.setOnClickListener(view -> {
            Intent requestIntent = new Intent(this, CashWithdrawalRequestActivity.class);
            startActivity(requestIntent);
        });

    }

    public void hideKeyboard() {
        // Uses the root view's window token, so this works whichever field currently holds focus.
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mBinding.getRoot().getWindowToken(), 0);
    }

    /**
     * The dialog cannot be cancelled, so it stays up until the reply is parsed or showDialog runs.
     * The transparent background lets the custom layout show without the default dialog frame.
     */
    private void initProgressDialog() {
        progressDialog = new Dialog(CashWithdrawalStatementActivity.this);
        // Hide the default dialog title
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        // Guards against a dismiss call before any dialog has been created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, so the layout manager, the toast and
        // a fresh date picker are recreated every time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

        mBinding.statementList.setLayoutManager(layoutManager);
        mBinding.statementList.setAdapter(adapter);
        mBinding.statementList.setHasFixedSize(true);

        setUpAlertBox();

        buildDatePicker();
    }

    private void setUpAlertBox() {
        try {

            LayoutInflater inflater = getLayoutInflater();

            // The custom layout gives the toast its look. The session-expired text is only a
            // default, overwritten before each later show.
            View toastLayout = inflater.inflate(R.layout.alert_msg_toast, findViewById(R.id.alertLayout));

            toastText = toastLayout.findViewById(R.id.alerttoastText);

            toastText.setText(R.string.your_session_has_been_expired);

            alerttoast = new Toast(this);
            alerttoast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            alerttoast.setDuration(Toast.LENGTH_SHORT);
            alerttoast.setView(toastLayout);

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    private void readInputFields() {
        // requireNonNull throws if a field returns null text. The account number is taken from the
        // dropdown's current text.
        sDate = Objects.requireNonNull(mBinding.startDate.getText()).toString();
        eDate = Objects.requireNonNull(mBinding.endDate.getText()).toString();
        pincode = Objects.requireNonNull(mBinding.pintxt.getText()).toString();
        accountNum = Objects.requireNonNull(mBinding.accountSpinner.getText()).toString();
    }

    /**
     * Checks run in order and only the first failure is shown. The PIN needs at least four
     * characters. The dates are compared as strings, which matches date order because year, month
     * and day have fixed widths in that order. Equal start and end dates pass, since compareTo
     * then returns 0.
     */
    public boolean validate() {
        boolean valid = true;

        readInputFields();

        if (Objects.requireNonNull(mBinding.pintxt.getText()).toString().length() <= 3) {
            toastText.setText(R.string.enter_valid_pin);
            alerttoast.show();
            valid = false;
        } else if (sDate.isEmpty()) {
            toastText.setText(R.string.enter_start_date);
            alerttoast.show();
            valid = false;
        } else if (eDate.isEmpty()) {
            toastText.setText(R.string.enter_end_date);
            alerttoast.show();
            valid = false;
        } else if (eDate.compareTo(sDate) < 0) {
            toastText.setText(R.string.invalid_date_range);
            alerttoast.show();
            valid = false;
        } else if (pincode == null) {
            toastText.setText(R.string.enter_valid_pin);
            alerttoast.show();
            valid = false;
        } else if (accountNum == null) {
            toastText.setText(R.string.please_select_an_account);
            alerttoast.show();
            valid = false;
        }
        return valid;
    }

    /**
     * The request is only enqueued here, so the calls that follow run before any reply arrives.
     * Clearing the list and notifying removes the old rows at once; new rows appear later from the
     * callback.
     */
    public void onSendReqClick(View view) {
        if (validate()) {
            initProgressDialog();
            Logs.withdrawalStatementBeanList.clear();
            getWithdrawalStatement();
            mBinding.statementList.setAdapter(adapter);
            hideKeyboard();
            adapter.notifyDataSetChanged();
        }
    }

    public void getWithdrawalStatement() {
        readInputFields();
        try {
            // Reads the dropdown text again rather than accountNum; both come from the same field.
            String input = mBinding.accountSpinner.getText().toString();
            String accountNo = URLEncoder.encode(input, "UTF-8");
            String userId = URLEncoder.encode(Logs.Username, "UTF-8");
            String SessionId = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");
            String StartDate = URLEncoder.encode(sDate, "UTF-8");
            String EndDate = URLEncoder.encode(eDate, "UTF-8");

            ApiInterface retro = ServerApi.getClient().create(ApiInterface.class);
            // Enqueue returns at once. On Android, Retrofit delivers onResponse and onFailure on
            // the main thread, so they can touch the views.
            Call<ResponseBody> call = retro.GetWithdrawalRequest(userId, accountNo, pincode, StartDate, EndDate, SessionId);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                // string() reads the whole body and can throw IOException. That
                                // exception's text contains "Exception", so showDialog maps it to
                                // the contact-provider message.
                                String respnse = response.body().string();
                                getWithdrawalStatementProcess(respnse);
                            } else {
                                // An empty string makes showDialog show the
                                // unable-to-find-statement message.
                                showDialog("");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            showDialog(e.toString());
                        }
                    } else {
                        // A non-2xx status passes the HTTP reason phrase; anything showDialog does
                        // not recognise is shown as it is.
                        showDialog(response.message());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    // Throwable.toString starts with the class name, for example a socket timeout
                    // exception, so it usually contains "Exception" and maps to the
                    // contact-provider message.
                    showDialog(t.toString());
                }
            });
        } catch (Exception ex) {
            // Errors raised before enqueue, such as during URL encoding, are only printed here.
            ex.printStackTrace();
        }
    }

    // Records are separated by '|', fields within a record by ';'
    private void getWithdrawalStatementProcess(String data) {
        // The progress dialog is closed first, whichever branch follows.
        dismissProgressDialog();
        // Every record has ';' fields, so a single record without '|' is read too; any other
        // reply, such as "Invalid Pincode", is shown as a message.
        if (data.contains(";")) {
            Logs.withdrawalStatementBeanList.clear();
            try {
                String[] records;
                // For example, the record "7;D T;500;450;M;x;A" becomes serial 7, date "D" (the
                // text before the first space), requested 500, approved 450, mode M and status
                // Approved; field 5 is not read. A record with fewer than seven fields throws, and
                // the catch ends the loop, keeping the rows already added.
                records = data.split("\\|");
                for (String s : records) {
                    String[] fields = s.split(";");
                    String[] dateAndTime = fields[1].split(" ");
                    WithdrawalStatementBean statement = new WithdrawalStatementBean();
                    statement.setSerialNo(fields[0]);
                    statement.setRequestedDate(dateAndTime[0]);
                    statement.setAmountRequested(fields[2]);
                    statement.setAmountApproved(fields[3]);
                    statement.setWithdrawalMode(fields[4]);
                    // Known single-letter codes are turned into words, compared
                    // case-insensitively; any other code is shown as it arrives.
                    if (fields[6].equalsIgnoreCase("C")) {
                        statement.setStatus("Cancel");
                    } else if (fields[6].equalsIgnoreCase("R")) {
                        statement.setStatus("Rejected");
                    } else if (fields[6].equalsIgnoreCase("A")) {
                        statement.setStatus("Approved");
                    } else if (fields[6].equalsIgnoreCase("N")) {
                        statement.setStatus("In Process");
                    } else {
                        statement.setStatus(fields[6]);
                    }
                    // Inserting at index 0 reverses the server order, so the last record in the
                    // reply is shown first.
                    Logs.withdrawalStatementBeanList.add(0, statement);
                    adapter.notifyDataSetChanged();
                    mBinding.statementList.setAdapter(adapter);
                }
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        } else {
            // For example, "Invalid Pincode" maps to the enter-valid-PIN message, and "Success"
            // maps to the request-sent message.
            showDialog(data);
        }
    }

    public void onBackButtonClick(View view) {
        finish();
    }

    /**
     * Fills the dropdown from Logs.accountList and preselects the account that DatabaseHandler
     * stores for Logs.Username, falling back to the first entry. With an empty list nothing is
     * preselected and the field stays empty.
     */
    private void addItemsOnAccountSpinner() {
        List<String> accountNumbers = new ArrayList<>();
        for (AccountBean accountBean : Logs.accountList) {
            accountNumbers.add(accountBean.getAccountNo());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.my_auto_search_list_item, accountNumbers);
        adapter.setDropDownViewResource(R.layout.my_auto_search_list_item);
        mBinding.accountSpinner.setAdapter(adapter);

        if (!accountNumbers.isEmpty()) {
            // getPosition returns -1 when the stored account is not in the list, which selects the
            // first entry below.
            int spinnerPosition = adapter.getPosition(new DatabaseHandler(getApplicationContext()).getAccount(Logs.Username).getAccountNo());
            if (spinnerPosition == -1) {
                // Passing false to setText stops the dropdown from filtering or popping up because
                // of this programmatic change.
                mBinding.accountSpinner.setText(accountNumbers.get(0), false);
            } else {
                mBinding.accountSpinner.setText(accountNumbers.get(spinnerPosition), false);
            }
            // Writes the global Logs.AccountNumber as well as the local field. The holder field is
            // disabled so it only displays the name looked up in Logs.accountAndNames.
            Logs.AccountNumber = mBinding.accountSpinner.getText().toString();
            accountNum = Logs.AccountNumber;
            String holderName = Logs.accountAndNames.get(accountNum);
            mBinding.holderName.setText(holderName);
            mBinding.holderName.setEnabled(false);
        }

        // A user's pick updates the same global and holder name as the preselection above; the
        // item-selected listener that follows does nothing.
        mBinding.accountSpinner.setOnItemClickListener((adapterView, view, i, l) -> {
            Logs.AccountNumber = mBinding.accountSpinner.getText().toString();
            accountNum = Logs.AccountNumber;
            String holderName1 = Logs.accountAndNames.get(accountNum);
            mBinding.holderName.setText(holderName1);
            mBinding.holderName.setEnabled(false);
        });

        mBinding.accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void buildDatePicker() {
        // No initial selection is set, so the picker opens on the current month with nothing
        // chosen.
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setTitleText("SELECT A DATE");
        materialDatePicker = builder.build();
    }

    public void startDateClick() {
        // Both the click and the focus listener can fire for one tap. The isAdded check keeps the
        // same picker fragment from being shown twice.
        if (!materialDatePicker.isAdded()) {
            materialDatePicker.show(getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
            // The picker is shared with the end date, so drop its earlier listener
            materialDatePicker.clearOnPositiveButtonClickListeners();
            materialDatePicker.addOnPositiveButtonClickListener(selection -> {
                // The selection is UTC midnight in milliseconds, so it is also formatted in UTC.
                // In a local zone west of UTC, such as UTC-5, that instant would fall at 19:00 on
                // the previous day and show the wrong date.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.setTimeInMillis(selection);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String date = sdf.format(calendar.getTime());
                sDate = date;
                mBinding.startDate.setText(date);
            });
        }
    }

    public void endDateClick() {
        if (!materialDatePicker.isAdded()) {
            materialDatePicker.show(getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
            // The picker is shared with the start date, so drop its earlier listener
            materialDatePicker.clearOnPositiveButtonClickListeners();
            materialDatePicker.addOnPositiveButtonClickListener(selection -> {
                // Same UTC handling as the start date, so both strings compare correctly in
                // validate.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.setTimeInMillis(selection);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String date = sdf.format(calendar.getTime());
                eDate = date;
                mBinding.endDate.setText(date);
            });
        }
    }

    /**
     * Maps a reply or error text to a localized toast, and the check order matters. Exact
     * "IOException" is tested before the wider contains("Exception"), and any text with
     * "Exception" in it wins over the later checks. Any text containing "null" gives
     * unable-to-find-statement. Unrecognised text is shown as it is. Each branch also closes the
     * progress dialog.
     */
    private void showDialog(String error) {
        if (error.equalsIgnoreCase("NoInterNet")) {
            toastText.setText(R.string.Please_check_your_internet_connectivity);
            alerttoast.show();
            dismissProgressDialog();
        } else if (error.equalsIgnoreCase("ClientProtocolException")) {
            toastText.setText(R.string.Please_contact_to_your_service_provider);
            alerttoast.show();
            dismissProgressDialog();
        } else if (error.equalsIgnoreCase("IOException")) {
            toastText.setText(R.string.Please_contact_to_your_service_provider);
            alerttoast.show();
            dismissProgressDialog();
        } else if (error.contains("Exception")) {
            toastText.setText(R.string.Please_contact_to_your_service_provider);
            alerttoast.show();
            dismissProgressDialog();
        } else if (error.equalsIgnoreCase("ENDUP")) {
            toastText.setText(R.string.Please_contact_to_your_service_provider);
            alerttoast.show();
            dismissProgressDialog();
        } else if (error.isEmpty()) {
            toastText.setText(R.string.unable_to_find_statement);
            alerttoast.show();
            dismissProgressDialog();
        } else if (error.contains("null")) {
            toastText.setText(R.string.unable_to_find_statement);
            alerttoast.show();
            dismissProgressDialog();
        } else if (error.equalsIgnoreCase("Success")) {
            toastText.setText(R.string.request_sent_successfully);
            alerttoast.show();
            dismissProgressDialog();
        } else if (error.equalsIgnoreCase("Invalid Pincode")) {
            toastText.setText(R.string.enter_valid_pin);
            alerttoast.show();
            dismissProgressDialog();
        } else if (error.equalsIgnoreCase("Error -- invalid/incomplete parameters")) {
            toastText.setText(R.string.please_fill_all_mandatory_fields);
            alerttoast.show();
            dismissProgressDialog();
        } else {
            toastText.setText(error);
            alerttoast.show();
            dismissProgressDialog();
        }
        dismissProgressDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the shared static list here and in onStop keeps statements from carrying over
        // when the screen is left, because the list outlives this activity.
        Logs.withdrawalStatementBeanList.clear();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logs.withdrawalStatementBeanList.clear();
    }
}
