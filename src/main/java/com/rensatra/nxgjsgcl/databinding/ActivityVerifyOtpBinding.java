/*
 * Wraps the code verification layout: a RelativeLayout root with eight required children. Those
 * are a back ImageButton, the bar, container and relativeLayout RelativeLayouts, a sign-in Button,
 * an EditText for the code, an ImageView and a TextView. inflate creates the tree from that layout
 * and hands the root to bind, which looks the children up in field order and builds the binding
 * only when all are found. Any absent child stops bind with a NullPointerException naming its id,
 * so a binding never holds a null field.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class ActivityVerifyOtpBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton backBtn;

    @NonNull
    public final RelativeLayout bar;

    @NonNull
    public final Button buttonSignIn;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final EditText editTextCode;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView textView;

    /**
     * Arguments arrive in the order bind passes them. bar, container and relativeLayout are all
     * RelativeLayouts, so reordering either list silently misassigns them.
     */
    private ActivityVerifyOtpBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton backBtn, @NonNull RelativeLayout bar, @NonNull Button buttonSignIn,
            @NonNull RelativeLayout container, @NonNull EditText editTextCode,
            @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bar = bar;
        this.buttonSignIn = buttonSignIn;
        this.container = container;
        this.editTextCode = editTextCode;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false: nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root itself for bind. The parent only supplies
        // layout params, and attaching happens afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_verify_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerifyOtpBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        missingId: {
            // Each lookup searches below rootView only; backBtn is checked first, so it is
            // reported whenever it is absent, regardless of later ids.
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

            id = R.id.buttonSignIn;
            Button buttonSignIn = ViewBindings.findChildViewById(rootView, id);
            if (buttonSignIn == null) {
                break missingId;
            }

            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.editTextCode;
            // The code input is a required child like the others; a layout without editTextCode
            // makes bind throw instead of returning.
            EditText editTextCode = ViewBindings.findChildViewById(rootView, id);
            if (editTextCode == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a RelativeLayout, after every
            // lookup has passed.
            return new ActivityVerifyOtpBinding((RelativeLayout) rootView, backBtn, bar,
                    buttonSignIn, container, editTextCode, imageView, relativeLayout, textView);
        }
        // Resolves the failing id to its resource name for the message, e.g. textView when only
        // the last child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
