package com.rensatra.nxgjsgcl.Interface;

import androidx.fragment.app.DialogFragment;

/**
 * <h1>DialogListener</h1>
 * <p>
 * description : DialogListener is used for event on dialog action.
 *
 * <ul>
 *     <li>onDialogPositiveClick</li>
 *     <li>onDialogNegativeClick</li>
 * </ul>
 *
 * @see NoticeDialogListener
 */
public interface DialogListener {
    /**
     * Takes the androidx DialogFragment; NoticeDialogListener takes the framework android.app one
     * instead.
     */
    public void onDialogPositiveClick(DialogFragment dialog);
    public void onDialogNegativeClick(DialogFragment dialog);

}
