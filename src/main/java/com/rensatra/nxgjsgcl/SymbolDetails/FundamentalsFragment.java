/*
 * Shows a company's yearly financial ratios in six collapsible sections and lets the user choose
 * which year column is displayed. Once the view exists, one asynchronous request fetches a JSON
 * array of sections for the symbol taken from Logs.scrip. responseHandler caches that text,
 * gathers the year column names into yearsBean, and writes the selected year's value for each
 * known row into its matching text view, turning the text red when it holds a dash. The spinner is
 * then filled from those year names, and each later selection re-parses the cached text instead of
 * fetching again. A rejected request triggers a token request, after which the fundamentals are
 * fetched at most once more per view creation.
 */
package com.rensatra.nxgjsgcl.SymbolDetails;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.rensatra.nxgjsgcl.Beans.YearlyDataBean;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.FragmentFundamentalsBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.RetrofitClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundamentalsFragment extends Fragment {
    /**
     * Created in onCreateView and read by every other method without a null check, so none of them
     * may run before the view is inflated. Its six nested groups (profitability, growth, solvency,
     * equityValuation, liquidityRatio, activity) each carry a toggleBtn and a table, plus the
     * value text views that responseHandler fills.
     */
    private FragmentFundamentalsBinding mBinding;
    /**
     * Symbol sent with the fundamentals request. It is recomputed from Logs.scrip on every call to
     * getFundamentalData, keeping only the part before the first dash.
     */
    String scrip;
    /**
     * Collects the distinct column field names seen across every parse, in first-seen order. It
     * lives as long as the fragment instance and is never cleared. Re-parsing the cached response
     * on a spinner change therefore adds nothing new, and the spinner list built from it after
     * each successful fetch can include names from earlier responses of this instance.
     */
    YearlyDataBean yearsBean = new YearlyDataBean();
    /**
     * Row key used to read every displayed value. It starts at this fixed column name and is
     * replaced by the spinner's text on each selection. If a row lacks this key, getString throws
     * JSONException and the rest of that parse pass is skipped.
     */
    private String forYear = "Year2021";
    /**
     * Raw trimmed text of the last response that responseHandler accepted, kept so a spinner
     * change can redraw from memory. It stays null until a successful fetch is parsed while the
     * fragment is added.
     */
    private String apiResponse;
    /**
     * The value fields' own text colour, restored for a value without a dash.
     */
    private ColorStateList valueColor;
    /**
     * Limits the token-triggered re-fetch to one per view creation: onViewCreated clears it, and
     * getInvestorLoungeToken sets it just before calling getFundamentalData again. Without it, a
     * server that kept rejecting the fundamentals request would cause an endless token-then-fetch
     * loop.
     */
    private boolean dataRetried;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Only the superclass setup runs here; nothing specific to this fragment is created before
        // the view exists.
        super.onCreate(savedInstanceState);
    }

    /**
     * Wires the year spinner; it registers a listener and fetches nothing. Android's Spinner
     * reports its initial selection after an adapter is set, so when getFundamentalData installs
     * the year list, this listener usually runs for the first entry and redraws with that year
     * without any user action.
     */
    public void addItemsOnSpinnerIndex() {
        mBinding.SpinnerIndex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // The item text is a column field name taken from yearsBean, so it can be used
                    // directly as the row key in responseHandler.
                    forYear = adapterView.getSelectedItem().toString();
                    Utilities.println("testig:: " + forYear);
                    // Before the first accepted response, apiResponse is null and only forYear
                    // changes; the new year is then used when the fetched text is parsed. Each
                    // redraw overwrites only the views whose heading rows are present, so a view
                    // with no matching row keeps its earlier text.
                    if (apiResponse != null) responseHandler(apiResponse, forYear);

                } catch (Exception e) {
                    // Catches anything the re-parse throws outside the three exception types
                    // responseHandler handles itself, such as a null selected item, and passes it
                    // to Utilities.handleException so it does not escape the listener.
                    Utilities.handleException(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated from the fragment's own layout inflater and stored before
        // onViewCreated reads it. The root is returned without being attached to container, which
        // leaves attaching it to the fragment manager.
        mBinding = FragmentFundamentalsBinding.inflate(getLayoutInflater());
        Utilities.println("zub fundamental");
        return mBinding.getRoot();
    }

    /**
     * Gives each of the six sections the same collapse behaviour: checking its toggle shows its
     * table with the drop_down background, and unchecking hides the table with drop_up. The
     * listener fires only on a change, so before the first tap each table and button keep the
     * visibility and background set by the layout.
     */
    private void setToggleBtn() {
        mBinding.profitability.toggleBtn.setOnCheckedChangeListener((compoundButton, b) -> {
            // b is the new checked state. GONE rather than INVISIBLE lets the section shrink to
            // its header when collapsed, instead of keeping empty space.
            if (b) {
                mBinding.profitability.table.setVisibility(View.VISIBLE);
                mBinding.profitability.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.drop_down));
            } else {
                mBinding.profitability.table.setVisibility(View.GONE);
                mBinding.profitability.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.drop_up));
            }
        });

        mBinding.growth.toggleBtn.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mBinding.growth.table.setVisibility(View.VISIBLE);
                mBinding.growth.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.drop_down));
            } else {
                mBinding.growth.table.setVisibility(View.GONE);
                mBinding.growth.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.drop_up));
            }
        });

        mBinding.solvency.toggleBtn.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mBinding.solvency.table.setVisibility(View.VISIBLE);
                mBinding.solvency.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.drop_down));
            } else {
                mBinding.solvency.table.setVisibility(View.GONE);
                mBinding.solvency.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.drop_up));
            }
        });

        mBinding.equityValuation.toggleBtn.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mBinding.equityValuation.table.setVisibility(View.VISIBLE);
                mBinding.equityValuation.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.drop_down));
            } else {
                mBinding.equityValuation.table.setVisibility(View.GONE);
                mBinding.equityValuation.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.drop_up));
            }
        });

        mBinding.liquidityRatio.toggleBtn.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mBinding.liquidityRatio.table.setVisibility(View.VISIBLE);
                mBinding.liquidityRatio.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.drop_down));
            } else {
                mBinding.liquidityRatio.table.setVisibility(View.GONE);
                mBinding.liquidityRatio.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.drop_up));
            }
        });

        // The activity section also holds totalAssetTurn, whose starting text colour onViewCreated
        // keeps as valueColor for every value view.
        mBinding.activity.toggleBtn.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mBinding.activity.table.setVisibility(View.VISIBLE);
                mBinding.activity.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.drop_down));
            } else {
                mBinding.activity.table.setVisibility(View.GONE);
                mBinding.activity.toggleBtn.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.drop_up));
            }
        });
    }

    /**
     * Order matters here. The default colour is read before any value can be painted red, and the
     * retry flag is cleared before a request that may need it. The listeners are wired while the
     * fetch is still in flight: enqueue returns at once, so the spinner listener is in place
     * before the response callback sets the adapter.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Utilities.println("CALLING FUNDAMENTAL");
        // One view's untouched colour stands for every value view. Reading it later, after a
        // negative value had turned this view red, would make red the colour restored to all
        // views.
        valueColor = mBinding.activity.totalAssetTurn.getTextColors();
        // Each new view gets one fresh token-and-retry chance, even when the fragment instance and
        // its fields are kept.
        dataRetried = false;
        getFundamentalData();
        addItemsOnSpinnerIndex();
        setToggleBtn();
    }

    @Override
    public void onResume() {
        // Nothing is refreshed on resume; data is fetched only when a view is created or after a
        // token refresh.
        super.onResume();
    }

    /**
     * Sends the fundamentals request for the current symbol and handles the outcome in the
     * callback. It is started from onViewCreated and, after a token refresh, from
     * getInvestorLoungeToken. A successful body is parsed and used to refill the year spinner; a
     * rejected one starts the token request.
     */
    private void getFundamentalData() {
        // Keeps the text before the first dash: for example ABC-XYZ becomes ABC, while a symbol
        // without a dash is sent unchanged.
        if (Logs.scrip.contains("-")) {
            scrip = Logs.scrip.split("-")[0];
        } else {
            scrip = Logs.scrip;
        }

        // A new ApiInterface proxy is created on each call from the client RetrofitClient returns.
        // The request runs asynchronously, and this method returns before any answer arrives.
        ApiInterface api = RetrofitClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = api.GetFundamentalData(scrip);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Only a successful response is parsed. After the token refresh below, the
                // fundamentals are requested again once.
                if (response.isSuccessful()) {
                    try {
                        // Parsing must run before the adapter is built, because parsing is what
                        // adds this response's column names to yearsBean. The body is read once as
                        // text and trimmed, and responseHandler ignores it if the fragment is no
                        // longer added.
                        responseHandler(response.body().string().trim(), forYear);
                        // A response can arrive after the fragment has left its host. Without a
                        // context, requireActivity below would throw, so in that case the spinner
                        // is not refilled.
                        if (getContext() != null) {
                            // yearsBean.list holds years in the order they first appear in the
                            // columns. Reversing a copy of it sets the order the spinner shows.
                            List<String> years = new ArrayList<>(yearsBean.list);
                            // For columns first seen as A, B, C, yearsBean.list is [A, B, C] and
                            // the spinner lists C, B, A. Reversing a copy leaves yearsBean's own
                            // order, which the next parse extends, unchanged; reversing it in
                            // place would flip that order on every response.
                            Collections.reverse(years);
                            ArrayAdapter<String> myAdapter = new ArrayAdapter<String>(requireActivity(), R.layout.my_auto_search_list_item, years);
                            myAdapter.setDropDownViewResource(R.layout.my_auto_search_list_item);
                            // Replacing the adapter resets the selection to the first entry. The
                            // listener from addItemsOnSpinnerIndex then usually re-parses
                            // apiResponse for that entry, which can differ from the forYear used
                            // in the parse just above.
                            mBinding.SpinnerIndex.setAdapter(myAdapter);
                        }
                        System.out.println("newtesting :: " + apiResponse);
                    } catch (IOException e) {
                        // Reading the body can fail with IOException. The stack trace is printed
                        // and neither the views nor the spinner change.
                        e.printStackTrace();
                    }
                } else {
                    // Request rejected: fetch a fresh access token
                    getInvestorLoungeToken();
                }
            }

            // Network failures end here with no retry and no message, and the views keep whatever
            // they showed.
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Parses one response and writes the values for the year key forYear into the matching views.
     * The text must be a JSON array whose elements each map one section name, such as Activity or
     * Growth, to an object. That object holds a columns array of objects carrying field names, and
     * a rows array of objects that carry YearHeading plus one value per field. Rows are matched to
     * views by heading text inside their section; unknown sections and headings are skipped.
     */
    private void responseHandler(String response, String forYear) {
        // When the fragment is not attached, nothing is parsed or cached, because the view writes
        // and the requireContext calls below need a live host.
        if (isAdded()) {
            // Cached before parsing, so even text that later fails to parse is replayed on each
            // spinner change.
            apiResponse = response;
            try {
                // The whole text must be a JSON array. An object or empty text throws
                // JSONException, caught below, and no view changes.
                JSONArray sections = new JSONArray(response);
                // Section names from all elements go into this one list, which is why list.get(i)
                // names element i only while each element supplies exactly one.
                List<String> list = new ArrayList<>();
                // Element order in the array sets the order in which sections are written and the
                // order in which column names first appear in yearsBean.
                for (int i = 0; i < sections.length(); i++) {
                    JSONObject jsonObject = sections.getJSONObject(i);
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // Only object-valued keys count as section names; a key holding text, a
                        // number or an array in the same element is ignored.
                        if (jsonObject.get(key) instanceof JSONObject) {
                            list.add(key);
                        }
                    }
                    // The section for element i is read as list.get(i), so each array element must
                    // hold exactly one key whose value is a JSON object. An element with two such
                    // keys shifts every later section onto the wrong name. An element with none
                    // makes list.get(i) throw IndexOutOfBoundsException, which ends the pass like
                    // a JSONException.
                    JSONObject object = jsonObject.getJSONObject(list.get(i));
                    // A section object without a rows array throws JSONException here, which ends
                    // the pass before any later section is read.
                    JSONArray array = object.getJSONArray("rows");
                    for (int j = 0; j < array.length(); j++) {
                        // The same row as array.getJSONObject(j), reached again through the
                        // section object.
                        JSONObject childObject = jsonObject.getJSONObject(list.get(i)).getJSONArray("rows").getJSONObject(j);
                        // The columns array is looked up on every row but used only for the first,
                        // so a section with an empty rows array adds no names to yearsBean.
                        JSONArray columns = object.getJSONArray("columns");
                        if (j == 0) {
                            for (int z = 0; z < columns.length(); z++) {
                                JSONObject column = columns.getJSONObject(z);
                                if (column.has("field")) {
                                    // The label column YearHeading, in any letter case, is not a
                                    // year. A name already in yearsBean is skipped, so repeated
                                    // parses of the same or a newer response do not duplicate
                                    // spinner entries. Column objects without a field key are
                                    // ignored.
                                    if (!column.getString("field").equalsIgnoreCase("YearHeading")
                                            && !yearsBean.list.contains(column.getString("field"))) {
                                        yearsBean.addValue(column.getString("field"));
                                    }
                                }
                            }
                        }

                        // Values in all six sections follow one rule. A value whose text is not
                        // null (in any letter case) and holds no comma is parsed as a double and
                        // shown through Logs.priceFormat; otherwise the raw text is shown. For
                        // example, 12.5 is parsed and formatted, while 1,234 or null is shown as
                        // received. Text that passes the check but is not a number, a lone dash
                        // included, throws NumberFormatException and ends the whole pass, so later
                        // rows and sections keep their old values.
                        if (list.get(i).equals("Activity")) {
                            // The first heading of each section is compared ignoring case. The
                            // later ones in the same section must match exactly, capitals and
                            // spacing included.
                            if (childObject.getString("YearHeading").equalsIgnoreCase("Total Asset Turnover Ratio (x)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.activity.totalAssetTurn.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.activity.totalAssetTurn.setText(childObject.getString(forYear));
                                }
                                // The colour is chosen from the text now in the view, after
                                // formatting: a dash anywhere turns it red, and otherwise
                                // valueColor restores the default. The else branch is needed
                                // because views are reused across years, so a value that was
                                // negative for one year must lose its red when the next year's
                                // value is positive.
                                if (mBinding.activity.totalAssetTurn.getText().toString().contains("-")) {
                                    mBinding.activity.totalAssetTurn.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.activity.totalAssetTurn.setTextColor(valueColor);
                                }
                            }
                            // These are separate ifs rather than else-if: each row is tested
                            // against every heading of its section, and because the heading texts
                            // differ, only one block can match per row.
                            if (childObject.getString("YearHeading").equals("Fixed Asset Turnover Ratio (x)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.activity.fixedAssetTurn.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.activity.fixedAssetTurn.setText(childObject.getString(forYear));
                                }
                                if (mBinding.activity.fixedAssetTurn.getText().toString().contains("-")) {
                                    mBinding.activity.fixedAssetTurn.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.activity.fixedAssetTurn.setTextColor(valueColor);
                                }
                            }
                        }

                        // Liquidity rows follow the same parse and colour rule. Here and in the
                        // later sections, the heading text must match what the server sends word
                        // for word, since any difference leaves the view untouched without an
                        // error.
                        if (list.get(i).equals("LiquidityRatios")) {
                            if (childObject.getString("YearHeading").equalsIgnoreCase("Current Ratio (x)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.liquidityRatio.currentRatio.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.liquidityRatio.currentRatio.setText(childObject.getString(forYear));
                                }
                                if (mBinding.liquidityRatio.currentRatio.getText().toString().contains("-")) {
                                    mBinding.liquidityRatio.currentRatio.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.liquidityRatio.currentRatio.setTextColor(valueColor);
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Net Working Capital to Sales Ratio (x)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.liquidityRatio.netWorkingCapitalToSales.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.liquidityRatio.netWorkingCapitalToSales.setText(childObject.getString(forYear));
                                }
                                if (mBinding.liquidityRatio.netWorkingCapitalToSales.getText().toString().contains("-")) {
                                    mBinding.liquidityRatio.netWorkingCapitalToSales.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.liquidityRatio.netWorkingCapitalToSales.setTextColor(valueColor);
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Fixed Asset to Equity Ratio (x)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.liquidityRatio.fixedAssetToEquity.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.liquidityRatio.fixedAssetToEquity.setText(childObject.getString(forYear));
                                }
                                if (mBinding.liquidityRatio.fixedAssetToEquity.getText().toString().contains("-")) {
                                    mBinding.liquidityRatio.fixedAssetToEquity.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.liquidityRatio.fixedAssetToEquity.setTextColor(valueColor);
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Current Assets to Equity Ratio (x)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.liquidityRatio.currentAssetToEquity.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.liquidityRatio.currentAssetToEquity.setText(childObject.getString(forYear));
                                }
                                if (mBinding.liquidityRatio.currentAssetToEquity.getText().toString().contains("-")) {
                                    mBinding.liquidityRatio.currentAssetToEquity.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.liquidityRatio.currentAssetToEquity.setTextColor(valueColor);
                                }
                            }
                            // Unlike the other rows, both branches show the value's raw text.
                            // Working Capital is therefore never passed through priceFormat, and a
                            // non-numeric value here cannot throw; only the dash check still
                            // colours it.
                            if (childObject.getString("YearHeading").equals("Working Capital (PKR Million)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.liquidityRatio.workingCapital.setText(childObject.getString(forYear));
                                } else {
                                    mBinding.liquidityRatio.workingCapital.setText(childObject.getString(forYear));
                                }
                                if (mBinding.liquidityRatio.workingCapital.getText().toString().contains("-")) {
                                    mBinding.liquidityRatio.workingCapital.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.liquidityRatio.workingCapital.setTextColor(valueColor);
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Current Cash Debt Coverage Ratio (x)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.liquidityRatio.currentCashDebt.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.liquidityRatio.currentCashDebt.setText(childObject.getString(forYear));
                                }
                                if (mBinding.liquidityRatio.currentCashDebt.getText().toString().contains("-")) {
                                    mBinding.liquidityRatio.currentCashDebt.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.liquidityRatio.currentCashDebt.setTextColor(valueColor);
                                }
                            }

                        }

                        // Section names are compared exactly, so a name that differs only in
                        // letter case, for example equityvaluation, skips the whole section.
                        if (list.get(i).equals("EquityValuation")) {
                            if (childObject.getString("YearHeading").equalsIgnoreCase("Book Value (PKR)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.equityValuation.txtBookValue.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.equityValuation.txtBookValue.setText(childObject.getString(forYear));
                                }
                                if (mBinding.equityValuation.txtBookValue.getText().toString().contains("-")) {
                                    mBinding.equityValuation.txtBookValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.equityValuation.txtBookValue.setTextColor(valueColor);
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Price to Book Value (x)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.equityValuation.pricetobookvalue.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.equityValuation.pricetobookvalue.setText(childObject.getString(forYear));
                                }
                                if (mBinding.equityValuation.pricetobookvalue.getText().toString().contains("-")) {
                                    mBinding.equityValuation.pricetobookvalue.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.equityValuation.pricetobookvalue.setTextColor(valueColor);
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Adjusted Book Value (PKR)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.equityValuation.adjustbookvalue.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.equityValuation.adjustbookvalue.setText(childObject.getString(forYear));
                                }
                                if (mBinding.equityValuation.adjustbookvalue.getText().toString().contains("-")) {
                                    mBinding.equityValuation.adjustbookvalue.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.equityValuation.adjustbookvalue.setTextColor(valueColor);
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Dividend Yield (%)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.equityValuation.dividendYield.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.equityValuation.dividendYield.setText(childObject.getString(forYear));
                                }
                                if (mBinding.equityValuation.dividendYield.getText().toString().contains("-")) {
                                    mBinding.equityValuation.dividendYield.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.equityValuation.dividendYield.setTextColor(valueColor);
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Price to Sales Ratio (x)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.equityValuation.priceTosalesRatio.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.equityValuation.priceTosalesRatio.setText(childObject.getString(forYear));
                                }
                                if (mBinding.equityValuation.priceTosalesRatio.getText().toString().contains("-")) {
                                    mBinding.equityValuation.priceTosalesRatio.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.equityValuation.priceTosalesRatio.setTextColor(valueColor);
                                }
                            }
                            if (childObject.getString("YearHeading").equals("P/E Ratio (x)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.equityValuation.pERatio.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.equityValuation.pERatio.setText(childObject.getString(forYear));
                                }
                                if (mBinding.equityValuation.pERatio.getText().toString().contains("-")) {
                                    mBinding.equityValuation.pERatio.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.equityValuation.pERatio.setTextColor(valueColor);
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Price to Cash Flow Ratio (x)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.equityValuation.priceCashFlow.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.equityValuation.priceCashFlow.setText(childObject.getString(forYear));
                                }
                                if (mBinding.equityValuation.priceCashFlow.getText().toString().contains("-")) {
                                    mBinding.equityValuation.priceCashFlow.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.equityValuation.priceCashFlow.setTextColor(valueColor);
                                }
                            }

                        }

                        if (list.get(i).equals("SolvencyRatios")) {
                            if (childObject.getString("YearHeading").equalsIgnoreCase("Equity Ratio (%)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.solvency.equityratios.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.solvency.equityratios.setText(childObject.getString(forYear));
                                }

                                if (mBinding.solvency.equityratios.getText().toString().contains("-")) {
                                    mBinding.solvency.equityratios.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.solvency.equityratios.setTextColor(valueColor);
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Interest Coverage Ratio (x)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.solvency.inerestRatio.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.solvency.inerestRatio.setText(childObject.getString(forYear));
                                }
                                if (mBinding.solvency.inerestRatio.getText().toString().contains("-")) {
                                    mBinding.solvency.inerestRatio.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.solvency.inerestRatio.setTextColor(valueColor);
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Cash Flow to Debt Ratio (x)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.solvency.cashFlowDebit.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.solvency.cashFlowDebit.setText(childObject.getString(forYear));
                                }
                                if (mBinding.solvency.cashFlowDebit.getText().toString().contains("-")) {
                                    mBinding.solvency.cashFlowDebit.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.solvency.cashFlowDebit.setTextColor(valueColor);
                                }
                            }
                            // From this row to the end of the solvency section, the colour check
                            // sits inside each branch instead of after it. The result is the same
                            // as elsewhere: red for a dash, valueColor otherwise.
                            if (childObject.getString("YearHeading").equals("Long Term Debt to Equity Ratio (x)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.solvency.longTdebittoequity.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                    if (mBinding.solvency.longTdebittoequity.getText().toString().contains("-")) {
                                        mBinding.solvency.longTdebittoequity.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                    } else {
                                        mBinding.solvency.longTdebittoequity.setTextColor(valueColor);
                                    }

                                } else {
                                    mBinding.solvency.longTdebittoequity.setText(childObject.getString(forYear));
                                    if (mBinding.solvency.longTdebittoequity.getText().toString().contains("-")) {
                                        mBinding.solvency.longTdebittoequity.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                    } else {
                                        mBinding.solvency.longTdebittoequity.setTextColor(valueColor);
                                    }
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Total Debt to Equity Ratio (x)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.solvency.TotalDebttoEquity.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                    if (mBinding.solvency.TotalDebttoEquity.getText().toString().contains("-")) {
                                        mBinding.solvency.TotalDebttoEquity.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                    } else {
                                        mBinding.solvency.TotalDebttoEquity.setTextColor(valueColor);
                                    }
                                } else {
                                    mBinding.solvency.TotalDebttoEquity.setText(childObject.getString(forYear));
                                    if (mBinding.solvency.TotalDebttoEquity.getText().toString().contains("-")) {
                                        mBinding.solvency.TotalDebttoEquity.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                    } else {
                                        mBinding.solvency.TotalDebttoEquity.setTextColor(valueColor);
                                    }
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Long Term Debt to Assets Ratio (x)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.solvency.longTdebttoasset.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                    if (mBinding.solvency.longTdebttoasset.getText().toString().contains("-")) {
                                        mBinding.solvency.longTdebttoasset.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                    } else {
                                        mBinding.solvency.longTdebttoasset.setTextColor(valueColor);
                                    }

                                } else {
                                    mBinding.solvency.longTdebttoasset.setText(childObject.getString(forYear));
                                    if (mBinding.solvency.longTdebttoasset.getText().toString().contains("-")) {
                                        mBinding.solvency.longTdebttoasset.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                    } else {
                                        mBinding.solvency.longTdebttoasset.setTextColor(valueColor);
                                    }
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Total Debt to Assets Ratio (x)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.solvency.TotalDebtToasset.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                    if (mBinding.solvency.TotalDebtToasset.getText().toString().contains("-")) {
                                        mBinding.solvency.TotalDebtToasset.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                    } else {
                                        mBinding.solvency.TotalDebtToasset.setTextColor(valueColor);
                                    }

                                } else {
                                    mBinding.solvency.TotalDebtToasset.setText(childObject.getString(forYear));
                                    if (mBinding.solvency.TotalDebtToasset.getText().toString().contains("-")) {
                                        mBinding.solvency.TotalDebtToasset.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                    } else {
                                        mBinding.solvency.TotalDebtToasset.setTextColor(valueColor);
                                    }
                                }
                            }
                        }

                        if (list.get(i).equals("Growth")) {
                            if (childObject.getString("YearHeading").equalsIgnoreCase("Sustainable Growth Rate (%)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.growth.sustainGrowthtext.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                    if (mBinding.growth.sustainGrowthtext.getText().toString().contains("-")) {
                                        mBinding.growth.sustainGrowthtext.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                    } else {
                                        mBinding.growth.sustainGrowthtext.setTextColor(valueColor);
                                    }

                                } else {
                                    mBinding.growth.sustainGrowthtext.setText(childObject.getString(forYear));
                                    if (mBinding.growth.sustainGrowthtext.getText().toString().contains("-")) {
                                        mBinding.growth.sustainGrowthtext.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                    } else {
                                        mBinding.growth.sustainGrowthtext.setTextColor(valueColor);
                                    }
                                }
                            }
                            // Profit After Tax Growth is the one value with no colour step. Its
                            // view keeps whatever colour it already has, so a negative figure is
                            // not turned red here.
                            if (childObject.getString("YearHeading").equals("Profit After Tax Growth (%)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.growth.profitAfterTaxGrowth.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.growth.profitAfterTaxGrowth.setText(childObject.getString(forYear));
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Sales Growth (%)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.growth.salesGrowthtext.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.growth.salesGrowthtext.setText(childObject.getString(forYear));
                                }
                                if (mBinding.growth.salesGrowthtext.getText().toString().contains("-")) {
                                    mBinding.growth.salesGrowthtext.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.growth.salesGrowthtext.setTextColor(valueColor);
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Shareholder Equity Growth (%)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.growth.shareequitygrowth.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.growth.shareequitygrowth.setText(childObject.getString(forYear));
                                }
                                if (mBinding.growth.shareequitygrowth.getText().toString().contains("-")) {
                                    mBinding.growth.shareequitygrowth.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.growth.shareequitygrowth.setTextColor(valueColor);
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Book Value Growth (%)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.growth.bookvaluegrowth.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.growth.bookvaluegrowth.setText(childObject.getString(forYear));
                                }
                                if (mBinding.growth.bookvaluegrowth.getText().toString().contains("-")) {
                                    mBinding.growth.bookvaluegrowth.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.growth.bookvaluegrowth.setTextColor(valueColor);
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Assets Growth (%)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.growth.assetgrowthtext.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.growth.assetgrowthtext.setText(childObject.getString(forYear));
                                }
                                if (mBinding.growth.assetgrowthtext.getText().toString().contains("-")) {
                                    mBinding.growth.assetgrowthtext.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.growth.assetgrowthtext.setTextColor(valueColor);
                                }
                            }
                        }

                        // Profitability is the last section tested for each row; a row whose
                        // section matches none of the six names is read and then ignored.
                        if (list.get(i).equals("Profitability")) {
                            if (childObject.getString("YearHeading").equalsIgnoreCase("Earning Per Share (PKR)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.profitability.equitytex.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.profitability.equitytex.setText(childObject.getString(forYear));
                                }
                                if (mBinding.profitability.equitytex.getText().toString().contains("-")) {
                                    mBinding.profitability.equitytex.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.profitability.equitytex.setTextColor(valueColor);
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Dividend Per Share (PKR)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.profitability.dividendtext.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.profitability.dividendtext.setText(childObject.getString(forYear));
                                }
                                if (mBinding.profitability.dividendtext.getText().toString().contains("-")) {
                                    mBinding.profitability.dividendtext.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.profitability.dividendtext.setTextColor(valueColor);
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Return on Equity (%)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.profitability.returnEquityText.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.profitability.returnEquityText.setText(childObject.getString(forYear));
                                }
                                if (mBinding.profitability.returnEquityText.getText().toString().contains("-")) {
                                    mBinding.profitability.returnEquityText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.profitability.returnEquityText.setTextColor(valueColor);
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Return on Investment (%)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.profitability.returnInvestmenttext.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.profitability.returnInvestmenttext.setText(childObject.getString(forYear));
                                }
                                if (mBinding.profitability.returnInvestmenttext.getText().toString().contains("-")) {
                                    mBinding.profitability.returnInvestmenttext.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.profitability.returnInvestmenttext.setTextColor(valueColor);
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Gross Profit Margin (%)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.profitability.grossprofitmargin.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.profitability.grossprofitmargin.setText(childObject.getString(forYear));
                                }
                                if (mBinding.profitability.grossprofitmargin.getText().toString().contains("-")) {
                                    mBinding.profitability.grossprofitmargin.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.profitability.grossprofitmargin.setTextColor(valueColor);
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Net Profit Margin (%)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.profitability.netprofitmargin.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.profitability.netprofitmargin.setText(childObject.getString(forYear));
                                }
                                if (mBinding.profitability.netprofitmargin.getText().toString().contains("-")) {
                                    mBinding.profitability.netprofitmargin.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.profitability.netprofitmargin.setTextColor(valueColor);
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Operating Profit Margin (%)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.profitability.operatingProfitMargin.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.profitability.operatingProfitMargin.setText(childObject.getString(forYear));
                                }
                                if (mBinding.profitability.operatingProfitMargin.getText().toString().contains("-")) {
                                    mBinding.profitability.operatingProfitMargin.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.profitability.operatingProfitMargin.setTextColor(valueColor);
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Retention Ratio (%)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.profitability.retentionRatioText.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.profitability.retentionRatioText.setText(childObject.getString(forYear));
                                }
                                if (mBinding.profitability.retentionRatioText.getText().toString().contains("-")) {
                                    mBinding.profitability.retentionRatioText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.profitability.retentionRatioText.setTextColor(valueColor);
                                }
                            }
                            if (childObject.getString("YearHeading").equals("Payout Ratio (%)")) {
                                if (!childObject.getString(forYear).equalsIgnoreCase("null") && !childObject.getString(forYear).contains(",")) {
                                    mBinding.profitability.payoutratioText.setText(Logs.priceFormat.format(Double.parseDouble(childObject.getString(forYear))));
                                } else {
                                    mBinding.profitability.payoutratioText.setText(childObject.getString(forYear));
                                }
                                if (mBinding.profitability.payoutratioText.getText().toString().contains("-")) {
                                    mBinding.profitability.payoutratioText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
                                } else {
                                    mBinding.profitability.payoutratioText.setTextColor(valueColor);
                                }
                            }
                        }
                    }
                }
                // Logs the accumulated year names after a pass that finished without an exception.
                System.out.println("newtesting:: " + yearsBean.list.toString());
            } catch (JSONException | NumberFormatException | IndexOutOfBoundsException e) {
                e.printStackTrace();
                System.out.println("exp::" + e);
            }
        }
    }


    /**
     * Reads access_token from a JSON object and stores it in the shared static
     * AppConfig.dataToken. If the text is not an object or lacks that key, the stack trace is
     * printed and the previous token stays.
     */
    private void accessToken(String response) {
        JSONObject obj = null;
        try {
            obj = new JSONObject(response);
            AppConfig.dataToken = obj.getString("access_token");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a new access token and, on success, stores it and fetches the fundamentals again,
     * but only on the first refresh since the view was created. The re-fetch runs whether or not
     * accessToken found a token. An unsuccessful or failed token request ends the chain without
     * any message.
     */
    private void getInvestorLoungeToken() {
        ApiInterface api = RetrofitClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = api.GetAccessToken("password");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Only a successful token response is read; otherwise the views stay as the
                // rejected fundamentals request left them.
                if (response.isSuccessful()) {
                    try {
                        accessToken(response.body().string().trim());
                        // The flag is set before the re-fetch starts, so if that second request is
                        // rejected too, its token refresh still runs but no third fundamentals
                        // request follows. For a server that keeps rejecting, the sequence is
                        // fetch, token, fetch, token, stop.
                        if (!dataRetried) {
                            dataRetried = true;
                            getFundamentalData();
                        }
                    } catch (IOException e) {
                        // A failure to read the body skips both storing the token and the
                        // re-fetch.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            }
        });
    }
}
