/*
 * Inflates the activity_register_with_email layout and holds typed references to eight of its
 * views, including a LottieAnimationView, under a LinearLayoutCompat root. Inflation goes through
 * bind, which resolves each id in turn and constructs the object only if all eight exist.
 * Otherwise bind throws a NullPointerException carrying the resource name of the first absent id.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rensatra.nxgjsgcl.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRegisterWithEmailBinding implements ViewBinding {
    /**
     * Typed as LinearLayoutCompat, so bind's cast fails with ClassCastException if the layout root
     * is any other class.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextInputEditText EmailTxt;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageButton backBtn;

    @NonNull
    public final RelativeLayout bar;

    @NonNull
    public final Button loginEmail;

    @NonNull
    public final TextInputLayout outlinedTextField;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView txt;

    /**
     * Stores the views exactly as bind found them; because it is private, it cannot be called with
     * unchecked views.
     */
    private ActivityRegisterWithEmailBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextInputEditText EmailTxt, @NonNull LottieAnimationView animationView,
            @NonNull ImageButton backBtn, @NonNull RelativeLayout bar, @NonNull Button loginEmail,
            @NonNull TextInputLayout outlinedTextField, @NonNull TextView textView3,
            @NonNull TextView txt) {
        this.rootView = rootView;
        this.EmailTxt = EmailTxt;
        this.animationView = animationView;
        this.backBtn = backBtn;
        this.bar = bar;
        this.loginEmail = loginEmail;
        this.outlinedTextField = outlinedTextField;
        this.textView3 = textView3;
        this.txt = txt;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent; the returned root stays detached until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterWithEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only to inform layout parameters. Attaching is left to the next step,
        // so the result is always the layout root, which bind expects.
        View root = inflater.inflate(R.layout.activity_register_with_email, parent, false);
        if (attachToParent) {
            // parent must not be null here, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterWithEmailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The block label doubles as the error exit: any failed lookup breaks to it with id
        // holding that lookup's id.
        missingId: {
            id = R.id.EmailTxt;
            TextInputEditText EmailTxt = ViewBindings.findChildViewById(rootView, id);
            if (EmailTxt == null) {
                break missingId;
            }

            // The id is animation_view while the field is animationView; only the id has to match
            // the layout.
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.backBtn;
            ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.bar;
            RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.loginEmail;
            Button loginEmail = ViewBindings.findChildViewById(rootView, id);
            if (loginEmail == null) {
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

            id = R.id.txt;
            TextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            // Runs only after every lookup above returned non-null.
            return new ActivityRegisterWithEmailBinding((LinearLayoutCompat) rootView, EmailTxt,
                    animationView, backBtn, bar, loginEmail, outlinedTextField, textView3, txt);
        }
        // Converts the failing int id to its name, so the message reads like package:id/loginEmail
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
