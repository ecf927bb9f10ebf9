/*
 * Wraps the user profile screen layout: a RelativeLayout root with twelve required children. These
 * are five LinearLayouts (AccountDetails, aboutLayout, header, securityLayout, traderInformation),
 * one RelativeLayout bar, two ImageButtons (backBtn, profileSettings) and four Buttons
 * (changePass, changepin, createPin, setPreferredAccount). inflate builds the tree and hands its
 * root to bind, which resolves the twelve ids in the order the fields are declared and throws on
 * the first absent one. The constructor is private, so every instance comes from bind with all
 * fields non-null.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class ActivityUserprofilescreenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout AccountDetails;

    @NonNull
    public final LinearLayout aboutLayout;

    @NonNull
    public final ImageButton backBtn;

    @NonNull
    public final RelativeLayout bar;

    @NonNull
    public final Button changePass;

    @NonNull
    public final Button changepin;

    @NonNull
    public final Button createPin;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final ImageButton profileSettings;

    @NonNull
    public final LinearLayout securityLayout;

    @NonNull
    public final Button setPreferredAccount;

    @NonNull
    public final LinearLayout traderInformation;

    /**
     * Parameter order must match the argument list in bind. Several share a type, such as the four
     * Buttons and the five LinearLayouts, so swapping two of them would compile but wire the wrong
     * views to the fields.
     */
    private ActivityUserprofilescreenBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout AccountDetails, @NonNull LinearLayout aboutLayout,
            @NonNull ImageButton backBtn, @NonNull RelativeLayout bar, @NonNull Button changePass,
            @NonNull Button changepin, @NonNull Button createPin, @NonNull LinearLayout header,
            @NonNull ImageButton profileSettings, @NonNull LinearLayout securityLayout,
            @NonNull Button setPreferredAccount, @NonNull LinearLayout traderInformation) {
        this.rootView = rootView;
        this.AccountDetails = AccountDetails;
        this.aboutLayout = aboutLayout;
        this.backBtn = backBtn;
        this.bar = bar;
        this.changePass = changePass;
        this.changepin = changepin;
        this.createPin = createPin;
        this.header = header;
        this.profileSettings = profileSettings;
        this.securityLayout = securityLayout;
        this.setPreferredAccount = setPreferredAccount;
        this.traderInformation = traderInformation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserprofilescreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the returned root is detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserprofilescreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflated layout root as the result so bind gets it, while the parent, if
        // given, still shapes its layout params. The addView below needs parent to be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_userprofilescreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserprofilescreenBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        missingId: {
            // Searches run through the root's descendants only; if several ids are absent, the
            // first in this sequence (here AccountDetails) is the one reported.
            id = R.id.AccountDetails;
            LinearLayout AccountDetails = ViewBindings.findChildViewById(rootView, id);
            if (AccountDetails == null) {
                break missingId;
            }

            id = R.id.aboutLayout;
            LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
            if (aboutLayout == null) {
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

            id = R.id.changePass;
            Button changePass = ViewBindings.findChildViewById(rootView, id);
            if (changePass == null) {
                break missingId;
            }

            id = R.id.changepin;
            Button changepin = ViewBindings.findChildViewById(rootView, id);
            if (changepin == null) {
                break missingId;
            }

            id = R.id.createPin;
            Button createPin = ViewBindings.findChildViewById(rootView, id);
            if (createPin == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.profileSettings;
            ImageButton profileSettings = ViewBindings.findChildViewById(rootView, id);
            if (profileSettings == null) {
                break missingId;
            }

            id = R.id.securityLayout;
            LinearLayout securityLayout = ViewBindings.findChildViewById(rootView, id);
            if (securityLayout == null) {
                break missingId;
            }

            id = R.id.setPreferredAccount;
            Button setPreferredAccount = ViewBindings.findChildViewById(rootView, id);
            if (setPreferredAccount == null) {
                break missingId;
            }

            id = R.id.traderInformation;
            LinearLayout traderInformation = ViewBindings.findChildViewById(rootView, id);
            if (traderInformation == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here after all twelve
            // lookups have succeeded.
            return new ActivityUserprofilescreenBinding((RelativeLayout) rootView,
                    AccountDetails, aboutLayout, backBtn, bar, changePass, changepin, createPin,
                    header, profileSettings, securityLayout, setPreferredAccount, traderInformation);
        }
        // id holds whichever lookup failed last, e.g. traderInformation when only that container
        // is absent, and getResourceName turns it into readable text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
