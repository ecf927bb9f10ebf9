/*
 * Wraps the technical analysis chart layout and exposes its scrip name label and chart web view as
 * final fields. inflate builds the view tree from that layout and passes its root to bind. bind
 * looks up both children below the LinearLayout root and builds the binding only when each is
 * present; otherwise it throws, naming the first absent id.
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

public final class ActivityTechnicalAnalysisChartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView scripname;

    @NonNull
    public final WebView specificAnalytics;

    private ActivityTechnicalAnalysisChartBinding(@NonNull LinearLayout rootView,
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
    public static ActivityTechnicalAnalysisChartBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is inflated detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTechnicalAnalysisChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False makes inflate return the layout root itself, not the parent, so bind receives the
        // right view; the addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_technical_analysis_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTechnicalAnalysisChartBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        missingId: {
            // scripname is checked first, so if both children are absent the exception reports
            // scripname and never reaches specificAnalytics.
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

            // A root that is not a LinearLayout fails here with ClassCastException, not with the
            // missing-view message.
            return new ActivityTechnicalAnalysisChartBinding((LinearLayout) rootView, scripname,
                    specificAnalytics);
        }
        // Turns the numeric id left by the failed lookup into its resource name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
