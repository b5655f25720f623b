package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

/**
 * Binding for fragment_internal_storage: a LinearLayout root holding toolBar, iconCheckList,
 * recyclerPath, recyclerView.
 */
public final class FragmentInternalStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutToolBarActionBinding toolBar;

  @NonNull
  public final AppCompatImageView iconCheckList;

  @NonNull
  public final RecyclerView recyclerPath;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentInternalStorageBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolBarActionBinding toolBar, @NonNull AppCompatImageView iconCheckList,
      @NonNull RecyclerView recyclerPath, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.iconCheckList = iconCheckList;
    this.recyclerPath = recyclerPath;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternalStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternalStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is this layout's own view; parent, when given, only supplies
    // layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_internal_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternalStorageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // An included layout with its own binding, which names its own missing views.
      LayoutToolBarActionBinding binding_toolBar = LayoutToolBarActionBinding.bind(toolBar);

      id = R.id.iconCheckList;
      AppCompatImageView iconCheckList = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckList == null) {
        break missingId;
      }

      id = R.id.recyclerPath;
      RecyclerView recyclerPath = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPath == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is this layout's LinearLayout root.
      return new FragmentInternalStorageBinding((LinearLayout) rootView, binding_toolBar,
          iconCheckList, recyclerPath, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
