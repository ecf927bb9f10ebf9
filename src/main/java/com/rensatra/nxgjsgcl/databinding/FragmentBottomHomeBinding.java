/*
 * Wraps the inflated fragment_bottom_home layout, whose root is a LinearLayout, and exposes each
 * of its id-bearing views as a typed final field, so callers need no findViewById calls. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up every required view in
 * a fixed order and passes them all to the private constructor. Five included sub-layouts are
 * exposed as their own binding objects rather than raw views. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id, so no partly filled binding is ever returned.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds references only: nothing here adds listeners or changes a view, so all behaviour lives in
 * the code that reads these fields.
 */
public final class FragmentBottomHomeBinding implements ViewBinding {


    /**
     * Each public field is set once, by the constructor, from a lookup in bind that has already
     * been checked for null.
     */
    public final LinearLayout LayoutsList;

    public final FloatingActionButton Linefloatbutton;
    /**
     * Binding of an included layout rather than a View; that layout's own children are reached
     * through this object.
     */
    public final LayoutLoosersBinding LoserLayout;
    public final CardView candleCard;
    public final FloatingActionButton candlefloatbutton;
    public final AppCompatButton candlestickBtn;
    /**
     * Typed as the MPAndroidChart CandleStickChart so chart calls need no cast; the type is
     * checked only by the cast when bind assigns it.
     */
    public final CandleStickChart chartsView;
    public final CollapsingToolbarLayout collapseLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final LayoutExstatsDetailsBinding exstats;
    public final AppCompatButton fifteeninterval;
    public final AppCompatButton fiveinterval;
    public final LayoutGainersBinding gainerLayout;
    public final AppCompatButton graphIc;
    public final RecyclerView homeTickerList;
    public final AppCompatButton hourinterval;
    /**
     * Typed as the MPAndroidChart LineChart, checked the same way as chartsView above.
     */
    public final LineChart indexHomeChart;
    public final IndexWatchLayoutBinding indexbar;
    public final LayoutMostActiveStocksBinding leaderLayout;
    public final CardView lineCard;
    public final NestedScrollView nestedScroll;
    public final AppCompatButton oneinterval;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final AppCompatButton thirtyinterval;
    /**
     * Root of the layout, returned by getRoot; it is private and reached only through that
     * accessor, which the ViewBinding interface requires.
     */
    private final LinearLayout rootView;
    /**
     * Private, so instances come only from bind, which has already checked every argument;
     * rootView comes first and the rest follow the field order.
     */
    private FragmentBottomHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LayoutsList, @NonNull FloatingActionButton Linefloatbutton, @NonNull LayoutLoosersBinding LoserLayout, @NonNull CardView candleCard, @NonNull FloatingActionButton candlefloatbutton, @NonNull AppCompatButton candlestickBtn, @NonNull CandleStickChart chartsView, @NonNull CollapsingToolbarLayout collapseLayout, @NonNull CoordinatorLayout coordinatorLayout, @NonNull LayoutExstatsDetailsBinding exstats, @NonNull AppCompatButton fifteeninterval, @NonNull AppCompatButton fiveinterval, @NonNull LayoutGainersBinding gainerLayout, @NonNull AppCompatButton graphIc, @NonNull RecyclerView homeTickerList, @NonNull AppCompatButton hourinterval, @NonNull LineChart indexHomeChart, @NonNull IndexWatchLayoutBinding indexbar, @NonNull LayoutMostActiveStocksBinding leaderLayout, @NonNull CardView lineCard, @NonNull NestedScrollView nestedScroll, @NonNull AppCompatButton oneinterval, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatButton thirtyinterval) {
        this.rootView = rootView;
        this.LayoutsList = LayoutsList;
        this.Linefloatbutton = Linefloatbutton;
        this.LoserLayout = LoserLayout;
        this.candleCard = candleCard;
        this.candlefloatbutton = candlefloatbutton;
        this.candlestickBtn = candlestickBtn;
        this.chartsView = chartsView;
        this.collapseLayout = collapseLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.exstats = exstats;
        this.fifteeninterval = fifteeninterval;
        this.fiveinterval = fiveinterval;
        this.gainerLayout = gainerLayout;
        this.graphIc = graphIc;
        this.homeTickerList = homeTickerList;
        this.hourinterval = hourinterval;
        this.indexHomeChart = indexHomeChart;
        this.indexbar = indexbar;
        this.leaderLayout = leaderLayout;
        this.lineCard = lineCard;
        this.nestedScroll = nestedScroll;
        this.oneinterval = oneinterval;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.thirtyinterval = thirtyinterval;
    }

    /**
     * Narrows the View that ViewBinding declares to LinearLayout through a covariant return, so
     * callers get the concrete root type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes have no container to be resolved against;
     * use the three-argument form when a parent is known.
     */
    @NonNull
    public static FragmentBottomHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * view.
     */
    @NonNull
    public static FragmentBottomHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so inflate returns the layout's own root and uses
        // parent only for layout params; the addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_bottom_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so when a view is missing the root has already been added to
        // parent before the exception is thrown.
        return bind(root);
    }

    /**
     * Accepts an already inflated view of this layout; rootView must be a LinearLayout, or the
     * cast in the return throws ClassCastException after all lookups succeed.
     */
    @NonNull
    public static FragmentBottomHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Labeled block used as a forward jump: each failed lookup breaks out with id set and
        // skips the return, which is the only normal way out.
        missingId: {
            // Each id is stored before its lookup, so a break reports exactly the view that
            // failed; because lookups run in this order, if LayoutsList and graph_ic were both
            // absent the message would name LayoutsList.
            id = R.id.LayoutsList;
            // findChildViewById searches under rootView's children, never rootView itself, and
            // returns null rather than throwing when nothing matches.
            LinearLayout LayoutsList = ViewBindings.findChildViewById(rootView, id);
            if (LayoutsList == null) {
                break missingId;
            }

            id = R.id.Linefloatbutton;
            FloatingActionButton Linefloatbutton = ViewBindings.findChildViewById(rootView, id);
            if (Linefloatbutton == null) {
                break missingId;
            }

            id = R.id.LoserLayout;
            // The included layout is first found as a plain View; only its root id is checked at
            // this point.
            View LoserLayout = ViewBindings.findChildViewById(rootView, id);
            if (LoserLayout == null) {
                break missingId;
            }
            // The included layout's children are then resolved by its own binding class, starting
            // from the view just found.
            LayoutLoosersBinding binding_LoserLayout = LayoutLoosersBinding.bind(LoserLayout);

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

            id = R.id.candlestick_btn;
            AppCompatButton candlestickBtn = ViewBindings.findChildViewById(rootView, id);
            if (candlestickBtn == null) {
                break missingId;
            }

            id = R.id.charts_view;
            // The lookup does not check the view's class; a view of another class under this id
            // fails with ClassCastException at this assignment.
            CandleStickChart chartsView = ViewBindings.findChildViewById(rootView, id);
            if (chartsView == null) {
                break missingId;
            }

            id = R.id.collapse_layout;
            CollapsingToolbarLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapseLayout == null) {
                break missingId;
            }

            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.exstats;
            View exstats = ViewBindings.findChildViewById(rootView, id);
            if (exstats == null) {
                break missingId;
            }
            LayoutExstatsDetailsBinding binding_exstats = LayoutExstatsDetailsBinding.bind(exstats);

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

            id = R.id.gainerLayout;
            View gainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (gainerLayout == null) {
                break missingId;
            }
            LayoutGainersBinding binding_gainerLayout = LayoutGainersBinding.bind(gainerLayout);

            id = R.id.graph_ic;
            AppCompatButton graphIc = ViewBindings.findChildViewById(rootView, id);
            if (graphIc == null) {
                break missingId;
            }

            id = R.id.homeTickerList;
            RecyclerView homeTickerList = ViewBindings.findChildViewById(rootView, id);
            if (homeTickerList == null) {
                break missingId;
            }

            id = R.id.hourinterval;
            AppCompatButton hourinterval = ViewBindings.findChildViewById(rootView, id);
            if (hourinterval == null) {
                break missingId;
            }

            id = R.id.indexHomeChart;
            LineChart indexHomeChart = ViewBindings.findChildViewById(rootView, id);
            if (indexHomeChart == null) {
                break missingId;
            }

            // Same two-step pattern as the other includes: check the raw view for null, then wrap
            // it in its binding.
            id = R.id.indexbar;
            View indexbar = ViewBindings.findChildViewById(rootView, id);
            if (indexbar == null) {
                break missingId;
            }
            IndexWatchLayoutBinding binding_indexbar = IndexWatchLayoutBinding.bind(indexbar);

            id = R.id.leaderLayout;
            View leaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (leaderLayout == null) {
                break missingId;
            }
            LayoutMostActiveStocksBinding binding_leaderLayout = LayoutMostActiveStocksBinding.bind(leaderLayout);

            id = R.id.lineCard;
            CardView lineCard = ViewBindings.findChildViewById(rootView, id);
            if (lineCard == null) {
                break missingId;
            }

            id = R.id.nestedScroll;
            NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
            if (nestedScroll == null) {
                break missingId;
            }

            id = R.id.oneinterval;
            AppCompatButton oneinterval = ViewBindings.findChildViewById(rootView, id);
            if (oneinterval == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.thirtyinterval;
            AppCompatButton thirtyinterval = ViewBindings.findChildViewById(rootView, id);
            if (thirtyinterval == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; nested bindings are passed in place of
            // their raw views, and rootView is cast here.
            return new FragmentBottomHomeBinding((LinearLayout) rootView, LayoutsList, Linefloatbutton,
                    binding_LoserLayout, candleCard, candlefloatbutton, candlestickBtn, chartsView,
                    collapseLayout, coordinatorLayout, binding_exstats, fifteeninterval, fiveinterval,
                    binding_gainerLayout, graphIc, homeTickerList, hourinterval, indexHomeChart,
                    binding_indexbar, binding_leaderLayout, lineCard, nestedScroll, oneinterval, swipeRefreshLayout,
                    thirtyinterval);
        }
        // Reached only by break, so id still holds the id that failed. It is turned into a
        // readable name such as "com.rensatra.nxgjsgcl:id/LayoutsList" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers of bind and inflate never receive null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
