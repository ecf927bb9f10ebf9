/*
 * A dialog that lists, as bullet lines, the steps for getting a pass code and using it to create a
 * Secondary Password. It is dismissed with its OK button.
 */
package com.rensatra.nxgjsgcl.Settings;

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

public class SecPassInstructionDialogFragment extends DialogFragment implements NoticeDialogListener {

    private Button ok;
    TextView textView;
    public static SecPassInstructionDialogFragment instance;

    /**
     * Returns the shared static instance, creating it only on the first call. It is an instance
     * method, so an existing fragment is needed to reach it.
     */
    public SecPassInstructionDialogFragment getInstance() {

        if (instance == null) {
            instance = new SecPassInstructionDialogFragment();
        }

        return instance;
    }

    private void initViews(View view) {
        textView = view.findViewById(R.id.createPinContent);
        ok = view.findViewById(R.id.ok_btn);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sec_pass_instruction_dialog, container, false);

        initViews(view);
        // Concatenation turns each fromHtml result into a plain string, so only the entity's
        // character is kept. The lines are then joined with "\n" in an ordinary TextView.
        String text = Html.fromHtml("&#8226") + " Use 'Get Pass Code' button below." +
                "\n" + Html.fromHtml("&#8226") + " Input correct password, email address and mobile number." +
                "\n" + Html.fromHtml("&#8226") + " Press the button 'Get Pass Code'." +
                "\n" + Html.fromHtml("&#8226") + " 12-digit numeric Pass Code will be send via SMS or email." +
                "\n" + Html.fromHtml("&#8226") + " This Pass Code will be valid for 30 minutes." +
                "\n" + Html.fromHtml("&#8226") + " Within this time, go to 'Get Password' section." +
                "\n" + Html.fromHtml("&#8226") + " Use this Pass Code to create your desired 8-12 alpha numeric Secondary Password.";

        textView.setText(text);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;
    }

    /**
     * Both listener callbacks take the framework android.app.DialogFragment and do nothing.
     * Closing the dialog depends on the OK button.
     */
    @Override
    public void onDialogPositiveClick(android.app.DialogFragment dialog) {

    }

    @Override
    public void onDialogNegativeClick(android.app.DialogFragment dialog) {

    }
}
