/*
 * Confirmation dialog for logging out. Yes clears the shared ping flag and sends a logout request
 * to the server, while No finishes the hosting activity. When the server answers successfully, the
 * dialog swaps in the second logout window inside its own child container and then clears the
 * stored user session. The Logs static flags are set before the request is enqueued, so they
 * already report a logged-out state even if the request later fails.
 */
package com.rensatra.nxgjsgcl.LogOut;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Service.ForegroundService;
import com.rensatra.nxgjsgcl.SessionManager.SessionManager;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Calendar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First logout dialog asking the user to confirm the logout.
 */
public class LogoutWindowOneFragment extends DialogFragment {

    /**
     * Created in onCreateView from the required context and used in the response callback to clear
     * the session.
     */
    private SessionManager sessionManager;

    //variables
    private View rootView;
    private Button btnYes, btnNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so that it takes effect.
        setStyle(STYLE_NO_TITLE, R.style.MyDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_logoutwindowone, container, false);

        sessionManager = new SessionManager(requireContext());

        //initialization of variables
        initViews();
        //Yes button
        btnYes.setOnClickListener(v -> logout());

        //No button
        btnNo.setOnClickListener(v -> requireActivity().finish());

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void stopService() {

        Intent stopIntent = new Intent(getActivity(), ForegroundService.class);
        requireActivity().stopService(stopIntent);
    }

    /**
     * <h1>initViews</h1>
     * method used to get the views id and initialize
     */
    private void initViews() {
        btnYes = rootView.findViewById(R.id.btnYes);
        btnNo = rootView.findViewById(R.id.btnNo);
    }

    private void logout() {
        Logs.isPingPongToCall = false;

        logoutFromServer();
    }

    /**
     * Logging out from the server
     */
    private void logoutFromServer() {
        Utilities.println("Logout -> logoutFromServer");
        try {
            Logs.isLoggedOutFromServer = true;
            Logs.isPingPongToCall = false;

            Logs.isLoginWithPlugin = false;
            // The date, caller name and session id are URL-encoded as UTF-8 before the request. A
            // null FeedSessionID makes URLEncoder.encode throw, and the outer catch passes that to
            // Utilities.handleException without sending anything.
            String CurrentDate = URLEncoder.encode(Calendar.getInstance().getTime().toString(), "UTF-8");

            String fromActivity = "LogoutActivity";
            fromActivity = java.net.URLEncoder.encode(fromActivity, "UTF-8");
            String sessionId = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");

            ApiInterface api = ServerApi.getClient().create(ApiInterface.class);

            // Logs.Username is passed as it is, without the encoding applied to the other values.
            Call<ResponseBody> call = api.LogOut(fromActivity, CurrentDate, Logs.Username, sessionId);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only a successful status with a body moves on, and an error status or empty
                    // body leaves the dialog open and the session untouched.
                    if(response.isSuccessful()) {
                        try {
                            if(response.body()!=null) {
                                String logoutResponse = response.body().string();
                                // The second window is shown before the session is cleared.
                                LogoutCallResultProcess(logoutResponse);
                                sessionManager.clearUserSession();
                            }
                        } catch (IOException e) {
                            // If reading the body fails, the flow continues with an empty
                            // response, so the user still reaches the second window and the
                            // session is still cleared.
                            e.printStackTrace();
                            LogoutCallResultProcess("");
                            sessionManager.clearUserSession();
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On network failure the error is only logged, so no second window appears and
                    // the session stays stored.
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: "+t.getMessage());
                }
            });


        }

        catch (Exception exception) {
            Utilities.handleException(exception);
        }

    }

    /**
     * After Server Log out Task
     * <p>
     * shows window two.
     * </p>
     */
    private void LogoutCallResultProcess(String logoutCallResponse) {
        try {
            // Clears the stored PIN, then replaces whatever sits in R.id.fragment_place with the
            // second window, which slides up as it enters.
            Logs.PIN = "";

            LogoutWindowTwoFragment dialogFragment = new LogoutWindowTwoFragment();
            // The child manager looks up R.id.fragment_place inside this dialog's own view
            // hierarchy.
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.animator.slide_up, 0, 0, R.animator.slide_down);
            transaction.replace(R.id.fragment_place, dialogFragment);
            transaction.commit();

        } catch (Exception exception) {
            Utilities.handleException(exception);
        }
    }
}
