/*
 * Has the same shape as the chart binding, but for the indices chart layout: a LinearLayout root
 * holding a scrip name label and a web view. Callers get an instance only through inflate or bind,
 * because the constructor is private. bind checks scripname, then specificAnalytics, and throws a
 * NullPointerException naming the first one missing, so a returned binding always has both fields
 * set.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class ActivityTechnicalAnalysisChartIndicesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView scripname;

    @NonNull
    public final WebView specificAnalytics;

    private ActivityTechnicalAnalysisChartIndicesBinding(@NonNull LinearLayout rootView,
            @NonNull TextView scripname, @NonNull WebView specificAnalytics) {
        this.rootView = rootView;
        this.scripname = scripname;
        this.specificAnalytics = specificAnalytics;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTechnicalAnalysisChartIndicesBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must add getRoot to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTechnicalAnalysisChartIndicesBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false even when attaching is requested, because with true it would
        // return the parent and bind would search the wrong view.
        View root = inflater.inflate(R.layout.activity_technical_analysis_chart_indices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTechnicalAnalysisChartIndicesBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        missingId: {
            // Only descendants of rootView are searched, and each lookup runs only after the one
            // before it succeeds.
            id = R.id.scripname;
            TextView scripname = ViewBindings.findChildViewById(rootView, id);
            if (scripname == null) {
                break missingId;
            }

            id = R.id.specificAnalytics;
            WebView specificAnalytics = ViewBindings.findChildViewById(rootView, id);
            if (specificAnalytics == null) {
                break missingId;
            }

            // The LinearLayout cast fails with ClassCastException if the layout's root type
            // differs.
            return new ActivityTechnicalAnalysisChartIndicesBinding((LinearLayout) rootView,
                    scripname, specificAnalytics);
        }
        // getResourceName resolves the id that failed, e.g. specificAnalytics when only the web
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
