/*
 * Wraps the home app bar layout: a CoordinatorLayout root with thirteen required children, one of
 * which, bottomNav, is wrapped in its own ContentHomeBinding. The others are image views, text
 * views, image buttons, a ConstraintLayout and an AppCompatButton named txtBadge. inflate builds
 * the tree and passes the root to bind, which resolves each id in a fixed order. It builds the
 * nested binding as soon as bottomNav is found and throws with the first absent id otherwise.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class AppBarHomeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView DrawerMenu;

    @NonNull
    public final TextView MarketVolumeVal;

    /**
     * Not a view but a binding over the bottomNav subtree, so its children are reached through
     * this object's own fields.
     */
    @NonNull
    public final ContentHomeBinding bottomNav;

    @NonNull
    public final ImageView houseLogo;

    @NonNull
    public final ImageView internetIc;

    @NonNull
    public final TextView mVol;

    @NonNull
    public final TextView marketStatusTxt;

    @NonNull
    public final ImageButton notification;

    @NonNull
    public final ConstraintLayout notificationLayout;

    @NonNull
    public final TextView profileIcon;

    @NonNull
    public final ImageButton searchScrip;

    @NonNull
    public final TextView seprator;

    @NonNull
    public final AppCompatButton txtBadge;

    /**
     * Arguments must follow the order used in bind. Several TextViews and ImageViews share types,
     * so a reordering compiles but binds the wrong views.
     */
    private AppBarHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView DrawerMenu,
            @NonNull TextView MarketVolumeVal, @NonNull ContentHomeBinding bottomNav,
            @NonNull ImageView houseLogo, @NonNull ImageView internetIc, @NonNull TextView mVol,
            @NonNull TextView marketStatusTxt, @NonNull ImageButton notification,
            @NonNull ConstraintLayout notificationLayout, @NonNull TextView profileIcon,
            @NonNull ImageButton searchScrip, @NonNull TextView seprator,
            @NonNull AppCompatButton txtBadge) {
        this.rootView = rootView;
        this.DrawerMenu = DrawerMenu;
        this.MarketVolumeVal = MarketVolumeVal;
        this.bottomNav = bottomNav;
        this.houseLogo = houseLogo;
        this.internetIc = internetIc;
        this.mVol = mVol;
        this.marketStatusTxt = marketStatusTxt;
        this.notification = notification;
        this.notificationLayout = notificationLayout;
        this.profileIcon = profileIcon;
        this.searchScrip = searchScrip;
        this.seprator = seprator;
        this.txtBadge = txtBadge;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False returns the layout root itself for bind; the parent only supplies layout params.
        // Attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.app_bar_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarHomeBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        missingId: {
            // Lookups search below the root only and stop at the first absent id, so DrawerMenu is
            // reported whenever it is missing.
            id = R.id.DrawerMenu;
            ImageView DrawerMenu = ViewBindings.findChildViewById(rootView, id);
            if (DrawerMenu == null) {
                break missingId;
            }

            id = R.id.MarketVolumeVal;
            TextView MarketVolumeVal = ViewBindings.findChildViewById(rootView, id);
            if (MarketVolumeVal == null) {
                break missingId;
            }

            id = R.id.bottomNav;
            // Found as a plain View, because its typed access comes from the nested binding built
            // next.
            View bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) {
                break missingId;
            }
            // Runs right after bottomNav is found and before the remaining lookups, so the nested
            // binding's own checks on that subtree happen in the middle of this sequence.
            ContentHomeBinding binding_bottomNav = ContentHomeBinding.bind(bottomNav);

            id = R.id.houseLogo;
            ImageView houseLogo = ViewBindings.findChildViewById(rootView, id);
            if (houseLogo == null) {
                break missingId;
            }

            // Several ids differ from their field names, so a missing internetIc is reported as
            // internet_ic; the same holds for profile_icon and search_scrip.
            id = R.id.internet_ic;
            ImageView internetIc = ViewBindings.findChildViewById(rootView, id);
            if (internetIc == null) {
                break missingId;
            }

            id = R.id.mVol;
            TextView mVol = ViewBindings.findChildViewById(rootView, id);
            if (mVol == null) {
                break missingId;
            }

            id = R.id.marketStatusTxt;
            TextView marketStatusTxt = ViewBindings.findChildViewById(rootView, id);
            if (marketStatusTxt == null) {
                break missingId;
            }

            id = R.id.notification;
            ImageButton notification = ViewBindings.findChildViewById(rootView, id);
            if (notification == null) {
                break missingId;
            }

            id = R.id.notificationLayout;
            ConstraintLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
            if (notificationLayout == null) {
                break missingId;
            }

            id = R.id.profile_icon;
            TextView profileIcon = ViewBindings.findChildViewById(rootView, id);
            if (profileIcon == null) {
                break missingId;
            }

            id = R.id.search_scrip;
            ImageButton searchScrip = ViewBindings.findChildViewById(rootView, id);
            if (searchScrip == null) {
                break missingId;
            }

            id = R.id.seprator;
            TextView seprator = ViewBindings.findChildViewById(rootView, id);
            if (seprator == null) {
                break missingId;
            }

            id = R.id.txtBadge;
            // txtBadge is looked up as an AppCompatButton, so the layout's view with this id must
            // be of that type.
            AppCompatButton txtBadge = ViewBindings.findChildViewById(rootView, id);
            if (txtBadge == null) {
                break missingId;
            }

            // A root that is not a CoordinatorLayout fails here with ClassCastException after
            // every lookup has passed.
            return new AppBarHomeBinding((CoordinatorLayout) rootView, DrawerMenu,
                    MarketVolumeVal, binding_bottomNav, houseLogo, internetIc, mVol,
                    marketStatusTxt, notification, notificationLayout, profileIcon, searchScrip,
                    seprator, txtBadge);
        }
        // Converts the last tried id into its resource name, e.g. txtBadge when only that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
