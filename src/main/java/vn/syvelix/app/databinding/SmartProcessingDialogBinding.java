/*
 * Holds typed references to the views of the smart processing dialog layout, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or passes an already inflated root to bind directly. bind looks up
 * each required child by id in a fixed order. It then either builds an instance holding all
 * fifteen views or throws, naming the first view it could not find. Every field is final, so an
 * instance never changes which views it points to.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;
import vn.syvelix.app.features.google.admob.ActionLineView;
import vn.syvelix.app.features.google.admob.MyAdView;
import vn.syvelix.app.features.google.admob.TextLineView;

public final class SmartProcessingDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout;
   * bind casts the root to this type, so a root of any other class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionLineView actionLineView;

  @NonNull
  public final AppCompatButton btnRunBackground;

  @NonNull
  public final AppCompatTextView currentProgress;

  @NonNull
  public final AppCompatTextView fileName;

  @NonNull
  public final AppCompatImageView iconSuccess;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final ConstraintLayout llCompleted;

  @NonNull
  public final ConstraintLayout llProcessing;

  @NonNull
  public final MyAdView myAdView;

  @NonNull
  public final AppCompatTextView postNotification;

  @NonNull
  public final ProgressBar prgProcessing;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleCompleted;

  @NonNull
  public final AppCompatTextView txtContentCompleted;

  @NonNull
  public final TextLineView txtLineView;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found under the root.
   */
  private SmartProcessingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionLineView actionLineView, @NonNull AppCompatButton btnRunBackground,
      @NonNull AppCompatTextView currentProgress, @NonNull AppCompatTextView fileName,
      @NonNull AppCompatImageView iconSuccess, @NonNull LinearLayoutCompat llBottom,
      @NonNull ConstraintLayout llCompleted, @NonNull ConstraintLayout llProcessing,
      @NonNull MyAdView myAdView, @NonNull AppCompatTextView postNotification,
      @NonNull ProgressBar prgProcessing, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView titleCompleted, @NonNull AppCompatTextView txtContentCompleted,
      @NonNull TextLineView txtLineView) {
    this.rootView = rootView;
    this.actionLineView = actionLineView;
    this.btnRunBackground = btnRunBackground;
    this.currentProgress = currentProgress;
    this.fileName = fileName;
    this.iconSuccess = iconSuccess;
    this.llBottom = llBottom;
    this.llCompleted = llCompleted;
    this.llProcessing = llProcessing;
    this.myAdView = myAdView;
    this.postNotification = postNotification;
    this.prgProcessing = prgProcessing;
    this.title = title;
    this.titleCompleted = titleCompleted;
    this.txtContentCompleted = txtContentCompleted;
    this.txtLineView = txtLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartProcessingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached; the caller has to add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartProcessingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from the parent's type without adding it; attachment, if asked for, happens next
    // through addView.
    View root = inflater.inflate(R.layout.smart_processing_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required child is missing, so a layout lacking one of the ids fails here
    // rather than later at first use of that field.
    return bind(root);
  }

  @NonNull
  public static SmartProcessingDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup: each null result breaks out and
    // skips the constructor, and id still holds the id that failed.
    missingId: {
      id = R.id.actionLineView;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id, which is the case each check below handles; a view of another class under
      // the same id fails here with a ClassCastException instead.
      ActionLineView actionLineView = ViewBindings.findChildViewById(rootView, id);
      if (actionLineView == null) {
        break missingId;
      }

      id = R.id.btnRunBackground;
      AppCompatButton btnRunBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnRunBackground == null) {
        break missingId;
      }

      id = R.id.currentProgress;
      AppCompatTextView currentProgress = ViewBindings.findChildViewById(rootView, id);
      if (currentProgress == null) {
        break missingId;
      }

      id = R.id.fileName;
      AppCompatTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.iconSuccess;
      AppCompatImageView iconSuccess = ViewBindings.findChildViewById(rootView, id);
      if (iconSuccess == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llCompleted;
      ConstraintLayout llCompleted = ViewBindings.findChildViewById(rootView, id);
      if (llCompleted == null) {
        break missingId;
      }

      id = R.id.llProcessing;
      ConstraintLayout llProcessing = ViewBindings.findChildViewById(rootView, id);
      if (llProcessing == null) {
        break missingId;
      }

      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.postNotification;
      AppCompatTextView postNotification = ViewBindings.findChildViewById(rootView, id);
      if (postNotification == null) {
        break missingId;
      }

      id = R.id.prgProcessing;
      ProgressBar prgProcessing = ViewBindings.findChildViewById(rootView, id);
      if (prgProcessing == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleCompleted;
      AppCompatTextView titleCompleted = ViewBindings.findChildViewById(rootView, id);
      if (titleCompleted == null) {
        break missingId;
      }

      id = R.id.txtContentCompleted;
      AppCompatTextView txtContentCompleted = ViewBindings.findChildViewById(rootView, id);
      if (txtContentCompleted == null) {
        break missingId;
      }

      id = R.id.txtLineView;
      TextLineView txtLineView = ViewBindings.findChildViewById(rootView, id);
      if (txtLineView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast also requires the root itself
      // to be a ConstraintLayout, or a ClassCastException is thrown even though every child was
      // present.
      return new SmartProcessingDialogBinding((ConstraintLayout) rootView, actionLineView,
          btnRunBackground, currentProgress, fileName, iconSuccess, llBottom, llCompleted,
          llProcessing, myAdView, postNotification, prgProcessing, title, titleCompleted,
          txtContentCompleted, txtLineView);
    }
    // getResourceName turns the failed id into its full package:type/entry name. For example, if
    // actionLineView was found but btnRunBackground was not, the message ends with
    // id/btnRunBackground. Only the first missing view is reported, because the lookups stop at
    // the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
