/*
 * Inflates or wraps the activity_premium layout and exposes its views as final fields under a
 * StateFrameLayout root. Both inflate overloads end in bind, which runs 28 child lookups by id in
 * a fixed order and takes one more view by casting the root. Only when every lookup succeeds does
 * bind build the object through the private constructor. The first failed lookup skips the rest
 * and raises a NullPointerException that names the missing id. The class has no mutable state, so
 * a binding is just a fixed set of view references made once per bind call.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;
import vn.syvelix.app.features.view.state.StateFrameLayout;

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final StateFrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnRestore;

  /**
   * Declared as a LinearLayoutCompat container rather than a button widget, so callers can only
   * treat it through View and ViewGroup methods.
   */
  @NonNull
  public final LinearLayoutCompat btnSub;

  /**
   * Not found through a child lookup: bind casts the root view itself, so this field and rootView
   * refer to one object.
   */
  @NonNull
  public final StateFrameLayout containerState;

  /**
   * The five iconCheck views share suffixes with the five ll rows, the five txtOfferText views and
   * five of the txtPrice views: LifeTime, Month, Week, Year and YearSaleOff. bind requires every
   * member of each set.
   */
  @NonNull
  public final AppCompatImageView iconCheckLifeTime;

  @NonNull
  public final AppCompatImageView iconCheckMonth;

  @NonNull
  public final AppCompatImageView iconCheckWeek;

  @NonNull
  public final AppCompatImageView iconCheckYear;

  @NonNull
  public final AppCompatImageView iconCheckYearSaleOff;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final RelativeLayout llLifeTime;

  @NonNull
  public final RelativeLayout llMonth;

  @NonNull
  public final RelativeLayout llWeek;

  @NonNull
  public final RelativeLayout llYear;

  @NonNull
  public final RelativeLayout llYearSaleOff;

  @NonNull
  public final AppCompatTextView timeSaleOff;

  @NonNull
  public final AppCompatTextView txtOfferTextLifeTime;

  @NonNull
  public final AppCompatTextView txtOfferTextMonth;

  @NonNull
  public final AppCompatTextView txtOfferTextWeek;

  @NonNull
  public final AppCompatTextView txtOfferTextYear;

  @NonNull
  public final AppCompatTextView txtOfferTextYearSaleOff;

  @NonNull
  public final AppCompatTextView txtPremiumNote;

  @NonNull
  public final AppCompatTextView txtPriceLifeTime;

  @NonNull
  public final AppCompatTextView txtPriceMonth;

  /**
   * txtPriceSub and txtPriceYearOriginal fall outside the five-suffix pattern, but bind requires
   * them just the same.
   */
  @NonNull
  public final AppCompatTextView txtPriceSub;

  @NonNull
  public final AppCompatTextView txtPriceWeek;

  @NonNull
  public final AppCompatTextView txtPriceYear;

  @NonNull
  public final AppCompatTextView txtPriceYearOriginal;

  @NonNull
  public final AppCompatTextView txtPriceYearSaleOff;

  /**
   * Private, so bind is the only caller. Its 30 parameters follow field order, and the constructor
   * only stores them.
   */
  private ActivityPremiumBinding(@NonNull StateFrameLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView btnRestore,
      @NonNull LinearLayoutCompat btnSub, @NonNull StateFrameLayout containerState,
      @NonNull AppCompatImageView iconCheckLifeTime, @NonNull AppCompatImageView iconCheckMonth,
      @NonNull AppCompatImageView iconCheckWeek, @NonNull AppCompatImageView iconCheckYear,
      @NonNull AppCompatImageView iconCheckYearSaleOff, @NonNull AppCompatImageView imgBg,
      @NonNull RelativeLayout llLifeTime, @NonNull RelativeLayout llMonth,
      @NonNull RelativeLayout llWeek, @NonNull RelativeLayout llYear,
      @NonNull RelativeLayout llYearSaleOff, @NonNull AppCompatTextView timeSaleOff,
      @NonNull AppCompatTextView txtOfferTextLifeTime, @NonNull AppCompatTextView txtOfferTextMonth,
      @NonNull AppCompatTextView txtOfferTextWeek, @NonNull AppCompatTextView txtOfferTextYear,
      @NonNull AppCompatTextView txtOfferTextYearSaleOff,
      @NonNull AppCompatTextView txtPremiumNote, @NonNull AppCompatTextView txtPriceLifeTime,
      @NonNull AppCompatTextView txtPriceMonth, @NonNull AppCompatTextView txtPriceSub,
      @NonNull AppCompatTextView txtPriceWeek, @NonNull AppCompatTextView txtPriceYear,
      @NonNull AppCompatTextView txtPriceYearOriginal,
      @NonNull AppCompatTextView txtPriceYearSaleOff) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRestore = btnRestore;
    this.btnSub = btnSub;
    this.containerState = containerState;
    this.iconCheckLifeTime = iconCheckLifeTime;
    this.iconCheckMonth = iconCheckMonth;
    this.iconCheckWeek = iconCheckWeek;
    this.iconCheckYear = iconCheckYear;
    this.iconCheckYearSaleOff = iconCheckYearSaleOff;
    this.imgBg = imgBg;
    this.llLifeTime = llLifeTime;
    this.llMonth = llMonth;
    this.llWeek = llWeek;
    this.llYear = llYear;
    this.llYearSaleOff = llYearSaleOff;
    this.timeSaleOff = timeSaleOff;
    this.txtOfferTextLifeTime = txtOfferTextLifeTime;
    this.txtOfferTextMonth = txtOfferTextMonth;
    this.txtOfferTextWeek = txtOfferTextWeek;
    this.txtOfferTextYear = txtOfferTextYear;
    this.txtOfferTextYearSaleOff = txtOfferTextYearSaleOff;
    this.txtPremiumNote = txtPremiumNote;
    this.txtPriceLifeTime = txtPriceLifeTime;
    this.txtPriceMonth = txtPriceMonth;
    this.txtPriceSub = txtPriceSub;
    this.txtPriceWeek = txtPriceWeek;
    this.txtPriceYear = txtPriceYear;
    this.txtPriceYearOriginal = txtPriceYearOriginal;
    this.txtPriceYearSaleOff = txtPriceYearSaleOff;
  }

  @Override
  @NonNull
  public StateFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here; the parent only supplies layout params, and
    // addView below does the attaching. If attachToParent is true and parent is null, addView is
    // called on null and throws.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // Lookups run in field order. Example: if only txtPriceYearSaleOff is missing from the layout,
    // the first 27 lookups succeed and the break leaves id equal to R.id.txtPriceYearSaleOff. If
    // rootView is not a ViewGroup, the first lookup already returns null, so the error names
    // btnClose.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      AppCompatImageView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btnSub;
      LinearLayoutCompat btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root cannot be found by id and is
      // cast instead. If the layout's root is not a StateFrameLayout, this throws
      // ClassCastException after the first three lookups have run and before the rest.
      StateFrameLayout containerState = (StateFrameLayout) rootView;

      id = R.id.iconCheckLifeTime;
      AppCompatImageView iconCheckLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckLifeTime == null) {
        break missingId;
      }

      id = R.id.iconCheckMonth;
      AppCompatImageView iconCheckMonth = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckMonth == null) {
        break missingId;
      }

      id = R.id.iconCheckWeek;
      AppCompatImageView iconCheckWeek = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckWeek == null) {
        break missingId;
      }

      id = R.id.iconCheckYear;
      AppCompatImageView iconCheckYear = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckYear == null) {
        break missingId;
      }

      id = R.id.iconCheckYearSaleOff;
      AppCompatImageView iconCheckYearSaleOff = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckYearSaleOff == null) {
        break missingId;
      }

      id = R.id.imgBg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // Each of the five rows is required even if a caller only shows some of them; dropping any
      // row from the layout makes bind fail here.
      id = R.id.llLifeTime;
      RelativeLayout llLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (llLifeTime == null) {
        break missingId;
      }

      id = R.id.llMonth;
      RelativeLayout llMonth = ViewBindings.findChildViewById(rootView, id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.llWeek;
      RelativeLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.llYear;
      RelativeLayout llYear = ViewBindings.findChildViewById(rootView, id);
      if (llYear == null) {
        break missingId;
      }

      id = R.id.llYearSaleOff;
      RelativeLayout llYearSaleOff = ViewBindings.findChildViewById(rootView, id);
      if (llYearSaleOff == null) {
        break missingId;
      }

      // From here to the end, every lookup yields an AppCompatTextView. That makes 14 in a row,
      // counting this one.
      id = R.id.timeSaleOff;
      AppCompatTextView timeSaleOff = ViewBindings.findChildViewById(rootView, id);
      if (timeSaleOff == null) {
        break missingId;
      }

      id = R.id.txtOfferTextLifeTime;
      AppCompatTextView txtOfferTextLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferTextLifeTime == null) {
        break missingId;
      }

      id = R.id.txtOfferTextMonth;
      AppCompatTextView txtOfferTextMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferTextMonth == null) {
        break missingId;
      }

      id = R.id.txtOfferTextWeek;
      AppCompatTextView txtOfferTextWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferTextWeek == null) {
        break missingId;
      }

      id = R.id.txtOfferTextYear;
      AppCompatTextView txtOfferTextYear = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferTextYear == null) {
        break missingId;
      }

      id = R.id.txtOfferTextYearSaleOff;
      AppCompatTextView txtOfferTextYearSaleOff = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferTextYearSaleOff == null) {
        break missingId;
      }

      id = R.id.txtPremiumNote;
      AppCompatTextView txtPremiumNote = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumNote == null) {
        break missingId;
      }

      id = R.id.txtPriceLifeTime;
      AppCompatTextView txtPriceLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceLifeTime == null) {
        break missingId;
      }

      id = R.id.txtPriceMonth;
      AppCompatTextView txtPriceMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceMonth == null) {
        break missingId;
      }

      // The lookup order need not match the order of the views in the layout. It only decides
      // which missing id is reported first when several are absent.
      id = R.id.txtPriceSub;
      AppCompatTextView txtPriceSub = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceSub == null) {
        break missingId;
      }

      id = R.id.txtPriceWeek;
      AppCompatTextView txtPriceWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceWeek == null) {
        break missingId;
      }

      id = R.id.txtPriceYear;
      AppCompatTextView txtPriceYear = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceYear == null) {
        break missingId;
      }

      id = R.id.txtPriceYearOriginal;
      AppCompatTextView txtPriceYearOriginal = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceYearOriginal == null) {
        break missingId;
      }

      id = R.id.txtPriceYearSaleOff;
      AppCompatTextView txtPriceYearSaleOff = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceYearSaleOff == null) {
        break missingId;
      }

      // The last 14 arguments are all AppCompatTextView, and the six after btnSub and
      // containerState are all AppCompatImageView. A swapped pair would compile and bind the wrong
      // view to a field, so this order must follow the constructor's parameters exactly.
      return new ActivityPremiumBinding((StateFrameLayout) rootView, btnClose, btnRestore, btnSub,
          containerState, iconCheckLifeTime, iconCheckMonth, iconCheckWeek, iconCheckYear,
          iconCheckYearSaleOff, imgBg, llLifeTime, llMonth, llWeek, llYear, llYearSaleOff,
          timeSaleOff, txtOfferTextLifeTime, txtOfferTextMonth, txtOfferTextWeek, txtOfferTextYear,
          txtOfferTextYearSaleOff, txtPremiumNote, txtPriceLifeTime, txtPriceMonth, txtPriceSub,
          txtPriceWeek, txtPriceYear, txtPriceYearOriginal, txtPriceYearSaleOff);
    }
    // Control only reaches here through a break, so id is the failed lookup. The message carries
    // the full resource name from getResourceName, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
