/*
 * Wraps the fragment_fundamentals layout and keeps direct references to its spinner, its scroll
 * view and six included sections, so callers can reach each view without further lookups. Callers
 * get an instance from inflate, which builds the view tree from the layout and then binds it, or
 * from bind, given a tree that already exists. bind looks up each required id in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. Otherwise it wraps
 * each included section in its own binding and returns one object that holds all of them.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class FragmentFundamentalsBinding implements ViewBinding {
    /**
     * Root of the bound tree: the same view bind received, cast to LinearLayout, and the view
     * getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Spinner SpinnerIndex;

    @NonNull
    public final LayoutActivityBinding activity;

    @NonNull
    public final LayoutEquityRatiosBinding equityValuation;

    @NonNull
    public final LayoutGrowthBinding growth;

    @NonNull
    public final LayoutLiquidityBinding liquidityRatio;

    @NonNull
    public final LayoutProfitabilityBinding profitability;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LayoutSolvencyBinding solvency;

    /**
     * Private, so instances come only from bind, which has already checked every view for null
     * before calling it.
     */
    private FragmentFundamentalsBinding(@NonNull LinearLayout rootView, @NonNull Spinner SpinnerIndex,
            @NonNull LayoutActivityBinding activity, @NonNull LayoutEquityRatiosBinding equityValuation,
            @NonNull LayoutGrowthBinding growth, @NonNull LayoutLiquidityBinding liquidityRatio,
            @NonNull LayoutProfitabilityBinding profitability, @NonNull NestedScrollView scrollView,
            @NonNull LayoutSolvencyBinding solvency) {
        this.rootView = rootView;
        this.SpinnerIndex = SpinnerIndex;
        this.activity = activity;
        this.equityValuation = equityValuation;
        this.growth = growth;
        this.liquidityRatio = liquidityRatio;
        this.profitability = profitability;
        this.scrollView = scrollView;
        this.solvency = solvency;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFundamentalsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the view is inflated without parent layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFundamentalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent still
        // supplies layout params but attaching is left to the step below; when attachToParent is
        // true, parent must not be null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_fundamentals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFundamentalsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.SpinnerIndex;
            Spinner SpinnerIndex = ViewBindings.findChildViewById(rootView, id);
            if (SpinnerIndex == null) {
                break missingId;
            }

            id = R.id.activity;
            View activity = ViewBindings.findChildViewById(rootView, id);
            if (activity == null) {
                break missingId;
            }
            // The included section is bound through its own binding class right after its null
            // check, before the next lookup here runs.
            LayoutActivityBinding binding_activity = LayoutActivityBinding.bind(activity);

            id = R.id.equityValuation;
            View equityValuation = ViewBindings.findChildViewById(rootView, id);
            if (equityValuation == null) {
                break missingId;
            }
            LayoutEquityRatiosBinding binding_equityValuation = LayoutEquityRatiosBinding.bind(equityValuation);

            id = R.id.growth;
            View growth = ViewBindings.findChildViewById(rootView, id);
            if (growth == null) {
                break missingId;
            }
            LayoutGrowthBinding binding_growth = LayoutGrowthBinding.bind(growth);

            id = R.id.liquidityRatio;
            View liquidityRatio = ViewBindings.findChildViewById(rootView, id);
            if (liquidityRatio == null) {
                break missingId;
            }
            LayoutLiquidityBinding binding_liquidityRatio = LayoutLiquidityBinding.bind(liquidityRatio);

            id = R.id.profitability;
            View profitability = ViewBindings.findChildViewById(rootView, id);
            if (profitability == null) {
                break missingId;
            }
            LayoutProfitabilityBinding binding_profitability = LayoutProfitabilityBinding.bind(profitability);

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.solvency;
            View solvency = ViewBindings.findChildViewById(rootView, id);
            if (solvency == null) {
                break missingId;
            }
            LayoutSolvencyBinding binding_solvency = LayoutSolvencyBinding.bind(solvency);

            // Reached only when all eight lookups succeeded; the cast requires the root of the
            // given tree to be a LinearLayout, otherwise a ClassCastException is thrown instead of
            // the missing-view error.
            return new FragmentFundamentalsBinding((LinearLayout) rootView, SpinnerIndex, binding_activity,
                    binding_equityValuation, binding_growth, binding_liquidityRatio, binding_profitability, scrollView,
                    binding_solvency);
        }
        // Reached only by a break; for example, if R.id.growth is absent, id still holds
        // R.id.growth, so the message names growth and the lookups for liquidityRatio,
        // profitability, scrollView and solvency never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
