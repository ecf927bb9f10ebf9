/*
 * Dialog that asks the user to confirm an order, built from the account, price, volume and order
 * type passed as arguments, plus Logs.scrip. It shows a sentence describing the order and an order
 * value in PKR, computed as price times volume after removing thousands separators. A checkbox
 * mirrors a saved preference: its state is written through SessionManager and into
 * Logs.isShowConfirmationDialog as OK or NO on every change and again when either button is
 * pressed. Yes calls onBtnTradeClick on the parent OrderBottomSheetFragment before dismissing,
 * while No only dismisses.
 */
package com.rensatra.nxgjsgcl.Order;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;

import com.rensatra.nxgjsgcl.SessionManager.SessionManager;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.databinding.OrderConfirmationBinding;

public class OrderConfirmationDialogFragment extends DialogFragment {

    private OrderConfirmationBinding mBinding;
    String account;
    String price;
    String volume;
    String orderType;
    String text;
    String value_text;
    private SessionManager sessionManager;

    public OrderConfirmationDialogFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is created, which is why it happens in
        // onCreate; STYLE_NO_TITLE removes the title area.
        setStyle(STYLE_NO_TITLE, getTheme());

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        mBinding = OrderConfirmationBinding.inflate(getLayoutInflater());
        sessionManager = new SessionManager(requireContext());
        // The checkbox is ticked only when the saved value contains OK; with nothing saved it
        // keeps its layout default.
        Logs.isShowConfirmationDialog = sessionManager.checkSaveOrderConfirmationWindow();
        if (Logs.isShowConfirmationDialog != null) {
            // This runs before the listener below is attached, so setting the initial state does
            // not write it back.
            mBinding.saveConfirmation.setChecked(Logs.isShowConfirmationDialog.contains("OK"));
        }

        mBinding.saveConfirmation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // If checkbox is selected
                if (b) {
                    sessionManager.saveOrderConfirmationWindow("OK");
                    Logs.isShowConfirmationDialog = "OK";
                } else {
                    sessionManager.saveOrderConfirmationWindow("NO");
                    Logs.isShowConfirmationDialog = "NO";
                }
            }
        });

        if (getArguments() != null) {
            account = getArguments().getString("account");
        } else {
            account = null;
        }

        price = getArguments().getString("price");
        // Commas are removed so Double.parseDouble accepts the text: price "1,250.50" and volume
        // "1,000" become 1250.50 and 1000, giving an order value of 1250500 before formatting.
        if (price.contains(",")) {
            price = price.replace(",", "");
        }

        volume = getArguments().getString("volume");
        if (volume.contains(",")) {
            volume = volume.replace(",", "");
        }

        orderType = getArguments().getString("orderType");

        text = "Do you want to " + orderType + " " + volume + " shares of " + Logs.scrip + " @ " + price + " in account " +account + "?";
        mBinding.confirmationTxt.setText(text);
        double orderValue = Double.parseDouble(price) * Double.parseDouble(volume);
        value_text = "Your Order Value is";
        mBinding.valueTxt.setText(value_text);
        String valueNumberText = "PKR" + " " +Logs.priceFormat.format(orderValue);
        mBinding.valuenumberTxt.setText(valueNumberText);

        mBinding.btnNO.setOnClickListener(view -> onBtnNoClick());

        mBinding.btnYes.setOnClickListener(view -> onBtnYesClick());

        return mBinding.getRoot();
    }

    private void onBtnYesClick() {

        if (mBinding.saveConfirmation.isChecked()) {
            sessionManager.saveOrderConfirmationWindow("OK");
            Logs.isShowConfirmationDialog = "OK";
        } else {
            sessionManager.saveOrderConfirmationWindow("NO");
            Logs.isShowConfirmationDialog = "NO";
        }

        // With no parent fragment the order is not placed and the dialog only closes; when there
        // is one, the cast requires it to be an OrderBottomSheetFragment.
        if (getParentFragment() != null)
        {
            OrderBottomSheetFragment parent = (OrderBottomSheetFragment) getParentFragment();
            parent.onBtnTradeClick();
        }

        dismiss();
    }

    private void onBtnNoClick() {

        // The checkbox state is saved even when the order is declined.
        if (mBinding.saveConfirmation.isChecked()) {
            sessionManager.saveOrderConfirmationWindow("OK");
            Logs.isShowConfirmationDialog = "OK";
        } else {
            sessionManager.saveOrderConfirmationWindow("NO");
            Logs.isShowConfirmationDialog = "NO";
        }
        dismiss();
    }
}
