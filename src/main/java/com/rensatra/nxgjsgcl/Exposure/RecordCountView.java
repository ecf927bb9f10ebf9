package com.rensatra.nxgjsgcl.Exposure;

import android.widget.TextView;

//holder for the record count footer view
public class RecordCountView {
    /**
     * Set in onResume to the footer's count text and updated by setDataToAdapter.
     */
    public TextView textView;
}
