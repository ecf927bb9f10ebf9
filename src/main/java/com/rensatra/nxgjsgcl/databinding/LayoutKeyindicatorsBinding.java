/*
 * Binds the indicators layout, whose root is a RelativeLayout. inflate() builds the tree from
 * R.layout.layout_keyindicators and passes its root to bind(), which finds a CombinedChart and two
 * TextViews by id and keeps them in final fields. A missing view ends the search with a
 * NullPointerException naming its id.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;
import com.github.mikephil.charting.charts.CombinedChart;

/**
 * The root type differs from the other bindings here, so getRoot() returns a RelativeLayout.
 */
public final class LayoutKeyindicatorsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CombinedChart roechart;

    @NonNull
    public final TextView txtINDICATORS;

    @NonNull
    public final TextView txtroe;

    private LayoutKeyindicatorsBinding(@NonNull RelativeLayout rootView,
            @NonNull CombinedChart roechart, @NonNull TextView txtINDICATORS,
            @NonNull TextView txtroe) {
        this.rootView = rootView;
        this.roechart = roechart;
        this.txtINDICATORS = txtINDICATORS;
        this.txtroe = txtroe;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutKeyindicatorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutKeyindicatorsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the returned view as the layout's own root. A given parent only supplies its
        // layout parameters before addView attaches it.
        View root = inflater.inflate(R.layout.layout_keyindicators, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The chart is checked first, so if every view is missing, the exception names roechart.
     */
    @NonNull
    public static LayoutKeyindicatorsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.roechart;
            // A view under this id that is not a CombinedChart fails the assignment with
            // ClassCastException.
            CombinedChart roechart = ViewBindings.findChildViewById(rootView, id);
            if (roechart == null) {
                break missingId;
            }

            id = R.id.txtINDICATORS;
            TextView txtINDICATORS = ViewBindings.findChildViewById(rootView, id);
            if (txtINDICATORS == null) {
                break missingId;
            }

            id = R.id.txtroe;
            TextView txtroe = ViewBindings.findChildViewById(rootView, id);
            if (txtroe == null) {
                break missingId;
            }

            // The cast needs a RelativeLayout root; a ConstraintLayout or any other root throws
            // ClassCastException.
            return new LayoutKeyindicatorsBinding((RelativeLayout) rootView, roechart, txtINDICATORS,
                    txtroe);
        }
        // For example, "com.rensatra.nxgjsgcl:id/roechart" if the chart is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
