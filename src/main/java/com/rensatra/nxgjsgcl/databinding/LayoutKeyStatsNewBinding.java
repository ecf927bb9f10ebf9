/*
 * Binds the key statistics layout. inflate() builds the tree from R.layout.layout_key_stats_new
 * and passes its root to bind(), which looks up eighteen TextViews, a TableLayout and a
 * ToggleButton by id and stores them, with the root, in final fields. The lookups run in field
 * order, and the first one that finds nothing ends the search, so only its id is reported in a
 * NullPointerException. bind() also accepts a tree inflated elsewhere, as long as its root is a
 * ConstraintLayout and every id is present under it.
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
 * Instances come only from bind(), through the private constructor, so each of the twenty public
 * view fields refers to a view that was found.
 */
public final class LayoutKeyStatsNewBinding implements ViewBinding {
    /**
     * Returned by getRoot() typed as ConstraintLayout, and kept private so the root is reached
     * only that way.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names keep the exact letter case of their ids, so this one matches R.id.AvgVol30Day
     * with its capital.
     */
    @NonNull
    public final TextView AvgVol30Day;

    @NonNull
    public final TextView betatext;

    @NonNull
    public final TextView changePercentText;

    @NonNull
    public final TextView changeText;

    @NonNull
    public final TextView closeText;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView faceValueText;

    @NonNull
    public final TextView heading;

    @NonNull
    public final TextView highText;

    @NonNull
    public final TextView lowtext;

    @NonNull
    public final TextView marketcaptext;

    @NonNull
    public final TextView openText;

    @NonNull
    public final TextView sharesouttext;

    /**
     * The table and toggleBtn ids are also bound by the income statement and liquidity bindings.
     * Each binding searches under its own root, so each gets its own instance.
     */
    @NonNull
    public final TableLayout table;

    @NonNull
    public final ToggleButton toggleBtn;

    @NonNull
    public final TextView volumeText;

    @NonNull
    public final TextView weekavgvol52;

    @NonNull
    public final TextView weekhigh52;

    @NonNull
    public final TextView weeklow52;

    @NonNull
    public final TextView yearendtext;

