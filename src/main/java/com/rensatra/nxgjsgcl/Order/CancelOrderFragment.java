/*
 * Shows fragment_cancel_order as a dialog with no logic of its own. onCreateView inflates the
 * layout without attaching it, leaving that to the fragment manager. The empty public constructor
 * lets the framework recreate the fragment.
 */
package com.rensatra.nxgjsgcl.Order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.rensatra.nxgjsgcl.R;

public class CancelOrderFragment extends DialogFragment
{


    public CancelOrderFragment()
    {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_cancel_order, container, false);
    }
}
