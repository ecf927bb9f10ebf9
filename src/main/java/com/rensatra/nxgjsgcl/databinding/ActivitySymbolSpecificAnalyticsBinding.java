/*
 * Wraps the symbol-specific analytics layout and holds typed references to its back button,
 * resizing header title, scrip name label and web view. Both inflate overloads end in bind, which
 * finds each child by id in a fixed order. It builds a binding only when all four exist, so
 * callers can use the public fields without null checks. The root must be a LinearLayout, and
 * getRoot returns the same view that was bound.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.Components.AutoResizeTextView;
import com.rensatra.nxgjsgcl.R;

public final class ActivitySymbolSpecificAnalyticsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton analyticsBack;

    @NonNull
    public final AutoResizeTextView headerTitle;

    @NonNull
    public final TextView scripname;

    @NonNull
    public final WebView specificAnalytics;

    private ActivitySymbolSpecificAnalyticsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton analyticsBack, @NonNull AutoResizeTextView headerTitle,
            @NonNull TextView scripname, @NonNull WebView specificAnalytics) {
        this.rootView = rootView;
        this.analyticsBack = analyticsBack;
        this.headerTitle = headerTitle;
        this.scripname = scripname;
        this.specificAnalytics = specificAnalytics;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySymbolSpecificAnalyticsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySymbolSpecificAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent,
        // which is the view bind needs; the parent still supplies layout params. Attaching is done
        // separately below and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_symbol_specific_analytics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySymbolSpecificAnalyticsBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        missingId: {
            id = R.id.analyticsBack;
            // findChildViewById searches below the root, not the root itself, so an id placed on
            // the root would count as missing here.
            ImageButton analyticsBack = ViewBindings.findChildViewById(rootView, id);
            if (analyticsBack == null) {
                break missingId;
            }

            id = R.id.header_title;
            AutoResizeTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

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

            // Throws ClassCastException if the given root is not a LinearLayout, even when every
            // child was found.
            return new ActivitySymbolSpecificAnalyticsBinding((LinearLayout) rootView,
                    analyticsBack, headerTitle, scripname, specificAnalytics);
        }
        // id still holds the last id tried, so when both the back button and the title are absent
        // the message names analyticsBack, as a package:type/entry string from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
