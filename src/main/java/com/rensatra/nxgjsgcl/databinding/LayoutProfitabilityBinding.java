/*
 * Binds the layout_profitability layout: a ConstraintLayout root holding ten TextViews, a
 * TableLayout and a ToggleButton. Either inflate overload inflates the layout and passes the root
 * to bind. bind looks up the twelve children by ID in order and throws with the name of the first
 * absent one; otherwise it builds the binding through the private constructor. Callers reach the
 * views through the public final fields and the root through getRoot.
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

public final class LayoutProfitabilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names copy the layout IDs exactly, including their mixed casing such as dividendtext,
   * equitytex and returnInvestmenttext, so each must match R.id character for character.
   */
  @NonNull
  public final TextView dividendtext;

  @NonNull
  public final TextView equitytex;

  @NonNull
  public final TextView grossprofitmargin;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView netprofitmargin;

  @NonNull
  public final TextView operatingProfitMargin;

  @NonNull
  public final TextView payoutratioText;

  @NonNull
  public final TextView retentionRatioText;

  @NonNull
  public final TextView returnEquityText;

  @NonNull
  public final TextView returnInvestmenttext;

  /**
   * The table is exposed only as a TableLayout; rows inside it have no fields, so code that fills
   * or reads them has to go through this container.
   */
  @NonNull
  public final TableLayout table;

  /**
   * The ToggleButton is bound like the TextViews, and its checked state is not touched here; any
   * listener has to be set by the caller on this field.
   */
  @NonNull
  public final ToggleButton toggleBtn;

  /**
   * Private, with the root first and the twelve children in the same order as the fields, so only
   * bind can create an instance.
   */
  private LayoutProfitabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dividendtext, @NonNull TextView equitytex,
      @NonNull TextView grossprofitmargin, @NonNull TextView heading,
      @NonNull TextView netprofitmargin, @NonNull TextView operatingProfitMargin,
      @NonNull TextView payoutratioText, @NonNull TextView retentionRatioText,
      @NonNull TextView returnEquityText, @NonNull TextView returnInvestmenttext,
      @NonNull TableLayout table, @NonNull ToggleButton toggleBtn) {
    this.rootView = rootView;
    this.dividendtext = dividendtext;
    this.equitytex = equitytex;
    this.grossprofitmargin = grossprofitmargin;
    this.heading = heading;
    this.netprofitmargin = netprofitmargin;
    this.operatingProfitMargin = operatingProfitMargin;
    this.payoutratioText = payoutratioText;
    this.retentionRatioText = retentionRatioText;
    this.returnEquityText = returnEquityText;
    this.returnInvestmenttext = returnInvestmenttext;
    this.table = table;
    this.toggleBtn = toggleBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the ConstraintLayout root without container LayoutParams
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutProfitabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfitabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams. Attaching is done below so that bind receives
    // the ConstraintLayout root, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_profitability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfitabilityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches rootView's descendants and yields null if the ID is absent; in that
      // case the block is left with that ID.
      TextView dividendtext = ViewBindings.findChildViewById(rootView, R.id.dividendtext);
      if (dividendtext == null) {
        id = R.id.dividendtext;
        break missingId;
      }
      TextView equitytex = ViewBindings.findChildViewById(rootView, R.id.equitytex);
      if (equitytex == null) {
        id = R.id.equitytex;
        break missingId;
      }
      TextView grossprofitmargin = ViewBindings.findChildViewById(rootView, R.id.grossprofitmargin);
      if (grossprofitmargin == null) {
        id = R.id.grossprofitmargin;
        break missingId;
      }
      TextView heading = ViewBindings.findChildViewById(rootView, R.id.heading);
      if (heading == null) {
        id = R.id.heading;
        break missingId;
      }
      TextView netprofitmargin = ViewBindings.findChildViewById(rootView, R.id.netprofitmargin);
      if (netprofitmargin == null) {
        id = R.id.netprofitmargin;
        break missingId;
      }
      TextView operatingProfitMargin = ViewBindings.findChildViewById(rootView, R.id.operatingProfitMargin);
      if (operatingProfitMargin == null) {
        id = R.id.operatingProfitMargin;
        break missingId;
      }
      TextView payoutratioText = ViewBindings.findChildViewById(rootView, R.id.payoutratioText);
      if (payoutratioText == null) {
        id = R.id.payoutratioText;
        break missingId;
      }
      TextView retentionRatioText = ViewBindings.findChildViewById(rootView, R.id.retentionRatioText);
      if (retentionRatioText == null) {
        id = R.id.retentionRatioText;
        break missingId;
      }
      TextView returnEquityText = ViewBindings.findChildViewById(rootView, R.id.returnEquityText);
      if (returnEquityText == null) {
        id = R.id.returnEquityText;
        break missingId;
      }
      TextView returnInvestmenttext = ViewBindings.findChildViewById(rootView, R.id.returnInvestmenttext);
      if (returnInvestmenttext == null) {
        id = R.id.returnInvestmenttext;
        break missingId;
      }
      // Example: with table missing but toggleBtn present, the ten TextView checks pass, this one
      // fails, and the ToggleButton is never looked up.
      TableLayout table = ViewBindings.findChildViewById(rootView, R.id.table);
      if (table == null) {
        id = R.id.table;
        break missingId;
      }
      ToggleButton toggleBtn = ViewBindings.findChildViewById(rootView, R.id.toggleBtn);
      if (toggleBtn == null) {
        id = R.id.toggleBtn;
        break missingId;
      }
      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LayoutProfitabilityBinding((ConstraintLayout) rootView, dividendtext, equitytex,
          grossprofitmargin, heading, netprofitmargin, operatingProfitMargin, payoutratioText,
          retentionRatioText, returnEquityText, returnInvestmenttext, table, toggleBtn);
    }
    // Reports the ID by resource name, for instance com.rensatra.nxgjsgcl:id/table, rather than by
    // its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
