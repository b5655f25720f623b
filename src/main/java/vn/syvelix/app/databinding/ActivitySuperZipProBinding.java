/*
 * Wraps the views of the activity_super_zip_pro layout in one object whose public final fields
 * give typed access to them. Either inflate overload builds the view tree, optionally attaches it
 * to a parent, and hands its root to bind. bind can also be called directly on an existing tree.
 * It looks up seventeen child ids in a fixed order and builds the object only once every lookup
 * has returned a view, while getRoot returns the top of the tree.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

/**
 * Holds no state besides the final view references set once in the private constructor, so a
 * binding stays tied to the tree it was bound from for its whole life.
 */
public final class ActivitySuperZipProBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is the very view passed
   * to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnMonthlyPurchase;

  @NonNull
  public final AppCompatTextView btnOneTimePurchase;

  @NonNull
  public final AppCompatTextView btnPurchaseSellOff;

  @NonNull
  public final AppCompatTextView btnRestorePurchase;

  @NonNull
  public final AppCompatImageView btnSetting;

  @NonNull
  public final AppCompatTextView cleanAllAds;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView lblSalePercent;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ConstraintLayout llToolBar;

  @NonNull
  public final LinearLayout lnlSaleOff;

  @NonNull
  public final ProgressBar prgLoading;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View strokeOldPurchase;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView unLockFast;

  @NonNull
  public final AppCompatTextView unLockMaximum;

  /**
   * Private and called only from bind after all seventeen lookups came back non-null, which is why
   * every field can be marked NonNull.
   */
  private ActivitySuperZipProBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnMonthlyPurchase,
      @NonNull AppCompatTextView btnOneTimePurchase,
      @NonNull AppCompatTextView btnPurchaseSellOff,
      @NonNull AppCompatTextView btnRestorePurchase, @NonNull AppCompatImageView btnSetting,
      @NonNull AppCompatTextView cleanAllAds, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView lblSalePercent, @NonNull ConstraintLayout llBottom,
      @NonNull ConstraintLayout llToolBar, @NonNull LinearLayout lnlSaleOff,
      @NonNull ProgressBar prgLoading, @NonNull View strokeOldPurchase,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView unLockFast,
      @NonNull AppCompatTextView unLockMaximum) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMonthlyPurchase = btnMonthlyPurchase;
    this.btnOneTimePurchase = btnOneTimePurchase;
    this.btnPurchaseSellOff = btnPurchaseSellOff;
    this.btnRestorePurchase = btnRestorePurchase;
    this.btnSetting = btnSetting;
    this.cleanAllAds = cleanAllAds;
    this.image = image;
    this.lblSalePercent = lblSalePercent;
    this.llBottom = llBottom;
    this.llToolBar = llToolBar;
    this.lnlSaleOff = lnlSaleOff;
    this.prgLoading = prgLoading;
    this.strokeOldPurchase = strokeOldPurchase;
    this.title = title;
    this.unLockFast = unLockFast;
    this.unLockMaximum = unLockMaximum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperZipProBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperZipProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because inflating with true would return the
    // parent rather than the layout's own root. The parent is still passed so the root gets
    // matching layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_super_zip_pro, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperZipProBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below with id still holding the id that failed.
    missingId: {
      // Lookups run in this order and stop at the first miss, so if both btnBack and title were
      // absent only btnBack would be reported.
      id = R.id.btnBack;
      // findChildViewById is generic, so the target type comes from this variable; a view with
      // this id but another class fails with ClassCastException at the assignment instead of
      // reaching the null check.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMonthlyPurchase;
      AppCompatTextView btnMonthlyPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthlyPurchase == null) {
        break missingId;
      }

      id = R.id.btnOneTimePurchase;
      AppCompatTextView btnOneTimePurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnOneTimePurchase == null) {
        break missingId;
      }

      id = R.id.btnPurchaseSellOff;
      AppCompatTextView btnPurchaseSellOff = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseSellOff == null) {
        break missingId;
      }

      id = R.id.btnRestorePurchase;
      AppCompatTextView btnRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnRestorePurchase == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      AppCompatImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.cleanAllAds;
      AppCompatTextView cleanAllAds = ViewBindings.findChildViewById(rootView, id);
      if (cleanAllAds == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lblSalePercent;
      AppCompatTextView lblSalePercent = ViewBindings.findChildViewById(rootView, id);
      if (lblSalePercent == null) {
        break missingId;
      }

      id = R.id.llBottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llToolBar;
      ConstraintLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.lnlSaleOff;
      LinearLayout lnlSaleOff = ViewBindings.findChildViewById(rootView, id);
      if (lnlSaleOff == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.strokeOldPurchase;
      View strokeOldPurchase = ViewBindings.findChildViewById(rootView, id);
      if (strokeOldPurchase == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unLockFast;
      AppCompatTextView unLockFast = ViewBindings.findChildViewById(rootView, id);
      if (unLockFast == null) {
        break missingId;
      }

      id = R.id.unLockMaximum;
      AppCompatTextView unLockMaximum = ViewBindings.findChildViewById(rootView, id);
      if (unLockMaximum == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // here, after all child lookups have already succeeded.
      return new ActivitySuperZipProBinding((ConstraintLayout) rootView, btnBack,
          btnMonthlyPurchase, btnOneTimePurchase, btnPurchaseSellOff, btnRestorePurchase, btnSetting,
          cleanAllAds, image, lblSalePercent, llBottom, llToolBar, lnlSaleOff, prgLoading,
          strokeOldPurchase, title, unLockFast, unLockMaximum);
    }
    // Names the missing view by its full resource name, for example "vn.syvelix.app:id/btnBack",
    // rather than by the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
