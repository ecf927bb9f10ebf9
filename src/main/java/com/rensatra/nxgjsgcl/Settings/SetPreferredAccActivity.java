/*
 * Lists the user's trading accounts and lets them choose a preferred one. On start, the shared
 * Logs.accountList is shown at once if it already holds entries. Otherwise LoadAllAccountRequest
 * fetches the accounts, and loadAllAccounts parses the JSON array into that same list and binds
 * the adapter. Tapping a row saves that account for the user through DatabaseHandler and updates
 * the default account number and name in Logs. It then redraws the list so the check mark follows
 * the new default. accountRequestPending stops a second fetch from starting while one is in
 * flight.
 */
package com.rensatra.nxgjsgcl.Settings;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.Beans.AccountBean;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.DatabaseHandler;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.ActivitySetPreferredAccBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetPreferredAccActivity extends AppCompatActivity {
    Toast toast;
    AccountCustomBaseAdaptor baseAdapter;
    DatabaseHandler databaseHandler;
    /**
     * A single holder field shared by every getView call. It only refers to the row currently
     * being bound.
     */
    ViewHolder holder;
    private ActivitySetPreferredAccBinding mBinding;
    /**
     * True from enqueue until either callback runs. onStart reads it so that returning to the
     * screen mid-request does not send a duplicate fetch.
     */
    private boolean accountRequestPending;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        if (Logs.isRealTrader){
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        }else {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }

        mBinding = ActivitySetPreferredAccBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;

            case Configuration.UI_MODE_NIGHT_NO:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;

            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume sets Logs.globalContext to this screen.
        Logs.globalContext = this;
    }

    @Override
    protected void onStart(){
        super.onStart();

        // An empty shared list means no accounts are known yet, so a fetch starts and the adapter
        // is bound later in loadAllAccounts. A filled list is bound right away. The list lives in
        // Logs, so later visits with a filled list skip the fetch.
        if (Logs.accountList.size() <= 0) {
            if (!accountRequestPending) {
                LoadAllAccountRequest();
            }
        } else {
            baseAdapter = new AccountCustomBaseAdaptor(getApplicationContext(), Logs.accountList);
            mBinding.list.setAdapter(baseAdapter);
        }

        // The database handler and the stored default are read again on every start, so a default
        // saved elsewhere shows when the screen returns.
        databaseHandler = new DatabaseHandler(getApplicationContext());

        Logs.DefaultAccountNumber = databaseHandler.getAccount(Logs.Username).getAccountNo();
        Logs.DefaultAccountName = databaseHandler.getAccount(Logs.Username).getAccountName();

        // The adapter was built on Logs.accountList itself, so the same position picks the same
        // account from both. The stored account and the new default therefore always match the
        // tapped row.
        mBinding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                AccountBean accountBean = (AccountBean) baseAdapter.getItem(position);
                databaseHandler.accountHandler(Logs.accountList.get(position), Logs.Username);
                databaseHandler.printAllAccounts(Logs.Username);
                Logs.DefaultAccountNumber = accountBean.getAccountNo();
                Logs.DefaultAccountName = accountBean.getAccountName();
                // Redraws the rows; getView compares each account with the new default, so the
                // check moves to the tapped row.
                baseAdapter.notifyDataSetChanged();
            }
        });

        mBinding.preferredBack.setOnClickListener(v -> finish());

        // The warning toast is inflated again on every start, with a long duration and the
        // session-expired text.
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_warning, (ViewGroup) findViewById(R.id.toast_layout_root));

        TextView text = layout.findViewById(R.id.toastText);
        text.setText(R.string.your_session_has_been_expired);

        toast = new Toast(this);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        if (keycode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keycode, event);
    }

    @Override
    public void onBackPressed(){

    }

    @Override
    protected void onPause(){
        super.onPause();
    }

    @Override
    protected void onStop(){
        super.onStop();
    }

    /**
     * The pending flag is set just before enqueue and cleared in both callbacks, whatever the
     * outcome. A later onStart can then fetch again if the list is still empty.
     */
    private void LoadAllAccountRequest() {
        try {

            ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);
            Call<ResponseBody> call = apiInterface.GetAccount("SetPreferredAccount", Logs.Username, Logs.FeedSessionID, "android");

            accountRequestPending = true;
            // Retrofit on Android delivers these callbacks on the main thread, so loadAllAccounts
            // can set the adapter directly.
            call.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    accountRequestPending = false;
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                String responseString = response.body().string();
                                loadAllAccounts(responseString);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // not retried here; onStart asks again while the list is empty
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    accountRequestPending = false;
                    t.printStackTrace();
                    // A network failure is handled the same way as an unsuccessful response: the
                    // request is issued again on the next start.
                }
            });

        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    /**
     * Expects a JSON array of objects with "account" and "name". For example,
     * [{"account":"A1","name":"Main"}] appends one bean. Entries are appended to the shared list,
     * not swapped in. An empty array binds an adapter with zero rows, so the next start fetches
     * again. On a JSONException, entries parsed before the bad one stay in the list and the
     * adapter is not rebound.
     */
    private void loadAllAccounts(String resString) {
        try {

            JSONArray jArray1 = new JSONArray(resString);

            for (int i = 0; i < jArray1.length(); i++) {

                JSONObject jsonObject = jArray1.getJSONObject(i);

                AccountBean accountBean = new AccountBean();

                accountBean.setAccountNo(jsonObject.getString("account"));
                accountBean.setAccountName(jsonObject.getString("name"));

                Logs.accountList.add(accountBean);
            }

            baseAdapter = new AccountCustomBaseAdaptor(getApplicationContext(), Logs.accountList);
            mBinding.list.setAdapter(baseAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads accList on every call, so rows reflect the shared list whenever notifyDataSetChanged
     * runs.
     */
    public class AccountCustomBaseAdaptor extends BaseAdapter {
        Context context;
        List<AccountBean> accList;

        public AccountCustomBaseAdaptor(Context context, List<AccountBean> accList) {
            super();
            this.context = context;
            this.accList = accList;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A recycled row already carries its ViewHolder in its tag, so view lookups happen
            // only when a row is first inflated.
            if (view == null) {
                view = inflater.inflate(R.layout.listitem_account, null);
                holder = new ViewHolder();
                holder.accountNumber = view.findViewById(R.id.accNo);
                holder.accountName = view.findViewById(R.id.accName);
                holder.check = view.findViewById(R.id.check);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The account number is compared with the default ignoring case, so "ab12" and "AB12"
            // both show the check. INVISIBLE, unlike GONE, keeps the row layout the same whether
            // or not the check is shown.
            if (accList.get(i).getAccountNo().equalsIgnoreCase(Logs.DefaultAccountNumber)) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.INVISIBLE);
            }
            holder.accountNumber.setText(accList.get(i).getAccountNo());
            holder.accountName.setText(accList.get(i).getAccountName());
            return view;
        }

        @Override
        public int getCount() {
            return accList.size();
        }

        @Override
        public Object getItem(int position) {
            return accList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The list position also serves as the item id.
            return position;
        }

    }

    /**
     * Static, so it holds no reference to the activity; it only caches the three views of one row.
     */
    private static class ViewHolder {
        TextView accountNumber;
        TextView accountName;
        ImageView check;
    }

}
