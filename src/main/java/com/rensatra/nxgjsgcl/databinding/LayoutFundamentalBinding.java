/*
 * Gives typed access to the layout_fundamental layout: a ConstraintLayout root holding thirteen
 * TextViews, a TableLayout and a ToggleButton. inflate builds the tree and hands it to bind. bind
 * looks up all fifteen children by ID in a fixed order, throws a NullPointerException naming the
 * first absent ID, and otherwise passes them to the private constructor. Callers then read the
 * final public fields; nothing in the class changes after construction.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class LayoutFundamentalBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast decides its type, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayMovingAvg10;

  @NonNull
  public final TextView dayMovingAvg200;

  @NonNull
  public final TextView dayMovingAvg30;

  @NonNull
  public final TextView dayMovingAvg60;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView performance180daytext;

  @NonNull
  public final TextView performance30daytext;

  @NonNull
  public final TextView performance365daytext;

  @NonNull
  public final TextView performance90daytext;

  @NonNull
  public final TextView resistance1text;

  @NonNull
  public final TextView resistance2text;

  @NonNull
  public final TextView support1text;

  @NonNull
  public final TextView support2text;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final ToggleButton toggleBtn;

  /**
   * Parameters come in the same order in which bind passes them; as thirteen are TextViews, a swap
   * between two of them would compile yet wire a field to the wrong view.
   */
  private LayoutFundamentalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayMovingAvg10, @NonNull TextView dayMovingAvg200,
      @NonNull TextView dayMovingAvg30, @NonNull TextView dayMovingAvg60, @NonNull TextView heading,
      @NonNull TextView performance180daytext, @NonNull TextView performance30daytext,
      @NonNull TextView performance365daytext, @NonNull TextView performance90daytext,
      @NonNull TextView resistance1text, @NonNull TextView resistance2text,
      @NonNull TextView support1text, @NonNull TextView support2text, @NonNull TableLayout table,
      @NonNull ToggleButton toggleBtn) {
    this.rootView = rootView;
    this.dayMovingAvg10 = dayMovingAvg10;
    this.dayMovingAvg200 = dayMovingAvg200;
    this.dayMovingAvg30 = dayMovingAvg30;
    this.dayMovingAvg60 = dayMovingAvg60;
    this.heading = heading;
    this.performance180daytext = performance180daytext;
    this.performance30daytext = performance30daytext;
    this.performance365daytext = performance365daytext;
    this.performance90daytext = performance90daytext;
    this.resistance1text = resistance1text;
    this.resistance2text = resistance2text;
    this.support1text = support1text;
    this.support2text = support2text;
    this.table = table;
    this.toggleBtn = toggleBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFundamentalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached and the caller must add it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFundamentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns this layout's own root for
    // bind instead of the parent; the parent, if any, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_fundamental, parent, false);
    // Attaching needs a non-null parent; true with null makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFundamentalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The checks run in the order written, where dayMovingAvg200 comes before dayMovingAvg30. If
      // both were absent the exception would name dayMovingAvg200, and reordering these blocks
      // changes which ID is reported.
      id = R.id.dayMovingAvg10;
      TextView dayMovingAvg10 = ViewBindings.findChildViewById(rootView, id);
      if (dayMovingAvg10 == null) {
        break missingId;
      }

      id = R.id.dayMovingAvg200;
      TextView dayMovingAvg200 = ViewBindings.findChildViewById(rootView, id);
      if (dayMovingAvg200 == null) {
        break missingId;
      }

      id = R.id.dayMovingAvg30;
      TextView dayMovingAvg30 = ViewBindings.findChildViewById(rootView, id);
      if (dayMovingAvg30 == null) {
        break missingId;
      }

      id = R.id.dayMovingAvg60;
      TextView dayMovingAvg60 = ViewBindings.findChildViewById(rootView, id);
      if (dayMovingAvg60 == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // The performance checks likewise go 180, 30, 365, 90, so a missing performance180daytext is
      // reported ahead of any later gap.
      id = R.id.performance180daytext;
      TextView performance180daytext = ViewBindings.findChildViewById(rootView, id);
      if (performance180daytext == null) {
        break missingId;
      }

      id = R.id.performance30daytext;
      TextView performance30daytext = ViewBindings.findChildViewById(rootView, id);
      if (performance30daytext == null) {
        break missingId;
      }

      id = R.id.performance365daytext;
      TextView performance365daytext = ViewBindings.findChildViewById(rootView, id);
      if (performance365daytext == null) {
        break missingId;
      }

      id = R.id.performance90daytext;
      TextView performance90daytext = ViewBindings.findChildViewById(rootView, id);
      if (performance90daytext == null) {
        break missingId;
      }

      id = R.id.resistance1text;
      TextView resistance1text = ViewBindings.findChildViewById(rootView, id);
      if (resistance1text == null) {
        break missingId;
      }

      id = R.id.resistance2text;
      TextView resistance2text = ViewBindings.findChildViewById(rootView, id);
      if (resistance2text == null) {
        break missingId;
      }

      id = R.id.support1text;
      TextView support1text = ViewBindings.findChildViewById(rootView, id);
      if (support1text == null) {
        break missingId;
      }

      id = R.id.support2text;
      TextView support2text = ViewBindings.findChildViewById(rootView, id);
      if (support2text == null) {
        break missingId;
      }

      id = R.id.table;
      // The variable's type fixes the lookup's type: a view with this ID that is not a TableLayout
      // throws ClassCastException on assignment rather than being skipped.
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.toggleBtn;
      // Likewise the view with this ID must be a ToggleButton.
      ToggleButton toggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtn == null) {
        break missingId;
      }

      // Only reached when all fifteen lookups returned non-null views.
      return new LayoutFundamentalBinding((ConstraintLayout) rootView, dayMovingAvg10,
          dayMovingAvg200, dayMovingAvg30, dayMovingAvg60, heading, performance180daytext,
          performance30daytext, performance365daytext, performance90daytext, resistance1text,
          resistance2text, support1text, support2text, table, toggleBtn);
    }
    // Reached only through a break, so id holds the ID of the first lookup that failed;
    // getResourceName gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
