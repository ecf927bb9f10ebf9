/*
 * Binds the fragment_cancel_order layout, rooted at a LinearLayout, to three typed fields: a
 * nested linearLayout, okBtn and textVolume. inflate builds the tree and calls bind, which looks
 * the views up in that order and throws a NullPointerException naming the first id it cannot find,
 * so a returned binding has every field set.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class FragmentCancelOrderBinding implements ViewBinding {


    /**
     * Found by id below the root, so this is a different LinearLayout from rootView.
     */
    public final LinearLayout linearLayout;
    public final Button okBtn;
    public final TextView textVolume;
    private final LinearLayout rootView;
    private FragmentCancelOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout, @NonNull Button okBtn, @NonNull TextView textVolume) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.okBtn = okBtn;
        this.textVolume = textVolume;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCancelOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root; attaching happens through
        // addView only when it is asked for.
        View root = inflater.inflate(R.layout.fragment_cancel_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCancelOrderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A break skips the return and carries the failed id to the message below.
        missingId: {
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.okBtn;
            Button okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.textVolume;
            TextView textVolume = ViewBindings.findChildViewById(rootView, id);
            if (textVolume == null) {
                break missingId;
            }

            // The root needs no lookup and is only cast; a root of any other type throws
            // ClassCastException here.
            return new FragmentCancelOrderBinding((LinearLayout) rootView, linearLayout, okBtn, textVolume);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
