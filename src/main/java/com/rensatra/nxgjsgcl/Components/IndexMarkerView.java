package com.rensatra.nxgjsgcl.Components;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

/**
 * The pop-up that the home screen's index chart shows for a chosen value, made from the layout it
 * is given (marker_chart_popup, with its tvContent text). The chart stand-in in stubs/ keeps its
 * marker but never asks it to show a value, so this adds nothing to the marker that the layout
 * makes.
 */
public class IndexMarkerView extends MarkerView {

    public IndexMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
