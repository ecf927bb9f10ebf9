package com.rensatra.nxgjsgcl.Components;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

/**
 * The pop-up that a symbol's line or candle chart shows for a chosen value, made from the layout
 * it is given (candle_pop_up or marker_chart_popup, each with its tvContent text). The chart
 * stand-in in stubs/ keeps its marker but never asks it to show a value, so this adds nothing to
 * the marker that the layout makes.
 */
public class MyMarkerView extends MarkerView {

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
