/*
 * Binds the fragment_collaterals layout, a LinearLayout root holding a TextInputLayout, a ListView
 * and an InstantAutoComplete account field. bind looks up the three child ids in order and throws
 * a NullPointerException naming the first one missing. The linearLayout field is not looked up at
 * all: it is the root itself, so it and getRoot return the same object.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.Components.InstantAutoComplete;
import com.rensatra.nxgjsgcl.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCollateralsBinding implements ViewBinding {


    /**
     * Same name as its type; it is bound from R.id.TextInputLayout.
     */
    public final TextInputLayout TextInputLayout;
    public final LinearLayout linearLayout;
    public final ListView listView;
    /**
     * InstantAutoComplete is the app's own view class; the lookup checks only that a view exists,
     * and its class is enforced by the cast at assignment.
     */
    public final InstantAutoComplete spinnerAccount;
    private final LinearLayout rootView;
    private FragmentCollateralsBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout TextInputLayout, @NonNull LinearLayout linearLayout, @NonNull ListView listView, @NonNull InstantAutoComplete spinnerAccount) {
        this.rootView = rootView;
        this.TextInputLayout = TextInputLayout;
        this.linearLayout = linearLayout;
        this.listView = listView;
        this.spinnerAccount = spinnerAccount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollateralsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCollateralsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_collaterals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCollateralsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.TextInputLayout;
            TextInputLayout TextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (TextInputLayout == null) {
                break missingId;
            }

            // The root is used directly because findChildViewById never matches rootView itself;
            // this cast runs before the listView lookup, so a root that is not a LinearLayout
            // throws ClassCastException even when later views are missing, and id is not updated.
            LinearLayout linearLayout = (LinearLayout) rootView;

            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.spinnerAccount;
            InstantAutoComplete spinnerAccount = ViewBindings.findChildViewById(rootView, id);
            if (spinnerAccount == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once, through linearLayout, as the
            // same object.
            return new FragmentCollateralsBinding((LinearLayout) rootView, TextInputLayout, linearLayout, listView,
                    spinnerAccount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
