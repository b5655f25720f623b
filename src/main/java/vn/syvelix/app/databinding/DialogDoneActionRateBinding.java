/*
 * Binds the dialog_done_action_rate layout, whose root is a ConstraintLayout. Its children are an
 * image used as a cancel button, two text buttons, a Guideline, a suggestion image and a content
 * label. The inflate overloads produce the root and always finish by calling bind. bind resolves
 * the six children in declared order and throws at the first one it cannot find, naming its id.
 * Callers get non-null fields for wiring up the buttons and setting the content.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class DialogDoneActionRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatImageView rather than a text view, so click handling is set on an image.
   */
  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final AppCompatTextView btnGotoRate;

  @NonNull
  public final AppCompatTextView btnNotReally;

  /**
   * Included because the layout gives the Guideline an id. It is located like any other child and
   * must be present.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView imgSuggest;

  @NonNull
  public final AppCompatTextView lblContent;

  private DialogDoneActionRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCancel, @NonNull AppCompatTextView btnGotoRate,
      @NonNull AppCompatTextView btnNotReally, @NonNull Guideline guideLine,
      @NonNull AppCompatImageView imgSuggest, @NonNull AppCompatTextView lblContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGotoRate = btnGotoRate;
    this.btnNotReally = btnNotReally;
    this.guideLine = guideLine;
    this.imgSuggest = imgSuggest;
    this.lblContent = lblContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoneActionRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoneActionRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only provides layout params, and the
    // attach step follows separately.
    View root = inflater.inflate(R.layout.dialog_done_action_rate, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoneActionRateBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so when a lookup breaks out, id names the missing view. Lookups
    // after the failing one are never run.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches inside the children of rootView and returns the first match in
      // child order. A found view of an unexpected class throws ClassCastException when it is
      // assigned.
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGotoRate;
      AppCompatTextView btnGotoRate = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoRate == null) {
        break missingId;
      }

      id = R.id.btnNotReally;
      AppCompatTextView btnNotReally = ViewBindings.findChildViewById(rootView, id);
      if (btnNotReally == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.imgSuggest;
      AppCompatImageView imgSuggest = ViewBindings.findChildViewById(rootView, id);
      if (imgSuggest == null) {
        break missingId;
      }

      id = R.id.lblContent;
      AppCompatTextView lblContent = ViewBindings.findChildViewById(rootView, id);
      if (lblContent == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after all six lookups succeed. A root of another
      // type fails here with ClassCastException.
      return new DialogDoneActionRateBinding((ConstraintLayout) rootView, btnCancel, btnGotoRate,
          btnNotReally, guideLine, imgSuggest, lblContent);
    }
    // Example: if btnNotReally and imgSuggest are both missing, the break happens at btnNotReally.
    // The message names that id alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
