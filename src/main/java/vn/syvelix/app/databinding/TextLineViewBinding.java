/*
 * Binds the single text view of the text line layout, which is inflated straight into a given
 * parent rather than as a root of its own. inflate adds the layout's views to the parent and then
 * binds the parent, so getRoot returns that parent, not a view from the layout.
 */
package vn.syvelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.syvelix.app.R;

public final class TextLineViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView textLineView;

  private TextLineViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView textLineView) {
    this.rootView = rootView;
    this.textLineView = textLineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A non-null parent is required because the inflated views are attached to it and it becomes
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the result to parent, so the new text view becomes
    // findable from parent in bind.
    inflater.inflate(R.layout.text_line_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TextLineViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textLineView;
      AppCompatTextView textLineView = ViewBindings.findChildViewById(rootView, id);
      if (textLineView == null) {
        break missingId;
      }

      // No cast is applied, so rootView may be any View that has textLineView among its
      // descendants.
      return new TextLineViewBinding(rootView, textLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
