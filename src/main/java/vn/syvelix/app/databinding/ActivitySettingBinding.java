/*
 * Holds typed references to the views of the activity_setting layout, so callers reach each child
 * without repeated lookups. inflate builds the view tree from that layout and passes its root to
 * bind. bind finds each required child by id in a fixed order, wraps nested layouts in their own
 * binding objects and passes every result to the private constructor. If any lookup returns null,
 * bind stops there and throws a NullPointerException that names the missing id, so an instance
 * exists only when every view was found. All fields are final and set once, so a binding keeps the
 * views it found and never looks them up again.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

/**
 * The ViewBinding contract is met by getRoot, which hands back the root LinearLayout that bind
 * received.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts whatever view it is given to LinearLayout before storing it
   * here, and it is reached from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnGotoRate;

  @NonNull
  public final AppCompatTextView btnMore;

  /**
   * Held as a plain View, so only View methods are available without a cast; bind checks this id
   * for null but not for any narrower class.
   */
  @NonNull
  public final View btnOpenRateDialog;

  @NonNull
  public final ConstraintLayout ctlPro;

  /**
   * Each divider field holds the DividerBinding made from the view found under that id, not the
   * raw view, so the inner view is reached through that binding.
   */
  @NonNull
  public final DividerBinding divider0;

  @NonNull
  public final DividerBinding divider1;

  @NonNull
  public final DividerBinding divider2;

  @NonNull
  public final DividerBinding divider3;

  @NonNull
  public final DividerBinding divider31;

  @NonNull
  public final DividerBinding divider4;

  @NonNull
  public final DividerBinding divider5;

  @NonNull
  public final DividerBinding dividerL;

  @NonNull
  public final DividerBinding dividerLTop;

  @NonNull
  public final AppCompatImageView iconRate;

  @NonNull
  public final AppCompatImageView imgArrowNext1;

  @NonNull
  public final AppCompatTextView lblAppName;

  @NonNull
  public final RelativeLayout lblCheckForUpdate;

  @NonNull
  public final AppCompatTextView lblFeedback;

  @NonNull
  public final AppCompatTextView lblLicence;

  @NonNull
  public final AppCompatTextView lblMode;

  @NonNull
  public final AppCompatTextView lblOtherTitle;

  @NonNull
  public final AppCompatTextView lblPrivatePolicy;

  @NonNull
  public final AppCompatTextView lblRateTitle;

  @NonNull
  public final AppCompatTextView lblRateUs;

  @NonNull
  public final AppCompatTextView lblSelectLanguage;

  @NonNull
  public final AppCompatTextView lblVersion;

  @NonNull
  public final AppCompatTextView lblVersionTitle;

  @NonNull
  public final LinearLayoutCompat llRatting;

  @NonNull
  public final AppCompatTextView newIcon;

  @NonNull
  public final RadioButton rabFollowSystem;

  @NonNull
  public final RadioButton rabLightMode;

  @NonNull
  public final RadioButton rabNightMode;

  @NonNull
  public final RadioGroup ragMode;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final AppCompatTextView textCheckUpdate;

  /**
   * Like the dividers, toolbar and viewPro are nested bindings, built by LayoutToolBarBinding.bind
   * and ViewProBinding.bind on the views found under those ids.
   */
  @NonNull
  public final LayoutToolBarBinding toolbar;

  @NonNull
  public final ViewProBinding viewPro;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; each
   * reference is stored as given.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnGotoRate, @NonNull AppCompatTextView btnMore,
      @NonNull View btnOpenRateDialog, @NonNull ConstraintLayout ctlPro,
      @NonNull DividerBinding divider0, @NonNull DividerBinding divider1,
      @NonNull DividerBinding divider2, @NonNull DividerBinding divider3,
      @NonNull DividerBinding divider31, @NonNull DividerBinding divider4,
      @NonNull DividerBinding divider5, @NonNull DividerBinding dividerL,
      @NonNull DividerBinding dividerLTop, @NonNull AppCompatImageView iconRate,
      @NonNull AppCompatImageView imgArrowNext1, @NonNull AppCompatTextView lblAppName,
      @NonNull RelativeLayout lblCheckForUpdate, @NonNull AppCompatTextView lblFeedback,
      @NonNull AppCompatTextView lblLicence, @NonNull AppCompatTextView lblMode,
      @NonNull AppCompatTextView lblOtherTitle, @NonNull AppCompatTextView lblPrivatePolicy,
      @NonNull AppCompatTextView lblRateTitle, @NonNull AppCompatTextView lblRateUs,
      @NonNull AppCompatTextView lblSelectLanguage, @NonNull AppCompatTextView lblVersion,
      @NonNull AppCompatTextView lblVersionTitle, @NonNull LinearLayoutCompat llRatting,
      @NonNull AppCompatTextView newIcon, @NonNull RadioButton rabFollowSystem,
      @NonNull RadioButton rabLightMode, @NonNull RadioButton rabNightMode,
      @NonNull RadioGroup ragMode, @NonNull AppCompatRatingBar ratingBar,
      @NonNull SwitchCompat switchNotification, @NonNull AppCompatTextView textCheckUpdate,
      @NonNull LayoutToolBarBinding toolbar, @NonNull ViewProBinding viewPro) {
    this.rootView = rootView;
    this.btnGotoRate = btnGotoRate;
    this.btnMore = btnMore;
    this.btnOpenRateDialog = btnOpenRateDialog;
    this.ctlPro = ctlPro;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider31 = divider31;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.dividerL = dividerL;
    this.dividerLTop = dividerLTop;
    this.iconRate = iconRate;
    this.imgArrowNext1 = imgArrowNext1;
    this.lblAppName = lblAppName;
    this.lblCheckForUpdate = lblCheckForUpdate;
    this.lblFeedback = lblFeedback;
    this.lblLicence = lblLicence;
    this.lblMode = lblMode;
    this.lblOtherTitle = lblOtherTitle;
    this.lblPrivatePolicy = lblPrivatePolicy;
    this.lblRateTitle = lblRateTitle;
    this.lblRateUs = lblRateUs;
    this.lblSelectLanguage = lblSelectLanguage;
    this.lblVersion = lblVersion;
    this.lblVersionTitle = lblVersionTitle;
    this.llRatting = llRatting;
    this.newIcon = newIcon;
    this.rabFollowSystem = rabFollowSystem;
    this.rabLightMode = rabLightMode;
    this.rabNightMode = rabNightMode;
    this.ragMode = ragMode;
    this.ratingBar = ratingBar;
    this.switchNotification = switchNotification;
    this.textCheckUpdate = textCheckUpdate;
    this.toolbar = toolbar;
    this.viewPro = viewPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the exact view passed to bind, after its cast to LinearLayout, so it is the same
    // object the caller inflated or supplied.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the inflated tree stays detached and the caller decides where
    // to place getRoot().
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step below calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is switched off here because LayoutInflater returns the parent, not the inflated
    // root, when it attaches. The parent is still passed so it can supply LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching by hand keeps root pointing at the inflated view for bind. A null parent with
    // attachToParent set to true fails on this addView call with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, including one inflated elsewhere. rootView must
   * be a LinearLayout, or the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several views are missing the error names the first one
    // reached. For example, with btnMore and ratingBar both absent, the message names btnMore.
    missingId: {
      id = R.id.btnGotoRate;
      // findChildViewById searches the children of rootView, not rootView itself, so an id set on
      // the root is not matched. If the view found under an id has another class than its
      // variable, this assignment throws ClassCastException.
      AppCompatTextView btnGotoRate = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoRate == null) {
        break missingId;
      }

      id = R.id.btnMore;
      AppCompatTextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnOpenRateDialog;
      View btnOpenRateDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenRateDialog == null) {
        break missingId;
      }

      id = R.id.ctlPro;
      ConstraintLayout ctlPro = ViewBindings.findChildViewById(rootView, id);
      if (ctlPro == null) {
        break missingId;
      }

      // Divider ids are fetched as plain View because only the nested binding built from each one
      // is kept.
      id = R.id.divider0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }
      // Any exception from DividerBinding.bind propagates at once, before the remaining lookups
      // run.
      DividerBinding binding_divider0 = DividerBinding.bind(divider0);

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      DividerBinding binding_divider1 = DividerBinding.bind(divider1);

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      DividerBinding binding_divider2 = DividerBinding.bind(divider2);

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }
      DividerBinding binding_divider3 = DividerBinding.bind(divider3);

      id = R.id.divider31;
      View divider31 = ViewBindings.findChildViewById(rootView, id);
      if (divider31 == null) {
        break missingId;
      }
      DividerBinding binding_divider31 = DividerBinding.bind(divider31);

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }
      DividerBinding binding_divider4 = DividerBinding.bind(divider4);

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }
      DividerBinding binding_divider5 = DividerBinding.bind(divider5);

      id = R.id.dividerL;
      View dividerL = ViewBindings.findChildViewById(rootView, id);
      if (dividerL == null) {
        break missingId;
      }
      DividerBinding binding_dividerL = DividerBinding.bind(dividerL);

      id = R.id.dividerLTop;
      View dividerLTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerLTop == null) {
        break missingId;
      }
      DividerBinding binding_dividerLTop = DividerBinding.bind(dividerLTop);

      id = R.id.iconRate;
      AppCompatImageView iconRate = ViewBindings.findChildViewById(rootView, id);
      if (iconRate == null) {
        break missingId;
      }

      id = R.id.imgArrowNext1;
      AppCompatImageView imgArrowNext1 = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowNext1 == null) {
        break missingId;
      }

      id = R.id.lblAppName;
      AppCompatTextView lblAppName = ViewBindings.findChildViewById(rootView, id);
      if (lblAppName == null) {
        break missingId;
      }

      id = R.id.lblCheckForUpdate;
      // Typed as RelativeLayout, so the view under this id must be one or the assignment fails.
      RelativeLayout lblCheckForUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lblCheckForUpdate == null) {
        break missingId;
      }

      id = R.id.lblFeedback;
      AppCompatTextView lblFeedback = ViewBindings.findChildViewById(rootView, id);
      if (lblFeedback == null) {
        break missingId;
      }

      id = R.id.lblLicence;
      AppCompatTextView lblLicence = ViewBindings.findChildViewById(rootView, id);
      if (lblLicence == null) {
        break missingId;
      }

      id = R.id.lblMode;
      AppCompatTextView lblMode = ViewBindings.findChildViewById(rootView, id);
      if (lblMode == null) {
        break missingId;
      }

      id = R.id.lblOtherTitle;
      AppCompatTextView lblOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblOtherTitle == null) {
        break missingId;
      }

      id = R.id.lblPrivatePolicy;
      AppCompatTextView lblPrivatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (lblPrivatePolicy == null) {
        break missingId;
      }

      id = R.id.lblRateTitle;
      AppCompatTextView lblRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblRateTitle == null) {
        break missingId;
      }

      id = R.id.lblRateUs;
      AppCompatTextView lblRateUs = ViewBindings.findChildViewById(rootView, id);
      if (lblRateUs == null) {
        break missingId;
      }

      id = R.id.lblSelectLanguage;
      AppCompatTextView lblSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lblSelectLanguage == null) {
        break missingId;
      }

      id = R.id.lblVersion;
      AppCompatTextView lblVersion = ViewBindings.findChildViewById(rootView, id);
      if (lblVersion == null) {
        break missingId;
      }

      id = R.id.lblVersionTitle;
      AppCompatTextView lblVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblVersionTitle == null) {
        break missingId;
      }

      id = R.id.llRatting;
      LinearLayoutCompat llRatting = ViewBindings.findChildViewById(rootView, id);
      if (llRatting == null) {
        break missingId;
      }

      id = R.id.newIcon;
      AppCompatTextView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      // The three radio buttons are searched from rootView, not through ragMode, so each is found
      // wherever it sits below the root.
      id = R.id.rabFollowSystem;
      RadioButton rabFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (rabFollowSystem == null) {
        break missingId;
      }

      id = R.id.rabLightMode;
      RadioButton rabLightMode = ViewBindings.findChildViewById(rootView, id);
      if (rabLightMode == null) {
        break missingId;
      }

      id = R.id.rabNightMode;
      RadioButton rabNightMode = ViewBindings.findChildViewById(rootView, id);
      if (rabNightMode == null) {
        break missingId;
      }

      id = R.id.ragMode;
      RadioGroup ragMode = ViewBindings.findChildViewById(rootView, id);
      if (ragMode == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.switchNotification;
      SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.textCheckUpdate;
      AppCompatTextView textCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textCheckUpdate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and then wrapped; the field keeps only the LayoutToolBarBinding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      id = R.id.viewPro;
      View viewPro = ViewBindings.findChildViewById(rootView, id);
      if (viewPro == null) {
        break missingId;
      }
      ViewProBinding binding_viewPro = ViewProBinding.bind(viewPro);

      // Reached only when every lookup succeeded. Arguments must follow the constructor's
      // parameter order, because many neighbours share a type and a swap would still compile.
      return new ActivitySettingBinding((LinearLayout) rootView, btnGotoRate, btnMore,
          btnOpenRateDialog, ctlPro, binding_divider0, binding_divider1, binding_divider2,
          binding_divider3, binding_divider31, binding_divider4, binding_divider5, binding_dividerL,
          binding_dividerLTop, iconRate, imgArrowNext1, lblAppName, lblCheckForUpdate, lblFeedback,
          lblLicence, lblMode, lblOtherTitle, lblPrivatePolicy, lblRateTitle, lblRateUs,
          lblSelectLanguage, lblVersion, lblVersionTitle, llRatting, newIcon, rabFollowSystem,
          rabLightMode, rabNightMode, ragMode, ratingBar, switchNotification, textCheckUpdate,
          binding_toolbar, binding_viewPro);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName gives
    // "package:type/entry", for example "vn.syvelix.app:id/btnMore" for a missing btnMore.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate never get a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
