/*
 * Wraps the new_rename_dialog layout so callers reach its edit text, text views, image view,
 * frame, nested ConstraintLayout and progress bar through typed fields instead of repeated
 * lookups. Both inflate overloads end in bind, which requires all eight child ids to be present
 * under a ConstraintLayout root. When one is missing, bind throws a NullPointerException naming
 * the first absent id in its lookup order. Once built, the binding holds fixed references, so the
 * same instance can be kept for the dialog's lifetime.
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

public final class NewRenameDialogBinding implements ViewBinding {
  /**
   * The root here is a ConstraintLayout, and getRoot returns it with that type rather than as a
   * plain View.
   */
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

  /**
   * Holds a ConstraintLayout nested inside the root ConstraintLayout; it is a separate view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout llPassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView title;

  private NewRenameDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static NewRenameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so any layout_ attributes on the root are not resolved until the
    // view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRenameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but attach set to false, the inflater returns the dialog's root, which
    // is what bind expects; when attachToParent is true the explicit addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.new_rename_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRenameDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id precedes its search, so after a break id identifies the missing view;
    // btnRename is checked first, so it is reported even if title is also absent.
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

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new NewRenameDialogBinding((ConstraintLayout) rootView, btnRename, edtRename,
          errorMessage, iconCancel, llButton, llPassword, progressBar, title);
    }
    // getResourceName produces the package:type/name form of the id, such as one ending in
    // id/edtRename, which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
