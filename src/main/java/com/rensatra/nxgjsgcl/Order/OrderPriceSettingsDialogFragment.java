package com.rensatra.nxgjsgcl.Order;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.rensatra.nxgjsgcl.Components.SharedViewModel;
import com.rensatra.nxgjsgcl.Interface.NoticeDialogListener;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.FragmentOrderPriceSettingsDialogBinding;

/***
 * This is Dialog class to settings order price increment and decrement values.
 */
public class OrderPriceSettingsDialogFragment extends DialogFragment implements NoticeDialogListener
{
    private FragmentOrderPriceSettingsDialogBinding mBinding;
    /**
     * This is the step for the plus and minus buttons, and the increment used when none has been
     * saved.
     */
    private final double priceUpDown=0.01;
    SharedPreferences settings;

    /***
     * Default constructor method
     */
    public OrderPriceSettingsDialogFragment()
    {

    }

    /***
     * OnCreate method
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }
    /***
     * Override onCreateDialog method
     * Set background alpha color value "0"
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    /***
     * OnDestroy method
     * THe OnDestroy method which destroy view Binding
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The binding is cleared so the destroyed fragment keeps no references to its views.
        mBinding=null;
    }

    /***
     * Override OnCreateView method
     * This method using for binding initialize
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = FragmentOrderPriceSettingsDialogBinding.inflate(getLayoutInflater());
        /**
         * Below code using for to set minimum price increment and decrement value
         */
        try
        {
            // The increment is kept in the "Tick_STORAGE_FILE_NAME" preferences under
            // DEFAULT_PRICE_INCREMENT, defaulting to 0.01.
            settings = getActivity().getSharedPreferences(Logs.STORAGE_FILE_NAME, Context.MODE_PRIVATE);
            float defaultPriceIncrement=settings.getFloat("DEFAULT_PRICE_INCREMENT",(float) priceUpDown);
            mBinding.txtPriceInput.setText(defaultPriceIncrement+"");
        } catch (Exception e)
        {
            Utilities.handleException(e);
        }
        mBinding.btnPriceMinus.setOnClickListener(view -> onPriceMinusClick());

        mBinding.btnPricePlus.setOnClickListener(view -> onPricePlusClick());

        mBinding.okBtn.setOnClickListener(view -> onOKBtnClick());

        mBinding.cancelBtn.setOnClickListener(view -> onCancelBtn());

        return mBinding.getRoot();
    }

    /***
     * This method for to close on cancel button dialog click
     */
    private void onCancelBtn()
    {
        dismiss();
    }

    /***
     * This method for save values of order price increment and decrement values
     */
    private void onOKBtnClick()
    {
        // The value is saved with commas removed. It is also pushed to the activity-scoped
        // SharedViewModel, so other fragments of that activity see the new increment without
        // rereading preferences.
        try
        {
            SharedPreferences.Editor editor=settings.edit();
            editor.putFloat("DEFAULT_PRICE_INCREMENT",Float.parseFloat(String.valueOf(mBinding.txtPriceInput.getText()).replaceAll(",", "")));
            editor.apply();

            SharedViewModel sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
            sharedViewModel.setPriceIncrement(Logs.priceFormat.format(Double.parseDouble(String.valueOf(mBinding.txtPriceInput.getText()).replaceAll(",", ""))));

            dismiss();
        } catch (NumberFormatException e)
        {
            Utilities.handleException(e);
        }
    }

    /***
     * This method using for to increment the price value
     */
    public void onPricePlusClick()
    {
        try
        {
            // The sum goes through Utilities.round with 2 places before formatting, so repeated
            // 0.01 steps stay on whole cents. For example, 0.05 becomes 0.06.
            mBinding.txtPriceInput.setText(Logs.priceFormat.format(Utilities.round(Double.parseDouble(String.valueOf(mBinding.txtPriceInput.getText()).replaceAll(",", "")) + priceUpDown,2)));
        } catch (Exception e)
        {
            Utilities.handleException(e);
        }
    }

    /***
     * This method using for to decrement the price value
     */
    public void onPriceMinusClick()
    {
        try
        {
            double currentIncrement = Double.parseDouble(String.valueOf(mBinding.txtPriceInput.getText()).replaceAll(",", ""));
            // The value is decremented only while it is above zero. From 0.01, one step gives
            // 0.00, and further clicks change nothing.
            if (currentIncrement > 0)
            {
                mBinding.txtPriceInput.setText(Logs.priceFormat.format(Utilities.round(currentIncrement - priceUpDown,2)));
            }
        } catch (Exception e)
        {
            Utilities.handleException(e);
        }
    }

    /***
     * Overriden methods which are not using in code
     */
    @Override
    public void onDialogPositiveClick(android.app.DialogFragment dialog) {

    }

    @Override
    public void onDialogNegativeClick(android.app.DialogFragment dialog) {

    }
}