    /**
     * Parameters come in the same order as the fields and as the lookups in bind(). Any reordering
     * here must be matched in the call at the end of bind().
     */
    private LayoutKeyStatsNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView AvgVol30Day, @NonNull TextView betatext,
            @NonNull TextView changePercentText, @NonNull TextView changeText,
            @NonNull TextView closeText, @NonNull TextView date, @NonNull TextView faceValueText,
            @NonNull TextView heading, @NonNull TextView highText, @NonNull TextView lowtext,
            @NonNull TextView marketcaptext, @NonNull TextView openText,
            @NonNull TextView sharesouttext, @NonNull TableLayout table,
            @NonNull ToggleButton toggleBtn, @NonNull TextView volumeText,
            @NonNull TextView weekavgvol52, @NonNull TextView weekhigh52,
            @NonNull TextView weeklow52, @NonNull TextView yearendtext) {
        this.rootView = rootView;
        this.AvgVol30Day = AvgVol30Day;
        this.betatext = betatext;
        this.changePercentText = changePercentText;
        this.changeText = changeText;
        this.closeText = closeText;
        this.date = date;
        this.faceValueText = faceValueText;
        this.heading = heading;
        this.highText = highText;
        this.lowtext = lowtext;
        this.marketcaptext = marketcaptext;
        this.openText = openText;
        this.sharesouttext = sharesouttext;
        this.table = table;
        this.toggleBtn = toggleBtn;
        this.volumeText = volumeText;
        this.weekavgvol52 = weekavgvol52;
        this.weekhigh52 = weekhigh52;
        this.weeklow52 = weeklow52;
        this.yearendtext = yearendtext;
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
    public static LayoutKeyStatsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it.
     */
    @NonNull
    public static LayoutKeyStatsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, so the inflater returns the layout's own root
        // instead of the parent. A non-null parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.layout_key_stats_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind() runs after any addView, so a failed lookup throws with the root already added to
        // the parent.
        return bind(root);
    }

    /**
     * A view with the right id but another class than its field fails its assignment with
     * ClassCastException, rather than with the missing-view message.
     */
    @NonNull
    public static LayoutKeyStatsNewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // First of twenty checks. If AvgVol30Day and yearendtext are both absent, the search
            // stops here and only AvgVol30Day is named.
            id = R.id.AvgVol30Day;
            TextView AvgVol30Day = ViewBindings.findChildViewById(rootView, id);
            if (AvgVol30Day == null) {
                break missingId;
            }

            id = R.id.betatext;
            TextView betatext = ViewBindings.findChildViewById(rootView, id);
            if (betatext == null) {
                break missingId;
            }

            id = R.id.changePercentText;
            TextView changePercentText = ViewBindings.findChildViewById(rootView, id);
            if (changePercentText == null) {
                break missingId;
            }

            id = R.id.changeText;
            TextView changeText = ViewBindings.findChildViewById(rootView, id);
            if (changeText == null) {
                break missingId;
            }

            id = R.id.closeText;
            TextView closeText = ViewBindings.findChildViewById(rootView, id);
            if (closeText == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.faceValueText;
            TextView faceValueText = ViewBindings.findChildViewById(rootView, id);
            if (faceValueText == null) {
                break missingId;
            }

            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.highText;
            TextView highText = ViewBindings.findChildViewById(rootView, id);
            if (highText == null) {
                break missingId;
            }

            id = R.id.lowtext;
            TextView lowtext = ViewBindings.findChildViewById(rootView, id);
            if (lowtext == null) {
                break missingId;
            }

            id = R.id.marketcaptext;
            TextView marketcaptext = ViewBindings.findChildViewById(rootView, id);
            if (marketcaptext == null) {
                break missingId;
            }

            id = R.id.openText;
            TextView openText = ViewBindings.findChildViewById(rootView, id);
            if (openText == null) {
                break missingId;
            }

            id = R.id.sharesouttext;
            TextView sharesouttext = ViewBindings.findChildViewById(rootView, id);
            if (sharesouttext == null) {
                break missingId;
            }

            // The table and toggleBtn lookups are the only ones not typed as TextView. A plain
            // TextView under either id would throw ClassCastException.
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

            id = R.id.volumeText;
            TextView volumeText = ViewBindings.findChildViewById(rootView, id);
            if (volumeText == null) {
                break missingId;
            }

            id = R.id.weekavgvol52;
            TextView weekavgvol52 = ViewBindings.findChildViewById(rootView, id);
            if (weekavgvol52 == null) {
                break missingId;
            }

            id = R.id.weekhigh52;
            TextView weekhigh52 = ViewBindings.findChildViewById(rootView, id);
            if (weekhigh52 == null) {
                break missingId;
            }

            id = R.id.weeklow52;
            TextView weeklow52 = ViewBindings.findChildViewById(rootView, id);
            if (weeklow52 == null) {
                break missingId;
            }

            id = R.id.yearendtext;
            TextView yearendtext = ViewBindings.findChildViewById(rootView, id);
            if (yearendtext == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. Another root class throws
            // ClassCastException here, even though every child was found.
            return new LayoutKeyStatsNewBinding((ConstraintLayout) rootView, AvgVol30Day, betatext,
                    changePercentText, changeText, closeText, date, faceValueText, heading,
                    highText, lowtext, marketcaptext, openText, sharesouttext, table, toggleBtn,
                    volumeText, weekavgvol52, weekhigh52, weeklow52, yearendtext);
        }
        // Reached only through a break, with id holding the failed lookup; for example, a missing
        // weekhigh52 gives com.rensatra.nxgjsgcl:id/weekhigh52.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a caller never holds a binding with a null view field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
