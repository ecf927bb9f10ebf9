/*
 * Wraps the alert toast layout, whose LinearLayout root doubles as the alertLayout field, together
 * with two text views named alerttoastText and textConfirmation. inflate builds the tree and
 * passes the root to bind. bind takes alertLayout directly from the root and looks up only the two
 * text views, throwing with the first missing id if either is absent.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class AlertMsgToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout alertLayout;

    @NonNull
    public final TextView alerttoastText;

    @NonNull
    public final TextView textConfirmation;

    private AlertMsgToastBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout alertLayout, @NonNull TextView alerttoastText,
            @NonNull TextView textConfirmation) {
        this.rootView = rootView;
        this.alertLayout = alertLayout;
        this.alerttoastText = alerttoastText;
        this.textConfirmation = textConfirmation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertMsgToastBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is returned detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertMsgToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False makes inflate return the layout's root, which bind treats as alertLayout; with
        // true it would return the parent instead. The later addView needs a non-null parent.
        View root = inflater.inflate(R.layout.alert_msg_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertMsgToastBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        missingId: {
            // The root is not searched for: it is cast and used as alertLayout before any lookup,
            // so it can never be the id reported as missing. A non-LinearLayout root throws
            // ClassCastException here instead.
            LinearLayout alertLayout = (LinearLayout) rootView;

            id = R.id.alerttoastText;
            // Only two lookups can fail; if both text views are absent, alerttoastText is named
            // because it is checked first.
            TextView alerttoastText = ViewBindings.findChildViewById(rootView, id);
            if (alerttoastText == null) {
                break missingId;
            }

            id = R.id.textConfirmation;
            TextView textConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (textConfirmation == null) {
                break missingId;
            }

            return new AlertMsgToastBinding((LinearLayout) rootView, alertLayout, alerttoastText,
                    textConfirmation);
        }
        // Maps the id of the failed lookup to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
