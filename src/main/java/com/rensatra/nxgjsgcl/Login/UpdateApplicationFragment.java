package com.rensatra.nxgjsgcl.Login;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.rensatra.nxgjsgcl.databinding.FragmentUpdateApplicationBinding;

/**
 * Asks the user to update the app, when the settings reply says this version is out of date.
 * OK opens the app's page in the store (the Play Store app, else its web page).
 */
public class UpdateApplicationFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentUpdateApplicationBinding mBinding = FragmentUpdateApplicationBinding.inflate(inflater, container, false);
        mBinding.okBtn.setOnClickListener(v -> onOKButtonClick());
        return mBinding.getRoot();
    }

    private void onOKButtonClick() {
        String packageName = requireContext().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        dismiss();
    }
}
