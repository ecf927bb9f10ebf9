/*
 * Shows a company's annual accounts as three collapsible tables (income statement, balance sheet,
 * cash flow) for one year picked from a spinner. onViewCreated shows a blocking progress dialog,
 * starts the fetch for the current scrip, and wires the spinner and the toggles. The reply is
 * cached in apiResponse and parsed by responseHandler, which fills the per-section title and value
 * lists, gathers year keys into yearsBean and appends one row per line item through addValue.
 * Picking a year clears the tables and parses the cached reply again with that year as the key. A
 * non-success reply fetches an access token and retries the data request once, guarded by
 * dataRetried.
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
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;

import com.rensatra.nxgjsgcl.Beans.AnnualAccountYearsBean;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.FragmentAnnualAccountsBinding;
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

public class AnnualAccountsFragment extends Fragment{
    /**
     * Set in onCreateView; every view access in this class goes through it, so it must be inflated
     * before onViewCreated runs.
     */
    private FragmentAnnualAccountsBinding mBinding;

    /**
     * Three pairs of parallel lists, one pair per section: the title list holds each row's
     * YearHeading label and the value list holds that row's value for the chosen year at the same
     * index. They are fields, so their contents outlive a single parse.
     */
    ArrayList<String> titleIncome = new ArrayList<>();
    ArrayList<String> valuesIncome = new ArrayList<>();
    ArrayList<String> titleBalance = new ArrayList<>();
    ArrayList<String> valueBalance = new ArrayList<>();
    ArrayList<String> titleCash = new ArrayList<>();
    ArrayList<String> valuesCash = new ArrayList<>();

    /**
     * Gathers the distinct year keys found in the section columns across parses; its list feeds
     * the spinner.
     */
    AnnualAccountYearsBean yearsBean = new AnnualAccountYearsBean();
    /**
     * Key used to read each row's value; the first render uses this default, and later renders use
     * the spinner's selection.
     */
    private String forYear = "Year2021";
    String scrip;

    private Dialog progressDialog;

    /**
     * Last raw reply, kept so that changing the year can rebuild the tables without a new network
     * call.
     */
    private String apiResponse;
    /**
     * Limits the token-then-retry path to one data refetch per view creation; reset in
     * onViewCreated.
     */
    private boolean dataRetried;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and without using container; the returned root is attached by
        // the fragment host.
        mBinding = FragmentAnnualAccountsBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    /**
     * Each of the three toggles works on its own: checked shows its table with the drop_down
     * background, unchecked hides it with drop_up.
     */
    private void setToggleBtn(){

        mBinding.incomeStatement.toggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mBinding.incomeStatement.table.setVisibility(View.VISIBLE);
                    mBinding.incomeStatement.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.drop_down));
                }else {
                    mBinding.incomeStatement.table.setVisibility(View.GONE);
                    mBinding.incomeStatement.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.drop_up));
                }
            }
        });

        mBinding.balanceSheet.toggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mBinding.balanceSheet.table.setVisibility(View.VISIBLE);
                    mBinding.balanceSheet.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.drop_down));
                }else {
                    mBinding.balanceSheet.table.setVisibility(View.GONE);
                    mBinding.balanceSheet.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.drop_up));
                }
            }
        });

        mBinding.cashFlow.toggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mBinding.cashFlow.table.setVisibility(View.VISIBLE);
                    mBinding.cashFlow.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.drop_down));
                }else {
                    mBinding.cashFlow.table.setVisibility(View.GONE);
                    mBinding.cashFlow.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.drop_up));
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Utilities.println("CALLING ANNUAL");
        // The dialog is shown before the request is enqueued, so the dismiss calls in the
        // callbacks always have a dialog to close.
        initProgressDialog();
        dataRetried = false;
        getAnnualAccountsData();
        addItemsOnSpinnerIndex();
        setToggleBtn();
    }

    //For Progress Dialog
    private void initProgressDialog() {
        // requireContext throws if the fragment is not attached. Because the dialog is not
        // cancelable, it stays up until a callback or responseHandler dismisses it.
        progressDialog = new Dialog(requireContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null)
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    //Dismiss Progress Dialog
    private void dismissProgressDialog() {
        // The null check covers a dismiss that runs before initProgressDialog has created the
        // dialog.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    public void addItemsOnSpinnerIndex() {
        // Every selection re-renders all three tables for the chosen year from the cached reply.
        mBinding.SpinnerIndex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected (AdapterView < ? > parent, View selectedItemView,int
                    position, long id){
                try {
                    forYear = parent.getSelectedItem().toString();
                    Utilities.println("testing:: "+ forYear);
                    // A null apiResponse means the data has not arrived yet, so only forYear is
                    // stored. Otherwise the tables are cleared first so that the rebuild does not
                    // append rows after the old ones.
                    if(apiResponse != null) {
                        mBinding.incomeStatement.table.removeAllViews();
                        mBinding.balanceSheet.table.removeAllViews();
                        mBinding.cashFlow.table.removeAllViews();
                        responseHandler(apiResponse,forYear);
                    }
                }catch (Exception ex){
                    // Any exception during the rebuild is passed to Utilities.handleException
                    // instead of escaping the listener.
                    Utilities.handleException(ex);
                }
            }

            @Override
            public void onNothingSelected (AdapterView < ? > arg0){

            }
        });
    }

    private void getAnnualAccountsData(){
        // Example of the scrip trimming: Logs.scrip "ABC-EQ" gives scrip "ABC", while "ABC" stays
        // unchanged.
        ApiInterface api = RetrofitClient.getClient().create(ApiInterface.class);

        //Define the object of the call
        if (Logs.scrip.contains("-"))
            scrip = Logs.scrip.split("-")[0]; //keep only the part before the first '-'
        else scrip = Logs.scrip;

        Call<ResponseBody> call = api.GetAnuualAccountsData(scrip);

        //Here we make the call on Asynchrounous basis
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog is closed on every reply, successful or not, before any parsing.
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    try {
                        // A successful reply is assumed to have a body.
                        String responseString = response.body().string().trim();

                        // The tables are drawn with the current forYear before the spinner has any
                        // items.
                        responseHandler(responseString,forYear);
                        // The callback can arrive after the fragment is detached, and
                        // requireActivity would then throw, so the spinner is only filled while a
                        // context exists.
                        if(getContext() != null) {
                            // Reverses a copy of the collected order, e.g. [Year2019, Year2020,
                            // Year2021] becomes [Year2021, Year2020, Year2019], so the last
                            // collected year is listed first.
                            ArrayList<String> years = new ArrayList<>(yearsBean.list);
                            Collections.reverse(years);
                            ArrayAdapter<String> aa = new ArrayAdapter<>(requireActivity(), R.layout.my_auto_search_list_item, years);
                            aa.setDropDownViewResource(R.layout.my_auto_search_list_item);
                            mBinding.SpinnerIndex.setAdapter(aa);
                        }
                    } catch (IOException e) {
                        // A failure while reading the body leaves the tables as they are and shows
                        // a toast if still attached.
                        e.printStackTrace();
                        if (getContext() != null)
                            Toast.makeText(getContext(), "Unable to load annual accounts", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-success response fetches a new access token, and the data is
                    // requested again once with it.
                    getInvestorLoungeToken();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissProgressDialog();
                if (getContext() != null)
                    Toast.makeText(getContext(), "Unable to load annual accounts", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Expects a JSON array whose elements each hold one object-valued key naming a section, such
     * as IncomeStatement, with "columns" and "rows" arrays. Each row carries "YearHeading" and one
     * field per year. The raw string is cached first so year changes can reuse it, and key selects
     * which year field is shown.
     */
    private void responseHandler(String responseString,String key) {
        apiResponse = responseString;

        try {

            JSONArray jsonArray = new JSONArray(responseString);
            // Collects one section name per array element, so that objectName.get(i) names element
            // i's section; this holds while each element has exactly one object-valued key.
            ArrayList<String> objectName = new ArrayList<String>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key2 = iterator.next();

                    // Keys with scalar values are skipped; only nested objects count as sections.
                    if (jsonObject.get(key2) instanceof JSONObject) {
                        objectName.add(key2);
                    }
                }

                // get the named section object
                JSONObject obj = jsonObject.getJSONObject(objectName.get(i));

                // get the Array fromm obj
                JSONArray rows = obj.getJSONArray("rows");
                // Each row becomes one table row. obj2 below is the same object as
                // rows.getJSONObject(j), reached through the full path.
                for (int j = 0; j < rows.length(); j++) {

                    // get the JSONObject from the Array
                    JSONObject obj2 = jsonObject
                            .getJSONObject(objectName.get(i)).getJSONArray("rows")
                            .getJSONObject(j);
                    // Fetched for every row but only read for the first row.
                    JSONArray column = obj.getJSONArray("columns");

                    /* Getting List Of ALL Years */
                    if (j == 0) {
                        // Years are gathered once per section from its columns, skipping
                        // YearHeading and any year already listed. Example: columns [YearHeading,
                        // Y1, Y2] followed by [YearHeading, Y2, Y3] yield Y1, Y2, Y3.
                        for (int k = 0; k < column.length(); k++) {
                            JSONObject obj3 = column.getJSONObject(k);

                            if (obj3.has("field"))
                                if (!obj3.getString("field").equalsIgnoreCase("YearHeading"))
                                    if (!yearsBean.list.contains(obj3.getString("field")))
                                        yearsBean.addValue(obj3.getString("field"));
                        }
                    }

                    // Section names are matched exactly and case-sensitively; a section with any
                    // other name is parsed but not shown.
                    if (objectName.get(i).equals("IncomeStatement")) {
                        // add(j, …) inserts rather than replaces. On a second parse the earlier
                        // entries shift right: at j=0 the new pair goes to index 0 and the old one
                        // moves to 1. addValue reads index j, which is the pair just inserted.
                        titleIncome.add(j, obj2.getString("YearHeading"));
                        valuesIncome.add(j, obj2.getString(key));

                        addValue(j, mBinding.incomeStatement.table, titleIncome, valuesIncome);
                    }

                    if (objectName.get(i).equals("BalanceSheet")) {
                        titleBalance.add(j, obj2.getString("YearHeading"));
                        valueBalance.add(j, obj2.getString(key));

                        addValue(j, mBinding.balanceSheet.table, titleBalance, valueBalance);
                    }

                    if (objectName.get(i).equals("CashFlow")) {
                        titleCash.add(j, obj2.getString("YearHeading"));
                        valuesCash.add(j, obj2.getString(key));

                        addValue(j, mBinding.cashFlow.table, titleCash, valuesCash);
                    }
                }
            }
            // Closes the dialog after a full parse; this also covers renders triggered by the
            // spinner.
            dismissProgressDialog();

        } catch (JSONException e) {
            // A malformed reply or a row missing the key field stops the parse at that point, and
            // the rows already added stay in the tables.
            e.printStackTrace();
            System.out.println("exp::" + e);
        }
    }

    /**
     * Stores the "access_token" field in the shared AppConfig.dataToken. If the JSON is malformed
     * or lacks that field, the previous value is kept.
     */
    private void accessToken(String jsonString){
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            AppConfig.dataToken = jsonObject.getString("access_token");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //fetching token from the investor lounge when we dont have token
    private void getInvestorLoungeToken(){
        // Requests a token, passing "password" as given.
        ApiInterface api = RetrofitClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call3 = api.GetAccessToken("password");
        call3.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-success token reply is ignored, so the data is not requested again.
                if(response.isSuccessful()){
                    try {
                        String responseString = response.body().string().trim();
                        accessToken(responseString);
                        // The flag is set before the refetch. If the retried request also fails, a
                        // token is fetched once more but the data is not requested a third time.
                        if (!dataRetried) {
                            dataRetried = true;
                            getAnnualAccountsData();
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

    /* Not In Use Just backup */
    private void addValueOld(int index, TableLayout tableLayout, ArrayList<String> title, ArrayList<String> values) {
        if(tableLayout != null){
            LinearLayout linearLayout = new LinearLayout(new ContextThemeWrapper(requireContext(), R.style.table_bg));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setPadding(15,15,15,15);
            linearLayout.setLayoutParams(layoutParams);

            linearLayout.setWeightSum(1);

            // Same 30:70 split as addValue, but built with TableLayout.LayoutParams.
            TableLayout.LayoutParams layoutParams1 = new TableLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, ((linearLayout.getWeightSum() * 30) / 100));
            TextView textView = new TextView(requireContext());
            textView.setLayoutParams(layoutParams1);
            TextViewCompat.setTextAppearance(textView, R.style.headingText);
            Typeface bahnTypeface = ResourcesCompat.getFont(requireContext(), R.font.bahn);
            textView.setTypeface(bahnTypeface);
            textView.setText(title.get(index));


            TextView textView1 = new TextView(requireContext());
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            textView1.setTypeface(bahnTypeface);

            TableLayout.LayoutParams layoutParams3 = new TableLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, ((linearLayout.getWeightSum() * 70) / 100));
            textView1.setLayoutParams(layoutParams3);
            textView1.setGravity(Gravity.END);
            TextViewCompat.setTextAppearance(textView1, R.style.headingText);
            // Parses without a guard, so a value that is not numeric, or the text "null", throws
            // NumberFormatException here.
            textView1.setText(Logs.priceFormat.format(Double.parseDouble(values.get(index))));

            linearLayout.addView(textView);
            linearLayout.addView(textView1);

            tableLayout.addView(linearLayout);
        }
    }

    /**
     * Builds one horizontal row with the label on the left and the right-aligned value on the
     * right, and appends it to the given table.
     */
    private void addValue(int index, TableLayout tableLayout, ArrayList<String> title, ArrayList<String> values) {
        // Rows are skipped once the fragment is detached, since requireContext and getResources
        // would throw there.
        if(isAdded()){
            Typeface bahnTypeface = ResourcesCompat.getFont(requireContext(), R.font.bahn);
            LinearLayout linearLayout = new LinearLayout(new ContextThemeWrapper(requireContext(), R.style.table_bg));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setPadding(15,15,15,15);
            linearLayout.setLayoutParams(layoutParams);
            // With weightSum 1, the weights below come to 1 * 30 / 100 = 0.3 and 1 * 70 / 100 =
            // 0.7. With zero widths, the label takes 30% of the row and the value 70%.
            linearLayout.setWeightSum(1);

            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, ((linearLayout.getWeightSum() * 30) / 100));
            TextView textView = new TextView(requireContext());
            textView.setLayoutParams(layoutParams1);
            textView.setText(title.get(index));
            // getDimension already converts to pixels, which is why the size is applied as
            // COMPLEX_UNIT_PX.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium));
            textView.setTypeface(bahnTypeface);

            TextView textView1 = new TextView(requireContext());
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);

            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, ((linearLayout.getWeightSum() * 70) / 100));
            textView1.setLayoutParams(layoutParams3);
            textView1.setGravity(Gravity.END);
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium));


            // A literal "null" or an already formatted value with commas is shown as is; any other
            // value is formatted as a double, or shown as is when it does not parse.
            if(values.get(index).equalsIgnoreCase("null") || values.get(index).contains(",")){
                // org.json's getString turns a JSON null into the text "null", which is shown here
                // unchanged.
                textView1.setText(values.get(index));
            }else {
                try {
                    textView1.setText(Logs.priceFormat.format(Double.parseDouble(values.get(index))));
                } catch (NumberFormatException e) {
                    textView1.setText(values.get(index));
                }
            }
            textView1.setTypeface(bahnTypeface);
            // Any '-' in the shown text, for example a formatted negative amount, colours the
            // value red. Each row gets a new TextView, so no colour is carried over from an
            // earlier row.
            if(textView1.getText().toString().contains("-")){
                textView1.setTextColor(ContextCompat.getColor(requireContext(),R.color.red));
            }

            // The label is added before the value so that it sits on the left.
            linearLayout.addView(textView);
            linearLayout.addView(textView1);

            tableLayout.addView(linearLayout);
        }
    }
}
