/*
 * Binds the dialog_confirm_exit layout: a FrameLayout root with a message label, cancel and delete
 * text buttons, and a MyAdView. inflate creates the layout, optionally attaches it to a parent,
 * then calls bind on the root. bind looks up the four children in order and stops at the first
 * missing one with an exception naming its id. Callers use the resulting fields to fill the label,
 * attach click handling and reach the MyAdView.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;
import vn.syvelix.app.features.google.admob.MyAdView;

public final class DialogConfirmExitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final AppCompatTextView lblDeleteMessage;

  @NonNull
  public final MyAdView myAdView;

  private DialogConfirmExitBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnDelete,
      @NonNull AppCompatTextView lblDeleteMessage, @NonNull MyAdView myAdView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.lblDeleteMessage = lblDeleteMessage;
    this.myAdView = myAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a container, so the root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, serves only for layout params at this point, because attachToRoot
    // is false.
    View root = inflater.inflate(R.layout.dialog_confirm_exit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids btn_cancel, btn_delete and lbl_delete_message are snake_case resource names. A
      // missing-view message shows these names, not the camelCase field names.
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.lbl_delete_message;
      AppCompatTextView lblDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblDeleteMessage == null) {
        break missingId;
      }

      id = R.id.myAdView;
      // A child with this id that is not a MyAdView throws ClassCastException at this assignment
      // rather than taking the missing-id path.
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once all four lookups have succeeded.
      return new DialogConfirmExitBinding((FrameLayout) rootView, btnCancel, btnDelete,
          lblDeleteMessage, myAdView);
    }
    // Example: if lbl_delete_message is absent, the block breaks with id set to it.
    // getResourceName then supplies its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
