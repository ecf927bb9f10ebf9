/*
 * Inflates the activity_sell_order layout and holds typed references to nine of its views under a
 * LinearLayout root. Among them are four TextInputEditText fields (pin, txtAccount, txtScrip,
 * txtVolume) and the sellOrder button. The inflate overloads hand the root to bind, which looks up
 * every id and only then calls the private constructor. The first id bind cannot find ends binding
 * with a NullPointerException naming it.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivitySellOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton backBtn;

    @NonNull
    public final RelativeLayout bar;

    @NonNull
    public final TextView comments;

    @NonNull
    public final TextInputEditText pin;

    @NonNull
    public final Button sellOrder;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextInputEditText txtAccount;

    @NonNull
    public final TextInputEditText txtScrip;

    @NonNull
    public final TextInputEditText txtVolume;

    /**
     * Private; bind passes views it has already checked, so every public field is non-null
     * afterwards.
     */
    private ActivitySellOrderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton backBtn, @NonNull RelativeLayout bar, @NonNull TextView comments,
            @NonNull TextInputEditText pin, @NonNull Button sellOrder, @NonNull TextView textView3,
            @NonNull TextInputEditText txtAccount, @NonNull TextInputEditText txtScrip,
            @NonNull TextInputEditText txtVolume) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bar = bar;
        this.comments = comments;
        this.pin = pin;
        this.sellOrder = sellOrder;
        this.textView3 = textView3;
        this.txtAccount = txtAccount;
        this.txtScrip = txtScrip;
        this.txtVolume = txtVolume;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySellOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach; the caller must add getRoot() to a window or
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySellOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root that bind
        // casts, not parent.
        View root = inflater.inflate(R.layout.activity_sell_order, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, and then parent must be non-null or
            // NullPointerException is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySellOrderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup sets id first. A null result breaks out here so the code after the block
        // can report exactly that id, and the rest are skipped.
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

            id = R.id.comments;
            TextView comments = ViewBindings.findChildViewById(rootView, id);
            if (comments == null) {
                break missingId;
            }

            id = R.id.pin;
            // A view with id pin of a class other than TextInputEditText throws ClassCastException
            // on this assignment, since the generic result is cast to the declared type.
            TextInputEditText pin = ViewBindings.findChildViewById(rootView, id);
            if (pin == null) {
                break missingId;
            }

            id = R.id.sellOrder;
            Button sellOrder = ViewBindings.findChildViewById(rootView, id);
            if (sellOrder == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.txtAccount;
            TextInputEditText txtAccount = ViewBindings.findChildViewById(rootView, id);
            if (txtAccount == null) {
                break missingId;
            }

            id = R.id.txtScrip;
            TextInputEditText txtScrip = ViewBindings.findChildViewById(rootView, id);
            if (txtScrip == null) {
                break missingId;
            }

            id = R.id.txtVolume;
            TextInputEditText txtVolume = ViewBindings.findChildViewById(rootView, id);
            if (txtVolume == null) {
                break missingId;
            }

            // Reached only once all nine views were found; the root must be a LinearLayout for
            // this cast to succeed.
            return new ActivitySellOrderBinding((LinearLayout) rootView, backBtn, bar, comments, pin,
                    sellOrder, textView3, txtAccount, txtScrip, txtVolume);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix plus the resource name, for example ending in
        // id/txtVolume when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
