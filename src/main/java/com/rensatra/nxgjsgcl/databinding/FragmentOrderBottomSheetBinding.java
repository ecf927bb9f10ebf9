/*
 * Binds the views of the fragment_order_bottom_sheet layout to typed, non-null fields so callers
 * can reach each widget without repeating id lookups. A caller either inflates the layout through
 * one of the two inflate overloads, which pass the new root to bind, or passes an already inflated
 * root straight to bind. bind looks up 126 ids under the root in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names it. Only when every lookup
 * succeeds does it call the private constructor. The resulting object holds only final view
 * references and does no work after construction.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rensatra.nxgjsgcl.Components.InstantAutoComplete;
import com.rensatra.nxgjsgcl.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentOrderBottomSheetBinding implements ViewBinding {
    /**
     * Top-level view of the layout, returned by getRoot. It is private, but parentLayout refers to
     * the very same LinearLayout instance, because bind passes the same root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from the id BuyingPowerLyout, spelled as it stands. It is the first lookup in bind, so
     * a layout missing it fails before any other view is checked.
     */
    @NonNull
    public final LinearLayout BuyingPowerLyout;

    /**
     * Plain TextView bound from the id FutureBuyingPower. Like every field here it is final, so
     * the reference cannot be swapped after bind, though the view's own text and state can change
     * freely.
     */
    @NonNull
    public final TextView FutureBuyingPower;

    /**
     * First of four ten-field groups named MBOBP, MBOBV, MBOSP and MBOSV, with suffixes 0 to 9.
     * Each field is a TextView bound from the id of the same name. There is no array or list over
     * them in this class, so code that fills them by position has to name each suffix itself.
     */
    @NonNull
    public final TextView MBOBP0;

    @NonNull
    public final TextView MBOBP1;

    @NonNull
    public final TextView MBOBP2;

    @NonNull
    public final TextView MBOBP3;

    @NonNull
    public final TextView MBOBP4;

    @NonNull
    public final TextView MBOBP5;

    @NonNull
    public final TextView MBOBP6;

    @NonNull
    public final TextView MBOBP7;

    @NonNull
    public final TextView MBOBP8;

    @NonNull
    public final TextView MBOBP9;

    /**
     * MBOBV0 to MBOBV9, the second ten-TextView group, each bound from the identically named id.
     */
    @NonNull
    public final TextView MBOBV0;

    @NonNull
    public final TextView MBOBV1;

    @NonNull
    public final TextView MBOBV2;

    @NonNull
    public final TextView MBOBV3;

    @NonNull
    public final TextView MBOBV4;

    @NonNull
    public final TextView MBOBV5;

    @NonNull
    public final TextView MBOBV6;

    @NonNull
    public final TextView MBOBV7;

    @NonNull
    public final TextView MBOBV8;

    @NonNull
    public final TextView MBOBV9;

    /**
     * MBOSP0 to MBOSP9, the third ten-TextView group, following the same naming and binding
     * pattern.
     */
    @NonNull
    public final TextView MBOSP0;

    @NonNull
    public final TextView MBOSP1;

    @NonNull
    public final TextView MBOSP2;

    @NonNull
    public final TextView MBOSP3;

    @NonNull
    public final TextView MBOSP4;

    @NonNull
    public final TextView MBOSP5;

    @NonNull
    public final TextView MBOSP6;

    @NonNull
    public final TextView MBOSP7;

    @NonNull
    public final TextView MBOSP8;

    @NonNull
    public final TextView MBOSP9;

    /**
     * MBOSV0 to MBOSV9, the last of the four MBO groups.
     */
    @NonNull
    public final TextView MBOSV0;

    @NonNull
    public final TextView MBOSV1;

    @NonNull
    public final TextView MBOSV2;

    @NonNull
    public final TextView MBOSV3;

    @NonNull
    public final TextView MBOSV4;

    @NonNull
    public final TextView MBOSV5;

    @NonNull
    public final TextView MBOSV6;

    @NonNull
    public final TextView MBOSV7;

    @NonNull
    public final TextView MBOSV8;

    @NonNull
    public final TextView MBOSV9;

    /**
     * Declared as the Material TabLayout and the androidx ViewPager. The layout's elements must be
     * these classes or subclasses, or the assignment in bind throws ClassCastException. Nothing in
     * this class connects the tab bar to the pager.
     */
    @NonNull
    public final TabLayout OrderTabLayout;

    @NonNull
    public final ViewPager OrderViewPager;

    /**
     * The field shares its name with its type. In expression contexts Java resolves the simple
     * name TextInputLayout to this field first, so inside this class a static member of the
     * Material TextInputLayout class has to be reached through its fully qualified name. Type
     * positions, such as declarations, are unaffected.
     */
    @NonNull
    public final TextInputLayout TextInputLayout;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final TextView avgPrice;

    /**
     * Bound from the id bottom_sheet_header, not from an id with the field's own spelling.
     * Renaming that id in the layout therefore also means changing the matching lookup in bind.
     */
    @NonNull
    public final LinearLayout bottomSheetHeader;

    /**
     * First of four further ten-TextView groups, bottomsheettxtBP, BV, SP and SV with suffixes 0
     * to 9, laid out in the same pattern as the MBO groups above. They are separate views with
     * separate ids, so writing to one group leaves the other unchanged.
     */
    @NonNull
    public final TextView bottomsheettxtBP0;

    @NonNull
    public final TextView bottomsheettxtBP1;

    @NonNull
    public final TextView bottomsheettxtBP2;

    @NonNull
    public final TextView bottomsheettxtBP3;

    @NonNull
    public final TextView bottomsheettxtBP4;

    @NonNull
    public final TextView bottomsheettxtBP5;

    @NonNull
    public final TextView bottomsheettxtBP6;

    @NonNull
    public final TextView bottomsheettxtBP7;

    @NonNull
    public final TextView bottomsheettxtBP8;

    @NonNull
    public final TextView bottomsheettxtBP9;

    /**
     * bottomsheettxtBV0 to bottomsheettxtBV9, the second group of this set.
     */
    @NonNull
    public final TextView bottomsheettxtBV0;

    @NonNull
    public final TextView bottomsheettxtBV1;

    @NonNull
    public final TextView bottomsheettxtBV2;

    @NonNull
    public final TextView bottomsheettxtBV3;

    @NonNull
    public final TextView bottomsheettxtBV4;

    @NonNull
    public final TextView bottomsheettxtBV5;

    @NonNull
    public final TextView bottomsheettxtBV6;

    @NonNull
    public final TextView bottomsheettxtBV7;

    @NonNull
    public final TextView bottomsheettxtBV8;

    @NonNull
    public final TextView bottomsheettxtBV9;

    /**
     * bottomsheettxtSP0 to bottomsheettxtSP9, the third group of this set.
     */
    @NonNull
    public final TextView bottomsheettxtSP0;

    @NonNull
    public final TextView bottomsheettxtSP1;

    @NonNull
    public final TextView bottomsheettxtSP2;

    @NonNull
    public final TextView bottomsheettxtSP3;

    @NonNull
    public final TextView bottomsheettxtSP4;

    @NonNull
    public final TextView bottomsheettxtSP5;

    @NonNull
    public final TextView bottomsheettxtSP6;

    @NonNull
    public final TextView bottomsheettxtSP7;

    @NonNull
    public final TextView bottomsheettxtSP8;

    @NonNull
    public final TextView bottomsheettxtSP9;

    /**
     * bottomsheettxtSV0 to bottomsheettxtSV9, the last group of this set.
     */
    @NonNull
    public final TextView bottomsheettxtSV0;

    @NonNull
    public final TextView bottomsheettxtSV1;

    @NonNull
    public final TextView bottomsheettxtSV2;

    @NonNull
    public final TextView bottomsheettxtSV3;

    @NonNull
    public final TextView bottomsheettxtSV4;

    @NonNull
    public final TextView bottomsheettxtSV5;

    @NonNull
    public final TextView bottomsheettxtSV6;

    @NonNull
    public final TextView bottomsheettxtSV7;

    @NonNull
    public final TextView bottomsheettxtSV8;

    @NonNull
    public final TextView bottomsheettxtSV9;

    @NonNull
    public final TextView bplabel;

    /**
     * Declared as a plain Button, while buyOrder, sellOrder, mbpHeader and mbpHeading are
     * AppCompatButton. For the cast in bind to succeed, each declared type must match its layout
     * element or be a superclass of it.
     */
    @NonNull
    public final Button btnTrade;

    /**
     * Declared as a TextView despite the btn prefix, as is btnVolumeIncrementPlus. Callers get
     * only the TextView API from these fields; click listeners attach through the View methods
     * that every widget has.
     */
    @NonNull
    public final TextView btnVolumeIncrementMinus;

    @NonNull
    public final TextView btnVolumeIncrementPlus;

    /**
     * An ImageButton, as is priceSettingBtn. Both are bound by id like the rest and carry no
     * behaviour in this class.
     */
    @NonNull
    public final ImageButton btnVolumeSettings;

    @NonNull
    public final AppCompatButton buyOrder;

    @NonNull
    public final RelativeLayout capLayout;

    /**
     * Bound from the id collaps_toolbar, spelled as it stands. The CollapsingToolbarLayout type
     * comes from the Material library import.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsToolbar;

    @NonNull
    public final LinearLayout header;

    /**
     * Bound from header_ic. It sits alongside header, which is a LinearLayout bound from its own
     * id.
     */
    @NonNull
    public final ImageView headerIc;

    /**
     * layoutLimitPrice, layoutPin, layoutPrice and layoutVolume come from the ids
     * layout_limitPrice, layout_pin, layout_price and layout_volume. In each field name, the
     * underscore has turned into the capital letter that follows it.
     */
    @NonNull
    public final RelativeLayout layoutLimitPrice;

    @NonNull
    public final RelativeLayout layoutPin;

    @NonNull
    public final RelativeLayout layoutPrice;

    @NonNull
    public final RelativeLayout layoutVolume;

    /**
     * A LinearLayout inside the hierarchy, bound from the id linearLayout. It is a different view
     * from rootView and parentLayout, which are the top-level LinearLayout itself.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView lowerLock;

    /**
     * mbpHeader and mbpHeading are two distinct AppCompatButtons from two ids. Their names differ
     * only in the ending, so check which one a change is aimed at.
     */
    @NonNull
    public final AppCompatButton mbpHeader;

    @NonNull
    public final AppCompatButton mbpHeading;

    @NonNull
    public final TextView onLimitPriceMinus;

    @NonNull
    public final TextView onLimitPricePlus;

    /**
     * Bound from order_pop_up_menu and declared as an ImageView, so only the ImageView API is
     * available through it.
     */
    @NonNull
    public final ImageView orderPopUpMenu;

    /**
     * Not found by id: bind casts the root itself to LinearLayout and stores it here, so
     * parentLayout and getRoot() return the same object. A layout whose root is not a LinearLayout
     * makes bind fail with ClassCastException rather than with the missing-view exception.
     */
    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final ImageButton priceSettingBtn;

    @NonNull
    public final TextView priceminusbtn;

    @NonNull
    public final TextView priceplusbtn;

    @NonNull
    public final TextView readyBuyingPower;

    /**
     * An androidx NestedScrollView bound by id. It is a view beneath the root, not the root
     * itself.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatButton sellOrder;

    @NonNull
    public final LinearLayout sharesLayout;

    @NonNull
    public final TextView shrHolding;

    /**
     * Typed as the app's own InstantAutoComplete from the Components package rather than as a
     * platform Spinner, despite the field name. The layout element for this id must be that class
     * or a subclass.
     */
    @NonNull
    public final InstantAutoComplete spinnerAccount;

    @NonNull
    public final Spinner spinnerMarket;

    /**
     * spinnerMarket and spinnerTrade are platform android.widget.Spinner views, unlike
     * spinnerAccount above.
     */
    @NonNull
    public final Spinner spinnerTrade;

    /**
     * The import is the androidx appcompat Toolbar, not android.widget.Toolbar. The layout element
     * must be compatible with that class for the cast in bind to succeed.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * txtLimitPriceInput, txtPriceInput and txtVolumeIncrementInput are plain EditText fields.
     * This class reads none of their text; it only holds the references.
     */
    @NonNull
    public final EditText txtLimitPriceInput;

    /**
     * A Material TextInputEditText for the id txtPIN. The TextInputLayout field is bound
     * separately from its own id, and nothing in this class ties the two together.
     */
    @NonNull
    public final TextInputEditText txtPIN;

    @NonNull
    public final EditText txtPriceInput;

    @NonNull
    public final EditText txtVolumeIncrementInput;

    /**
     * Last field in the list and the last id that bind looks up. If several views are absent, the
     * error names upperCap only when every other lookup has already succeeded.
     */
    @NonNull
    public final TextView upperCap;

    /**
     * Private, so only bind can create an instance, and bind reaches this call only after all 126
     * lookups have returned non-null. Many parameters share the type TextView, so the argument
     * order at the call in bind must match this parameter order exactly. Swapping two TextView
     * arguments still compiles, but each field would then hold the other's view.
     */
    private FragmentOrderBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout BuyingPowerLyout,
            @NonNull TextView FutureBuyingPower, @NonNull TextView MBOBP0, @NonNull TextView MBOBP1,
            @NonNull TextView MBOBP2, @NonNull TextView MBOBP3, @NonNull TextView MBOBP4, @NonNull TextView MBOBP5,
            @NonNull TextView MBOBP6, @NonNull TextView MBOBP7, @NonNull TextView MBOBP8, @NonNull TextView MBOBP9,
            @NonNull TextView MBOBV0, @NonNull TextView MBOBV1, @NonNull TextView MBOBV2, @NonNull TextView MBOBV3,
            @NonNull TextView MBOBV4, @NonNull TextView MBOBV5, @NonNull TextView MBOBV6, @NonNull TextView MBOBV7,
            @NonNull TextView MBOBV8, @NonNull TextView MBOBV9, @NonNull TextView MBOSP0, @NonNull TextView MBOSP1,
            @NonNull TextView MBOSP2, @NonNull TextView MBOSP3, @NonNull TextView MBOSP4, @NonNull TextView MBOSP5,
            @NonNull TextView MBOSP6, @NonNull TextView MBOSP7, @NonNull TextView MBOSP8, @NonNull TextView MBOSP9,
            @NonNull TextView MBOSV0, @NonNull TextView MBOSV1, @NonNull TextView MBOSV2, @NonNull TextView MBOSV3,
            @NonNull TextView MBOSV4, @NonNull TextView MBOSV5, @NonNull TextView MBOSV6, @NonNull TextView MBOSV7,
            @NonNull TextView MBOSV8, @NonNull TextView MBOSV9, @NonNull TabLayout OrderTabLayout,
            @NonNull ViewPager OrderViewPager, @NonNull TextInputLayout TextInputLayout,
            @NonNull AppBarLayout appbar, @NonNull TextView avgPrice, @NonNull LinearLayout bottomSheetHeader,
            @NonNull TextView bottomsheettxtBP0, @NonNull TextView bottomsheettxtBP1,
            @NonNull TextView bottomsheettxtBP2, @NonNull TextView bottomsheettxtBP3,
            @NonNull TextView bottomsheettxtBP4, @NonNull TextView bottomsheettxtBP5,
            @NonNull TextView bottomsheettxtBP6, @NonNull TextView bottomsheettxtBP7,
            @NonNull TextView bottomsheettxtBP8, @NonNull TextView bottomsheettxtBP9,
            @NonNull TextView bottomsheettxtBV0, @NonNull TextView bottomsheettxtBV1,
            @NonNull TextView bottomsheettxtBV2, @NonNull TextView bottomsheettxtBV3,
            @NonNull TextView bottomsheettxtBV4, @NonNull TextView bottomsheettxtBV5,
            @NonNull TextView bottomsheettxtBV6, @NonNull TextView bottomsheettxtBV7,
            @NonNull TextView bottomsheettxtBV8, @NonNull TextView bottomsheettxtBV9,
            @NonNull TextView bottomsheettxtSP0, @NonNull TextView bottomsheettxtSP1,
            @NonNull TextView bottomsheettxtSP2, @NonNull TextView bottomsheettxtSP3,
            @NonNull TextView bottomsheettxtSP4, @NonNull TextView bottomsheettxtSP5,
            @NonNull TextView bottomsheettxtSP6, @NonNull TextView bottomsheettxtSP7,
            @NonNull TextView bottomsheettxtSP8, @NonNull TextView bottomsheettxtSP9,
            @NonNull TextView bottomsheettxtSV0, @NonNull TextView bottomsheettxtSV1,
            @NonNull TextView bottomsheettxtSV2, @NonNull TextView bottomsheettxtSV3,
            @NonNull TextView bottomsheettxtSV4, @NonNull TextView bottomsheettxtSV5,
            @NonNull TextView bottomsheettxtSV6, @NonNull TextView bottomsheettxtSV7,
            @NonNull TextView bottomsheettxtSV8, @NonNull TextView bottomsheettxtSV9, @NonNull TextView bplabel,
            @NonNull Button btnTrade, @NonNull TextView btnVolumeIncrementMinus,
            @NonNull TextView btnVolumeIncrementPlus, @NonNull ImageButton btnVolumeSettings,
            @NonNull AppCompatButton buyOrder, @NonNull RelativeLayout capLayout,
            @NonNull CollapsingToolbarLayout collapsToolbar, @NonNull LinearLayout header,
            @NonNull ImageView headerIc, @NonNull RelativeLayout layoutLimitPrice,
            @NonNull RelativeLayout layoutPin, @NonNull RelativeLayout layoutPrice,
            @NonNull RelativeLayout layoutVolume, @NonNull LinearLayout linearLayout,
            @NonNull TextView lowerLock, @NonNull AppCompatButton mbpHeader,
            @NonNull AppCompatButton mbpHeading, @NonNull TextView onLimitPriceMinus,
            @NonNull TextView onLimitPricePlus, @NonNull ImageView orderPopUpMenu,
            @NonNull LinearLayout parentLayout, @NonNull ImageButton priceSettingBtn,
            @NonNull TextView priceminusbtn, @NonNull TextView priceplusbtn,
            @NonNull TextView readyBuyingPower, @NonNull NestedScrollView scrollView,
            @NonNull AppCompatButton sellOrder, @NonNull LinearLayout sharesLayout,
            @NonNull TextView shrHolding, @NonNull InstantAutoComplete spinnerAccount,
            @NonNull Spinner spinnerMarket, @NonNull Spinner spinnerTrade, @NonNull Toolbar toolbar,
            @NonNull EditText txtLimitPriceInput, @NonNull TextInputEditText txtPIN,
            @NonNull EditText txtPriceInput, @NonNull EditText txtVolumeIncrementInput,
            @NonNull TextView upperCap) {
        // Plain field stores in parameter order. No view is touched, copied or checked here, so
        // the null-safety of the fields rests entirely on the checks in bind.
        this.rootView = rootView;
        this.BuyingPowerLyout = BuyingPowerLyout;
        this.FutureBuyingPower = FutureBuyingPower;
        this.MBOBP0 = MBOBP0;
        this.MBOBP1 = MBOBP1;
        this.MBOBP2 = MBOBP2;
        this.MBOBP3 = MBOBP3;
        this.MBOBP4 = MBOBP4;
        this.MBOBP5 = MBOBP5;
        this.MBOBP6 = MBOBP6;
        this.MBOBP7 = MBOBP7;
        this.MBOBP8 = MBOBP8;
        this.MBOBP9 = MBOBP9;
        this.MBOBV0 = MBOBV0;
        this.MBOBV1 = MBOBV1;
        this.MBOBV2 = MBOBV2;
        this.MBOBV3 = MBOBV3;
        this.MBOBV4 = MBOBV4;
        this.MBOBV5 = MBOBV5;
        this.MBOBV6 = MBOBV6;
        this.MBOBV7 = MBOBV7;
        this.MBOBV8 = MBOBV8;
        this.MBOBV9 = MBOBV9;
        this.MBOSP0 = MBOSP0;
        this.MBOSP1 = MBOSP1;
        this.MBOSP2 = MBOSP2;
        this.MBOSP3 = MBOSP3;
        this.MBOSP4 = MBOSP4;
        this.MBOSP5 = MBOSP5;
        this.MBOSP6 = MBOSP6;
        this.MBOSP7 = MBOSP7;
        this.MBOSP8 = MBOSP8;
        this.MBOSP9 = MBOSP9;
        this.MBOSV0 = MBOSV0;
        this.MBOSV1 = MBOSV1;
        this.MBOSV2 = MBOSV2;
        this.MBOSV3 = MBOSV3;
        this.MBOSV4 = MBOSV4;
        this.MBOSV5 = MBOSV5;
        this.MBOSV6 = MBOSV6;
        this.MBOSV7 = MBOSV7;
        this.MBOSV8 = MBOSV8;
        this.MBOSV9 = MBOSV9;
        this.OrderTabLayout = OrderTabLayout;
        this.OrderViewPager = OrderViewPager;
        this.TextInputLayout = TextInputLayout;
        this.appbar = appbar;
        this.avgPrice = avgPrice;
        this.bottomSheetHeader = bottomSheetHeader;
        this.bottomsheettxtBP0 = bottomsheettxtBP0;
        this.bottomsheettxtBP1 = bottomsheettxtBP1;
        this.bottomsheettxtBP2 = bottomsheettxtBP2;
        this.bottomsheettxtBP3 = bottomsheettxtBP3;
        this.bottomsheettxtBP4 = bottomsheettxtBP4;
        this.bottomsheettxtBP5 = bottomsheettxtBP5;
        this.bottomsheettxtBP6 = bottomsheettxtBP6;
        this.bottomsheettxtBP7 = bottomsheettxtBP7;
        this.bottomsheettxtBP8 = bottomsheettxtBP8;
        this.bottomsheettxtBP9 = bottomsheettxtBP9;
        this.bottomsheettxtBV0 = bottomsheettxtBV0;
        this.bottomsheettxtBV1 = bottomsheettxtBV1;
        this.bottomsheettxtBV2 = bottomsheettxtBV2;
        this.bottomsheettxtBV3 = bottomsheettxtBV3;
        this.bottomsheettxtBV4 = bottomsheettxtBV4;
        this.bottomsheettxtBV5 = bottomsheettxtBV5;
        this.bottomsheettxtBV6 = bottomsheettxtBV6;
        this.bottomsheettxtBV7 = bottomsheettxtBV7;
        this.bottomsheettxtBV8 = bottomsheettxtBV8;
        this.bottomsheettxtBV9 = bottomsheettxtBV9;
        this.bottomsheettxtSP0 = bottomsheettxtSP0;
        this.bottomsheettxtSP1 = bottomsheettxtSP1;
        this.bottomsheettxtSP2 = bottomsheettxtSP2;
        this.bottomsheettxtSP3 = bottomsheettxtSP3;
        this.bottomsheettxtSP4 = bottomsheettxtSP4;
        this.bottomsheettxtSP5 = bottomsheettxtSP5;
        this.bottomsheettxtSP6 = bottomsheettxtSP6;
        this.bottomsheettxtSP7 = bottomsheettxtSP7;
        this.bottomsheettxtSP8 = bottomsheettxtSP8;
        this.bottomsheettxtSP9 = bottomsheettxtSP9;
        this.bottomsheettxtSV0 = bottomsheettxtSV0;
        this.bottomsheettxtSV1 = bottomsheettxtSV1;
        this.bottomsheettxtSV2 = bottomsheettxtSV2;
        this.bottomsheettxtSV3 = bottomsheettxtSV3;
        this.bottomsheettxtSV4 = bottomsheettxtSV4;
        this.bottomsheettxtSV5 = bottomsheettxtSV5;
        this.bottomsheettxtSV6 = bottomsheettxtSV6;
        this.bottomsheettxtSV7 = bottomsheettxtSV7;
        this.bottomsheettxtSV8 = bottomsheettxtSV8;
        this.bottomsheettxtSV9 = bottomsheettxtSV9;
        this.bplabel = bplabel;
        this.btnTrade = btnTrade;
        this.btnVolumeIncrementMinus = btnVolumeIncrementMinus;
        this.btnVolumeIncrementPlus = btnVolumeIncrementPlus;
        this.btnVolumeSettings = btnVolumeSettings;
        this.buyOrder = buyOrder;
        this.capLayout = capLayout;
        this.collapsToolbar = collapsToolbar;
        this.header = header;
        this.headerIc = headerIc;
        this.layoutLimitPrice = layoutLimitPrice;
        this.layoutPin = layoutPin;
        this.layoutPrice = layoutPrice;
        this.layoutVolume = layoutVolume;
        this.linearLayout = linearLayout;
        this.lowerLock = lowerLock;
        this.mbpHeader = mbpHeader;
        this.mbpHeading = mbpHeading;
        this.onLimitPriceMinus = onLimitPriceMinus;
        this.onLimitPricePlus = onLimitPricePlus;
        this.orderPopUpMenu = orderPopUpMenu;
        this.parentLayout = parentLayout;
        this.priceSettingBtn = priceSettingBtn;
        this.priceminusbtn = priceminusbtn;
        this.priceplusbtn = priceplusbtn;
        this.readyBuyingPower = readyBuyingPower;
        this.scrollView = scrollView;
        this.sellOrder = sellOrder;
        this.sharesLayout = sharesLayout;
        this.shrHolding = shrHolding;
        this.spinnerAccount = spinnerAccount;
        this.spinnerMarket = spinnerMarket;
        this.spinnerTrade = spinnerTrade;
        this.toolbar = toolbar;
        this.txtLimitPriceInput = txtLimitPriceInput;
        this.txtPIN = txtPIN;
        this.txtPriceInput = txtPriceInput;
        this.txtVolumeIncrementInput = txtVolumeIncrementInput;
        this.upperCap = upperCap;
    }

    /**
     * Satisfies ViewBinding.getRoot with the covariant LinearLayout return type, so callers get
     * the concrete layout class without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a root the caller will attach later. It passes no parent and asks for
     * no attachment, so the root's layout parameters from the XML are not resolved against any
     * parent.
     */
    @NonNull
    public static FragmentOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and then binds it. parent may be null only when attachToParent is false,
     * because the attach step calls parent.addView directly and would throw NullPointerException
     * on a null parent.
     */
    @NonNull
    public static FragmentOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot set to false lets the inflater build layout parameters
        // for the root from the parent's type while keeping the root detached. Attaching is done
        // explicitly below, so inflate returns the layout's own root rather than parent, which is
        // the view bind expects.
        View root = inflater.inflate(R.layout.fragment_order_bottom_sheet, parent, false);
        // With attachToParent true, addView appends the root as the last child of parent, using
        // the layout parameters set during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach step. If a view is missing, the exception is thrown after the
        // root has already been added to parent, and the root stays there.
        return bind(root);
    }

    /**
     * Accepts a root inflated elsewhere, for example by a fragment or a list adapter, and resolves
     * every view beneath it. Each lookup uses ViewBindings.findChildViewById and assigns the
     * result to the declared local type. A found view of the wrong class throws ClassCastException
     * at that assignment, while an absent one yields null and leads to the missing-view error
     * below.
     */
    @NonNull
    public static FragmentOrderBottomSheetBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is set before each search and read after the
        // labelled block exits, so after a break it still names the view that was not found.
        int id;
        // Labelled block that serves as a single exit for all failures. Every null check breaks
        // out of it to the error code that follows, and the only normal way out is the return at
        // its end. The string missingId declared later can share this name because Java keeps
        // labels and variables in separate namespaces.
        missingId: {
            // Lookups run in the ASCII order of the field names, uppercase names first, so
            // BuyingPowerLyout is checked before everything else. That order decides which id an
            // error reports: if both header_ic and upperCap are missing, bind stops at header_ic
            // and never reaches upperCap.
            id = R.id.BuyingPowerLyout;
            LinearLayout BuyingPowerLyout = ViewBindings.findChildViewById(rootView, id);
            if (BuyingPowerLyout == null) {
                break missingId;
            }

            id = R.id.FutureBuyingPower;
            TextView FutureBuyingPower = ViewBindings.findChildViewById(rootView, id);
            if (FutureBuyingPower == null) {
                break missingId;
            }

            // The forty MBO lookups run group by group: MBOBP0 to MBOBP9, then MBOBV, MBOSP and
            // MBOSV, each with the same find-then-break step. A gap in any group stops the whole
            // bind.
            id = R.id.MBOBP0;
            TextView MBOBP0 = ViewBindings.findChildViewById(rootView, id);
            if (MBOBP0 == null) {
                break missingId;
            }

            id = R.id.MBOBP1;
            TextView MBOBP1 = ViewBindings.findChildViewById(rootView, id);
            if (MBOBP1 == null) {
                break missingId;
            }

            id = R.id.MBOBP2;
            TextView MBOBP2 = ViewBindings.findChildViewById(rootView, id);
            if (MBOBP2 == null) {
                break missingId;
            }

            id = R.id.MBOBP3;
            TextView MBOBP3 = ViewBindings.findChildViewById(rootView, id);
            if (MBOBP3 == null) {
                break missingId;
            }

            id = R.id.MBOBP4;
            TextView MBOBP4 = ViewBindings.findChildViewById(rootView, id);
            if (MBOBP4 == null) {
                break missingId;
            }

            id = R.id.MBOBP5;
            TextView MBOBP5 = ViewBindings.findChildViewById(rootView, id);
            if (MBOBP5 == null) {
                break missingId;
            }

            id = R.id.MBOBP6;
            TextView MBOBP6 = ViewBindings.findChildViewById(rootView, id);
            if (MBOBP6 == null) {
                break missingId;
            }

            id = R.id.MBOBP7;
            TextView MBOBP7 = ViewBindings.findChildViewById(rootView, id);
            if (MBOBP7 == null) {
                break missingId;
            }

            id = R.id.MBOBP8;
            TextView MBOBP8 = ViewBindings.findChildViewById(rootView, id);
            if (MBOBP8 == null) {
                break missingId;
            }

            id = R.id.MBOBP9;
            TextView MBOBP9 = ViewBindings.findChildViewById(rootView, id);
            if (MBOBP9 == null) {
                break missingId;
            }

            id = R.id.MBOBV0;
            TextView MBOBV0 = ViewBindings.findChildViewById(rootView, id);
            if (MBOBV0 == null) {
                break missingId;
            }

            id = R.id.MBOBV1;
            TextView MBOBV1 = ViewBindings.findChildViewById(rootView, id);
            if (MBOBV1 == null) {
                break missingId;
            }

            id = R.id.MBOBV2;
            TextView MBOBV2 = ViewBindings.findChildViewById(rootView, id);
            if (MBOBV2 == null) {
                break missingId;
            }

            id = R.id.MBOBV3;
            TextView MBOBV3 = ViewBindings.findChildViewById(rootView, id);
            if (MBOBV3 == null) {
                break missingId;
            }

            id = R.id.MBOBV4;
            TextView MBOBV4 = ViewBindings.findChildViewById(rootView, id);
            if (MBOBV4 == null) {
                break missingId;
            }

            id = R.id.MBOBV5;
            TextView MBOBV5 = ViewBindings.findChildViewById(rootView, id);
            if (MBOBV5 == null) {
                break missingId;
            }

            id = R.id.MBOBV6;
            TextView MBOBV6 = ViewBindings.findChildViewById(rootView, id);
            if (MBOBV6 == null) {
                break missingId;
            }

            id = R.id.MBOBV7;
            TextView MBOBV7 = ViewBindings.findChildViewById(rootView, id);
            if (MBOBV7 == null) {
                break missingId;
            }

            id = R.id.MBOBV8;
            TextView MBOBV8 = ViewBindings.findChildViewById(rootView, id);
            if (MBOBV8 == null) {
                break missingId;
            }

            id = R.id.MBOBV9;
            TextView MBOBV9 = ViewBindings.findChildViewById(rootView, id);
            if (MBOBV9 == null) {
                break missingId;
            }

            id = R.id.MBOSP0;
            TextView MBOSP0 = ViewBindings.findChildViewById(rootView, id);
            if (MBOSP0 == null) {
                break missingId;
            }

            id = R.id.MBOSP1;
            TextView MBOSP1 = ViewBindings.findChildViewById(rootView, id);
            if (MBOSP1 == null) {
                break missingId;
            }

            id = R.id.MBOSP2;
            TextView MBOSP2 = ViewBindings.findChildViewById(rootView, id);
            if (MBOSP2 == null) {
                break missingId;
            }

            id = R.id.MBOSP3;
            TextView MBOSP3 = ViewBindings.findChildViewById(rootView, id);
            if (MBOSP3 == null) {
                break missingId;
            }

            id = R.id.MBOSP4;
            TextView MBOSP4 = ViewBindings.findChildViewById(rootView, id);
            if (MBOSP4 == null) {
                break missingId;
            }

            id = R.id.MBOSP5;
            TextView MBOSP5 = ViewBindings.findChildViewById(rootView, id);
            if (MBOSP5 == null) {
                break missingId;
            }

            id = R.id.MBOSP6;
            TextView MBOSP6 = ViewBindings.findChildViewById(rootView, id);
            if (MBOSP6 == null) {
                break missingId;
            }

            id = R.id.MBOSP7;
            TextView MBOSP7 = ViewBindings.findChildViewById(rootView, id);
            if (MBOSP7 == null) {
                break missingId;
            }

            id = R.id.MBOSP8;
            TextView MBOSP8 = ViewBindings.findChildViewById(rootView, id);
            if (MBOSP8 == null) {
                break missingId;
            }

            id = R.id.MBOSP9;
            TextView MBOSP9 = ViewBindings.findChildViewById(rootView, id);
            if (MBOSP9 == null) {
                break missingId;
            }

            id = R.id.MBOSV0;
            TextView MBOSV0 = ViewBindings.findChildViewById(rootView, id);
            if (MBOSV0 == null) {
                break missingId;
            }

            id = R.id.MBOSV1;
            TextView MBOSV1 = ViewBindings.findChildViewById(rootView, id);
            if (MBOSV1 == null) {
                break missingId;
            }

            id = R.id.MBOSV2;
            TextView MBOSV2 = ViewBindings.findChildViewById(rootView, id);
            if (MBOSV2 == null) {
                break missingId;
            }

            id = R.id.MBOSV3;
            TextView MBOSV3 = ViewBindings.findChildViewById(rootView, id);
            if (MBOSV3 == null) {
                break missingId;
            }

            id = R.id.MBOSV4;
            TextView MBOSV4 = ViewBindings.findChildViewById(rootView, id);
            if (MBOSV4 == null) {
                break missingId;
            }

            id = R.id.MBOSV5;
            TextView MBOSV5 = ViewBindings.findChildViewById(rootView, id);
            if (MBOSV5 == null) {
                break missingId;
            }

            id = R.id.MBOSV6;
            TextView MBOSV6 = ViewBindings.findChildViewById(rootView, id);
            if (MBOSV6 == null) {
                break missingId;
            }

            id = R.id.MBOSV7;
            TextView MBOSV7 = ViewBindings.findChildViewById(rootView, id);
            if (MBOSV7 == null) {
                break missingId;
            }

            id = R.id.MBOSV8;
            TextView MBOSV8 = ViewBindings.findChildViewById(rootView, id);
            if (MBOSV8 == null) {
                break missingId;
            }

            id = R.id.MBOSV9;
            TextView MBOSV9 = ViewBindings.findChildViewById(rootView, id);
            if (MBOSV9 == null) {
                break missingId;
            }

            // From here the lookups cover single views of several widget types. Each local
            // variable's declared type is what the found view is cast to, so it has to match the
            // class used in the layout.
            id = R.id.OrderTabLayout;
            TabLayout OrderTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (OrderTabLayout == null) {
                break missingId;
            }

            id = R.id.OrderViewPager;
            ViewPager OrderViewPager = ViewBindings.findChildViewById(rootView, id);
            if (OrderViewPager == null) {
                break missingId;
            }

            // The local variable takes the name TextInputLayout, so for the rest of this method
            // the simple name in an expression means this variable, not the class. Only type
            // positions, such as the declaration on this line, still read it as the type.
            id = R.id.TextInputLayout;
            TextInputLayout TextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (TextInputLayout == null) {
                break missingId;
            }

            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.avgPrice;
            TextView avgPrice = ViewBindings.findChildViewById(rootView, id);
            if (avgPrice == null) {
                break missingId;
            }

            // The first id whose spelling differs from its field name: R.id.bottom_sheet_header
            // feeds bottomSheetHeader, so searching for the field name alone will not find the id
            // here.
            id = R.id.bottom_sheet_header;
            LinearLayout bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHeader == null) {
                break missingId;
            }

            // The second set of forty TextView lookups, bottomsheettxtBP, BV, SP and SV with
            // suffixes 0 to 9, follows the same pattern and order as the MBO groups.
            id = R.id.bottomsheettxtBP0;
            TextView bottomsheettxtBP0 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtBP0 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtBP1;
            TextView bottomsheettxtBP1 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtBP1 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtBP2;
            TextView bottomsheettxtBP2 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtBP2 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtBP3;
            TextView bottomsheettxtBP3 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtBP3 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtBP4;
            TextView bottomsheettxtBP4 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtBP4 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtBP5;
            TextView bottomsheettxtBP5 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtBP5 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtBP6;
            TextView bottomsheettxtBP6 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtBP6 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtBP7;
            TextView bottomsheettxtBP7 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtBP7 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtBP8;
            TextView bottomsheettxtBP8 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtBP8 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtBP9;
            TextView bottomsheettxtBP9 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtBP9 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtBV0;
            TextView bottomsheettxtBV0 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtBV0 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtBV1;
            TextView bottomsheettxtBV1 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtBV1 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtBV2;
            TextView bottomsheettxtBV2 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtBV2 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtBV3;
            TextView bottomsheettxtBV3 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtBV3 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtBV4;
            TextView bottomsheettxtBV4 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtBV4 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtBV5;
            TextView bottomsheettxtBV5 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtBV5 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtBV6;
            TextView bottomsheettxtBV6 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtBV6 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtBV7;
            TextView bottomsheettxtBV7 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtBV7 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtBV8;
            TextView bottomsheettxtBV8 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtBV8 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtBV9;
            TextView bottomsheettxtBV9 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtBV9 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtSP0;
            TextView bottomsheettxtSP0 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtSP0 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtSP1;
            TextView bottomsheettxtSP1 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtSP1 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtSP2;
            TextView bottomsheettxtSP2 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtSP2 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtSP3;
            TextView bottomsheettxtSP3 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtSP3 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtSP4;
            TextView bottomsheettxtSP4 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtSP4 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtSP5;
            TextView bottomsheettxtSP5 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtSP5 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtSP6;
            TextView bottomsheettxtSP6 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtSP6 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtSP7;
            TextView bottomsheettxtSP7 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtSP7 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtSP8;
            TextView bottomsheettxtSP8 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtSP8 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtSP9;
            TextView bottomsheettxtSP9 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtSP9 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtSV0;
            TextView bottomsheettxtSV0 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtSV0 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtSV1;
            TextView bottomsheettxtSV1 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtSV1 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtSV2;
            TextView bottomsheettxtSV2 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtSV2 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtSV3;
            TextView bottomsheettxtSV3 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtSV3 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtSV4;
            TextView bottomsheettxtSV4 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtSV4 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtSV5;
            TextView bottomsheettxtSV5 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtSV5 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtSV6;
            TextView bottomsheettxtSV6 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtSV6 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtSV7;
            TextView bottomsheettxtSV7 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtSV7 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtSV8;
            TextView bottomsheettxtSV8 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtSV8 == null) {
                break missingId;
            }

            id = R.id.bottomsheettxtSV9;
            TextView bottomsheettxtSV9 = ViewBindings.findChildViewById(rootView, id);
            if (bottomsheettxtSV9 == null) {
                break missingId;
            }

            id = R.id.bplabel;
            TextView bplabel = ViewBindings.findChildViewById(rootView, id);
            if (bplabel == null) {
                break missingId;
            }

            // btnTrade is cast to Button, while buyOrder just after it is cast to AppCompatButton.
            // An AppCompatButton element passes the Button cast as well, since it extends Button,
            // but a plain Button element would fail the AppCompatButton cast.
            id = R.id.btnTrade;
            Button btnTrade = ViewBindings.findChildViewById(rootView, id);
            if (btnTrade == null) {
                break missingId;
            }

            id = R.id.btnVolumeIncrementMinus;
            TextView btnVolumeIncrementMinus = ViewBindings.findChildViewById(rootView, id);
            if (btnVolumeIncrementMinus == null) {
                break missingId;
            }

            id = R.id.btnVolumeIncrementPlus;
            TextView btnVolumeIncrementPlus = ViewBindings.findChildViewById(rootView, id);
            if (btnVolumeIncrementPlus == null) {
                break missingId;
            }

            id = R.id.btnVolumeSettings;
            ImageButton btnVolumeSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnVolumeSettings == null) {
                break missingId;
            }

            id = R.id.buyOrder;
            AppCompatButton buyOrder = ViewBindings.findChildViewById(rootView, id);
            if (buyOrder == null) {
                break missingId;
            }

            id = R.id.capLayout;
            RelativeLayout capLayout = ViewBindings.findChildViewById(rootView, id);
            if (capLayout == null) {
                break missingId;
            }

            // The id collaps_toolbar maps to the field collapsToolbar; the id's spelling is kept
            // as it stands.
            id = R.id.collaps_toolbar;
            CollapsingToolbarLayout collapsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsToolbar == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.header_ic;
            ImageView headerIc = ViewBindings.findChildViewById(rootView, id);
            if (headerIc == null) {
                break missingId;
            }

            // The four layout_ ids here map to camel-case fields: layout_limitPrice to
            // layoutLimitPrice, layout_pin to layoutPin, layout_price to layoutPrice and
            // layout_volume to layoutVolume.
            id = R.id.layout_limitPrice;
            RelativeLayout layoutLimitPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutLimitPrice == null) {
                break missingId;
            }

            id = R.id.layout_pin;
            RelativeLayout layoutPin = ViewBindings.findChildViewById(rootView, id);
            if (layoutPin == null) {
                break missingId;
            }

            id = R.id.layout_price;
            RelativeLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrice == null) {
                break missingId;
            }

            id = R.id.layout_volume;
            RelativeLayout layoutVolume = ViewBindings.findChildViewById(rootView, id);
            if (layoutVolume == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.lowerLock;
            TextView lowerLock = ViewBindings.findChildViewById(rootView, id);
            if (lowerLock == null) {
                break missingId;
            }

            id = R.id.mbpHeader;
            AppCompatButton mbpHeader = ViewBindings.findChildViewById(rootView, id);
            if (mbpHeader == null) {
                break missingId;
            }

            id = R.id.mbpHeading;
            AppCompatButton mbpHeading = ViewBindings.findChildViewById(rootView, id);
            if (mbpHeading == null) {
                break missingId;
            }

            id = R.id.onLimitPriceMinus;
            TextView onLimitPriceMinus = ViewBindings.findChildViewById(rootView, id);
            if (onLimitPriceMinus == null) {
                break missingId;
            }

            id = R.id.onLimitPricePlus;
            TextView onLimitPricePlus = ViewBindings.findChildViewById(rootView, id);
            if (onLimitPricePlus == null) {
                break missingId;
            }

            // order_pop_up_menu is the last underscore id before the root cast. It is found and
            // cast to ImageView like the others.
            id = R.id.order_pop_up_menu;
            ImageView orderPopUpMenu = ViewBindings.findChildViewById(rootView, id);
            if (orderPopUpMenu == null) {
                break missingId;
            }

            // No lookup and no null check here: the root passed in is itself the parent layout, so
            // it is cast and reused. If the root is not a LinearLayout, this line throws
            // ClassCastException, the missing-view message is skipped, and the ids after it are
            // never checked.
            LinearLayout parentLayout = (LinearLayout) rootView;

            // Lookups resume with the names that follow parentLayout's place, keeping the same
            // ASCII order, where priceSettingBtn comes before priceminusbtn because uppercase
            // sorts first.
            id = R.id.priceSettingBtn;
            ImageButton priceSettingBtn = ViewBindings.findChildViewById(rootView, id);
            if (priceSettingBtn == null) {
                break missingId;
            }

            id = R.id.priceminusbtn;
            TextView priceminusbtn = ViewBindings.findChildViewById(rootView, id);
            if (priceminusbtn == null) {
                break missingId;
            }

            id = R.id.priceplusbtn;
            TextView priceplusbtn = ViewBindings.findChildViewById(rootView, id);
            if (priceplusbtn == null) {
                break missingId;
            }

            id = R.id.readyBuyingPower;
            TextView readyBuyingPower = ViewBindings.findChildViewById(rootView, id);
            if (readyBuyingPower == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.sellOrder;
            AppCompatButton sellOrder = ViewBindings.findChildViewById(rootView, id);
            if (sellOrder == null) {
                break missingId;
            }

            id = R.id.sharesLayout;
            LinearLayout sharesLayout = ViewBindings.findChildViewById(rootView, id);
            if (sharesLayout == null) {
                break missingId;
            }

            id = R.id.shrHolding;
            TextView shrHolding = ViewBindings.findChildViewById(rootView, id);
            if (shrHolding == null) {
                break missingId;
            }

            // The found view is cast to InstantAutoComplete from the app's Components package. The
            // layout must declare that class or a subclass for this id; a view of an unrelated
            // class there throws ClassCastException.
            id = R.id.spinnerAccount;
            InstantAutoComplete spinnerAccount = ViewBindings.findChildViewById(rootView, id);
            if (spinnerAccount == null) {
                break missingId;
            }

            id = R.id.spinnerMarket;
            Spinner spinnerMarket = ViewBindings.findChildViewById(rootView, id);
            if (spinnerMarket == null) {
                break missingId;
            }

            id = R.id.spinnerTrade;
            Spinner spinnerTrade = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTrade == null) {
                break missingId;
            }

            // Cast to the androidx appcompat Toolbar from the imports, so the layout element has
            // to be that class or a subclass.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txtLimitPriceInput;
            EditText txtLimitPriceInput = ViewBindings.findChildViewById(rootView, id);
            if (txtLimitPriceInput == null) {
                break missingId;
            }

            // txtPIN is the only TextInputEditText lookup. The three price and volume inputs below
            // are cast to plain EditText, which a TextInputEditText element would also satisfy,
            // since it extends EditText through AppCompatEditText.
            id = R.id.txtPIN;
            TextInputEditText txtPIN = ViewBindings.findChildViewById(rootView, id);
            if (txtPIN == null) {
                break missingId;
            }

            id = R.id.txtPriceInput;
            EditText txtPriceInput = ViewBindings.findChildViewById(rootView, id);
            if (txtPriceInput == null) {
                break missingId;
            }

            id = R.id.txtVolumeIncrementInput;
            EditText txtVolumeIncrementInput = ViewBindings.findChildViewById(rootView, id);
            if (txtVolumeIncrementInput == null) {
                break missingId;
            }

            // Final lookup. Reaching the return below means all 126 ids were found under the root.
            id = R.id.upperCap;
            TextView upperCap = ViewBindings.findChildViewById(rootView, id);
            if (upperCap == null) {
                break missingId;
            }

            // Casts the root again for the private rootView field and passes every found view in
            // the constructor's parameter order. parentLayout, already the same cast root, appears
            // in its alphabetical slot between orderPopUpMenu and priceSettingBtn.
            return new FragmentOrderBottomSheetBinding((LinearLayout) rootView, BuyingPowerLyout, FutureBuyingPower,
                    MBOBP0, MBOBP1, MBOBP2, MBOBP3, MBOBP4, MBOBP5, MBOBP6, MBOBP7, MBOBP8, MBOBP9, MBOBV0, MBOBV1,
                    MBOBV2, MBOBV3, MBOBV4, MBOBV5, MBOBV6, MBOBV7, MBOBV8, MBOBV9, MBOSP0, MBOSP1, MBOSP2, MBOSP3,
                    MBOSP4, MBOSP5, MBOSP6, MBOSP7, MBOSP8, MBOSP9, MBOSV0, MBOSV1, MBOSV2, MBOSV3, MBOSV4, MBOSV5,
                    MBOSV6, MBOSV7, MBOSV8, MBOSV9, OrderTabLayout, OrderViewPager, TextInputLayout, appbar, avgPrice,
                    bottomSheetHeader, bottomsheettxtBP0, bottomsheettxtBP1, bottomsheettxtBP2, bottomsheettxtBP3,
                    bottomsheettxtBP4, bottomsheettxtBP5, bottomsheettxtBP6, bottomsheettxtBP7, bottomsheettxtBP8,
                    bottomsheettxtBP9, bottomsheettxtBV0, bottomsheettxtBV1, bottomsheettxtBV2, bottomsheettxtBV3,
                    bottomsheettxtBV4, bottomsheettxtBV5, bottomsheettxtBV6, bottomsheettxtBV7, bottomsheettxtBV8,
                    bottomsheettxtBV9, bottomsheettxtSP0, bottomsheettxtSP1, bottomsheettxtSP2, bottomsheettxtSP3,
                    bottomsheettxtSP4, bottomsheettxtSP5, bottomsheettxtSP6, bottomsheettxtSP7, bottomsheettxtSP8,
                    bottomsheettxtSP9, bottomsheettxtSV0, bottomsheettxtSV1, bottomsheettxtSV2, bottomsheettxtSV3,
                    bottomsheettxtSV4, bottomsheettxtSV5, bottomsheettxtSV6, bottomsheettxtSV7, bottomsheettxtSV8,
                    bottomsheettxtSV9, bplabel, btnTrade, btnVolumeIncrementMinus, btnVolumeIncrementPlus,
                    btnVolumeSettings, buyOrder, capLayout, collapsToolbar, header, headerIc, layoutLimitPrice,
                    layoutPin, layoutPrice, layoutVolume, linearLayout, lowerLock, mbpHeader, mbpHeading,
                    onLimitPriceMinus, onLimitPricePlus, orderPopUpMenu, parentLayout, priceSettingBtn, priceminusbtn,
                    priceplusbtn, readyBuyingPower, scrollView, sellOrder, sharesLayout, shrHolding, spinnerAccount,
                    spinnerMarket, spinnerTrade, toolbar, txtLimitPriceInput, txtPIN, txtPriceInput,
                    txtVolumeIncrementInput, upperCap);
        }
        // Reached only through a break. id still holds the lookup that returned null, and
        // getResourceName turns it into the package:type/entry form, so with header_ic missing the
        // message ends in id/header_ic.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException is thrown, not returned, so a caller never receives a partial
        // binding. A caller that must survive an incomplete layout has to catch it around bind or
        // inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
