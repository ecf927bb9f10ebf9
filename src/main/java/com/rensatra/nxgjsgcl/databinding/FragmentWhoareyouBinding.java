/*
 * Binds the fragment_whoareyou layout to fifteen typed fields: three radio buttons, three cards,
 * layouts, text views, an image and a button. inflate builds the tree and passes its root to bind.
 * bind resolves each id under that root in the order the fields are declared, which is
 * alphabetical by name. It then builds an instance around the FrameLayout root, or throws on the
 * first id it cannot find. All fields are public and final, so callers read the views directly
 * after a single bind.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class FragmentWhoareyouBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton beginnerradio;

  @NonNull
  public final CardView cardlayputone;

  @NonNull
  public final CardView cardlayputthree;

  @NonNull
  public final CardView cardlayputtwo;

  @NonNull
  public final LinearLayout investorlayout;

  @NonNull
  public final RadioButton investorradio;

  @NonNull
  public final Button next;

  @NonNull
  public final ImageView questionicon;

  @NonNull
  public final RelativeLayout radioButtonLayout;

  @NonNull
  public final LinearLayout secondParentfirstLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final LinearLayout traderlayout;

  @NonNull
  public final RadioButton traderradio;

  @NonNull
  public final TextView txtmsg;

  /**
   * Three CardView, three RadioButton, three LinearLayout and three TextView parameters share
   * their types, so a swapped argument here or in the call at the end of bind still compiles. Keep
   * the parameter order in step with that call.
   */
  private FragmentWhoareyouBinding(@NonNull FrameLayout rootView, @NonNull RadioButton beginnerradio,
      @NonNull CardView cardlayputone, @NonNull CardView cardlayputthree,
      @NonNull CardView cardlayputtwo, @NonNull LinearLayout investorlayout,
      @NonNull RadioButton investorradio, @NonNull Button next, @NonNull ImageView questionicon,
      @NonNull RelativeLayout radioButtonLayout, @NonNull LinearLayout secondParentfirstLayout,
      @NonNull TextView textTitle, @NonNull TextView textView12,
      @NonNull LinearLayout traderlayout, @NonNull RadioButton traderradio,
      @NonNull TextView txtmsg) {
    this.rootView = rootView;
    this.beginnerradio = beginnerradio;
    this.cardlayputone = cardlayputone;
    this.cardlayputthree = cardlayputthree;
    this.cardlayputtwo = cardlayputtwo;
    this.investorlayout = investorlayout;
    this.investorradio = investorradio;
    this.next = next;
    this.questionicon = questionicon;
    this.radioButtonLayout = radioButtonLayout;
    this.secondParentfirstLayout = secondParentfirstLayout;
    this.textTitle = textTitle;
    this.textView12 = textView12;
    this.traderlayout = traderlayout;
    this.traderradio = traderradio;
    this.txtmsg = txtmsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhoareyouBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload creates the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhoareyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never lets the inflater attach the view. Attaching through addView keeps the result
    // the layout root, while the parent, if given, still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_whoareyou, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhoareyouBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup records its id before searching, so when a break happens, id holds exactly the
    // id that failed, ready for the message below.
    missingId: {
      id = R.id.beginnerradio;
      RadioButton beginnerradio = ViewBindings.findChildViewById(rootView, id);
      if (beginnerradio == null) {
        break missingId;
      }

      id = R.id.cardlayputone;
      CardView cardlayputone = ViewBindings.findChildViewById(rootView, id);
      if (cardlayputone == null) {
        break missingId;
      }

      // cardlayputthree is checked before cardlayputtwo because the order is alphabetical, not
      // numeric. If two and three are both missing, the message names three.
      id = R.id.cardlayputthree;
      CardView cardlayputthree = ViewBindings.findChildViewById(rootView, id);
      if (cardlayputthree == null) {
        break missingId;
      }

      id = R.id.cardlayputtwo;
      CardView cardlayputtwo = ViewBindings.findChildViewById(rootView, id);
      if (cardlayputtwo == null) {
        break missingId;
      }

      id = R.id.investorlayout;
      LinearLayout investorlayout = ViewBindings.findChildViewById(rootView, id);
      if (investorlayout == null) {
        break missingId;
      }

      id = R.id.investorradio;
      RadioButton investorradio = ViewBindings.findChildViewById(rootView, id);
      if (investorradio == null) {
        break missingId;
      }

      id = R.id.next;
      // If the view under this id is not a Button, the assignment throws ClassCastException
      // instead of reporting the id as missing.
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.questionicon;
      ImageView questionicon = ViewBindings.findChildViewById(rootView, id);
      if (questionicon == null) {
        break missingId;
      }

      id = R.id.radioButtonLayout;
      RelativeLayout radioButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLayout == null) {
        break missingId;
      }

      id = R.id.secondParentfirstLayout;
      LinearLayout secondParentfirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondParentfirstLayout == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.traderlayout;
      LinearLayout traderlayout = ViewBindings.findChildViewById(rootView, id);
      if (traderlayout == null) {
        break missingId;
      }

      id = R.id.traderradio;
      RadioButton traderradio = ViewBindings.findChildViewById(rootView, id);
      if (traderradio == null) {
        break missingId;
      }

      id = R.id.txtmsg;
      TextView txtmsg = ViewBindings.findChildViewById(rootView, id);
      if (txtmsg == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type throws ClassCastException after all
      // fifteen lookups succeed.
      return new FragmentWhoareyouBinding((FrameLayout) rootView, beginnerradio, cardlayputone,
          cardlayputthree, cardlayputtwo, investorlayout, investorradio, next, questionicon,
          radioButtonLayout, secondParentfirstLayout, textTitle, textView12, traderlayout,
          traderradio, txtmsg);
    }
    // Turns the failed id into its resource name so the NullPointerException message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
