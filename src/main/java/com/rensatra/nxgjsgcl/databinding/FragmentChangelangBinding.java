/*
 * Binds the fragment_changelang layout, rooted at a FrameLayout, to a Lottie animation view, a
 * container named btnlayoutone, english and urdu buttons and a title text. Inflation always goes
 * through bind. bind checks the five ids in declaration order and either builds the binding with
 * all of them or throws a NullPointerException naming the first one absent.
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

import com.airbnb.lottie.LottieAnimationView;
import com.rensatra.nxgjsgcl.R;

public final class FragmentChangelangBinding implements ViewBinding {


    /**
     * Typed as the Lottie library's LottieAnimationView so animation calls need no cast; a view of
     * another class under this id fails at the assignment in bind.
     */
    public final LottieAnimationView animationView;
    public final LinearLayout btnlayoutone;
    public final Button english;
    public final TextView textTitle;
    public final Button urdu;
    private final FrameLayout rootView;
    private FragmentChangelangBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView animationView, @NonNull LinearLayout btnlayoutone, @NonNull Button english, @NonNull TextView textTitle, @NonNull Button urdu) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.btnlayoutone = btnlayoutone;
        this.english = english;
        this.textTitle = textTitle;
        this.urdu = urdu;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangelangBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes have no container to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangelangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, so bind below always receives the layout's own root,
        // not parent.
        View root = inflater.inflate(R.layout.fragment_changelang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangelangBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookup uses the resource id animation_view; the field name animationView does not
            // affect which view is found.
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.btnlayoutone;
            LinearLayout btnlayoutone = ViewBindings.findChildViewById(rootView, id);
            if (btnlayoutone == null) {
                break missingId;
            }

            id = R.id.english;
            Button english = ViewBindings.findChildViewById(rootView, id);
            if (english == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.urdu;
            Button urdu = ViewBindings.findChildViewById(rootView, id);
            if (urdu == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; rootView is cast to FrameLayout here,
            // so a root of another type throws ClassCastException.
            return new FragmentChangelangBinding((FrameLayout) rootView, animationView, btnlayoutone, english,
                    textTitle, urdu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
