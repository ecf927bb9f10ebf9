/*
 * Shows a company profile with a collapsible description block and a collapsible contact block,
 * both filled from the contact-details reply. onViewCreated resets contactRetried, requests the
 * contact details and wires the two toggles. setContactDetails parses the reply into the views. A
 * non-success reply fetches an access token into AppConfig.dataToken and retries the request once.
 * getCompanyInfoDetail sends a separate company-info request through ServerApi and passes the body
 * to getCompanyInfoDetailResultProcess.
 */
package com.rensatra.nxgjsgcl.SymbolDetails;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.FragmentProfileBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.RetrofitClient;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {
    /**
     * Set in onCreateView; every view access in this class goes through it.
     */
    private FragmentProfileBinding mBinding;

    /**
     * Uses ServerApi rather than RetrofitClient and sends Logs.Username, Logs.market and the full
     * Logs.scrip, not trimmed at '-'. A non-success reply is only logged.
     */
    private void getCompanyInfoDetail(){
        try{

            ApiInterface api = ServerApi.getClient().create(ApiInterface.class);

            Call<ResponseBody> call = api.GetCompanyInfo(Logs.Username,Logs.scrip,Logs.market);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()){
                        try {

                            // The body is checked for null before it is read.
                            if (response.body() != null) {
                                getCompanyInfoDetailResultProcess(response.body().string());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Utilities.println("onResponse4: " + response.message());
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    Utilities.println("onFailure: " + t.getMessage());
                }
            });

            // Logs the call object right after enqueue, before any reply can arrive.
            Utilities.println(call);
        } catch (Exception error) {
            // Catches exceptions thrown while building or enqueuing the call, not those thrown
            // inside the callbacks.
            Utilities.handleException(error);
        }
    }

    private void getCompanyInfoDetailResultProcess(String resString){
        // The pipe is escaped because split takes a regular expression, in which a bare '|' would
        // match the empty string.
        if (resString.contains("|")){
            resString.split("\\|");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Scrip sent with the contact request, trimmed at the first '-'.
     */
    String scrip;
    /**
     * Limits the token-then-retry path to one contact refetch; reset in onViewCreated.
     */
    private boolean contactRetried;
    /**
     * Fetches contact details for the scrip part before the first '-'; a non-success response
     * triggers a token fetch, after which the details are requested again once.
     */
    private void getContactDetails(){
        ApiInterface api = RetrofitClient.getClient().create(ApiInterface.class);
        //Define the object of the call

        if (Logs.scrip.contains("-"))
            scrip = Logs.scrip.split("-")[0]; //keep only the part before the first '-'
        else scrip = Logs.scrip;

        // Example of the scrip trimming: Logs.scrip "ABC-EQ" sends "ABC".
        Call<ResponseBody> call = api.GetContactDetails(scrip);

        //Here we make the call on Asynchrounous basis
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // A successful reply is assumed to have a body.
                        String responseString = response.body().string().trim();

                        setContactDetails(responseString);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    getInvestorLoungeToken();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Stores the "access_token" field in the shared AppConfig.dataToken; if the JSON is malformed,
     * the previous value is kept.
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
        ApiInterface api = RetrofitClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call3 = api.GetAccessToken("password");
        call3.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-success token reply is ignored, so the contact request is not sent again.
                if(response.isSuccessful()){
                    try {
                        String responseString = response.body().string().trim();
                        accessToken(responseString);
                        // The flag is set before the refetch, so a second non-success contact
                        // reply fetches a token but does not request the contact details again.
                        if (!contactRetried) {
                            contactRetried = true;
                            getContactDetails();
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

    /**
     * The description toggle and the contact toggle work on their own: checked shows the block
     * with drop_down, unchecked hides it with drop_up.
     */
    private void setToggleBtn(){
        mBinding.contactDetails.descriptionBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mBinding.contactDetails.CompanyDescription.setVisibility(View.VISIBLE);
                    mBinding.contactDetails.descriptionBtn.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.drop_down));
                }else {
                    mBinding.contactDetails.CompanyDescription.setVisibility(View.GONE);
                    mBinding.contactDetails.descriptionBtn.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.drop_up));
                }
            }
        });

        mBinding.contactDetails.contactBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mBinding.contactDetails.contactLayout.setVisibility(View.VISIBLE);
                    mBinding.contactDetails.contactBtn.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.drop_down));
                }else {
                    mBinding.contactDetails.contactLayout.setVisibility(View.GONE);
                    mBinding.contactDetails.contactBtn.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.drop_up));
                }
            }
        });
    }

    /**
     * Reads only the first array element; an empty array or a missing key throws JSONException,
     * which is caught below.
     */
    private void setContactDetails(String responseString){
        try {

            JSONArray jsonArray = new JSONArray(responseString);
            JSONObject jsonObject = jsonArray.getJSONObject(0);

            // From API 24, the overload with FROM_HTML_MODE_COMPACT is used; older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                //FOR 7 and ABOVE
                mBinding.contactDetails.CompanyDescription.setText(Html.fromHtml(jsonObject.getString("description"),Html.FROM_HTML_MODE_COMPACT));
            else
                //These are deprecated and you don't want to use this for Android Nougat and above.
                mBinding.contactDetails.CompanyDescription.setText(Html.fromHtml(jsonObject.getString("description")));

            // Fields are filled in order, so a missing key leaves the earlier views set and the
            // later ones untouched.
            mBinding.contactDetails.txtAddress.setText(jsonObject.getString("company_address"));
            mBinding.contactDetails.phoneNumber.setText(jsonObject.getString("phone_number"));
            mBinding.contactDetails.txtWeb.setText(jsonObject.getString("website"));

            // Runs after setText so the website text is scanned, and only web URLs are turned into
            // links.
            Linkify.addLinks(mBinding.contactDetails.txtWeb,Linkify.WEB_URLS);


        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("exp::" + e);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentProfileBinding.inflate(getLayoutInflater());

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Utilities.println("CALLING Profile");

        // Resetting the flag for each new view lets that view's first failed request retry once.
        contactRetried = false;
        getContactDetails();

        // Keeps the website view clickable so the links added by Linkify respond to taps.
        mBinding.contactDetails.txtWeb.setClickable(true);
        setToggleBtn();
    }
}
