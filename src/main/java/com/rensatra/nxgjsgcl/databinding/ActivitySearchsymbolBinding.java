/*
 * Inflates the activity_searchsymbol layout and holds typed references to four of its views under
 * a RelativeLayout root. bind looks up each id, mixing app ids with the platform's
 * android.R.id.list, and builds the object only if all four are found. The first absent id is
 * reported through a NullPointerException.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class ActivitySearchsymbolBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton backSearch;

    @NonNull
    public final ListView list;

    @NonNull
    public final EditText search;

    @NonNull
    public final LinearLayout srchbarLayout;

    private ActivitySearchsymbolBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton backSearch, @NonNull ListView list, @NonNull EditText search,
            @NonNull LinearLayout srchbarLayout) {
        this.rootView = rootView;
        this.backSearch = backSearch;
        this.list = list;
        this.search = search;
        this.srchbarLayout = srchbarLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchsymbolBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false); the caller attaches the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchsymbolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's root, not parent, so bind
        // always receives the view it casts to RelativeLayout.
        View root = inflater.inflate(R.layout.activity_searchsymbol, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchsymbolBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup, so a break leaves the first id not found, in this
        // order, for the error message.
        missingId: {
            id = R.id.backSearch;
            AppCompatButton backSearch = ViewBindings.findChildViewById(rootView, id);
            if (backSearch == null) {
                break missingId;
            }

            // Uses the framework id, so the ListView must be declared with @android:id/list in the
            // layout, not with an app id.
            id = android.R.id.list;
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.search;
            EditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.srchbarLayout;
            LinearLayout srchbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (srchbarLayout == null) {
                break missingId;
            }

            // Needs a RelativeLayout root; any other root class throws ClassCastException.
            return new ActivitySearchsymbolBinding((RelativeLayout) rootView, backSearch, list,
                    search, srchbarLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
