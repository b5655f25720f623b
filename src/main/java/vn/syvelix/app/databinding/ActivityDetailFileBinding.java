/*
 * Binds the activity_detail_file layout to its ConstraintLayout root, a RecyclerView and a nested
 * LayoutToolbarCompressNowBinding built from the toolBar child. inflate creates the tree and
 * passes its root to bind, which resolves recyclerView before toolBar and only then builds the
 * instance.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class ActivityDetailFileBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * Holds the binding built from the toolBar view, not the view itself, so toolbar contents are
   * reached through that binding's members.
   */
  public final LayoutToolbarCompressNowBinding toolBar;

  private ActivityDetailFileBinding(ConstraintLayout rootView, RecyclerView recyclerView,
      LayoutToolbarCompressNowBinding toolBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDetailFileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDetailFileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params; attaching, if asked for, happens below so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_detail_file, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDetailFileBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates out before the constructor runs, so no
      // binding exists with a half-built toolbar.
      LayoutToolbarCompressNowBinding binding_toolBar = LayoutToolbarCompressNowBinding.bind(toolBar);

      // The cast comes after both lookups, so a root that is not a ConstraintLayout fails here
      // with a ClassCastException only once both children were found.
      return new ActivityDetailFileBinding((ConstraintLayout) rootView, recyclerView,
          binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
