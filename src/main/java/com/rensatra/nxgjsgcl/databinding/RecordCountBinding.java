/*
 * Binds the record_count layout, a LinearLayout root with one required TextView child named
 * txtRecordCount. inflate builds the layout and passes its root to bind. bind either returns the
 * binding or throws NullPointerException naming txtRecordCount.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class RecordCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtRecordCount;

  private RecordCountBinding(@NonNull LinearLayout rootView, @NonNull TextView txtRecordCount) {
    this.rootView = rootView;
    this.txtRecordCount = txtRecordCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's root; parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.record_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordCountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.txtRecordCount;
      TextView txtRecordCount = ViewBindings.findChildViewById(rootView, id);
      // The single lookup, so any failure here is reported as txtRecordCount.
      if (txtRecordCount == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast with ClassCastException.
      return new RecordCountBinding((LinearLayout) rootView, txtRecordCount);
    }
    // Reached only through the break above, with id equal to R.id.txtRecordCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
