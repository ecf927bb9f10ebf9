/*
 * Binds the change-theme layout, whose root is a ScrollView, to twenty-four typed child views, so
 * callers reach its switch, buttons, cards, checkboxes and radio controls directly. Both inflate
 * overloads inflate the layout without attaching it, optionally add it to a parent, and pass the
 * root to bind. bind looks up each required ID in one fixed order inside a labeled block. It
 * returns a binding only when every lookup succeeds, and otherwise throws a NullPointerException
 * naming the first missing ID. The fields are final and public, so the binding is a fixed set of
 * references built once per inflation.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class ActivityChangeThemeBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so getRoot returns that type rather than the RelativeLayout used for
   * bar.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton applyChanges;

  @NonNull
  public final SwitchCompat autoSwitch;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView cardv;

  @NonNull
  public final TextView chooseColor;

  @NonNull
  public final TextView choosecolorheading;

  @NonNull
  public final LinearLayout choosedark;

  /**
   * Typed as LinearLayout despite its name; code treating it as a RadioGroup would need a
   * different field type and a matching view in the layout.
   */
  @NonNull
  public final LinearLayout colorRadioGroup;

  /**
   * dark and light are declared with different classes, RadioButton and AppCompatRadioButton; each
   * field's declared type must match the view found under its ID.
   */
  @NonNull
  public final RadioButton dark;

  /**
   * Eight CheckBox fields are looked up by ID; the shown code ties no order or value to them.
   */
  @NonNull
  public final CheckBox eightBtn;

  @NonNull
  public final CheckBox fifthBtn;

  @NonNull
  public final CheckBox firstbtn;

  @NonNull
  public final CheckBox fourthBtn;

  @NonNull
  public final AppCompatRadioButton light;

  @NonNull
  public final TextView reset;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final CheckBox secondBtn;

  @NonNull
  public final CheckBox seventhBtn;

  @NonNull
  public final CheckBox sixthBtn;

  /**
   * themeRadio is the one RadioGroup here; the radio buttons are separate fields, and nothing in
   * this class shows which group, if any, contains them.
   */
  @NonNull
  public final RadioGroup themeRadio;

  @NonNull
  public final CheckBox thirdBtn;

  @NonNull
  public final TextView warningtext;

  /**
   * Private, with twenty-five parameters in the same order as the fields; bind is the only caller
   * and passes arguments in exactly this order.
   */
  private ActivityChangeThemeBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton applyChanges, @NonNull SwitchCompat autoSwitch,
      @NonNull ImageButton backBtn, @NonNull RelativeLayout bar, @NonNull CardView card1,
      @NonNull CardView cardv, @NonNull TextView chooseColor,
      @NonNull TextView choosecolorheading, @NonNull LinearLayout choosedark,
      @NonNull LinearLayout colorRadioGroup, @NonNull RadioButton dark,
      @NonNull CheckBox eightBtn, @NonNull CheckBox fifthBtn, @NonNull CheckBox firstbtn,
      @NonNull CheckBox fourthBtn, @NonNull AppCompatRadioButton light, @NonNull TextView reset,
      @NonNull LinearLayout row1, @NonNull CheckBox secondBtn, @NonNull CheckBox seventhBtn,
      @NonNull CheckBox sixthBtn, @NonNull RadioGroup themeRadio, @NonNull CheckBox thirdBtn,
      @NonNull TextView warningtext) {
    // Straight assignments; a reordering in bind's constructor call would silently swap same-typed
    // fields, such as two CheckBoxes, without any compile error.
    this.rootView = rootView;
    this.applyChanges = applyChanges;
    this.autoSwitch = autoSwitch;
    this.backBtn = backBtn;
    this.bar = bar;
    this.card1 = card1;
    this.cardv = cardv;
    this.chooseColor = chooseColor;
    this.choosecolorheading = choosecolorheading;
    this.choosedark = choosedark;
    this.colorRadioGroup = colorRadioGroup;
    this.dark = dark;
    this.eightBtn = eightBtn;
    this.fifthBtn = fifthBtn;
    this.firstbtn = firstbtn;
    this.fourthBtn = fourthBtn;
    this.light = light;
    this.reset = reset;
    this.row1 = row1;
    this.secondBtn = secondBtn;
    this.seventhBtn = seventhBtn;
    this.sixthBtn = sixthBtn;
    this.themeRadio = themeRadio;
    this.thirdBtn = thirdBtn;
    this.warningtext = warningtext;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the value returned is the layout's ScrollView root, which bind
    // expects, and not the parent.
    View root = inflater.inflate(R.layout.activity_change_theme, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeThemeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks this block; control then reaches the error path with
    // id still holding the failing resource ID.
    missingId: {
      // Lookups run in the same order as the fields, which determines which of several missing
      // views gets reported.
      id = R.id.applyChanges;
      AppCompatButton applyChanges = ViewBindings.findChildViewById(rootView, id);
      if (applyChanges == null) {
        break missingId;
      }

      id = R.id.autoSwitch;
      // The generic lookup casts its result to SwitchCompat on assignment, so a view of another
      // class under this ID throws ClassCastException instead of reaching the missing-view branch.
      SwitchCompat autoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoSwitch == null) {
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

      id = R.id.card1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.cardv;
      CardView cardv = ViewBindings.findChildViewById(rootView, id);
      if (cardv == null) {
        break missingId;
      }

      id = R.id.chooseColor;
      TextView chooseColor = ViewBindings.findChildViewById(rootView, id);
      if (chooseColor == null) {
        break missingId;
      }

      id = R.id.choosecolorheading;
      TextView choosecolorheading = ViewBindings.findChildViewById(rootView, id);
      if (choosecolorheading == null) {
        break missingId;
      }

      id = R.id.choosedark;
      LinearLayout choosedark = ViewBindings.findChildViewById(rootView, id);
      if (choosedark == null) {
        break missingId;
      }

      id = R.id.colorRadioGroup;
      LinearLayout colorRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorRadioGroup == null) {
        break missingId;
      }

      id = R.id.dark;
      RadioButton dark = ViewBindings.findChildViewById(rootView, id);
      if (dark == null) {
        break missingId;
      }

      id = R.id.eightBtn;
      CheckBox eightBtn = ViewBindings.findChildViewById(rootView, id);
      if (eightBtn == null) {
        break missingId;
      }

      id = R.id.fifthBtn;
      CheckBox fifthBtn = ViewBindings.findChildViewById(rootView, id);
      if (fifthBtn == null) {
        break missingId;
      }

      id = R.id.firstbtn;
      CheckBox firstbtn = ViewBindings.findChildViewById(rootView, id);
      if (firstbtn == null) {
        break missingId;
      }

      id = R.id.fourthBtn;
      CheckBox fourthBtn = ViewBindings.findChildViewById(rootView, id);
      if (fourthBtn == null) {
        break missingId;
      }

      id = R.id.light;
      AppCompatRadioButton light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.secondBtn;
      CheckBox secondBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondBtn == null) {
        break missingId;
      }

      id = R.id.seventhBtn;
      CheckBox seventhBtn = ViewBindings.findChildViewById(rootView, id);
      if (seventhBtn == null) {
        break missingId;
      }

      id = R.id.sixthBtn;
      CheckBox sixthBtn = ViewBindings.findChildViewById(rootView, id);
      if (sixthBtn == null) {
        break missingId;
      }

      id = R.id.themeRadio;
      RadioGroup themeRadio = ViewBindings.findChildViewById(rootView, id);
      if (themeRadio == null) {
        break missingId;
      }

      id = R.id.thirdBtn;
      CheckBox thirdBtn = ViewBindings.findChildViewById(rootView, id);
      if (thirdBtn == null) {
        break missingId;
      }

      id = R.id.warningtext;
      TextView warningtext = ViewBindings.findChildViewById(rootView, id);
      if (warningtext == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all twenty-four lookups succeed; a root of
      // another type fails with ClassCastException at this point.
      return new ActivityChangeThemeBinding((ScrollView) rootView, applyChanges, autoSwitch,
          backBtn, bar, card1, cardv, chooseColor, choosecolorheading, choosedark, colorRadioGroup,
          dark, eightBtn, fifthBtn, firstbtn, fourthBtn, light, reset, row1, secondBtn, seventhBtn,
          sixthBtn, themeRadio, thirdBtn, warningtext);
    }
    // For example, if only warningtext is absent, the twenty-three earlier lookups pass, the last
    // one breaks with id equal to R.id.warningtext, and getResourceName supplies that entry's name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
