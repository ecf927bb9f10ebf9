/*
 * Binds the income statement layout. inflate() builds the tree from
 * R.layout.layout_income_statement and passes its root to bind(), which finds a heading TextView,
 * a TableLayout and a ToggleButton by id and keeps them, with the root, in final fields. If any
 * lookup fails, bind() throws instead of returning a partial binding.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

/**
 * Only bind() creates instances, so all three public views are non-null once a binding exists.
 */
public final class LayoutIncomeStatementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView heading;

    @NonNull
    public final TableLayout table;

    @NonNull
    public final ToggleButton toggleBtn;

    private LayoutIncomeStatementBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView heading, @NonNull TableLayout table, @NonNull ToggleButton toggleBtn) {
        this.rootView = rootView;
        this.heading = heading;
        this.table = table;
        this.toggleBtn = toggleBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIncomeStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIncomeStatementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes the root's layout parameters here. Attaching is left to
        // addView, so the returned root is the layout's own rather than the parent.
        View root = inflater.inflate(R.layout.layout_income_statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A view found under one of these ids but of another class than its field fails with
     * ClassCastException, not with the missing-view message.
     */
    @NonNull
    public static LayoutIncomeStatementBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            // If both table and toggleBtn are missing, the table check breaks first, so only table
            // is reported.
            id = R.id.table;
            TableLayout table = ViewBindings.findChildViewById(rootView, id);
            if (table == null) {
                break missingId;
            }

            id = R.id.toggleBtn;
            ToggleButton toggleBtn = ViewBindings.findChildViewById(rootView, id);
            if (toggleBtn == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; another root class throws
            // ClassCastException.
            return new LayoutIncomeStatementBinding((ConstraintLayout) rootView, heading, table,
                    toggleBtn);
        }
        // id still holds the first id that was not found. For example,
        // "com.rensatra.nxgjsgcl:id/toggleBtn".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
