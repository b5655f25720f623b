/*
 * Binds the create_folder_dialog layout: a FrameLayout root holding a title text, a folder-name
 * edit field and a create button. inflate builds the layout, optionally adds it to a parent, and
 * hands the root to bind. bind resolves the three children in declared order and throws at the
 * first missing one, naming its id. The returned object gives direct, non-null access to these
 * views for the code that shows the dialog.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class CreateFolderDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnCreateFolder;

  @NonNull
  public final AppCompatEditText edtFolderName;

  @NonNull
  public final AppCompatTextView tvTitleFileName;

  private CreateFolderDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnCreateFolder, @NonNull AppCompatEditText edtFolderName,
      @NonNull AppCompatTextView tvTitleFileName) {
    this.rootView = rootView;
    this.btnCreateFolder = btnCreateFolder;
    this.edtFolderName = edtFolderName;
    this.tvTitleFileName = tvTitleFileName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateFolderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout params come only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateFolderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so the parent only shapes layout
    // params. Attaching happens separately below.
    View root = inflater.inflate(R.layout.create_folder_dialog, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateFolderDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still set to the view that was not found. The code after
    // the block turns that id into the exception message.
    missingId: {
      id = R.id.btnCreateFolder;
      AppCompatTextView btnCreateFolder = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateFolder == null) {
        break missingId;
      }

      id = R.id.edtFolderName;
      AppCompatEditText edtFolderName = ViewBindings.findChildViewById(rootView, id);
      if (edtFolderName == null) {
        break missingId;
      }

      id = R.id.tvTitleFileName;
      AppCompatTextView tvTitleFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFileName == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after every child has been found. A root of another
      // class fails here with ClassCastException.
      return new CreateFolderDialogBinding((FrameLayout) rootView, btnCreateFolder, edtFolderName,
          tvTitleFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
