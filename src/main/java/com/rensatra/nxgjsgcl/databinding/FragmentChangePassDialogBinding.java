/*
 * Binds the fragment_change_pass_dialog layout, whose root is a FrameLayout, and exposes an OK
 * button, a label, a nested linearLayout and an updateContent text view as final fields. Both
 * inflate overloads end in bind, which resolves the four ids in the order OKButton, label,
 * linearLayout, updateContent and stops at the first one missing. That failure becomes a
 * NullPointerException whose message holds the resource name of the missing id.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class FragmentChangePassDialogBinding implements ViewBinding {


    public final Button OKButton;
    public final TextView label;
    public final LinearLayout linearLayout;
    public final TextView updateContent;
    /**
     * Typed as FrameLayout to match the layout's root element, so getRoot returns FrameLayout.
     */
    private final FrameLayout rootView;
    private FragmentChangePassDialogBinding(@NonNull FrameLayout rootView, @NonNull Button OKButton, @NonNull TextView label, @NonNull LinearLayout linearLayout, @NonNull TextView updateContent) {
        this.rootView = rootView;
        this.OKButton = OKButton;
        this.label = label;
        this.linearLayout = linearLayout;
        this.updateContent = updateContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangePassDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangePassDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root even when a parent is given; attaching
        // is left to addView.
        View root = inflater.inflate(R.layout.fragment_change_pass_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangePassDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // If OKButton is absent, id still holds R.id.OKButton when the block is left, and the
            // message names it even when later views are also missing.
            id = R.id.OKButton;
            Button OKButton = ViewBindings.findChildViewById(rootView, id);
            if (OKButton == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.updateContent;
            TextView updateContent = ViewBindings.findChildViewById(rootView, id);
            if (updateContent == null) {
                break missingId;
            }

            // The root is cast to FrameLayout; a root of another type throws ClassCastException
            // here, after all four lookups have passed.
            return new FragmentChangePassDialogBinding((FrameLayout) rootView, OKButton, label, linearLayout,
                    updateContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
