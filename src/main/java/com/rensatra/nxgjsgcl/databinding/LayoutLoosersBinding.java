/*
 * Binds the layout_loosers layout, whose root is a LinearLayout. bind() finds two RecyclerViews
 * and two AppCompatButtons by id and keeps them in final fields, and inflate() builds the tree and
 * calls bind() on its root. A missing view makes bind() throw a NullPointerException naming the
 * first id not found.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

/**
 * The four ids differ only by letter case or suffix, yet they are distinct ids, each bound to its
 * own field and type.
 */
public final class LayoutLoosersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView LooserByPercent;

    @NonNull
    public final RecyclerView LooserByPrice;

    @NonNull
    public final AppCompatButton looserByPercentage;

    @NonNull
    public final AppCompatButton looserByPrice;

    private LayoutLoosersBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView LooserByPercent, @NonNull RecyclerView LooserByPrice,
            @NonNull AppCompatButton looserByPercentage, @NonNull AppCompatButton looserByPrice) {
        this.rootView = rootView;
        this.LooserByPercent = LooserByPercent;
        this.LooserByPrice = LooserByPrice;
        this.looserByPercentage = looserByPercentage;
        this.looserByPrice = looserByPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoosersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoosersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the layout's own root as the return value. A non-null parent only supplies
        // its layout parameters, and addView attaches it.
        View root = inflater.inflate(R.layout.layout_loosers, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A view found under one of these ids but of another class than its field, such as a button
     * under LooserByPrice, fails with ClassCastException.
     */
    @NonNull
    public static LayoutLoosersBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The capitalised ids are checked before the lowercase ones, so if LooserByPercent and
            // looserByPrice are both absent, LooserByPercent is reported.
            id = R.id.LooserByPercent;
            RecyclerView LooserByPercent = ViewBindings.findChildViewById(rootView, id);
            if (LooserByPercent == null) {
                break missingId;
            }

            id = R.id.LooserByPrice;
            RecyclerView LooserByPrice = ViewBindings.findChildViewById(rootView, id);
            if (LooserByPrice == null) {
                break missingId;
            }

            id = R.id.looserByPercentage;
            AppCompatButton looserByPercentage = ViewBindings.findChildViewById(rootView, id);
            if (looserByPercentage == null) {
                break missingId;
            }

            id = R.id.looserByPrice;
            AppCompatButton looserByPrice = ViewBindings.findChildViewById(rootView, id);
            if (looserByPrice == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; another root class throws ClassCastException
            // here.
            return new LayoutLoosersBinding((LinearLayout) rootView, LooserByPercent, LooserByPrice,
                    looserByPercentage, looserByPrice);
        }
        // id is the first id not found. For example, "com.rensatra.nxgjsgcl:id/looserByPrice".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never get a binding with an empty
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
