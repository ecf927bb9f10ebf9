/*
 * Inflates the activity_sec_pass_passcode layout and holds typed references to ten of its views
 * under a RelativeLayout root. These are four TextInputEditText fields, one TextInputLayout, three
 * TextViews, a LottieAnimationView and a nested RelativeLayout. Both inflate overloads lead to
 * bind, which checks every id before calling the private constructor, so an instance always has
 * all ten views. An absent id stops binding with a NullPointerException that names it, and no
 * partial object is returned.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rensatra.nxgjsgcl.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySecPassPasscodeBinding implements ViewBinding {
    /**
     * The layout root; bind casts the inflated or supplied view to RelativeLayout to fill it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final RelativeLayout bar;

    @NonNull
    public final TextView getPassDisplay;

    @NonNull
    public final TextInputEditText getPassEmail;

    @NonNull
    public final TextInputEditText getPassMobileNumber;

    @NonNull
    public final TextInputEditText getPassPassword;

    @NonNull
    public final TextInputEditText getPassUsername;

    @NonNull
    public final TextView havePassCodeComment;

    @NonNull
    public final TextInputLayout outlinedTextField;

    @NonNull
    public final TextView textView3;

    /**
     * Private and reached only from bind, once each of the ten lookups has returned a non-null
     * view.
     */
    private ActivitySecPassPasscodeBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull RelativeLayout bar,
            @NonNull TextView getPassDisplay, @NonNull TextInputEditText getPassEmail,
            @NonNull TextInputEditText getPassMobileNumber,
            @NonNull TextInputEditText getPassPassword,
            @NonNull TextInputEditText getPassUsername, @NonNull TextView havePassCodeComment,
            @NonNull TextInputLayout outlinedTextField, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.bar = bar;
        this.getPassDisplay = getPassDisplay;
        this.getPassEmail = getPassEmail;
        this.getPassMobileNumber = getPassMobileNumber;
        this.getPassPassword = getPassPassword;
        this.getPassUsername = getPassUsername;
        this.havePassCodeComment = havePassCodeComment;
        this.outlinedTextField = outlinedTextField;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySecPassPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflate(inflater, null, false); without a parent the root is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySecPassPasscodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so LayoutInflater returns this layout's root; passing true
        // would return parent instead and break bind's search and cast.
        View root = inflater.inflate(R.layout.activity_sec_pass_passcode, parent, false);
        if (attachToParent) {
            // Manual attach; attachToParent true requires parent to be non-null, otherwise this
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySecPassPasscodeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in a fixed order and stop at the first failure, leaving its id in id. For
        // example, if getPassEmail is found but getPassMobileNumber is not, the error names
        // getPassMobileNumber and the remaining five ids are never searched.
        missingId: {
            id = R.id.animation_view;
            // Assignment casts the generic result to LottieAnimationView, so a view with this id
            // but of another class throws ClassCastException here rather than the absent-view
            // exception.
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.bar;
            RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.getPassDisplay;
            TextView getPassDisplay = ViewBindings.findChildViewById(rootView, id);
            if (getPassDisplay == null) {
                break missingId;
            }

            id = R.id.getPassEmail;
            TextInputEditText getPassEmail = ViewBindings.findChildViewById(rootView, id);
            if (getPassEmail == null) {
                break missingId;
            }

            id = R.id.getPassMobileNumber;
            TextInputEditText getPassMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (getPassMobileNumber == null) {
                break missingId;
            }

            id = R.id.getPassPassword;
            TextInputEditText getPassPassword = ViewBindings.findChildViewById(rootView, id);
            if (getPassPassword == null) {
                break missingId;
            }

            id = R.id.getPassUsername;
            TextInputEditText getPassUsername = ViewBindings.findChildViewById(rootView, id);
            if (getPassUsername == null) {
                break missingId;
            }

            id = R.id.havePassCodeComment;
            TextView havePassCodeComment = ViewBindings.findChildViewById(rootView, id);
            if (havePassCodeComment == null) {
                break missingId;
            }

            id = R.id.outlinedTextField;
            TextInputLayout outlinedTextField = ViewBindings.findChildViewById(rootView, id);
            if (outlinedTextField == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout at the top of the layout; another class
            // throws ClassCastException here.
            return new ActivitySecPassPasscodeBinding((RelativeLayout) rootView, animationView, bar,
                    getPassDisplay, getPassEmail, getPassMobileNumber, getPassPassword,
                    getPassUsername, havePassCodeComment, outlinedTextField, textView3);
        }
        // Resolves the int id to its resource name so the exception text identifies the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
