/*
 * Binds the important ratios layout. inflate() builds the view tree from
 * R.layout.layout_important_ratios and hands its root to bind(), which looks up eight TextViews by
 * id and keeps them, with the root, in final fields. bind() can also be called on its own for a
 * tree inflated elsewhere. The lookups run in field order and stop at the first id not found,
 * which is reported by name in a NullPointerException, so a caller gets either every view or no
 * binding.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

/**
 * Instances come only from bind(), through the private constructor, so each public field refers to
 * a view that was found.
 */
public final class LayoutImportantRatiosBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView heading;

    @NonNull
    public final TextView txtBookValuePerShare;

    @NonNull
    public final TextView txtDebttoEquityRatio;

    @NonNull
    public final TextView txtEnterpriseValuePerShare;

    @NonNull
    public final TextView txtGrossMargin;

    @NonNull
    public final TextView txtSalesGrowthQ;

    @NonNull
    public final TextView txtSalesGrowthY;

    @NonNull
    public final TextView txtxPriceDate;

    /**
     * Only stores its arguments, because bind() has already checked that none of them is null.
     */
    private LayoutImportantRatiosBinding(@NonNull ConstraintLayout rootView, @NonNull TextView heading,
            @NonNull TextView txtBookValuePerShare, @NonNull TextView txtDebttoEquityRatio,
            @NonNull TextView txtEnterpriseValuePerShare, @NonNull TextView txtGrossMargin,
            @NonNull TextView txtSalesGrowthQ, @NonNull TextView txtSalesGrowthY,
            @NonNull TextView txtxPriceDate) {
        this.rootView = rootView;
        this.heading = heading;
        this.txtBookValuePerShare = txtBookValuePerShare;
        this.txtDebttoEquityRatio = txtDebttoEquityRatio;
        this.txtEnterpriseValuePerShare = txtEnterpriseValuePerShare;
        this.txtGrossMargin = txtGrossMargin;
        this.txtSalesGrowthQ = txtSalesGrowthQ;
        this.txtSalesGrowthY = txtSalesGrowthY;
        this.txtxPriceDate = txtxPriceDate;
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
    public static LayoutImportantRatiosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since addView is called on it.
     */
    @NonNull
    public static LayoutImportantRatiosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, so the inflater returns the layout's own root
        // rather than the parent. A non-null parent still supplies the root's layout parameters,
        // and addView below does the attaching.
        View root = inflater.inflate(R.layout.layout_important_ratios, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup must yield a view of its field's type. A view with the right id but another
     * class fails the assignment with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static LayoutImportantRatiosBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.heading;
            // Checks go in field order, so if heading and txtGrossMargin are both absent, only
            // heading is named in the exception.
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.txtBookValuePerShare;
            TextView txtBookValuePerShare = ViewBindings.findChildViewById(rootView, id);
            if (txtBookValuePerShare == null) {
                break missingId;
            }

            id = R.id.txtDebttoEquityRatio;
            TextView txtDebttoEquityRatio = ViewBindings.findChildViewById(rootView, id);
            if (txtDebttoEquityRatio == null) {
                break missingId;
            }

            id = R.id.txtEnterpriseValuePerShare;
            TextView txtEnterpriseValuePerShare = ViewBindings.findChildViewById(rootView, id);
            if (txtEnterpriseValuePerShare == null) {
                break missingId;
            }

            id = R.id.txtGrossMargin;
            TextView txtGrossMargin = ViewBindings.findChildViewById(rootView, id);
            if (txtGrossMargin == null) {
                break missingId;
            }

            id = R.id.txtSalesGrowthQ;
            TextView txtSalesGrowthQ = ViewBindings.findChildViewById(rootView, id);
            if (txtSalesGrowthQ == null) {
                break missingId;
            }

            id = R.id.txtSalesGrowthY;
            TextView txtSalesGrowthY = ViewBindings.findChildViewById(rootView, id);
            if (txtSalesGrowthY == null) {
                break missingId;
            }

            id = R.id.txtxPriceDate;
            TextView txtxPriceDate = ViewBindings.findChildViewById(rootView, id);
            if (txtxPriceDate == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout. Any other root class throws
            // ClassCastException here, after all eight lookups have succeeded.
            return new LayoutImportantRatiosBinding((ConstraintLayout) rootView, heading,
                    txtBookValuePerShare, txtDebttoEquityRatio, txtEnterpriseValuePerShare,
                    txtGrossMargin, txtSalesGrowthQ, txtSalesGrowthY, txtxPriceDate);
        }
        // Reached only through a break, with id still set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        // The name comes back in package:type/entry form. A missing heading gives "Missing
        // required view with ID: com.rensatra.nxgjsgcl:id/heading".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
