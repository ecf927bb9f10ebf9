/*
 * Wraps the fragment_logoutwindowone layout, exposing its two buttons, a header, an image and a
 * text view under a FrameLayout root. inflate builds the tree and calls bind. bind looks up the
 * five views in order and returns them together, or throws naming the first id that was not found.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class FragmentLogoutwindowoneBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Declared as AppCompatButton while btnYes is a plain Button; the view in the layout must
     * match each declared type, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatButton btnNo;

    @NonNull
    public final Button btnYes;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final ImageView houseImage;

    @NonNull
    public final TextView text;

    private FragmentLogoutwindowoneBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnNo,
            @NonNull Button btnYes, @NonNull RelativeLayout header, @NonNull ImageView houseImage,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.header = header;
        this.houseImage = houseImage;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLogoutwindowoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLogoutwindowoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false regardless of the arguments; a true attachToParent needs a
        // non-null parent for the addView call below.
        View root = inflater.inflate(R.layout.fragment_logoutwindowone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLogoutwindowoneBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.btnNo;
            AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btnYes;
            Button btnYes = ViewBindings.findChildViewById(rootView, id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.houseImage;
            ImageView houseImage = ViewBindings.findChildViewById(rootView, id);
            if (houseImage == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Reached with all five views found; the root must be a FrameLayout for this cast to
            // succeed.
            return new FragmentLogoutwindowoneBinding((FrameLayout) rootView, btnNo, btnYes, header, houseImage, text);
        }
        // Reached only by a break; with houseImage absent, for example, id is R.id.houseImage and
        // the text lookup is skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
