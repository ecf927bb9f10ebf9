/*
 * Dialog fragment that asks for a secondary password and checks it with the server. onCreateDialog
 * builds a dark AlertDialog from a custom layout holding a password field, a fetch button and an
 * error line. In onShow it replaces the positive and negative button handlers. Validate posts the
 * trimmed password through ProcessRequest, the fetch button asks for a new password through
 * FetchNowProcessRequest, and both tasks report into txtError. A positive server answer or the
 * exit button dismisses the dialog and calls mListener, which the showing screen must set before
 * either can happen.
 */
package com.rensatra.nxgjsgcl.Login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.Interface.NoticeDialogListener;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.HttpClientClass;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;

import java.net.URLEncoder;
import java.util.regex.Pattern;

public class SecPassOTDialog extends DialogFragment {

    //This variable is used to hold a reference to our listener, set by the screen that shows the dialog.
    public NoticeDialogListener mListener;

    /**
     * Shows validation and server messages, in red for problems and green when a new password was
     * sent.
     */
    public TextView txtError;

    /**
     * The response fields are written by doInBackground on a worker thread and read by
     * onPostExecute on the UI thread. password is set by the positive button just before
     * ProcessRequest starts.
     */
    private String response, response_new,password;

    /**
     * Shared by both tasks; each onPreExecute replaces it with a new progress dialog.
     */
    private ProgressDialog pDialog;
    /**
     * Kept so the timeout branches can change the dialog's message.
     */
    private AlertDialog dialog;
    /**
     * Captured in onShow and used by the button handlers to dismiss the dialog.
     */
    private DialogInterface dialogInterface;
    private Context context;

