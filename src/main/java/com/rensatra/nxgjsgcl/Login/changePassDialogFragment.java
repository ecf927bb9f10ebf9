/*
 * A dialog without a title bar, whose OK button starts ChangePasswordActivity with the integer
 * extra "Tag" set to 2. It also implements NoticeDialogListener, whose positive and negative
 * callbacks have empty bodies here.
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
import com.rensatra.nxgjsgcl.databinding.FragmentChangePassDialogBinding;

public class changePassDialogFragment extends DialogFragment implements NoticeDialogListener {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title bar and keeps the current theme. setStyle must
        // run in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


       FragmentChangePassDialogBinding mbinding = FragmentChangePassDialogBinding.inflate(getLayoutInflater());
       // Clicking OK only starts the activity; nothing here dismisses the dialog.
       mbinding.OKButton.setOnClickListener(v -> {
       onOKBtnClick();
       });

        return mbinding.getRoot();
    }

    private void onOKBtnClick() {
        Intent i = new Intent(requireContext(), ChangePasswordActivity.class);
        i.putExtra("Tag",2);
        startActivity(i);
    }



    @Override
    public void onDialogPositiveClick(android.app.DialogFragment dialog) {

    }

    @Override
    public void onDialogNegativeClick(android.app.DialogFragment dialog) {

    }
}
