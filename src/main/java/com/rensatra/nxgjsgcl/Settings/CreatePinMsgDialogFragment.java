/*
 * Shows a cancelable dialog explaining what the 4-digit PIN is and listing the steps to get a Pass
 * Code and create a PIN. onAttach requires the host activity to implement NoticeDialogListener.
 * onCreateView inflates the layout, fills the two text views and makes the ok button dismiss the
 * dialog.
 */
package com.rensatra.nxgjsgcl.Settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.rensatra.nxgjsgcl.Interface.NoticeDialogListener;
import com.rensatra.nxgjsgcl.R;

public class CreatePinMsgDialogFragment extends DialogFragment implements NoticeDialogListener {
    View view;
    public Button ok;
    private Context context;

    public static CreatePinMsgDialogFragment instance;

    /**
     * Returns the shared static instance, creating it on the first call. It is an instance method,
     * so an existing fragment is needed to call it.
     */
    public CreatePinMsgDialogFragment getInstance() {
        if (instance == null) {
            instance = new CreatePinMsgDialogFragment();
        }
        return instance;
    }

    TextView textView0, textView1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast exists only to fail early. A host that does not implement
            // NoticeDialogListener gets a ClassCastException naming it, and the cast result is not
            // kept.
            NoticeDialogListener mListener = (NoticeDialogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement NoticeDialogListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_create_pin_msg_dialog, container, false);
        initViews(view);

        textView0.setText("It is a 4-digit numeric secret code used as an extra security to place orders through this App.");

        // Turns the HTML bullet entity into its character, so each step line starts with a bullet.
        String dot = Html.fromHtml("&#8226").toString();
        String steps = dot + " Use 'Get Pass Code' button below.\n" + dot + " Input correct password, email address and mobile number.\n" + dot + " Press the button 'Get Pass Code'.\n" + dot + " 12-digit numeric Pass Code will be send via SMS or email.\n" + dot + " This Pass Code will be valid for 30 minutes.\n" + dot + " Within this time, go to 'Get PIN' section.\n" + dot + " Use this Pass Code to create your desired 4-digit numeric PIN.";
        textView1.setText(steps);

        ok.setOnClickListener(view -> dismiss());
        return view;

    }

    private void initViews(View view) {
        textView0 = view.findViewById(R.id.createPinContent);
        textView1 = view.findViewById(R.id.createPinContent0);
        ok = view.findViewById(R.id.ok_btn);
    }

    @Override
    public void onDialogPositiveClick(android.app.DialogFragment dialogFragment) {
    }

    @Override
    public void onDialogNegativeClick(android.app.DialogFragment dialogFragment) {
    }
}
