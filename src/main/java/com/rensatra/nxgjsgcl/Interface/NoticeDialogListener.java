package com.rensatra.nxgjsgcl.Interface;

import android.app.DialogFragment;

/**
 * <h1>NoticeDialogListener</h1>
 *
 * <p>
 * Listener for positive and negative actions on a dialog.
 *
 * <ul>
 * <li>onDialogPositiveClick</li>
 * <li>onDialogNegativeClick</li>
 * </ul>
 *
 */

public interface NoticeDialogListener {
    /**
     * Takes android.app.DialogFragment, so androidx dialogs must use DialogListener instead.
     */
    public void onDialogPositiveClick(DialogFragment dialog);
    public void onDialogNegativeClick(DialogFragment dialog);

}
