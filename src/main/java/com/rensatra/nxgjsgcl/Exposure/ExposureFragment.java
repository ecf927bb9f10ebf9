/*
 * Shows the exposure figures of one trading account as a list of label and value rows built at
 * runtime. onViewCreated fills the account dropdown from Logs.accountList and wires the refresh,
 * item-click and toast handling. onResume picks the default account, clears old rows and calls
 * getData, which posts an async request. Its response goes to DisplayExposure, which parses nested
 * JSON arrays into the parallel title/values vectors, and setValues turns those into separator or
 * value rows. All view work uses mBinding, so it needs onCreateView to have run first.
 */
package com.rensatra.nxgjsgcl.Exposure;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.rensatra.nxgjsgcl.Beans.AccountBean;
import com.rensatra.nxgjsgcl.Components.AutoResizeTextView;
import com.rensatra.nxgjsgcl.Interface.Logout;
import com.rensatra.nxgjsgcl.Interface.ReloginResult;
import com.rensatra.nxgjsgcl.Login.BaseLoginActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.DatabaseHandler;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.FragmentExposureBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExposureFragment extends Fragment implements Logout, ReloginResult {
    /**
     * Parallel lists: title.get(i) labels values.get(i). DisplayExposure refills them for each
     * response and setValues/addValue read them by shared index; a title containing a run of
     * dashes marks a divider row.
     */
    Vector<String> title = new Vector<>();
    Vector<String> values = new Vector<>();

    private List<String> listAccount;
    private ArrayAdapter<String> dataAdapterAccount;
    private TextView toastText;
    private Toast toast;

    private DatabaseHandler databaseHandler;
    private int themeDefaultColor;
    private FragmentExposureBinding mBinding;




    /**
     * Reads the first attribute of the exposureTextColor styleable from the exposureTextcolor
     * style as a resource id, which addValue resolves through ContextCompat.getColor; the
     * TypedArray is recycled so the pooled array is released.
     */
    private int fetchPrimaryColor() {
        TypedArray typedArray = requireActivity().obtainStyledAttributes(R.style.exposureTextcolor, R.styleable.exposureTextColor);
        themeDefaultColor = typedArray.getResourceId(0, Color.BLACK);
        typedArray.recycle();
        return themeDefaultColor;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because every other method reaches the views through it.
        mBinding = FragmentExposureBinding.inflate(getLayoutInflater());
        mBinding.spinnerAccount.dismissDropDown();
        return mBinding.getRoot();
    }

    private void onSwipeRefresh() {
        // When online, waits 1000 ms before stopping the spinner and reloading; when offline it
        // stops the spinner at once and shows a toast, so the indicator never stays stuck.
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            if (isConnected()) {
                new Handler().postDelayed(() -> {
                    Utilities.println("Refreshing User Home Fragment");
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    getData();
                }, 1000);

            } else {
                mBinding.swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(requireContext(), "You have no active internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * True only when an active network exists and reports itself available and connected; any
     * exception is passed to Utilities.handleException and gives false.
     */
    public boolean isConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) requireActivity()
                    .getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo ni = cm.getActiveNetworkInfo();
            return ni != null && ni.isAvailable() && ni.isConnected();
        } catch (Exception e) {
            Utilities.handleException(e);
        }
        return false;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Utilities.println("Exposure onViewCreated");
        onSwipeRefresh();

        databaseHandler = new DatabaseHandler(getActivity());
        // The account list is copied once per view creation, so later changes to Logs.accountList
        // are not seen until the view is rebuilt.
        listAccount = new ArrayList<>();
        for (AccountBean obj : Logs.accountList) {
            listAccount.add(obj.getAccountNo());
        }

        dataAdapterAccount = new ArrayAdapter<>(requireContext(), R.layout.my_auto_search_list_item, listAccount);
        dataAdapterAccount.setDropDownViewResource(R.layout.my_auto_search_list_item);
        mBinding.spinnerAccount.setAdapter(dataAdapterAccount);

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // The warning toast is built once here and reused by logout, which swaps its text before
        // showing it.
        View layout = inflater.inflate(R.layout.toast_warning, (ViewGroup) mBinding.getRoot().findViewById(R.id.toast_layout_root));
        toastText = layout.findViewById(R.id.toastText);
        toastText.setText(R.string.your_session_has_been_expired);

        toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);

        setEvents();
        setUpPingPongMsgBox();
    }


    /**
     * Uses the window token of the focused view; when nothing has focus a new View is made so the
     * call still has a view to ask.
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
    public void onResume() {
        super.onResume();
        AppConfig.isMarketFeedCallPause = true;

        // Logs.globalContext is refreshed on every resume so it points at the current host.
        Logs.globalContext = requireContext();

        // Example: accounts ["A1","B2"] with stored default "B2" gives pos 1 and shows "B2"; an
        // unknown default gives -1 and falls back to "A1". With an empty list get(0) throws, the
        // exception is handled and the field keeps its text.
        String defaultAccount = databaseHandler.getAccount(Logs.Username).getAccountNo();

        int pos = dataAdapterAccount.getPosition(defaultAccount);
        if (pos == -1) {
            try {
                // Passing false to setText stops the autocomplete filter from running, so the
                // dropdown does not pop open.
                mBinding.spinnerAccount.setText(listAccount.get(0), false);
            } catch (Exception e) {
                Utilities.handleException(e);
            }

        } else {
            try {
                mBinding.spinnerAccount.setText(listAccount.get(pos), false);
            } catch (Exception e) {
                Utilities.handleException(e);
            }
        }

        // Old rows are removed before the reload so figures of a previous account are not shown
        // while the request runs.
        mBinding.linearMain.removeAllViewsInLayout();
        mBinding.linearMain.invalidate();

        getData();

        mBinding.spinnerAccount.dismissDropDown();
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Inflates the messages_pingpong layout and puts the session-expired text into a
     * long-duration, vertically centred toast; inflation errors go to Utilities.handleException.
     */
    private void setUpPingPongMsgBox() {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.messages_pingpong, (ViewGroup) mBinding.getRoot().findViewById(R.id.alertLayout));

            TextView text = layout.findViewById(R.id.alerttoastText);
            text.setText(R.string.your_session_has_been_expired);

            Toast toast = new Toast(requireContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
        } catch (Exception e) {
            Utilities.handleException(e);
        }

    }

    /* method to get exposure data */
    private void getData() {
        try {
            if (mBinding.spinnerAccount.getText().length() > 0) {
                Utilities.println("Exposure getDate()");
            }

            // The current time is sent as Date.toString() text in the request.
            Date c = Calendar.getInstance().getTime();
            ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
            final String account = mBinding.spinnerAccount.getText().toString();
            // The request carries the tag "ExposureFragment", the feed session id, the user name
            // and the account captured at send time.
            Call<ResponseBody> call = apiInterface.exposure("ExposureFragment", Logs.FeedSessionID, Logs.Username, account, c.toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    // Drops a response whose account is no longer the one selected, so a slow
                    // reply for an earlier choice cannot overwrite the rows of a newer one.
                    if (!account.equals(mBinding.spinnerAccount.getText().toString())) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                // string() reads the whole body; an IOException shows a toast only
                                // while the fragment is still attached.
                                String result = response.body().string();
                                DisplayExposure(result);
                                Utilities.println("Exposure Call" + call);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "Unable to load exposure data", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // A non-2xx response is only logged, so the rows stay cleared.
                        Utilities.println("onResponse4: " + response.message());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    Utilities.println("onFailure: " + t.getMessage());
                }
            });
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }


    private void setEvents() {
        mBinding.spinnerAccount.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Choosing an account clears the rows, reloads for the new account and hides the keyboard.
        mBinding.spinnerAccount.setOnItemClickListener((adapterView, view, i, l) -> {
            Utilities.println("Exposure spinnerAccount changed");
            mBinding.linearMain.removeAllViewsInLayout();
            mBinding.linearMain.invalidate();
            getData();
            hideKeyboard(requireActivity());
        });
        // On any focus change, gained or lost, the caret is moved to the end of the typed text.
        mBinding.spinnerAccount.setOnFocusChangeListener((view, b) -> mBinding.spinnerAccount.setSelection(mBinding.spinnerAccount.getText().length()));

    }


    /**
     * Rebuilds all rows from title and values. Separators get full-size params; value rows get 5
     * px top and bottom margins. The loop runs over title's size, so values must be at least as
     * long; a shorter list makes addValue throw, the exception is handled here and the rows added
     * so far remain.
     */
    private void setValues() {
        try {
            mBinding.linearMain.invalidate();
            mBinding.linearMain.removeAllViewsInLayout();

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);

            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams2.setMargins(0, 5, 0, 5);

            for (int i = 0; i < title.size(); i++) {
                // Matches the dash entries DisplayExposure appends, and also any real title that
                // contains seven dashes.
                if (title.get(i).contains("-------")) {
                    addSaperator(i, mBinding.linearMain, layoutParams);
                } else {
                    addValue(i, mBinding.linearMain, layoutParams2);
                }
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Adds a 10 px high TextView with the dashed border drawable and 20 px side margins, wrapped
     * in its own RelativeLayout.
     */
    private void addSaperator(int ii, LinearLayout contentLayout, RelativeLayout.LayoutParams layoutParams2) {
        RelativeLayout relativeLayout = new RelativeLayout(requireContext());
        relativeLayout.setLayoutParams(layoutParams2);
        RelativeLayout.LayoutParams layoutParamsx = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsx.setMargins(20, 5, 20, 0);

        Typeface typeface = ResourcesCompat.getFont(requireContext(), R.font.bahn);
        TextView txtSingle = new TextView(requireContext());
        txtSingle.setTypeface(typeface);
        txtSingle.setId(0);
        txtSingle.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.border_dash));

        txtSingle.setHeight(10);
        txtSingle.setPadding(100, 100, 20, 20);
        txtSingle.setLayoutParams(layoutParamsx);
        relativeLayout.addView(txtSingle);
        contentLayout.addView(relativeLayout);
    }

    /**
     * Builds one row: a bold label pinned top-left in the themed colour, and its value
     * right-aligned in the remaining width.
     */
    private void addValue(int ii, LinearLayout contentLayout, RelativeLayout.LayoutParams layoutParams2) {
        RelativeLayout relativeLayout = new RelativeLayout(requireContext());
        relativeLayout.setLayoutParams(layoutParams2);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams1.setMargins(10, 10, 0, 0);

        WindowManager windowManager = (WindowManager) requireContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;

        Typeface typeface = ResourcesCompat.getFont(requireContext(), R.font.bahn);
        AutoResizeTextView autoResizeTextView = new AutoResizeTextView(requireContext());
        autoResizeTextView.setId(0);
        autoResizeTextView.setText(title.get(ii));
        autoResizeTextView.setTypeface(typeface, Typeface.BOLD);
        autoResizeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium));
        autoResizeTextView.setTextColor((ContextCompat.getColor(requireContext(), fetchPrimaryColor())));
        autoResizeTextView.setLayoutParams(layoutParams1);
        relativeLayout.addView(autoResizeTextView);

        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams3.setMargins(0, 10, 0, 0);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams3.addRule(RelativeLayout.RIGHT_OF, autoResizeTextView.getId());

        TextView autoResizeTextViewValue = new TextView(requireContext());
        // Three trailing spaces keep the value text away from the right edge.
        autoResizeTextViewValue.setText(values.get(ii) + "   ");
        autoResizeTextViewValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium));
        autoResizeTextViewValue.setTypeface(typeface);
        autoResizeTextViewValue.setLayoutParams(layoutParams3);
        autoResizeTextViewValue.setGravity(Gravity.END);
        // Colouring applies only to titles containing both "Profit" and "Loss": "-12.50" turns
        // red, "30.00" green, and "0.00" keeps the default colour.
        if (title.get(ii).contains("Profit") && title.get(ii).contains("Loss") == true) {
            if (values.get(ii).contains("-")) {
                autoResizeTextViewValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
            } else if (!values.get(ii).equalsIgnoreCase("0.00")) {
                autoResizeTextViewValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));
            }

        }

        relativeLayout.addView(autoResizeTextViewValue);

        contentLayout.addView(relativeLayout);
    }

    private void DisplayExposure(String result) {
        // Both vectors are cleared first so each response replaces the rows rather than adding to
        // them.
        title.clear();
        values.clear();
        try {
            // Expects an outer array of groups; each group element is itself an array, and
            // getString returns its JSON text, which is parsed again.
            JSONArray groups = new JSONArray(result);
            for (int i = 0; i < groups.length(); i++) {

                String groupJson = groups.getString(i);

                JSONArray group = new JSONArray(groupJson);

                for (int j = 0; j < group.length(); j++) {
                    String entryJson = group.getString(j);

                    JSONArray entries = new JSONArray(entryJson);

                    // even entries hold titles, odd entries hold the matching values
                    for (int k = 0; k < entries.length(); k++) {
                        if (j % 2 == 0) {
                            title.add(entries.getString(k));
                        } else {
                            values.add(entries.getString(k));
                        }

                    }
                    // A dash entry follows every inner array in the same vector. Example: group
                    // [["Margin","Used"],["100","40"]] gives title [Margin, Used, ----] and values
                    // [100, 40, ----], so indexes stay aligned when label and value arrays have
                    // equal length.
                    if (j % 2 == 0) {
                        title.add("------------------------------------------");
                    } else {
                        values.add("------------------------------------------");
                    }
                }
            }

            setValues();

        } catch (JSONException e) {
            // On malformed JSON the stack trace is printed and setValues is skipped, so the
            // vectors may hold partial data that no rows show.
            e.printStackTrace();
        }
    }

    @Override
    public void logout() {
        Utilities.println("Exposure Fragment Logout");
        toastText.setText(R.string.session_is_not_expired);
        toast.show();

        startActivity(new Intent(getActivity(), BaseLoginActivity.class));
        requireActivity().finish();
    }

    @Override
    public void reloginResult(String result) {

    }
}
