/*
 * Second logout window that sums up the finished session. It shows the login time, the current
 * time as the logout time, and the elapsed duration, and when OK is pressed it sends the user to
 * the login screen and then to the device home screen. Views are bound in onCreateView and filled
 * in onStart, which also sets the shared logout flags. The duration is measured from
 * Logs.LoginDateTime and worked out only once for each fragment instance.
 */
package com.rensatra.nxgjsgcl.LogOut;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.rensatra.nxgjsgcl.Login.BaseLoginActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.Logs;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LogoutWindowTwoFragment extends DialogFragment {
    /**
     * Zero means the logout time and duration have not been computed yet; once it is set, later
     * onStart calls skip the calculation and keep the first values.
     */
    private long diffInMilliSec = 0;
    //declaring the views which we need to initialize
    private TextView logoutTextView, loginTime, logoutTime, duration;
    private View rootView;
    private Button btnOk;

    private int themeDefaultColor;
    private int fetchPrimaryColor() {
        // Reads the first attribute of exposureTextColor from the exposureTextcolor style as a
        // resource id, which onStart turns into a colour. The value passed as fallback is returned
        // if the style lacks it, and recycle must follow the read.
        final TypedArray typedArray =  requireActivity().obtainStyledAttributes(R.style.exposureTextcolor, R.styleable.exposureTextColor);
        themeDefaultColor = typedArray.getResourceId(0, 0xFF000000);
        typedArray.recycle();
        return themeDefaultColor;
    }

    //sets the dialog style
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.MyDialogStyle);
    }

    @Override
    public void onPause() {
        super.onPause();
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
    public void onStart() {
        super.onStart();
        Logs.isLogoutSecondWindow = true;
        Logs.isRealTrader = true;

        // The resolved colour is inserted as its int value into the font colour attribute of the
        // thank-you markup.
        logoutTextView.setText(Html.fromHtml("Thank you for using <i><font color=\"" + getResources().getColor(fetchPrimaryColor()) + "\">Tick  </i></font>  v0.29c"));
        loginTime.setText(Logs.LoginTime);

        String hoursString, minString, secString;


        // With no login timestamp, the logout time and duration views keep their layout text.
        if (diffInMilliSec == 0 && Logs.LoginDateTime != null) {

            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int min = calendar.get(Calendar.MINUTE);
            int sec = calendar.get(Calendar.SECOND);

            secString = String.valueOf(sec);
            minString = String.valueOf(min);
            hoursString = String.valueOf(hour);

            // Single digits are zero-padded, so hour 9, minute 5 and second 7 give 09:05:07.
            if (secString.length() == 1) secString = "0" + secString;
            if (minString.length() == 1) minString = "0" + minString;
            if (hoursString.length() == 1) hoursString = "0" + hoursString;

            String currentLogOutTime = hoursString + ":" + minString + ":" + secString;

            logoutTime.setText(currentLogOutTime);

            diffInMilliSec = System.currentTimeMillis() - Logs.LoginDateTime.getTime();

            long diffInSec = TimeUnit.MILLISECONDS.toSeconds(diffInMilliSec);

            // For example, 3,725,000 ms is 3725 s, which gives ss 5, mm 2, hh 1 and the text
            // 01:02:05. Hours wrap at 24, so a 25-hour session shows 01:00:00.
            long ss = diffInSec % 60;
            long mm = (diffInSec / 60) % 60;
            long hh = (diffInSec / 60 / 60) % 24;

            secString = String.valueOf(ss);
            minString = String.valueOf(mm);
            hoursString = String.valueOf(hh);

            if (secString.length() == 1) secString = "0" + secString;
            if (minString.length() == 1) minString = "0" + minString;
            if (hoursString.length() == 1) hoursString = "0" + hoursString;

            String currentLogTime = hoursString + ":" + minString + ":" + secString;

            duration.setText(currentLogTime);

        }

        // The listener is set again on each onStart, replacing the previous one.
        btnOk.setOnClickListener(view -> logout());


    }

    //when client click on the ok button ,it will move to another activity
    private void logout() {

        Intent mStartActivity = new Intent(getActivity(), BaseLoginActivity.class);

        Logs.isLoggedOutFromServer = true;
        Logs.isPingPongToCall = false;

        // The flags are set and the shared static state is reset before the login activity starts.
        Logs.setStaticVariablesEmpty();
        startActivity(mStartActivity);

        //Moving to the home screen
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }


    //inflates the layout from the layout folder
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.fragment_logoutwindowtwo, container, false);
        //initialization of variables
        initViews();

        return rootView;
    }

    private void initViews() {
        // Runs from onCreateView, so all five views exist before onStart uses them.
        btnOk = rootView.findViewById(R.id.btnLogoutOk);
        logoutTextView = rootView.findViewById(R.id.textLogout);
        loginTime = rootView.findViewById(R.id.label1Value);
        logoutTime = rootView.findViewById(R.id.label2Value);
        duration = rootView.findViewById(R.id.label3Value);
    }

    private void removeFromRecent() {
        ActivityManager am = (ActivityManager) requireActivity().getSystemService(Context.ACTIVITY_SERVICE);

        if (am != null) {
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            if (tasks != null && tasks.size() > 0) {
                tasks.get(0).finishAndRemoveTask();
            }
        }
    }



}