    public EditText txtPassword;
    public Button btn_fetch_now;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),android.app.AlertDialog.THEME_DEVICE_DEFAULT_DARK);

        // Get the layout inflater
        View dialogview = getActivity().getLayoutInflater().inflate(R.layout.secondary_password_ot, null);

        // Pass null as the parent view because its going in the dialog layout
        builder.setView(dialogview);

        // Found before the dialog is created, so onStart can rely on txtPassword being set.
        txtPassword = dialogview.findViewById(R.id.txtPasswordInput);
        btn_fetch_now = dialogview.findViewById(R.id.btn_fetch_now);
        txtError = dialogview.findViewById(R.id.txtError);

        // Fetching needs no password input, so it skips validate.
        btn_fetch_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetch_now();
            }
        });

        txtPassword.setFocusable(true);

        // Add action buttons
        builder.setMessage(R.string.secondary_password_ot)
                .setPositiveButton(R.string.validate, new DialogInterface.OnClickListener() {
                    // The empty builder listeners make the dialog create both buttons; the real
                    // handlers are attached in onShow.
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                    }
                })
                .setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

        // Cancelling by back or an outside tap closes the dialog without calling mListener.
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        this.dialog = dialog;

        // Buttons exist only once the dialog is shown, so their handlers are set here. A
        // View.OnClickListener replaces the dialog's own click handling, so the dialog stays open
        // while the password is checked.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogintr) {

                dialogInterface=dialogintr;

                AlertDialog alertdialog = (AlertDialog) dialogintr;
                Button btnPositive = alertdialog.getButton(AlertDialog.BUTTON_POSITIVE);// Set Positive button

                Button btnNegative = alertdialog.getButton(AlertDialog.BUTTON_NEGATIVE);// Set negative button

                btnPositive.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        password = txtPassword.getText().toString().trim();

                        // validate only rejects an empty or whitespace-only field before the
                        // request is sent.
                        if(validate()){
                            ProcessRequest processRequest = new ProcessRequest();
                            processRequest.execute();
                        }
                        else {
                            txtPassword.requestFocus();
                        }
                    }
                });

                btnNegative.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed first, then the listener is told the user chose
                        // to exit.
                        dialogInterface.dismiss();
                        mListener.onDialogNegativeClick(SecPassOTDialog.this);
                    }
                });
            }
        });

        return dialog;
    }

    /**
     * DialogFragment calls onCreateDialog before onStart, so txtPassword exists here.
     * SHOW_IMPLICIT asks for the keyboard without forcing it.
     */
    @Override
    public void onStart() {
        super.onStart();

        txtPassword.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(txtPassword, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Trims before measuring, so "   " counts as empty.
     */
    public boolean isEditTextEmpty(EditText editText){

        return editText.getText().toString().trim().length() == 0;
    }

    public boolean alphaNumeric( String user){

        // Letters here include _; the whole string must be letters and digits with at least one
        // of each, e.g. "abc123", "a1b2" and "a12b" match, "abc" does not.
        String alphanumalpha = "^(?=.*[a-zA-Z_])(?=.*\\d)[a-zA-Z_\\d]+$";

        return Pattern.compile(alphanumalpha)
                .matcher(user).matches();
    }

    public void fetch_now(){

        FetchNowProcessRequest fetchNowProcessRequest = new FetchNowProcessRequest();
        fetchNowProcessRequest.execute();
    }

    /**
     * On empty input, shows the red prompt, focuses the field and returns false. Otherwise clears
     * the message and returns true.
     */
    public boolean validate(){

        if(isEditTextEmpty(txtPassword)){
            txtError.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            txtError.setText(R.string.please_enter_password);
            txtPassword.requestFocus();
            return false;
        }
        else {
            txtError.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            txtError.setText("");

            return true;
        }
    }

    /**
     * Asks the server to send a new secondary password. onPreExecute shows a non-cancelable
     * progress dialog on the UI thread, doInBackground posts the request, and onPostExecute
     * dismisses the progress and reports the outcome.
     */
    private class FetchNowProcessRequest extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Dropping the old reference does not dismiss a progress dialog that is still showing.
            if (pDialog != null) {
                pDialog = null;
            }

            pDialog = new ProgressDialog(getActivity());

            pDialog.setCancelable(false);
            pDialog.setMessage("Please Wait!");
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // Naming the worker thread makes it identifiable in thread dumps and logs.
            Thread.currentThread().setName("Set New Secondary Password OT Dialog");

            try {

                // User and session come from the shared Logs fields and are encoded so that they
                // cannot break the query string.
                String username = URLEncoder.encode(Logs.Username, "UTF-8");
                String sessionID = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");
                String requestNow = URLEncoder.encode("NewSecPassOTDialog", "UTF-8");

                String serverURL = AppConfig.serverURL;
                response_new = HttpClientClass.executeHttpPost(serverURL + "SecondaryPassword?FromActivity=" + requestNow + "&userID=" + username + "&SESSION_ID=" + sessionID);
                Utilities.println(response_new);
            }
            catch (Exception ex) {

                Utilities.println("Exception From Secondary Password OT: "+ex);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            // The checks run in order: "true", then "false", then "Error", so a reply containing
            // both "true" and "false" counts as sent. A non-empty reply matching none leaves
            // txtError unchanged, and an empty reply replaces the dialog message with a timeout
            // notice.
            if(response_new.length()>0){

                if(response_new.contains("true")){

                    txtError.setText("New Secondary password sent to you!");
                    txtError.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
                }
                else if(response_new.contains("false")){
                    txtError.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                    txtError.setText("Unable to send Secondary Password!");
                }
                else if(response_new.contains("Error")){

                    txtError.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                    txtError.setText("Some error occured!");
                }
            }
            else {
                dialog.setMessage("Request time out. Try again later!");
                dialog.show();
            }
        }
    }

    /**
     * Checks the entered password. It follows the same progress, post and report sequence as the
     * fetch task, adding the secPassOT parameter and the SecPassOTDialog source.
     */
    private class ProcessRequest extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (pDialog != null) {
                pDialog = null;
            }

            pDialog = new ProgressDialog(getActivity());

            pDialog.setCancelable(false);
            pDialog.setMessage("Please Wait!");
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            Thread.currentThread().setName("Secondary Password OT Dialog");

            try {
                String username = URLEncoder.encode(Logs.Username, "UTF-8");
                String secPassOT = URLEncoder.encode(password, "UTF-8");
                // Every query value is encoded, so a password such as "a&b" is sent as "a%26b" and
                // does not split the query.
                String sessionID = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");
                String requestNow = URLEncoder.encode("SecPassOTDialog", "UTF-8");

                String serverURL = AppConfig.serverURL;

                response = HttpClientClass.executeHttpPost(serverURL + "SecondaryPassword?FromActivity=" + requestNow + "&userID=" + username + "&secPassOT=" + secPassOT + "&SESSION_ID=" + sessionID);
                Utilities.println(response);
            }
            catch (Exception ex) {

                Utilities.println("Exception From Secondary Password OT: "+ex);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            if(response.length()>0){

                // contains is case-sensitive, so a reply of "Invalid" does not match "Valid" and
                // falls through to the next branch.
                if(response.contains("Valid")){

                    txtError.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                    txtError.setText("");

                    // On success the message is cleared, the dialog is dismissed and the listener
                    // receives the positive result.
                    dialogInterface.dismiss();
                    mListener.onDialogPositiveClick(SecPassOTDialog.this);
                }
                else if(response.contains("Invalid")){
                    txtError.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                    txtError.setText("Incorrect secondary password!");
                }
                else if(response.contains("Error")){

                    txtError.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                    txtError.setText("Some error occured!");
                }
            }
            else {
                // An empty reply puts a timeout message above the custom view and leaves the
                // dialog open for another try.
                dialog.setMessage("Request time out. Try again later!");
                dialog.show();
            }
        }
    }
}
