/*
 * Lets the user edit two stored numbers, the default order volume and its increment, in a
 * titleless dialog. onCreateView fills both fields from shared preferences. Four plus and minus
 * buttons step either field by a fixed amount. OK parses both values, saves them, publishes them
 * to an activity-scoped SharedViewModel and dismisses, while Cancel dismisses without saving.
 * Every handler reads and writes through mBinding, which exists only between onCreateView and
 * onDestroyView.
 */
package com.rensatra.nxgjsgcl.Order;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.rensatra.nxgjsgcl.Components.SharedViewModel;
import com.rensatra.nxgjsgcl.Interface.DialogListener;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.FragmentOrderVolumeSettingDialogBinding;

public class orderVolumeSettingDialogFragment extends DialogFragment implements DialogListener {
    SharedPreferences settings;
    private FragmentOrderVolumeSettingDialogBinding mBinding;
    private SharedViewModel viewModel;
    /**
     * Fixed step used by all four plus and minus buttons; the value typed in the increment field
     * is not used for stepping.
     */
    private int volumeUpDown = 100;
    public orderVolumeSettingDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Keeps the fragment's current theme and only removes the title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not kept alive; the click handlers
        // only fire while the view exists.
        mBinding = null;
    }

    @Override
    public void onDialogPositiveClick(@NonNull DialogFragment dialog) {

    }

    @Override
    public void onDialogNegativeClick(@NonNull DialogFragment dialog) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        mBinding = FragmentOrderVolumeSettingDialogBinding.inflate(getLayoutInflater());
        // Literal fallbacks that stay visible if reading preferences below throws; on success both
        // are overwritten.
        mBinding.txtVolumeInput.setText("500");
        mBinding.txtVolumeIncrementInput.setText("100");
        try {
            // The same file and keys are written back in onOkayClick.
            settings = requireActivity().getSharedPreferences(Logs.STORAGE_FILE_NAME, Context.MODE_PRIVATE);

            // Stored values are longs that default to 500 and 100 when a key is absent. They are
            // shown through Logs.volumeFormat, so the field text may contain commas that later
            // parsing has to strip.
            long volume = settings.getLong("DEFAULT_VOLUME", 500);
            mBinding.txtVolumeInput.setText(Logs.volumeFormat.format(volume));

            long volIncrement = settings.getLong("DEFAULT_VOLUME_INCREMENT", 100);
            mBinding.txtVolumeIncrementInput.setText(Logs.volumeFormat.format(volIncrement));
        } catch (Exception e) {
            Utilities.handleException(e);
        }

        mBinding.okBtn.setOnClickListener(v -> onOkayClick());

        mBinding.cancelBtn.setOnClickListener(v -> onCancelClick());

        mBinding.btnVolumeMinus.setOnClickListener(view -> onVolumeMinusClick());

        mBinding.btnVolumePlus.setOnClickListener(view -> onVolumePlusClick());

        mBinding.btnVolumeIncrementMinus.setOnClickListener(view -> onVolumeIncrementMinusClick());

        mBinding.btnVolumeIncrementPlus.setOnClickListener(view -> onVolumeIncrementPlusClick());


        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void onCancelClick() {
        dismiss();
    }

    private void onOkayClick() {
        try {
            SharedPreferences.Editor editor = settings.edit();
            // Commas are stripped before parsing, so "1,500" is stored as 1500. If either parse
            // throws, the method returns before apply, so nothing is saved and the dialog stays
            // open.
            editor.putLong("DEFAULT_VOLUME", Long.parseLong(mBinding.txtVolumeInput.getText().toString().replaceAll(",", "")));
            // The regex "\\," matches a literal comma, the same as the plain "," on the line
            // above.
            editor.putLong("DEFAULT_VOLUME_INCREMENT", Long.parseLong(mBinding.txtVolumeIncrementInput.getText().toString().replaceAll("\\,", "")));
            editor.apply();
        } catch (NumberFormatException e) {
            Utilities.handleException(e);
            return;
        }

        // The ViewModel is scoped to the activity, so the host reads the same values. It gets the
        // text as displayed, commas included. It is set only once both values have parsed.
        viewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        viewModel.setText(mBinding.txtVolumeInput.getText().toString());
        viewModel.setVolIncrement(mBinding.txtVolumeIncrementInput.getText().toString());

        dismiss();
    }

    public void onVolumePlusClick() {
        try {
            // Both branches end the same way; the comma branch first removes commas, since the
            // field may hold formatted text. For example, "1,500" becomes 1500, adding 100 gives
            // 1600, and that is formatted again. Text that is not a whole number within int range
            // throws and leaves the field unchanged.
            if (mBinding.txtVolumeInput.getText().toString().contains(",")) {
                String vol = mBinding.txtVolumeInput.getText().toString().replace(",", "");
                double plusVol = Integer.parseInt(vol) + volumeUpDown;
                mBinding.txtVolumeInput.setText(Logs.volumeFormat.format(plusVol));
            } else {
                int vol = Integer.parseInt(mBinding.txtVolumeInput.getText().toString());
                double plusVol = vol + volumeUpDown;
                mBinding.txtVolumeInput.setText(Logs.volumeFormat.format(plusVol));
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    public void onVolumeMinusClick() {
        try {
            if (mBinding.txtVolumeInput.getText().toString().contains(",")) {
                String vol = mBinding.txtVolumeInput.getText().toString().replace(",", "");
                int intVol = Integer.parseInt(vol);

                // Only a value above zero is stepped down; at zero or below, the field is left as
                // it is.
                if (intVol > 0) {
                    double minusVol = intVol - volumeUpDown;
                    mBinding.txtVolumeInput.setText(Logs.volumeFormat.format(minusVol));
                }

            } else {
                int vol = Integer.parseInt(mBinding.txtVolumeInput.getText().toString());
                if (vol > 0) {
                    double minusVol = vol - volumeUpDown;
                    mBinding.txtVolumeInput.setText(Logs.volumeFormat.format(minusVol));
                }
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    public void onVolumeIncrementPlusClick() {
        try {
            // Same stepping as onVolumePlusClick, applied to the increment field and still using
            // volumeUpDown.
            if (mBinding.txtVolumeIncrementInput.getText().toString().contains(",")) {
                String vol = mBinding.txtVolumeIncrementInput.getText().toString().replace(",", "");
                double plusVol = Integer.parseInt(vol) + volumeUpDown;
                mBinding.txtVolumeIncrementInput.setText(Logs.volumeFormat.format(plusVol));
            } else {
                int vol = Integer.parseInt(mBinding.txtVolumeIncrementInput.getText().toString());
                double plusVol = vol + volumeUpDown;
                mBinding.txtVolumeIncrementInput.setText(Logs.volumeFormat.format(plusVol));
            }
        } catch (Exception e) {
            Utilities.handleException(e);
        }
    }

    public void onVolumeIncrementMinusClick() {
        try {
            if (mBinding.txtVolumeIncrementInput.getText().toString().contains(",")) {
                String vol = mBinding.txtVolumeIncrementInput.getText().toString().replace(",", "");
                int intVol = Integer.parseInt(vol);

                // Same guard as the volume minus button: only an increment above zero is reduced.
                if (intVol > 0) {
                    double minusVol = intVol - volumeUpDown;
                    mBinding.txtVolumeIncrementInput.setText(Logs.volumeFormat.format(minusVol));
                }

            } else {
                int vol = Integer.parseInt(mBinding.txtVolumeIncrementInput.getText().toString());
                if (vol > 0) {
                    double minusVol = vol - volumeUpDown;
                    mBinding.txtVolumeIncrementInput.setText(Logs.volumeFormat.format(minusVol));
                }
            }
        }  catch (Exception e) {
            Utilities.handleException(e);
        }
    }
}
