/*
 * Shows quarterly income statement, balance sheet and cash flow tables for the symbol held in
 * Logs.scrip. When the view is created, it fetches either standardized or plain quarterly JSON
 * through Retrofit, depending on the standardize radio button, and parses it into label and value
 * rows for the quarter column named by forYear. The column names found while parsing fill a
 * spinner. Choosing a spinner item re-parses the stored response for that quarter, and switching
 * the radio group clears everything and fetches again. A non-successful status fetches an access
 * token into AppConfig.dataToken and repeats the data request at most once per view creation.
 */
package com.rensatra.nxgjsgcl.SymbolDetails;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.rensatra.nxgjsgcl.Beans.QuarterlyYearsBean;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.FragmentQuarterlyAccountsBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.RetrofitClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuarterlyAccountsFragment extends Fragment {

    /**
     * View binding set in onCreateView; every table, spinner, radio and toggle access below goes
     * through it, so none of these methods may run before the view exists.
     */
    private FragmentQuarterlyAccountsBinding mBinding;
    /**
     * Holds only the dialog made by the latest initProgressDialog call, and dismissProgressDialog
     * acts on that one.
     */
    private Dialog progressDialog;
    /**
     * Raw body of the last response given to either handler. The spinner listener re-parses it for
     * a new quarter instead of fetching again, and it does nothing while this is still null.
     */
    private String apiResponse;
    /**
     * Limits the token-and-retry path to one repeated fetch. It is reset only in onViewCreated, so
     * a radio switch made after a retry gets no further retry.
     */
    private boolean dataRetried;

    /**
     * Row labels and values per section, indexed by row position j. The handlers insert with
     * add(j, …) and addValue reads get(j), so the entry shown is the one just inserted, even when
     * entries from an earlier parse are still further along in the list.
     */
    ArrayList<String> titleIncome = new ArrayList<>();
    ArrayList<String> valuesIncome = new ArrayList<>();
    ArrayList<String> titleBalance = new ArrayList<>();
    ArrayList<String> valueBalance = new ArrayList<>();
    ArrayList<String> titleCash = new ArrayList<>();
    ArrayList<String> valuesCash = new ArrayList<>();
    /**
     * Collects the quarter column names seen while parsing. The fetch callbacks copy its list into
     * the spinner, and a radio switch clears it before fetching.
     */
    QuarterlyYearsBean yearsBean = new QuarterlyYearsBean();
    /**
     * Symbol sent to the API, set by each fetch from Logs.scrip.
     */
    String scrip;

    /**
     * Column key read from every row. It starts as a fixed name and is replaced by the spinner's
     * selected text, which comes from the gathered column names.
     */
    private String forYear="Year1Q2022";

    /**
     * Wires the three section toggles the same way: checked shows the section table with the
     * drop_down background, and unchecked sets it to GONE, so it takes no space, with drop_up.
     * Hidden tables keep their rows, so toggling never fetches or parses again.
     */
    private void setToggleBtn() {
        mBinding.incomeStatement.toggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.incomeStatement.table.setVisibility(View.VISIBLE);
                    mBinding.incomeStatement.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.drop_down));
                }
                else {
                    mBinding.incomeStatement.table.setVisibility(View.GONE);
                    mBinding.incomeStatement.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.drop_up));
                }
            }
        });

        mBinding.balanceSheet.toggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        mBinding.balanceSheet.table.setVisibility(View.VISIBLE);
                        mBinding.balanceSheet.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.drop_down));
                    }
                    else {
                        mBinding.balanceSheet.table.setVisibility(View.GONE);
                        mBinding.balanceSheet.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.drop_up));
                    }

            }
        });

        mBinding.cashFlow.toggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.cashFlow.table.setVisibility(View.VISIBLE);
                    mBinding.cashFlow.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.drop_down));
                }
                else {
                    mBinding.cashFlow.table.setVisibility(View.GONE);
                    mBinding.cashFlow.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.drop_up));
                }

            }
        });
    }

    /**
     * Re-renders all three tables for the selected quarter from the stored response, with no
     * network call. The tables are emptied first because addValue only appends rows; without that,
     * each selection would stack a new set of rows under the old one.
     */
    public void addItemsOnSpinnerIndex() {

        mBinding.SpinnerIndex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The spinner items are the quarter column names, so the selected text is used
                    // directly as the row key; for example, selecting "Q3" makes every row read
                    // its "Q3" field.
                    forYear = parent.getSelectedItem().toString();
                    Utilities.println("testig:: " +forYear);
                    if (apiResponse!=null){
                        mBinding.incomeStatement.table.removeAllViews();
                        mBinding.balanceSheet.table.removeAllViews();
                        mBinding.cashFlow.table.removeAllViews();
                        // responseHandler is used whichever radio button is checked; its body
                        // matches responseHandlerStandard, so the stored response parses the same
                        // way in both cases.
                        responseHandler(apiResponse,forYear);
                    }
                }catch (Exception e){
                    // A parse or view error here is passed to Utilities.handleException instead of
                    // escaping the listener.
                    Utilities.handleException(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Builds and shows a new untitled dialog with a transparent window background, so only the
     * custom_dialog_progress layout is visible. Because it cannot be cancelled, it stays up until
     * dismissProgressDialog runs from a fetch callback or a handler.
     */
    private void initProgressDialog() {
        this.progressDialog = new Dialog(requireContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (this.progressDialog.getWindow() != null) {
            this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * The null check lets the handlers call this on any path, including the spinner re-render,
     * which starts no dialog of its own.
     */
    private void dismissProgressDialog() {
        if (progressDialog!=null){
            progressDialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own layout inflater rather than the inflater argument and
        // does not attach to container; the returned root becomes the fragment's view.
        mBinding = FragmentQuarterlyAccountsBinding.inflate(getLayoutInflater());
        Utilities.println("zub quarter");
        return mBinding.getRoot();
    }


    /**
     * Switches the data source. Each case empties the quarter list and the three tables, shows the
     * dialog and starts the matching fetch, whose callback refills the spinner from the new
     * columns.
     */
    private void setRadioToggle() {
        mBinding.quarterlyRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's position among the group's children picks the source: the
                // first child (index 0) loads standardized data and the second (index 1) loads
                // plain quarterly data. Any other index matches no case, so nothing is cleared or
                // fetched.
                int checkedIndex = group.indexOfChild(group.findViewById(checkedId));

                switch (checkedIndex) {

                    case 0:  // Standardize Data
                        // Clearing stops columns from the other source from lingering in the
                        // spinner.
                        yearsBean.list.clear();
                        mBinding.incomeStatement.table.removeAllViews();
                        mBinding.balanceSheet.table.removeAllViews();
                        mBinding.cashFlow.table.removeAllViews();
                        initProgressDialog();
                        // forYear is not reset, so the first parse of the new data reads the
                        // quarter that was last selected.
                        getQuarterlyStandardData();
                        break;

                    case 1:
                        yearsBean.list.clear();
                        mBinding.incomeStatement.table.removeAllViews();
                        mBinding.balanceSheet.table.removeAllViews();
                        mBinding.cashFlow.table.removeAllViews();
                        initProgressDialog();
                        getQuarterlyData();
                        break;
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Utilities.println("CALLING qUARTER");
        // The request runs asynchronously, so the dialog stays up until its response or failure
        // arrives.
        initProgressDialog();
        // Reset so that each newly created view gets one token retry.
        dataRetried = false;
        // The first source follows the standardize button's checked state from the layout, which
        // is the same choice the radio listener would make for that button.
        if (mBinding.standardizeBtn.isChecked()){
            getQuarterlyStandardData();
        }
        else {
            getQuarterlyData();
        }
        // Retrofit delivers the callback on the main thread after this method returns, so these
        // listeners are attached before the adapter is set. Attaching the radio listener only
        // after the initial checked state has been read keeps that state from starting a second
        // fetch.
        addItemsOnSpinnerIndex();
        setRadioToggle();
        setToggleBtn();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Utilities.println("onstart");
    }

    /**
     * Fetches the standardized statements for the symbol. The symbol is the part of Logs.scrip
     * before its first hyphen, or the whole value when it has no hyphen; for example, "ABC-1"
     * sends "ABC". A successful body is parsed into the tables and its columns fill the spinner;
     * any other status leads to the token retry, and a transport failure only closes the dialog.
     */
    private void getQuarterlyStandardData() {
        if (Logs.scrip.contains("-")) {
            scrip = Logs.scrip.split("-")[0];
        }else {
            scrip=Logs.scrip;
        }
        ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);

        Call<ResponseBody> call = apiService.GetQuarterlyStandardizeData(scrip);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog closes before the status is checked, so every response removes it;
                // the retry path that may follow shows no dialog.
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    try {
                        // The callback can arrive after the fragment has detached. Without this
                        // check, requireContext and requireActivity would throw.
                        if (getContext() != null) {
                            responseHandlerStandard(response.body().string().trim(), forYear);
                            // A copy of the list is reversed before binding, so the spinner lists
                            // columns last to first. For example, columns [Q1, Q2, Q3] appear as
                            // Q3, Q2, Q1.
                            ArrayList<String> quarters = new ArrayList<>(yearsBean.list);
                            Collections.reverse(quarters);
                            // Setting a new adapter replaces the previous items, while the
                            // listener from addItemsOnSpinnerIndex stays attached.
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.my_auto_search_list_item, quarters);
                            adapter.setDropDownViewResource(R.layout.my_auto_search_list_item);
                            mBinding.SpinnerIndex.setAdapter(adapter);
                        }
                    } catch (IOException e) {
                        // A failed body read is only printed: no rows are added and the spinner is
                        // not updated.
                        e.printStackTrace();
                    }
                } else {
                    // A non-successful response requests a fresh token, and the data is requested
                    // again once with it.
                    getInvestorLoungeToken();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure closes the dialog without retrying and leaves the tables as
                // they were.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Same flow as the standardized fetch, but it calls GetQuarterlyData, parses with
     * responseHandler and builds the adapter from getContext.
     */
    private void getQuarterlyData() {
        if (Logs.scrip.contains("-")) {
            scrip = Logs.scrip.split("-")[0];
        }else {
            scrip=Logs.scrip;
        }
        ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);

        Call<ResponseBody> call = apiService.GetQuarterlyData(scrip);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    try {
                        if (getContext() != null) {
                            responseHandler(response.body().string().trim(), forYear);
                            ArrayList<String> quarters = new ArrayList<>(yearsBean.list);
                            Collections.reverse(quarters);
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.my_auto_search_list_item, quarters);
                            adapter.setDropDownViewResource(R.layout.my_auto_search_list_item);
                            mBinding.SpinnerIndex.setAdapter(adapter);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // The retry that the token request may make picks its source from the radio
                    // button at that moment, not from this method.
                    getInvestorLoungeToken();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }


    /**
     * Parses a response shaped as an array of objects, each holding a section object with
     * "columns" and "rows". Only sections named IncomeStatement, BalanceSheet and CashFlow (exact,
     * case-sensitive) get table rows; any other section still adds its columns. Each row adds one
     * label and its forYear value to the section's lists, then one table row through addValue.
     */
    private void responseHandler(String response, String forYear) {
        // The body is stored before parsing, so even a response that fails to parse is what the
        // spinner listener re-parses later.
        this.apiResponse=response;
        try {
            JSONArray jsonArray = new JSONArray(response);

            // sectionNames gathers every object-valued key from each element in turn, and element
            // i reads sectionNames.get(i). The two line up when each element has exactly one
            // object-valued key; for example, [{"IncomeStatement":{…}}, {"BalanceSheet":{…}}]
            // gives [IncomeStatement, BalanceSheet], read at 0 and 1.
            ArrayList<String> sectionNames = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject manualJsonObject = jsonArray.getJSONObject(i);
                Iterator<String> key = manualJsonObject.keys();

                while (key.hasNext()) {
                    String sectionName = key.next();
                    if (manualJsonObject.get(sectionName) instanceof JSONObject) {
                        sectionNames.add(sectionName);
                    }
                }

                JSONObject container= manualJsonObject.getJSONObject(sectionNames.get(i));
                // A section without a "rows" array throws JSONException here, which ends this and
                // every later section while rows already added stay shown.
                JSONArray rows=container.getJSONArray("rows");

                for (int j = 0; j <rows.length() ; j++) {
                    // Reads row j of the same rows array again, starting from the element.
                    JSONObject rowsData=manualJsonObject.getJSONObject(sectionNames.get(i)).getJSONArray("rows").getJSONObject(j);
                    JSONArray columns = container.getJSONArray("columns");

                    // Quarter names are taken only once per section, from its column list. The
                    // "Year&nbsp;" column holds the row labels, so it is left out. The contains
                    // check keeps each quarter once, even though every section lists the same
                    // columns.
                    if (j == 0) {
                        // A section with no rows never reaches this scan, so its column names are
                        // not added to the spinner.
                        for (int k = 0; k <columns.length(); k++) {
                            JSONObject columnData = columns.getJSONObject(k);
                            if (columnData.has("field")){
                                if (!columnData.getString("field").equalsIgnoreCase("Year&nbsp;")) {
                                    if (!yearsBean.list.contains(columnData.getString("field"))) {
                                        yearsBean.addValue(columnData.getString("field"));
                                    }
                                }
                            }
                        }
                    }

                    if (sectionNames.get(i).equals("IncomeStatement")) {
                        // Example: with j = 2 and titleIncome still holding entries from an
                        // earlier parse, add(2, label) pushes the old index-2 entry to 3, and
                        // addValue then reads get(2), which is the new label.
                        titleIncome.add(j, rowsData.getString("Year&nbsp;"));
                        // forYear is used as a key inside each row. A row without it throws
                        // JSONException, which ends parsing of every later row and section.
                        valuesIncome.add(j, rowsData.getString(forYear));
                        addValue(j, mBinding.incomeStatement.table, titleIncome, valuesIncome);
                    }


                    if (sectionNames.get(i).equals("BalanceSheet")) {
                        titleBalance.add(j, rowsData.getString("Year&nbsp;"));
                        valueBalance.add(j, rowsData.getString(forYear));
                        addValue(j, mBinding.balanceSheet.table, titleBalance, valueBalance);
                    }
                    if (sectionNames.get(i).equals("CashFlow")) {
                        titleCash.add(j, rowsData.getString("Year&nbsp;"));
                        valuesCash.add(j, rowsData.getString(forYear));
                        addValue(j, mBinding.cashFlow.table, titleCash, valuesCash);
                    }
                }
            }
            dismissProgressDialog();

        } catch (JSONException e) {
            // Rows added before the exception stay in the tables; the error is only printed.
            e.printStackTrace();
            System.out.println("exp::" + e);
            dismissProgressDialog();
        }

    }

    /**
     * Parses the standardized response with the same steps, keys and section names as
     * responseHandler, and also stores apiResponse. The spinner later re-parses that stored text
     * through responseHandler, so the two bodies must stay alike for the first standardized render
     * and later re-renders to match.
     */
    private void responseHandlerStandard(String response, String forYear) {
        this.apiResponse=response;
        try {
            JSONArray jsonArray = new JSONArray(response);

            ArrayList<String> sectionNames = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject manualJsonObject = jsonArray.getJSONObject(i);
                Iterator<String> key = manualJsonObject.keys();

                while (key.hasNext()) {
                    String sectionName = key.next();
                    if (manualJsonObject.get(sectionName) instanceof JSONObject) {
                        sectionNames.add(sectionName);
                    }
                }

                JSONObject container= manualJsonObject.getJSONObject(sectionNames.get(i));
                JSONArray rows=container.getJSONArray("rows");

                for (int j = 0; j <rows.length() ; j++) {
                    JSONObject rowsData=manualJsonObject.getJSONObject(sectionNames.get(i)).getJSONArray("rows").getJSONObject(j);
                    JSONArray columns = container.getJSONArray("columns");

                    // Columns go into the same yearsBean list as for plain data; a radio switch
                    // clears it first, so the spinner shows only the columns of this source.
                    if (j == 0) {
                        for (int k = 0; k <columns.length(); k++) {
                            JSONObject columnData = columns.getJSONObject(k);
                            if (columnData.has("field")) {
                                if (!columnData.getString("field").equalsIgnoreCase("Year&nbsp;")) {
                                    if (!yearsBean.list.contains(columnData.getString("field"))) {
                                        yearsBean.addValue(columnData.getString("field"));
                                    }
                                }
                            }
                        }
                    }

                    if (sectionNames.get(i).equals("IncomeStatement")) {
                        titleIncome.add(j, rowsData.getString("Year&nbsp;"));
                        valuesIncome.add(j, rowsData.getString(forYear));
                        addValue(j, mBinding.incomeStatement.table, titleIncome, valuesIncome);
                    }


                    if (sectionNames.get(i).equals("BalanceSheet")) {
                        titleBalance.add(j, rowsData.getString("Year&nbsp;"));
                        valueBalance.add(j, rowsData.getString(forYear));
                        addValue(j, mBinding.balanceSheet.table, titleBalance, valueBalance);
                    }
                    if (sectionNames.get(i).equals("CashFlow")) {
                        titleCash.add(j, rowsData.getString("Year&nbsp;"));
                        valuesCash.add(j, rowsData.getString(forYear));
                        addValue(j, mBinding.cashFlow.table, titleCash, valuesCash);
                    }
                }
            }
            dismissProgressDialog();

        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("exp::" + e);
            dismissProgressDialog();
        }

    }

    /**
     * Reads "access_token" from a JSON object body into the shared AppConfig.dataToken. A missing
     * key or a body that is not an object only prints the exception and leaves the old token, and
     * the caller still retries.
     */
    private void accessToken(String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            AppConfig.dataToken = jObj.getString("access_token");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests a token and, on a successful reply, repeats the data fetch once if no retry has
     * been made yet and the fragment still has a context. A non-successful reply or a transport
     * failure ends the chain with no retry and no message.
     */
    private void getInvestorLoungeToken(){

        ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiService.GetAccessToken("password");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The token is stored before the fetch is repeated, so it is already in
                        // AppConfig.dataToken when the next request is built.
                        accessToken(response.body().string().trim());
                        if (!dataRetried && getContext() != null) {
                            // The flag is set before the fetch is repeated, so if that fetch also
                            // gets a non-successful status, the next token reply does not fetch
                            // again: failed fetch, token, repeated fetch fails, token, stop.
                            dataRetried = true;
                            if (mBinding.standardizeBtn.isChecked()) {
                                getQuarterlyStandardData();
                            } else {
                                getQuarterlyData();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }


    private void addValueOld(int i, TableLayout table, ArrayList<String> titleQuarterlyData, ArrayList<String> quarterlyValueData) {

        if (table != null) {
            LinearLayout linearLayout = new LinearLayout(
                    new ContextThemeWrapper(requireContext(), R.style.table_bg));
            LinearLayout.LayoutParams ln1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setPadding(15, 15, 15, 15);

            linearLayout.setLayoutParams(ln1);
            linearLayout.setWeightSum(1.0f);
            TextView title = new TextView(requireContext());
            title.setLayoutParams(new TableLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,
                    linearLayout.getWeightSum() * 30 / 100));

            Typeface bold = ResourcesCompat.getFont(requireContext(), R.font.bahn);
            title.setTypeface(bold);
            title.setText(titleQuarterlyData.get(i));

            TextView value = new TextView(requireContext());

            RelativeLayout.LayoutParams params = (new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);

            value.setTypeface(bold);

            value.setLayoutParams(new TableLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,
                    linearLayout.getWeightSum() * 70 / 100));
            value.setGravity(Gravity.END);
            value.setText(Logs.priceFormat.format(Double.parseDouble(quarterlyValueData.get(i))));

            linearLayout.addView(title);
            linearLayout.addView(value);
            table.addView(linearLayout);
        }
    }


    /**
     * Appends one two-column row for index i to the table, using the label and value at i in the
     * given lists; a null table adds nothing, and i must be a valid index in both lists. The row
     * is a horizontal LinearLayout themed with table_bg, with 15 px of padding on each side.
     */
    private void addValue(int i, TableLayout table, ArrayList<String> titleQuarterlyData, ArrayList<String> quarterlyValueData) {

        if (table != null) {
            LinearLayout linearLayout = new LinearLayout(
                    new ContextThemeWrapper(requireContext(), R.style.table_bg));
            LinearLayout.LayoutParams ln1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setPadding(15, 15, 15, 15);

            linearLayout.setLayoutParams(ln1);
            // A weightSum of 1.0 with zero widths splits the row by weight: 1.0f * 30 / 100 = 0.3
            // for the label and 1.0f * 70 / 100 = 0.7 for the value. With 1000 px of space inside
            // the padding, the label gets about 300 px and the value about 700 px.
            linearLayout.setWeightSum(1.0f);
            TextView title = new TextView(requireContext());
            title.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,
                    linearLayout.getWeightSum() * 30 / 100));


            title.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.bahn));
            title.setText(titleQuarterlyData.get(i));
            // getDimension already returns pixels for the current density, so the size is set in
            // COMPLEX_UNIT_PX to avoid scaling it a second time.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.text_medium));

            TextView value = new TextView(requireContext());

            RelativeLayout.LayoutParams params = (new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);

            value.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.bahn));

            value.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,
                    linearLayout.getWeightSum() * 70 / 100));
            value.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.text_medium));
            // The value text is aligned to the end side of its 70 percent share.
            value.setGravity(Gravity.END);
            // The text "null" and values already containing commas are shown as they are. Every
            // other value is formatted with Logs.priceFormat, or shown as it is when it does not
            // parse as a double.
            if (!quarterlyValueData.get(i).equalsIgnoreCase("null") && !quarterlyValueData.get(i).contains(",")  ) {
                try {
                    value.setText(Logs.priceFormat.format(Double.parseDouble(quarterlyValueData.get(i))));
                } catch (NumberFormatException e) {
                    value.setText(quarterlyValueData.get(i));
                }
            }else {
                value.setText(quarterlyValueData.get(i));
            }

            // negative values are shown in red
            if (value.getText().toString().contains("-")) {
                // The check looks at the displayed text, so any hyphen in it turns the value red.
                // The color is set only in this case, which relies on each TextView being new.
                value.setTextColor(ContextCompat.getColor(requireContext(),R.color.red));
            }

            linearLayout.addView(title);
            linearLayout.addView(value);
            table.addView(linearLayout);
        }
    }



}
