/*
 * Wraps the fragment_logs_base layout, exposing a TabLayout and a ViewPager under a LinearLayout
 * root. inflate builds the tree and hands it to bind. bind finds both views in order and returns
 * them, or throws naming the first id that is absent.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rensatra.nxgjsgcl.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentLogsBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * TabLayout from the Material Components library; this binding only holds the reference and
     * does not link it to tradeLogViewPager.
     */
    @NonNull
    public final TabLayout tradeLogTabLayout;

    @NonNull
    public final ViewPager tradeLogViewPager;

    private FragmentLogsBaseBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tradeLogTabLayout,
            @NonNull ViewPager tradeLogViewPager) {
        this.rootView = rootView;
        this.tradeLogTabLayout = tradeLogTabLayout;
        this.tradeLogViewPager = tradeLogViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLogsBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLogsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false; attaching is done by addView below, which requires parent to
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_logs_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLogsBaseBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.tradeLogTabLayout;
            TabLayout tradeLogTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tradeLogTabLayout == null) {
                break missingId;
            }

            id = R.id.tradeLogViewPager;
            ViewPager tradeLogViewPager = ViewBindings.findChildViewById(rootView, id);
            if (tradeLogViewPager == null) {
                break missingId;
            }

            // Both views were found; the root must be a LinearLayout for this cast to succeed.
            return new FragmentLogsBaseBinding((LinearLayout) rootView, tradeLogTabLayout, tradeLogViewPager);
        }
        // Reached only by a break; if the tab layout is missing, id is R.id.tradeLogTabLayout and
        // the ViewPager is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
