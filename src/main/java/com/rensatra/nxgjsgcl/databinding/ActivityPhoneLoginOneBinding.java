/*
 * Inflates the activity_phone_login_one layout and holds typed references to nine of its views
 * under a ConstraintLayout root. number and phonepin are bound as TextInputEditText, while
 * phoneNumber and phonepinlayout are bound as TextInputLayout, and each is found by its own id.
 * The inflate overloads feed bind, which builds the object only when every id is present.
 * Otherwise bind throws a NullPointerException naming the first id that is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityPhoneLoginOneBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot; it is the same view that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backBtn;

    @NonNull
    public final RelativeLayout bar;

    @NonNull
    public final Button next;

    @NonNull
    public final TextInputEditText number;

    @NonNull
    public final TextInputLayout phoneNumber;

    @NonNull
    public final TextInputEditText phonepin;

    @NonNull
    public final TextInputLayout phonepinlayout;

    @NonNull
    public final TextView pintxt;

    @NonNull
    public final TextView textView3;

    /**
     * Only bind calls this, after all nine views were found, so no field is ever null.
     */
    private ActivityPhoneLoginOneBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton backBtn, @NonNull RelativeLayout bar, @NonNull Button next,
            @NonNull TextInputEditText number, @NonNull TextInputLayout phoneNumber,
            @NonNull TextInputEditText phonepin, @NonNull TextInputLayout phonepinlayout,
            @NonNull TextView pintxt, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bar = bar;
        this.next = next;
        this.number = number;
        this.phoneNumber = phoneNumber;
        this.phonepin = phonepin;
        this.phonepinlayout = phonepinlayout;
        this.pintxt = pintxt;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneLoginOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): there is no parent to size against and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneLoginOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the layout root itself;
        // with true it would return parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_phone_login_one, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent makes this
            // call throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneLoginOneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Breaking out of this labelled block skips the return and falls to the error path, with
        // id still set to the lookup that failed.
        missingId: {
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

            id = R.id.next;
            Button next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.number;
            // The generic result is cast to TextInputEditText on assignment, so a view with this
            // id but another class throws ClassCastException here instead of reaching the error
            // message.
            TextInputEditText number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.phoneNumber;
            TextInputLayout phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            id = R.id.phonepin;
            TextInputEditText phonepin = ViewBindings.findChildViewById(rootView, id);
            if (phonepin == null) {
                break missingId;
            }

            id = R.id.phonepinlayout;
            TextInputLayout phonepinlayout = ViewBindings.findChildViewById(rootView, id);
            if (phonepinlayout == null) {
                break missingId;
            }

            id = R.id.pintxt;
            TextView pintxt = ViewBindings.findChildViewById(rootView, id);
            if (pintxt == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout root; any other root class fails here with
            // ClassCastException.
            return new ActivityPhoneLoginOneBinding((ConstraintLayout) rootView, backBtn, bar, next,
                    number, phoneNumber, phonepin, phonepinlayout, pintxt, textView3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown even though no null was dereferenced, so callers catching
        // by type should expect this class for an absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
