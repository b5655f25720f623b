package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

/**
 * Binding for file_selected_view: a ConstraintLayout root holding viewFiles, btnDeselectAll,
 * recyclerView.
 */
public final class FileSelectedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView viewFiles;

  @NonNull
  public final AppCompatTextView btnDeselectAll;

  @NonNull
  public final RecyclerView recyclerView;

  private FileSelectedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView viewFiles, @NonNull AppCompatTextView btnDeselectAll,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.viewFiles = viewFiles;
    this.btnDeselectAll = btnDeselectAll;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileSelectedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileSelectedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is this layout's own view; parent, when given, only supplies
    // layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.file_selected_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileSelectedViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.viewFiles;
      AppCompatTextView viewFiles = ViewBindings.findChildViewById(rootView, id);
      if (viewFiles == null) {
        break missingId;
      }

      id = R.id.btnDeselectAll;
      AppCompatTextView btnDeselectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDeselectAll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is this layout's ConstraintLayout root.
      return new FileSelectedViewBinding((ConstraintLayout) rootView, viewFiles, btnDeselectAll,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
