/*
 * Wraps the fragment_logoutwindowtwo layout under a FrameLayout root: an OK button, a header, a
 * Lottie animation view, three pairs of label and value text views, a scroll view and a text view.
 * inflate creates the tree from the layout and passes it to bind. bind looks up the eleven views
 * one by one in field order and throws at the first missing id, giving its resource name.
 * Otherwise it returns a binding that holds them all, so callers can read or set the labels
 * without further lookups.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rensatra.nxgjsgcl.R;

public final class FragmentLogoutwindowtwoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnLogoutOk;

    @NonNull
    public final RelativeLayout header;

    /**
     * A LottieAnimationView from the Lottie library; bind requires the view under
     * R.id.houseImageTwo to be of this type.
     */
    @NonNull
    public final LottieAnimationView houseImageTwo;

    /**
     * Each label has a matching value view (label1 with label1Value, and so on); all six are
     * separate required views, and bind checks each one.
     */
    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label1Value;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label2Value;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label3Value;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView textLogout;

    /**
     * Private; bind is the only caller and passes only views that have passed their null checks.
     */
    private FragmentLogoutwindowtwoBinding(@NonNull FrameLayout rootView, @NonNull Button btnLogoutOk,
            @NonNull RelativeLayout header, @NonNull LottieAnimationView houseImageTwo, @NonNull TextView label1,
            @NonNull TextView label1Value, @NonNull TextView label2, @NonNull TextView label2Value,
            @NonNull TextView label3, @NonNull TextView label3Value, @NonNull ScrollView scrollView,
            @NonNull TextView textLogout) {
        this.rootView = rootView;
        this.btnLogoutOk = btnLogoutOk;
        this.header = header;
        this.houseImageTwo = houseImageTwo;
        this.label1 = label1;
        this.label1Value = label1Value;
        this.label2 = label2;
        this.label2Value = label2Value;
        this.label3 = label3;
        this.label3Value = label3Value;
        this.scrollView = scrollView;
        this.textLogout = textLogout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLogoutwindowtwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the returned root has no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLogoutwindowtwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching; only the addView below attaches, and it needs parent to be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_logoutwindowtwo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLogoutwindowtwoBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.btnLogoutOk;
            Button btnLogoutOk = ViewBindings.findChildViewById(rootView, id);
            if (btnLogoutOk == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.houseImageTwo;
            LottieAnimationView houseImageTwo = ViewBindings.findChildViewById(rootView, id);
            if (houseImageTwo == null) {
                break missingId;
            }

            // The pairs are checked in the order label1, label1Value, label2, label2Value, label3,
            // label3Value, which decides which id the error names when several are missing.
            id = R.id.label1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label1Value;
            TextView label1Value = ViewBindings.findChildViewById(rootView, id);
            if (label1Value == null) {
                break missingId;
            }

            id = R.id.label2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.label2Value;
            TextView label2Value = ViewBindings.findChildViewById(rootView, id);
            if (label2Value == null) {
                break missingId;
            }

            id = R.id.label3;
            TextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.label3Value;
            TextView label3Value = ViewBindings.findChildViewById(rootView, id);
            if (label3Value == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.textLogout;
            TextView textLogout = ViewBindings.findChildViewById(rootView, id);
            if (textLogout == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the root must be a FrameLayout for
            // this cast.
            return new FragmentLogoutwindowtwoBinding((FrameLayout) rootView, btnLogoutOk, header, houseImageTwo,
                    label1, label1Value, label2, label2Value, label3, label3Value, scrollView, textLogout);
        }
        // Reached only by a break; if label2 and scrollView were both missing, id holds
        // R.id.label2, because that lookup comes first and ends the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
