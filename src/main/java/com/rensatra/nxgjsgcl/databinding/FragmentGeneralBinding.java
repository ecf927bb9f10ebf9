/*
 * Wraps the fragment_general layout: a CandleStickChart and a LineChart from the MPAndroidChart
 * library with their cards and floating buttons, seven AppCompatButtons, two included sections,
 * and the containers around them. inflate turns the layout into a view tree and passes it to bind.
 * bind resolves every view in a fixed order and binds the two included sections through their own
 * binding classes. It then either returns one object holding eighteen public references plus the
 * root, or throws naming the first id it could not find.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentGeneralBinding implements ViewBinding {
    /**
     * Root of the tree passed to bind, cast to RelativeLayout; gParentLayout points at this same
     * view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton Linefloatbutton;

    @NonNull
    public final CardView candleCard;

    @NonNull
    public final FloatingActionButton candlefloatbutton;

    @NonNull
    public final AppCompatButton candlestickBtn;

    /**
     * Found under R.id.charts_view; the field name follows the id with the underscore removed and
     * the next letter capitalised, the same as candlestickBtn and graphIc.
     */
    @NonNull
    public final CandleStickChart chartsView;

    @NonNull
    public final LineChart detailSymbolChart;

    @NonNull
    public final AppCompatButton fifteeninterval;

    @NonNull
    public final AppCompatButton fiveinterval;

    /**
     * Holds the binding for the view included under R.id.fundamental, created by
     * LayoutFundamentalBinding.bind during bind, not the raw View.
     */
    @NonNull
    public final LayoutFundamentalBinding fundamental;

    /**
     * Not looked up: bind assigns the root itself, so this field and getRoot return the same
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout gParentLayout;

    @NonNull
    public final AppCompatButton graphIc;

    @NonNull
    public final AppCompatButton hourinterval;

    @NonNull
    public final CardView lineCard;

    @NonNull
    public final AppCompatButton oneinterval;

    /**
     * A LinearLayout found inside the root by its own id; it is distinct from gParentLayout, which
     * is the root.
     */
    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LayoutKeyStatsNewBinding stats;

    @NonNull
    public final AppCompatButton thirtyinterval;

    /**
     * Private; the only caller is bind, after every looked-up argument has passed its null check.
     */
    private FragmentGeneralBinding(@NonNull RelativeLayout rootView, @NonNull FloatingActionButton Linefloatbutton,
            @NonNull CardView candleCard, @NonNull FloatingActionButton candlefloatbutton,
            @NonNull AppCompatButton candlestickBtn, @NonNull CandleStickChart chartsView,
            @NonNull LineChart detailSymbolChart, @NonNull AppCompatButton fifteeninterval,
            @NonNull AppCompatButton fiveinterval, @NonNull LayoutFundamentalBinding fundamental,
            @NonNull RelativeLayout gParentLayout, @NonNull AppCompatButton graphIc,
            @NonNull AppCompatButton hourinterval, @NonNull CardView lineCard, @NonNull AppCompatButton oneinterval,
            @NonNull LinearLayout parentLayout, @NonNull NestedScrollView scrollView,
            @NonNull LayoutKeyStatsNewBinding stats, @NonNull AppCompatButton thirtyinterval) {
        this.rootView = rootView;
        this.Linefloatbutton = Linefloatbutton;
        this.candleCard = candleCard;
        this.candlefloatbutton = candlefloatbutton;
        this.candlestickBtn = candlestickBtn;
        this.chartsView = chartsView;
        this.detailSymbolChart = detailSymbolChart;
        this.fifteeninterval = fifteeninterval;
        this.fiveinterval = fiveinterval;
        this.fundamental = fundamental;
        this.gParentLayout = gParentLayout;
        this.graphIc = graphIc;
        this.hourinterval = hourinterval;
        this.lineCard = lineCard;
        this.oneinterval = oneinterval;
        this.parentLayout = parentLayout;
        this.scrollView = scrollView;
        this.stats = stats;
        this.thirtyinterval = thirtyinterval;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result carries no parent layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated with attachToRoot false; when attachToParent is true, the view is added
        // by addView below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGeneralBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups run in field order, so when several views are absent the error names the
        // earliest one in this sequence, for example Linefloatbutton before candleCard.
        missingId: {
            id = R.id.Linefloatbutton;
            FloatingActionButton Linefloatbutton = ViewBindings.findChildViewById(rootView, id);
            if (Linefloatbutton == null) {
                break missingId;
            }

            id = R.id.candleCard;
            CardView candleCard = ViewBindings.findChildViewById(rootView, id);
            if (candleCard == null) {
                break missingId;
            }

            id = R.id.candlefloatbutton;
            FloatingActionButton candlefloatbutton = ViewBindings.findChildViewById(rootView, id);
            if (candlefloatbutton == null) {
                break missingId;
            }

            // Ids containing underscores, such as candlestick_btn and charts_view, map to
            // camel-case locals; renaming an id in the layout must be matched here and in the
            // field.
            id = R.id.candlestick_btn;
            AppCompatButton candlestickBtn = ViewBindings.findChildViewById(rootView, id);
            if (candlestickBtn == null) {
                break missingId;
            }

            id = R.id.charts_view;
            CandleStickChart chartsView = ViewBindings.findChildViewById(rootView, id);
            if (chartsView == null) {
                break missingId;
            }

            id = R.id.detailSymbolChart;
            LineChart detailSymbolChart = ViewBindings.findChildViewById(rootView, id);
            if (detailSymbolChart == null) {
                break missingId;
            }

            id = R.id.fifteeninterval;
            AppCompatButton fifteeninterval = ViewBindings.findChildViewById(rootView, id);
            if (fifteeninterval == null) {
                break missingId;
            }

            id = R.id.fiveinterval;
            AppCompatButton fiveinterval = ViewBindings.findChildViewById(rootView, id);
            if (fiveinterval == null) {
                break missingId;
            }

            id = R.id.fundamental;
            View fundamental = ViewBindings.findChildViewById(rootView, id);
            if (fundamental == null) {
                break missingId;
            }
            // The included section is bound as soon as it is found, before the lookups that
            // follow.
            LayoutFundamentalBinding binding_fundamental = LayoutFundamentalBinding.bind(fundamental);

            // The root is reused here with no lookup and no null check; the cast throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout gParentLayout = (RelativeLayout) rootView;

            id = R.id.graph_ic;
            AppCompatButton graphIc = ViewBindings.findChildViewById(rootView, id);
            if (graphIc == null) {
                break missingId;
            }

            id = R.id.hourinterval;
            AppCompatButton hourinterval = ViewBindings.findChildViewById(rootView, id);
            if (hourinterval == null) {
                break missingId;
            }

            id = R.id.lineCard;
            CardView lineCard = ViewBindings.findChildViewById(rootView, id);
            if (lineCard == null) {
                break missingId;
            }

            id = R.id.oneinterval;
            AppCompatButton oneinterval = ViewBindings.findChildViewById(rootView, id);
            if (oneinterval == null) {
                break missingId;
            }

            id = R.id.parentLayout;
            LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.stats;
            View stats = ViewBindings.findChildViewById(rootView, id);
            if (stats == null) {
                break missingId;
            }
            // Second included section, bound the same way as fundamental through its own binding
            // class.
            LayoutKeyStatsNewBinding binding_stats = LayoutKeyStatsNewBinding.bind(stats);

            id = R.id.thirtyinterval;
            AppCompatButton thirtyinterval = ViewBindings.findChildViewById(rootView, id);
            if (thirtyinterval == null) {
                break missingId;
            }

            // Reached only when all seventeen looked-up views were found; the root then fills both
            // the rootView and gParentLayout arguments.
            return new FragmentGeneralBinding((RelativeLayout) rootView, Linefloatbutton, candleCard, candlefloatbutton,
                    candlestickBtn, chartsView, detailSymbolChart, fifteeninterval, fiveinterval, binding_fundamental,
                    gParentLayout, graphIc, hourinterval, lineCard, oneinterval, parentLayout, scrollView,
                    binding_stats, thirtyinterval);
        }
        // Reached only by a break; id then holds the failed lookup's id, for instance
        // R.id.graph_ic if that button is missing, and no later view is checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
