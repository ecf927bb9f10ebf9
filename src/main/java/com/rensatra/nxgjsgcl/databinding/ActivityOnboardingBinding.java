/*
 * Inflates the activity_onboarding layout and holds typed references to eight of its views under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up each required id beneath
 * the root and calls the private constructor only after every one is found. The first id not found
 * aborts with a NullPointerException naming it. All references are final and set once, so the
 * object never changes after bind returns.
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
import androidx.viewpager.widget.ViewPager;

import com.rensatra.nxgjsgcl.R;

public final class ActivityOnboardingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout bar;

    @NonNull
    public final RelativeLayout bottomBar;

    @NonNull
    public final ImageButton contactus;

    @NonNull
    public final ViewPager fragmentPlace;

    @NonNull
    public final LinearLayout layoutOnBoardingIndicators;

    @NonNull
    public final Button onBoardingBack;

    @NonNull
    public final Button onBoardingskip;

    @NonNull
    public final ImageButton whatsappChat;

    /**
     * Private, so bind is the only way to build an instance, and every argument has already passed
     * bind's null check.
     */
    private ActivityOnboardingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bar,
            @NonNull RelativeLayout bottomBar, @NonNull ImageButton contactus,
            @NonNull ViewPager fragmentPlace, @NonNull LinearLayout layoutOnBoardingIndicators,
            @NonNull Button onBoardingBack, @NonNull Button onBoardingskip,
            @NonNull ImageButton whatsappChat) {
        this.rootView = rootView;
        this.bar = bar;
        this.bottomBar = bottomBar;
        this.contactus = contactus;
        this.fragmentPlace = fragmentPlace;
        this.layoutOnBoardingIndicators = layoutOnBoardingIndicators;
        this.onBoardingBack = onBoardingBack;
        this.onBoardingskip = onBoardingskip;
        this.whatsappChat = whatsappChat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the caller receives a detached tree and must
        // add getRoot() to the screen itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so LayoutInflater returns the layout's own root
        // rather than the parent, and that root is the view bind must cast and search. The parent,
        // if given, still lets the root's layout parameters be built.
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation; attachToParent true with a null parent
            // throws NullPointerException on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes its id before looking it up, so breaking out leaves id holding the
        // first absent view in this order, and views after it are not searched.
        missingId: {
            id = R.id.bar;
            RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.bottom_bar;
            RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.contactus;
            ImageButton contactus = ViewBindings.findChildViewById(rootView, id);
            if (contactus == null) {
                break missingId;
            }

            id = R.id.fragment_place;
            ViewPager fragmentPlace = ViewBindings.findChildViewById(rootView, id);
            if (fragmentPlace == null) {
                break missingId;
            }

            id = R.id.layoutOnBoardingIndicators;
            LinearLayout layoutOnBoardingIndicators = ViewBindings.findChildViewById(rootView, id);
            if (layoutOnBoardingIndicators == null) {
                break missingId;
            }

            id = R.id.onBoardingBack;
            Button onBoardingBack = ViewBindings.findChildViewById(rootView, id);
            if (onBoardingBack == null) {
                break missingId;
            }

            id = R.id.onBoardingskip;
            Button onBoardingskip = ViewBindings.findChildViewById(rootView, id);
            if (onBoardingskip == null) {
                break missingId;
            }

            id = R.id.whatsapp_chat;
            ImageButton whatsappChat = ViewBindings.findChildViewById(rootView, id);
            if (whatsappChat == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast requires the layout root to
            // be a LinearLayout, otherwise ClassCastException is thrown here.
            return new ActivityOnboardingBinding((LinearLayout) rootView, bar, bottomBar,
                    contactus, fragmentPlace, layoutOnBoardingIndicators, onBoardingBack,
                    onBoardingskip, whatsappChat);
        }
        // getResourceName turns the int id into its full resource name, of the form
        // package:id/bottom_bar, so the message names the view instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
