package com.rensatra.nxgjsgcl.Order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.rensatra.nxgjsgcl.Beans.ScripBean;
import com.rensatra.nxgjsgcl.Interface.DialogListener;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.SymbolDetails.SymbolDetailsActivity;
import com.rensatra.nxgjsgcl.Utills.Logs;

import java.util.ArrayList;
import java.util.TreeSet;

public class ScripChangeFragment extends DialogFragment {
    String scrip;
    public Spinner spinnerMarket;
    String market;
    public AutoCompleteTextView txtScrip;
    private DialogListener mListener;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        //Set Style
        super.onCreate(savedInstanceState);
        // Applies the app's dialog style with no title bar; it has to be called here in onCreate,
        // before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.MyDialogStyle);
    }

    @Override
    public void onStart() {
        // onStart runs after onCreateDialog, so txtScrip is already bound when it is used below.
        super.onStart();

        //Keyboard configuration
        txtScrip.requestFocus();

        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard open so the user can type a scrip straight away.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * The host activity must implement DialogListener; otherwise attaching fails with a
     * ClassCastException.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the DialogListener interface so we can send events to the host
            mListener = (DialogListener) context;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException((context).toString()
                    + " must implement NoticeDialogListener");
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyDialogStyle);
        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.fragment_scrip_change, null);
        builder.setView(view);
        txtScrip = view.findViewById(R.id.txtScripInput);
        spinnerMarket = view.findViewById(R.id.spinnerMarket);
        Button okayBtn = view.findViewById(R.id.okay_btn);
        Button cancelBtn = view.findViewById(R.id.cancel_btn);

        // A threshold of 1 shows suggestions from the first typed character.
        txtScrip.setThreshold(1);
        txtScrip.setFocusable(true);
        // Typed text is upper-cased, to match the scrip names in the suggestion list.
        txtScrip.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        okayBtn.setOnClickListener(v -> {
            // Send the positive button event back to the host activity
            mListener.onDialogPositiveClick(ScripChangeFragment.this);

            //Hide Keyboard
            hideKeyboard();

            // The host is notified first, then the dialog is closed.
            dismiss();

            // The chosen scrip and market go to SymbolDetailsActivity through the static fields in
            // Logs. Only the "From_Drawer" flag travels as an intent extra.
            Logs.scrip = txtScrip.getText().toString();
            Logs.market = spinnerMarket.getSelectedItem().toString();

            Intent intent = new Intent(requireContext(), SymbolDetailsActivity.class);
            intent.putExtra("From_Drawer","2");
            startActivity(intent);
        });

        cancelBtn.setOnClickListener(v -> {
            // Send the negative button event back to the host activity
            mListener.onDialogNegativeClick(ScripChangeFragment.this);

            //Hide Keyboard
            hideKeyboard();
            dismiss();

        });

        txtScrip.setText(scrip);

        addItemsOnSpinnerMarket();

        // Create the AlertDialog object and return it
        return builder.create();


    }

    /**
     * Hides the keyboard outright, whether or not it is currently shown. It has to run while the
     * dialog's window is still attached.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(txtScrip.getWindowToken(), 0);
    }

    private void addItemsOnSpinnerMarket() {

        // Each market selection rebuilds the suggestion list for the scrip field.
        spinnerMarket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                String text = (String) parent.getItemAtPosition(position);
                setScripAutoFill(text);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The spinner lists the keys of Logs.marketScrip, in that map's key order.
        ArrayList<String> markets = new ArrayList(Logs.marketScrip.keySet());

        ArrayAdapter<String> dataAdapter = new ArrayAdapter(getActivity(), R.layout.my_auto_search_list_item_dark, markets);
        dataAdapter.setDropDownViewResource(R.layout.my_auto_search_list_item);
        spinnerMarket.setAdapter(dataAdapter);
        // Starts on the second entry of that key order.
        spinnerMarket.setSelection(1);

        txtScrip.setThreshold(1);
        txtScrip.setFocusable(true);
        txtScrip.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        txtScrip.setText(scrip);

    }

    /**
     * A TreeSet both sorts the names and drops duplicates. "FUT" also takes every entry of
     * Logs.allContract. A market with no list gives only those contracts, or an empty list.
     */
    private void setScripAutoFill(String market) {

        TreeSet<String> tree = new TreeSet<>();
        ArrayList<ScripBean> marketScrips = Logs.marketScrip.get(market);

        if (market.equalsIgnoreCase("FUT"))
            tree.addAll(Logs.allContract);
        System.out.print(marketScrips);
        if (marketScrips != null) {
            for (int j = 0; j < marketScrips.size(); j++) {
                tree.add(marketScrips.get(j).getScrip());
            }
        }

        // The old adapter is cleared before the new market's list is attached.
        txtScrip.setAdapter(null);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.my_auto_search_list_item, new ArrayList<>(tree));
        txtScrip.setAdapter(adapter);

    }
}
