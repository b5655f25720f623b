/*
 * Holds typed references to the sixteen child views of the smart_file_content_dialog layout, whose
 * root is a ConstraintLayout. The inflate methods build that layout and hand its root to bind, and
 * bind can also be called on an existing tree. bind checks every id in a fixed order and calls the
 * constructor only when all are found, so each public field is non-null for the life of the
 * object. Two fields use custom view classes from the app's own feature packages; bind looks them
 * up in the same way as the standard widgets.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;
import vn.syvelix.app.features.google.admob.NativeAdViewSuperLayout;
import vn.syvelix.app.features.google.admob.TextLineView;

public final class SmartFileContentDialogBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * Typed as AppCompatButton in this layout, so the view under btnExtract must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatButton btnExtract;

  @NonNull
  public final AppCompatTextView btnViewContent;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatTextView errorTitle;

  @NonNull
  public final AppCompatImageView iconEye;

  @NonNull
  public final AppCompatTextView lblFileName;

  @NonNull
  public final LinearLayoutCompat llBottom;

  /**
   * llContent, llErrorPass and llPassword are all ConstraintLayout containers, and bind requires
   * every one of them to be present in the same tree.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final ConstraintLayout llErrorPass;

  @NonNull
  public final ConstraintLayout llPassword;

  /**
   * Custom layout type; a view under myAdView that is not this class or a subclass makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final NativeAdViewSuperLayout myAdView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextLineView txtLineView;

  /**
   * Only bind calls this, after confirming each argument was found, which is what backs the
   * NonNull annotations on the fields.
   */
  private SmartFileContentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatButton btnExtract,
      @NonNull AppCompatTextView btnViewContent, @NonNull AppCompatEditText edtPassword,
      @NonNull AppCompatTextView errorMessage, @NonNull AppCompatTextView errorTitle,
      @NonNull AppCompatImageView iconEye, @NonNull AppCompatTextView lblFileName,
      @NonNull LinearLayoutCompat llBottom, @NonNull ConstraintLayout llContent,
      @NonNull ConstraintLayout llErrorPass, @NonNull ConstraintLayout llPassword,
      @NonNull NativeAdViewSuperLayout myAdView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView title, @NonNull TextLineView txtLineView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnExtract = btnExtract;
    this.btnViewContent = btnViewContent;
    this.edtPassword = edtPassword;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.iconEye = iconEye;
    this.lblFileName = lblFileName;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llErrorPass = llErrorPass;
    this.llPassword = llPassword;
    this.myAdView = myAdView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.txtLineView = txtLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartFileContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller owns placement of the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartFileContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root itself rather than parent; bind
    // depends on that, since it casts the root to ConstraintLayout.
    View root = inflater.inflate(R.layout.smart_file_content_dialog, parent, false);
    // parent must not be null when attachToParent is true; only then is addView called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartFileContentDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported below.
    int id;
    // Any break leaves id set to the lookup that failed. For example, if llPassword is missing,
    // the eleven lookups before it succeed, id is R.id.llPassword, and the exception names that
    // id.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnExtract;
      AppCompatButton btnExtract = ViewBindings.findChildViewById(rootView, id);
      if (btnExtract == null) {
        break missingId;
      }

      id = R.id.btnViewContent;
      AppCompatTextView btnViewContent = ViewBindings.findChildViewById(rootView, id);
      if (btnViewContent == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      AppCompatTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.iconEye;
      AppCompatImageView iconEye = ViewBindings.findChildViewById(rootView, id);
      if (iconEye == null) {
        break missingId;
      }

      id = R.id.lblFileName;
      AppCompatTextView lblFileName = ViewBindings.findChildViewById(rootView, id);
      if (lblFileName == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llContent;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llErrorPass;
      ConstraintLayout llErrorPass = ViewBindings.findChildViewById(rootView, id);
      if (llErrorPass == null) {
        break missingId;
      }

      id = R.id.llPassword;
      ConstraintLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.myAdView;
      // The generic lookup returns null when no view has this id; a found view of another class
      // fails at this assignment instead.
      NativeAdViewSuperLayout myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtLineView;
      TextLineView txtLineView = ViewBindings.findChildViewById(rootView, id);
      if (txtLineView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws even though every
      // child was found.
      return new SmartFileContentDialogBinding((ConstraintLayout) rootView, btnClose, btnExtract,
          btnViewContent, edtPassword, errorMessage, errorTitle, iconEye, lblFileName, llBottom,
          llContent, llErrorPass, llPassword, myAdView, recyclerView, title, txtLineView);
    }
    // The resource name, such as vn.syvelix.app:id/btnClose, makes the failure readable without
    // mapping the int by hand.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, ensures callers never receive a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
