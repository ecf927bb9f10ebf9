/*
 * Binds the liquidity layout. inflate() builds the tree from R.layout.layout_liquidity and passes
 * its root to bind(), which finds seven TextViews, a TableLayout and a ToggleButton by id and
 * keeps them, with the root, in final fields. The lookups run in field order. The first one that
 * finds nothing stops the search and is reported by name in a NullPointerException, so bind()
 * never returns a binding with a null view.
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
 * Built only by bind() through the private constructor, so every public field holds a view that
 * was found.
 */
public final class LayoutLiquidityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView currentAssetToEquity;

    @NonNull
    public final TextView currentCashDebt;

    @NonNull
    public final TextView currentRatio;

    @NonNull
    public final TextView fixedAssetToEquity;

    @NonNull
    public final TextView heading;

    @NonNull
    public final TextView netWorkingCapitalToSales;

    @NonNull
    public final TableLayout table;

    @NonNull
    public final ToggleButton toggleBtn;

    @NonNull
    public final TextView workingCapital;

    /**
     * Argument order matches the fields and the lookups, and the call at the end of bind() passes
     * them in this order.
     */
    private LayoutLiquidityBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView currentAssetToEquity, @NonNull TextView currentCashDebt,
            @NonNull TextView currentRatio, @NonNull TextView fixedAssetToEquity,
            @NonNull TextView heading, @NonNull TextView netWorkingCapitalToSales,
            @NonNull TableLayout table, @NonNull ToggleButton toggleBtn,
            @NonNull TextView workingCapital) {
        this.rootView = rootView;
        this.currentAssetToEquity = currentAssetToEquity;
        this.currentCashDebt = currentCashDebt;
        this.currentRatio = currentRatio;
        this.fixedAssetToEquity = fixedAssetToEquity;
        this.heading = heading;
        this.netWorkingCapitalToSales = netWorkingCapitalToSales;
        this.table = table;
        this.toggleBtn = toggleBtn;
        this.workingCapital = workingCapital;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is attached nowhere and gets no layout
     * parameters from a container.
     */
    @NonNull
    public static LayoutLiquidityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiquidityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout's own root as the return value. A non-null parent still
        // gives it fitting layout parameters, and attaching is left to addView.
        View root = inflater.inflate(R.layout.layout_liquidity, parent, false);
        // parent must be non-null here, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A view under a listed id whose class differs from its field fails with ClassCastException,
     * not with the missing-view message.
     */
    @NonNull
    public static LayoutLiquidityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.currentAssetToEquity;
            TextView currentAssetToEquity = ViewBindings.findChildViewById(rootView, id);
            if (currentAssetToEquity == null) {
                break missingId;
            }

            id = R.id.currentCashDebt;
            TextView currentCashDebt = ViewBindings.findChildViewById(rootView, id);
            if (currentCashDebt == null) {
                break missingId;
            }

            id = R.id.currentRatio;
            TextView currentRatio = ViewBindings.findChildViewById(rootView, id);
            if (currentRatio == null) {
                break missingId;
            }

            id = R.id.fixedAssetToEquity;
            TextView fixedAssetToEquity = ViewBindings.findChildViewById(rootView, id);
            if (fixedAssetToEquity == null) {
                break missingId;
            }

            // heading is checked fifth, so if currentRatio and heading are both absent, only
            // currentRatio is reported.
            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.netWorkingCapitalToSales;
            TextView netWorkingCapitalToSales = ViewBindings.findChildViewById(rootView, id);
            if (netWorkingCapitalToSales == null) {
                break missingId;
            }

            id = R.id.table;
            TableLayout table = ViewBindings.findChildViewById(rootView, id);
            if (table == null) {
                break missingId;
            }

            // The toggleBtn lookup here and the table lookup above are the only ones typed other
            // than TextView.
            id = R.id.toggleBtn;
            ToggleButton toggleBtn = ViewBindings.findChildViewById(rootView, id);
            if (toggleBtn == null) {
                break missingId;
            }

            id = R.id.workingCapital;
            TextView workingCapital = ViewBindings.findChildViewById(rootView, id);
            if (workingCapital == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root. Another root class throws ClassCastException
            // after all nine lookups pass.
            return new LayoutLiquidityBinding((ConstraintLayout) rootView, currentAssetToEquity,
                    currentCashDebt, currentRatio, fixedAssetToEquity, heading,
                    netWorkingCapitalToSales, table, toggleBtn, workingCapital);
        }
        // Reached only through a break, with id left at the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, "Missing required view with ID: com.rensatra.nxgjsgcl:id/currentRatio".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
