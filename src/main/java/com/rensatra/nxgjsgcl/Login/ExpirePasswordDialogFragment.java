/*
 * Dialog fragment whose layout holds a single OK button. Tapping it opens ChangePasswordActivity
 * with an integer "Tag" extra of 2. It also implements NoticeDialogListener, with both callbacks
 * empty.
 */
package com.rensatra.nxgjsgcl.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.rensatra.nxgjsgcl.Interface.NoticeDialogListener;
import com.rensatra.nxgjsgcl.Settings.ChangePasswordActivity;
import com.rensatra.nxgjsgcl.databinding.FragmentExpirePasswordDialogBinding;

public class ExpirePasswordDialogFragment extends DialogFragment implements NoticeDialogListener {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated with the fragment's own inflater and not attached to the
        // container; the DialogFragment hosts the returned root.
        FragmentExpirePasswordDialogBinding mBinding = FragmentExpirePasswordDialogBinding.inflate(getLayoutInflater());
        View v =  mBinding.getRoot();

        mBinding.ExpOkBtn.setOnClickListener(v1 -> onOKButtonClick());
        return v;
    }

    /**
     * The dialog is not dismissed here, so it remains in the fragment manager while
     * ChangePasswordActivity is on top.
     */
    private void onOKButtonClick() {
        Intent intent=new Intent(requireContext(), ChangePasswordActivity.class);
        intent.putExtra("Tag",2);
        startActivity(intent);
    }

    /**
     * Both listener callbacks do nothing, so any dialog reporting to this fragment has no effect.
     */
    @Override
    public void onDialogPositiveClick(android.app.DialogFragment dialog) {

    }

    @Override
    public void onDialogNegativeClick(android.app.DialogFragment dialog) {

    }
}
