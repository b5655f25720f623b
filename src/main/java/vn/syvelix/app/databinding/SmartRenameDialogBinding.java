/*
 * Gives typed access to the eight child views of the smart rename dialog layout, each found once
 * by id. Instances come from inflate, which inflates the layout and may attach it to a parent
 * before calling bind, or from bind on a root that is already inflated. bind checks the ids in a
 * fixed order and throws on the first one that is missing, so a returned binding holds a view in
 * every field.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class SmartRenameDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnRename;

  @NonNull
  public final AppCompatEditText edtRename;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatImageView iconCancel;

  @NonNull
  public final FrameLayout llButton;

  @NonNull
  public final ConstraintLayout llPassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this constructor, after it has confirmed that every view is present.
   */
  private SmartRenameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnRename, @NonNull AppCompatEditText edtRename,
      @NonNull AppCompatTextView errorMessage, @NonNull AppCompatImageView iconCancel,
      @NonNull FrameLayout llButton, @NonNull ConstraintLayout llPassword,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnRename = btnRename;
    this.edtRename = edtRename;
    this.errorMessage = errorMessage;
    this.iconCancel = iconCancel;
    this.llButton = llButton;
    this.llPassword = llPassword;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartRenameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartRenameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to produce matching layout params for the root;
    // attachToRoot is false so that adding the view stays under the control of attachToParent
    // below.
    View root = inflater.inflate(R.layout.smart_rename_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartRenameDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null jumps to the end of this block with id naming that view.
    // btnRename is checked first and title last, so when several views are missing only the first
    // in that order is reported.
    missingId: {
      id = R.id.btnRename;
      AppCompatTextView btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.edtRename;
      AppCompatEditText edtRename = ViewBindings.findChildViewById(rootView, id);
      if (edtRename == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.iconCancel;
      AppCompatImageView iconCancel = ViewBindings.findChildViewById(rootView, id);
      if (iconCancel == null) {
        break missingId;
      }

      id = R.id.llButton;
      FrameLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llPassword;
      ConstraintLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new SmartRenameDialogBinding((ConstraintLayout) rootView, btnRename, edtRename,
          errorMessage, iconCancel, llButton, llPassword, progressBar, title);
    }
    // For example, if errorMessage is the first missing view, id equals R.id.errorMessage here and
    // the NullPointerException message ends with its resource name, id/errorMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
