/*
 * Groups four public TextView fields so callers can keep and reach them together.
 */
package com.rensatra.nxgjsgcl.SearchSymbol;

import android.widget.TextView;

public class ScripView {

    public TextView scripTextView;
    public TextView scripNameTextView;
    public TextView marketTextView;
    public TextView sectorNameTextView;

}
