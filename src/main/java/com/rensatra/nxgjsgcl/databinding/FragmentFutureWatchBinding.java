/*
 * Wraps the fragment_future_watch layout, exposing its RecyclerView list, its swipe-refresh
 * container and the root ConstraintLayout. inflate builds the tree and hands it to bind. bind
 * checks the two looked-up views in order, throws naming the first one that is absent, and
 * otherwise returns the filled binding.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class FragmentFutureWatchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView FutureWatchList;

    /**
     * Same object as rootView: it is the layout root, so it is exposed both through this field and
     * through getRoot.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentFutureWatchBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView FutureWatchList,
            @NonNull ConstraintLayout layout, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.FutureWatchList = FutureWatchList;
        this.layout = layout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFutureWatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFutureWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; attaching happens only through the explicit addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_future_watch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFutureWatchBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.FutureWatchList;
            RecyclerView FutureWatchList = ViewBindings.findChildViewById(rootView, id);
            if (FutureWatchList == null) {
                break missingId;
            }

            // Taken from the root directly rather than searched for, so no null check applies;
            // this cast and the one in the return both require the root to be a ConstraintLayout.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            return new FragmentFutureWatchBinding((ConstraintLayout) rootView, FutureWatchList, layout,
                    swipeRefreshLayout);
        }
        // Reached only after a break, with id holding whichever of the two ids was not found; if
        // the list is missing, the swipe-refresh lookup is never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
